/*
 * An empty Activity that only exposes a static mostCurrent slot, its own class through getObject
 * and a no-op _process_globals.
 */
package com.at.pillalarm;

import android.app.Activity;

/**
 * The upgrade screen. Nothing opens it; it holds only what the other modules call.
 */
public class viewupgrade extends Activity{
	public static viewupgrade mostCurrent;
	public static Class<?> getObject() {
		return viewupgrade.class;
	}
public static String  _process_globals() throws Exception{
return "";
}
}
