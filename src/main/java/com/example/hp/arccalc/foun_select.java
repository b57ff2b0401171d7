/*
 * Shows four foundation-estimate buttons and opens a separate screen for the one pressed. onCreate
 * only makes the buttons partly transparent. Each btnClick method looks up its button and attaches
 * a listener that plays a click sound and starts the target activity. It then fires that listener
 * at once with callOnClick, so the current press navigates. Every handler overwrites the shared
 * field found, and pressing back leaves for the Menu activity.
 */
package com.example.hp.arccalc;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;

public class foun_select extends AppCompatActivity {
    public Button found;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_foun_select);

        Button btnex = (Button) findViewById(R.id.btnexcavation);
        // Background alpha runs from 0 to 255, so 150 draws the button at about 150/255, roughly
        // 59 percent opacity; the same value is used for all four buttons.
        btnex.getBackground().setAlpha(150);

        Button btncon = (Button) findViewById(R.id.btnconcrete);
        btncon.getBackground().setAlpha(150);

        Button btnfoun = (Button) findViewById(R.id.btnRubble);
        btnfoun.getBackground().setAlpha(150);

        Button btntie = (Button) findViewById(R.id.btntibeam);
        btntie.getBackground().setAlpha(150);

    }

    /**
     * This installs the excavation listener and runs it for this click; later clicks go straight
     * to the listener. The field found holds whichever button was set up last.
     */
    public void btnClickExcavation(View v) {
        final MediaPlayer btnSound = MediaPlayer.create(this, R.raw.clickon);

        // click excavation button
        found = (Button) findViewById(R.id.btnexcavation);
        found.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                btnSound.start();
                // The target is named by an action string rather than a class, so it opens only if
                // some installed activity declares this action; otherwise startActivity throws
                // ActivityNotFoundException.
                Intent intent = new Intent("com.example.hp.arccalc.excavation_trench");
                startActivity(intent);

            }

        });
        found.callOnClick();
    }

    public void btnClickRuble(View v) {
        final MediaPlayer btnSound = MediaPlayer.create(this, R.raw.clickon);

        // click rubble masonry button
        found = (Button) findViewById(R.id.btnRubble);
        found.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                btnSound.start();
                Intent intent = new Intent("com.example.hp.arccalc.rubble_masonry");
                startActivity(intent);

            }

        });
        found.callOnClick();
    }

    public void btnClickConcrete(View v) {
        final MediaPlayer btnSound = MediaPlayer.create(this, R.raw.clickon);

        // click concrete button
        found = (Button) findViewById(R.id.btnconcrete);
        found.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                btnSound.start();
                Intent intent = new Intent("com.example.hp.arccalc.Esti_concrete");
                startActivity(intent);

            }

        });
        found.callOnClick();
    }

    public void btnClickTieB(View v){
        final MediaPlayer btnSound = MediaPlayer.create(this, R.raw.clickon);
        found = (Button) findViewById(R.id.btntibeam);
        found.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                btnSound.start();
                // Unlike the other three handlers, this one names TieBeam by class, so no action
                // declaration is needed for it to resolve.
                Intent intent = new Intent(getApplicationContext(), TieBeam.class);
                startActivity(intent);

            }

        });
        found.callOnClick();
    }
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // After the default back handling closes this screen, Menu is started and finish is
        // called, so pressing back from here lands on Menu.
        startActivity(new Intent(this,Menu.class));
        finish();

    }
}
