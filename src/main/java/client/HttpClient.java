package client;

import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

/** The app's OkHttp client, made from a ClientBuilder. */
public final class HttpClient extends OkHttpClient {
    public HttpClient(ClientBuilder from) {
        super(okHttpBuilder(from));
    }

    private static OkHttpClient.Builder okHttpBuilder(ClientBuilder from) {
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .connectTimeout(from.connectTimeout, TimeUnit.MILLISECONDS)
                .readTimeout(from.readTimeout, TimeUnit.MILLISECONDS)
                .writeTimeout(from.writeTimeout, TimeUnit.MILLISECONDS);
        for (Interceptor interceptor : from.interceptors) {
            builder.addInterceptor(interceptor);
        }
        return builder;
    }
}
