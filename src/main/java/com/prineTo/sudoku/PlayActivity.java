/*
 * Runs one game. onCreate reads the "level" extra, and initData fills the static squares with 81
 * cells, either from the saved game or from a puzzle fetched through PuzzleLoader; with no board
 * the screen finishes at once. Otherwise it shows the level, id and time, sizes the board area,
 * hands its width to PlayScreen and starts TimerTick on a Handler. A back press writes each cell
 * as JSON, plus level, gameID and totalTime, into the "sudokusave" preferences that loadSquares
 * reads. Much state is static (squares, bitmaps, elapsedTime, context), so context and extras must
 * be set before initData runs.
 */
package com.prineTo.sudoku;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.gson.Gson;
import com.google.gson.JsonNull;
import com.prineTo.sudoku.screen.PlayScreen;

import java.util.ArrayList;

import unnamed.Cell;
import unnamed.GameSettings;
import unnamed.Puzzle;
import unnamed.PuzzleLoader;

public class PlayActivity extends Activity {
	
	static PlayScreen playScreen;

	/**
	 * Play time in milliseconds. It is divided by 1000 before formatting and saved as totalTime.
	 */
	static long elapsedTime;
	static Context context;
	TextView timeText;
	public static Cell[] squares;
	static SharedPreferences preferences;
	/**
	 * Button images in the fixed order added in onCreate, so each index always refers to the same
	 * image.
	 */
	public static ArrayList<Bitmap> bitmaps;
	Handler handler;
	private TextView levelText;
	private TextView gameIdText;
	private static String level;
	private static String gameId;
	private TextView bestTimeText;
	private RelativeLayout topLayout;
	private RelativeLayout screenLayout;
	private int screenWidth;
	private int screenHeight;
	private AdView adView; 
	/**
	 * Extras of the launching intent; in Customize mode initData reads gameID from them.
	 */
	private static Bundle extras;
	
	private static Puzzle gameData;
	
	/**
	 * Fills squares, level, gameId and, for Resume, elapsedTime. "Resume" reads the save,
	 * "Customize" loads the id from extras, and any other name picks a numbered puzzle. context
	 * and extras must be set first. squares is left null when no save or numbered puzzle is found.
	 */
	private static void initData(String levelName)
    {
		
		int puzzleNumber;
        if (levelName == null)
            Log.e("Spirit","PlayActivity_initData ERROR!!!  string search = null");
        else
        if (levelName.equals("Resume"))
        {
            // loadSquares may return null, and onCreate then finishes. Missing keys fall back to
            // "" and 0.
            squares = PlayActivity.loadSquares(context);
            preferences = context.getSharedPreferences("sudokusave", Context.MODE_PRIVATE);
            level = preferences.getString("level", "");
            gameId = preferences.getString("gameID", "");
            elapsedTime = preferences.getLong("totalTime", 0L);
            return;
        } else
        if (levelName.equals("Customize"))
        {
            // Cells are built in index order from the puzzle's grid, with cell i taking grid[i].
            squares = new Cell[81];
            gameData = PuzzleLoader.loadPuzzle(context, extras.getString("gameID"), 2);
            level = gameData.level;
            gameId = gameData.title;
            int[] grid = gameData.toGrid();
            for (int i = 0; i < 81; i++)
            {
                squares[i] = new Cell(i, grid[i]);
            }

            return;
        }
        // Each level name picks a fixed puzzle number: Easy 25, Medium 62, Hard 101, and Evil or
        // any other name 1. So "Hard" looks up "Hard" followed by the suffix formatted for 101.
        if (levelName.equals("Easy"))
            puzzleNumber = 25;
        else
        if (levelName.equals("Medium"))
            puzzleNumber = 62;
        else
        if (levelName.equals("Hard"))
            puzzleNumber = 101;
        else
        if (levelName.equals("Evil"))
            puzzleNumber = 1;
        else
            puzzleNumber = 1;
        // The puzzle id is the level name followed by the suffix for puzzleNumber, looked up with
        // mode 1, whereas Customize uses mode 2.
        String puzzleId = levelName + GameSettings.formatGameIdSuffix(puzzleNumber);
        squares = new Cell[81];
        gameData = PuzzleLoader.loadPuzzle(context, puzzleId, 1);
        if (gameData == null)
        {
            Log.e("Spirit","PlayActivity_initData FAIL!!!  Search by id:" + puzzleId + " ---> map == null");
            // squares was allocated above, so it is reset to null; onCreate's check then closes
            // the screen.
            squares = null;
            return;
        }
        else
            Log.i("Spirit","PlayActivity_initData SUCCESS!!!  Search by id:" + puzzleId);
        level = gameData.level;
        gameId = gameData.title;
        int[] grid = gameData.toGrid();
        for (int j = 0; j < 81; j++)
        {
            squares[j] = new Cell(j, grid[j]);
        }
    }
	
