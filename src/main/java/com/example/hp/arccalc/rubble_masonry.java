/*
 * Computes rubble masonry quantities in three chained steps, each started by a button click from
 * the layout. click_CountValueMas turns length, height and width into a volume and material
 * amounts. clickCountR_Date and clickR_Amount read that volume back from its label and combine it
 * with worker counts and pay rates to give days, hours and payments. setvalues can prefill inputs
 * from the launching Intent and clickReset clears everything. The remaining handlers play a click
 * sound and then navigate, confirm exit or hide the keyboard.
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

public class rubble_masonry extends AppCompatActivity {

    public Button foun,main;
    /**
     * Formats with at most two decimals and US symbols, so the separator is always a dot. The
     * labour and payment steps parse the volume label back with Double.parseDouble, which needs
     * that dot, and so they work on this rounded value rather than the unrounded volume.
     */
    private static DecimalFormat deci_place = new DecimalFormat("0.##", DecimalFormatSymbols.getInstance(Locale.US));
    /**
     * Rounds to a whole number with no decimals; used for the day and hour counts and for the
     * prefilled worker count.
     */
    private static DecimalFormat deci_stop = new DecimalFormat("0", DecimalFormatSymbols.getInstance(Locale.US));
    private ImageButton btn_Close;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rubble_masonry);

        setvalues();

        getWindow().setBackgroundDrawableResource(R.drawable.b_new);

        setupUI(findViewById(R.id.parent));  // hide keyboard outside touched

    }

    /**
     * Handler for the volume button. The inputs are checked in the order length, height, width,
     * and only the first empty one gets an error and a toast, so one press reports at most one
     * field. Dots are stripped before the length test, so a field holding only "." also counts as
     * empty.
     */
    public void click_CountValueMas(View v){
        MediaPlayer btnSound = MediaPlayer.create(this, R.raw.clickon);
        btnSound.start();
        btnSound.setOnCompletionListener(MediaPlayer::release);

        EditText length = (EditText) findViewById(R.id.txtrub_length);
        EditText height = (EditText) findViewById(R.id.txtrub_height);
        EditText width = (EditText) findViewById(R.id.txtrub_width);

        TextView volumee = (TextView) findViewById(R.id.lblVolume);
        TextView rubble = (TextView) findViewById(R.id.lblrobble);
        TextView cement = (TextView) findViewById(R.id.lblcement);
        TextView sand = (TextView) findViewById(R.id.lblsand);
        TextView water = (TextView) findViewById(R.id.lblwater);

        if (length.getText().toString().replace(".", "").length() == 0) {
            length.setError("දිග ඇතුලත් කර නොමැත");
            Toast.makeText(getApplicationContext(), "අවශ්‍ය දත්ත සම්පූර්ණ කර නැත", Toast.LENGTH_SHORT).show();
        } else if (height.getText().toString().replace(".", "").length() == 0) {
            height.setError("ගැඹුර ඇතුලත් කර නොමැත");
            Toast.makeText(getApplicationContext(), "අවශ්‍ය දත්ත සම්පූර්ණ කර නැත", Toast.LENGTH_SHORT).show();
        } else if (width.getText().toString().replace(".", "").length() == 0) {
            width.setError("පළල ඇතුලත් කර නොමැත");
            Toast.makeText(getApplicationContext(), "අවශ්‍ය දත්ත සම්පූර්ණ කර නැත", Toast.LENGTH_SHORT).show();
        } else {
            double leng = Double.parseDouble(length.getText().toString());
            double heig = Double.parseDouble(height.getText().toString());
            double widt = Double.parseDouble(width.getText().toString());

            // Height is checked for zero after parsing, since "0" passes the emptiness test above.
            if(heig==0){
                height.setError("ගැඹුර ඇතුලත් කර නොමැත");
                Toast.makeText(getApplicationContext(), "අවශ්‍ය දත්ත සම්පූර්ණ කර නැත", Toast.LENGTH_SHORT).show();
            } else{
                // Width is divided by 12 and the product by 100: length 20, height 3 and width 18
                // give 20 × 3 × 1.5 / 100 = 0.9.
                double volumn_rub = (leng * heig * (widt / 12)) / 100;

                volumee.setText(deci_place.format(volumn_rub));

                // material quantities
                double ruble = (volumn_rub * 1.3);
                // Like rubble on the line above, cement, sand and water are fixed multiples of the
                // volume; for 0.9 that is rubble 1.17, cement 4.5, sand 0.27 and water 90.
                double cementt = (volumn_rub * 5);
                double sandd = (volumn_rub * 0.3);
                double waterr = (volumn_rub * 100);

                // display values
                rubble.setText(deci_place.format(ruble));
                cement.setText(deci_place.format(cementt));
                sand.setText(deci_place.format(sandd));
                water.setText(deci_place.format(waterr));
            }
        }
    }

    /**
     * Handler for the days-and-hours button. It needs the volume label filled by
     * click_CountValueMas; while that label is empty it only shows a toast. The volume read here
     * is the two-decimal string from deci_place, not the unrounded result.
     */
    public void clickCountR_Date(View v) {
        MediaPlayer btnSound = MediaPlayer.create(this, R.raw.clickon);
        btnSound.start();
        btnSound.setOnCompletionListener(MediaPlayer::release);

        TextView volumn = (TextView) findViewById(R.id.lblVolume);

        EditText mason = (EditText) findViewById(R.id.txtMason);
        EditText uk = (EditText) findViewById(R.id.txtUKLabour);

        TextView mason_day = (TextView) findViewById(R.id.lblMasonDays);
        TextView mason_hour = (TextView) findViewById(R.id.lblMasonHours);
        TextView ukdays = (TextView) findViewById(R.id.lblUKDays);
        TextView ukhour = (TextView) findViewById(R.id.lblUKHours);

        if (mason.getText().toString().replace(".", "").length() == 0) {
            mason.setError("පෙදරේරුවන් ගණන ඇතුලත් කර නොමැත ");
            Toast.makeText(getApplicationContext(), "අවශ්‍ය දත්ත සම්පූර්ණ කර නැත", Toast.LENGTH_SHORT).show();
        } else if (uk.getText().toString().replace(".", "").length() == 0) {
            uk.setError("නුපුහුණු සේවකයන් ගණන ඇතුලත් කර නොමැත ");
            Toast.makeText(getApplicationContext(), "අවශ්‍ය දත්ත සම්පූර්ණ කර නැත", Toast.LENGTH_SHORT).show();
        } else if (volumn.getText().toString().length() == 0) {
            Toast.makeText(getApplicationContext(), "අවශ්‍ය දත්ත සම්පූර්ණ කර නැත", Toast.LENGTH_SHORT).show();
        } else {

            double volum = Double.parseDouble(volumn.getText().toString());

            double masonn = Double.parseDouble(mason.getText().toString());
            double ukk = Double.parseDouble(uk.getText().toString());

            //mason day & hour
            double mason_dy = volum * 8;
            // Total mason hours, volume × 8, are split evenly over the masons: volume 0.9 with 2
            // masons gives 7.2 / 2 = 3.6 hours.
            double msndays_spend = mason_dy / masonn;
            // Days are the whole part of hours / 8 and hours are the remainder mod 8, so 10 hours
            // gives 1 day and 2 hours.
            double dy = Math.floor(msndays_spend / 8);
            double hr = msndays_spend % 8;

            //display mason days and hours
            mason_day.setText(deci_stop.format(dy));
            // deci_stop rounds the fractional remainder, so 3.6 hours shows as 0 days and 4 hours.
            mason_hour.setText(deci_stop.format(hr));

            //uk day & hour
            double uk_days = volum * 6;
            // Unskilled workers use a factor of 6 per unit of volume instead of 8, then the same
            // split into days and hours: 0.9 with 1 worker gives 5.4, shown as 0 days and 5 hours.
            double ukdays_spend = uk_days / ukk;
            double udy = Math.floor(ukdays_spend / 8);
            double uhr = ukdays_spend % 8;
            ukdays.setText(deci_stop.format(udy));
            ukhour.setText(deci_stop.format(uhr));

        }
    }

    /**
     * Handler for the payment button. It recomputes the per-worker figure from the volume and
     * worker counts rather than reading the day and hour labels. It therefore gives a result even
     * if the days button was never pressed, as long as the volume label is filled.
     */
    public void clickR_Amount(View v) {
        MediaPlayer btnSound = MediaPlayer.create(this, R.raw.clickon);
        btnSound.start();
        btnSound.setOnCompletionListener(MediaPlayer::release);

        TextView volumn = (TextView) findViewById(R.id.lblVolume);
        EditText mason = (EditText) findViewById(R.id.txtMason);
        EditText uk = (EditText) findViewById(R.id.txtUKLabour);
        EditText m_pay = (EditText) findViewById(R.id.txtMasonPay);
        EditText u_pay = (EditText) findViewById(R.id.txtUKPay);
        TextView u_amt = (TextView) findViewById(R.id.lblUKAmount);
        TextView m_amt = (TextView) findViewById(R.id.lblMasonAmount);

        // The two pay fields are checked first; the worker counts and the volume come from the
        // earlier steps and are checked after them.
        if (m_pay.getText().toString().replace(".", "").length() == 0) {
            m_pay.setError("ගෙවන මුදල ඇතුළත් කර නොමැත ");
            Toast.makeText(getApplicationContext(), "අවශ්‍ය දත්ත සම්පූර්ණ කර නැත", Toast.LENGTH_SHORT).show();
        } else if (u_pay.getText().toString().replace(".", "").length() == 0) {
            u_pay.setError("ගෙවන මුදල ඇතුළත් කර නොමැත ");
            Toast.makeText(getApplicationContext(), "අවශ්‍ය දත්ත සම්පූර්ණ කර නැත", Toast.LENGTH_SHORT).show();
        } else if (mason.getText().toString().replace(".", "").length() == 0) {
            mason.setError("පෙදරේරුවන් ගණන ඇතුලත් කර නොමැත ");
            Toast.makeText(getApplicationContext(), "අවශ්‍ය දත්ත සම්පූර්ණ කර නැත", Toast.LENGTH_SHORT).show();
        } else if (uk.getText().toString().replace(".", "").length() == 0) {
            uk.setError("නුපුහුණු සේවකයන් ගණන ඇතුලත් කර නොමැත ");
            Toast.makeText(getApplicationContext(), "අවශ්‍ය දත්ත සම්පූර්ණ කර නැත", Toast.LENGTH_SHORT).show();
        } else if (volumn.getText().toString().length() == 0) {
            Toast.makeText(getApplicationContext(), "අවශ්‍ය දත්ත සම්පූර්ණ කර නැත", Toast.LENGTH_SHORT).show();
        } else {

            double m_payy = Double.parseDouble(m_pay.getText().toString());
            double u_payy = Double.parseDouble(u_pay.getText().toString());

            double masn = Double.parseDouble(mason.getText().toString());
            double un_skill = Double.parseDouble(uk.getText().toString());
            double vol = Double.parseDouble(volumn.getText().toString());

            //mason day
            double mason_dy = vol * 8;
            double msndays_spend = mason_dy / masn;

            //mason payment
            double m_payment = msndays_spend * m_payy;

            double uk_days = vol * 6;
            double ukdays_spend = uk_days / un_skill;

            // Each payment is the per-worker figure times the entered rate, not days times rate:
            // volume 0.9, 2 masons and a rate of 1000 give 3.6 × 1000 = 3600 for the masons.
            double u_payment = ukdays_spend * u_payy;

            m_amt.setText(deci_place.format(m_payment));
            u_amt.setText(deci_place.format(u_payment));
        }
    }

    /**
     * Called from onCreate before any click. When the launching Intent carries extras, it copies
     * five doubles into the length, width, height, unskilled count and unskilled pay fields; the
     * mason count and mason pay stay empty. Bundle.getDouble returns 0.0 for a missing key, so an
     * absent value shows as "0.0".
     */
    public void setvalues() {
        EditText lengt = (EditText) findViewById(R.id.txtrub_length);
        EditText widt = (EditText) findViewById(R.id.txtrub_width);
        EditText height = (EditText) findViewById(R.id.txtrub_height);
        EditText uSk = (EditText) findViewById(R.id.txtUKLabour);
        EditText uSk_pay = (EditText)findViewById(R.id.txtUKPay);


        // Receiving the Intent
        Intent receiveIntent = getIntent();
        if (receiveIntent != null)
        {
            // Checking for extras in the Intent
            Bundle extras = receiveIntent.getExtras();
            if (extras != null)
            {
                // Getting the passed Double values
                double length = extras.getDouble("doubleValue_length");
                double width = extras.getDouble("doubleValue_width");
                double heigh = extras.getDouble("doubleValue_height");
                double labour = extras.getDouble("doubleValue_labour");
                double lab_pay = extras.getDouble("doubleValue_lb_pay");

                // Filling the input fields with the values
                lengt.setText(Double.toString(length));
                // Double.toString always writes a decimal part, so 12 appears as "12.0". The
                // worker count goes through deci_stop instead, so it shows as a whole number.
                widt.setText(Double.toString(width));
                height.setText(Double.toString(heigh));
                uSk.setText(deci_stop.format(labour));
                uSk_pay.setText(Double.toString(lab_pay));
            }
        }
    }

    /**
     * Handler wired to the close button. It installs a listener on that same button and then fires
     * it at once, so this press opens the dialog and later presses reach the listener directly.
     * The dialog cannot be dismissed with back or an outside touch. Choosing yes sends the task
     * back, kills the process and exits, while choosing no only closes the dialog.
     */
    public void clickClose(View v){
        final MediaPlayer btnSound = MediaPlayer.create(this, R.raw.clickon);
        btn_Close  =(ImageButton)findViewById(R.id.close_rub);
        btn_Close.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                btnSound.start();
                AlertDialog.Builder builder = new AlertDialog.Builder(rubble_masonry.this);
                builder.setCancelable(false);
                builder.setMessage("ඉවත්වීමට අවශ්‍යද ?");
                builder.setPositiveButton("ඔව්", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        moveTaskToBack(true);
                        android.os.Process.killProcess(android.os.Process.myPid());
                        System.exit(1);
                    }
                });
                builder.setNegativeButton("නැත", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                    }
                });

                AlertDialog alert = builder.create();
                alert.show();
            }
        });
        btn_Close.callOnClick();
    }

    /**
     * Hides the keyboard using the window token of whichever view has focus; when nothing is
     * focused it does nothing.
     */
    public static void hideSoftKeyboard(Activity activity) {
        InputMethodManager inputMethodManager =
                (InputMethodManager) activity.getSystemService(
                        Activity.INPUT_METHOD_SERVICE);
        View focused = activity.getCurrentFocus();
        if (focused != null) {
            inputMethodManager.hideSoftInputFromWindow(
                    focused.getWindowToken(), 0);
        }
    }

    /**
     * Walks the view tree from the given root, depth first. Every view that is not an EditText
     * gets a touch listener that hides the keyboard, so touching an input field keeps the keyboard
     * open while touching anywhere else closes it.
     */
    public void setupUI(View view) {

        //Set up touch listener for non-text box views to hide keyboard.
        if(!(view instanceof EditText)) {
            view.setOnTouchListener(new View.OnTouchListener() {
                public boolean onTouch(View v, MotionEvent event) {
                    hideSoftKeyboard(rubble_masonry.this);
                    // Returning false leaves the touch unconsumed, so buttons and other views
                    // still handle it as usual.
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
     * Clears every input and result. With the volume label empty, the days and payment buttons
     * stop at their volume check until the volume is computed again.
     */
    public void clickReset(View v) {

        MediaPlayer btnSound = MediaPlayer.create(this, R.raw.clickon);
        btnSound.start();
        btnSound.setOnCompletionListener(MediaPlayer::release);

        EditText length = (EditText) findViewById(R.id.txtrub_length);
        EditText height = (EditText) findViewById(R.id.txtrub_height);
        EditText width = (EditText) findViewById(R.id.txtrub_width);
        TextView volumee = (TextView) findViewById(R.id.lblVolume);
        TextView rubble = (TextView) findViewById(R.id.lblrobble);
        TextView cement = (TextView) findViewById(R.id.lblcement);
        TextView sand = (TextView) findViewById(R.id.lblsand);
        TextView water = (TextView) findViewById(R.id.lblwater);

        EditText mason = (EditText) findViewById(R.id.txtMason);
        EditText uk = (EditText) findViewById(R.id.txtUKLabour);

        TextView mason_day = (TextView) findViewById(R.id.lblMasonDays);
        TextView mason_hour = (TextView) findViewById(R.id.lblMasonHours);
        TextView ukdays = (TextView) findViewById(R.id.lblUKDays);
        TextView ukhour = (TextView) findViewById(R.id.lblUKHours);

        EditText m_pay = (EditText) findViewById(R.id.txtMasonPay);
        EditText u_pay = (EditText) findViewById(R.id.txtUKPay);
        TextView u_amt = (TextView) findViewById(R.id.lblUKAmount);
        TextView m_amt = (TextView) findViewById(R.id.lblMasonAmount);


        length.setText(null);
        width.setText(null);
        height.setText(null);
        volumee.setText(null);
        uk.setText(null);
        rubble.setText(null);
        cement.setText(null);
        sand.setText(null);
        ukdays.setText(null);
        water.setText(null);

        mason.setText(null);
        mason_day.setText(null);
        mason_hour.setText(null);
        ukhour.setText(null);

        m_pay.setText(null);
        u_pay.setText(null);
        u_amt.setText(null);
        m_amt.setText(null);
    }

    /**
     * Uses the same install-then-fire pattern as clickClose: the listener is set on the main menu
     * button and triggered immediately, starting the menu activity by its action string.
     */
    public void clickmain(View v) {
        final MediaPlayer btnSound = MediaPlayer.create(this,R.raw.clickon);

        main = (Button) findViewById(R.id.btnmainmenu);

        main.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                btnSound.start();

                Intent intent = new Intent("com.example.hp.arccalc.Menu");
                startActivity(intent);

            }

        });
        main.callOnClick();
    }

    /**
     * Follows the same pattern with the back button, opening foun_select by its action string.
     */
    public void clickfoundation(View v){
        MediaPlayer btnSound = MediaPlayer.create(this,R.raw.clickon);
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
    public void onBackPressed(){
        // The default back handling runs first, then foun_select is started explicitly and this
        // activity is finished.
        super.onBackPressed();
        startActivity(new Intent(rubble_masonry.this,foun_select.class));
        finish();
    }
}
