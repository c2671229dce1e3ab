package com.prineTo.sudoku;

import android.content.DialogInterface;

/**
 * Handles the OK button of the coming-soon notice by cancelling the dialog.
 */
final class AlertCancelListener
    implements android.content.DialogInterface.OnClickListener
{
	final DifficultyClickListener difficultyClickListener;


    AlertCancelListener(DifficultyClickListener newgameactivity)
    {
        super();
        this.difficultyClickListener=newgameactivity;
    }


	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.cancel();
	}
}
