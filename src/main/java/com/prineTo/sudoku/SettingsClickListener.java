/*
 * Moves the main-menu highlight to Settings and opens SettingActivity. The menu is not finished,
 * so back returns to it.
 */
package com.prineTo.sudoku;

import android.content.Intent;
import android.view.View;

final class SettingsClickListener
implements View.OnClickListener
{
final MainActivity activity;

SettingsClickListener(MainActivity activity)
{
this.activity = activity;
}

public final void onClick(View view)
{
	activity.helpButton.setSelected(false);
    activity.newGameButton.setSelected(false);
    activity.resumeButton.setSelected(false);
    activity.settingsButton.setSelected(false);
    
    activity.settingsButton.setSelected(true);
    Intent intent = new Intent(MainActivity.appContext, SettingActivity.class);
    activity.startActivity(intent);
}
}
