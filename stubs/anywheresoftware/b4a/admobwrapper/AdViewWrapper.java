// Stand-in for the ad library's AdViewWrapper: a plain empty view that shows no ad and fetches nothing.
package anywheresoftware.b4a.admobwrapper;

import android.view.View;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

public class AdViewWrapper extends AbsObjectWrapper<View> {
	public static final String SIZE_SMART_BANNER = "SMART_BANNER";

	public void Initialize2(BA ba, String eventName, String adUnitId, Object size) {
		// This is only a plain View here, and adUnitId, size and eventName go unused; the library
		// builds a real ad view.
		setObject(new View(ba.context));
	}
	public void LoadAd() {
	}
	public void Pause() {
	}
	public void Resume() {
	}
}
