// Stand-in for the runtime's B4AActivity: what the runtime asks of every activity.
package anywheresoftware.b4a;

public interface B4AActivity {
	void addMenuItem(B4AMenuItem item);
}
