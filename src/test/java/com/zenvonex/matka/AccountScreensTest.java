/*
 * Robolectric tests of the account screens: the statement list and its refresh, the withdraw
 * form's checks and request bodies, the profile save and session end, the order of the history
 * dates, and PlayingActivity's chosen-option label. Each test queues replies by endpoint with
 * respond and reply, then calls settle before checking views or toasts.
 */
package com.zenvonex.matka;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.zenvonex.matka.activityclass.*;
import com.zenvonex.matka.shareprefclass.SharedPrefs;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;

import home.HomeScreen;

public class AccountScreensTest extends AppTest {
    @Test
    public void statementListsEntriesOrShowsEmptyOnRefresh() throws Exception {
        logIn();
        // The second row is an empty object, yet it still counts as an item, giving 2.
        respond("wallet_statement.php", reply("success", "200", "{\"statement\":[{\"date\":\"d\",\"remark\":\"r\",\"amount\":\"5\"},{}]}"));
        TakeOutActivity t = Robolectric.setupActivity(TakeOutActivity.class);
        settle();
        assertEquals(2, t.recyclerView.getAdapter().getItemCount());
        assertEquals(View.GONE, t.emptyView.getVisibility());
        assertFalse(t.swipeRefresh.isRefreshing());
        respond("wallet_statement.php", reply("success", "200", "{\"statement\":[]}"));
        // SwipeRefreshLayout has no public getter for its listener, so reflection reads the
        // private mListener field and calls onRefresh directly, as a pull gesture would.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(t.swipeRefresh)).onRefresh();
        settle();
        // The refresh reply has an empty statement array, which now shows the empty view.
        assertEquals(View.VISIBLE, t.emptyView.getVisibility());
    }

    /**
     * Types only the amount, taps submit and expects exactly this toast; the other fields keep
     * whatever earlier steps left in them.
     */
    private void submit(WithdrawNewActivity w, String amount, String expectedToast) throws Exception {
        w.amountInput.setText(amount);
        w.findViewById(R.id.submit).performClick();
        settle();
        assertEquals(expectedToast, toast());
    }

    @Test
    public void withdrawChecksAmountWindowAndMethodBeforeSubmitting() throws Exception {
        logIn();
        // The limits and the window are read from these stored keys. The window 00:00:00 to
        // 23:59:59 covers the whole day, so the time check passes until the close time is changed
        // near the end.
        SharedPrefs.putString(app, "minextractcoins", "100");
        SharedPrefs.putString(app, "maxextractcoins", "5000");
        SharedPrefs.putString(app, "withdraw_open_time", "00:00:00");
        SharedPrefs.putString(app, "withdraw_close_time", "23:59:59");
        respond("user_details.php", reply("success", "200", "{\"bank_name\":\"SBI\",\"account_holder_name\":\"A\","
                + "\"bank_account_no\":\"123\",\"ifsc_code\":\"IF\",\"paytm_mobile_no\":\"98\"}"));
        respond("withdraw.php", reply("success", "200", "null"));
        WithdrawNewActivity w = Robolectric.setupActivity(WithdrawNewActivity.class);
        settle();
        assertEquals("123", w.accountNumberInput.getText().toString());
        // Removes the user_details request from the server queue, so that later takeRequest calls
        // return withdraw bodies.
        server.takeRequest();
        submit(w, "", "Enter amount");
        // 99 is below the minimum of 100 and 5001 above the maximum of 5000. The bounds themselves
        // pass: 100 reaches the method check and 5000 is submitted.
        submit(w, "99", "Minimum withdraw is 100");
        submit(w, "5001", "Maximum withdraw is 5000");
        // The amount check runs before the method check, so a valid 100 still fails here because
        // no method is chosen.
        submit(w, "100", "Select withdraw method");
        RadioGroup method = w.findViewById(R.id.method);
        method.check(R.id.rbBank);
        assertEquals(View.VISIBLE, w.bankLayout.getVisibility());
        submit(w, "5000", "msg 200");
        // The body holds only bank fields, filled from the user_details reply; no mobile appears.
        assertEquals("token=tok&amount=5000&method=bank_name&bank_name=SBI&account_no=123&ifsc=IF", server.takeRequest().getBody().readUtf8());
        // A blank IFSC makes the bank details incomplete, so no request is sent.
        w.ifscInput.setText("");
        submit(w, "200", "Enter complete bank details");
        // Switching to the wallet method hides the bank layout and fills the mobile field from
        // paytm_mobile_no.
        method.check(R.id.rbPaytm);
        assertEquals(View.GONE, w.bankLayout.getVisibility());
        assertEquals("98", w.mobileInput.getText().toString());
        submit(w, "200", "msg 200");
        assertEquals("token=tok&amount=200&method=paytm_mobile_no&mobile=98", server.takeRequest().getBody().readUtf8());
        // No gpay_mobile_no came in the details, so the mobile field ends empty and submission is
        // refused.
        method.check(R.id.rbGpay);
        submit(w, "200", "Enter mobile number");
        // A close time of 00:00:00 leaves no open window, so the time check fails even with a
        // valid amount and method.
        SharedPrefs.putString(app, "withdraw_close_time", "00:00:00");
        submit(w, "200", "Withdraw time is not active");
        w.findViewById(R.id.back).performClick();
        assertTrue(w.isFinishing());
    }

