// Stand-in for the runtime's DialogResponse constants: the answers of modal dialogs.
package anywheresoftware.b4a.keywords.constants;

public class DialogResponse {
	public static final int POSITIVE = -1, NEGATIVE = -2, CANCEL = -3;
}
