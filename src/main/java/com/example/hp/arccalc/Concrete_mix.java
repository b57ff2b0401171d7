/*
 * Concrete mix calculator screen: it turns a concrete amount into cement, sand, metal and water
 * figures by fixed multipliers. When it is opened with the "doubleValue_con" extra, that amount is
 * put into the input field in onCreate before anything is shown. Otherwise the user types it in,
 * and pressing the count button fills the four labels. Reset clears them, navigation buttons leave
 * the screen, and touches outside text boxes hide the keyboard.
 */
package com.example.hp.arccalc;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import java.text.DecimalFormat;

public class Concrete_mix extends AppCompatActivity {

    Button btn_Con;
    /**
     * Unlike the floor screen, these formats use the device's default locale symbols, and no
     * result here is read back.
     */
    private static DecimalFormat deci_place = new DecimalFormat("0.##");
    private static DecimalFormat deci_stop = new DecimalFormat("0");

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_concrete_mix);

        // Needs to run after setContentView, because it looks up the input field in the layout.
        setvalues();
        setupUI(findViewById(R.id.parent));
        this.getWindow().setBackgroundDrawableResource(R.drawable.conmix);
    }

    public void clickCountMix(View v){

        final MediaPlayer btnSound = MediaPlayer.create(this, R.raw.clickon);
        btnSound.start();
        btnSound.setOnCompletionListener(MediaPlayer::release);

        EditText con_amt = (EditText)findViewById(R.id.txtcon_amount);
        TextView lbl_cement=(TextView)findViewById(R.id.lblcement);
        TextView lbl_sand=(TextView)findViewById(R.id.lblsand);
        TextView lbl_metal=(TextView)findViewById(R.id.lblmetal);
        TextView lbl_water=(TextView)findViewById(R.id.lblwater);

        // Input that is empty or made only of dots counts as missing, and all four labels are left
        // unchanged.
        if(con_amt.getText().toString().replace(".", "").length() == 0 ) {
            con_amt.setError("කොන්ක්‍රීට් ප්‍රමාණය  ඇතුලත් කර නොමැත ");
            Toast.makeText(getApplicationContext(), "අවශ්‍ය දත්ත සම්පූර්ණ කර නැත", Toast.LENGTH_SHORT).show();
        }

        else {
            //Cement

            double c_amount = Double.parseDouble(con_amt.getText().toString());

            // Each result is the amount times a fixed factor. For an amount of 2 that gives cement
            // 36, sand 1, metal 1.76 and water 240.
            double cement = c_amount * 18;
            lbl_cement.setText(deci_place.format(cement));

            //Sand

            double sand = c_amount * 0.5;
            lbl_sand.setText(deci_place.format(sand));

            //Metal

            double metal = c_amount * 0.88;
            lbl_metal.setText(deci_place.format(metal));

            //Water

            double water = c_amount * 120;
            lbl_water.setText(deci_place.format(water));

        }

    }

    public void setvalues(){    //fill the concrete amount passed in the intent

        EditText con_amount = (EditText)findViewById(R.id.txtcon_amount);

        Intent receiveIntent = getIntent();

        if(receiveIntent != null) {

            Bundle extras = receiveIntent.getExtras();
            if (extras != null) {
                // If there are extras but not this key, getDouble returns 0.0, and the field shows
                // "0.0".
                double waste_con =  extras.getDouble("doubleValue_con");
                con_amount.setText(Double.toString(waste_con));
            }
        }
    }

    public void clickReset(View v){

        final MediaPlayer btnSound = MediaPlayer.create(this, R.raw.clickon);
        btnSound.start();
        btnSound.setOnCompletionListener(MediaPlayer::release);

        EditText con_amt = (EditText)findViewById(R.id.txtcon_amount);
        TextView lbl_cement=(TextView)findViewById(R.id.lblcement);
        TextView lbl_sand=(TextView)findViewById(R.id.lblsand);
        TextView lbl_metal=(TextView)findViewById(R.id.lblmetal);
        TextView lbl_water=(TextView)findViewById(R.id.lblwater);

        con_amt.setText(null);
        lbl_cement.setText(null);
        lbl_sand.setText(null);
        lbl_metal.setText(null);
        lbl_water.setText(null);

    }

    /**
     * Replaces the button listener and fires it once, which opens the screen registered for the
     * mainPage action.
     */
    public void clickmain(View v){

        final MediaPlayer btnSound = MediaPlayer.create(this, R.raw.clickon);

        btn_Con = (Button)findViewById(R.id.btnmainmenu);
        btn_Con.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                btnSound.start();
                Intent intent = new Intent("com.example.hp.arccalc.mainPage");
                startActivity(intent);
            }
        });
        btn_Con.callOnClick();
    }

    public void clickback(View v){

        final MediaPlayer btnSound = MediaPlayer.create(this, R.raw.clickon);

        btn_Con = (Button)findViewById(R.id.btn_back);
        btn_Con.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                btnSound.start();
                // Ends this screen and goes back to whichever screen started it.
                finish();
            }
        });
        btn_Con.callOnClick();
    }

    //====== Hide Softkeyboard(auto hide when touching other area)=======//

    public static void hideSoftKeyboard(Activity activity) {
        // Same as the floor screen: with no focused view there is no window token, and nothing is
        // hidden.
        InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
        View focus = activity.getCurrentFocus();
        if (focus != null) {
            inputMethodManager.hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
    }
    public void setupUI(View view) {

        // Set up touch listener for non-text box views to hide keyboard.
        if (!(view instanceof EditText)) {
            view.setOnTouchListener(new View.OnTouchListener() {

                public boolean onTouch(View v, MotionEvent event) {
                    hideSoftKeyboard(Concrete_mix.this);
                    // The touch is not consumed, so the touched view still handles it as usual.
                    return false;
                }
            });
        }
        //If a layout container, iterate over children and seed recursion.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View innerView = ((ViewGroup) view).getChildAt(i);
                setupUI(innerView);
            }
        }
    }

}
