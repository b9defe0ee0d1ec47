// Stand-in for the runtime's Msgbox: modal dialogs that keep the main looper's messages running until answered.
package anywheresoftware.b4a;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.os.Message;
import android.os.MessageQueue;

import java.lang.reflect.Method;
import java.util.ArrayList;

public class Msgbox {
	public static boolean isDismissing;
	private static final ArrayList<Dialog> open = new ArrayList<Dialog>();

	/** Dismisses every modal dialog still open, as when its activity pauses. */
	public static void dismiss(boolean closeAll) {
		isDismissing = true;
		for (Dialog d : new ArrayList<Dialog>(open))
			d.dismiss();
	}
	/** Shows the builder's dialog with the given buttons and returns the DialogResponse of the answer. */
	public static int showModal(AlertDialog.Builder b, String positive, String cancel, String negative) {
		final int[] result = {DialogInterface.BUTTON_NEUTRAL};
		DialogInterface.OnClickListener l = new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface d, int which) {
				result[0] = which;
			}
		};
		if (positive.length() > 0)
			b.setPositiveButton(positive, l);
		if (cancel.length() > 0)
			b.setNeutralButton(cancel, l);
		if (negative.length() > 0)
			b.setNegativeButton(negative, l);
		waitFor(b.show());
		return result[0];
	}
	/** Runs the main looper's messages until d is dismissed. */
	public static void waitFor(Dialog d) {
		open.add(d);
		try {
			while (d.isShowing())
				if (!dispatchNext())
					break;
		} finally {
			open.remove(d);
		}
	}
	/** Runs the messages that are due now. */
	public static void runDue() {
		for (int i = 0; i < 100 && !Looper.myQueue().isIdle(); i++)
			dispatchNext();
	}
	/** Takes the main looper's next message, waiting until one is due, and dispatches it; false when the queue has quit. */
	private static boolean dispatchNext() {
		try {
			Method next = MessageQueue.class.getDeclaredMethod("next");
			next.setAccessible(true);
			Message m = (Message) next.invoke(Looper.myQueue());
			if (m == null)
				return false;
			m.getTarget().dispatchMessage(m);
			return true;
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}
}
