/*
 * Sets up the project start screen. A date button opens a date picker that starts on today's date,
 * and the chosen date is written to txtDate as day/month/year. The start button opens the menu
 * screen by action string and shows a toast with the typed project name. onCreate fills year_x,
 * month_x and day_x before any dialog can be requested. onCreateDialog builds the picker from
 * these fields, and onDateSet then overwrites them.
 */
package com.example.hp.arccalc;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import java.util.Calendar;

public class Estimating extends AppCompatActivity {

    private Button btnDate;
    private EditText proName;
    public Button btnStart, btnSave;
    int year_x, month_x, day_x;
    /**
     * The id passed to showDialog and matched in onCreateDialog.
     */
    static final int DIALOG_ID = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_estimating);

        // Calendar.MONTH is zero-based, which is the form DatePickerDialog expects for its initial
        // month.
        final Calendar cal = Calendar.getInstance();
        year_x = cal.get(Calendar.YEAR);
        month_x = cal.get(Calendar.MONTH);
        day_x = cal.get(Calendar.DAY_OF_MONTH);

        showDialogOnDateBtn();
        OnClickButtonListnerStart();

        Button btnStart = (Button) findViewById(R.id.btnStart);
        // An alpha of 150 out of 255 makes the button background partly transparent.
        btnStart.getBackground().setAlpha(150);

    }

    public boolean OnClickButtonListnerStart() {

        btnStart = (Button) findViewById(R.id.btnStart);
        btnStart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent("com.example.hp.arccalc.Menu");
                startActivity(intent);
                EditText proName = (EditText) findViewById(R.id.txtPrjName);
                // The name is read at click time, so it reflects whatever is typed when the button
                // is pressed.
                String Name = proName.getText().toString();

                Toast.makeText(getApplicationContext(), "ඇස්තමේන්තුවේ නම : " + Name, Toast.LENGTH_SHORT).show();
            }
        });
        return true;
    }

    public void showDialogOnDateBtn() {

        btnDate = (Button) findViewById(R.id.btnDate);
        btnDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog itself is built by onCreateDialog with this id.
                showDialog(DIALOG_ID);
            }

        });
    }

    private DatePickerDialog.OnDateSetListener dpickerListner = new DatePickerDialog.OnDateSetListener() {

        @Override
        public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
            year_x = year;
            // Adds one for display. Picking March arrives as monthOfYear 2 and is shown as 3.
            month_x = monthOfYear + 1;
            day_x = dayOfMonth;

            TextView txtDate = (TextView) findViewById(R.id.txtDate);
            txtDate.setText(new StringBuilder().append(day_x).append("/").append(month_x).append("/").append(year_x));
        }

    };

    @Override
    protected Dialog onCreateDialog(int id) {
        if (id == DIALOG_ID) {
            return new DatePickerDialog(this, dpickerListner, year_x, month_x, day_x);
        } else {
            // Any other id produces no dialog.
            return null;
        }
    }

    private void showDate(int year, int month, int day) {
        TextView txtDate = (TextView) findViewById(R.id.txtDate);
        txtDate.setText(new StringBuilder().append(day).append("/").append(month).append("/").append(year));
    }

    @Override
    public boolean onCreateOptionsMenu(android.view.Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_estimating, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here. The action bar will
        // automatically handle clicks on the Home/Up button, so long
        // as you specify a parent activity in AndroidManifest.xml.
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_settings) {
            // The settings item is consumed here with no further action.
            return true;
        }

        return super.onOptionsItemSelected(item);
    }
}
