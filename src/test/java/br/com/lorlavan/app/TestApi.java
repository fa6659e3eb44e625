package br.com.lorlavan.app;

import br.com.lorlavan.app.data.network.models.ApiResponse;
import br.com.lorlavan.app.data.network.models.AuthResponse;
import br.com.lorlavan.app.data.network.models.LoginRequest;
import br.com.lorlavan.stub.ApiStubServer;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.robolectric.RuntimeEnvironment;

import retrofit2.Response;

import util.ApiHolder;

/** Starts the API stub once per JVM and points the app's base-URL setting at it. */
public final class TestApi {
    private TestApi() {
    }

    /**
     * The stub's base URL; the first call starts it on a free localhost port. The system property
     * is checked first because Robolectric may load this class in more than one class loader. Call it
     * from @BeforeClass: Robolectric creates the app before a test class's static initializer runs.
     */
    public static synchronized String start() {
        String url = System.getProperty("lorlavan.api.url");
        if (url == null) {
            url = "http://127.0.0.1:" + ApiStubServer.start(0).port() + "/api/";
            System.setProperty("lorlavan.api.url", url);
        }
        return url;
    }

    /**
     * The test's app, its ApiService built again on it. A process keeps one ApiService (ApiHolder),
     * whose interceptor reads the preferences of the app that built it, while Robolectric makes a
     * new app for each test.
     */
    public static LorlaVanApp app() {
        LorlaVanApp app = (LorlaVanApp) RuntimeEnvironment.getApplication();
        ApiHolder.api = null;
        app.onCreate();
        return app;
    }

    /** Signs in through the app's auth/login and keeps the session as LoginViewModel does. */
    @SuppressWarnings("unchecked")
    public static AuthResponse signIn(String email, String senha) throws Exception {
        LorlaVanApp app = app();
        AuthResponse auth = ((Response<ApiResponse<AuthResponse>>) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, c) -> app.getApi().login(new LoginRequest(email, senha), c))).body().getData();
        app.prefs.prefs.edit().putString("pf_token", auth.getAccessToken())
                .putString("pf_user", app.prefs.gson.toJson(auth.getUsuario())).apply();
        return auth;
    }
}
