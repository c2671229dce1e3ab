/*
 * Surface view that draws the 9x9 board, an 11-tile pad below it and a floating drag tile, and
 * turns touches into edits of the cell array it shares with PlayActivity. initBoard must run
 * before any drawing or touch: it builds a CellRenderer for each cell, per-digit counts for the
 * pad and the tile layout. A touch on the board selects a cell, flags its row, column and box
 * peers, and locks every cell holding the same non-zero value. A touch on a pad tile then places,
 * notes or erases in the selected cell, or flips fill/note mode on release. Each handled touch
 * ends with invalidate, so onDraw repaints from the updated flags.
 */
package com.prineTo.sudoku.screen;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.SurfaceView;

import com.prineTo.sudoku.PlayActivity;

import unnamed.Cell;
import unnamed.NumberTile;

public class PlayScreen extends SurfaceView
{
	private Paint           gridPaint;
	private Paint           textPaint;
	private Cell[]          cells;
	private CellRenderer[]  cellViews;
	private NumberTile[]    padButtons;
	private float           cellSize;
	private NumberTile      dragButton;
	private int             boardSize;
	/**
	 * 0 is fill mode (modeFill), 1 is note mode (modeNote).
	 */
	private int             mode;
	/**
	 * counts[v - 1] holds how many cells contain the value v.
	 */
	private int[]           counts;
	/**
	 * Nine digit tiles, then the erase tile, then the fill/note toggle.
	 */
	private final int       buttonCount=11;
	private final int       modeFill=0;
	private final int       modeNote=1;

	/**
	 * -1 means no cell is selected.
	 */
	private int selectedIndex = -1;

	public PlayScreen(Context context)
	{
		super(context);
	}

	public PlayScreen(Context context, AttributeSet attrs)
	{
		super(context, attrs);
	}

	public PlayScreen(Context context, AttributeSet attrs, int defStyle)
	{
		super(context, attrs, defStyle);
	}

	/**
	 * Each matching cell gets the conflict flag, including the selected cell itself; the pad code
	 * reads this flag to find the peers that would clash with a new value.
	 */
	private void highlightRelated()
	{
		if (selectedIndex != -1)
		{
			// MARK THE SELECTED CELL
			cells[selectedIndex].setSelected(true);

			for (int i= 0;i< 81;i++)
				if ( (cellViews[i].column == cellViews[selectedIndex].column)|| (cellViews[i].row == cellViews[selectedIndex].row)|| ( cellViews[i].box == cellViews[selectedIndex].box) )
					cells[i].setConflict(true);
		}
	}

	public final void initBoard( int boardSize )
	{
		setWillNotDraw(false);

		this.boardSize = boardSize;
		// Integer division happens before the value is stored as a float: boardSize 900 gives 100,
		// and 905 also gives 100.
		this.cellSize  = this.boardSize / 9;

		cellViews = new CellRenderer[81];

		counts = new int[9];

		for (int k=0; k<9; k++) {
			counts[k] = 0;
		}

		// Same array as PlayActivity.squares, so every edit made here is seen by the activity.
		cells = PlayActivity.squares;

		// FOR THE SELECTED CELL
		for (int i=0; i<81; i++)
		{
			// Restores a saved selection; if several cells are flagged, the last one wins.
			if (cells[i].isSelected())
				selectedIndex = i;

			if(cells[i].getValue()>0)
				counts[cells[i].getValue()-1]++;

			cellViews[i] = new CellRenderer(cells[i], (int)cellSize, this);
		}

		padButtons = new NumberTile[buttonCount];

		// boardSize 900 gives a spacing of 138 and left = (900 - 690 - 112) / 2 = 49.
		int seperation	= (int)( this.boardSize / 6.5 );
		int left 		= ( this.boardSize - seperation * 5 - this.boardSize / 8 ) / 2;

		// Digits 1-6 go on a row 10 cells down; digits 7-9 go on a row 11.5 cells down and reuse
		// positions 0-2.
		for (int b=0; b<(buttonCount-2); b++)
		{
			if( b < 6 )
				padButtons[b] = new NumberTile( ( b + 1 ), left + b * seperation, (int) ( 10 * cellSize ), counts[b], this, false );
			else
				padButtons[b] = new NumberTile( ( b + 1 ), left + ( b - 6 ) * seperation, (int) ( 11.5 * cellSize ), counts[b], this, false );
		}

		// onTouchEvent copies getState() into this constructor's first argument when dragging, so
		// 1 here is the erase tile, and 2 or 3 is the mode toggle. The erase tile sits one step
		// right of digit 9.
		padButtons[buttonCount-2] = new NumberTile(1, padButtons[buttonCount-3].getLeft() + seperation, padButtons[buttonCount-3].getTop(), this, false);

		// On the first call mode still holds its default 0, so the toggle starts in state 2; mode
		// is then set to fill at the end.
		if (mode == modeFill)
			padButtons[buttonCount-1] = new NumberTile(2, padButtons[buttonCount-3].getLeft() + 2 * seperation, padButtons[buttonCount-3].getTop(), this, false);

		else if (mode == modeNote)
			padButtons[buttonCount-1] = new NumberTile(3, padButtons[buttonCount-3].getLeft() + 2 * seperation, padButtons[buttonCount-3].getTop(), this, false);

		gridPaint = new Paint();
		gridPaint.setColor(Color.BLACK);
		textPaint = new Paint();
		textPaint.setTextSize(10);
		mode = modeFill;
	}

