package app.listeners;

import com.zenvonex.matka.activityclass.WelcomeActivity;

/** Launches the next screen from the welcome screen; every mode does the same. */
public final class WelcomeLaunchTask implements Runnable {
    public final int mode;
    public final ActivityHolder target;

    public WelcomeLaunchTask(ActivityHolder target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public void run() {
        // Both branches make the same call, so every mode behaves alike. The held activity must be
        // a WelcomeActivity or the cast throws.
        switch (mode) {
            case 0: WelcomeActivity.launchActivityAndFinish((WelcomeActivity) target.activity); break;
            default: WelcomeActivity.launchActivityAndFinish((WelcomeActivity) target.activity); break;
        }
    }
}
