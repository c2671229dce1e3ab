/*
 * Difficulty picker opened from the main menu. Easy, Medium, Hard and Evil share one
 * DifficultyClickListener, which tells them apart by view id, and Customize has its own listener.
 * Both listeners read the button fields and context here at click time. onCreate sets context
 * before any click can happen, wires each button and sizes all five to the display.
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

public class NewGameActivity extends Activity
{


	Context context;
    ImageView easyButton;
    ImageView mediumButton;
    ImageView hardButton;
    ImageView evilButton;
    ImageView customizeButton;
    
	/**
	 * These are built during field setup with this activity, before onCreate runs; they only touch
	 * its fields later, when a button is clicked.
	 */
	private final View.OnClickListener difficultyListener=new DifficultyClickListener(this);
	private final View.OnClickListener customizeListener=new CustomizeClickListener(this);

   
    protected void onCreate(Bundle bundle)
    {
        super.onCreate(bundle);
        // FEATURE_NO_TITLE has to be requested before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_newgame);
        
        // The listeners pass this context to new Intents and alert dialogs.
        context=this;
        
        easyButton=(ImageView) findViewById(R.id.btnEasy);
        easyButton.setOnClickListener(difficultyListener);
        
        mediumButton =(ImageView) findViewById(R.id.btnMedium);
        mediumButton.setOnClickListener(difficultyListener);
        
        hardButton =(ImageView) findViewById(R.id.btnHard);
        hardButton.setOnClickListener(difficultyListener);
        
        evilButton =(ImageView) findViewById(R.id.btnEvil);
        evilButton.setOnClickListener(difficultyListener);
        
        customizeButton =(ImageView) findViewById(R.id.btnCustomize);
        customizeButton.setOnClickListener(customizeListener);
        
        // Sizes come from the full display metrics, not from the layout's own dimensions.
        DisplayMetrics disp = getResources().getDisplayMetrics();
		
		RelativeLayout.LayoutParams easyButtonLayoutParam = (RelativeLayout.LayoutParams) easyButton.getLayoutParams();
		RelativeLayout.LayoutParams mediumButtonLayoutParam = (RelativeLayout.LayoutParams) mediumButton.getLayoutParams();
		RelativeLayout.LayoutParams hardButtonLayoutParam = (RelativeLayout.LayoutParams) hardButton.getLayoutParams();
		RelativeLayout.LayoutParams evilButtonLayoutParam = (RelativeLayout.LayoutParams) evilButton.getLayoutParams();
		RelativeLayout.LayoutParams customizeButtonLayoutParam = (RelativeLayout.LayoutParams) customizeButton.getLayoutParams();
		
		// Each button is 5/9 of the screen width by 5/64 of its height in integer math, for
		// example 600 by 150 pixels on a 1080x1920 display.
		easyButtonLayoutParam.width = disp.widthPixels*5/9;
		easyButtonLayoutParam.height = disp.heightPixels*5/64;
		
		mediumButtonLayoutParam.width = disp.widthPixels*5/9;
		mediumButtonLayoutParam.height = disp.heightPixels*5/64;
		
		hardButtonLayoutParam.width = disp.widthPixels*5/9;
		hardButtonLayoutParam.height = disp.heightPixels*5/64;
		
		evilButtonLayoutParam.width = disp.widthPixels*5/9;
		evilButtonLayoutParam.height = disp.heightPixels*5/64;
		
		customizeButtonLayoutParam.width = disp.widthPixels*5/9;
		customizeButtonLayoutParam.height = disp.heightPixels*5/64;
		
		// Assigning the params back makes each view apply the new size.
		easyButton.setLayoutParams(easyButtonLayoutParam);
		mediumButton.setLayoutParams(mediumButtonLayoutParam);
		hardButton.setLayoutParams(hardButtonLayoutParam);
		evilButton.setLayoutParams(evilButtonLayoutParam);
		customizeButton.setLayoutParams(customizeButtonLayoutParam);
		
		
    }

}
