/*
 * Sets up the launch screen and reuses the menu's helper, so each of its two buttons plays the
 * click sound before opening its page.
 */
package com.example.hp.arccalc;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

/**
 * Welcome screen, the one the launcher opens: on to the start page or to a new estimate.
 */
public class Welcom_sec extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_welcom_sec);

        Menu.openOnClick(this, R.id.btnStartPage, mainPage.class);
        Menu.openOnClick(this, R.id.btnNewEstimate, Estimating.class);
    }
}
