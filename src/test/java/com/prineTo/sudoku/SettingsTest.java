package com.prineTo.sudoku;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.ListView;
import android.widget.Switch;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import unnamed.GameSettings;

/** Job 3: live switches are saved at once and read back at the next start. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    @Test
    public void flippingShowCrosshairIsSavedAndReadBack() {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertFalse(GameSettings.showCrosshairs);
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        ListView list = settings.findViewById(R.id.list);

        // Rows: Behavior, Show digit counts, Display, Show timer, Show crosshair, Highlight both...
        Switch crosshair = list.getChildAt(4).findViewById(R.id.SwitchA);
        crosshair.performClick();
        assertTrue(settings.getSharedPreferences("sudokusetting", 0).getBoolean("ShowCosshairs", false));
        // A redrawn row shows the switch as flipped.
        assertTrue(((Switch) list.getAdapter().getView(4, null, list).findViewById(R.id.SwitchA)).isChecked());

        GameSettings.showCrosshairs = false;
        SettingActivity.loadSettings(home);
        assertTrue(GameSettings.showCrosshairs);
        assertFalse(((Switch) list.getChildAt(5).findViewById(R.id.SwitchA)).isEnabled());
    }
}
