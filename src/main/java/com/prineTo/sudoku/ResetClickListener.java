/*
 * Handles a tap on the reset control: marks its image selected, wipes every entry in the
 * saved-game preferences, closes the confirmation dialog and finishes the play activity.
 */
package com.prineTo.sudoku;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

final class ResetClickListener implements View.OnClickListener
{
	final PlayActivity activity;
	private final ConfirmDialog dialog;
	private final ImageView imageView;

	ResetClickListener( PlayActivity activity, ImageView imageView, ConfirmDialog dialog )
	{
		this.activity = activity;
		this.imageView = imageView;
		this.dialog = dialog;
	}

	@Override
	public final void onClick( View view )
	{
		imageView.setSelected( true );

		PlayActivity.preferences = PlayActivity.context.getSharedPreferences( "sudokusave", Context.MODE_PRIVATE );

		// commit writes synchronously, so the wipe is stored before the activity finishes.
		PlayActivity.preferences.edit().clear().commit();

		dialog.dismiss();

		activity.finish();
	}
}
