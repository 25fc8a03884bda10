/*
 * Builds three Retrofit clients once, each on its own OkHttp client with a 30-second connect
 * timeout and a 60-second read timeout, and shares them through one lazily created instance. Every
 * static helper goes through getInstance, so whichever helper runs first also builds the clients.
 * getApplication enqueues the radios request and turns its outcome into the APICall success or
 * failure callbacks. The analytics helpers return Call objects that have not run yet, and the
 * caller must execute or enqueue them. A separate method reads a bundled JSON asset into one
 * string.
 */
package com.garbeno.domain.data.remote;

import android.content.res.AssetManager;

import app.model.Logger;

import com.garbeno.domain.analytics.CurrentlyWatchingLog;
import com.garbeno.domain.analytics.WatchedLog;
import com.garbeno.domain.data.remote.dacast.DacastAPI;
import com.garbeno.domain.data.remote.model.Radio;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * A singleton to wrap the API service
 */
public class APIService {

    /**
     * This value is read only inside the constructor. A new value therefore takes effect only if
     * it is assigned before the first getInstance call; after that, the analytics client keeps the
     * base URL it was built with.
     */
    public static String VIDEO_ANALYTICS_API_BASE_URL = "https://analytics.radios.example/api/v1/";
    /**
     * Stays null until getInstance first runs; getInstance creates it under the class lock.
     */
    private static APIService instance = null;

    private final RadiosApi apiClient;
    private final DacastAPI dacastApiClient;
    public final VideoAnalyticsApi videoAnalyticsApiClient;
    /**
     * Lenient parsing lets the converters accept JSON that strict Gson rejects. This one instance
     * backs all three converter factories and is what getGson returns.
     */
    private static final Gson gson = new GsonBuilder()
            .setLenient()
            .create();
    /**
     * The base URL and converter are fixed at class load. The constructor attaches the OkHttp
     * client and then builds.
     */
    private static Retrofit.Builder radiosBuilder = new Retrofit.Builder()
            .baseUrl(RadiosApi.API_BASE_URL)
            .addConverterFactory(GsonConverterFactory.create(gson));
    /**
     * Set up the same way as radiosBuilder, with the same base URL and converter. The client the
     * constructor gives it does not include RadiosOkHttpInterceptor.
     */
    private static Retrofit.Builder dacastBuilder = new Retrofit.Builder()
            .baseUrl(RadiosApi.API_BASE_URL)
            .addConverterFactory(GsonConverterFactory.create(gson));


    private APIService() {

        // At level NONE the interceptor passes requests through without logging, so the Logger
        // lambda runs only if the level is raised. This one interceptor is shared by all three
        // clients.
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor(s -> Logger.log("OkHttp", s));
        loggingInterceptor.level(HttpLoggingInterceptor.Level.NONE);
        // OkHttp runs application interceptors in the order they were added, so
        // RadioServer.INSTANCE sees each request before RadiosOkHttpInterceptor and the logger do.
        OkHttpClient.Builder radiosClientBuilder = new OkHttpClient.Builder()
                .addInterceptor(RadioServer.INSTANCE)
                .addInterceptor(new RadiosOkHttpInterceptor())
                .addInterceptor(loggingInterceptor)
                .connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS);
        apiClient = radiosBuilder.client(radiosClientBuilder.build()).build().create(RadiosApi.class);

