/*
 * Tests the rules the screens depend on directly, without any activity. It checks PuzzleLoader
 * lookups in mode 1 and mode 2, the formats for time and id suffix, and how a Cell treats values
 * and notes. The loader reads the app's puzzle data through the Robolectric application context.
 */
package com.prineTo.sudoku;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.Cell;
import unnamed.GameSettings;
import unnamed.Puzzle;
import unnamed.PuzzleLoader;

/** The rules the jobs rest on: puzzle look-up, time and id formats, and a cell's values and notes. */
@RunWith(RobolectricTestRunner.class)
public class RulesTest {

    @Test
    public void puzzlesAreFoundByIdOrByNameOnly() {
        Context context = RuntimeEnvironment.getApplication();
        // Mode 1 finds the mixed-case id and reports the title in upper case and the level as
        // Hard.
        Puzzle byId = PuzzleLoader.loadPuzzle(context, "Hard101", 1);
        assertEquals("HARD101", byId.title);
        assertEquals("Hard", byId.level);
        assertEquals(81, byId.toGrid().length);

        // Mode 2 matched on the upper-case title returns the same puzzle digits.
        Puzzle byName = PuzzleLoader.loadPuzzle(context, "HARD101", 2);
        assertEquals("Hard", byName.level);
        assertEquals(byId.digits, byName.digits);

        // The mixed-case id fails in mode 2, and an unknown number fails in mode 1; both return
        // null, not an exception.
        assertNull(PuzzleLoader.loadPuzzle(context, "Hard101", 2));
        assertNull(PuzzleLoader.loadPuzzle(context, "Hard999", 1));
    }

    @Test
    public void timeAndGameIdAreFormatted() {
        assertEquals("01:05", GameSettings.formatTime(65));
        assertEquals("025", GameSettings.formatGameIdSuffix(25));
    }

    @Test
    public void fixedCellsKeepTheirValue() {
        // A cell built with 0 and 5 behaves as a fixed 5: neither setValue nor clear changes it.
        Cell fixed = new Cell(0, 5);
        fixed.setValue(3);
        fixed.clear();
        assertEquals(5, fixed.getValue());
    }

    @Test
    public void aValueWipesNotesAndANoteEmptiesTheCell() {
        Cell cell = new Cell(1, 0);
        cell.toggleNote(4);
        // Setting 0 leaves notes in place, with note 4 stored at index 3.
        cell.setValue(0);
        assertEquals(4, cell.getNotes()[3]);

        // A non-zero value wipes every note.
        cell.setValue(7);
        assertArrayEquals(new int[9], cell.getNotes());

        cell.toggleNote(2);
        // A second toggle of the same note removes it, and the value stays 0.
        cell.toggleNote(2);
        assertEquals(0, cell.getValue());
        assertArrayEquals(new int[9], cell.getNotes());
    }
}
