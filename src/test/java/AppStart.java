/*
 * Drives the app one screen at a time, starting from WelcomeActivity. On AuthActivity it types the
 * phone (default 9999999999) and taps log-in, on VerifyingActivity it types code 1234 and taps
 * verify, and on any other screen it only waits. After each step it polls up to 40 times, each a
 * 100 ms real sleep plus 100 ms of main-looper time, printing any new toast, until some activity
 * has been started. That started intent is then built into the next screen. The run ends when
 * about four seconds pass with no new activity.
 */
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.zenvonex.matka.R;
import com.zenvonex.matka.activityclass.AuthActivity;
import com.zenvonex.matka.activityclass.VerifyingActivity;
import com.zenvonex.matka.activityclass.WelcomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/**
 * The app's start: Robolectric hosts the app from its launcher, against the server that
 * -Dapi.base.url names. It logs in with -Dapp.phone (the stand-in's registered number by default)
 * and prints each screen that it reaches and each toast. Not a test: the build leaves it out.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {
    /**
     * Count of toasts already printed, so that each toast is printed once.
     */
    private int toastsSeen;

    @Test
    public void start() throws Exception {
        Activity screen = Robolectric.setupActivity(WelcomeActivity.class);
        while (screen != null) {
            System.out.println("screen: " + screen.getClass().getSimpleName() + " (" + screen.getTitle() + ")");
            if (screen instanceof AuthActivity) {
                ((EditText) screen.findViewById(R.id.phone)).setText(System.getProperty("app.phone", "9999999999"));
                screen.findViewById(R.id.login).performClick();
            } else if (screen instanceof VerifyingActivity) {
                ((EditText) screen.findViewById(R.id.code)).setText("1234");
                screen.findViewById(R.id.verify).performClick();
            }
            Intent next = null;
            for (int wait = 0; wait < 40 && next == null; wait++) {
                // The real sleep lets network callbacks on other threads finish. idleFor then runs
                // what they posted and any delayed runnables, such as the 1500 ms launch task.
                Thread.sleep(100);
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                if (ShadowToast.shownToastCount() > toastsSeen) {
                    toastsSeen = ShadowToast.shownToastCount();
                    System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
                }
                next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            }
            // The class named in the intent is loaded by reflection and set up with that same
            // intent, so its extras reach the new screen.
            screen = next == null ? null : Robolectric.buildActivity(
                    Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
        }
    }
}
