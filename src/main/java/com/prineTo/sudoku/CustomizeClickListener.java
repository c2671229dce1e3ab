/*
 * Handles the Customize button on the new-game screen. It clears the highlight on all five
 * buttons, marks Customize, opens CustomizeNewGameActivity and finishes the picker, so the picker
 * leaves the back stack.
 */
package com.prineTo.sudoku;

import android.content.Intent;
import android.view.View;

final class CustomizeClickListener
    implements View.OnClickListener
{
    final NewGameActivity activity;

    CustomizeClickListener(NewGameActivity activity)
    {
        this.activity = activity;
    }

    public final void onClick(View view)
    {
    	activity.easyButton.setSelected(false);
    	activity.evilButton.setSelected(false);
    	activity.mediumButton.setSelected(false);
    	activity.hardButton.setSelected(false);
    	activity.customizeButton.setSelected(false);
    	activity.customizeButton.setSelected(true);
        Intent intent = new Intent(activity.context,CustomizeNewGameActivity.class);
        activity.startActivity(intent);
        activity.finish();
    }
}
