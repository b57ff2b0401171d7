/*
 * Estimates concrete and labour for columns. A column count becomes a concrete volume, and that
 * volume, read back from its label, drives the labour time and wage figures. The click handlers
 * share one piece of state, the label R.id.lblwaste_con. The concrete count must therefore run
 * before the time, wage or hand-off steps, and each of those shows the missing-data toast while
 * that label is empty. Results are written with US-locale formats so the text can be parsed again,
 * and touching any view other than a text field hides the keyboard.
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

public class Column extends AppCompatActivity {
    /**
     * Keeps up to two decimals and always writes '.' as the separator, so labels filled with it
     * can be read back by Double.parseDouble whatever the device locale; 1.456 shows as "1.46" and
     * 2025.0 as "2025", since '#' drops trailing zeros.
     */
    private static DecimalFormat deci_place = new DecimalFormat("0.##", DecimalFormatSymbols.getInstance(Locale.US));
    /**
     * Whole-number format for the day and hour labels; it rounds the fraction instead of cutting
     * it, so 7.6 hours shows as "8".
     */
    private static DecimalFormat deci_stop = new DecimalFormat("0", DecimalFormatSymbols.getInstance(Locale.US));
    /**
     * Set by clickClose when the close button is tapped, and used only there.
     */
    private ImageButton btn_Close;
    /**
     * Shared by both navigation handlers, each of which reassigns it to its own button before use.
     */
    Button btn_Col;


    @Override

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_column);
        // Walks the whole view tree under R.id.parent once, so every view in it gets the
        // keyboard-hiding touch listener from setupUI.
        setupUI(findViewById(R.id.parent));
        getWindow().setBackgroundDrawableResource(R.drawable.column);

    }

    /**
     * Turns the column count into a gross concrete volume and a volume less a tenth. The second
     * figure, in lblwaste_con, is the input every later step reads.
     */
    public void clickCountConcrete(View v) {
        // A new player is made on each tap and freed by the completion listener below, so repeated
        // taps do not keep players alive.
        MediaPlayer btnSound = MediaPlayer.create(Column.this, R.raw.clickon);
        btnSound.start();
        btnSound.setOnCompletionListener(MediaPlayer::release);
        EditText col_amt = (EditText) findViewById(R.id.txtcol_amount);
        TextView lbl_cement = (TextView) findViewById(R.id.lblCol_cement);
        TextView lbl_wasteCon = (TextView) findViewById(R.id.lblwaste_con);
        // The text counts as empty when it is blank or holds only points, so "" and "." both stop
        // here with an error on the field.
        if (col_amt.getText().toString().replace(".", "").length() == 0) {
            col_amt.setError("කණු ගණන  ඇතුලත් කර නොමැත ");
            Toast.makeText(getApplicationContext(), "අවශ්‍ය දත්ත සම්පූර්ණ කර නැත", Toast.LENGTH_SHORT).show();
        } else {

            // A field holding no digit, such as a lone point, counts as empty above, so the text
            // parses.
            double amt = Double.parseDouble(col_amt.getText().toString());
            // Each column takes 0.45 units of concrete, so 10 columns give 4.5.
            double con_amt = amt * .45;
            lbl_cement.setText(deci_place.format(con_amt));// concrete mix for Column
            double waste = con_amt * 0.1;
            // Subtracts the 10% share, so 10 columns give 4.5 - 0.45 = 4.05.
            double waste_con = con_amt - waste;
            lbl_wasteCon.setText(deci_place.format(waste_con));// concrete less 10% waste
        }
    }

    /**
     * Hands the net concrete figure to Concrete_mix. It needs both a column count and a filled
     * concrete label, and it checks them in that order.
     */
    public void clickbtn_Concrete(View v) {
        MediaPlayer btnSound = MediaPlayer.create(Column.this, R.raw.clickon);
        btnSound.start();
        btnSound.setOnCompletionListener(MediaPlayer::release);
        EditText col_amt = (EditText) findViewById(R.id.txtcol_amount);
        TextView lbl_wasteCon = (TextView) findViewById(R.id.lblwaste_con);
        if (col_amt.getText().toString().replace(".", "").length() == 0) {
            col_amt.setError("කණු ගණන  ඇතුලත් කර නොමැත ");
            Toast.makeText(getApplicationContext(), "අවශ්‍ය දත්ත සම්පූර්ණ කර නැත", Toast.LENGTH_SHORT).show();
        } else if (lbl_wasteCon.getText().toString().length() == 0) {
            Toast.makeText(getApplicationContext(), "අවශ්‍ය දත්ත සම්පූර්ණ කර නැත", Toast.LENGTH_SHORT).show();
        } else {
            // This parses the label that clickCountConcrete fills, not the column count; an empty
            // label is caught above, so the count must be run first.
            double w_con = Double.parseDouble(lbl_wasteCon.getText().toString());
            // Explicit intent, so Concrete_mix opens directly with the figure stored under
            // "doubleValue_con".
            Intent sendingIntent = new Intent(this, Concrete_mix.class);
            Bundle bundle = new Bundle();//creates a bundle object
            bundle.putDouble("doubleValue_con", w_con);//puts the concrete amount into bundle associated with key
            sendingIntent.putExtras(bundle);//Add the bundle to the Intent
            startActivity(sendingIntent);
        }
    }

    /**
     * Splits each worker group's workload into 8-hour days plus leftover hours, using the net
     * concrete label and the three worker counts.
     */
    public void clickCountcol_Date(View v) {
        MediaPlayer btnSound = MediaPlayer.create(Column.this, R.raw.clickon);
        btnSound.start();
        btnSound.setOnCompletionListener(MediaPlayer::release);
        TextView concrete = (TextView) findViewById(R.id.lblwaste_con);
        EditText mason = (EditText) findViewById(R.id.txtMason_col);
        EditText sk = (EditText) findViewById(R.id.txtSKLabour_col);
        EditText uk = (EditText) findViewById(R.id.txtUKLabour_col);

        TextView mason_day = (TextView) findViewById(R.id.lblMasonDays_col);
        TextView mason_hour = (TextView) findViewById(R.id.lblMasonHours_col);
        TextView skdays = (TextView) findViewById(R.id.lblSKDays_col);
        TextView skhour = (TextView) findViewById(R.id.lblSKHours_col);
        TextView ukdays = (TextView) findViewById(R.id.lblUKDays_col);
        TextView ukhour = (TextView) findViewById(R.id.lblUKHours_col);

        if (mason.getText().toString().replace(".", "").length() == 0) {
            mason.setError("පෙදරේරුවන් ගණන ඇතුලත් කර නොමැත ");
            Toast.makeText(getApplicationContext(), "අවශ්‍ය දත්ත සම්පූර්ණ කර නැත", Toast.LENGTH_SHORT).show();
        } else if (sk.getText().toString().replace(".", "").length() == 0) {
            sk.setError("පුහුණු සේවකයන් ගණන ඇතුලත් කර නොමැත ");
            Toast.makeText(getApplicationContext(), "අවශ්‍ය දත්ත සම්පූර්ණ කර නැත", Toast.LENGTH_SHORT).show();
        } else if (uk.getText().toString().replace(".", "").length() == 0) {
            uk.setError("නුපුහුණු සේවකයන් ගණන ඇතුලත් කර නොමැත ");
            Toast.makeText(getApplicationContext(), "අවශ්‍ය දත්ත සම්පූර්ණ කර නැත", Toast.LENGTH_SHORT).show();
        } else if (concrete.getText().toString().length() == 0) {
            Toast.makeText(getApplicationContext(), "අවශ්‍ය දත්ත සම්පූර්ණ කර නැත", Toast.LENGTH_SHORT).show();
        } else {

            // The concrete figure comes from the label that clickCountConcrete sets; an empty
            // label is caught above, even when all three worker counts are filled.
            double con_amount = Double.parseDouble(concrete.getText().toString());
            double masonn = Double.parseDouble(mason.getText().toString());

            double sk_labour = Double.parseDouble(sk.getText().toString());
            double ukk = Double.parseDouble(uk.getText().toString());

            // The concrete volume shared across the masons. With 20 units and 1 mason this gives
            // 20, so floor(20 / 8) = 2 days and 20 % 8 = 4 hours.
            double msndays_spend = (con_amount * 1.0) / masonn;// 1 day per unit of concrete
            double dy = Math.floor(msndays_spend / 8);
            // The remainder keeps its fraction until deci_stop rounds it. For example, 4.05 units
            // over 2 masons gives 2.025, which shows as 0 days and "2" hours.
            double hr = msndays_spend % 8;
            mason_day.setText(deci_stop.format(dy));
            mason_hour.setText(deci_stop.format(hr));

            // Skilled workers use the same rate as masons, so equal counts give equal results.
            double skdays_spend = (con_amount * 1.0) / sk_labour;// 1 day per unit of concrete
            double sdy = Math.floor(skdays_spend / 8);
            double shr = skdays_spend % 8;
            skdays.setText(deci_stop.format(sdy));
            skhour.setText(deci_stop.format(shr));

            // Unskilled work is weighted three times. For example, 4.05 units over 3 workers gives
            // 12.15 / 3 = 4.05, which shows as 0 days and "4" hours.
            double ukdays_spend = (con_amount * 3.0) / ukk;// 3 days per unit of concrete

            double udy = Math.floor(ukdays_spend / 8);
            double uhr = ukdays_spend % 8;

            ukdays.setText(deci_stop.format(udy));
            ukhour.setText(deci_stop.format(uhr));

        }

    }

    /**
     * Works out the wage total for each worker group as its share of the concrete workload times
     * the entered pay. It uses the unrounded quotient, not the day and hour labels, so
     * clickCountcol_Date need not run first.
     */
    public void clickcol_Amount(View v) {
        MediaPlayer btnSound = MediaPlayer.create(Column.this, R.raw.clickon);
        btnSound.start();
        btnSound.setOnCompletionListener(MediaPlayer::release);
        TextView concrete = (TextView) findViewById(R.id.lblwaste_con);
        EditText mason = (EditText) findViewById(R.id.txtMason_col);
        EditText sk = (EditText) findViewById(R.id.txtSKLabour_col);
        EditText uk = (EditText) findViewById(R.id.txtUKLabour_col);
        EditText m_pay = (EditText) findViewById(R.id.txtMasonPay_col);
        EditText s_pay = (EditText) findViewById(R.id.txtSKPay_col);
        EditText u_pay = (EditText) findViewById(R.id.txtUKPay_col);
        TextView u_amt = (TextView) findViewById(R.id.lblUKAmount);
        TextView s_amt = (TextView) findViewById(R.id.lblSKAmount);
        TextView m_amt = (TextView) findViewById(R.id.lblMasonAmount);

        // The pay fields are validated first, then the worker counts and the concrete label that
        // are parsed as well.
        if (m_pay.getText().toString().replace(".", "").length() == 0) {
            m_pay.setError("ගෙවන මුදල ඇතුළත් කර නොමැත ");
            Toast.makeText(getApplicationContext(), "අවශ්‍ය දත්ත සම්පූර්ණ කර නැත", Toast.LENGTH_SHORT).show();
        } else if (s_pay.getText().toString().replace(".", "").length() == 0) {
            s_pay.setError("ගෙවන මුදල ඇතුළත් කර නොමැත ");
            Toast.makeText(getApplicationContext(), "අවශ්‍ය දත්ත සම්පූර්ණ කර නැත", Toast.LENGTH_SHORT).show();
        } else if (u_pay.getText().toString().replace(".", "").length() == 0) {
            u_pay.setError("ගෙවන මුදල ඇතුළත් කර නොමැත ");
            Toast.makeText(getApplicationContext(), "අවශ්‍ය දත්ත සම්පූර්ණ කර නැත", Toast.LENGTH_SHORT).show();
        } else if (mason.getText().toString().replace(".", "").length() == 0) {
            mason.setError("පෙදරේරුවන් ගණන ඇතුලත් කර නොමැත ");
            Toast.makeText(getApplicationContext(), "අවශ්‍ය දත්ත සම්පූර්ණ කර නැත", Toast.LENGTH_SHORT).show();
        } else if (sk.getText().toString().replace(".", "").length() == 0) {
            sk.setError("පුහුණු සේවකයන් ගණන ඇතුලත් කර නොමැත ");
            Toast.makeText(getApplicationContext(), "අවශ්‍ය දත්ත සම්පූර්ණ කර නැත", Toast.LENGTH_SHORT).show();
        } else if (uk.getText().toString().replace(".", "").length() == 0) {
            uk.setError("නුපුහුණු සේවකයන් ගණන ඇතුලත් කර නොමැත ");
            Toast.makeText(getApplicationContext(), "අවශ්‍ය දත්ත සම්පූර්ණ කර නැත", Toast.LENGTH_SHORT).show();
        } else if (concrete.getText().toString().length() == 0) {
            Toast.makeText(getApplicationContext(), "අවශ්‍ය දත්ත සම්පූර්ණ කර නැත", Toast.LENGTH_SHORT).show();
        } else {

            // Every parsed field has already passed the empty check above, so a blank field never
            // reaches these calls.
            double m_payy = Double.parseDouble(m_pay.getText().toString());
            double s_payy = Double.parseDouble(s_pay.getText().toString());
            double u_payy = Double.parseDouble(u_pay.getText().toString());
            double masn = Double.parseDouble(mason.getText().toString());
            double skill = Double.parseDouble(sk.getText().toString());
            double un_skill = Double.parseDouble(uk.getText().toString());
            double con = Double.parseDouble(concrete.getText().toString());

            double msndays_spend = (con * 1.0) / masn;// 1 day per unit of concrete
            // For example, 4.05 units over 2 masons at 1000 each gives 2.025 × 1000 = 2025, shown
            // as "2025".
            double m_payment = msndays_spend * m_payy;

            double skdays_spend = (con * 1.0) / skill;// 1 day per unit of concrete
            double s_payment = skdays_spend * s_payy;

            // Unskilled work again carries the threefold weight, so 4.05 units, 3 workers and a
            // pay of 500 give 4.05 × 500 = 2025.
            double ukdays_spend = (con * 3.0) / un_skill;// 3 days per unit of concrete
            double u_payment = ukdays_spend * u_payy;

            m_amt.setText(deci_place.format(m_payment));
            s_amt.setText(deci_place.format(s_payment));
            u_amt.setText(deci_place.format(u_payment));

        }

    }

    /**
     * Asks for confirmation before ending the app. The player is final because the inner listener
     * uses it.
     */
    public void clickClose(View v) {
        final MediaPlayer btnSound = MediaPlayer.create(Column.this, R.raw.clickon);
        btn_Close = (ImageButton) findViewById(R.id.close_col);
        // The dialog is wired to the close button's own listener; this handler sets it and runs it
        // at once, and later taps go straight to it.
        btn_Close.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Close the application
                btnSound.start();
                AlertDialog.Builder builder = new AlertDialog.Builder(Column.this);
                // The dialog cannot be dismissed by tapping outside it or pressing back, so the
                // user must pick one of the two buttons.
                builder.setCancelable(false);
                builder.setMessage("ඉවත්වීමට අවශ්‍යද ?");
                builder.setPositiveButton("ඔව්", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        // This sends the task to the background and then kills this process;
                        // System.exit runs only if the process is still alive.
                        moveTaskToBack(true);
                        android.os.Process.killProcess(android.os.Process.myPid());
                        System.exit(1);

                    }
                });

                builder.setNegativeButton("නැත", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        // Declining only closes the dialog and leaves the screen and its values as
                        // they were.
                        dialog.cancel();
                    }
                });

                final AlertDialog alert = builder.create();
                alert.show();

            }
        });
        btn_Close.callOnClick();
    }

    /**
     * Hides the soft keyboard for whichever view has focus. The window token comes from that view,
     * so nothing is done when no view is focused.
     */
    public static void hideSoftKeyboard(Activity activity) {
        InputMethodManager inputMethodManager =
                (InputMethodManager) activity.getSystemService(
                        Activity.INPUT_METHOD_SERVICE);
        View focused = activity.getCurrentFocus();
        if (focused == null) {
            return;
        }
        inputMethodManager.hideSoftInputFromWindow(
                focused.getWindowToken(), 0);
    }

    /**
     * Recursively gives every view that is not an EditText, including layout containers, a touch
     * listener that hides the keyboard. Children of any ViewGroup are visited depth-first.
     */
    public void setupUI(View view) {
        if (!(view instanceof EditText)) {
            view.setOnTouchListener(new View.OnTouchListener() {

                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    hideSoftKeyboard(Column.this);
                    // Returning false leaves the touch unconsumed, so buttons and other views
                    // still get their normal click handling after the keyboard hides.
                    return false;
                }

            });
        }

        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {

                View innerView = ((ViewGroup) view).getChildAt(i);

                setupUI(innerView);
            }
        }
    }

    /**
     * Clears every input and result field on the screen.
     */
    public void clickReset(View v) {

        MediaPlayer btnSound = MediaPlayer.create(Column.this, R.raw.clickon);
        btnSound.start();
        btnSound.setOnCompletionListener(MediaPlayer::release);
        // count concrete, pass amount to concrete_mix.java
        EditText col_amt = (EditText) findViewById(R.id.txtcol_amount);
        TextView lbl_cement = (TextView) findViewById(R.id.lblCol_cement);
        TextView lbl_wasteCon = (TextView) findViewById(R.id.lblwaste_con);
        // get labour details
        EditText mason = (EditText) findViewById(R.id.txtMason_col);
        EditText sk = (EditText) findViewById(R.id.txtSKLabour_col);
        EditText uk = (EditText) findViewById(R.id.txtUKLabour_col);
        TextView mason_day = (TextView) findViewById(R.id.lblMasonDays_col);
        TextView mason_hour = (TextView) findViewById(R.id.lblMasonHours_col);
        TextView skdays = (TextView) findViewById(R.id.lblSKDays_col);
        TextView skhour = (TextView) findViewById(R.id.lblSKHours_col);
        TextView ukdays = (TextView) findViewById(R.id.lblUKDays_col);
        TextView ukhour = (TextView) findViewById(R.id.lblUKHours_col);
        // count wage cost
        EditText m_pay = (EditText) findViewById(R.id.txtMasonPay_col);
        EditText s_pay = (EditText) findViewById(R.id.txtSKPay_col);
        EditText u_pay = (EditText) findViewById(R.id.txtUKPay_col);
        TextView u_amt = (TextView) findViewById(R.id.lblUKAmount);
        TextView s_amt = (TextView) findViewById(R.id.lblSKAmount);
        TextView m_amt = (TextView) findViewById(R.id.lblMasonAmount);

        //count concrete
        col_amt.setText(null);
        lbl_cement.setText(null);
        // Clearing this label means the hand-off, time and wage steps show the missing-data toast
        // until the concrete count runs again.
        lbl_wasteCon.setText(null);
        //labour details
        mason.setText(null);
        sk.setText(null);
        uk.setText(null);
        mason_day.setText(null);
        mason_hour.setText(null);
        skdays.setText(null);
        skhour.setText(null);
        ukdays.setText(null);
        ukhour.setText(null);
        m_pay.setText(null);
        s_pay.setText(null);
        u_pay.setText(null);
        //count wage cost
        s_amt.setText(null);
        u_amt.setText(null);
        m_amt.setText(null);

    }

    /**
     * Opens the menu screen through the same listener-then-callOnClick pattern as clickClose.
     */
    public void clicC_kmain(View v) {
        final MediaPlayer btnSound = MediaPlayer.create(Column.this, R.raw.clickon);
        btn_Col = (Button) findViewById(R.id.btnmainmenu);
        btn_Col.setOnClickListener(new View.OnClickListener() {

            @Override

            public void onClick(View v) {
                btnSound.start();
                // invoke implicit intent to open the menu
                Intent intent = new Intent("com.example.hp.arccalc.Menu");
                startActivity(intent);

            }
        });
        btn_Col.callOnClick();


    }
    /**
     * Opens mainPage with an explicit intent; it wires the button the same way as the menu
     * handler.
     */
    public void clickC_mainStart(View v) {
        MediaPlayer btnSound = MediaPlayer.create(Column.this, R.raw.clickon);
        btn_Col = (Button) findViewById(R.id.btnbackstart);
        btn_Col.setOnClickListener(new View.OnClickListener() {

            @Override

            public void onClick(View v) {
                btnSound.start();
                // invoke explicit intent to open the main page
                Intent intent = new Intent(getApplicationContext(), mainPage.class);  //Create an Intent with class name to initialize new activity
                startActivity(intent);



            }
        });
        btn_Col.callOnClick();



    }
    /**
     * Back finishes this screen and then opens foun_select, so back leads to that screen instead
     * of the previous entry in the back stack.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        startActivity(new Intent(this, foun_select.class));
        finish();
    }
}
