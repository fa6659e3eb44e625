/*
 * Tests PerfilFragment inside MainActivity's Perfil tab against the stub server: the profile
 * loaded and cached, password and PIN changes, the theme switch, logout, and a camera that cannot
 * start. open signs in through TestApi, resets the cached user and optionally swaps the
 * application's ApiService. It then builds MainActivity, selects the Perfil item and returns the
 * fragment found in the main container. Asynchronous results are polled with await. The effect of
 * a password or PIN change is confirmed by calling the login endpoints directly through call,
 * which runs a suspend API method under runBlocking.
 */
package br.com.lorlavan.app.ui.perfil;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import androidx.appcompat.app.AppCompatDelegate;

import br.com.lorlavan.app.LorlaVanApp;
import br.com.lorlavan.app.R;
import br.com.lorlavan.app.TestApi;
import br.com.lorlavan.app.data.network.ApiService;
import br.com.lorlavan.app.data.network.models.ApiResponse;
import br.com.lorlavan.app.data.network.models.AuthResponse;
import br.com.lorlavan.app.data.network.models.LoginPinRequest;
import br.com.lorlavan.app.data.network.models.LoginRequest;
import br.com.lorlavan.app.ui.MainActivity;
import br.com.lorlavan.app.ui.login.LoginActivity;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import java.util.function.BooleanSupplier;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import storage.PreferencesStore;


/** Perfil as MainActivity hosts it, against the stub server. */
@RunWith(RobolectricTestRunner.class)
public class PerfilFragmentTest {
    /**
     * Kept in a field so the logout test can read the intent the activity started and check
     * whether it is finishing.
     */
    private MainActivity activity;

    @BeforeClass
    public static void startApi() {
        TestApi.start();
    }

    @Before
    public void newClient() {
        TestApi.app();
    }

    private static LorlaVanApp app() {
        return LorlaVanApp.instance;
    }