	/**
	 * Returns false at the first cell holding 0 and true once all 81 hold a value; the values are
	 * not checked against each other here.
	 */
	public final boolean isComplete()
	{
		boolean complete = true;

		for( int i = 0; i < 81; i++ )
		{
			// SEEK for AN AVAILABLE SQUARES
			if( cells[i].getValue() == 0 ) // The game is not over
			{
				complete = false;

				break;
			}
		}

		return complete;
	}

	public final Cell[] getCells()
	{
		return cells;
	}
	@Override
	protected void onDraw(Canvas canvas)
	{
		super.onDraw(canvas);

		// Renderers are rebuilt from the current cells on every frame before being drawn.
		for (int i= 0;i< 81;i++)
			cellViews[i] = new CellRenderer( cells[i], (int) cellSize, this );

		for (int ii = 0; ii< 81; ii++)
			cellViews[ii].draw(canvas);

		// ==== Draw the grid ====
		for (int i = 0; i < 10; i++)
		{
			if ((i % 3 == 0)||(i == 0))
				gridPaint.setStrokeWidth(4);

			else
				gridPaint.setStrokeWidth(1);

			canvas.drawLine(0, cellSize * i, canvas.getWidth(), cellSize * i, gridPaint);
			canvas.drawLine(cellSize * i, 0, cellSize * i, canvas.getWidth(), gridPaint);
		}
		// ==== Draw the buttons ====
		for (int j= 0;j< buttonCount;j++)
			padButtons[j].draw(canvas);

		if (dragButton != null)
			dragButton.draw(canvas);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event)
	{
		boolean               valid = false;
		float                 x     = event.getX();
		float                 y     = event.getY();
		int                   type  = event.getAction();
		int boardIndex;

		switch(type)
		{
			// Every flag is cleared first, so only the state set by this touch is shown.
			case MotionEvent.ACTION_DOWN:
				for (int i= 0; i<81; i++)
				{
					cells[i].setSelected(false);
					cells[i].setConflict(false);
					cells[i].setLocked(false);
				}

				// With cellSize 100, a touch at (250, 430) gives column 2, row 4 and index 2 + 4 *
				// 9 = 38.
				boardIndex=(int) (x / cellSize) + ((int) (y / cellSize))* 9;

				if(boardIndex< 0 ||boardIndex>= 81) // OUTSIDE OF THE 9 BY 9 GRID
				{
					// Flags were just cleared, so the kept selection's peers are flagged again
					// before a pad tile reads them.
					highlightRelated();

					for( int b = 0; b < buttonCount; b++)
					{
						if( padButtons[ b ].contains( x, y ) )
						{
							// The drag tile sits a quarter of a tile left of the pad tile and is
							// clamped to stay within 0 and boardSize.
							int dragX = padButtons[b].getLeft() - padButtons[b].getSize() / 2 / 2;
							if (dragX < 0)
								dragX = 0;

							else if (dragX + padButtons[b].getSize() > boardSize)
								dragX = boardSize - padButtons[b].getSize();

							// The drag tile is raised 1.5 tile sizes so the finger does not cover
							// it.
							int dragY = (int) ( padButtons[b].getTop() - 1.5 * padButtons[b].getSize() );

							if( padButtons[ b ].getState() == 0 ) // DRAG NUMBER
							{
								dragButton = new NumberTile( padButtons[ b ].getValue(), dragX, dragY, padButtons[ b ].getCount(), this, true );

								if( selectedIndex != -1)
								{
									if( !cells[ selectedIndex ].isFixed())
									{
										for (int ll = 0; ll<81; ll++)
											cells[ ll ].setHinted( false );

										int value = padButtons[ b ].getValue();
										boolean isFinalFilled = false;

										if( !cells[ selectedIndex ].isFixed() )
										{
											isFinalFilled = true;

											// Any peer already holding the value gets a red hint
											// frame and blocks the entry. The selected cell is its
											// own peer, so entering 5 again in a cell holding 5
											// just outlines it.
											for( int f = 0; f < 81; f++)
											{
												if( cells[ f ].isConflict() )
												{
													if( cells[ f ].getValue() == value )
													{
														cells[ f ].setHinted( true );
														isFinalFilled = false;
													}
												}
											}
										}

										if( isFinalFilled )
										{
											if( mode == modeFill ) // APPLY NUMBERS
											{
												// The old value's count is decreased before it is
												// overwritten, so the pad counts match the digits on
												// the board.
												if( cells[ selectedIndex ].getValue() != 0 )
													padButtons[ cells[ selectedIndex ].getValue() - 1 ].setCount( padButtons[ cells[ selectedIndex ].getValue() - 1 ].getCount() - 1 );

												cells[ selectedIndex ].clear();

												cells[ selectedIndex ].setValue( padButtons[ b ].getValue() );

												padButtons[ b ].setCount( padButtons[ b ].getCount() + 1 );
											}
											else if( mode == modeNote ) // APPLY LITTLE NUMBERS
											{
												if( cells[ selectedIndex ].getValue() != 0 )
													padButtons[ cells[ selectedIndex].getValue() - 1 ].setCount( padButtons[ cells[ selectedIndex].getValue() - 1 ].getCount() - 1 );

												cells[ selectedIndex ].setValue( 0 );

												if( cells[ selectedIndex ].getValue() != 0 )
													padButtons[ b ].setCount( padButtons[ b ].getCount() - 1 );

												cells[ selectedIndex ].toggleNote( padButtons[ b ].getValue() );
											}
										}
									}
								}
							}
							else if( padButtons[ b ].getState() == 1 ) // DRAG ERASE
							{
								dragButton = new NumberTile( padButtons[ b ].getState(), dragX, dragY, this, true );

								if( selectedIndex != -1 )
								{
									if( !cells[ selectedIndex ].isFixed() )
									{
										if( cells[selectedIndex].getValue() != 0 )
											padButtons[ cells[ selectedIndex ].getValue() - 1 ].setCount( padButtons[ cells[ selectedIndex ].getValue() - 1 ].getCount() - 1 );

										cells[ selectedIndex ].clear();
									}
								}
							}
							else
							{
								// The toggle tile only starts a drag here; the mode changes on
								// ACTION_UP.
								dragButton = new NumberTile( padButtons[ b ].getState(), dragX, dragY, this, true );
							}

							dragButton.setSize((int)(padButtons[b].getSize()*1.5));

							break;
						}
					}
				}
				else
					selectedIndex = boardIndex;

				highlightRelated();

				if( selectedIndex != -1 )
				{
					if( cells[ selectedIndex ].getValue() != 0 )
					{
						// Every cell sharing the selected value is locked, including the selected
						// cell, which gives it the hint fill.
						for( int s = 0; s < 81; s++)
						{
							if( cells[ s ].getValue() == cells[ selectedIndex ].getValue() )
								cells[ s ].setLocked(true);
						}
					}
				}

				valid = true;
				break;

			case MotionEvent.ACTION_UP:

				if( dragButton != null )
				{
					// State 2 means the toggle shows fill, so releasing it switches to note mode
					// and makes the toggle show state 3; state 3 switches back.
					if (dragButton.getState() == 2) // WANT A FILLER
					{
						padButtons[10].setState(3); // SHOW LITTLE

						mode = 1;
					}
					else if ( dragButton.getState() == 3) // WANT A LITTLE
					{
						padButtons[10].setState(2); // SHOW FILLER

						mode = 0;
					}
				}

				dragButton = null;

				valid      = true;
				break;

			// Other actions, such as moves, return false with no redraw, so the drag tile stays
			// where it appeared until release.
			default:
				return valid;
		}

		invalidate();

		return valid;
	}
}
