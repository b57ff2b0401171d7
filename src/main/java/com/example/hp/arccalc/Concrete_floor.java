/*
 * Floor concrete calculator screen, run in three button steps that hand data along through the
 * screen's own views. The area step turns length and width into an area, a concrete amount and a
 * reduced concrete amount. The days step and the pay step then read that area back out of its
 * label, together with the worker counts and pay rates, to give days and hours and amounts owed.
 * Reset empties every field and label. Close, back and navigation buttons leave this screen, and
 * touches outside text boxes hide the keyboard.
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

public class Concrete_floor extends AppCompatActivity {

    /**
     * Formats to at most two decimals with US symbols, so the separator is always '.'. That lets
     * the area label it fills be parsed again with Double.parseDouble by the later steps.
     */
    private static DecimalFormat deci_place = new DecimalFormat("0.##", DecimalFormatSymbols.getInstance(Locale.US));
    /**
     * Rounds to a whole number for the day and hour labels; 2.5 becomes "2" under DecimalFormat's
     * default half-even rounding.
     */
    private static DecimalFormat deci_stop = new DecimalFormat("0", DecimalFormatSymbols.getInstance(Locale.US));
    private ImageButton btn_Close;
    /**
     * Filled in only when the matching navigation handler runs.
     */
    public Button foun, main;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_concrete_floor);
        this.getWindow().setBackgroundDrawableResource(R.drawable.new_floorbg);
        setupUI(findViewById(R.id.parent));
    }

    /**
     * Area step: the results it writes, above all the area label, are what clickCountF_Date and
     * clickF_Amount read, so it must run first.
     */
    public void clickCountF_Square(View v) {
        // The player frees itself once the click sound has finished.
        MediaPlayer btnSound = MediaPlayer.create(this, R.raw.clickon);
        btnSound.start();
        btnSound.setOnCompletionListener(MediaPlayer::release);

        EditText length = (EditText) findViewById(R.id.txtlength_floor);
        EditText width = (EditText) findViewById(R.id.txtwidth_floor);
        TextView square = (TextView) findViewById(R.id.lblsquare_floor);
        TextView sq_con = (TextView) findViewById(R.id.lblcon_floor);
        TextView sq_connew = (TextView) findViewById(R.id.lblwastecon_floor);

        // Removing dots makes input that is empty or only dots count as missing. Only the first
        // missing field is flagged, and nothing is calculated.
        if(length.getText().toString().replace(".", "").length() == 0 ) {
            length.setError("දිග ඇතුලත් කර නොමැත");
            Toast.makeText(getApplicationContext(), "අවශ්‍ය දත්ත සම්පූර්ණ කර නැත", Toast.LENGTH_SHORT).show();
        }
        else if(width.getText().toString().replace(".", "").length() == 0) {
            width.setError("පළල ඇතුලත් කර නොමැත");
            Toast.makeText(getApplicationContext(), "අවශ්‍ය දත්ත සම්පූර්ණ කර නැත", Toast.LENGTH_SHORT).show();
        }

        else {

            double leng = Double.parseDouble(length.getText().toString());
            // Example: width 24 and length 50 give (24 / 12) * 50 / 100 = 1, shown as "1".
            double squar = ((Double.parseDouble(width.getText().toString())/12)*leng)/100;               //square area
            square.setText(deci_place.format(squar));

            double con = (squar * 0.45);                            //concrete amount calculate(45%)
            // An area of 1 gives 0.45 here; the later steps never read this label.
            sq_con.setText(deci_place.format(con));

            //    CONCRETE WASTE

            double waste = (con * 0.1);
            // Takes ten percent off the concrete. An area of 5 gives 2.25 - 0.225 = 2.025.
            double waste_con = (con - waste);
            sq_connew.setText(deci_place.format(waste_con));
        }
    }

    /**
     * Days step: splits each group's work into whole 8-hour days plus leftover hours. It needs the
     * area label that clickCountF_Square fills.
     */
    public void clickCountF_Date(View v) {
        MediaPlayer btnSound = MediaPlayer.create(this, R.raw.clickon);
        btnSound.start();
        btnSound.setOnCompletionListener(MediaPlayer::release);

        TextView square = (TextView) findViewById(R.id.lblsquare_floor);
        EditText mason = (EditText) findViewById(R.id.txtSKLabour_floor);
        EditText uk = (EditText) findViewById(R.id.txtUKLabour_floor);
        TextView sk_day = (TextView) findViewById(R.id.lblSkDays_floor);
        TextView sk_hour = (TextView) findViewById(R.id.lblSkHours_floor);
        TextView ukdays = (TextView) findViewById(R.id.lblUkDays_floor);
        TextView ukhour = (TextView) findViewById(R.id.lblUkHours_floor);

        if(mason.getText().toString().replace(".", "").length() == 0){
            mason.setError("පෙදරේරුවන් ගණන ඇතුලත් කර නොමැත ");
            Toast.makeText(getApplicationContext(), "අවශ්‍ය දත්ත සම්පූර්ණ කර නැත", Toast.LENGTH_SHORT).show();
        }

        else if(uk.getText().toString().replace(".", "").length() == 0){
            uk.setError("නුපුහුණු සේවකයන් ගණන ඇතුලත් කර නොමැත ");
            Toast.makeText(getApplicationContext(), "අවශ්‍ය දත්ත සම්පූර්ණ කර නැත", Toast.LENGTH_SHORT).show();
        }
        else if(square.getText().toString().length() == 0) {
            Toast.makeText(getApplicationContext(), "අවශ්‍ය දත්ත සම්පූර්ණ කර නැත", Toast.LENGTH_SHORT).show();
        }
        else  {

            //Masson days count

            double squar = Double.parseDouble(square.getText().toString());
            double masonn = Double.parseDouble(mason.getText().toString());
            double ukk = Double.parseDouble(uk.getText().toString());

            //Mason days

            double mason_dy = (squar * 0.5);             //mason time per square
            // Example: area 40 and 2 masons give 40 * 0.5 / 2 = 10, split below into 1 day and 2
            // hours.
            double msndays_spend = mason_dy / masonn;   //time per mason
            // split into 8-hour days and remaining hours
            double dy = Math.floor(msndays_spend / 8);
            // On doubles, % keeps the fraction, so 10.5 gives 2.5, which deci_stop rounds to "2".
            double hr = msndays_spend % 8;
            sk_day.setText(deci_stop.format(dy));
            sk_hour.setText(deci_stop.format(hr));

            //UK days

            double uk_days = (squar * 1.25);
            // Same split with factor 1.25: area 40 and 2 workers give 25, which is 3 days and 1
            // hour.
            double ukdays_spend = uk_days / ukk;
            double udy = Math.floor(ukdays_spend / 8);
            double uhr = ukdays_spend % 8;
            ukdays.setText(deci_stop.format(udy));
            ukhour.setText(deci_stop.format(uhr));
        }
    }

    /**
     * Reads the labour counts and the area label after the pay fields, normally left there by the
     * two steps before this one; an empty one stops it like an empty pay field.
     */
    public void clickF_Amount(View v) {
        // The pay fields are checked first, so their errors show before any missing count or area.
        MediaPlayer btnSound = MediaPlayer.create(this, R.raw.clickon);
        btnSound.start();
        btnSound.setOnCompletionListener(MediaPlayer::release);

        TextView square = (TextView) findViewById(R.id.lblsquare_floor);
        EditText mason = (EditText) findViewById(R.id.txtSKLabour_floor);
        EditText uk = (EditText) findViewById(R.id.txtUKLabour_floor);

        EditText m_pay = (EditText) findViewById(R.id.txtSKPay_floor);
        EditText u_pay = (EditText) findViewById(R.id.txtUKPay_floor);

        TextView u_amt = (TextView) findViewById(R.id.lblUKAmount_floor);
        TextView m_amt = (TextView) findViewById(R.id.lblSKAmount_floor);

        if(m_pay.getText().toString().replace(".", "").length() == 0){
            m_pay.setError("ගෙවන මුදල ඇතුළත් කර නොමැත ");
            Toast.makeText(getApplicationContext(), "අවශ්‍ය දත්ත සම්පූර්ණ කර නැත", Toast.LENGTH_SHORT).show();
        }
        else if(u_pay.getText().toString().replace(".", "").length() == 0){
            u_pay.setError("ගෙවන මුදල ඇතුළත් කර නොමැත ");
            Toast.makeText(getApplicationContext(), "අවශ්‍ය දත්ත සම්පූර්ණ කර නැත", Toast.LENGTH_SHORT).show();
        }

        else if(mason.getText().toString().replace(".", "").length() == 0) {
            mason.setError("පෙදරේරුවන් ගණන ඇතුලත් කර නොමැත ");
            Toast.makeText(getApplicationContext(), "අවශ්‍ය දත්ත සම්පූර්ණ කර නැත", Toast.LENGTH_SHORT).show();
        }
        else if(uk.getText().toString().replace(".", "").length() == 0) {
            uk.setError("නුපුහුණු සේවකයන් ගණන ඇතුලත් කර නොමැත ");
            Toast.makeText(getApplicationContext(), "අවශ්‍ය දත්ත සම්පූර්ණ කර නැත", Toast.LENGTH_SHORT).show();
        }
        else if(square.getText().toString().length() == 0) {
            Toast.makeText(getApplicationContext(), "අවශ්‍ය දත්ත සම්පූර්ණ කර නැත", Toast.LENGTH_SHORT).show();
        }
        else {

            //Payment count

            double m_payy = Double.parseDouble(m_pay.getText().toString());
            double u_payy = Double.parseDouble(u_pay.getText().toString());

            double masn = Double.parseDouble(mason.getText().toString());
            double un_skill = Double.parseDouble(uk.getText().toString());
            double squ = Double.parseDouble(square.getText().toString());

            //Mason days

            double mason_dy = (squ * 0.5);             //mason time per square
            double msndays_spend = mason_dy / masn;   //time per mason
            // Pay is the per-person figure from the days step times the rate, not whole days. Area
            // 40, 2 masons and rate 1000 give 10 * 1000 = 10000.
            double m_payment = msndays_spend * m_payy;  //Payable Amount for Mason


            //UK days

            double uk_days = (squ * 1.25);                  //UK_days
            double ukdays_spend = uk_days / un_skill;
            // Example: area 40, 2 workers and rate 500 give 25 * 500 = 12500.
            double u_payment = ukdays_spend * u_payy;   //Payable Amount for unskilled labour

            m_amt.setText(deci_place.format(m_payment));
            u_amt.setText(deci_place.format(u_payment));
        }
    }

    //close application

    public void clickClose(View v) {

        // Made here but only started inside the listener, after the tap.
        final MediaPlayer btnSound = MediaPlayer.create(this, R.raw.clickon);

        btn_Close = (ImageButton) findViewById(R.id.close_rub);
        // Sets the button's click listener and runs it for this tap. The exit dialog comes from
        // this listener, not from this method.
        btn_Close.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                btnSound.start();
                AlertDialog.Builder builder = new AlertDialog.Builder(Concrete_floor.this);
                // The dialog cannot be closed with back or by touching outside it, so one of its
                // two buttons must be picked.
                builder.setCancelable(false);
                builder.setMessage("ඉවත්වීමට අවශ්‍යද ?");
                builder.setPositiveButton("ඔව්", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        // Sends the task to the back, then ends the whole process, so no other
                        // screen of the app stays alive.
                        moveTaskToBack(true);
                        android.os.Process.killProcess(android.os.Process.myPid());
                        System.exit(1);
                    }
                });

                builder.setNegativeButton("නැත", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        // Closes only the dialog and leaves this screen and its values as they
                        // were.
                        dialog.cancel();
                    }
                });
                AlertDialog alert = builder.create();
                alert.show();
            }
        });
        btn_Close.callOnClick();
    }

    //====== Hide Softkeyboard(auto hide when touching other area)=======//

    public static void hideSoftKeyboard(Activity activity) {
        // hideSoftInputFromWindow needs a window token, which comes from the focused view. With
        // nothing focused there is no token, and the keyboard is left alone.
        InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
        View focus = activity.getCurrentFocus();
        if (focus != null) {
            inputMethodManager.hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
    }
    /**
     * Walks the whole view tree from the root passed in and adds a keyboard-hiding touch listener
     * to each view that is not a text box. Text boxes are skipped, so touching one still brings up
     * the keyboard.
     */
    public void setupUI(View view) {

        // Set up touch listener for non-text box views to hide keyboard.
        if (!(view instanceof EditText)) {
            view.setOnTouchListener(new View.OnTouchListener() {

                public boolean onTouch(View v, MotionEvent event) {
                    hideSoftKeyboard(Concrete_floor.this);
                    // Returning false does not consume the touch, so buttons and other views still
                    // handle it as usual.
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

    /**
     * After this runs, the days and pay steps stop at their checks until the area is calculated
     * again.
     */
    public void clickReset(View v) {
        final MediaPlayer btnSound = MediaPlayer.create(this, R.raw.clickon);
        btnSound.start();
        btnSound.setOnCompletionListener(MediaPlayer::release);
        EditText length = (EditText) findViewById(R.id.txtlength_floor);
        EditText width = (EditText) findViewById(R.id.txtwidth_floor);
        TextView square = (TextView) findViewById(R.id.lblsquare_floor);
        TextView sq_con = (TextView) findViewById(R.id.lblcon_floor);
        TextView sq_connew = (TextView) findViewById(R.id.lblwastecon_floor);

        EditText mason = (EditText) findViewById(R.id.txtSKLabour_floor);
        EditText uk = (EditText) findViewById(R.id.txtUKLabour_floor);
        TextView sk_day = (TextView) findViewById(R.id.lblSkDays_floor);
        TextView sk_hour = (TextView) findViewById(R.id.lblSkHours_floor);
        TextView ukdays = (TextView) findViewById(R.id.lblUkDays_floor);
        TextView ukhour = (TextView) findViewById(R.id.lblUkHours_floor);

        EditText m_pay = (EditText) findViewById(R.id.txtSKPay_floor);
        EditText u_pay = (EditText) findViewById(R.id.txtUKPay_floor);

        TextView u_amt = (TextView) findViewById(R.id.lblUKAmount_floor);
        TextView m_amt = (TextView) findViewById(R.id.lblSKAmount_floor);

        // Passing null to setText gives an empty text, which is exactly what the empty checks in
        // the three steps test for.
        length.setText(null);
        width.setText(null);
        square.setText(null);
        sq_con.setText(null);
        sq_connew.setText(null);
        mason.setText(null);
        uk.setText(null);
        sk_day.setText(null);
        sk_hour.setText(null);
        ukdays.setText(null);
        ukhour.setText(null);

        m_pay.setText(null);
        u_pay.setText(null);

        u_amt.setText(null);
        m_amt.setText(null);
    }

    /**
     * Replaces the button's click listener and fires it once, so each tap opens the screen once
     * through the implicit intent action.
     */
    public void clickmain(View v){

        final MediaPlayer btnSound = MediaPlayer.create(this, R.raw.clickon);

        main = (Button)findViewById(R.id.btnmainmenu);
        main.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                btnSound.start();
                Intent intent = new Intent("com.example.hp.arccalc.Menu");
                startActivity(intent);
            }
        });
        main.callOnClick();
    }

    /**
     * Same pattern as clickmain, but opens the screen registered for the foun_select action.
     */
    public void clickfoundation(View v){

        final MediaPlayer btnSound = MediaPlayer.create(this, R.raw.clickon);

        foun = (Button)findViewById(R.id.btnbackesti);
        foun.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                btnSound.start();
                Intent intent = new Intent("com.example.hp.arccalc.foun_select");
                startActivity(intent);
            }
        });
        foun.callOnClick();
    }

    @Override
    public void onBackPressed() {
        // Does the usual back handling, then opens the Menu screen and finishes this one, so back
        // always leads to Menu.
        super.onBackPressed();
        startActivity(new Intent(this,Menu.class));
        finish();

    }
}
