package br.com.lorlavan.app;

import android.app.Application;

import androidx.appcompat.app.AppCompatDelegate;

import br.com.lorlavan.app.data.network.ApiService;

import storage.PreferencesStore;


import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import util.ApiHolder;
import util.AuthInterceptor;

/**
 * Application — inicialização dos singletons de ApiService e PreferencesStore.
 */
public final class LorlaVanApp extends Application {

    /**
     * Set only after ApiHolder.api has been resolved in onCreate, so callers reading it see a
     * fully built api field.
     */
    public static LorlaVanApp instance;

    public PreferencesStore prefs;
    public ApiService api;

    @Override
    public final void onCreate() {
        // Must run first so the Application context is ready before PreferencesStore is built on
        // it.
        super.onCreate();

        prefs = new PreferencesStore(this);
        // The store is read back from the field so AuthInterceptor and the rest of onCreate share
        // the one PreferencesStore instance.
        PreferencesStore store = getPrefs();

        // O ApiService é criado uma única vez e compartilhado via ApiHolder.
        if (ApiHolder.api == null) {
            // The interceptor holds the store rather than a token copy, so it can read whatever
            // the preferences currently contain on each request.
            AuthInterceptor authInterceptor = new AuthInterceptor(store);
            HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
            loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);

            OkHttpClient.Builder builder = new OkHttpClient.Builder();
            // Auth is added before logging, so the logger sees requests that already carry what
            // AuthInterceptor adds.
            builder.addInterceptor(authInterceptor);
            builder.addInterceptor(loggingInterceptor);
            // Timeouts: 30 s to connect, 60 s to read and to write.
            builder.connectTimeout(30L, TimeUnit.SECONDS);
            builder.readTimeout(60L, TimeUnit.SECONDS);
            builder.writeTimeout(60L, TimeUnit.SECONDS);
            OkHttpClient okHttpClient = new OkHttpClient(builder);

            // base URL termina com "/" — requisito do Retrofit para resolver paths relativos.
            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl(System.getProperty("lorlavan.api.url", "https://api.example/api/"))
                    .client(okHttpClient)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();

            ApiHolder.api = retrofit.create(ApiService.class);
        }
        // Every instance takes the shared service, so a second onCreate in the same process reuses
        // the existing client and its interceptors.
        api = ApiHolder.api;
        instance = this;

        // Aplica o modo noturno salvo nas preferências.
        AppCompatDelegate.setDefaultNightMode(getPrefs().getNightMode());
    }

    public final ApiService getApi() {
        return api;
    }

    public final PreferencesStore getPrefs() {
        return prefs;
    }
}
