/*
 * Wall calculator screen. One handler turns a length and a width into an area and three material
 * quantities derived from that area. Two more handlers read the area back from its label, together
 * with worker counts and pay inputs, to produce days and hours for two worker groups and a payment
 * for each group. That area label is the state these handlers share, so the area must be counted
 * before days or amounts. The other handlers clear every field, show an exit dialog or open other
 * screens, and every view outside a text field hides the soft keyboard when touched.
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

/**
 * Activity whose public handlers take a View argument and are called as click handlers; each one
 * looks up its views by id on every call instead of caching them.
 */
public class Wall extends AppCompatActivity {
    /**
     * Formats to at most two decimals and drops trailing zeros, so 2.0 shows as "2" and 1.50 as
     * "1.5". US symbols keep the decimal point a '.', which Double.parseDouble needs when the area
     * label is read back later.
     */
    private static DecimalFormat deci_place = new DecimalFormat("0.##", DecimalFormatSymbols.getInstance(Locale.US));
    /**
     * Whole-number format with US symbols, used for the day and hour labels.
     */
    private static DecimalFormat deci_stop = new DecimalFormat("0", DecimalFormatSymbols.getInstance(Locale.US));
    /**
     * Assigned inside clickClose each time it runs, not in onCreate.
     */
    private ImageButton btn_Close;
    /**
     * Assigned by clickfoundation, which also gives it a click listener.
     */
    public Button foun;
    /**
     * Shared by clickmain and clickmainStart, so it holds whichever button the last of those two
     * handlers looked up.
     */
    public Button main;

