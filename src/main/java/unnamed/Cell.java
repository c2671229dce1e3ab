/*
 * A single board square that holds a digit, nine note slots and display flags. A nonzero digit
 * given to the constructor makes the cell fixed, and clear and setValue then leave it untouched. A
 * digit and notes are kept apart: a nonzero setValue wipes the notes, and toggleNote zeroes the
 * digit.
 */
package unnamed;

public class Cell {

    private int value;
    /**
     * used to fill each cell\'s noteBoard of SudokuBoard
     */
    public int[] notes;
    private boolean selected;
    private boolean conflict;
    private boolean hinted;
    private boolean locked;
    public int index;
    private final boolean fixed;



    public Cell(int cellIndex, int num) {
        if (num > 0)
            fixed = true;
        else
            fixed = false;

        selected = false;
        conflict = false;
        hinted = false;
        locked = false;

        notes = new int[9];
        for (int i = 0; i < notes.length; i++)
            notes[i] = 0;

        value = num;
        index = cellIndex;
    }

    public void clear() {
        if (!fixed) {
            for (int i = 0; i < notes.length; i++)
                notes[i] = 0;
            value = 0;
        }
    }


    public void setValue(int n) {
        if (!fixed) {
            // A nonzero value wipes all notes through clear(), while setValue(0) erases only the
            // digit and keeps any notes.
            if (n != 0)
                clear();
            value = n;
        }
    }

    public void setSelected(boolean s) {
        selected = s;
    }

    public int getValue() {
        return value;
    }

    public void toggleNote(int n) {
        if (value != 0 && !fixed)
            value = 0;

        // n must be 1 to 9, and slot n-1 holds n when on or 0 when off; for example, toggleNote(5)
        // sets notes[4] to 5, and a second call sets it back to 0.
        if (notes[n - 1] == 0)
            notes[n - 1] = n;
        else
            notes[n - 1] = 0;
    }

    public void setConflict(boolean c) {
        conflict = c;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setLocked(boolean b) {
        locked = b;
    }

    public boolean isConflict() {
        return conflict;
    }

    public void setHinted(boolean h) {
        hinted = h;
    }

    public boolean isFixed() {
        return fixed;
    }

    public boolean isLocked() {
        return locked;
    }

    public int getIndex() {
        return index;
    }

    public int[] getNotes() {
        return notes;
    }

    public boolean isHinted() {
        return hinted;
    }
}
