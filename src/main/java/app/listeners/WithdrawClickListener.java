/*
 * Handles the withdraw screen's buttons, and mode picks the role. Mode 0 behaves as Back. Any
 * other mode validates the entered amount against stored min and max limits, then against a daily
 * open and close time, then against the chosen withdraw method's fields. Only after all of that
 * does it call submitWithdraw. Each failed check shows a toast and stops, so at most one message
 * appears per click.
 */
package app.listeners;

import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.zenvonex.matka.activityclass.WithdrawNewActivity;
import com.zenvonex.matka.shareprefclass.SharedPrefs;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Mode 0 goes back; any other mode checks the amount, the open time and the
 * withdraw method and then submits the withdrawal.
 */
public final class WithdrawClickListener implements View.OnClickListener {
    public final int mode;
    public final WithdrawNewActivity activity;

    public WithdrawClickListener(WithdrawNewActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        switch (mode) {
            case 0: {
                WithdrawNewActivity a = activity;
                a.onBackPressed();
                break;
            }
            default: {
                WithdrawNewActivity a = activity;
                // The text is trimmed, so input made only of spaces counts as empty.
                String amount = a.amountInput.getText().toString().trim();
                if (TextUtils.isEmpty(amount)) {
                    Toast.makeText(a, "Enter amount", Toast.LENGTH_SHORT).show();
                } else {
                    // Non-digit text, or a value beyond int range such as "99999999999", makes
                    // parseInt throw, and nothing in this method catches it.
                    int entered = Integer.parseInt(amount);
                    // Both limits come from prefs as strings. Both bounds are inclusive: with min
                    // 500 and max 10000, the values 500 and 10000 pass and 499 is refused.
                    int minWithdraw = Integer.parseInt(SharedPrefs.get(a).getString("minextractcoins", null));
                    int maxWithdraw = Integer.parseInt(SharedPrefs.get(a).getString("maxextractcoins", null));

                    if (entered < minWithdraw) {
                        Toast.makeText(a, "Minimum withdraw is " + minWithdraw, Toast.LENGTH_SHORT).show();
                    } else if (entered > maxWithdraw) {
                        Toast.makeText(a, "Maximum withdraw is " + maxWithdraw, Toast.LENGTH_SHORT).show();
                    } else {
                        // Check withdrawal time
                        try {
                            String startTimeStr = SharedPrefs.get(a).getString("withdraw_open_time", null);
                            String endTimeStr = SharedPrefs.get(a).getString("withdraw_close_time", null);

                            // All three times are parsed as time of day, so the dates drop out.
                            // With open 09:00:00 and close 21:00:00, 21:00:30 is after close and
                            // refused, while exactly 21:00:00 passes. A window that crosses
                            // midnight, such as 22:00 to 02:00, refuses every time of day.
                            DateFormat sdf = new SimpleDateFormat("HH:mm:ss");
                            // Formatting now to HH:mm:ss and parsing it back puts the current time
                            // on the same base day as the two limits.
                            Date currentTime = sdf.parse(new SimpleDateFormat("HH:mm:ss").format(new Date()));
                            Date startTime = sdf.parse(startTimeStr);
                            Date endTime = sdf.parse(endTimeStr);

                            if (currentTime.before(startTime) || currentTime.after(endTime)) {
                                Toast.makeText(a, "Withdraw time is not active", Toast.LENGTH_SHORT).show();
                                // Returning here skips the method checks entirely.
                                return;
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            // A missing or unreadable open or close time leaves the window closed.
                            Toast.makeText(a, "Withdraw time is not active", Toast.LENGTH_SHORT).show();
                            return;
                        }

                        // withdrawMethod is set by WithdrawMethodListener and stays empty or null
                        // until a method radio is chosen.
                        if (TextUtils.isEmpty(a.withdrawMethod)) {
                            Toast.makeText(a, "Select withdraw method", Toast.LENGTH_SHORT).show();
                        } else if (a.withdrawMethod.equals("bank_name")) {
                            // The bank route requires bank name, account number and IFSC. The
                            // holder name input is neither checked nor passed on.
                            if (!TextUtils.isEmpty(a.bankNameInput.getText()) &&
                                    !TextUtils.isEmpty(a.accountNumberInput.getText()) &&
                                    !TextUtils.isEmpty(a.ifscInput.getText())) {
                                a.submitWithdraw(amount, a.withdrawMethod, a.bankNameInput.getText().toString(),
                                        a.accountNumberInput.getText().toString(), a.ifscInput.getText().toString(), null);
                            } else {
                                Toast.makeText(a, "Enter complete bank details", Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            // Every method other than "bank_name" takes the mobile route, and the
                            // bank arguments are passed as null.
                            if (TextUtils.isEmpty(a.mobileInput.getText())) {
                                Toast.makeText(a, "Enter mobile number", Toast.LENGTH_SHORT).show();
                            } else {
                                a.submitWithdraw(amount, a.withdrawMethod, null, null, null, a.mobileInput.getText().toString());
                            }
                        }
                    }
                }
                break;
            }
        }
    }
}
