// Stand-in for the Titanium Mobile runtime: properties kept in the application's SharedPreferences.
package org.appcelerator.titanium;

import android.content.Context;
import android.content.SharedPreferences;

public class TiProperties
{
	private final SharedPreferences preferences;

	public TiProperties(Context context, String name) {
		preferences = context.getSharedPreferences(name, Context.MODE_PRIVATE);
	}

	public void setBool(String key, boolean value) {
		preferences.edit().putBoolean(key, value).commit();
	}

	public void setString(String key, String value) {
		preferences.edit().putString(key, value).commit();
	}

	public String getString(String key, String def) {
		return preferences.getString(key, def);
	}
}