    @Test
    public void profileSavesTheNameOrEndsAnExpiredSession() throws Exception {
        logIn();
        // The stored userName fills the profile field. The dashboard is created first so that its
        // static views exist for the save to update.
        SharedPrefs.putString(app, "userName", "Asha");
        Robolectric.setupActivity(DashboardActivity.class);
        UserInfoActivity u = Robolectric.setupActivity(UserInfoActivity.class);
        assertEquals("Asha", u.nameInput.getText().toString());
        assertFalse(u.nameInput.isEnabled());
        u.editButton.performClick();
        assertTrue(u.nameInput.isEnabled());
        u.nameInput.setText("Ravi");
        respond("update_profile.php", reply("success", "200", "{\"username\":\"Ravi\",\"email\":\"r@x\"}"));
        u.saveButton.performClick();
        settle();
        // One save updates the home greeting, the dashboard name and the stored email, then locks
        // the field again.
        assertEquals("Hello, Ravi", HomeScreen.greetingText.getText().toString());
        assertEquals("Ravi", DashboardActivity.userNameText.getText().toString());
        assertEquals("r@x", SharedPrefs.get(app).getString("ClientMail", null));
        assertEquals(View.GONE, u.saveButton.getVisibility());
        assertFalse(u.nameInput.isEnabled());
        // Code 505 ends the session: the next started screen is AuthActivity and the stored token
        // is gone.
        respond("update_profile.php", reply("failed", "505", "null"));
        u.saveButton.performClick();
        settle();
        assertEquals(".activityclass.AuthActivity", nextStarted().getComponent().getShortClassName());
        assertEquals(null, SharedPrefs.getToken(app));
    }

    /**
     * Taps the date view, then calls the picker's listener directly with 2026, month 0 (January)
     * and the given day, as a user's choice would.
     */
    private void pick(WonHistoryActivity h, TextView view, int day) {
        view.performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        shadowOf(picker).getOnDateSetListenerCallback().onDateSet(null, 2026, 0, day);
    }

    @Test
    public void historyRefusesAToDateBeforeTheFromDate() {
        WonHistoryActivity h = Robolectric.setupActivity(WonHistoryActivity.class);
        pick(h, h.fromDateView, 10);
        assertEquals("10/01/2026", h.fromDateView.getText().toString());
        String shownTo = h.toDateView.getText().toString();
        // Day 5 comes before the from date of day 10, so the pick is refused and the to field
        // keeps its earlier text.
        pick(h, h.toDateView, 5);
        assertEquals("To Date can't be smaller then From Date", toast());
        assertEquals(shownTo, h.toDateView.getText().toString());
        pick(h, h.toDateView, 20);
        assertEquals("20/01/2026", h.toDateView.getText().toString());
    }

    @Test
    public void playingShowsTheChosenOptionOnlyForGameType6() {
        // With the same option checked, type 6 shows its label "Close" while type 2 leaves the
        // label empty.
        for (int type : new int[]{6, 2}) {
            PlayingActivity p = Robolectric.buildActivity(PlayingActivity.class, new Intent().putExtra("gameType", type)).setup().get();
            ((RadioGroup) p.findViewById(R.id.options)).check(R.id.option_close);
            assertEquals(type == 6 ? "Close" : "", ((TextView) p.findViewById(R.id.chosen)).getText().toString());
        }
    }
}
