package unnamed;

public final class Puzzle {

    public String title;
    public String level;
    /**
     * each puzzle digits is 81 characters string
     * each character represent 1 cell on SudokuBoard
     */
    public String digits;

    /**
     * convert String of puzzle digits to array of int to depict in SudokuBoard
     */
    public int[] toGrid() {
        // digits needs at least 81 decimal characters; anything else throws. Characters past 81
        // are ignored.
        int[] res = new int[81];
        for (int i = 0; i < 81; i++)
            res[i] = Integer.parseInt(digits.charAt(i) + "");

        return res;
    }
}
