/*
 * Checks the typed game id and, when a puzzle exists for it, starts PlayActivity in Customize mode
 * with that id.
 */
package com.prineTo.sudoku;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import unnamed.Puzzle;
import unnamed.PuzzleLoader;

final class CustomizeOkListener
    implements View.OnClickListener
{
    final CustomizeNewGameActivity activity;

    CustomizeOkListener(CustomizeNewGameActivity activity)
    {
        this.activity = activity;
    }

    public final void onClick(View view)
    {
        activity.okButton.setSelected(true);
        // An empty box gets an inline error and nothing is loaded.
        if (activity.gameIdBox.length() <= 0)
        {
            activity.gameIdBox.setError(this.activity.getResources().getString(R.string.gameid_textbox_empty_error));
        } else
        {
            // The id is trimmed and upper-cased, so " abc1 " is looked up as "ABC1". The same
            // normalized text is passed on as the gameID extra.
            String fieldText = activity.gameIdBox.getText().toString().trim().toUpperCase();
            // Mode 2 matches the mode PlayActivity.initData uses for Customize, so the puzzle
            // found here is the one loaded there.
            Puzzle puzzle = PuzzleLoader.loadPuzzle(activity.context, fieldText,2);
            if (puzzle == null)
            {
                // The screen stays open so the id can be corrected.
                Toast.makeText(activity.context, activity.getResources().getString(R.string.gameid_data_not_found), Toast.LENGTH_SHORT).show();
            } else
            {
                Intent intent = new Intent(activity.context, PlayActivity.class);
                intent.putExtra("level", "Customize");
                intent.putExtra("gameID", fieldText);
                activity.startActivityForResult(intent, 1);
                activity.finish();
            }
        }
    }
}
