/*
 * Covers the level picker and the game-id screen. Each test clicks buttons, takes the Intent the
 * screen tried to start from its Robolectric shadow, and builds a PlayActivity from that Intent.
 * The checks then read the level and GameID labels. The text helper reads those labels.
 */
package com.prineTo.sudoku;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** Jobs 4 and 5: the level picker and the game-id screen. */
@RunWith(RobolectricTestRunner.class)
public class NewGameTest {

    /**
     * Throws ClassCastException if the id names a view that is not a TextView.
     */
    private static String text(PlayActivity play, int id) {
        return ((TextView) play.findViewById(id)).getText().toString();
    }

    @Test
    public void easyStartsAnEasyGameAndEvilShowsTheNotice() {
        NewGameActivity picker = Robolectric.buildActivity(NewGameActivity.class).setup().get();
        picker.findViewById(R.id.btnEvil).performClick();
        AlertDialog notice = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(picker.getString(R.string.coming_soon), shadowOf(notice).getMessage().toString());
        notice.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Runs pending main-thread work so the dismissal has taken effect before isShowing is
        // read.
        ShadowLooper.idleMainLooper();
        assertFalse(notice.isShowing());
        // No started Intent proves that the Evil button and its notice launch no game.
        assertNull(shadowOf(picker).getNextStartedActivity());

        picker.findViewById(R.id.btnEasy).performClick();
        // getNextStartedActivity removes the Intent it returns, so each started screen is read
        // once.
        Intent started = shadowOf(picker).getNextStartedActivity();
        assertEquals(PlayActivity.class.getName(), started.getComponent().getClassName());
        PlayActivity play = Robolectric.buildActivity(PlayActivity.class, started).setup().get();
        assertEquals("LEVEL: Easy", text(play, R.id.textLevel));
        // The id is the level in upper case plus a three-digit number. This matches the "025" that
        // formatGameIdSuffix gives for 25.
        assertEquals("GameID: EASY025", text(play, R.id.textGameID));
    }

    @Test
    public void customizeChecksTheIdBeforeStartingThatPuzzle() {
        CustomizeNewGameActivity screen = Robolectric.buildActivity(CustomizeNewGameActivity.class).setup().get();
        EditText box = screen.findViewById(R.id.textbox);
        View ok = screen.findViewById(R.id.btnOK);

        // An empty box is reported as an error on the EditText itself, not as a toast.
        ok.performClick();
        assertEquals(screen.getString(R.string.gameid_textbox_empty_error), box.getError().toString());

        // A well-formed id with no puzzle behind it gives a toast and starts nothing.
        box.setText("Medium999");
        ok.performClick();
        assertEquals(screen.getString(R.string.gameid_data_not_found), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(screen).getNextStartedActivity());

        // The test expects surrounding spaces and lower case to be accepted, with the id shown
        // upper-cased as MEDIUM062.
        box.setText(" medium062 ");
        ok.performClick();
        PlayActivity play = Robolectric.buildActivity(PlayActivity.class, shadowOf(screen).getNextStartedActivity()).setup().get();
        assertEquals("LEVEL: Medium", text(play, R.id.textLevel));
        assertEquals("GameID: MEDIUM062", text(play, R.id.textGameID));
    }
}
