/*
 * Shows rates in an expandable list after first opening a notice dialog. The groups are the keys
 * of the map from DataProvider.getInfo, and each group's children are that key's list of strings.
 * Group order follows the HashMap key set, which has no fixed order.
 */
package com.example.hp.arccalc;

import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.widget.Button;
import android.widget.ExpandableListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import models.DataProvider;
import models.Items_Adapter;

public class show_rates extends AppCompatActivity {

    public static Button btnShowR;

    Items_Adapter adapter;
    List<String> Item_list;
    HashMap<String,List<String>> Item_rates;
    ExpandableListView Exp_list;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show_rates);

        underConstruction();

        Exp_list = (ExpandableListView)findViewById(R.id.expandableListView2);
        Item_rates = DataProvider.getInfo();
        Item_list = new ArrayList<String>(Item_rates.keySet());
        adapter = new Items_Adapter(this,Item_rates,Item_list);
        Exp_list.setAdapter(adapter);

    }

    /**
     * The dialog has a message and no buttons; it stays open until dismissed, for example by
     * tapping outside it.
     */
    public void underConstruction(){
       AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("ඉදිරියේදී සකස් කරනු ඇත");
        AlertDialog alert = builder.create();
        alert.show();
    }


}
