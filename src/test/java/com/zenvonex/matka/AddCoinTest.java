/*
 * Robolectric tests of adding coins: preset amounts and the payment choice, the server's payment
 * settings, the web payment page and its order check, the polled txn status for the txn options,
 * and the chart page. Each test opens AddCoinActivity through open, which queues the settings
 * reply, logs in and waits for the settings request before checking anything.
 */
package com.zenvonex.matka;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.zenvonex.matka.activityclass.AddCoinActivity;
import com.zenvonex.matka.activityclass.GoldDuckPaymentActivity;
import com.zenvonex.matka.activityclass.TableActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.RecordedRequest;
import payment.PaymentMethod;

public class AddCoinTest extends AppTest {
    /**
     * The settings reply is queued before the activity starts so that its first request finds it.
     * takeRequest waits up to five seconds for that request, and the 500 ms sleep gives the answer
     * time to reach the main looper before settle.
     */
    private AddCoinActivity open(String settings) throws Exception {
        respond("payment_settings.php", settings);
        logIn();
        AddCoinActivity a = Robolectric.setupActivity(AddCoinActivity.class);
        server.takeRequest(5, TimeUnit.SECONDS);
        Thread.sleep(500);
        settle();
        return a;
    }

    @Test
    public void presetsAndPaymentMethodChoice() throws Exception {
        AddCoinActivity a = open("{}");
        ViewGroup presets = a.findViewById(R.id.presets);
        // The presets group's children, in order, map to these amounts; each click puts its amount
        // in the amount field.
        String[] amounts = {"50", "100", "200", "500", "1000", "2000", "10000"};
        for (int i = 0; i < amounts.length; i++) {
            presets.getChildAt(i).performClick();
            assertEquals(amounts[i], a.amountInput.getText().toString());
        }
        a.paymentGroup.check(R.id.rb_phonepe);
        assertEquals(PaymentMethod.PHONE_PE, a.paymentMethod);
        // The upiget option sets mode 2. Clearing the group brings back method ALL and mode 1, the
        // defaults.
        a.paymentGroup.check(R.id.radio_upiget);
        assertEquals(2, a.paymentMode);
        a.paymentGroup.clearCheck();
        assertEquals(PaymentMethod.ALL, a.paymentMethod);
        assertEquals(1, a.paymentMode);
    }

    @Test
    public void settingsShowTheOptionsThatTheServerOffers() throws Exception {
        // With show_eqr set, the eqr option is shown and checked, giving mode 3, and the api key
        // is kept.
        AddCoinActivity a = open("{\"status\":true,\"data\":{\"show_eqr\":1,\"show_upiget\":1,\"ekqr_api_key\":\"K\"}}");
        assertEquals(View.VISIBLE, a.eqrOption.getVisibility());
        assertEquals(R.id.radio_egr_manual, a.paymentGroup.getCheckedRadioButtonId());
        assertEquals(3, a.paymentMode);
        assertEquals("K", a.ekqrApiKey);
        a = open("{\"status\":true,\"data\":{\"show_eqr\":0,\"show_upiget\":0}}");
        assertEquals(View.GONE, a.upiGetOption.getVisibility());
        // With both flags at 0, -1 shows that no option is checked.
        assertEquals(-1, a.paymentGroup.getCheckedRadioButtonId());
        // A body that is not JSON gives the load-failed toast instead of a crash.
        open("not json");
        assertEquals("Payment settings load failed", toast());
    }

