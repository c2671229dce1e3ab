/*
 * Shows the how-to dialog from the main menu after moving the selection highlight to the help
 * button. The dialog's OK image is wired to HelpDialogDismissListener.
 */
package com.prineTo.sudoku;

import android.app.Dialog;
import android.view.View;
import android.widget.ImageView;

final class HelpClickListener
    implements View.OnClickListener
{
    final MainActivity activity;

    HelpClickListener(MainActivity activity)
    {
        this.activity = activity;
    }

    public final void onClick(View view)
    {
        activity.helpButton.setSelected(false);
        activity.newGameButton.setSelected(false);
        activity.resumeButton.setSelected(false);
        activity.settingsButton.setSelected(false);
        
        activity.helpButton.setSelected(true);
        
        // The dialog is built on MainActivity.appContext, which only MainActivity.onCreate sets,
        // so this relies on the menu having been created.
        final Dialog dialog = new Dialog(MainActivity.appContext);
        dialog.setContentView(R.layout.dialog_howto);
        dialog.setTitle(activity.getResources().getString(R.string.how_to_title));
        ImageView imageView=(ImageView) dialog.findViewById(R.id.btnOk);
        imageView.setOnClickListener(new HelpDialogDismissListener(this, imageView, dialog));
        dialog.show();
    }
}
