// Stand-in for the runtime's ServiceHelper: the service plumbing; a started service needs nothing more here.
package anywheresoftware.b4a.objects;

import android.app.Service;

public class ServiceHelper {
	public ServiceHelper(Service service) {
	}
	public static void init() {
	}
}
