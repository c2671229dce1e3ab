/*
 * Drives the home screen under Robolectric and checks two things. First, the Resume button only
 * becomes enabled after an Easy PlayActivity has been left with back. Second, Help opens a dialog
 * titled with how_to_title that its OK button closes. The first test keeps one controller so the
 * same button view can be checked before and after a pause and resume.
 */
package com.prineTo.sudoku;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** Jobs 1 and 2: the home screen's Resume button and the how-to dialog. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    @Test
    public void resumeIsEnabledOnlyOnceAGameIsSaved() {
        ActivityController<MainActivity> home = Robolectric.buildActivity(MainActivity.class).setup();
        View resume = home.get().findViewById(R.id.btnResume);
        assertFalse(resume.isEnabled());

        // Opening an Easy game and pressing back is what the test relies on to leave a saved game
        // behind.
        Robolectric.buildActivity(PlayActivity.class, new Intent().putExtra("level", "Easy")).setup().get().onBackPressed();
        // The home screen is paused and resumed, not rebuilt, so the test shows the same button
        // picking up the new state when the screen returns.
        home.pause().resume();
        assertTrue(resume.isEnabled());
    }

    @Test
    public void helpOpensTheHowToDialogAndItsOkClosesIt() {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        home.findViewById(R.id.btnHelp).performClick();

        // The latest dialog is the one the Help click opened, since nothing else is shown in this
        // test.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(home.getString(R.string.how_to_title), shadowOf(dialog).getTitle().toString());
        dialog.findViewById(R.id.btnOk).performClick();
        assertFalse(dialog.isShowing());
    }
}
