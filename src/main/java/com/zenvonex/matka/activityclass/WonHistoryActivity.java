/*
 * Holds the from and to dates of the history filter, both starting at today and shown as
 * dd/MM/yyyy. A tap on either date opens a DatePickerDialog seeded from that side's Calendar. The
 * WonHistoryDateListener built with mode 1 for the from date and 0 for the to date checks and
 * stores the pick.
 */
package com.zenvonex.matka.activityclass;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.widget.TextView;

import com.zenvonex.matka.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import app.listeners.WonHistoryDateListener;
import base.BaseActivity;

/** The date range of the won and bid history. */
public class WonHistoryActivity extends BaseActivity {
    /**
     * Locale.US keeps the digits ASCII on any device locale. SimpleDateFormat is not thread-safe,
     * and here it is used only on the main thread.
     */
    public final SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy", Locale.US);
    public final Calendar fromCalendar = Calendar.getInstance();
    public final Calendar toCalendar = Calendar.getInstance();
    public Date fromDate, toDate;
    public TextView fromDateView, toDateView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_won_history);
        fromDateView = findViewById(R.id.from_date);
        toDateView = findViewById(R.id.to_date);
        fromDate = fromCalendar.getTime();
        toDate = toCalendar.getTime();
        fromDateView.setText(dateFormat.format(fromDate));
        toDateView.setText(dateFormat.format(toDate));
        fromDateView.setOnClickListener(v -> pick(fromCalendar, 1));
        toDateView.setOnClickListener(v -> pick(toCalendar, 0));
    }

    private void pick(Calendar shown, int mode) {
        new DatePickerDialog(this, new WonHistoryDateListener(this, mode), shown.get(Calendar.YEAR),
                shown.get(Calendar.MONTH), shown.get(Calendar.DAY_OF_MONTH)).show();
    }
}