	/**
	 * Returns all 81 saved cells or null. Each cell is read from keys square_0 to square_80 and
	 * parsed with Gson. A missing key, or a cell that onBackPressed saved as JSON null, parses to
	 * null and discards the whole array, so Resume needs every cell present. Also sets the static
	 * preferences.
	 */
	public static Cell[] loadSquares(Context context)
    {
        preferences = context.getSharedPreferences("sudokusave", Context.MODE_PRIVATE);
        Cell[] cells = new Cell[81];
        for (int i = 0; i < 81; i++)
        {
            String json = preferences.getString("square_" + i, null);
        	Cell square = new Gson().fromJson(json, Cell.class);
			if (square != null)
            {
                cells[i] = square;
            } else
            {
                cells = null;
                break;
            }
        }

        return cells;
    }
	
	/**
	 * Shows the victory dialog with the play time in whole seconds; for example, an elapsedTime of
	 * 125000 gives 125 for formatTime. The Done image gets a ResetClickListener holding this
	 * activity, the image and the dialog.
	 */
	public final void showVictoryDialog()
    {
        ConfirmDialog dialog = new ConfirmDialog(this, context);
        dialog.setContentView(R.layout.dialog_victory);
        TextView totalTimeText = dialog.findViewById(R.id.textTotalTime);
        totalTimeText.setText("Time: " + GameSettings.formatTime((int)(elapsedTime / 1000L)));
        ImageView imageView = dialog.findViewById(R.id.btnDone);
        imageView.setOnClickListener(new ResetClickListener(this, imageView, dialog));
        dialog.show();
    }
	
	/**
	 * Saves the game before leaving. Each of the 81 cells from playScreen goes under square_i, and
	 * a null cell is stored as the JSON text null.
	 */
	public void onBackPressed()
    {
        preferences = context.getSharedPreferences("sudokusave", Context.MODE_PRIVATE);
        Gson gson = new Gson();
        Cell[] cells = playScreen.getCells();
        SharedPreferences.Editor editor = preferences.edit();
        for (int i = 0; i < 81; i++)
        {
        	Cell cell = cells[i];
            String json;
            if (cell == null)
            {
                json = gson.toJson(JsonNull.INSTANCE);
            } else
            {
                json = gson.toJson(cell, cell.getClass());
            }
            editor.putString("square_" + i, json);
        }

        editor.putString("level", level);
        editor.putString("gameID", gameId);
        editor.putLong("totalTime", elapsedTime);
        // commit writes synchronously, so the save is stored before MainActivity.onResume checks
        // it.
        editor.commit();
        // Drops everything queued on handler, so queued TimerTick runs no longer fire after
        // leaving.
        handler.removeCallbacksAndMessages(null);
        super.onBackPressed();
    }

	@Override
    protected void onCreate(Bundle bundle)
    {
        super.onCreate(bundle);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Keeps the display on while this window shows.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.activity_play);
        
        // Create an ad.
        adView = (AdView)this.findViewById(R.id.adView);

        AdRequest adRequest = new AdRequest.Builder()
                .build();
        adView.loadAd(adRequest);

        // Set before initData and loadSquares, which both use this static context.
        context=this;
        
    	screenWidth = getWindowManager().getDefaultDisplay().getWidth();
    	screenHeight = getWindowManager().getDefaultDisplay().getHeight();
    	
