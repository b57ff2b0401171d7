/*
 * Shows the help layout and nothing else; no buttons, sounds or state are wired on this screen.
 */
package com.example.hp.arccalc;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

/**
 * How to use the calculators; the text is the layout's help_text string.
 */
public class Help extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_help);
    }
}