    @Test
    public void paymentPageReturnsItsOrderForTheStatusCheck() throws Exception {
        AddCoinActivity a = open("{}");
        // Paying with an empty amount is stopped before any request is sent.
        a.findViewById(R.id.pay).performClick();
        assertEquals("Enter amount", toast());
        a.selectAmount("500");
        respond("create_payment.php", reply("success", "200", "{\"payment_url\":\"https://pay/1\",\"order_id\":\"O1\"}"));
        a.findViewById(R.id.pay).performClick();
        settle();
        // With no option checked, the body sends method ALL.
        assertEquals("token=tok&amount=500&method=ALL", server.takeRequest().getBody().readUtf8());
        ShadowActivity.IntentForResult started = shadowOf(a).getNextStartedActivityForResult();
        // The payment page is started for a result with request code 9090.
        assertEquals(9090, started.requestCode);
        GoldDuckPaymentActivity page = Robolectric.buildActivity(GoldDuckPaymentActivity.class, started.intent).setup().get();
        WebView web = (WebView) ((ViewGroup) page.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals("https://pay/1", shadowOf(web).getLastLoadedUrl());
        WebViewClient client = shadowOf(web).getWebViewClient();
        // Links inside the page load in the same WebView: the client returns true and loads the
        // URL itself.
        assertTrue(client.shouldOverrideUrlLoading(web, "https://pay/2"));
        assertEquals("https://pay/2", shadowOf(web).getLastLoadedUrl());
        page.finish();
        // Finishing the page returns RESULT_OK, which the activity turns into a status check.
        assertEquals(Activity.RESULT_OK, shadowOf(page).getResultCode());

        respond("payment_status.php", reply("success", "200", "{\"txnStatus\":\"SUCCESS\"}"));
        // Feeding the result back makes the activity ask for the status with order O1 as txn_id
        // and pay_type 1. SUCCESS then clears the amount and hides the progress view.
        shadowOf(a).receiveResult(started.intent, Activity.RESULT_OK, shadowOf(page).getResultIntent());
        settle();
        assertEquals("token=tok&txn_id=O1&pay_type=1", server.takeRequest().getBody().readUtf8());
        assertEquals("Amount added successfully in wallet", toast());
        assertEquals("", a.amountInput.getText().toString());
        assertEquals(View.GONE, a.progressView.getVisibility());
    }

    /**
     * Checks an option, pays 300 and waits 2600 ms, past the poller's two-second delay, so the
     * status reply arrives. The progress view shows while waiting, and the amount stays after a
     * failed or pending status.
     */
    private void payByTxn(AddCoinActivity a, int option, String status, String expectedToast) throws Exception {
        a.paymentGroup.check(option);
        a.selectAmount("300");
        respond("payment_status.php", reply("success", "200", "{\"txnStatus\":\"" + status + "\"}"));
        a.findViewById(R.id.pay).performClick();
        settle();
        assertEquals(View.VISIBLE, a.progressView.getVisibility());
        Thread.sleep(2600);
        settle();
        assertEquals(expectedToast, toast());
        assertEquals("300", a.amountInput.getText().toString());
    }

    @Test
    public void txnIsPolledForItsStatus() throws Exception {
        AddCoinActivity a = open("{\"status\":true,\"data\":{\"show_eqr\":1,\"show_upiget\":1}}");
        a.selectAmount("300");
        a.findViewById(R.id.pay).performClick();
        // No create_txn reply is queued yet, so the first payment gives Server error.
        settle();
        assertEquals("Server error", toast());
        respond("create_txn.php", reply("success", "200", "{\"txn_id\":\"T9\"}"));
        payByTxn(a, R.id.radio_upiget, "FAILED", "Payment failed");
        payByTxn(a, R.id.radio_egr_manual, "PENDING", "Payment pending, please check again after some time");
        StringBuilder polls = new StringBuilder();
        // Drains every recorded request and keeps only the status polls. Each poll carries txn T9
        // with its option's pay type: 2 for upiget and 3 for eqr.
        for (RecordedRequest r; (r = server.takeRequest(1, TimeUnit.SECONDS)) != null; ) {
            if (r.getPath().equals("/payment_status.php")) polls.append(r.getBody().readUtf8()).append(';');
        }
        assertEquals("token=tok&txn_id=T9&pay_type=2;token=tok&txn_id=T9&pay_type=3;", polls.toString());
    }

    @Test
    public void chartPageHidesProgressWhenLoadedAndKeepsLinksOut() {
        // The chart page loads its url extra. Progress below 100 keeps the bar shown, and 100
        // hides it.
        TableActivity t = Robolectric.buildActivity(TableActivity.class, new Intent().putExtra("url", "https://chart")).setup().get();
        WebView web = t.findViewById(R.id.web);
        assertEquals("https://chart", shadowOf(web).getLastLoadedUrl());
        shadowOf(web).getWebChromeClient().onProgressChanged(web, 60);
        assertEquals(View.VISIBLE, t.progressBar.getVisibility());
        shadowOf(web).getWebChromeClient().onProgressChanged(web, 100);
        assertEquals(View.GONE, t.progressBar.getVisibility());
        // The request form of shouldOverrideUrlLoading returns true even for a null request, while
        // the string form returns false, so the WebView loads that link itself.
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, (WebResourceRequest) null));
        assertFalse(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "https://other"));
    }
}
