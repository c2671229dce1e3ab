/*
 * Moves the main-menu selection highlight to New Game and opens the difficulty picker.
 * MainActivity is not finished, so it stays on the back stack.
 */
package com.prineTo.sudoku;

import android.content.Intent;
import android.view.View;

final class NewGameButtonListener
    implements View.OnClickListener
{
    final MainActivity activity;

    NewGameButtonListener(MainActivity activity)
    {
        this.activity = activity;
    }

    public final void onClick(View view)
    {
        activity.helpButton.setSelected(false);
        activity.newGameButton.setSelected(false);
        activity.resumeButton.setSelected(false);
        activity.settingsButton.setSelected(false);
        
        activity.newGameButton.setSelected(true);
        Intent intent = new Intent(MainActivity.appContext, NewGameActivity.class);
        activity.startActivity(intent);
    }
}
