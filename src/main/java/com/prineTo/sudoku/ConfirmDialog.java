/*
 * Dialog that keeps a reference to the play activity and otherwise behaves as the platform dialog.
 */
package com.prineTo.sudoku;

import android.app.Dialog;
import android.content.Context;

final class ConfirmDialog extends Dialog
{
	final PlayActivity activity;

	public ConfirmDialog( PlayActivity activity, Context context )
	{
		super( context );

		this.activity = activity;
	}

	@Override
	public final void dismiss()
	{
		super.dismiss();
	}
}
