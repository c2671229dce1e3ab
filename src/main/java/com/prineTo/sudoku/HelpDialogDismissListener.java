/*
 * Closes the how-to dialog when its OK image is tapped, marking that image selected first. It
 * holds the dialog and image that HelpClickListener passes in.
 */
package com.prineTo.sudoku;

import android.app.Dialog;
import android.view.View;
import android.widget.ImageView;

final class HelpDialogDismissListener
    implements View.OnClickListener
{
    final HelpClickListener helpClickListener;
    private final ImageView imageView;
    private final Dialog dialog;

    HelpDialogDismissListener(HelpClickListener helpClickListener, ImageView imageView, Dialog dialog)
    {
        this.helpClickListener = helpClickListener;
        this.imageView = imageView;
        this.dialog = dialog;
    }

    public final void onClick(View view)
    {
        imageView.setSelected(true);
        dialog.dismiss();
    }
}