        // Same timeouts and shared interceptors as the radios client, minus
        // RadiosOkHttpInterceptor.
        OkHttpClient.Builder dacastClientBuilder = new OkHttpClient.Builder()
                .addInterceptor(RadioServer.INSTANCE)
                .addInterceptor(loggingInterceptor)
                .connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS);
        dacastApiClient = dacastBuilder.client(dacastClientBuilder.build()).build().create(DacastAPI.class);

        OkHttpClient.Builder vaClientBuilder = new OkHttpClient.Builder()
                .addInterceptor(RadioServer.INSTANCE)
                .addInterceptor(loggingInterceptor)
                .connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS);
        // Logs the static base URL as it stands at this moment, which is the URL the analytics
        // client is built with.
        Logger.d("REMOTE_CONFIG_TAG", "VA BASE URL: " + APIService.VIDEO_ANALYTICS_API_BASE_URL);
        videoAnalyticsApiClient = new Retrofit.Builder()
                .baseUrl(APIService.VIDEO_ANALYTICS_API_BASE_URL)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .client(vaClientBuilder.build())
                .build()
                .create(VideoAnalyticsApi.class);
    }

    /**
     * Synchronized, so two threads making the first call at once cannot build two instances; every
     * later call still takes the lock.
     */
    public static synchronized APIService getInstance() {

        if (instance == null) {
            instance = new APIService();
        }
        return instance;
    }

    /**
     * Returns the call without running it; nothing is sent until the caller executes or enqueues
     * it.
     */
    public static Call<Void> postVideoAnalyticsWatched(WatchedLog wl, Long appId) {
        return APIService.getInstance().videoAnalyticsApiClient.postWatched(appId, wl);
    }

    public static Call<Void> postVideoAnalyticsCurrentlyWatching(CurrentlyWatchingLog cwl, Long appId) {
        return APIService.getInstance().videoAnalyticsApiClient.postCurrentlyWatching(appId, cwl);
    }

    public static Call<Void> deleteVideoAnalyticsCurrentlyWatching(String clientId, Long appId) {
        return APIService.getInstance().videoAnalyticsApiClient.deleteCurrentlyWatching(appId, clientId);
    }

    public synchronized Gson getGson() {
        return gson;
    }

    /**
     * Failure is reported when the body is null or the HTTP status is not successful, with a
     * RuntimeException as the cause. A null radios list becomes an empty list, so onSuccess never
     * receives null. With a null callback the request still runs, but its result is dropped.
     */
    public static void getApplication(final long appId,
                                      final APICall<RadiosResponse, Radio> onApplicationLoaded) {

        Call<RadiosResponse> radiosCall = APIService.getInstance().apiClient.getApplicationRadios(appId);
        radiosCall.enqueue(new Callback<RadiosResponse>() {
            @Override
            public void onResponse(Call<RadiosResponse> call, Response<RadiosResponse> response) {
                if (onApplicationLoaded != null) {
                    if (response.body() != null && response.isSuccessful()) {

                        List<Radio> radios = response.body().getRadios();
                        if (radios == null) {
                            radios = new ArrayList<>();
                        }
                        onApplicationLoaded.onSuccess(call, response, radios);
                    } else {
                        onApplicationLoaded.onFailure(call, new RuntimeException("Error loading application data. Response unsuccessful"));
                    }
                }
            }

            @Override
            public void onFailure(Call<RadiosResponse> call, Throwable t) {
                if (onApplicationLoaded != null) {
                    onApplicationLoaded.onFailure(call, t);
                }
            }
        });

    }

    /**
     * Enqueues with the caller's own callback, so unlike getApplication there is no body or status
     * check here.
     */
    public static void postSendEmail(long radioId, Map<String, String> fields, Callback<BaseResponse> callback) {
        APIService.getInstance().apiClient.postSendEmail(radioId, fields).enqueue(callback);
    }


    public static DacastAPI getDacastApiClient() {
        return getInstance().dacastApiClient;
    }

    /**
     * Reads radios.json from the assets line by line. readLine strips line terminators and nothing
     * adds them back, so the result is the file without its line breaks. Any IOException gives an
     * empty string, and the finally block closes the reader whether or not reading succeeded.
     */
    public String getStringFromDataFile(AssetManager assetManager) {
        BufferedReader reader = null;
        try {
            StringBuilder builder = new StringBuilder();

            InputStream is = assetManager.open("radios.json");
            reader = new BufferedReader(new InputStreamReader(is));

            String input;
            while ((input = reader.readLine()) != null) {
                builder.append(input);
            }
            return builder.toString();
        } catch (IOException e) {
            Logger.log("TAG", "IOException: " + e.getLocalizedMessage());
            return "";

        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (Exception e) {
                    Logger.log("TAG", "IOException: " + e.getLocalizedMessage());
                }
            }
        }
    }

}
