/*
 * Supplies the application's stylesheet, inheriting all behavior from TiStylesheet unchanged.
 */
package com.branedor.ushud;

import org.appcelerator.titanium.TiStylesheet;

public final class ApplicationStylesheet extends TiStylesheet
{

	public ApplicationStylesheet() {
		super();
	}
}
