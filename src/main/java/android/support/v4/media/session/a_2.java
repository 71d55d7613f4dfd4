package android.support.v4.media.session;

import android.content.Context;
import android.content.SharedPreferences;

/** The app's preference helper: everything lives in the "appName" preferences. */
public final class a_2 {
    private a_2() {
    }

    public static SharedPreferences k(Context context) {
        return context.getSharedPreferences("appName", Context.MODE_PRIVATE);
    }

    /** Clears the session: token, logged-in flag and every stored value. */
    public static void q(Context context) {
        k(context).edit().clear().apply();
    }

    public static void r(Context context, String key, String value) {
        k(context).edit().putString(key, value).apply();
    }

    public static void t(Context context, String key, String value) {
        r(context, key, value);
    }

    public static void u(Context context, String key, String value) {
        r(context, key, value);
    }

    public static void v(Context context, String key, String value) {
        r(context, key, value);
    }

    public static void x(Context context, boolean loggedIn) {
        k(context).edit().putBoolean("isLoggedIn", loggedIn).apply();
    }

    public static void y(Context context, String token) {
        r(context, "SignInToken", token);
    }

    public static void C(Context context, String points) {
        r(context, "availablePoints", points);
    }

    public static String h(Context context) {
        return k(context).getString("SignInToken", null);
    }
}
