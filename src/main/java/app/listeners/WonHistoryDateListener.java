/*
 * Applies a date picked in WonHistoryActivity to its to or from calendar, date and text view, with
 * mode choosing which. A to date earlier than the from date is refused with a Toast, while the
 * from date is taken as picked.
 */
package app.listeners;

import android.app.DatePickerDialog;
import android.widget.DatePicker;
import android.widget.Toast;

import com.zenvonex.matka.activityclass.WonHistoryActivity;

import java.util.Calendar;

/**
 * Date set listener for the "to date" and "from date" pickers of {@link WonHistoryActivity}.
 */
public final class WonHistoryDateListener implements DatePickerDialog.OnDateSetListener {
    public final WonHistoryActivity activity;
    public final int mode; // 0 = "to date", otherwise "from date"

    public WonHistoryDateListener(WonHistoryActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
        WonHistoryActivity a = activity;
        if (mode == 0) {
            // "To Date" picker
            a.toCalendar.set(Calendar.YEAR, year);
            // DatePicker gives a zero-based month, and Calendar.MONTH also uses zero-based months,
            // so it is set unchanged.
            a.toCalendar.set(Calendar.MONTH, monthOfYear);
            a.toCalendar.set(Calendar.DATE, dayOfMonth);
            // The comparison uses full milliseconds, so the time of day kept in each calendar
            // counts too. E.g. with a from date of 10 March, picking a to date of 5 March shows
            // the Toast.
            if (a.toCalendar.getTimeInMillis() < a.fromCalendar.getTimeInMillis()) {
                Toast.makeText(a, "To Date can't be smaller then From Date", Toast.LENGTH_SHORT).show();
            } else {
                a.toDate = a.toCalendar.getTime();
                a.toDateView.setText(a.dateFormat.format(a.toDate));
            }
        } else {
            // "From Date" picker
            a.fromCalendar.set(Calendar.YEAR, year);
            a.fromCalendar.set(Calendar.MONTH, monthOfYear);
            a.fromCalendar.set(Calendar.DATE, dayOfMonth);
            a.fromDate = a.fromCalendar.getTime();
            a.fromDateView.setText(a.dateFormat.format(a.fromDate));
        }
    }
}
