/*
 * Handles a settings switch by storing the new state on its EntryItem and matching the entry title
 * against three string resources to update that GameSettings flag. It then saves all three flags
 * through SettingActivity.saveSettings. A title that matches none still triggers the save, with
 * every flag unchanged.
 */
package unnamed;

import android.widget.CompoundButton;

import com.prineTo.sudoku.R;
import com.prineTo.sudoku.SettingActivity;

final class SwitchListener implements CompoundButton.OnCheckedChangeListener {

    private final EntryItem item;
    final SettingsAdapter adapter;

    SwitchListener(SettingsAdapter a, EntryItem item) {
        adapter = a;
        this.item = item;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        item.checked = isChecked;
        if(item.title.equals(adapter.context.getResources().getString(R.string.show_digit_counts)))
            GameSettings.showDigitCounts = isChecked;
        else if(item.title.equals(adapter.context.getResources().getString(R.string.show_crosshair)))
            GameSettings.showCrosshairs = isChecked;
        else if(item.title.equals(adapter.context.getResources().getString(R.string.show_timer)))
            GameSettings.showTimer = isChecked;

        SettingActivity.saveSettings(GameSettings.showDigitCounts, GameSettings.showTimer, GameSettings.showCrosshairs);
    }
}
