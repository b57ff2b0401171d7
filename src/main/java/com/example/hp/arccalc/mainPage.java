/*
 * Runs the main menu screen, where the structure, rates and help buttons each open another screen
 * and a close button asks before ending the app. onCreate first calls three helper methods, which
 * look up their buttons, store them in fields and attach listeners. Each listener plays a click
 * sound and starts an activity by action string. onCreate then dims all four button backgrounds.
 * The close button is wired differently: clickClose attaches its listener when first used and
 * fires it through callOnClick. Pressing back opens Welcom_sec and finishes this screen.
 */
package com.example.hp.arccalc;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;

public class mainPage extends AppCompatActivity {
    public Button btnStructure;
    private Button btnRate;
    private Button btnHlp;
    private ImageButton btn_Close;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_page);
        //set click listeners
        OnClickButtonListner();
        OnClickButtonListnerRate();
        OnClickButtonListnerHlp();

        Button btnHelp = (Button) findViewById(R.id.btnHelp);
        btnHelp.getBackground().setAlpha(150);
        // These locals shadow the fields of the same name. Only the listener helpers assign
        // those fields.
        Button btnStructure = (Button)findViewById(R.id.btnStructure);
        btnStructure.getBackground().setAlpha(150);
        Button btnRate = (Button)findViewById(R.id.btnRates);
        btnRate.getBackground().setAlpha(150);
        ImageButton btn_Close = (ImageButton)findViewById(R.id.btnClose);
        btn_Close.getBackground().setAlpha(150);



    }

    public void OnClickButtonListner() {
        // Each helper creates its own MediaPlayer from the clickon resource; the listener captures
        // it and replays it on every click of that button.
        final MediaPlayer btnSound = MediaPlayer.create(this, R.raw.clickon);
        //Click structure button.
        btnStructure = (Button) findViewById(R.id.btnStructure);
        btnStructure.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                btnSound.start();
                // The Menu screen is reached through this action string, so some activity must
                // declare it or startActivity throws.
                Intent intent = new Intent("com.example.hp.arccalc.Menu");
                startActivity(intent);

            }

        });
    }

    public void OnClickButtonListnerRate() {
        final MediaPlayer btnSound = MediaPlayer.create(this, R.raw.clickon);//Click rates button.
        btnRate = (Button) findViewById(R.id.btnRates);
        btnRate.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                btnSound.start();
                Intent intent = new Intent("com.example.hp.arccalc.show_rates");
                startActivity(intent);

            }

        });

    }

    public void OnClickButtonListnerHlp() {
        final MediaPlayer btnSound = MediaPlayer.create(this, R.raw.clickon);//Click help button.
        btnHlp = (Button) findViewById(R.id.btnHelp);
        btnHlp.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                btnSound.start();
                Intent intent = new Intent("com.example.hp.arccalc.Help");
                startActivity(intent);

            }

        });

    }

    /**
     * This installs the close listener and runs it, so the prompt appears on this click and on
     * later ones.
     */
    public void clickClose(View v) {
        final MediaPlayer btnSound = MediaPlayer.create(this, R.raw.clickon);//Click close button
        btn_Close = (ImageButton) findViewById(R.id.btnClose);
        btn_Close.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                btnSound.start();

                AlertDialog.Builder builder = new AlertDialog.Builder(mainPage.this);
                // Not cancelable, so tapping outside the dialog or pressing back leaves it open;
                // only one of its two buttons closes it.
                builder.setCancelable(false);
                // The message and both button labels are written as Unicode escapes; the positive
                // button exits and the negative one dismisses.
                builder.setMessage("\u0d89\u0dc0\u0dad\u0dca\u0dc0\u0dd3\u0db8\u0da7 \u0d85\u0dc0\u0dc1\u0dca\u200d\u0dba\u0daf ?");
                builder.setPositiveButton("\u0d94\u0dc0\u0dca", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Exit happens in three steps: move the task to the background, kill this
                        // process, then call System.exit with status 1 if the process is still
                        // running.
                        moveTaskToBack(true);
                        android.os.Process.killProcess(android.os.Process.myPid());
                        System.exit(1);
                    }
                });
                builder.setNegativeButton("\u0db1\u0dd0\u0dad", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // cancel dismisses the dialog and leaves the app where it was.
                        dialog.cancel();
                    }
                });
                AlertDialog alert = builder.create();
                alert.show();

            }

        });
        btn_Close.callOnClick();
    }
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Back runs the default handling, then starts Welcom_sec and finishes this activity so it
        // is not left behind the new screen.
        startActivity(new Intent(this,Welcom_sec.class));
        finish();



    }
}
