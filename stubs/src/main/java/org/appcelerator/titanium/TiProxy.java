// Stand-in for the Titanium Mobile runtime: a proxy object. It renders nothing; it holds its
// properties, its children and its event listeners, and the window tree made of proxies is what
// the screen shows.
package org.appcelerator.titanium;

import org.mozilla.javascript.BaseFunction;
import org.mozilla.javascript.Callable;
import org.mozilla.javascript.Context;
import org.mozilla.javascript.ScriptRuntime;
import org.mozilla.javascript.Scriptable;
import org.mozilla.javascript.ScriptableObject;
import org.mozilla.javascript.Undefined;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class TiProxy extends ScriptableObject
{
	public interface Body
	{
		Object call(Context cx, Scriptable scope, Object[] args);
	}

	/** A script-callable method of a proxy; a Java null result is the script's null. */
	public static class Method extends BaseFunction
	{
		private final Body body;

		public Method(Body body) {
			this.body = body;
		}

		@Override
		public Object call(Context cx, Scriptable scope, Scriptable thisObj, Object[] args) {
			return body.call(cx, scope, args);
		}
	}

	private static class Listener
	{
		final Callable function;
		final Scriptable scope;

		Listener(Callable function, Scriptable scope) {
			this.function = function;
			this.scope = scope;
		}
	}

	private final String type;
	public TiProxy parentView;
	public final List<TiProxy> children = new ArrayList<TiProxy>();
	private final Map<String, List<Listener>> listeners = new LinkedHashMap<String, List<Listener>>();

	public TiProxy(String type) {
		this.type = type;
		method("addEventListener", (cx, scope, args) -> {
			String name = ScriptRuntime.toString(args[0]);
			if (!listeners.containsKey(name)) {
				listeners.put(name, new ArrayList<Listener>());
			}
			listeners.get(name).add(new Listener((Callable) args[1], ScriptableObject.getTopLevelScope(scope)));
			return null;
		});
		method("fireEvent", (cx, scope, args) -> {
			fire(ScriptRuntime.toString(args[0]), entries(args.length > 1 ? args[1] : null), false);
			return null;
		});
		method("add", (cx, scope, args) -> {
			add((TiProxy) args[0]);
			return null;
		});
		method("remove", (cx, scope, args) -> {
			TiProxy child = (TiProxy) args[0];
			children.remove(child);
			child.parentView = null;
			return null;
		});
		method("show", (cx, scope, args) -> {
			set("visible", Boolean.TRUE);
			return null;
		});
		method("hide", (cx, scope, args) -> {
			set("visible", Boolean.FALSE);
			return null;
		});
		method("getChildren", (cx, scope, args) -> cx.newArray(scope, children.toArray()));
	}

	/** The named own properties of a script dictionary; none when it is not an object. */
	private static Map<String, Object> entries(Object dict) {
		Map<String, Object> entries = new LinkedHashMap<String, Object>();
		if (dict instanceof Scriptable) {
			Scriptable d = (Scriptable) dict;
			for (Object id : d.getIds()) {
				if (id instanceof String) {
					entries.put((String) id, d.get((String) id, d));
				}
			}
		}
		return entries;
	}

	/** Copies the properties of a creation dictionary onto this proxy. */
	public TiProxy applyProperties(Object dict) {
		entries(dict).forEach(this::set);
		return this;
	}

	@Override
	public String getClassName() {
		return type;
	}

	public String getType() {
		return type;
	}

	public void method(String name, Body body) {
		defineProperty(name, new Method(body), DONTENUM);
	}

	/** Unknown setX(value) and getX() calls set and read the property x. */
	@Override
	public Object get(String name, Scriptable start) {
		Object value = super.get(name, start);
		if (value != NOT_FOUND || name.length() < 4 || !Character.isUpperCase(name.charAt(3))) {
			return value;
		}
		final String prop = Character.toLowerCase(name.charAt(3)) + name.substring(4);
		if (name.startsWith("set")) {
			return new Method((cx, scope, args) -> {
				put(prop, this, args.length > 0 ? args[0] : Undefined.instance);
				return null;
			});
		}
		if (name.startsWith("get")) {
			return new Method((cx, scope, args) -> {
				Object v = ScriptableObject.getProperty(this, prop);
				return v == NOT_FOUND ? Undefined.instance : v;
			});
		}
		return value;
	}

	/** The value of a property, or null when it is not set. */
	public Object prop(String name) {
		Object value = ScriptableObject.getProperty(this, name);
		return value == NOT_FOUND || value instanceof Undefined ? null : value;
	}

	public String text(String name) {
		Object value = prop(name);
		return value == null ? null : ScriptRuntime.toString(value);
	}

	public void set(String name, Object value) {
		put(name, this, value);
	}

	public void add(TiProxy child) {
		children.add(child);
		child.parentView = this;
	}

	public boolean hasListeners(String name) {
		List<Listener> list = listeners.get(name);
		return list != null && !list.isEmpty();
	}

	/**
	 * Calls the listeners of an event with an event object holding type, source and the given
	 * data; a bubbling event goes on to the parents of this proxy.
	 */
	public void fire(String name, Map<String, Object> data, boolean bubbles) {
		TiProxy target = this;
		while (target != null) {
			target.callListeners(name, this, data);
			target = bubbles ? target.parentView : null;
		}
	}

	private void callListeners(String name, TiProxy source, Map<String, Object> data) {
		List<Listener> list = listeners.get(name);
		if (list == null) {
			return;
		}
		for (Listener l : new ArrayList<Listener>(list)) {
			TiScriptRunner.callFunction(l.function, l.scope, this, cx -> {
				Scriptable event = cx.newObject(l.scope);
				if (data != null) {
					for (Map.Entry<String, Object> entry : data.entrySet()) {
						event.put(entry.getKey(), event, entry.getValue());
					}
				}
				event.put("type", event, name);
				event.put("source", event, source);
				return event;
			});
		}
	}
}
