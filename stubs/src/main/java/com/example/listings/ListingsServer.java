// Stand-in (replacement) for the app's listings server http://mobile.example/index.php, which
// cannot be had here. It answers the views the app asks for (state, region, city, details) from
// made-up, clearly fictional listings in listings.tsv and experts.tsv, shipped beside this class.
// The app reaches it through the JVM's http.proxyHost/http.proxyPort, so request lines may hold
// the absolute URL "http://mobile.example/index.php?option=com_propertylist&view=...".
package com.example.listings;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.StringJoiner;
import java.util.TreeSet;
import java.util.function.Predicate;

public final class ListingsServer {

    /** Listing fields in the order they are written; the numeric ones are written as JSON numbers. */
    private static final String[] LISTING_FIELDS = {"address", "city", "state", "zip", "listPrice", "lPhotos",
            "uPhotos", "propertyType", "beds", "baths", "sqFt", "agency", "propStatus", "daysonsite",
            "isForeclosure", "notes", "ListingKey", "ListingURL"};
    private static final List<String> NUMERIC = List.of("listPrice", "beds", "baths", "sqFt", "daysonsite", "isForeclosure");
    private static final List<String> ARRAYS = List.of("lPhotos", "uPhotos");
    private static final String[] EXPERT_FIELDS = {"expertname", "company", "details_title", "expert_photo",
            "expert_logo", "expert_pt1", "expert_ph1", "expert_pt2", "expert_ph2", "expert_email"};

    private final HttpServer server;
    private final List<Map<String, String>> listings;
    private final List<Map<String, String>> experts;

    private ListingsServer(HttpServer server) {
        this.server = server;
        this.listings = readTsv("listings.tsv");
        this.experts = readTsv("experts.tsv");
        for (Map<String, String> l : listings) {
            l.put("ListingURL", "http://listings.example/" + l.get("ListingKey"));
        }
    }

