/*
 * Moves the main-menu highlight to Resume and starts PlayActivity with level "Resume", which makes
 * initData read the saved game instead of loading a puzzle. The menu stays underneath.
 */
package com.prineTo.sudoku;

import android.content.Intent;
import android.view.View;

final class ResumeClickListener
    implements View.OnClickListener
{
    final MainActivity activity;

    ResumeClickListener(MainActivity activity)
    {
        this.activity = activity;
    }

    public final void onClick(View view)
    {
        activity.helpButton.setSelected(false);
        activity.newGameButton.setSelected(false);
        activity.resumeButton.setSelected(false);
        activity.settingsButton.setSelected(false);
        
        activity.resumeButton.setSelected(true);
        Intent intent = new Intent(MainActivity.appContext, PlayActivity.class);
        intent.putExtra("level", "Resume");
        activity.startActivityForResult(intent, 2);
    }
}
