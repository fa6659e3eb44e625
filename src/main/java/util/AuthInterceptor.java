package util;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import storage.PreferencesStore;

/** Adds the saved session token ("pf_token") to each request as a bearer token. */
public final class AuthInterceptor implements Interceptor {
    private final PreferencesStore store;

    public AuthInterceptor(PreferencesStore store) {
        this.store = store;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        String token = store.prefs.getString("pf_token", null);
        Request request = chain.request();
        if (token != null) {
            request = request.newBuilder().header("Authorization", "Bearer " + token).build();
        }
        return chain.proceed(request);
    }
}
