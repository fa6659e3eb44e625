package client;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Interceptor;

/** What HttpClient is built from: its interceptors, in order, and its timeouts in milliseconds. */
public final class ClientBuilder {
    public final List<Interceptor> interceptors = new ArrayList<>();
    public long connectTimeout;
    public long readTimeout;
    public long writeTimeout;
}
