/*
 * Main menu with Resume, New Game, Help and Settings image buttons; each has its own listener that
 * reads the button fields here. onCreate finds and wires the buttons, scales them to the display
 * and loads the stored settings into GameSettings. Resume is enabled only while
 * PlayActivity.loadSquares finds a complete save, which is checked at creation and again on every
 * resume. appContext is a static that the listeners use to build intents and dialogs.
 */
package com.prineTo.sudoku;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import unnamed.Cell;

public class MainActivity extends Activity{
	
	public static Context appContext;
	
	ImageView resumeButton;
	ImageView newGameButton;
	ImageView helpButton;
	ImageView settingsButton;
	
	private final View.OnClickListener resumeListener=new ResumeClickListener(this);
	private final View.OnClickListener newGameListener=new NewGameButtonListener(this);
	private final View.OnClickListener helpListener=new HelpClickListener(this);
	private final View.OnClickListener settingsListener=new SettingsClickListener(this);
	public final int flagValue=1;
	
    /**
     * loadSquares returns null unless all 81 saved cells parse, so a missing or partial save
     * disables Resume. The result is also kept in the static squares.
     */
    private void updateResumeButton()
    {
        squares = PlayActivity.loadSquares(appContext);
        if (squares == null)
            resumeButton.setEnabled(false);
        else
            resumeButton.setEnabled(true);
    }
    
    public static Cell squares[];


    public void onBackPressed()
    {
        super.onBackPressed();
    }
	
	protected void onCreate(Bundle bundle)
	{
		super.onCreate(bundle);
		
		requestWindowFeature(Window.FEATURE_NO_TITLE);
	    setContentView(R.layout.activity_main);
	    appContext = this;
	    
	    resumeButton =(ImageView) findViewById(R.id.btnResume);
    	resumeButton.setOnClickListener(resumeListener);
    	// Must come after the findViewById above, because updateResumeButton uses resumeButton.
    	updateResumeButton();
    	
    	newGameButton =(ImageView) findViewById(R.id.btnNewGame);
    	newGameButton.setOnClickListener(newGameListener);
    	
    	helpButton =(ImageView) findViewById(R.id.btnHelp);
    	helpButton.setOnClickListener(helpListener);
    	
    	settingsButton =(ImageView) findViewById(R.id.btnSetting);
    	settingsButton.setOnClickListener(settingsListener);
    	
    	
        DisplayMetrics disp = getResources().getDisplayMetrics();
		
		RelativeLayout.LayoutParams resumeButtonLayoutParam = (RelativeLayout.LayoutParams) resumeButton.getLayoutParams();
		RelativeLayout.LayoutParams newGameButtonLayoutParam = (RelativeLayout.LayoutParams) newGameButton.getLayoutParams();
		RelativeLayout.LayoutParams helpButtonLayoutParam = (RelativeLayout.LayoutParams) helpButton.getLayoutParams();
		RelativeLayout.LayoutParams settingsButtonLayoutParam = (RelativeLayout.LayoutParams) settingsButton.getLayoutParams();
		
		// Buttons are 5/9 of the screen width and 5/64 of its height, in integer math. On
		// 1080x1920 that is 600 by 150 pixels, and Resume's top margin is 1920*3/64 = 90.
		resumeButtonLayoutParam.width = disp.widthPixels*5/9;
		resumeButtonLayoutParam.height = disp.heightPixels*5/64;
		resumeButtonLayoutParam.topMargin = disp.heightPixels*3/64;
		
		newGameButtonLayoutParam.width = disp.widthPixels*5/9;
		newGameButtonLayoutParam.height = disp.heightPixels*5/64;
		
		helpButtonLayoutParam.width = disp.widthPixels*5/9;
		helpButtonLayoutParam.height = disp.heightPixels*5/64;
		
		settingsButtonLayoutParam.width = disp.widthPixels*5/9;
		settingsButtonLayoutParam.height = disp.heightPixels*5/64;

		resumeButton.setLayoutParams(resumeButtonLayoutParam);
		newGameButton.setLayoutParams(newGameButtonLayoutParam);
		helpButton.setLayoutParams(helpButtonLayoutParam);
		settingsButton.setLayoutParams(settingsButtonLayoutParam);
		
		// Runs on each menu creation, so GameSettings holds the stored values before PlayActivity
		// reads showTimer.
		SettingActivity.loadSettings(appContext);
	}
	
    protected void onResume()
    {
        // Rechecks the save after returning from PlayActivity, whose back press writes one.
        updateResumeButton();
        super.onResume();
    }
    
}
