/*
 * Covers the welcome screen's start-up routing and the phone-plus-code login flow. start()
 * launches WelcomeActivity, advances the main looper by two seconds so anything it schedules in
 * that time runs, then settles the app_details request. Whether logIn ran decides between
 * AuthActivity and the dashboard, and the app_details answer decides what is stored or toasted.
 * verify() drives AuthActivity and VerifyingActivity through a form post to verify_user.php and
 * returns the activity started afterwards.
 */
package com.zenvonex.matka;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.zenvonex.matka.activityclass.AuthActivity;
import com.zenvonex.matka.activityclass.DashboardActivity;
import com.zenvonex.matka.activityclass.SPinActivity;
import com.zenvonex.matka.activityclass.VerifyingActivity;
import com.zenvonex.matka.activityclass.WelcomeActivity;
import com.zenvonex.matka.shareprefclass.SharedPrefs;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.Duration;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.SocketPolicy;

public class StartAndLogInTest extends AppTest {
    /**
     * Expected to be stored in reshaped form: whatsapp_no "901" becomes "+91901", the channel link
     * goes under phoneNumber2 and the third banner under posterImages3.
     */
    private static final String APP_DATA = "{\"banner_marquee\":\"Hi\",\"contact_details\":{\"mobile_no_1\":\"900\",\"telegram_channel_link\":"
            + "\"chan\",\"whatsapp_no\":\"901\",\"email_1\":\"e@x\"},\"banner_image\":{\"banner_img_1\":\"a\",\"banner_img_2\":\"b\",\"banner_img_3\":\"c\"}}";

    private WelcomeActivity start() throws InterruptedException {
        WelcomeActivity welcome = Robolectric.setupActivity(WelcomeActivity.class);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        settle();
        return welcome;
    }

    @Test
    public void startWithoutSessionOpensLogIn() throws Exception {
        WelcomeActivity welcome = start();
        assertEquals(AuthActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(welcome.isFinishing());
    }

    @Test
    public void startWithSessionStoresAppDetailsAndOpensDashboard() throws Exception {
        logIn();
        respond("app_details.php", reply("success", "200", APP_DATA));
        start();
        assertEquals(DashboardActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertEquals("+91901", SharedPrefs.get(app).getString("whtappNumber", null));
        assertEquals("chan", SharedPrefs.get(app).getString("phoneNumber2", null));
        assertEquals("c", SharedPrefs.get(app).getString("posterImages3", null));
    }

    @Test
    public void appDetailsCode505EndsSession() throws Exception {
        logIn();
        respond("app_details.php", reply("failed", "505", "null"));
        start();
        assertEquals(AuthActivity.class.getName(), nextStarted().getComponent().getClassName());
        // A 505 must clear the session, checked by the key SignInToken no longer being present.
        assertFalse(SharedPrefs.get(app).contains("SignInToken"));
    }

    @Test
    public void appDetailsFailuresToast() throws Exception {
        logIn();
        // DISCONNECT_AT_START drops the connection, so the call fails with an I/O error and the
        // network_error toast appears. A 500 gives server_error, and a well-formed "failed" reply
        // shows the server's message, "msg 200".
        routes.put("app_details.php", new MockResponse().setSocketPolicy(SocketPolicy.DISCONNECT_AT_START));
        WelcomeActivity welcome = start();
        assertEquals(app.getString(R.string.network_error), toast());
        // 8 is View.GONE: the progress bar is hidden after the failure.
        assertEquals(8, welcome.progressBar.getVisibility());
        routes.put("app_details.php", new MockResponse().setResponseCode(500));
        start();
        assertEquals(app.getString(R.string.server_error), toast());
        respond("app_details.php", reply("failed", "200", "null"));
        start();
        assertEquals("msg 200", toast());
    }

    /**
     * Clicks login with an empty phone first to check the prompt, then enters the number. register
     * picks the button, which sets new_user in the posted form.
     */
    private Intent verify(boolean register, String verifyReply) throws Exception {
        AuthActivity auth = Robolectric.setupActivity(AuthActivity.class);
        auth.findViewById(R.id.login).performClick();
        assertEquals("Enter your phone number", toast());
        ((EditText) auth.findViewById(R.id.phone)).setText("9999999999");
        auth.findViewById(register ? R.id.register : R.id.login).performClick();
        // VerifyingActivity is built from the intent that AuthActivity started, so it receives the
        // extras carrying the phone and the mode.
        VerifyingActivity verifying = Robolectric.buildActivity(VerifyingActivity.class, nextStarted()).setup().get();
        ((EditText) verifying.findViewById(R.id.code)).setText("1234");
        respond("verify_user.php", verifyReply);
        verifying.findViewById(R.id.verify).performClick();
        settle();
        // The form body prints register as "true" or "false", for example
        // mobile=9999999999&code=1234&new_user=false.
        assertEquals("mobile=9999999999&code=1234&new_user=" + register, server.takeRequest().getBody().readUtf8());
        assertEquals("9999999999", SharedPrefs.get(app).getString("phoneNumber", null));
        return nextStarted();
    }

    @Test
    public void logInOpensDashboardAndRegisterOpensPin() throws Exception {
        assertEquals(DashboardActivity.class.getName(), verify(false, reply("success", "200", "{\"token\":\"t1\"}")).getComponent().getClassName());
        assertEquals("t1", SharedPrefs.getToken(app));
        assertTrue(SharedPrefs.get(app).getBoolean("isLoggedIn", false));
        assertEquals(SPinActivity.class.getName(), verify(true, reply("success", "200", "{\"token\":\"t2\"}")).getComponent().getClassName());
        assertEquals("t2", SharedPrefs.getToken(app));
    }

    @Test
    public void refusedCodeStaysWithTheMessage() throws Exception {
        // When the code is refused, no activity starts, the server message is toasted and
        // isLoggedIn stays false.
        assertEquals(null, verify(false, reply("failed", "400", "null")));
        assertEquals("msg 400", toast());
        assertFalse(SharedPrefs.get(app).getBoolean("isLoggedIn", false));
    }
}
