/*
 * Estimates concrete work from the fields on one screen. Length and width give a square value and
 * a concrete quantity, and that square value then drives skilled and unskilled labour time and
 * pay. The dimensions, height and unskilled crew figures can also be sent on to the rubble_masonry
 * screen. The click handlers are bound from the layout and look up their views each time. The
 * labour handlers depend on clickCountSquare only through the text it leaves in lblsquare, and
 * they refuse to run while that label is empty. onCreate prefills fields from the launching
 * intent, then wires keyboard hiding across the view tree.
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

public class Esti_concrete extends AppCompatActivity {

    /**
     * Shows up to two decimals with no trailing zeros. US symbols keep a dot as the decimal
     * separator on any device locale, which matters because lblsquare is written with this format
     * and later read back with Double.parseDouble.
     */
    private static DecimalFormat deci_place = new DecimalFormat("0.##", DecimalFormatSymbols.getInstance(Locale.US));
    /**
     * Shows whole numbers only. DecimalFormat rounds half-even by default, so 2.5 shows "2" while
     * 7.5 shows "8".
     */
    private static DecimalFormat deci_stop = new DecimalFormat("0", DecimalFormatSymbols.getInstance(Locale.US));
    /**
     * Assigned on the first press of clickClose and reused after that.
     */
    private ImageButton btn_Close;
    /**
     * Assigned on the first press of clickmain and clickfoundation respectively.
     */
    public Button main,foun;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_esti_concrete);
        // Runs after setContentView because it looks up views in the inflated layout.
        setvalues();
        getWindow().setBackgroundDrawableResource(R.drawable.b_new3);
        // Starts from the root view so that every non-EditText view in the tree hides the keyboard
        // when touched.
        setupUI(findViewById(R.id.parent));
    }

    //square and concrete count
    public void clickCountSquare(View v) {
        // Each press creates its own player, which frees itself when playback completes.
        MediaPlayer btnSound = MediaPlayer.create(this, R.raw.clickon);
        btnSound.start();
        btnSound.setOnCompletionListener(MediaPlayer::release);
        EditText length = (EditText) findViewById(R.id.txtcon_length);
        EditText width = (EditText) findViewById(R.id.txtcon_width);
        TextView square = (TextView) findViewById(R.id.lblsquare);
        TextView concrete = (TextView) findViewById(R.id.lblconcrete);

        // Dots are stripped before the length test, so a field holding only "." counts as empty.
        // Only the first missing field gets an error; the remaining fields are not checked.
        if (length.getText().toString().replace(".", "").length() == 0) {
            length.setError("දිග ඇතුලත් කර නොමැත");
            Toast.makeText(getApplicationContext(), "අවශ්‍ය දත්ත සම්පූර්ණ කර නැත", Toast.LENGTH_SHORT).show();
        } else if (width.getText().toString().replace(".", "").length() == 0) {
            width.setError("පළල ඇතුලත් කර නොමැත");
            Toast.makeText(getApplicationContext(), "අවශ්‍ය දත්ත සම්පූර්ණ කර නැත", Toast.LENGTH_SHORT).show();
        } else {


            double leng = Double.parseDouble(length.getText().toString());
            // For example, width 6 and length 100 give 6 / 12 * 100 = 50, then / 100 = 0.5.
            double squar = (Double.parseDouble(width.getText().toString()) / 12 * leng) / 100;

            // The two labour handlers parse this text back instead of recomputing it.
            square.setText(deci_place.format(squar));

            // Continuing the example, 0.5 * 0.166 = 0.083, which is shown as "0.08".
            double concret = squar * 0.166;
            concrete.setText(deci_place.format(concret));
        }
    }

    //Labour days count
    public void clickCountC_Date(View v) {

        MediaPlayer btnSound = MediaPlayer.create(this, R.raw.clickon);
        btnSound.start();
        btnSound.setOnCompletionListener(MediaPlayer::release);
        // The square value is taken from the label text, so clickCountSquare must have run since
        // the last reset.
        TextView square = (TextView) findViewById(R.id.lblsquare);

        EditText uk = (EditText) findViewById(R.id.txtUKLabour);
        EditText sk = (EditText) findViewById(R.id.txtSKLabour);

        TextView skdays = (TextView) findViewById(R.id.lblSkDays);
        TextView sk_hours = (TextView) findViewById(R.id.lblSkHours);

        TextView ukdays = (TextView) findViewById(R.id.lblUkDays);
        TextView uk_hours = (TextView) findViewById(R.id.lblUkHours);

        if (uk.getText().toString().replace(".", "").length() == 0) {
            uk.setError("නුපුහුණු සේවකයන් ගණන ඇතුලත් කර නොමැත");
            Toast.makeText(getApplicationContext(), "අවශ්‍ය දත්ත සම්පූර්ණ කර නැත", Toast.LENGTH_SHORT).show();
        } else if (sk.getText().toString().replace(".", "").length() == 0) {
            sk.setError("පුහුණු සේවකයන් ගණන ඇතුලත් කර නොමැත");
            Toast.makeText(getApplicationContext(), "අවශ්‍ය දත්ත සම්පූර්ණ කර නැත", Toast.LENGTH_SHORT).show();
        } else if (square.getText().toString().length() == 0) {
            Toast.makeText(getApplicationContext(), "අවශ්‍ය දත්ත සම්පූර්ණ කර නැත", Toast.LENGTH_SHORT).show();
        } else {

            // lblsquare holds the number from clickCountSquare; an empty label is caught above.
            double squr = Double.parseDouble(square.getText().toString());
            double ukk = Double.parseDouble(uk.getText().toString());
            double sk_labour = Double.parseDouble(sk.getText().toString());

            //sk Labour
            double sk_days = 0.125 * squr;
            // A worker count of 0 passes the empty-field check. The double division then yields
            // Infinity, and the remainder below becomes NaN.
            double skdays_spend = sk_days / sk_labour;

            // For example, squr 16 and one worker gives sk_days 2 and skdays_spend 2. That makes
            // dy 0 whole days and hr 2, shown as "2".
            double dy = Math.floor(skdays_spend / 8);
            // The remainder after whole blocks of 8 is what is shown as hours. For example,
            // skdays_spend 20 gives dy 2 and hr 4.
            double hr = skdays_spend % 8;

            // deci_stop rounds rather than truncates, so 7.5 hours show "8".
            skdays.setText(deci_stop.format(dy));
            sk_hours.setText(deci_stop.format(hr));

            //uk labour
            double uk_days = 0.5 * squr;
            // The unskilled rate per square is four times the skilled one. For example, squr 16
            // with 2 workers gives 8 / 2 = 4, shown as 0 days and 4 hours.
            double ukdays_spend = uk_days / ukk;

            double udy = Math.floor(ukdays_spend / 8);
            double uhr = ukdays_spend % 8;

            ukdays.setText(deci_stop.format(udy));
            uk_hours.setText(deci_stop.format(uhr));

        }

    }


    //labour amount count
    public void clickC_Amount(View v) {

        MediaPlayer btnSound = MediaPlayer.create(this, R.raw.clickon);
        btnSound.start();
        btnSound.setOnCompletionListener(MediaPlayer::release);
        TextView square = (TextView) findViewById(R.id.lblsquare);
        EditText sk = (EditText) findViewById(R.id.txtSKLabour);
        EditText uk = (EditText) findViewById(R.id.txtUKLabour);

        EditText spay = (EditText) findViewById(R.id.txtSKPay);
        EditText upay = (EditText) findViewById(R.id.txtUKPay);


        TextView samt = (TextView) findViewById(R.id.lblSKAmount);
        TextView uamt = (TextView) findViewById(R.id.lblUKAmount);

        // The pay fields are checked first, then the two counts, then the square label. Each
        // failing check stops at the first missing value.
        if (spay.getText().toString().replace(".", "").length() == 0) {
            spay.setError("ගෙවන මුදල ඇතුළත් කර නොමැත ");
            Toast.makeText(getApplicationContext(), "අවශ්‍ය දත්ත සම්පූර්ණ කර නැත", Toast.LENGTH_SHORT).show();
        } else if (upay.getText().toString().replace(".", "").length() == 0) {
            upay.setError("ගෙවන මුදල ඇතුළත් කර නොමැත ");
            Toast.makeText(getApplicationContext(), "අවශ්‍ය දත්ත සම්පූර්ණ කර නැත", Toast.LENGTH_SHORT).show();
        } else if (sk.getText().toString().replace(".", "").length() == 0) {
            sk.setError("පුහුණු සේවකයන් ගණන ඇතුලත් කර නොමැත");
            Toast.makeText(getApplicationContext(), "අවශ්‍ය දත්ත සම්පූර්ණ කර නැත", Toast.LENGTH_SHORT).show();
        } else if (uk.getText().toString().replace(".", "").length() == 0) {
            uk.setError("නුපුහුණු සේවකයන් ගණන ඇතුලත් කර නොමැත");
            Toast.makeText(getApplicationContext(), "අවශ්‍ය දත්ත සම්පූර්ණ කර නැත", Toast.LENGTH_SHORT).show();
        } else if (square.getText().toString().length() == 0) {
            Toast.makeText(getApplicationContext(), "අවශ්‍ය දත්ත සම්පූර්ණ කර නැත", Toast.LENGTH_SHORT).show();
        } else {

            // The pay fields, both count fields and the square label are checked above.
            double squr = Double.parseDouble(square.getText().toString());

            double skill = Double.parseDouble(sk.getText().toString());
            double un_skill = Double.parseDouble(uk.getText().toString());

            double s_pay = Double.parseDouble(spay.getText().toString());
            double u_pay = Double.parseDouble(upay.getText().toString());

            // When unskilled pay is equal to or higher than skilled pay, only an error is set on
            // upay; there is no toast, and both amount labels keep their previous text.
            if (u_pay >= s_pay) {
                upay.setError("නුපුහුණු සේවකයන්ට ගෙවන මුදල පුහුණු සේවකයන්ට ගෙවන මුදලට සමාන හෝ වැඩි විය නොහැක ");

            } else {

                //sk pay count

                double sk_days = 0.125 * squr;
                double skdays_spend = sk_days / skill;

                // This uses the raw time quotient, not the days and hours split. For example, squr
                // 16, one skilled worker and pay 1000 give 2 * 1000 = 2000.
                double s_payment = skdays_spend * s_pay;

                samt.setText(deci_place.format(s_payment));

                //uk pay count
                double uk_days = 0.5 * squr;
                double ukdays_spend = uk_days / un_skill;

                // For example, squr 16, 2 unskilled workers and pay 500 give 8 / 2 * 500 = 2000.
                double u_payment = ukdays_spend * u_pay;

                uamt.setText(deci_place.format(u_payment));

            }
        }
    }


    //fill fields from the values passed in the intent
    public void setvalues(){
        EditText lengt = (EditText) findViewById(R.id.txtcon_length);
        EditText widt = (EditText) findViewById(R.id.txtcon_width);
        EditText heigh = (EditText) findViewById(R.id.txtcon_heigh);

        EditText uSk = (EditText) findViewById(R.id.txtUKLabour);
        EditText uSk_Pay = (EditText) findViewById(R.id.txtUKPay);

        Intent receiveIntent = getIntent();
        // Fields are only filled when the activity was started with extras. A key missing from the
        // bundle reads as 0.0 through getDouble.
        if (receiveIntent != null) {
            Bundle bundle = receiveIntent.getExtras();
            if (bundle != null){
                double length = bundle.getDouble("doubleValue_length");
                double width = bundle.getDouble("doubleValue_width");
                double heig = bundle.getDouble("doubleValue_heig");

                double labour = bundle.getDouble("doubleValue_labour");
                double pay = bundle.getDouble("doubleValue_pay");

                // Double.toString always keeps a fraction, so a length of 12 appears as "12.0".
                lengt.setText(Double.toString(length));
                widt.setText(Double.toString(width));

                // The worker count is shown as a whole number, unlike the other prefilled values.
                uSk.setText(deci_stop.format(labour));
                uSk_Pay.setText(Double.toString(pay));
                heigh.setText(Double.toString(heig));

            }
        }
    }

    //hide keyboard when touch other view
    public static void hideSoftKeyboard(Activity activity) {
        InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(INPUT_METHOD_SERVICE);
        // The window token comes from the focused view, so nothing happens when no view has focus.
        if (activity.getCurrentFocus() != null) {
            inputMethodManager.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), 0);
        }
    }

    public void setupUI(View view) {
        // Set up touch listener for non-text box views to hide keyboard.
        if (!(view instanceof EditText)) {
            view.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    hideSoftKeyboard(Esti_concrete.this);
                    // Returning false leaves the touch unconsumed, so buttons and other views
                    // still get their normal handling.
                    return false;
                }
            });
        }

        //If a layout container, iterate over children and seed recursion.
        if (view instanceof ViewGroup) {
            // Recursion reaches nested containers as well. EditTexts inside them are still skipped
            // by the check above.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View innerView = ((ViewGroup) view).getChildAt(i);
                setupUI(innerView);
            }
        }
    }


    public void clickbtnNext(View v){
        MediaPlayer btnSound = MediaPlayer.create(this, R.raw.clickon);
        btnSound.start();
        btnSound.setOnCompletionListener(MediaPlayer::release);
        EditText length = (EditText) findViewById(R.id.txtcon_length);
        EditText width = (EditText) findViewById(R.id.txtcon_width);
        EditText heigh = (EditText) findViewById(R.id.txtcon_heigh);
        EditText labour = (EditText) findViewById(R.id.txtUKLabour);
        EditText lb_pay = (EditText) findViewById(R.id.txtUKPay);

        if (length.getText().toString().replace(".", "").length() == 0) {
            length.setError("දිග ඇතුලත් කර නොමැත");
            Toast.makeText(getApplicationContext(), "අවශ්‍ය දත්ත සම්පූර්ණ කර නැත", Toast.LENGTH_SHORT).show();
        } else if (width.getText().toString().replace(".", "").length() == 0) {
            width.setError("පළල ඇතුලත් කර නොමැත");
            Toast.makeText(getApplicationContext(), "අවශ්‍ය දත්ත සම්පූර්ණ කර නැත", Toast.LENGTH_SHORT).show();
        } else if (labour.getText().toString().replace(".", "").length() == 0) {
            labour.setError("නුපුහුණු සේවකයන් ගණන ඇතුලත් කර නොමැත");
            Toast.makeText(getApplicationContext(), "අවශ්‍ය දත්ත සම්පූර්ණ කර නැත", Toast.LENGTH_SHORT).show();
        }  else if (lb_pay.getText().toString().replace(".", "").length() == 0) {
            lb_pay.setError("නුපුහුණු සේවකයකුට ගෙවන මුදල  ඇතුලත් කර නොමැත");
            Toast.makeText(getApplicationContext(), "අවශ්‍ය දත්ත සම්පූර්ණ කර නැත", Toast.LENGTH_SHORT).show();
        }


        else if (heigh.getText().toString().replace(".", "").length()==0){
            // A blank height is set to "0" and nothing is sent, so the user must press again to
            // move on.
            heigh.setText(deci_stop.format(0));
        }
        else {

            double leng = Double.parseDouble(length.getText().toString());
            double widt = Double.parseDouble(width.getText().toString());
            double heig = Double.parseDouble(heigh.getText().toString());

            double labor =Double.parseDouble(labour.getText().toString());
            double lab_pay =Double.parseDouble(lb_pay.getText().toString());


            // Values go to rubble_masonry by explicit class under the keys below. The fields have
            // already been checked as non-empty above.
            Intent sendingIntent= new Intent(Esti_concrete.this,rubble_masonry.class);
            Bundle bundle = new Bundle();
            bundle.putDouble("doubleValue_length", leng);
            bundle.putDouble("doubleValue_width", widt);
            bundle.putDouble("doubleValue_labour", labor);
            bundle.putDouble("doubleValue_height", heig);
            bundle.putDouble("doubleValue_lb_pay", lab_pay);


            sendingIntent.putExtras(bundle);
            startActivity( sendingIntent );
        }

    }


    /**
     * The first press installs a listener on close_esti and runs it. That listener replaces the
     * layout's click binding, so this press and later ones open the exit dialog.
     */
    public void clickClose(View v){
        final MediaPlayer btnSound = MediaPlayer.create(this, R.raw.clickon);
        btn_Close = (ImageButton) findViewById(R.id.close_esti);
        btn_Close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                btnSound.start();
                AlertDialog.Builder builder = new AlertDialog.Builder(Esti_concrete.this);
                // The dialog cannot be dismissed by tapping outside it, so the user must choose
                // one of the two buttons.
                builder.setCancelable(false);
                builder.setMessage("ඉවත්වීමට අවශ්‍යද ?");
                builder.setPositiveButton("ඔව්",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {

                                // Confirming sends the task to the background, then ends the
                                // process.
                                moveTaskToBack(true);
                                android.os.Process.killProcess(android.os.Process.myPid());
                                System.exit(1);
                            }
                        });
                builder.setNegativeButton("නැත", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                    }
                });
                AlertDialog alert = builder.create();
                alert.show();
            }
        });
        // Runs the new listener at once, so the first press also shows the dialog.
        btn_Close.callOnClick();
    }

    public void clickReset(View v){
        MediaPlayer btnSound = MediaPlayer.create(this, R.raw.clickon);
        btnSound.start();
        btnSound.setOnCompletionListener(MediaPlayer::release);

        EditText length = (EditText) findViewById(R.id.txtcon_length);
        EditText width = (EditText) findViewById(R.id.txtcon_width);
        TextView square = (TextView) findViewById(R.id.lblsquare);
        TextView concrete = (TextView) findViewById(R.id.lblconcrete);

        EditText uk = (EditText) findViewById(R.id.txtUKLabour);
        EditText sk = (EditText) findViewById(R.id.txtSKLabour);

        TextView skdays = (TextView) findViewById(R.id.lblSkDays);
        TextView sk_hours = (TextView) findViewById(R.id.lblSkHours);

        TextView ukdays = (TextView) findViewById(R.id.lblUkDays);
        TextView uk_hours = (TextView) findViewById(R.id.lblUkHours);


        TextView samt = (TextView) findViewById(R.id.lblSKAmount);
        TextView uamt = (TextView) findViewById(R.id.lblUKAmount);

        EditText spay = (EditText) findViewById(R.id.txtSKPay);
        EditText upay = (EditText) findViewById(R.id.txtUKPay);

        // setText(null) empties each field. Clearing lblsquare makes both labour handlers refuse
        // to run until the square is computed again.
        length.setText(null);
        width.setText(null);
        square.setText(null);
        concrete.setText(null);

        uk.setText(null);
        sk.setText(null);

        skdays.setText(null);
        sk_hours.setText(null);

        ukdays.setText(null);
        uk_hours.setText(null);

        samt.setText(null);
        uamt.setText(null);

        spay.setText(null);
        upay.setText(null);


    }

    /**
     * The listener is set and run by this first press, so it opens the menu; later presses go
     * straight to the listener.
     */
    public void clickmain(View v){
        MediaPlayer btnSound = MediaPlayer.create(this, R.raw.clickon);
        main = (Button)findViewById(R.id.btnmainmenu);
        main.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                btnSound.start();
                // Opens the menu screen through an implicit intent that names its action string.
                Intent intent = new Intent("com.example.hp.arccalc.Menu");
                startActivity(intent);
            }
        });
        main.callOnClick();
    }

    /**
     * Follows the same pattern as clickmain. The first press installs the listener on btnbackesti
     * and runs it, and later presses go straight to that listener.
     */
    public void clickfoundation(View v){
        MediaPlayer btnSound = MediaPlayer.create(this, R.raw.clickon);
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
        // After the default back handling, opens foun_select and finishes this screen.
        super.onBackPressed();
        Intent intent = new Intent(this, foun_select.class);
        startActivity(intent);
        finish();
    }
}
