/*
 * Wires the structure menu's buttons to their calculator screens, and lends the same wiring to the
 * welcome screen through its static helper.
 */
package com.example.hp.arccalc;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;

/**
 * Structure menu: each button opens one estimate screen.
 */
public class Menu extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_menu);

        openOnClick(this, R.id.btnFoundation, foun_select.class);
        openOnClick(this, R.id.btnWall, Wall.class);
        openOnClick(this, R.id.btnColumn, Column.class);
        openOnClick(this, R.id.btnFloor, Concrete_floor.class);
        openOnClick(this, R.id.btnTile, Tile.class);
    }

    /**
     * A tap on the button plays the click sound, then opens the given screen.
     */
    static void openOnClick(final Activity activity, int buttonId, final Class<?> screen) {
        // One player is created per button when the screen is set up, not per tap, so every tap on
        // that button restarts the same player.
        final MediaPlayer btnSound = MediaPlayer.create(activity, R.raw.clickon);
        Button button = (Button) activity.findViewById(buttonId);
        button.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                btnSound.start();
                // An explicit intent for the given class, so tests read the opened screen straight
                // from its component.
                activity.startActivity(new Intent(activity, screen));
            }

        });
    }
}
