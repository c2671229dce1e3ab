/*
 * Plays the Easy puzzle through synthetic touches on PlayScreen. Touch points are worked out from
 * the view's width: the board is a grid of width/9 squares, and a digit pad sits below it. Results
 * are read back from Cell state, from the private padButtons counts by reflection, from pixels of
 * a rendered bitmap, and from the "sudokusave" preferences. Native graphics mode makes draw
 * produce real pixels. The start helper must run first, since it sets the screen field that every
 * other helper uses.
 */
package com.prineTo.sudoku;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.MotionEvent;
import android.widget.TextView;

import com.prineTo.sudoku.screen.PlayScreen;

import java.lang.reflect.Field;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import unnamed.Cell;
import unnamed.GameSettings;
import unnamed.NumberTile;

/** Jobs 6 to 8: play by touch, save and resume, victory. Easy025 is the puzzle throughout. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PlayTest {

    /**
     * The 81 digits of the Easy puzzle's solution, row by row, so character i belongs to cell i.
     * Index 0 is the given 6 and index 1 is the 2 that the tests enter.
     */
    private static final String SOLUTION =
        "621439587483157926597682341812346759356978412974521863248763195769815234135294678";

    /**
     * Set by start and read by every touch, count and colour helper.
     */
    private PlayScreen screen;

    /**
     * Builds the activity through its whole lifecycle with the "level" extra, so the screen is
     * laid out and has a width before any tap.
     */
    private PlayActivity start(String level) {
        PlayActivity play = Robolectric.buildActivity(PlayActivity.class, new Intent().putExtra("level", level)).setup().get();
        screen = play.findViewById(R.id.playScreen);
        return play;
    }

    /**
     * A down and an up at one point, both at time 0, make a single tap.
     */
    private void tap(float x, float y) {
        screen.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        screen.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, y, 0));
    }

    /**
     * Aims at the cell's centre. The division is done in integers, so a width of 1080 gives 120
     * per cell, and index 10 (row 1, column 1) lands at (180, 180).
     */
    private void tapCell(int index) {
        float cell = screen.getWidth() / 9;
        tap(cell * (index % 9) + cell / 2, cell * (index / 9) + cell / 2);
    }

    /** Pad slots 0..8 are digits 1..9, 9 is erase and 10 the pen toggle, laid out as PlayScreen says. */
    private void tapPad(int slot) {
        // Slots 0 to 5 lie on one row 10 cells down and slots 6 to 10 on a row 11.5 cells down.
        // For a width of 1080 the separation is 166 and left is (1080 - 830 - 135) / 2 = 57. That
        // puts slot 1 at (228, 1205) and slot 7 at (228, 1385), 5 pixels inside each tile.
        int width = screen.getWidth(), separation = (int) (width / 6.5);
        int left = (width - separation * 5 - width / 8) / 2;
        float cell = width / 9;
        tap(left + (slot % 6) * separation + 5, (slot < 6 ? 10 : 11.5f) * cell + 5);
    }

    /**
     * Depends on the private field name padButtons; entry digit-1 holds the tile for that digit.
     */
    private int padCount(int digit) throws Exception {
        Field pad = PlayScreen.class.getDeclaredField("padButtons");
        pad.setAccessible(true);
        return ((NumberTile[]) pad.get(screen))[digit - 1].getCount();
    }

    /**
     * Renders the whole view afresh, so flags changed after the last tap show up. The pixel is
     * taken a quarter of a cell in from the cell's top-left corner.
     */
    private int colourOf(int index) {
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        int cell = screen.getWidth() / 9;
        return bitmap.getPixel(cell * (index % 9) + cell / 4, cell * (index / 9) + cell / 4);
    }

    @Test
    public void padDigitsFillRefuseEraseAndTakeNotes() throws Exception {
        start("Easy");
        Cell[] cells = screen.getCells();
        // The baseline count, so the checks hold whatever the puzzle already contains.
        int twos = padCount(2);

        tapCell(1);
        // Slot 1 is digit 2, which fills cell 1 and raises the pad count for 2 by one.
        tapPad(1);
        assertEquals(2, cells[1].getValue());
        assertEquals(twos + 1, padCount(2));

        // Cell 0 holds a 6, so a 6 in its row is refused and cell 0 is hinted.
        tapCell(2);
        // Slot 5 is digit 6.
        tapPad(5);
        assertEquals(0, cells[2].getValue());
        assertTrue(cells[0].isHinted());

        tapCell(1);
        // Slot 9 erases cell 1 again, and the count for 2 falls back to the baseline.
        tapPad(9);
        assertEquals(0, cells[1].getValue());
        assertEquals(twos, padCount(2));

        // Slot 10 switches the pad to notes, so the same digit 2 is stored at note index 1 and not
        // as a value.
        tapPad(10);
        tapCell(1);
        tapPad(1);
        assertEquals(0, cells[1].getValue());
        assertEquals(2, cells[1].getNotes()[1]);
    }

    @Test
    public void showCrosshairColoursTheSelectedCellsRowColumnAndBox() {
        start("Easy");
        tapCell(1);
        // The flag is set after the tap; this still works because colourOf redraws. Cell 2 shares
        // a row with the selected cell 1.
        GameSettings.showCrosshairs = true;
        assertEquals(screen.getResources().getColor(R.color.push), colourOf(2));
        // Cell 0 holds a 6; tapping it locks every 6 on the board, cell 52 among them.
        tapCell(0);
        assertEquals(screen.getResources().getColor(R.color.hint), colourOf(52));

        GameSettings.showCrosshairs = false;
        // With the flag off, the same cell draws plain white.
        assertEquals(Color.WHITE, colourOf(2));
    }

    @Test
    public void aLevelWithNoPuzzleClosesTheScreen() {
        // The data holds no Evil001, the id that an Evil game looks up.
        assertTrue(start("Evil").isFinishing());
    }

    @Test
    public void backSavesTheGameAndResumeRestoresIt() {
        // Entering one digit before leaving gives the save a user value to restore.
        PlayActivity play = start("Easy");
        tapCell(1);
        tapPad(1);
        // Advancing the looper by five seconds is what makes the saved time exactly 5000 ms.
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        play.onBackPressed();
        assertTrue(play.isFinishing());

        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        home.findViewById(R.id.btnResume).performClick();
        PlayActivity resumed = Robolectric.buildActivity(PlayActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        // The static playScreen field is expected to hold the resumed activity's screen.
        Cell[] cells = PlayActivity.playScreen.getCells();
        assertEquals(2, cells[1].getValue());
        // The restored cells keep the difference between the user's entry and the puzzle's given
        // cell 0.
        assertFalse(cells[1].isFixed());
        assertTrue(cells[0].isFixed());
        assertEquals("LEVEL: Easy", ((TextView) resumed.findViewById(R.id.textLevel)).getText().toString());
        assertEquals("GameID: EASY025", ((TextView) resumed.findViewById(R.id.textGameID)).getText().toString());
        // The saved seconds come back, and the restarted clock has ticked once.
        long saved = play.getSharedPreferences("sudokusave", 0).getLong("totalTime", 0L);
        assertEquals(5000L, saved);
        // The label shows 00:06, not 00:05, because the clock restarted on resume has already
        // ticked once.
        assertEquals("Time: 00:06", ((TextView) resumed.findViewById(R.id.textTime)).getText().toString());
    }

    @Test
    public void fillingTheLastCellShowsTheTimeAndDoneClearsTheSave() {
        PlayActivity play = start("Easy");
        Cell[] cells = screen.getCells();
        // Sets cells 2 to 80 directly, which leaves cell 1 for the final pad tap that completes
        // the board; cell 0 is a given. Given cells among them keep their value, as RulesTest
        // shows.
        for (int i = 2; i < 81; i++)
            cells[i].setValue(SOLUTION.charAt(i) - '0');
        tapCell(1);
        tapPad(1);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);

        Dialog victory = ShadowDialog.getLatestDialog();
        // One second of looper time after the winning tap gives a victory time of 00:02.
        assertEquals("Time: 00:02", ((TextView) victory.findViewById(R.id.textTotalTime)).getText().toString());
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        // Three more seconds leave elapsedTime at 2000, so the clock stopped at the win.
        assertEquals(2000L, PlayActivity.elapsedTime);

        // Writing a level first means that an empty file afterwards proves Done wiped the save.
        play.getSharedPreferences("sudokusave", 0).edit().putString("level", "Easy").commit();
        victory.findViewById(R.id.btnDone).performClick();
        assertTrue(play.getSharedPreferences("sudokusave", 0).getAll().isEmpty());
        assertTrue(play.isFinishing());
    }
}
