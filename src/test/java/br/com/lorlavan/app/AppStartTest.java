package br.com.lorlavan.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import br.com.lorlavan.app.data.network.models.ApiResponse;
import br.com.lorlavan.app.data.network.models.AuthResponse;
import br.com.lorlavan.app.data.network.models.LoginRequest;
import br.com.lorlavan.app.data.network.models.Usuario;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import retrofit2.Response;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    @BeforeClass
    public static void startApi() {
        TestApi.start();
    }

    @Test
    public void startBuildsTheApiThatSendsTheSavedToken() throws Exception {
        LorlaVanApp app = TestApi.app();
        assertSame(app, LorlaVanApp.instance);
        app.prefs.prefs.edit().remove("pf_token").apply();
        assertEquals(401, call(app, 0).code());

        ApiResponse<?> login = (ApiResponse<?>) call(app, 1).body();
        app.prefs.prefs.edit().putString("pf_token", ((AuthResponse) login.getData()).getAccessToken()).apply();
        Response<?> me = call(app, 0);
        assertEquals(200, me.code());
        assertEquals("Ana Souza Lima", ((Usuario) ((ApiResponse<?>) me.body()).getData()).getNome());
    }

    /** Calls auth/me (0) or auth/login as Ana (1) through the app's ApiService. */
    private static Response<?> call(LorlaVanApp app, int which) throws Exception {
        return (Response<?>) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) ->
                which == 0 ? app.getApi().me(continuation)
                        : app.getApi().login(new LoginRequest("ana@lorlavan.com", "senha123"), continuation));
    }
}