    	// Fonts are stored on GameSettings statics before the text views below use them.
    	GameSettings.regularFont = Typeface.createFromAsset(getAssets(),"fonts/gothic.ttf");
    	GameSettings.boldFont = Typeface.createFromAsset(getAssets(),"fonts/gothicb.ttf");
    	
    	levelText = (TextView)findViewById(R.id.textLevel);
    	gameIdText = (TextView)findViewById(R.id.textGameID);
    	timeText = (TextView)findViewById(R.id.textTime);
    	bestTimeText = (TextView)findViewById(R.id.textBestTime);
    	
    	playScreen = (PlayScreen)findViewById(R.id.playScreen);
 
        if (!GameSettings.showTimer)
        	timeText.setVisibility(View.INVISIBLE);
        else
        	timeText.setVisibility(View.VISIBLE);
        
        levelText.setTypeface(GameSettings.boldFont);
        gameIdText.setTypeface(GameSettings.boldFont);
        timeText.setTypeface(GameSettings.boldFont);
        bestTimeText.setTypeface(GameSettings.boldFont);
        bestTimeText.setVisibility(View.INVISIBLE);
    	
    	screenLayout = (RelativeLayout) findViewById(R.id.screenLayout);
    	RelativeLayout.LayoutParams screenLayoutParams = (RelativeLayout.LayoutParams) screenLayout.getLayoutParams();
    	// The board area is 9/16 of the screen height wide and centered. On a 1200x1920 screen the
    	// width is 1920*9/16 = 1080 and the left margin is (1200-1080)/2 = 60.
    	screenLayoutParams.width = (screenHeight*9)/16;
    	screenLayoutParams.leftMargin = (screenWidth - screenLayoutParams.width)/2;
    	
    	topLayout =  (RelativeLayout) findViewById(R.id.top);
    	RelativeLayout.LayoutParams topLayoutParams = (RelativeLayout.LayoutParams) topLayout.getLayoutParams();
    	// The top bar height is a quarter of the screen width, for example 270 on a 1080-wide
    	// screen.
    	topLayoutParams.height = (int) (screenWidth*0.25);
    	
    	// Reset here because elapsedTime is static and would otherwise carry over from an earlier
    	// game; in initData only Resume replaces it.
    	elapsedTime = 0L;
        bitmaps = new ArrayList<Bitmap>();
            
        extras = getIntent().getExtras();
        bitmaps.add(BitmapFactory.decodeResource(getResources(),R.drawable.btn_eraser));
        bitmaps.add(BitmapFactory.decodeResource(getResources(),R.drawable.btn_eraser_press));
        bitmaps.add(BitmapFactory.decodeResource(getResources(),R.drawable.btn_number));
        bitmaps.add(BitmapFactory.decodeResource(getResources(),R.drawable.btn_number_press));
        bitmaps.add(BitmapFactory.decodeResource(getResources(),R.drawable.btn_pen));
        bitmaps.add(BitmapFactory.decodeResource(getResources(),R.drawable.btn_pen_press));
        bitmaps.add(BitmapFactory.decodeResource(getResources(),R.drawable.btn_pen_edit));
        bitmaps.add(BitmapFactory.decodeResource(getResources(),R.drawable.btn_pen_edit_press));
      
        initData(extras.getString("level"));
        // No board to play: a missing save or puzzle closes this screen.
        if (squares == null)
        {
            finish();
            return;
        }
        levelText.setText("LEVEL: " + level); 
        gameIdText.setText("GameID: " + gameId);
        timeText.setText("Time: " + GameSettings.formatTime((int)(elapsedTime/1000L)));
        
        // The board is sized from the computed layout width, not from the measured view.
        playScreen.initBoard((screenLayoutParams.width));
        
        handler = new Handler();
        // post queues the first tick on the main thread right away.
        handler.post(new TimerTick(this));	
        
    }

	/** Called when leaving the activity */
    @Override
    public void onDestroy() {
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

    /** Called when returning to the activity */
    @Override
    public void onResume() {
        super.onResume();
        if (adView != null) {
            adView.resume();
        }
    }

    /** Called when the activity is paused */
    @Override
    public void onPause() {
        if (adView != null) {
            adView.pause();
        }
        super.onPause();
    }
}
