/*
 * Paints one Sudoku cell onto a canvas: a fill colour chosen from the cell's locked, fixed and
 * conflict flags, a blue selection frame, up to nine small notes in a 3x3 layout, the large value,
 * and a red frame when the cell is hinted. The constructor derives the cell's pixel origin, row,
 * column and box from its 0-80 index and prepares the paints once. draw reads the cell's current
 * state on every call, so changes made to the cell after construction still show.
 */
package com.prineTo.sudoku.screen;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import com.prineTo.sudoku.R;

import unnamed.Cell;
import unnamed.GameSettings;

public final class CellRenderer
{
	private final Cell  cell;
	private final View  view;
	private final int   cellSize;

	private int[]       candidates;
	/**
	 * Pixel origin of the cell's top-left corner on the board.
	 */
	private int         x;
	private int         y;
	/**
	 * Public so PlayScreen can compare row, column and box when flagging a cell's peers.
	 */
	public int          row;
	public int          column;
	public int        	box;
	private int         cursorWidth;

	private Paint       fillPaint;
	private Paint       selectedPaint;
	private Paint       errorPaint;

	private Paint       valuePaint;
	private Rect        valueBounds;
	private Paint       candidatePaint;
	private Rect        candidateBounds;

	public CellRenderer( Cell cell, int cellSize, View view )
	{
		this.cell     = cell;
		this.view     = view;
		this.cellSize = cellSize;

		candidates    = this.cell.getNotes();

		// Index 40 gives column 4 and row 4, so with cellSize 100 the origin is (400, 400).
		x             = ( this.cell.getIndex() % 9 ) * this.cellSize;
		y             = ( this.cell.getIndex() / 9 ) * this.cellSize;

		row           = this.cell.getIndex() / 9;
		column        = this.cell.getIndex() % 9;
		// Boxes are numbered 0-8 left to right, top to bottom; index 40 (row 4, column 4) gives 1
		// + 1 * 3 = 4, the centre box.
		box           = ( column / 3 ) + ( row / 3 ) * 3;

		cursorWidth   = this.view.getResources().getInteger( R.integer.cursor_width );

		// ==== The Cell Fill Paint ====
		fillPaint = new Paint();
		updateColor();

		// ==== The Cell Selector Paint ====
		selectedPaint = new Paint();
		selectedPaint.setColor( Color.BLUE );
		selectedPaint.setStrokeWidth( cursorWidth );
		selectedPaint.setStyle( Paint.Style.STROKE );

		// ==== The Cell Error Sign Paint ====
		errorPaint = new Paint();
		errorPaint.setColor( Color.RED );
		errorPaint.setStrokeWidth( cursorWidth );
		errorPaint.setStyle( Paint.Style.STROKE );

		// === The Value Font Peoperties =====
		valuePaint = new Paint();
		valuePaint.setAntiAlias(true);
		valuePaint.setColor(Color.BLACK);
		valuePaint.setTypeface(GameSettings.regularFont);
		// Integer arithmetic runs left to right: cellSize 100 gives 300 / 4 = 75.
		valuePaint.setTextSize( this.cellSize * 3/4 );
		valuePaint.setTextAlign(Paint.Align.CENTER);

		valueBounds = new Rect();
		// The glyph "9" is measured once; its height centres the value and its size offsets the
		// notes in draw.
		valuePaint.getTextBounds( "9", 0, 1, valueBounds );

		// ==== The Candidates Fonts Properties =====
		candidatePaint = new Paint();
		candidatePaint.setAntiAlias( true );
		candidatePaint.setColor( Color.BLACK );
		candidatePaint.setTypeface( GameSettings.regularFont );
		// A quarter of the cell, so three notes fit across one row: cellSize 100 gives 25.
		candidatePaint.setTextSize( this.cellSize / 4 );
		candidatePaint.setTextAlign(Paint.Align.CENTER);

		candidateBounds = new Rect();
		candidatePaint.getTextBounds( "9", 0, 1, candidateBounds);
	}

	/**
	 * Locked wins over every other state; with Show crosshair off, conflict marks do not
	 * change the fill.
	 */
	private void updateColor()
	{
		if( GameSettings.showCrosshairs )
		{
			if( this.cell.isLocked() )
			{
				// Locked cells are those holding the same value as the selected cell, as set by
				// PlayScreen on touch.
				fillPaint.setColor(view.getResources().getColor(R.color.hint));
			}
			else if( this.cell.isFixed() && !this.cell.isConflict() )
			{
				fillPaint.setColor(view.getResources().getColor(R.color.fixedNumber));
			}
			else if( this.cell.isFixed() && this.cell.isConflict() )
			{
				fillPaint.setColor(view.getResources().getColor(R.color.pushNfixed));
			}
			else if( !this.cell.isFixed() && this.cell.isConflict() )
			{
				fillPaint.setColor(view.getResources().getColor(R.color.push));
			}
			else if( !this.cell.isFixed() && !this.cell.isConflict() )
			{
				fillPaint.setColor(Color.WHITE);
			}
		}
		else if( !GameSettings.showCrosshairs )
		{
			if( this.cell.isLocked() )
			{
				fillPaint.setColor(view.getResources().getColor(R.color.hint));
			}
			else if( this.cell.isFixed() )
			{
				fillPaint.setColor(view.getResources().getColor(R.color.fixedNumber));
			}
			else if( !this.cell.isFixed() )
			{
				fillPaint.setColor(Color.WHITE);
			}
		}
	}

	/**
	 * Layers go fill, selection frame, notes, value, hint frame, so each later layer paints over
	 * the earlier ones.
	 */
	public final void draw(Canvas canvas)
	{
		// Flags change between frames, so the fill colour is chosen again on each draw.
		updateColor();

		canvas.drawRect(x, y, x + cellSize, y + cellSize, fillPaint);

		// ==== Draw the cursor ====
		if ( this.cell.isSelected() )
			canvas.drawRect ( x + cursorWidth/2, y + cursorWidth/2, x + cellSize - cursorWidth/2, y + cellSize - cursorWidth/2, selectedPaint);

		// ==== Draw the candidates ====
		for ( int i = 0; i < 9; i ++ )
		{
			if( this.cell.getNotes()[i] != 0 )
			{
				// Note slot i sits in column i % 3 and row i / 3 of a 3x3 grid; with cellSize 100,
				// slot 4 starts 33 px right and 33 px down from the origin, plus 4/3 of the glyph
				// size.
				canvas.drawText(
					"" + this.cell.getNotes()[ i ],
					x + cellSize / 3 * ( i % 3 ) + candidateBounds.width() * 4/3,
					y + cellSize / 3 * ( i / 3 ) + candidateBounds.height() * 4/3,
					candidatePaint );
			}
		}

		// ==== Draw values ====
		if ( this.cell.getValue() != 0)
		{
			// Align.CENTER centres the text on x; the baseline sits half a glyph height below the
			// middle, so with cellSize 100 and glyph height 54 it lands at y + 77.
			canvas.drawText(
				"" + this.cell.getValue(),
				x + cellSize/2,
				y + cellSize/2 + valueBounds.height() / 2,
				valuePaint);
		}

		// ==== Draw Hinted color ====
		if ( this.cell.isHinted() )
			canvas.drawRect ( x + cursorWidth/2, y + cursorWidth/2, x + cellSize - cursorWidth/2, y + cellSize - cursorWidth/2, errorPaint);
	}
}
