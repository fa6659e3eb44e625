package br.com.lorlavan.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import org.robolectric.RuntimeEnvironment;

import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import retrofit2.Response;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    static HttpServer server;
    static final AtomicReference<String> auth = new AtomicReference<>();

    @BeforeClass
    public static void startServer() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        System.setProperty("lorlavan.api.url", "http://127.0.0.1:" + server.getAddress().getPort() + "/api/");
        server.createContext("/", exchange -> {
            auth.set(exchange.getRequestHeaders().getFirst("Authorization"));
            byte[] body = "{\"success\":true,\"data\":{\"nome\":\"Ana\"}}".getBytes();
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
    }

    @Test
    public void startBuildsTheApiThatSendsTheSavedToken() throws Exception {
        LorlaVanApp app = (LorlaVanApp) RuntimeEnvironment.getApplication();
        assertSame(app, LorlaVanApp.instance);
        app.prefs.prefs.edit().putString("pf_token", "tok-1").apply();
        Response<?> response = (Response<?>) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> app.getApi().me(continuation));
        server.stop(0);
        assertEquals(200, response.code());
        assertEquals("Bearer tok-1", auth.get());
    }
}
