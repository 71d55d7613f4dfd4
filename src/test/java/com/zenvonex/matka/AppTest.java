/*
 * Base class for Robolectric tests that drive the app's screens against a local MockWebServer.
 * Before each test it points the app's API base URL at the server and installs a dispatcher that
 * answers each request from routes. A test seeds routes with respond before it opens a screen, and
 * any path it leaves out gets a 404. After anything that starts HTTP calls, call settle so the
 * callbacks those calls post to the main looper run before the test asserts.
 */
package com.zenvonex.matka;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.zenvonex.matka.shareprefclass.SharedPrefs;

import org.junit.Before;
import org.junit.Rule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import api.ApiClient;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/** Runs the app against a MockWebServer that answers each path with the response a test gives it. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    @Rule
    public final MockWebServer server = new MockWebServer();
    /**
     * Concurrent map because the server's dispatch thread reads it while the test thread writes
     * it.
     */
    protected final Map<String, MockResponse> routes = new ConcurrentHashMap<>();
    protected Application app;

    @Before
    public void pointAppAtServer() {
        app = RuntimeEnvironment.getApplication();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // Drops the leading slash, so a request for "/user_details.php" matches the key
                // "user_details.php".
                return routes.getOrDefault(request.getPath().substring(1), new MockResponse().setResponseCode(404));
            }
        });
        System.setProperty("api.base.url", server.url("/").toString());
    }

    protected void respond(String path, String json) {
        routes.put(path, new MockResponse().setBody(json));
    }

    protected static String reply(String status, String code, String data) {
        return "{\"status\":\"" + status + "\",\"code\":\"" + code + "\",\"message\":\"msg " + code + "\",\"data\":" + data + "}";
    }

    protected void logIn() {
        SharedPrefs.setToken(app, "tok");
        SharedPrefs.setLoggedIn(app, true);
    }

    /** Waits for the HTTP calls in flight, then runs what they posted to the UI thread. */
    protected void settle() throws InterruptedException {
        for (int i = 0; i < 3; i++) {
            // Polls every 10 ms, up to 300 times (about 3 s), until OkHttp reports no running
            // calls. The extra sleep and three rounds catch calls that a callback starts only
            // after the looper idles.
            for (int wait = 0; wait < 300 && ApiClient.http.dispatcher().runningCallsCount() > 0; wait++) Thread.sleep(10);
            Thread.sleep(30);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    protected Intent nextStarted() {
        return shadowOf(app).getNextStartedActivity();
    }

    protected static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }
}
