/*
 * Shared click handler for the Easy, Medium, Hard and Evil buttons on the new-game screen. It
 * moves the selection highlight to the tapped view. Evil only shows a notice. The others map the
 * view id to a level name and start PlayActivity with that name as the "level" extra, then close
 * the picker.
 */
package com.prineTo.sudoku;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;

final class DifficultyClickListener
    implements View.OnClickListener
{
    final NewGameActivity activity;

    DifficultyClickListener(NewGameActivity activity)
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
    	view.setSelected(true);
    	if(view.getId()==R.id.btnEvil){
    		// Because of setCancelable(false), back presses and outside taps leave the alert up;
    		// only its OK button, handled by AlertCancelListener, closes it.
    		AlertDialog.Builder alertbox = new AlertDialog.Builder(activity.context);
        	alertbox.setMessage(activity.getResources().getString(R.string.coming_soon))
            .setCancelable(false)
            .setPositiveButton("OK", new AlertCancelListener(this));
        	AlertDialog alert = alertbox.create();
        	alert.show();
    	}
    	else {
    		String level=null;
            switch (view.getId())
            {
            default:
                break;

            case R.id.btnEasy:
                level = "Easy";
                break;

            case R.id.btnMedium:
                level = "Medium";
                break;

            case R.id.btnHard:
                level = "Hard";
                break;

            case R.id.btnEvil:
                level = "Evil";
                break;
            }
        
        // All five buttons are disabled, so further taps do nothing while this screen finishes.
        activity.easyButton.setEnabled(false);
        activity.evilButton.setEnabled(false);
        activity.mediumButton.setEnabled(false);
        activity.hardButton.setEnabled(false);
        activity.customizeButton.setEnabled(false);
        
        Intent intent = new Intent(activity.context, PlayActivity.class);
        intent.putExtra("level", level);
        activity.startActivityForResult(intent, 0);
        activity.finish();
    	}
    }
}
