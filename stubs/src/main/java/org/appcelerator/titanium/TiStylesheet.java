// Stand-in for the Titanium Mobile runtime: the application stylesheet; the app adds no styles.
package org.appcelerator.titanium;

public class TiStylesheet
{
}
