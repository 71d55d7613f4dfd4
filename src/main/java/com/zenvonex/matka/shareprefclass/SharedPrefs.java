/*
 * Static wrappers over one private SharedPreferences file named "appName". Every writer uses
 * apply(), so a change is seen in memory at once and written to disk later. The token lives under
 * "SignInToken" and the session flag under "isLoggedIn", which WelcomeActivity reads to choose
 * log-in or the dashboard.
 */
package com.zenvonex.matka.shareprefclass;

import android.content.Context;
import android.content.SharedPreferences;

/** The app's preference helper: everything lives in the "appName" preferences. */
public final class SharedPrefs {
    private SharedPrefs() {
    }

    public static SharedPreferences get(Context context) {
        return context.getSharedPreferences("appName", Context.MODE_PRIVATE);
    }

    /** Clears the session: token, logged-in flag and every stored value. */
    public static void clear(Context context) {
        get(context).edit().clear().apply();
    }

    public static void putString(Context context, String key, String value) {
        get(context).edit().putString(key, value).apply();
    }

    public static void setLoggedIn(Context context, boolean loggedIn) {
        get(context).edit().putBoolean("isLoggedIn", loggedIn).apply();
    }

    public static void setToken(Context context, String token) {
        putString(context, "SignInToken", token);
    }

    public static void setAvailablePoints(Context context, String points) {
        putString(context, "availablePoints", points);
    }

    public static String getToken(Context context) {
        // Null when no token was ever stored, or after clear().
        return get(context).getString("SignInToken", null);
    }
}