    /**
     * Loads the layout and window background, then walks the whole view tree from the parent view
     * so touches outside text fields hide the keyboard.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wall);
        getWindow().setBackgroundDrawableResource(R.drawable.new_wallbg);

        // Set up touch listener for non-text box views to hide keyboard.
        setupUI(findViewById(R.id.parent));


    }


    //function for count area sq feet of Wall
    public void clickCountW_Square(View v) {
        // A new player is made on every tap and released by the completion listener once the sound
        // ends, so repeated taps never share one player.
        final MediaPlayer btnSound = MediaPlayer.create(Wall.this, R.raw.clickon);
        btnSound.start();
        btnSound.setOnCompletionListener(MediaPlayer::release);
        final EditText length = (EditText) findViewById(R.id.txtlength_wall);
        final EditText width = (EditText) findViewById(R.id.txtwidth_wall);
        TextView square = (TextView) findViewById(R.id.lblsquare_wall);
        TextView rubble = (TextView) findViewById(R.id.lblrobble_wall);
        TextView cement = (TextView) findViewById(R.id.lblcement_wall);
        TextView sand = (TextView) findViewById(R.id.lblsand_wall);

        // Only the first empty field is flagged per tap, length before width. A field holding no
        // digit, such as a lone point, counts as empty.
        if (length.getText().toString().replace(".", "").length() == 0) {
            // Sets an error marker on the length field and shows a toast; nothing is computed on
            // this tap.
            length.setError("\u0daf\u0dd2\u0d9c \u0d87\u0dad\u0dd4\u0dbd\u0dad\u0dca \u0d9a\u0dbb \u0db1\u0ddc\u0db8\u0dd0\u0dad");
            Toast.makeText(getApplicationContext(), "\u0d85\u0dc0\u0dc1\u0dca\u200d\u0dba \u0daf\u0dad\u0dca\u0dad \u0dc3\u0db8\u0dca\u0db4\u0dd6\u0dbb\u0dca\u0dab \u0d9a\u0dbb \u0db1\u0dd0\u0dad", Toast.LENGTH_SHORT).show();
        } else if (width.getText().toString().replace(".", "").length() == 0) {
            width.setError("\u0db4\u0dc5\u0dbd \u0d87\u0dad\u0dd4\u0dbd\u0dad\u0dca \u0d9a\u0dbb \u0db1\u0ddc\u0db8\u0dd0\u0dad");
            Toast.makeText(getApplicationContext(), "\u0d85\u0dc0\u0dc1\u0dca\u200d\u0dba \u0daf\u0dad\u0dca\u0dad \u0dc3\u0db8\u0dca\u0db4\u0dd6\u0dbb\u0dca\u0dab \u0d9a\u0dbb \u0db1\u0dd0\u0dad", Toast.LENGTH_SHORT).show();
        } else {

            // Both fields passed the digit check above, but the text still goes straight to
            // parseDouble with no further checks.
            double leng = Double.parseDouble(length.getText().toString());
            // The area is width divided by 12, times length, divided by 100; for width 24 and
            // length 50: 24 / 12 = 2, 2 * 50 = 100, 100 / 100 = 1.
            double squar = (Double.parseDouble(width.getText().toString()) / 12 * leng) / 100;
            // The label keeps only two decimals, and the days and amount handlers parse this text,
            // so they work from the rounded area; an area of 0.3333 is stored as "0.33".
            square.setText(deci_place.format(squar));
            // Each material is the unrounded area times a fixed factor; for area 1 the three
            // labels show 1.3, 5 and 0.3.
            double ruble = squar * 1.3;
            double cementt = squar * 5;
            double sandd = squar * .3;
            rubble.setText(deci_place.format(ruble));
            cement.setText(deci_place.format(cementt));
            sand.setText(deci_place.format(sandd));
        }
    }

    //function for count no of days need for wall
    public void clickCountW_Date(View v) {
        // Works out how long each of the two worker groups needs, using the area already shown on
        // screen and the worker count entered for each group.
        final MediaPlayer btnSound = MediaPlayer.create(Wall.this, R.raw.clickon);
        btnSound.start();
        btnSound.setOnCompletionListener(MediaPlayer::release);
        TextView square = (TextView) findViewById(R.id.lblsquare_wall);
        final EditText mason = (EditText) findViewById(R.id.txtMason_wall);
        final EditText uk = (EditText) findViewById(R.id.txtUKLabour_wall);
        TextView mason_day = (TextView) findViewById(R.id.lblMasonDays_wall);
        TextView mason_hour = (TextView) findViewById(R.id.lblMasonHours_wall);
        TextView ukdays = (TextView) findViewById(R.id.lblUKDays_wall);
        TextView ukhour = (TextView) findViewById(R.id.lblUKHours_wall);

        // Checks the mason count first, then the uk count, then the area label; the area label
        // only gets a toast, not an error marker.
        if (mason.getText().toString().replace(".", "").length() == 0) {
            mason.setError("\u0db4\u0dd9\u0daf\u0dbb\u0dda\u0dbb\u0dd4\u0dc0\u0db1\u0dca \u0d9c\u0dab\u0db1 \u0d87\u0dad\u0dd4\u0dbd\u0dad\u0dca \u0d9a\u0dbb \u0db1\u0ddc\u0db8\u0dd0\u0dad ");
            Toast.makeText(getApplicationContext(), "\u0d85\u0dc0\u0dc1\u0dca\u200d\u0dba \u0daf\u0dad\u0dca\u0dad \u0dc3\u0db8\u0dca\u0db4\u0dd6\u0dbb\u0dca\u0dab \u0d9a\u0dbb \u0db1\u0dd0\u0dad", Toast.LENGTH_SHORT).show();
        } else if (uk.getText().toString().replace(".", "").length() == 0) {
            uk.setError("\u0db1\u0dd4\u0db4\u0dd4\u0dc4\u0dd4\u0dab\u0dd4 \u0dc3\u0dda\u0dc0\u0d9a\u0dba\u0db1\u0dca \u0d9c\u0dab\u0db1 \u0d87\u0dad\u0dd4\u0dbd\u0dad\u0dca \u0d9a\u0dbb \u0db1\u0ddc\u0db8\u0dd0\u0dad ");
            Toast.makeText(getApplicationContext(), "\u0d85\u0dc0\u0dc1\u0dca\u200d\u0dba \u0daf\u0dad\u0dca\u0dad \u0dc3\u0db8\u0dca\u0db4\u0dd6\u0dbb\u0dca\u0dab \u0d9a\u0dbb \u0db1\u0dd0\u0dad", Toast.LENGTH_SHORT).show();
        } else if (square.getText().toString().length() == 0) {
            Toast.makeText(getApplicationContext(), "\u0d85\u0dc0\u0dc1\u0dca\u200d\u0dba \u0daf\u0dad\u0dca\u0dad \u0dc3\u0db8\u0dca\u0db4\u0dd6\u0dbb\u0dca\u0dab \u0d9a\u0dbb \u0db1\u0dd0\u0dad", Toast.LENGTH_SHORT).show();
        } else {
            // This parses the area label rather than an input, so the area must have been computed
            // first. An empty label, as after reset, is caught above.
            double squar = Double.parseDouble(square.getText().toString());
            // The counts are parsed as doubles, so fractional worker counts are accepted as they
            // are.
            double masonn = Double.parseDouble(mason.getText().toString());
            double ukk = Double.parseDouble(uk.getText().toString());

            //mason days
            double mason_dy = squar * 1;
            // The mason total is the area times 1, split evenly over the mason count; for area 20
            // and 2 masons that gives 10, which the lines below show as 1 day and 2 hours.
            double msndays_spend = mason_dy / masonn;
            double dy = Math.floor(msndays_spend / 8);
            // Day and hour split for a worked area of 20 with 1 mason: 20 / 8 = 2.5, so 2 whole
            // days, and 20 % 8 = 4 remaining hours.
            double hr = msndays_spend % 8;
            // deci_stop rounds instead of truncating. With the default half-even mode, 2.5 hours
            // show as "2" and 3.75 as "4".
            mason_day.setText(deci_stop.format(dy));
            mason_hour.setText(deci_stop.format(hr));

            //unskill days
            double uk_days = squar * 6;
            // The second group's total is the area times 6, split over the uk count; for area 20
            // and a count of 3 that gives 40, shown as 5 days and 0 hours.
            double ukdays_spend = uk_days / ukk;
            double udy = Math.floor(ukdays_spend / 8);
            double uhr = ukdays_spend % 8;
            ukdays.setText(deci_stop.format(udy));
            ukhour.setText(deci_stop.format(uhr));
        }
    }

    //functions for count amount for wall
    public void clickW_Amount(View v) {
        // Computes a payment for each group from the same area and worker counts as the days
        // handler, recomputing the figures itself instead of reading the day and hour labels.
        final MediaPlayer btnSound = MediaPlayer.create(Wall.this, R.raw.clickon);
        btnSound.start();
        btnSound.setOnCompletionListener(MediaPlayer::release);
        TextView square = (TextView) findViewById(R.id.lblsquare_wall);
        EditText mason = (EditText) findViewById(R.id.txtMason_wall);
        EditText uk = (EditText) findViewById(R.id.txtUKLabour_wall);
        final EditText m_pay = (EditText) findViewById(R.id.txtMasonPay_wall);
        final EditText u_pay = (EditText) findViewById(R.id.txtUKPay_wall);
        TextView u_amt = (TextView) findViewById(R.id.lblUKAmount_wall);
        TextView m_amt = (TextView) findViewById(R.id.lblMasonAmount_wall);

        // Validation order is mason pay, uk pay, mason count, uk count, then the area label, and
        // only the first failure is reported on each tap.
        if (m_pay.getText().toString().replace(".", "").length() == 0) {
            m_pay.setError("\u0d9c\u0dd9\u0dc0\u0db1 \u0db8\u0dd4\u0daf\u0dbd \u0d87\u0dad\u0dd4\u0dc5\u0dad\u0dca \u0d9a\u0dbb \u0db1\u0ddc\u0db8\u0dd0\u0dad ");
            Toast.makeText(getApplicationContext(), "\u0d85\u0dc0\u0dc1\u0dca\u200d\u0dba \u0daf\u0dad\u0dca\u0dad \u0dc3\u0db8\u0dca\u0db4\u0dd6\u0dbb\u0dca\u0dab \u0d9a\u0dbb \u0db1\u0dd0\u0dad", Toast.LENGTH_SHORT).show();
        } else if (u_pay.getText().toString().replace(".", "").length() == 0) {
            u_pay.setError("\u0d9c\u0dd9\u0dc0\u0db1 \u0db8\u0dd4\u0daf\u0dbd \u0d87\u0dad\u0dd4\u0dc5\u0dad\u0dca \u0d9a\u0dbb \u0db1\u0ddc\u0db8\u0dd0\u0dad ");
            Toast.makeText(getApplicationContext(), "\u0d85\u0dc0\u0dc1\u0dca\u200d\u0dba \u0daf\u0dad\u0dca\u0dad \u0dc3\u0db8\u0dca\u0db4\u0dd6\u0dbb\u0dca\u0dab \u0d9a\u0dbb \u0db1\u0dd0\u0dad", Toast.LENGTH_SHORT).show();
        } else if (mason.getText().toString().replace(".", "").length() == 0) {
            mason.setError("\u0db4\u0dd9\u0daf\u0dbb\u0dda\u0dbb\u0dd4\u0dc0\u0db1\u0dca \u0d9c\u0dab\u0db1 \u0d87\u0dad\u0dd4\u0dbd\u0dad\u0dca \u0d9a\u0dbb \u0db1\u0ddc\u0db8\u0dd0\u0dad ");
            Toast.makeText(getApplicationContext(), "\u0d85\u0dc0\u0dc1\u0dca\u200d\u0dba \u0daf\u0dad\u0dca\u0dad \u0dc3\u0db8\u0dca\u0db4\u0dd6\u0dbb\u0dca\u0dab \u0d9a\u0dbb \u0db1\u0dd0\u0dad", Toast.LENGTH_SHORT).show();
        } else if (uk.getText().toString().replace(".", "").length() == 0) {
            uk.setError("\u0db1\u0dd4\u0db4\u0dd4\u0dc4\u0dd4\u0dab\u0dd4 \u0dc3\u0dda\u0dc0\u0d9a\u0dba\u0db1\u0dca \u0d9c\u0dab\u0db1 \u0d87\u0dad\u0dd4\u0dbd\u0dad\u0dca \u0d9a\u0dbb \u0db1\u0ddc\u0db8\u0dd0\u0dad ");
            Toast.makeText(getApplicationContext(), "\u0d85\u0dc0\u0dc1\u0dca\u200d\u0dba \u0daf\u0dad\u0dca\u0dad \u0dc3\u0db8\u0dca\u0db4\u0dd6\u0dbb\u0dca\u0dab \u0d9a\u0dbb \u0db1\u0dd0\u0dad", Toast.LENGTH_SHORT).show();
        } else if (square.getText().toString().length() == 0) {
            Toast.makeText(getApplicationContext(), "\u0d85\u0dc0\u0dc1\u0dca\u200d\u0dba \u0daf\u0dad\u0dca\u0dad \u0dc3\u0db8\u0dca\u0db4\u0dd6\u0dbb\u0dca\u0dab \u0d9a\u0dbb \u0db1\u0dd0\u0dad", Toast.LENGTH_SHORT).show();
        } else {
            // Both pay values come straight from their fields after the digit check.
            double m_payy = Double.parseDouble(m_pay.getText().toString());
            double u_payy = Double.parseDouble(u_pay.getText().toString());
            // The worker counts and the area are checked above with the pay fields.
            double masn = Double.parseDouble(mason.getText().toString());
            double un_skill = Double.parseDouble(uk.getText().toString());
            double squ = Double.parseDouble(square.getText().toString());

            //mason days
            double mason_dy = squ * 1;
            double msndays_spend = mason_dy / masn;
            // The payment is the per-mason total, before it is split into days of 8, times the
            // entered pay; for area 20, 2 masons and pay 100: 20 / 2 = 10, and 10 * 100 = 1000.
            double m_payment = msndays_spend * m_payy;

            //unskill days
            double uk_days = squ * 6;
            double ukdays_spend = uk_days / un_skill;
            // Same scheme with factor 6; for area 20, a uk count of 3 and pay 50: 120 / 3 = 40,
            // and 40 * 50 = 2000.
            double u_payment = ukdays_spend * u_payy;
            // Amounts use the two-decimal format, unlike the whole-number day and hour labels.
            m_amt.setText(deci_place.format(m_payment));
            u_amt.setText(deci_place.format(u_payment));
        }
    }

    //function for close button
    public void clickClose(View v) {
        // This player is created on each call and started inside the listener; no completion
        // listener is set on it.
        final MediaPlayer btnSound = MediaPlayer.create(Wall.this, R.raw.clickon);
        // The dialog is wired when this handler runs and shown at once by callOnClick below.
        // Each call replaces the previous listener.
        btn_Close = (ImageButton) findViewById(R.id.close_wall);
        btn_Close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                btnSound.start();
                AlertDialog.Builder builder = new AlertDialog.Builder(Wall.this);
                // With cancelling turned off, back presses and outside touches don't close the
                // dialog, so only its two buttons dismiss it.
                builder.setCancelable(false);
                builder.setMessage("\u0d89\u0dc0\u0dad\u0dca\u0dc0\u0dd3\u0db8\u0da7 \u0d85\u0dc0\u0dc1\u0dca\u200d\u0dba\u0daf ?");
                builder.setPositiveButton("\u0d94\u0dc0\u0dca", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        // Sends the task to the background, then ends this app's own process; the
                        // System.exit call comes after the process kill.
                        moveTaskToBack(true);
                        android.os.Process.killProcess(android.os.Process.myPid());
                        System.exit(1);
                    }
                });

                builder.setNegativeButton("\u0db1\u0dd0\u0dad", new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Closes only the dialog and leaves the screen as it was.
                        dialog.cancel();

                    }
                });
                AlertDialog alert = builder.create();
                alert.show();
            }
        });
        btn_Close.callOnClick();
    }

    //functin to hide soft keyboard
    public static void hideSoftKeyboard(Activity activity) {
        // Static, so it works for any activity passed in; setupUI passes this one.
        InputMethodManager inputMethodManager =
                (InputMethodManager) activity.getSystemService(
                        Activity.INPUT_METHOD_SERVICE);
        View focused = activity.getCurrentFocus();
        // With no focused view there is no window token to pass, so nothing is hidden.
        if (focused != null) {
            inputMethodManager.hideSoftInputFromWindow(
                    focused.getWindowToken(), 0);
        }
    }

    public void setupUI(View view) {
        // Text fields get no listener, so touching them still brings up the keyboard as usual.
        if (!(view instanceof EditText)) {
            view.setOnTouchListener(new View.OnTouchListener() {
                public boolean onTouch(View v, MotionEvent event) {
                    hideSoftKeyboard(Wall.this);
                    // Returning false leaves the touch unconsumed, so the view's own touch and
                    // click handling still run after the keyboard is hidden.
                    return false;
                }
            });
        }
        //If a layout container, iterate over children seed recursion
        if (view instanceof ViewGroup) {

            // Recurses into every child, so each view below the starting view is visited once.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View innerView = ((ViewGroup) view).getChildAt(i);
                setupUI(innerView);

            }
        }
    }

    //function for reset button
    public void clickReset(View v) {
        // Clears all sixteen input and result views used by the three calculation handlers.
        final MediaPlayer btnSound = MediaPlayer.create(Wall.this, R.raw.clickon);
        btnSound.start();
        btnSound.setOnCompletionListener(MediaPlayer::release);
        EditText length = (EditText) findViewById(R.id.txtlength_wall);
        EditText width = (EditText) findViewById(R.id.txtwidth_wall);
        TextView square = (TextView) findViewById(R.id.lblsquare_wall);
        TextView rubble = (TextView) findViewById(R.id.lblrobble_wall);
        TextView cement = (TextView) findViewById(R.id.lblcement_wall);
        TextView sand = (TextView) findViewById(R.id.lblsand_wall);
        EditText mason = (EditText) findViewById(R.id.txtMason_wall);
        EditText uk = (EditText) findViewById(R.id.txtUKLabour_wall);
        TextView mason_day = (TextView) findViewById(R.id.lblMasonDays_wall);
        TextView mason_hour = (TextView) findViewById(R.id.lblMasonHours_wall);
        TextView ukdays = (TextView) findViewById(R.id.lblUKDays_wall);
        TextView ukhour = (TextView) findViewById(R.id.lblUKHours_wall);
        EditText m_pay = (EditText) findViewById(R.id.txtMasonPay_wall);
        EditText u_pay = (EditText) findViewById(R.id.txtUKPay_wall);
        TextView u_amt = (TextView) findViewById(R.id.lblUKAmount_wall);
        TextView m_amt = (TextView) findViewById(R.id.lblMasonAmount_wall);

        // Null shows as empty text. The days and amount handlers then stop at the empty area until
        // the area is counted again.
        length.setText(null);
        // Clearing the width alone would be enough to stop the area handler at its width check.
        width.setText(null);
        square.setText(null);
        rubble.setText(null);
        cement.setText(null);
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

    /**
     * Wires the button to start an activity from an action string, which the system resolves
     * against declared intent filters, then fires the listener at once with callOnClick.
     */
    public void clickmain(View v) {
        final MediaPlayer btnSound = MediaPlayer.create(Wall.this, R.raw.clickon);
        main = (Button) findViewById(R.id.btnmainmenu);
        main.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                btnSound.start();
                // Implicit intent: the target depends on which activity declares this action.
                Intent intent = new Intent("com.example.hp.arccalc.Menu");
                startActivity(intent);
            }
        });
        main.callOnClick();

    }



    /**
     * Same wiring pattern as clickmain, but with an explicit intent naming the mainPage class
     * directly.
     */
    public void clickmainStart (View v)
    {
        final MediaPlayer btnSound=MediaPlayer.create(Wall.this,R.raw.clickon);
        main=(Button) findViewById(R.id.btnbackstart);
        main.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                btnSound.start();
                Intent intent = new Intent(getApplicationContext(), mainPage.class);
                startActivity(intent);
            }
        });
        main.callOnClick();

    }



    /**
     * Opens the screen registered for this action string, again by wiring the listener and firing
     * it at once.
     */
    public void clickfoundation(View v) {
        final MediaPlayer btnSound= MediaPlayer.create(Wall.this,R.raw.clickon);
        foun=(Button) findViewById(R.id.btnbackesti);
        foun.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                btnSound.start();
                Intent intent = new Intent("com.example.hp.arccalc.foun_select");
                startActivity(intent);
            }
        });
        foun.callOnClick();
    }

    /**
     * Lets the default back handling run, then starts Menu explicitly and finishes this activity.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        startActivity(new Intent(this,Menu.class));
        finish();
    }
}
