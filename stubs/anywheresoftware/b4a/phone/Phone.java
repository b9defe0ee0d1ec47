// Stand-in for the runtime's Phone library: intents for common phone actions.
package anywheresoftware.b4a.phone;

import android.content.Intent;
import android.net.Uri;

public class Phone {
	public static class PhoneIntents {
		public Intent OpenBrowser(String uri) {
			return new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
		}
	}
}