    /** Starts the server on 127.0.0.1; port 0 picks any free port. */
    public static ListingsServer start(int port) {
        try {
            HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
            ListingsServer s = new ListingsServer(http);
            http.createContext("/", s::handle);
            http.start();
            return s;
        } catch (IOException e) {
            throw new IllegalStateException("cannot start the listings server on port " + port, e);
        }
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) {
        ListingsServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8089);
        System.out.println("Listings server (stand-in for http://mobile.example/index.php) on 127.0.0.1:" + s.port());
    }

    // ---- HTTP ----

    private void handle(HttpExchange ex) throws IOException {
        try (ex) {
            Map<String, String> q = new HashMap<>(); // the form (mobile_display=1), then the query over it
            parseForm(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.ISO_8859_1), q);
            parseForm(ex.getRequestURI().getRawQuery(), q);
            String path = ex.getRequestURI().getPath();
            try {
                if (path == null || !path.endsWith("/index.php")) {
                    throw new IllegalArgumentException("no such page: " + path);
                }
                send(ex, "application/json; charset=utf-8", answer(q));
            } catch (IllegalArgumentException b) { // anything it cannot answer
                send(ex, "text/html; charset=utf-8", "<html><head><title>Error</title></head><body><h1>Error</h1><p>"
                        + b.getMessage().replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;")
                        + "</p></body></html>");
            }
        }
    }

    private static void send(HttpExchange ex, String type, String text) throws IOException {
        byte[] out = text.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(200, out.length);
        ex.getResponseBody().write(out);
    }

    private static void parseForm(String raw, Map<String, String> into) {
        if (raw == null || raw.isEmpty()) {
            return;
        }
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String k = decode(eq < 0 ? pair : pair.substring(0, eq));
            if (!k.isEmpty()) {
                into.put(k, eq < 0 ? "" : decode(pair.substring(eq + 1)));
            }
        }
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) { // a stray '%' that is no escape: keep the text as it came
            return s.replace('+', ' ');
        }
    }

    // ---- views ----

    private String answer(Map<String, String> q) {
        if (!"com_propertylist".equals(q.get("option"))) {
            throw new IllegalArgumentException("unknown option: " + q.get("option"));
        }
        String view = q.getOrDefault("view", "");
        String state = need(q, "state");
        Predicate<Map<String, String>> inState = l -> l.get("state").equalsIgnoreCase(state.trim());
        switch (view) {
            case "state": {
                TreeSet<String> counties = new TreeSet<>();
                listings.stream().filter(inState).forEach(l -> counties.add(l.get("county")));
                return nameArray("county", counties);
            }
            case "region": {
                Predicate<Map<String, String>> inRegion = inState.and(region(need(q, "region")));
                TreeSet<String> cities = new TreeSet<>();
                listings.stream().filter(inRegion).forEach(l -> cities.add(l.get("city")));
                return nameArray("city", cities);
            }
            case "details": {
                Predicate<Map<String, String>> p = inState.and(region(need(q, "region"))).and(city(need(q, "city")));
                String address = norm(need(q, "address"));
                for (Map<String, String> l : listings) {
                    if (p.test(l) && norm(l.get("address")).equals(address)) {
                        return objectJson(l, LISTING_FIELDS);
                    }
                }
                return "[]";
            }
            case "city": {
                Predicate<Map<String, String>> inRegion = inState.and(region(need(q, "region")));
                Predicate<Map<String, String>> p = inRegion.and(city(need(q, "city")));
                Double min = number(q, "minprice"), max = number(q, "maxprice");
                Double beds = number(q, "beds"), baths = number(q, "baths");
                if (min != null) p = p.and(l -> num(l, "listPrice") >= min);
                if (max != null) p = p.and(l -> num(l, "listPrice") <= max);
                if (beds != null) p = p.and(l -> num(l, "beds") >= beds);
                if (baths != null) p = p.and(l -> num(l, "baths") >= baths);
                String type = q.getOrDefault("proptype", "").trim();
                if (type.equalsIgnoreCase("Foreclosure")) {
                    p = p.and(l -> num(l, "isForeclosure") == 1);
                } else if (type.equalsIgnoreCase("Conventional")) {
                    p = p.and(l -> num(l, "isForeclosure") == 0);
                } else if (!type.isEmpty() && !type.equalsIgnoreCase("ALL")) {
                    throw new IllegalArgumentException("unknown proptype: " + type);
                }
                Map<String, String> expert = experts.stream().filter(inRegion).findFirst().orElse(null);
                if (expert == null) { // no expert: the recruiting entry, titled with the region as the app shows it
                    expert = listings.stream().filter(inRegion).findFirst()
                            .map(l -> Map.of("details_title", titleCase(l.get("county")) + " County Foreclosure Expert"))
                            .orElse(null);
                }
                StringJoiner props = new StringJoiner(",", "[", "]");
                listings.stream().filter(p).forEach(l -> props.add(objectJson(l, LISTING_FIELDS)));
                return "{\"expert\":" + (expert == null ? "{}" : objectJson(expert, EXPERT_FIELDS))
                        + ",\"properties\":" + props + "}";
            }
            default:
                throw new IllegalArgumentException("unknown view: " + view);
        }
    }

    private static String need(Map<String, String> q, String name) {
        String v = q.get(name);
        if (v == null || v.trim().isEmpty()) {
            throw new IllegalArgumentException("missing " + name);
        }
        return v;
    }

    /** A filter value: null when absent or empty; "$1,250.5" reads as 1250.5; not a number is an error. */
    private static Double number(Map<String, String> q, String name) {
        String v = q.getOrDefault(name, "").replace("$", "").replace(",", "").trim();
        if (v.isEmpty()) {
            return null;
        }
        if (!v.matches("[-+]?(\\d+\\.?\\d*|\\.\\d+)")) {
            throw new IllegalArgumentException("not a number for " + name + ": " + q.get(name));
        }
        return Double.valueOf(v);
    }

    private static Predicate<Map<String, String>> region(String region) {
        String r = norm(region).toUpperCase(Locale.ROOT);
        return l -> norm(l.get("county")).toUpperCase(Locale.ROOT).equals(r);
    }

    private static Predicate<Map<String, String>> city(String city) {
        String c = norm(city);
        if (c.equals("all cities")) {
            return l -> true;
        }
        return l -> norm(l.get("city")).equals(c);
    }

    /** The app's own name normalising: lower case, ( ) . ' # dropped, - and / as spaces, spaces collapsed. */
    static String norm(String s) {
        return s.toLowerCase(Locale.ROOT).replaceAll("[().'#]", "").replaceAll("[-/]", " ")
                .replaceAll("\\s+", " ").trim();
    }

    /** "ST. CLAIR" as the county list shows it: "St. Clair". */
    private static String titleCase(String s) {
        StringBuilder out = new StringBuilder(s.toLowerCase(Locale.ROOT));
        for (int i = 0; i < out.length(); i++) {
            if (i == 0 || out.charAt(i - 1) == ' ') {
                out.setCharAt(i, Character.toUpperCase(out.charAt(i)));
            }
        }
        return out.toString();
    }

    private static double num(Map<String, String> l, String field) {
        return Double.parseDouble(l.get(field));
    }

    // ---- JSON, written by hand ----

    private static String nameArray(String key, Iterable<String> names) {
        StringJoiner out = new StringJoiner(",", "[", "]");
        names.forEach(n -> out.add("{" + str(key) + ":" + str(n) + "}"));
        return out.toString();
    }

    /** One object of the given fields: NUMERIC ones as numbers, ARRAYS ones ("a|b|c") as string arrays. */
    private static String objectJson(Map<String, String> row, String[] fields) {
        StringJoiner out = new StringJoiner(",", "{", "}");
        for (String f : fields) {
            String v = row.getOrDefault(f, "");
            if (NUMERIC.contains(f)) {
                double d = Double.parseDouble(v);
                v = d == Math.rint(d) && Math.abs(d) < 1e15 ? Long.toString((long) d) : Double.toString(d);
            } else if (ARRAYS.contains(f)) {
                StringJoiner items = new StringJoiner(",", "[", "]");
                for (String item : v.split("\\|")) {
                    if (!item.isBlank()) {
                        items.add(str(item.trim()));
                    }
                }
                v = items.toString();
            } else {
                v = str(v);
            }
            out.add(str(f) + ":" + v);
        }
        return out.toString();
    }

    private static String str(String s) {
        StringBuilder sb = new StringBuilder("\"");
        for (char c : (s == null ? "" : s).toCharArray()) {
            if (c == '"' || c == '\\') {
                sb.append('\\').append(c);
            } else if (c < 0x20 || c == '\u2028' || c == '\u2029') { // other control characters as unicode escapes
                sb.append(String.format("\\u%04x", (int) c));
            } else {
                sb.append(c);
            }
        }
        return sb.append('"').toString();
    }

    // ---- data ----

    /** Reads a tab-separated file with a header line from beside this class; each row a column-name map. */
    private static List<Map<String, String>> readTsv(String name) {
        InputStream in = ListingsServer.class.getResourceAsStream(name);
        if (in == null) {
            throw new IllegalStateException("data file missing from the class path: com/example/listings/" + name);
        }
        List<Map<String, String>> rows = new ArrayList<>();
        try (BufferedReader r = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8))) {
            String[] header = r.readLine().split("\t", -1);
            for (String line; (line = r.readLine()) != null;) {
                if (line.isBlank()) {
                    continue;
                }
                String[] cells = line.split("\t", -1);
                Map<String, String> row = new LinkedHashMap<>();
                for (int i = 0; i < header.length; i++) {
                    row.put(header[i].trim(), i < cells.length ? cells[i].trim() : "");
                }
                rows.add(row);
            }
        } catch (IOException e) {
            throw new IllegalStateException("cannot read " + name, e);
        }
        return rows;
    }
}
