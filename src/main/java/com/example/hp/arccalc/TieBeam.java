/*
 * Loads this screen's layout and, as soon as it is created, opens a plain alert dialog with one
 * fixed message; nothing else is wired up.
 */
package com.example.hp.arccalc;

import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;

public class TieBeam extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tie_beam);
        underConstruction();
    }

    public void underConstruction(){
        // No buttons are set and the dialog stays cancelable, so back or an outside tap closes it.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("ඉදිරියේදී සකස් කරනු ඇත");
        AlertDialog alert = builder.create();
        alert.show();
    }

}
