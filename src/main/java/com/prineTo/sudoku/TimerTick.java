/*
 * Runnable that adds one second to the game clock, shows it, reposts itself on the activity's
 * handler, and shows the victory dialog once every cell holds a value.
 */
package com.prineTo.sudoku;

import unnamed.GameSettings;

final class TimerTick implements Runnable
{
	final PlayActivity activity;

	TimerTick( PlayActivity activity )
	{
		this.activity = activity;
	}

	@Override
	public final void run()
	{
		PlayActivity.elapsedTime += 1000L;

		activity.timeText.setText( "Time: " + GameSettings.formatTime( (int) ( PlayActivity.elapsedTime / 1000L ) ) );

		activity.handler.postDelayed( this, 1000L );

		// THE USER WIN!!!
		if( PlayActivity.playScreen.isComplete() )
		{
			activity.showVictoryDialog();

			// Runs after the repost above, so removing all callbacks also cancels the tick just
			// queued and the clock stops.
			activity.handler.removeCallbacksAndMessages( null );
		}
	}
}
