/*
 * Shows a bare progress spinner as the whole screen, then 1500 ms later runs a WelcomeLaunchTask
 * on the main looper. launchActivityAndFinish picks the route: without the "isLoggedIn" flag it
 * opens AuthActivity and finishes. Otherwise it requests the app details with the stored token and
 * leaves the rest to AppDetailsCallback, which is given the activity twice.
 */
package com.zenvonex.matka.activityclass;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.ProgressBar;

import api.ApiClient;
import app.listeners.ActivityHolder;
import app.listeners.AppDetailsCallback;
import app.listeners.WelcomeLaunchTask;
import base.BaseActivity;
import com.zenvonex.matka.shareprefclass.SharedPrefs;

/** The launcher: after a short delay, the log-in screen or the app details and the dashboard. */
public class WelcomeActivity extends BaseActivity {
    public ProgressBar progressBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        progressBar = new ProgressBar(this);
        setContentView(progressBar);
        new Handler(Looper.getMainLooper()).postDelayed(new WelcomeLaunchTask(new ActivityHolder(this), 0), 1500);
    }

    public static void launchActivityAndFinish(WelcomeActivity activity) {
        // A missing flag reads as false, so a fresh install always goes to log-in.
        if (!SharedPrefs.get(activity).getBoolean("isLoggedIn", false)) {
            activity.startActivity(new Intent(activity, AuthActivity.class));
            activity.finish();
            return;
        }
        // This branch neither finishes nor starts anything; the callback must do both.
        ApiClient.getApi().getAppDetails(activity.token()).enqueue(new AppDetailsCallback(activity, activity));
    }
}
