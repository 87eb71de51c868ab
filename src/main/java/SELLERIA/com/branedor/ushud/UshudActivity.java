package SELLERIA.com.branedor.ushud;

import org.appcelerator.titanium.TiRootActivity;

/**
 * The root activity for this Titanium application.
 */
public final class UshudActivity extends TiRootActivity { }
