/*
 * Tile-work estimator screen: from length and width it derives a square figure, scales it into
 * material quantities, and from that same figure plus worker counts and pay rates it derives
 * labour time and payment. The square label is the state shared between steps: clickCountT_Date
 * and clickT_Amount parse it back from the screen, so clickCountT_Square must have run first, and
 * clickReset empties it again. Each button handler plays a click sound, looks views up by id,
 * validates, then writes formatted results. setupUI walks the view tree once at creation so
 * touching outside a text field hides the keyboard.
 */
package com.example.hp.arccalc;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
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
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

public class Tile extends AppCompatActivity {

    /**
     * Locale.US fixes the decimal separator to a point and the pattern has no grouping, so numbers
     * written with this format parse back with Double.parseDouble; at most two decimals are kept,
     * e.g. 5.5 stays 5.5 and 66666.666… becomes 66666.67.
     */
    private static DecimalFormat deci_place = new DecimalFormat("0.##", DecimalFormatSymbols.getInstance(Locale.US));
    /**
     * Rounds to a whole number with DecimalFormat's default half-even rounding, e.g. 2.67 shows as
     * 3.
     */
    private static DecimalFormat deci_stop = new DecimalFormat("0", DecimalFormatSymbols.getInstance(Locale.US));
    /**
     * Assigned by clickClose each time it runs; foun and main below are likewise looked up inside
     * their own click handlers.
     */
    private ImageButton btn_Close;
    public Button foun;
    public Button main;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tile);
        getWindow().setBackgroundDrawableResource(R.drawable.new_tilebg);
        // Installs the keyboard-hiding touch listeners on the whole layout, starting from its root
        // view.
        setupUI(findViewById(R.id.parent));
    }
    //square and materials calculator
    public void clickCountT_Square(View v) {

        // A fresh player per tap; the completion listener releases it once the sound finishes.
        final MediaPlayer btnSound = MediaPlayer.create(this,R.raw.clickon);
        btnSound.start();
        btnSound.setOnCompletionListener(MediaPlayer::release);


        EditText length = (EditText)findViewById(R.id.txtlength_tile);
        EditText width = (EditText)findViewById(R.id.txtwidth_tile);

        TextView square = (TextView)findViewById(R.id.lblsquare_tile);
        TextView tile = (TextView)findViewById(R.id.lbltile);
        TextView cement = (TextView)findViewById(R.id.lblcement_tile);
        TextView Wcement = (TextView)findViewById(R.id.lblwhitcement_tile);
        TextView sand = (TextView)findViewById(R.id.lblsand_tile);


        // A field holding no digit, such as a lone point, counts as empty here.
        if (length.getText().toString().replace(".", "").length() == 0) {
            length.setError("දිග ඇතුලත් කර නොමැත");

            Toast.makeText(getApplicationContext(), "අවශ්‍ය දත්ත සම්පූර්ණ කර නැත", Toast.LENGTH_SHORT).show();

        } else if (width.getText().toString().replace(".", "").length() == 0) {
            width.setError("පළල ඇතුලත් කර නොමැත");

            Toast.makeText(getApplicationContext(), "අවශ්‍ය දත්ත සම්පූර්ණ කර නැත", Toast.LENGTH_SHORT).show();

        } else {

            // Parsing happens only after both fields passed the digit checks above.
            double leng = Double.parseDouble(length.getText().toString());
            // Area formula is width / 12 * length / 100; e.g. width 120 and length 500 give 10 *
            // 500 / 100 = 50.
            double squar = (Double.parseDouble(width.getText().toString())) / 12 * leng / 100;

            // The label is written rounded to two decimals, and that rounded text is what the days
            // and amount handlers later parse.
            square.setText(deci_place.format(squar));

            // Quantities are fixed multiples of the square figure; for 50 that is 20000 tiles, 125
            // cement, 5.5 sand and 50 white cement.
            double tiles = squar * 400;
            double cementt = squar * 2.5;
            double sandd = squar * 0.11;
            double w_cement = squar * 1;

            tile.setText(deci_place.format(tiles));
            cement.setText(deci_place.format(cementt));
            sand.setText(deci_place.format(sandd));
            Wcement.setText(deci_place.format(w_cement));



        }
    }
    //to get number of working days
    public void clickCountT_Date(View v) {

        final MediaPlayer btnSound = MediaPlayer.create(this,R.raw.clickon);
        btnSound.start();
        btnSound.setOnCompletionListener(MediaPlayer::release);


        // Read as input here, not output: its text comes from clickCountT_Square.
        TextView square = (TextView)findViewById(R.id.lblsquare_tile);

        EditText mason = (EditText)findViewById(R.id.txtMason_tile);
        EditText uk = (EditText)findViewById(R.id.txtUKLabour_tile);
        TextView mason_day = (TextView)findViewById(R.id.lblMasonDays_tile);
        TextView mason_hour = (TextView)findViewById(R.id.lblMasonHours_tile);
        TextView ukdays = (TextView)findViewById(R.id.lblUKDays_tile);
        TextView ukhour = (TextView)findViewById(R.id.lblUKHours_tile);


        // Checks run in order and stop at the first failure, so only one field gets an error mark
        // per tap.
        if (mason.getText().toString().replace(".", "").length() == 0) {
            mason.setError("පෙදරේරුවන් ගණන ඇතුලත් කර නොමැත ");

            Toast.makeText(getApplicationContext(), "අවශ්‍ය දත්ත සම්පූර්ණ කර නැත", Toast.LENGTH_SHORT).show();

        }else if (uk.getText().toString().replace(".", "").length() == 0) {
            uk.setError("නුපුහුණු සේවකයන් ගණන ඇතුලත් කර නොමැත ");

            Toast.makeText(getApplicationContext(), "අවශ්‍ය දත්ත සම්පූර්ණ කර නැත", Toast.LENGTH_SHORT).show();

        } else if (square.getText().toString().length() == 0) {
            Toast.makeText(getApplicationContext(), "අවශ්‍ය දත්ත සම්පූර්ණ කර නැත", Toast.LENGTH_SHORT).show();
        } else {


            // Needs the area label filled by clickCountT_Square first; an empty one is caught
            // above.
            double squar = Double.parseDouble(square.getText().toString());
            // Worker counts are parsed only after they passed the digit checks.
            double masonn = Double.parseDouble(mason.getText().toString());
            double ukk = Double.parseDouble(uk.getText().toString());


            // The total is four per square unit, shared evenly among the masons; e.g. square 50
            // and 3 masons give 200 / 3 ≈ 66.67.
            double mason_dy = squar * 4;
            double msndays_spend = mason_dy / masonn;

            // whole 8-hour days, remainder shown as hours
            double dy = Math.floor(msndays_spend / 8);
            // Continuing the example, 66.67 / 8 floors to 8 days and 66.67 % 8 leaves 2.67, which
            // deci_stop displays as 3.
            double hr = msndays_spend % (8);

            mason_day.setText(deci_stop.format(dy));
            mason_hour.setText(deci_stop.format(hr));


            //unskill
            double uk_days = squar * 4;
            // Unskilled labour uses the same four-per-square rate, divided by the unskilled count.
            double ukdays_spend = uk_days / ukk;

            // Same whole-day and remainder split as for the masons.
            double udy = Math.floor(ukdays_spend / 8);
            double uhr = ukdays_spend % (8);

            ukdays.setText(deci_stop.format(udy));
            ukhour.setText(deci_stop.format(uhr));

        }
    }
    //to get labour amount
    public void clickT_Amount(View v)
    {

        final MediaPlayer btnSound = MediaPlayer.create(this,R.raw.clickon);
        btnSound.start();
        btnSound.setOnCompletionListener(MediaPlayer::release);

        TextView square = (TextView) findViewById(R.id.lblsquare_tile);

        EditText mason = (EditText) findViewById(R.id.txtMason_tile);
        EditText uk = (EditText) findViewById(R.id.txtUKLabour_tile);
        EditText m_pay = (EditText) findViewById(R.id.txtMasonPay_tile);
        EditText u_pay = (EditText) findViewById(R.id.txtUKPay_tile);
        TextView u_amt = (TextView) findViewById(R.id.lblUKAmount_tile);
        TextView m_amt = (TextView) findViewById(R.id.lblMasonAmount_tile);

        // Unlike clickCountT_Date, pay rates are checked before the worker counts, so a missing
        // rate is flagged first.
        if (m_pay.getText().toString().replace(".", "").length() == 0) {
            m_pay.setError("ගෙවන මුදල ඇතුළත් කර නොමැත ");

            Toast.makeText(getApplicationContext(), "අවශ්‍ය දත්ත සම්පූර්ණ කර නැත", Toast.LENGTH_SHORT).show();

        }else if (u_pay.getText().toString().replace(".", "").length() == 0) {
            u_pay.setError("ගෙවන මුදල ඇතුළත් කර නොමැත ");

            Toast.makeText(getApplicationContext(), "අවශ්‍ය දත්ත සම්පූර්ණ කර නැත", Toast.LENGTH_SHORT).show();

        } else if (mason.getText().toString().replace(".", "").length() == 0) {
            mason.setError("පෙදරේරුවන් ගණන ඇතුලත් කර නොමැත ");
            Toast.makeText(getApplicationContext(), "අවශ්‍ය දත්ත සම්පූර්ණ කර නැත", Toast.LENGTH_SHORT).show();
        } else if (uk.getText().toString().replace(".", "").length() == 0) {
            uk.setError("නුපුහුණු සේවකයන් ගණන ඇතුලත් කර නොමැත ");
            Toast.makeText(getApplicationContext(), "අවශ්‍ය දත්ත සම්පූර්ණ කර නැත", Toast.LENGTH_SHORT).show();
        } else if (square.getText().toString().length() == 0) {
            Toast.makeText(getApplicationContext(), "අවශ්‍ය දත්ත සම්පූර්ණ කර නැත", Toast.LENGTH_SHORT).show();
        } else {


            double m_payy = Double.parseDouble(m_pay.getText().toString());
            double u_payy = Double.parseDouble(u_pay.getText().toString());


            //mason
            double masn = Double.parseDouble(mason.getText().toString());
            double un_skill = Double.parseDouble(uk.getText().toString());
            // Parsed from the area label, so clickCountT_Square must have filled it; the empty
            // check above stops the tap otherwise.
            double squ = Double.parseDouble(square.getText().toString());

            double mason_dy = squ * 4;
            double msndays_spend = mason_dy / masn;
            // Payment uses the unsplit per-worker total, not the whole days and hours shown
            // elsewhere: with 200 / 3 ≈ 66.67 and a rate of 1000 the mason amount is 66666.67.
            double m_payment = msndays_spend * m_payy;

            //unskill
            double uk_days = squ * 4;
            double ukdays_spend = uk_days / un_skill;
            // Computed the same way from the unskilled count and rate.
            double u_payment = ukdays_spend * u_payy;

            m_amt.setText(deci_place.format(m_payment));
            u_amt.setText(deci_place.format(u_payment));


        }
    }
    //to show popup
    public void clickClose(View v) {

        // The player is created on each tap but started only inside the listener below.
        final MediaPlayer btnSound = MediaPlayer.create(this,R.raw.clickon);
        btn_Close = (ImageButton) findViewById(R.id.close_tile);
        // This handler attaches the exit dialog as a listener on the close button, then runs that
        // listener for this tap.
        btn_Close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                btnSound.start();
                AlertDialog.Builder builder = new AlertDialog.Builder(Tile.this);
                // The dialog cannot be dismissed by back or an outside tap; one of its two buttons
                // must be chosen.
                builder.setCancelable(false);
                builder.setMessage("ඉවත්වීමට අවශ්‍යද ?");
                builder.setPositiveButton("ඔව්", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Yes exits the app: the task goes to the background, then the
                                // process is killed and a VM exit is requested.
                                moveTaskToBack(true);
                                android.os.Process.killProcess(android.os.Process.myPid());
                                System.exit(1);
                            }
                        });

                builder.setNegativeButton("නැත", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // No closes only the dialog; the screen and its values stay as
                                // they were.
                                dialog.cancel();
                            }
                        });
                AlertDialog alert = builder.create();
                alert.show();

            }
        });
        btn_Close.callOnClick();
    }
    //to hide keyboard
    public static void hideSoftKeyboard(Activity activity) {
        InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
        // getCurrentFocus returns null when no view has focus, and then there is no window token to
        // hide the keyboard from.
        if (activity.getCurrentFocus() != null) {
            inputMethodManager.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), 0);
        }
    }

    public void setupUI(View view) {
        // Text fields get no listener, so touching one still brings up its keyboard; every other
        // view, containers included, hides it.
        if (!(view instanceof EditText)) {
            view.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    hideSoftKeyboard(Tile.this);
                    // Returning false leaves the touch unconsumed, so the view's own click
                    // handling still runs.
                    return false;
                }
            });
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View innerView = ((ViewGroup) view).getChildAt(i);

                // Recursion covers every descendant, so views nested at any depth get the listener
                // too.
                setupUI(innerView);
            }
        }
    }

    //reset calculator
    public void clickReset(View v){

        final MediaPlayer btnSound = MediaPlayer.create(this,R.raw.clickon);
        btnSound.start();
        btnSound.setOnCompletionListener(MediaPlayer::release);

        EditText length = (EditText)findViewById(R.id.txtlength_tile);
        EditText width = (EditText)findViewById(R.id.txtwidth_tile);

        TextView square = (TextView)findViewById(R.id.lblsquare_tile);
        TextView tile = (TextView)findViewById(R.id.lbltile);
        TextView cement = (TextView)findViewById(R.id.lblcement_tile);
        TextView Wcement = (TextView)findViewById(R.id.lblwhitcement_tile);
        TextView sand = (TextView)findViewById(R.id.lblsand_tile);

        EditText mason = (EditText)findViewById(R.id.txtMason_tile);
        EditText uk = (EditText)findViewById(R.id.txtUKLabour_tile);
        TextView mason_day = (TextView)findViewById(R.id.lblMasonDays_tile);
        TextView mason_hour = (TextView)findViewById(R.id.lblMasonHours_tile);
        TextView ukdays = (TextView)findViewById(R.id.lblUKDays_tile);
        TextView ukhour = (TextView)findViewById(R.id.lblUKHours_tile);

        EditText m_pay = (EditText)findViewById(R.id.txtMasonPay_tile);
        EditText u_pay = (EditText)findViewById(R.id.txtUKPay_tile);
        TextView u_amt = (TextView)findViewById(R.id.lblUKAmount_tile);
        TextView m_amt = (TextView)findViewById(R.id.lblMasonAmount_tile);

        // Null shows an empty field; clearing the square label also makes the days and amount
        // handlers refuse to run until clickCountT_Square is used again.
        length.setText(null);
        width.setText(null);
        square.setText(null);
        tile.setText(null);
        cement.setText(null);
        Wcement.setText(null);
        sand.setText(null);
        mason.setText(null);
        uk.setText(null);
        mason_day.setText(null);
        mason_hour.setText(null);
        ukdays.setText(null);
        ukhour.setText(null);
        m_pay.setText(null);
        u_pay.setText(null);
        u_amt.setText(null);
        m_amt.setText(null);


    }

    //to go main menu
    public void clickmain(View v){

        final MediaPlayer btnSound = MediaPlayer.create(this,R.raw.clickon);
        main = (Button)findViewById(R.id.btnmainmenu);
        // Same pattern as clickClose: the listener is attached and then fired at once with
        // callOnClick, so one tap does the navigation.
        main.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                btnSound.start();
                // Implicit intent by action string; it starts whichever activity declares that
                // action.
                Intent intent = new Intent("com.example.hp.arccalc.Menu");
                startActivity(intent);
            }
        });
        main.callOnClick();
    }

    //to go back
    public void clickstartbtn(View v){

        final MediaPlayer btnSound = MediaPlayer.create(this,R.raw.clickon);
            foun = (Button)findViewById(R.id.btnbackesti);
            foun.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    btnSound.start();
                    // Explicit intent to mainPage; this activity is not finished, so it remains on
                    // the back stack.
                    Intent intent = new Intent(Tile.this.getApplicationContext(),mainPage.class);
                    startActivity(intent);
                }
            });
            foun.callOnClick();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();

        // After the default back handling, Menu is opened and this activity is finished so it is
        // not returned to.
        startActivity(new Intent(Tile.this,Menu.class));
        finish();

    }

}
