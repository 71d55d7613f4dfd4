/*
 * Holds one shared OkHttpClient and a lazily built Retrofit ApiService. The service's base URL
 * comes from the api.base.url system property, with a fixed default. getApi rebuilds the service
 * only when that property has changed since the last build.
 */
package api;

import android.os.Handler;
import android.os.Looper;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/** Builds every request on one setting: the system property api.base.url. */
public final class ApiClient {
    /**
     * Shared by the Retrofit service and by the direct OkHttp calls in
     * DashboardActivity.loadExtraData.
     */
    public static final OkHttpClient http = new OkHttpClient();
    private static ApiService api;
    private static String apiUrl;

    private ApiClient() {
    }

    public static String baseUrl() {
        return System.getProperty("api.base.url", "https://app-backend.example/api/");
    }

    public static synchronized ApiService getApi() {
        String url = baseUrl();
        // Comparing against the URL of the cached build makes a changed property take effect on
        // the next getApi call. Because the method is synchronized, two threads cannot build at
        // once.
        if (!url.equals(apiUrl)) {
            Handler main = new Handler(Looper.getMainLooper());
            // Callbacks run on the UI thread, as Retrofit does on a device.
            api = new Retrofit.Builder().baseUrl(url).client(http).callbackExecutor(main::post)
                    .addConverterFactory(GsonConverterFactory.create()).build().create(ApiService.class);
            apiUrl = url;
        }
        return api;
    }
}
