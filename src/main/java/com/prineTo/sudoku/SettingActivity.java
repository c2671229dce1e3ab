/*
 * Keeps game display options in the "sudokusetting" preferences. loadSettings copies the stored
 * values into GameSettings statics, and saveSettings writes them back. onCreate fills a ListView
 * through SettingsAdapter with section headers and option entries. saveSettings relies on the
 * static context that onCreate sets, so a SettingActivity must have been created before it is
 * called.
 */
package com.prineTo.sudoku;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import java.util.ArrayList;

import unnamed.EntryItem;
import unnamed.GameSettings;
import unnamed.SectionItem;
import unnamed.SettingsAdapter;

public class SettingActivity extends Activity implements AdapterView.OnItemClickListener{

	private final ArrayList items = new ArrayList();
	private ListView settingsList;
	private static Context context;   
    private static SharedPreferences preferences;

	/**
	 * Defaults apply when a key is absent: digit counts and timer on, crosshairs off. Key
	 * spellings, including "ShowCosshairs", must stay identical to those in saveSettings, or
	 * stored values are not read back.
	 */
	public static void loadSettings(Context mainActivity){
		preferences = mainActivity.getSharedPreferences("sudokusetting", Context.MODE_PRIVATE);
    	GameSettings.showDigitCounts = preferences.getBoolean("showDigit",true);
    	GameSettings.showCrosshairs = preferences.getBoolean("ShowCosshairs",false);
    	GameSettings.showTimer = preferences.getBoolean("ShowTimer",true);
    }
    /**
     * commit stores the three flags synchronously. GameSettings itself is not changed here; only
     * loadSettings updates it.
     */
    public static void saveSettings(boolean showDigit,boolean showTimer,boolean showCrosshairs)
    {
        preferences = context.getSharedPreferences("sudokusetting", Context.MODE_PRIVATE);
        android.content.SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean("showDigit", showDigit);
        editor.putBoolean("ShowTimer", showTimer);
        editor.putBoolean("ShowCosshairs", showCrosshairs);
        editor.commit();
    }
    
	protected void onCreate(Bundle bundle)
	{
		super.onCreate(bundle);
		setTitle(SettingActivity.this.getResources().getString(R.string.title_setting));		setContentView(R.layout.activity_setting);
		context = this;
		settingsList = (ListView)findViewById(R.id.list);
		// Items appear in the order added: Behavior header, digit counts, Display header, timer,
		// crosshairs, two highlight options, Helper header and the conflict flag.
		items.add(new SectionItem(SettingActivity.this.getResources().getString(R.string.behavior)));
		// The first three entries start from the current GameSettings values. The last three are
		// fixed to true and pass false as their last argument.
		items.add(new EntryItem(SettingActivity.this.getResources().getString(R.string.show_digit_counts), SettingActivity.this.getResources().getString(R.string.show_digit_counts_detail), GameSettings.showDigitCounts, true));
		items.add(new SectionItem(SettingActivity.this.getResources().getString(R.string.display)));
		items.add(new EntryItem(SettingActivity.this.getResources().getString(R.string.show_timer), SettingActivity.this.getResources().getString(R.string.show_timer_detail), GameSettings.showTimer, true));
		items.add(new EntryItem(SettingActivity.this.getResources().getString(R.string.show_crosshair), SettingActivity.this.getResources().getString(R.string.show_crosshair_detail), GameSettings.showCrosshairs, true));
		items.add(new EntryItem(SettingActivity.this.getResources().getString(R.string.highlight_both), SettingActivity.this.getResources().getString(R.string.highlight_both_detail), true, false));
		items.add(new EntryItem(SettingActivity.this.getResources().getString(R.string.highlight_initial), SettingActivity.this.getResources().getString(R.string.highlight_initial_detail), true, false));
		items.add(new SectionItem(SettingActivity.this.getResources().getString(R.string.helper)));
		items.add(new EntryItem(SettingActivity.this.getResources().getString(R.string.flag_conflicting_value), SettingActivity.this.getResources().getString(R.string.flag_conflicting_value_detail), true, false));
		// The adapter gets the same list, so the positions passed to onItemClick index into items.
		SettingsAdapter settingsadapter = new SettingsAdapter(context, items);
        settingsList.setAdapter(settingsadapter);
        settingsList.setOnItemClickListener(this);
	}
	@Override
	public void onItemClick(AdapterView parent, View view, int pos, long id) {
		items.get(pos);
		 
	}

}
