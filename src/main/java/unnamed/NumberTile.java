package unnamed;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.DisplayMetrics;
import android.view.View;

import com.prineTo.sudoku.PlayActivity;

/**
 * A square tile that shows either a number or an action button.
 */
public final class NumberTile {

    /**
     * The tile is drawn at (left, top) as a square of side size. The same square is used for hit
     * tests.
     */
    private final View view;
    private int size;
    /**
     * specifies if this tile is in ‘selected’ or 'highlighted' state
     */
    private final boolean highlighted;
    /**
     * Tile mode; mode 0 shows the number, the others show action sprites
     */
    private int state;
    private int left;
    private int top;
    /**
     * each tile has a value
     */
    private int value;
    /**
     * used in UI to show how many times a number appears on SudokuBoard
     */
    private int count;

    private Paint tilePaint;
    private Paint digitPaint;
    private Rect digitBounds;

    private Paint countPaint;
    private Rect countBounds;

    /**
     * Constructor for action tiles. value and count stay 0, and state picks which pair of sprites
     * is drawn.
     */
    public NumberTile(int state, int l, int t, View v, boolean highlighted) {
        this.left = l;
        this.top = t;
        this.state = state;
        this.view = v;
        this.highlighted = highlighted;
        prepare();
    }

    /**
     * Constructor for number tiles. state is always 0 here, so draw() shows the value and,
     * optionally, the count.
     */
    public NumberTile(int value, int l, int t, int count, View v, boolean highlighted) {
        this.left = l;
        this.top = t;
        this.value = value;
        this.state = 0;
        this.count = count;
        this.view = v;
        this.highlighted = highlighted;
        prepare();

    }


    //Creates paint objects and create bounds object to measure digits
    private void prepare() {

        DisplayMetrics metrics = view.getResources().getDisplayMetrics();

        // An eighth of the screen width, e.g. 1080 px gives 135 px tiles. setSize can override it
        // later.
        size = metrics.widthPixels / 8;

        // Creates a new tilePaint object
        tilePaint = new Paint();
        tilePaint.setAntiAlias(true);

        // Creates a new digitPaint object
        digitPaint = new Paint();
        digitPaint.setAntiAlias(true);
        digitPaint.setColor(Color.BLACK);
        digitPaint.setTypeface(GameSettings.regularFont);
        // Integer math runs left to right: 1080 / 9 = 120, * 3 = 360, / 4 = 90 px. These text
        // sizes do not follow later setSize calls.
        digitPaint.setTextSize(metrics.widthPixels / 9 * 3 / 4);
        digitPaint.setTextAlign(Paint.Align.CENTER);

        //Creating Bounds object and measure the bounds of the "9" digit
        digitBounds = new Rect();
        // The height of "9" is the only height measured. Every value is centred with it, so all
        // digits share one baseline.
        digitPaint.getTextBounds("9", 0, 1, digitBounds);

        // Creates a new countPaint object
        countPaint = new Paint();
        countPaint.setAntiAlias(true);
        countPaint.setColor(Color.BLACK);

        countPaint.setTypeface(GameSettings.regularFont);
        // With 1080 px: 1080 / 9 = 120, / 4 = 30 px.
        countPaint.setTextSize(metrics.widthPixels / 9 / 4);
        countPaint.setTextAlign(Paint.Align.CENTER);

        //Creating count Bounds object and measure the bounds of the "9" digit
        countBounds = new Rect();
        countPaint.getTextBounds("9", 0, 1, countBounds);
    }

    public int getLeft() {
        return left;
    }

    /**
     * Changes only the drawn square and the hit area. Text sizes keep the values set in prepare().
     */
    public void setSize(int newSize){
        this.size = newSize;
    }

    /**
     * Each state has its own pair of bitmaps: normal, then highlighted. State 0 uses 2/3, 1 uses
     * 0/1, 2 uses 4/5 and 3 uses 6/7. Any other state draws nothing.
     */
    public void draw(Canvas canvas) {
        switch (state) {

            // The digit baseline sits at the centre plus half the digit height, so the glyph
            // appears vertically centred. The count goes at 4/5 of the width and 1/3 of the
            // height.
            case 0:

                if (!highlighted) {

                    //draw NumberTile background
                    canvas.drawBitmap(PlayActivity.bitmaps.get(2), null, new Rect(left, top, (left + size), (top + size)), tilePaint);
                } else {
                    //draw NumberTile highlighted(pressed) background
                    canvas.drawBitmap(PlayActivity.bitmaps.get(3), null, new Rect(left, top, left + size, top + size), tilePaint);
                }

                //draw NumberTile digits in black color
                canvas.drawText("" + value, left + (size / 2), top + (size / 2) + (digitBounds.height() / 2), digitPaint);

                //draw count if the settings is turned ON
                if (GameSettings.showDigitCounts)
                    canvas.drawText("" + count, left + (size * 4 / 5), top + (size / 3), countPaint);

                break;
            case 1:
                if (!highlighted) {
                    //draw NumberTile background
                    canvas.drawBitmap(PlayActivity.bitmaps.get(0), null, new Rect(left, top, (left + size), (top + size)), tilePaint);
                } else {
                    //draw NumberTile highlighted(pressed) background
                    canvas.drawBitmap(PlayActivity.bitmaps.get(1), null, new Rect(left, top, (left + size), (top + size)), tilePaint);
                }
                break;
            case 2:
                if (!highlighted) {
                    //draw NumberTile background
                    canvas.drawBitmap(PlayActivity.bitmaps.get(4), null, new Rect(left, top, (left + size), (top + size)), tilePaint);
                } else {
                    //draw NumberTile highlighted(pressed) background
                    canvas.drawBitmap(PlayActivity.bitmaps.get(5), null, new Rect(left, top, (left + size), (top + size)), tilePaint);
                }

                break;

            case 3:
                if (!highlighted) {
                    //draw NumberTile background
                    canvas.drawBitmap(PlayActivity.bitmaps.get(6), null, new Rect(left, top, (left + size), (top + size)), tilePaint);
                } else {
                    //draw NumberTile highlighted(pressed) background
                    canvas.drawBitmap(PlayActivity.bitmaps.get(7), null, new Rect(left, top, (left + size), (top + size)), tilePaint);
                }
                break;

        }

    }

    /**
     * Both edges are inclusive, so a point exactly on an edge shared with a neighbouring tile lies
     * in both.
     */
    public boolean contains(float x, float y) {
        return x >= left && x <= left + size && y >= top && y <= top + size;
    }

    public int getTop() {
        return top;
    }

    public void setState(int newState) {
        state = newState;
    }

    public int getSize() {
        return size;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getState() {
        return state;
    }

    public int getValue() {
        return value;
    }


}
