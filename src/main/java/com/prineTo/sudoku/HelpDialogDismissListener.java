package com.prineTo.sudoku;

import android.app.Dialog;
import android.view.View;
import android.widget.ImageView;

/**
 * Closes the how-to dialog when its OK image is tapped.
 */
final class HelpDialogDismissListener
    implements android.view.View.OnClickListener
{
    final HelpClickListener helpClickListener;
    private final ImageView imageView;
    private final Dialog dialog;

    HelpDialogDismissListener(HelpClickListener helpclicklistener, ImageView imageview, Dialog dialog1)
    {
        super();
        helpClickListener = helpclicklistener;
        imageView=imageview;
        dialog=dialog1;
    }

    public final void onClick(View view)
    {
        // Shows the pressed state on OK before the dialog closes.
        imageView.setSelected(true);
        dialog.dismiss();
    }
}