    /**
     * Calls a suspend ApiService method from Java. runBlocking on an empty context hands the
     * lambda a continuation, which is passed as the suspend function's trailing parameter. The
     * result is cast, unchecked, to the auth response type.
     */
    private static Response<ApiResponse<AuthResponse>> call(ApiCall call) throws Exception {
        return (Response<ApiResponse<AuthResponse>>) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> call.run(app().getApi(), continuation));
    }

    /**
     * This is the Java shape of a suspend call: the continuation parameter stands in for Kotlin's
     * suspend modifier, and the Object return covers both a value and the coroutine-suspended
     * marker.
     */
    private interface ApiCall {
        Object run(ApiService api, kotlin.coroutines.Continuation continuation);
    }

    /** Signs in as LoginViewModel does, then opens Perfil in MainActivity. */
    private PerfilFragment open(String email, String senha) throws Exception {
        return open(email, senha, null);
    }

    /**
     * The sign-in runs first, then pf_user is overwritten with an empty object, so a full name
     * appearing later must come from the server. screenApi replaces app().api only after the
     * sign-in, so the sign-in itself still uses the working client.
     */
    private PerfilFragment open(String email, String senha, ApiService screenApi) throws Exception {
        TestApi.signIn(email, senha);
        prefs().edit().putString("pf_user", "{}").apply();
        if (screenApi != null) {
            app().api = screenApi;
        }
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((BottomNavigationView) activity.findViewById(R.id.bottomNav)).setSelectedItemId(R.id.nav_perfil);
        // Idling the looper after selecting the tab commits the fragment transaction, so
        // findFragmentById finds Perfil in the container.
        ShadowLooper.idleMainLooper();
        return (PerfilFragment) activity.getSupportFragmentManager().findFragmentById(R.id.mainContainer);
    }

    private static SharedPreferences prefs() {
        return app().getPrefs().prefs;
    }

    /**
     * Makes up to 250 tries, 20 ms apart, idling the main looper before each sleep. The last
     * assert fails the test if the condition never became true.
     */
    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        assertTrue(done.getAsBoolean());
    }

    private static void awaitToast(String text) throws InterruptedException {
        await(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void showsTheProfileFromAuthMeAndCachesIt() throws Exception {
        PerfilFragment fragment = open("ana@lorlavan.com", "senha123");
        // The name is awaited first because the profile arrives asynchronously after the fragment
        // opens. Once the name is present, the other fields are read as already set.
        await(() -> fragment.binding.tvNome.getText().length() > 0);
        assertEquals("ana@lorlavan.com", fragment.binding.tvEmail.getText().toString());
        assertEquals("LorlaVan Transportes", fragment.binding.tvEmpresa.getText().toString());
        assertEquals("Funcionario", fragment.binding.tvPerfil.getText().toString());
        assertEquals("AS", fragment.binding.tvIniciais.getText().toString());
        assertEquals("Sem biometria facial", fragment.binding.tvStatusBiometria.getText().toString());
        // A profile without biometrics shows its status in the muted colour, and the server's user
        // JSON is cached again under pf_user.
        assertEquals(activity.getColor(R.color.muted), fragment.binding.tvStatusBiometria.getCurrentTextColor());
        assertTrue(prefs().getString("pf_user", "").contains("Ana Souza Lima"));
    }

    @Test
    public void changedPasswordWorksAtLogin() throws Exception {
        PerfilFragment fragment = open("bruno@lorlavan.com", "senha456");
        fragment.binding.etSenhaAtual.setText("senha456");
        fragment.binding.etNovaSenha.setText("nova4567");
        fragment.binding.etConfirmarSenha.setText("nova4567");
        fragment.binding.btnSalvarSenha.performClick();
        awaitToast("Senha alterada com sucesso!");
        // A successful change clears the new-password field. The new password is then proven by a
        // direct login that returns 200.
        assertEquals("", fragment.binding.etNovaSenha.getText().toString());
        assertEquals(200, call((api, c) -> api.login(new LoginRequest("bruno@lorlavan.com", "nova4567"), c)).code());
    }

    @Test
    public void wrongCurrentPasswordShowsTheServersRefusal() throws Exception {
        PerfilFragment fragment = open("ana@lorlavan.com", "senha123");
        fragment.binding.etSenhaAtual.setText("errada");
        fragment.binding.etNovaSenha.setText("outra123");
        fragment.binding.etConfirmarSenha.setText("outra123");
        fragment.binding.btnSalvarSenha.performClick();
        awaitToast("Senha atual incorreta");
        // A refused change leaves the typed new password in place, unlike the success case, which
        // clears it.
        assertEquals("outra123", fragment.binding.etNovaSenha.getText().toString());
    }

    @Test
    public void changedPinWorksAtLogin() throws Exception {
        PerfilFragment fragment = open("fabio@lorlavan.com", "senha987");
        fragment.binding.etPinAtual.setText("555666");
        fragment.binding.etNovoPin.setText("777888");
        fragment.binding.btnSalvarPin.performClick();
        awaitToast("PIN alterado com sucesso!");
        assertEquals("", fragment.binding.etNovoPin.getText().toString());
        // The new PIN is confirmed by a direct PIN login with this user's matrícula, which returns
        // 200.
        assertEquals(200, call((api, c) -> api.loginPin(new LoginPinRequest("1006", "777888"), c)).code());
    }

    @Test
    public void pinChangeWithoutServerSaysSo() throws Exception {
        // A server that is not there: nothing listens on port 1.
        PerfilFragment fragment = open("ana@lorlavan.com", "senha123", new Retrofit.Builder()
                .baseUrl("http://127.0.0.1:1/api/").addConverterFactory(GsonConverterFactory.create()).build()
                .create(ApiService.class));
        fragment.binding.etPinAtual.setText("123456");
        fragment.binding.etNovoPin.setText("654321");
        // With the unreachable client installed, the PIN change fails at the connection, and that
        // failure gets its own toast.
        fragment.binding.btnSalvarPin.performClick();
        awaitToast("Sem conexão com o servidor");
    }

    @Test
    public void themeSwitchIsAppliedAndKept() throws Exception {
        PerfilFragment fragment = open("ana@lorlavan.com", "senha123");
        // The switch starts on the light theme. One click changes the label, sets AppCompat's
        // default night mode to yes and stores the mode, which is read back through a fresh
        // PreferencesStore.
        assertEquals("Tema claro", fragment.binding.tvTemaLabel.getText().toString());
        fragment.binding.switchTema.performClick();
        assertEquals("Tema escuro", fragment.binding.tvTemaLabel.getText().toString());
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, new PreferencesStore(app()).getNightMode());
    }

    @Test
    public void logoutClearsTheSessionAndOpensLogin() throws Exception {
        open("ana@lorlavan.com", "senha123").binding.btnLogout.performClick();
        // Logout removes the token and the cached user, starts LoginActivity and finishes
        // MainActivity.
        assertNull(prefs().getString("pf_token", null));
        assertNull(prefs().getString("pf_user", null));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
        // Without the session, the login screen stays to ask for a login.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, next).setup().get();
        assertTrue(!login.isFinishing());
    }

    @Test
    public void cameraThatCannotStartEndsTheCapture() throws Exception {
        // With the permission granted, the click goes straight to starting the camera, which fails
        // here. The registration card is hidden again and a toast reports the error.
        shadowOf(app()).grantPermissions(android.Manifest.permission.CAMERA);
        PerfilFragment fragment = open("ana@lorlavan.com", "senha123");
        fragment.binding.btnCadastrarBiometria.performClick();
        await(() -> fragment.binding.cardCadastroBiometria.getVisibility() == View.GONE
                && ShadowToast.getTextOfLatestToast() != null);
        // capturing is false after the failure, so later frames are not treated as part of a
        // capture.
        assertTrue(!fragment.capturing);
    }
}
