/*
 * Runs a trench excavation calculator in three chained steps. clickCountValue turns length, depth,
 * trench width and foundation width into two volumes written to labels. clickcountDate reads those
 * labels back with a labour count to show days and hours. clickcountAmount needs the day and hour
 * labels filled before it turns the volumes, labour and pay into two amounts. Results pass between
 * steps only as label text, so after clickReset each step finds its source labels empty and stops
 * until the step before it runs again. Other handlers send the inputs on to the concrete estimate
 * screen, navigate, confirm exit and hide the soft keyboard.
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

public class excavation_trench extends AppCompatActivity {
    /**
     * Assigned only when clickClose runs, which also installs the close button's dialog listener.
     */
    private ImageButton btn_Close;
    /**
     * Assigned only in clickfoundation, which also installs the back-to-foundation listener.
     */
    public Button foun;
    public Button main;


    /**
     * Shows at most two decimals and drops trailing zeros, so 0.40 prints as "0.4". Locale.US
     * forces a point separator, which lets Double.parseDouble read the label back in later steps.
     */
    private static DecimalFormat deci_place = new DecimalFormat("0.##", DecimalFormatSymbols.getInstance(Locale.US));
    /**
     * Rounds to a whole number using DecimalFormat's default half-even mode, so 2.5 prints as "2"
     * and 3.5 as "4".
     */
    private static DecimalFormat deci_stop = new DecimalFormat("0", DecimalFormatSymbols.getInstance(Locale.US));


    @Override
    protected void onCreate(Bundle savedInstanceState) {


        super.onCreate(savedInstanceState);
        // The layout must be set before setupUI, because findViewById only finds the parent view
        // once the content is inflated.
        setContentView(R.layout.activity_excavation_trench);

        //Set up hide key board

        setupUI(findViewById(R.id.parent));


        // Replaces the window background with a drawable for the whole screen.
        getWindow().setBackgroundDrawableResource(R.drawable.b_new2);


    }


    /**
     * Button handler that fills the excavation and soil-volume labels, which clickcountDate and
     * clickcountAmount later parse.
     */
    public void clickCountValue(View v)
    {

        //===================================voice========================

        final MediaPlayer btnSound = MediaPlayer.create(this, R.raw.clickon);
        btnSound.start();
        // Each click creates its own player, and this listener frees it once the sound finishes.
        btnSound.setOnCompletionListener(MediaPlayer::release);
        //==================================================================

        //find view by id
        final EditText length = (EditText) findViewById(R.id.txtLength);
        final EditText height = (EditText) findViewById(R.id.txtHeight);
        final EditText width = (EditText) findViewById(R.id.txtWidth);
        final EditText fwidth = (EditText) findViewById(R.id.txtFWidth);

        final TextView volume = (TextView) findViewById(R.id.lblVolume);
        final TextView Svolume = (TextView) findViewById(R.id.lblSoilVolume);

        //Check empty field

        if(length.getText().toString().replace(".", "").length() == 0) {
            length.setError("දිග ඇතුලත් කර නොමැත");
            Toast.makeText(getApplicationContext(), "අවශ්‍ය දත්ත සම්පූර්ණ කර නැත", Toast.LENGTH_SHORT).show();
        }
        else if(height.getText().toString().replace(".", "").length() == 0) {
            height.setError("ගැඹුර ඇතුලත් කර නොමැත");
            Toast.makeText(getApplicationContext(), "අවශ්‍ය දත්ත සම්පූර්ණ කර නැත", Toast.LENGTH_SHORT).show();
        }

        else if (width.getText().toString().replace(".", "").length() == 0) {
            width.setError("පළල ඇතුලත් කර නොමැත");
            Toast.makeText(getApplicationContext(), "අවශ්‍ය දත්ත සම්පූර්ණ කර නැත", Toast.LENGTH_SHORT).show();
        }
        else if(fwidth.getText().toString().replace(".", "").length() == 0) {
            fwidth.setError("අත්තිවාරමේ පළල ඇතුලත් කර නොමැත");
            Toast.makeText(getApplicationContext(), "අවශ්‍ය දත්ත සම්පූර්ණ කර නැත", Toast.LENGTH_SHORT).show();
        }

        else{


            // Text with no digit, such as a lone point, counts as empty above, so these parse.
            double leng= Double.parseDouble(length.getText().toString());
            double heig= Double.parseDouble(height.getText().toString());
            double widt= Double.parseDouble(width.getText().toString());
            double fwidt= Double.parseDouble(fwidth.getText().toString());


            // A foundation wider than the trench is rejected with an error only. The volume labels
            // keep whatever they showed before.
            if (widt<fwidt) {
                fwidth.setError("අත්තිවාරමේ පළල  කාණුවේ පළල ඉක්මවා යා නොහැක ");
            }

            else {

                // For example, length 10, depth 2 and width 24 give 10 * 2 * (24 / 12) / 100 =
                // 0.4.
                double volumn = (leng * heig * (widt / 12.0) / 100.0);
                volume.setText(deci_place.format(volumn));

                // Uses only the width left beside the foundation. With the same inputs and
                // foundation width 12, this gives 10 * 2 * (12 / 12) / 100 = 0.2.
                double soil_volume = (leng * heig * ((widt - fwidt) / 12.0) / 100);
                Svolume.setText(deci_place.format(soil_volume));
            }
        }


    }



    /**
     * Needs clickCountValue to have filled both volume labels first. It parses their formatted
     * text, which is why those labels use a point separator.
     */
    public void clickcountDate(View v)
    {

        //===================================voice========================

        final MediaPlayer btnSound = MediaPlayer.create(this, R.raw.clickon);
        btnSound.start();
        btnSound.setOnCompletionListener(MediaPlayer::release);
        //==================================================================

        final TextView vol = (TextView) findViewById(R.id.lblVolume);
        final TextView Svol = (TextView) findViewById(R.id.lblSoilVolume);
        final EditText labour = (EditText) findViewById(R.id.txtLabour);

        final TextView view_days = (TextView) findViewById(R.id.lblDays);
        final TextView view_hours = (TextView) findViewById(R.id.lblHours);

        final TextView view_sdays = (TextView) findViewById(R.id.lblSoilDays);
        final TextView view_shours = (TextView) findViewById(R.id.lblSoilHours);


        //Check empty field

        if(vol.getText().toString().length() == 0) {
            vol.setError("අත්තිවාරමේ පරිමාව ගණනය කරන්න ");
            Toast.makeText(getApplicationContext(), "අවශ්‍ය දත්ත සම්පූර්ණ කර නැත", Toast.LENGTH_SHORT).show();
        }
        else if(Svol.getText().toString().length() == 0) {
            Svol.setError("අත්තිවාරමේ  පස් පිරෙන පරිමාව ගණනය කරන්න ");
            Toast.makeText(getApplicationContext(), "අවශ්‍ය දත්ත සම්පූර්ණ කර නැත", Toast.LENGTH_SHORT).show();
        }

        else if(labour.getText().toString().replace(".", "").length() == 0) {
            labour.setError("නුපුහුණු සේවකයන් ගණන ඇතුලත් කර නොමැත");
            Toast.makeText(getApplicationContext(), "අවශ්‍ය දත්ත සම්පූර්ණ කර නැත", Toast.LENGTH_SHORT).show();
        }

        else {

            //caslculations for excavation
            double volum = Double.parseDouble(vol.getText().toString());
            double Svolum = Double.parseDouble(Svol.getText().toString());
            double labo = Double.parseDouble(labour.getText().toString());
            // Each volume unit costs 2.25 of these units, shared evenly across the labour count.
            double days = volum * 2.25;
            double days_spend = days / labo;
            // With volume 8 and labour 1, days_spend is 18, so dy is 2 whole days and hr is 2.
            double dy = Math.floor(days_spend / 8.0);
            double hr = days_spend % 8.0;


            if (hr >= 8.0) {
                hr = hr - 1.0;
                dy = dy + 1.0;

                view_days.setText(deci_stop.format(dy));
                view_hours.setText(deci_stop.format(hr));
            } else {
                view_days.setText(deci_stop.format(dy));
                view_hours.setText(deci_stop.format(hr));
            }

            //caslculations for soil pit excavation

            double sdays = Svolum * 1.25;
            double Sdays_spend = sdays / labo;
            double sdy = Math.floor(Sdays_spend / 8.0);
            double shr = (Sdays_spend % 8.0);


            if (shr >= 8.0) {
                shr = shr - 1.0;
                sdy = sdy + 1.0;

                view_sdays.setText(deci_stop.format(sdy));
                view_shours.setText(deci_stop.format(shr));
            } else {
                view_sdays.setText(deci_stop.format(sdy));
                view_shours.setText(deci_stop.format(shr));
            }
        }

    }

    /**
     * The four day and hour labels serve only as a gate proving clickcountDate has run. The totals
     * are recomputed from the volume labels, not read from those rounded labels.
     */
    public void clickcountAmount(View v)
    {

        //===================================voice========================

        final MediaPlayer btnSound = MediaPlayer.create(this, R.raw.clickon);
        btnSound.start();
        btnSound.setOnCompletionListener(MediaPlayer::release);
        //==================================================================

        final TextView vol = (TextView) findViewById(R.id.lblVolume);
        final TextView Svol = (TextView) findViewById(R.id.lblSoilVolume);
        final EditText labour = (EditText) findViewById(R.id.txtLabour);
        final EditText pay = (EditText) findViewById(R.id.txtPay);


        final TextView days= (TextView) findViewById(R.id.lblDays);
        final TextView hours = (TextView) findViewById(R.id.lblHours);

        final TextView sdays= (TextView) findViewById(R.id.lblSoilDays);
        final TextView shours = (TextView) findViewById(R.id.lblSoilHours);


        final TextView amt= (TextView) findViewById(R.id.lblAmount);
        final TextView s_amt = (TextView) findViewById(R.id.lblSoilAmount);



        //Check empty field

        if(days.getText().toString().length() == 0) {

            Toast.makeText(getApplicationContext(), "අවශ්‍ය දත්ත සම්පූර්ණ කර නැත", Toast.LENGTH_SHORT).show();
        }
        else if(hours.getText().toString().length() == 0) {

            Toast.makeText(getApplicationContext(), "අවශ්‍ය දත්ත සම්පූර්ණ කර නැත", Toast.LENGTH_SHORT).show();
        }
        else if(sdays.getText().toString().length() == 0) {

            Toast.makeText(getApplicationContext(), "අවශ්‍ය දත්ත සම්පූර්ණ කර නැත", Toast.LENGTH_SHORT).show();
        }
        else if(shours.getText().toString().length() == 0) {

            Toast.makeText(getApplicationContext(), "අවශ්‍ය දත්ත සම්පූර්ණ කර නැත", Toast.LENGTH_SHORT).show();
        }

        else if(pay.getText().toString().replace(".", "").length() == 0) {
            pay.setError("දිනකට ගෙවන මුදල  ඇතුලත් කර නොමැත");
            Toast.makeText(getApplicationContext(), "අවශ්‍ය දත්ත සම්පූර්ණ කර නැත", Toast.LENGTH_SHORT).show();
        }
        else if(labour.getText().toString().replace(".", "").length() == 0) {
            labour.setError("නුපුහුණු සේවකයන් ගණන ඇතුලත් කර නොමැත");
            Toast.makeText(getApplicationContext(), "අවශ්‍ය දත්ත සම්පූර්ණ කර නැත", Toast.LENGTH_SHORT).show();
        }
        else{

            final double paym = Double.parseDouble(pay.getText().toString());


            double volum= Double.parseDouble(vol.getText().toString());
            double Svolum= Double.parseDouble(Svol.getText().toString());
            double labo= Double.parseDouble(labour.getText().toString());

            //caslculations for excavation

            double dy = (volum* 2.25);
            double days_spend = (dy /labo);

            //caslculations for soil pit excavation

            double sdy = (Svolum * 1.25);
            double Sdays_spend = (sdy/labo);




            // For example, volume 8, labour 1 and pay 1500 give 8 * 2.25 / 1 * 1500 = 27000, shown
            // as "27000".
            double amount= days_spend*paym;
            double s_amount= Sdays_spend*paym;



            amt.setText(deci_place.format(amount));
            s_amt.setText(deci_place.format(s_amount));


        }




    }



    /**
     * Clears inputs and results together, so the next clickcountDate or clickcountAmount stops at
     * its empty check until earlier steps are recomputed.
     */
    public void clickReset(View v) {

        //===================================voice========================

        final MediaPlayer btnSound = MediaPlayer.create(this, R.raw.clickon);
        btnSound.start();
        btnSound.setOnCompletionListener(MediaPlayer::release);

        //==================================================================

        final EditText length = (EditText) findViewById(R.id.txtLength);
        final EditText height = (EditText) findViewById(R.id.txtHeight);
        final EditText width = (EditText) findViewById(R.id.txtWidth);
        final EditText fwidth = (EditText) findViewById(R.id.txtFWidth);
        final EditText labour = (EditText) findViewById(R.id.txtLabour);
        final EditText pay = (EditText) findViewById(R.id.txtPay);

        final TextView vol= (TextView) findViewById(R.id.lblVolume);
        final TextView Svol= (TextView) findViewById(R.id.lblSoilVolume);
        final TextView days= (TextView) findViewById(R.id.lblDays);
        final TextView sdays= (TextView) findViewById(R.id.lblSoilDays);
        final TextView amt= (TextView) findViewById(R.id.lblAmount);
        final TextView s_amt= (TextView) findViewById(R.id.lblSoilAmount);

        final TextView view_shours = (TextView) findViewById(R.id.lblSoilHours);
        final TextView view_hours = (TextView) findViewById(R.id.lblHours);



        // A null text makes the field show empty text, which the empty checks then read as length
        // 0.
        length.setText(null);
        height.setText(null);
        width.setText(null);
        fwidth.setText(null);

        labour.setText(null);
        pay.setText(null);

        vol.setText(null);
        Svol.setText(null);
        days.setText(null);
        sdays.setText(null);
        amt.setText(null);
        s_amt.setText(null);


        view_shours.setText(null);
        view_hours.setText(null);





    }

    /**
     * The tap that reaches this method installs a listener on the main-menu button, then fires it
     * at once through callOnClick. The listener stays on the button afterwards.
     */
    public void clickmain(View v) {

        //===================================voice========================

        final MediaPlayer btnSound = MediaPlayer.create(this, R.raw.clickon);


        //==================================================================

        //===============find buttom id=====================================================

        main = (Button) findViewById(R.id.btnmainmenu);



        //==============click buttom ======================================================

        main.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                //===================================voice========================

                btnSound.start();

                //=================================================================

                Intent intent = new Intent("com.example.hp.arccalc.Menu");
                startActivity(intent);
            }
        });
        main.callOnClick();

    }

    /**
     * Works the same way as clickmain, but targets the foundation selection screen through its own
     * action string.
     */
    public void clickfoundation(View v) {

        //===================================voice========================

        final MediaPlayer btnSound = MediaPlayer.create(this, R.raw.clickon);


        //==================================================================

        //===============find buttom id=====================================================

        foun = (Button) findViewById(R.id.btnbackesti);


        //==============click buttom ======================================================


        foun.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                //===================================voice========================

                btnSound.start();

                //=================================================================

                Intent intent = new Intent("com.example.hp.arccalc.foun_select");
                startActivity(intent);
            }
        });
        foun.callOnClick();

    }


    /**
     * Validates length, width, depth, labour and pay but not foundation width, then forwards the
     * parsed numbers without computing anything here.
     */
    public void clickbtnNext(View v)
    {

        final MediaPlayer btnSound = MediaPlayer.create(this, R.raw.clickon);
        btnSound.start();
        btnSound.setOnCompletionListener(MediaPlayer::release);
        //==================================================================

        //find view by id
        final EditText length = (EditText) findViewById(R.id.txtLength);
        final EditText width = (EditText) findViewById(R.id.txtWidth);
        final EditText height = (EditText) findViewById(R.id.txtHeight);
        final EditText labour = (EditText) findViewById(R.id.txtLabour);
        final EditText lb_pay = (EditText) findViewById(R.id.txtPay);



        //Check empty field

        if(length.getText().toString().replace(".", "").length() == 0) {

            length.setError("දිග ඇතුලත් කර නොමැත");
            Toast.makeText(getApplicationContext(), "අවශ්‍ය දත්ත සම්පූර්ණ කර නැත", Toast.LENGTH_SHORT).show();
        }
        else if(width.getText().toString().replace(".", "").length() == 0) {
            width.setError("පළල ඇතුලත් කර නොමැත");
            Toast.makeText(getApplicationContext(), "අවශ්‍ය දත්ත සම්පූර්ණ කර නැත", Toast.LENGTH_SHORT).show();
        }
        else if(height.getText().toString().replace(".", "").length() == 0) {
            height.setError("ගැඹුර ඇතුලත් කර නොමැත");
            Toast.makeText(getApplicationContext(), "අවශ්‍ය දත්ත සම්පූර්ණ කර නැත", Toast.LENGTH_SHORT).show();
        }

        else if(labour.getText().toString().replace(".", "").length() == 0) {
            labour.setError("නුපුහුණු සේවකයන් ගණන ඇතුලත් කර නොමැත");
            Toast.makeText(getApplicationContext(), "අවශ්‍ය දත්ත සම්පූර්ණ කර නැත", Toast.LENGTH_SHORT).show();
        }
        else if(lb_pay.getText().toString().replace(".", "").length() == 0) {
            lb_pay.setError("නුපුහුණු සේවකයකුට ගෙවන මුදල  ඇතුලත් කර නොමැත");
            Toast.makeText(getApplicationContext(), "අවශ්‍ය දත්ත සම්පූර්ණ කර නැත", Toast.LENGTH_SHORT).show();
        }

        else {


            double leng= Double.parseDouble(length.getText().toString());
            double widt= Double.parseDouble(width.getText().toString());
            double labor= Double.parseDouble(labour.getText().toString());
            double heig= Double.parseDouble(height.getText().toString());
            double pay= Double.parseDouble(lb_pay.getText().toString());


            Intent sendingIntent = new Intent(this, Esti_concrete.class);
            Bundle bundle = new Bundle();
            // The receiving screen must read these exact key strings. Renaming a key on one side
            // silently yields that type's default value on the other.
            bundle.putDouble("doubleValue_length", leng);
            bundle.putDouble("doubleValue_width", widt);
            bundle.putDouble("doubleValue_heig", heig);
            bundle.putDouble("doubleValue_labour", labor);
            bundle.putDouble("doubleValue_pay", pay);

            //send all the values
            sendingIntent.putExtras(bundle);


            startActivity(sendingIntent);

        }
    }

    //====================onclick  close===========================

    public void clickClose(View v) {

        final MediaPlayer btnSound = MediaPlayer.create(this, R.raw.clickon);

        // As in clickmain, the listener is attached here and then triggered immediately by
        // callOnClick at the end of this method.
        btn_Close = (ImageButton) findViewById(R.id.close_ex);

        btn_Close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                btnSound.start();

                AlertDialog.Builder builder = new AlertDialog.Builder(excavation_trench.this);
                // With cancel disabled, the back key or an outside touch cannot dismiss the
                // dialog. Only one of its two buttons closes it.
                builder.setCancelable(false);
                builder.setMessage("ඉවත්වීමට අවශ්‍යද ?");
                builder.setPositiveButton("ඔව්", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Moves the task to the background, then kills the process and exits the
                        // JVM, so no further lifecycle code of this screen runs.
                        excavation_trench.this.moveTaskToBack(true);
                        android.os.Process.killProcess(android.os.Process.myPid());
                        System.exit(1);
                    }
                });
                builder.setNegativeButton("නැත", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Only closes the dialog and leaves the screen as it was.
                        dialog.cancel();

                    }
                });

                AlertDialog alert = builder.create();
                alert.show();
            }
        });
        btn_Close.callOnClick();
    }


    //======================================Hide key bord=========================================


    public static void hideSoftKeyboard(Activity activity) {
        InputMethodManager inputMethodManager =
                (InputMethodManager) activity.getSystemService(
                        Activity.INPUT_METHOD_SERVICE);
        View focused = activity.getCurrentFocus();
        // Without a focused view there is no window token to pass, so it returns without doing
        // anything.
        if (focused == null) {
            return;
        }
        inputMethodManager.hideSoftInputFromWindow(
                focused.getWindowToken(), 0);
    }

    /**
     * Walks the view tree from the given view down. Every view that is not a text field gets a
     * touch listener that hides the keyboard, so tapping a field still leaves it open.
     */
    public void setupUI(View view) {

        //Set up touch listener for non-text box views to hide keyboard.
        if(!(view instanceof EditText)) {

            view.setOnTouchListener(new View.OnTouchListener() {

                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    hideSoftKeyboard(excavation_trench.this);
                    // Returning false leaves the touch unconsumed, so buttons and other views
                    // still receive their normal clicks.
                    return false;
                }

            });
        }

        //If a layout container, iterate over children and seed recursion.
        if (view instanceof ViewGroup) {

            // Recurses into every child. A nested container is handled the same way at any depth,
            // and an EditText inside it is skipped by the check above.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {

                View innerView = ((ViewGroup) view).getChildAt(i);

                setupUI(innerView);
            }
        }
    }

    //=====================================Hide key board close===================================



    @Override
    public void onBackPressed()
    {

        // After the default back handling, it opens the foundation selection screen explicitly and
        // finishes this one, so back always returns to that screen.
        super.onBackPressed();
        startActivity(new Intent(this, foun_select.class));
        finish();
    }

}
