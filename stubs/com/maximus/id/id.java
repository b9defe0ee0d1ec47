// Stand-in for the com.maximus.id library: a modal list dialog.
package com.maximus.id;

import android.app.AlertDialog;
import android.content.DialogInterface;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.keywords.constants.DialogResponse;
import anywheresoftware.b4a.objects.collections.List;

public class id {
	/** Returns the index of the picked item, or DialogResponse.CANCEL. */
	public int InputList1(List items, String title, BA ba) {
		final int[] result = {DialogResponse.CANCEL};
		CharSequence[] texts = new CharSequence[items.getSize()];
		for (int i = 0; i < texts.length; i++)
			texts[i] = String.valueOf(items.Get(i));
		Msgbox.waitFor(new AlertDialog.Builder(ba.context).setTitle(title).setItems(texts, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface d, int which) {
				result[0] = which;
			}
		}).show());
		return result[0];
	}
}
