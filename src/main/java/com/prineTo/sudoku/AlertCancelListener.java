/*
 * Dismisses the non-cancelable "coming soon" alert that DifficultyClickListener shows for Evil:
 * pressing OK cancels the alert it belongs to.
 */
package com.prineTo.sudoku;

import android.content.DialogInterface;

final class AlertCancelListener
    implements DialogInterface.OnClickListener
{
	final DifficultyClickListener difficultyClickListener;


    AlertCancelListener(DifficultyClickListener difficultyClickListener)
    {
        this.difficultyClickListener = difficultyClickListener;
    }


	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.cancel();
	}
}
