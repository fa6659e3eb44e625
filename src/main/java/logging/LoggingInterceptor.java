package logging;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

/**
 * Logs the HTTP traffic through OkHttp's logging interceptor. level counts from 1: none, basic,
 * headers, body.
 */
public final class LoggingInterceptor implements Interceptor {
    public int level = 1;
    private final HttpLoggingInterceptor logger = new HttpLoggingInterceptor();

    @Override
    public Response intercept(Chain chain) throws IOException {
        logger.setLevel(HttpLoggingInterceptor.Level.values()[level - 1]);
        return logger.intercept(chain);
    }
}
