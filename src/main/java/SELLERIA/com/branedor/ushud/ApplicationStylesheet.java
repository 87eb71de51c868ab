package SELLERIA.com.branedor.ushud;

import org.appcelerator.titanium.TiStylesheet;

/**
 * Implements the application's stylesheet.
 */
public final class ApplicationStylesheet extends TiStylesheet { }
