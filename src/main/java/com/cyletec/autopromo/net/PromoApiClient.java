package com.cyletec.autopromo.net;

import android.os.Handler;
import android.os.Looper;

import com.cyletec.autopromo.models.AppInfo;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.GET;
import retrofit2.http.Query;

public class PromoApiClient {

    /** The server's address: the system property "contractions.api.url", else the app's server. */
    private static final String API_URL_PROPERTY = "contractions.api.url";
    private static final String DEFAULT_API_URL = "https://contractions-api.example";

    public interface PromoApiService {
        @GET("/autopromo/getImages.php")
        Call<AppInfo> getImages(@Query("package") String packageName, @Query("lang") String language);
    }

    public static PromoApiService getPromoApiClient() {
        return new Retrofit.Builder()
                .baseUrl(System.getProperty(API_URL_PROPERTY, DEFAULT_API_URL))
                .addConverterFactory(GsonConverterFactory.create())
                // The dialog's callbacks update its views: they run on the main thread
                .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                .build()
                .create(PromoApiService.class);
    }
}
