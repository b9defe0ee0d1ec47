// Stand-in for the runtime's RingtoneManagerWrapper: the system ringtone picker.
package anywheresoftware.b4a.phone;

import android.app.Activity;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;

import anywheresoftware.b4a.BA;

public class RingtoneManagerWrapper {
	/** The answer raises eventName_PickerResult(success, uri); uri is "" when none was picked. */
	public void ShowRingtonePicker(final BA ba, final String eventName, int types, boolean includeSilence, String chosen) {
		Intent i = new Intent(RingtoneManager.ACTION_RINGTONE_PICKER).putExtra(RingtoneManager.EXTRA_RINGTONE_TYPE, types)
				.putExtra(RingtoneManager.EXTRA_RINGTONE_SHOW_SILENT, includeSilence);
		if (chosen.length() > 0)
			i.putExtra(RingtoneManager.EXTRA_RINGTONE_EXISTING_URI, Uri.parse(chosen));
		ba.startActivityForResult(new BA.IOnActivityResult() {
			public void ResultArrived(int resultCode, Intent data) {
				Uri u = data == null ? null : (Uri) data.getParcelableExtra(RingtoneManager.EXTRA_RINGTONE_PICKED_URI);
				ba.raiseEvent(null, eventName.toLowerCase(BA.cul) + "_pickerresult", resultCode == Activity.RESULT_OK, u == null ? "" : u.toString());
			}
		}, i);
	}
}
