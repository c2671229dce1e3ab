/*
 * Screen where the player types a game id. It inflates the customize layout and wires the OK image
 * to CustomizeOkListener. It exposes context, gameIdBox and okButton as package fields, which the
 * listener reads on each click.
 */
package com.prineTo.sudoku;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

public class CustomizeNewGameActivity extends Activity {
	
	Context context;
	EditText gameIdBox;
	ImageView okButton;
	private final View.OnClickListener okClickListener=new CustomizeOkListener(this);

    protected void onCreate(Bundle bundle)
    {
        super.onCreate(bundle);
        // FEATURE_NO_TITLE must be requested before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_customize_lv);

        DisplayMetrics disp = getResources().getDisplayMetrics();

        // Set before any click can reach CustomizeOkListener, which builds its Toast and Intent
        // from this field.
        context=this;
        okButton =(ImageView) findViewById(R.id.btnOK);
    	okButton.setOnClickListener(okClickListener);
    	
    	RelativeLayout.LayoutParams okButtonLayoutParam = (RelativeLayout.LayoutParams) okButton.getLayoutParams();
		// The OK height is 3/64 of the screen height in integer math; on a 1920-pixel-tall screen
		// that gives 1920*3/64 = 90 pixels.
		okButtonLayoutParam.height = disp.heightPixels*3/64;
		okButton.setLayoutParams(okButtonLayoutParam);
		
        gameIdBox=(EditText) findViewById(R.id.textbox);
    }

}
