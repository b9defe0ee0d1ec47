// Stand-in for the runtime's RingtoneManagerWrapper: the system ringtone picker.
package anywheresoftware.b4a.phone;

public class RingtoneManagerWrapper {
}
