/*
 * Drives LoginActivity under Robolectric against a stub server that is started once for the class.
 * The tests cover quick access (matrícula or CPF, then a six-digit PIN), email and password login,
 * the password-reset request, and the switching of panels with back navigation. Each test launches
 * the activity, types into views reached through its binding and clicks buttons. It then polls
 * with await, which runs the main looper until a toast, a visible panel or a started activity
 * shows that the asynchronous answer has arrived. A successful login is recognised by the
 * MainActivity intent, by the login screen finishing and by the session values written to shared
 * preferences.
 */
package br.com.lorlavan.app.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import java.util.function.BooleanSupplier;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import br.com.lorlavan.app.LorlaVanApp;
import br.com.lorlavan.app.TestApi;
import br.com.lorlavan.app.data.network.ApiService;
import br.com.lorlavan.app.ui.MainActivity;
import databinding.LoginBinding;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/** The login jobs from the launcher: start, quick access with PIN, email login, reset and the panels. */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {
    /**
     * The stub is started before the first activity is built so that every request made by the
     * tests has a server to reach.
     */
    @BeforeClass
    public static void startApi() {
        TestApi.start();
    }

    private static LoginActivity launch() {
        // Builds the activity from the package's launcher intent, so it starts the way the home
        // screen would start it. setup runs create through resume, so the binding exists when the
        // test reads it.
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        return Robolectric.buildActivity(LoginActivity.class, launcher).setup().get();
    }

    private static void await(BooleanSupplier condition) throws InterruptedException {
        // The condition is checked before each pass, so one that is already true returns at once.
        // Otherwise every 20 ms the loop idles the main looper, which lets posted results reach
        // the views. After 5000 ms it fails and reports the latest toast, which usually shows why
        // the expected state never came.
        for (long end = System.currentTimeMillis() + 5000; !condition.getAsBoolean(); Thread.sleep(20)) {
            if (System.currentTimeMillis() > end) {
                fail("timed out; last toast: " + ShadowToast.getTextOfLatestToast());
            }
            ShadowLooper.idleMainLooper();
        }
    }

    private static void awaitToast(String text) throws InterruptedException {
        // Only the newest toast is compared, so a matching toast that was followed by another one
        // does not count as a match.
        await(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    private static void awaitMain(LoginActivity activity) throws InterruptedException {
        // peekNextStartedActivity leaves the intent queued, so getNextStartedActivity can still
        // take it for the class-name check. The activity must also be finishing behind
        // MainActivity.
        await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    private static boolean shown(View panel) {
        // A panel counts as shown only when it is VISIBLE; both GONE and INVISIBLE are treated as
        // hidden.
        return panel.getVisibility() == View.VISIBLE;
    }

    @Test
    public void startFromTheLauncherShowsTheQuickPanel() {
        LoginBinding b = launch().binding;
        assertTrue(shown(b.painelRapido));
        assertEquals(View.GONE, b.painelPin.getVisibility());
        assertEquals(View.GONE, b.painelLogin.getVisibility());
    }

    @Test
    public void startWithASavedTokenGoesStraightToMain() throws Exception {
        // A token saved under pf_token before creation is enough to send the activity straight on.
        // Only create is run here, and the null binding checked at the end shows that the layout
        // was never set up.
        LorlaVanApp.instance.getPrefs().prefs.edit().putString("pf_token", "saved").apply();
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).create().get();
        awaitMain(activity);
        assertEquals(null, activity.binding);
    }

    @Test
    public void quickAccessByMatriculaThenSixDigitPin() throws Exception {
        LoginActivity activity = launch();
        LoginBinding b = activity.binding;
        // The spaces around the number check that the input is trimmed before the lookup. The stub
        // answers this number with the greeting and the full name asserted below.
        b.matriculaInput.setText(" 1001 ");
        b.continueButton.performClick();
        await(() -> shown(b.painelPin));
        assertEquals("Olá, Ana", b.tvNomePin.getText().toString());
        assertEquals("Matrícula: 1001", b.tvMatriculaPin.getText().toString());
        // There is no click here: typing the sixth digit starts the PIN login on its own, and
        // awaitMain waits for the result.
        b.pinInput.setText("123456");
        awaitMain(activity);
        // The session is checked through the stored keys: both tokens, the user JSON carrying the
        // full name, and a module list that includes reembolso.
        SharedPreferences prefs = LorlaVanApp.instance.getPrefs().prefs;
        assertNotNull(prefs.getString("pf_token", null));
        assertNotNull(prefs.getString("pf_refresh", null));
        assertTrue(prefs.getString("pf_user", "").contains("Ana Souza Lima"));
        assertTrue(prefs.getString("pf_app_modulos", "").contains("reembolso"));
    }

    @Test
    public void quickAccessRefusalsShowTheirMessages() throws Exception {
        LoginActivity activity = launch();
        LoginBinding b = activity.binding;
        // Empty input is refused locally and synchronously, so the toast can be read without
        // waiting.
        b.continueButton.performClick();
        assertEquals("Informe matrícula ou CPF", ShadowToast.getTextOfLatestToast());
        // The server refuses an unknown number. Afterwards the quick panel stays up and the
        // continue button is enabled again for another try.
        b.matriculaInput.setText("9999");
        b.continueButton.performClick();
        awaitToast("Usuário não encontrado");
        assertTrue(shown(b.painelRapido));
        assertTrue(b.continueButton.isEnabled());

        // A formatted CPF is accepted as the identifier in the same way as a matrícula.
        b.matriculaInput.setText("111.222.333-44");
        b.continueButton.performClick();
        await(() -> shown(b.painelPin));
        // Fewer than six digits are refused by the click itself, before any request is made, so
        // the toast is read at once.
        b.pinInput.setText("123");
        b.pinButton.performClick();
        assertEquals("PIN deve ter 6 dígitos", ShadowToast.getTextOfLatestToast());
        // Six wrong digits submit by themselves. The refusal then restores the button's enabled
        // state and its Entrar label.
        b.pinInput.setText("000000");
        awaitToast("PIN incorreto");
        assertTrue(b.pinButton.isEnabled());
        assertEquals("Entrar", b.pinButton.getText().toString());
    }

    @Test
    public void quickAccessWithoutAPinOpensTheEmailLogin() throws Exception {
        LoginBinding b = launch().binding;
        // A user without a PIN is taken to the email login panel, with an explanatory toast,
        // instead of to the PIN panel.
        b.matriculaInput.setText("1003");
        b.continueButton.performClick();
        awaitToast("Configure um PIN no seu perfil ou use email/senha");
        assertTrue(shown(b.painelLogin));
        assertEquals(View.GONE, b.painelPin.getVisibility());
    }

    @Test
    public void quickAccessWithoutTheServerSaysSo() throws Exception {
        LoginActivity activity = launch();
        // This client points at port 1 on localhost, where nothing listens. Reflection puts it
        // into the view model's api field so the quick-access request fails with a connection
        // error.
        ApiService dead = new Retrofit.Builder().baseUrl("http://127.0.0.1:1/api/")
                .addConverterFactory(GsonConverterFactory.create()).build().create(ApiService.class);
        java.lang.reflect.Field api = activity.getViewModel().getClass().getField("api");
        api.setAccessible(true);
        api.set(activity.getViewModel(), dead);
        activity.binding.matriculaInput.setText("1001");
        activity.binding.continueButton.performClick();
        awaitToast("Sem conexão com o servidor");
    }

    @Test
    public void loginByEmailAndPassword() throws Exception {
        LoginActivity activity = launch();
        LoginBinding b = activity.binding;
        b.tvLoginCompleto.performClick();
        assertTrue(shown(b.painelLogin));
        b.emailInput.setText("ana@lorlavan.com");
        // With the password still empty, the check is local and synchronous. The two attempts that
        // follow go to the server and are awaited.
        b.loginButton.performClick();
        assertEquals("Preencha email e senha", ShadowToast.getTextOfLatestToast());
        b.passwordInput.setText("errada");
        b.loginButton.performClick();
        awaitToast("Credenciais inválidas");
        b.passwordInput.setText("senha123");
        b.loginButton.performClick();
        awaitMain(activity);
    }

    @Test
    public void passwordResetRequestReturnsToTheLoginPanel() throws Exception {
        LoginBinding b = launch().binding;
        b.tvLoginCompleto.performClick();
        // The reset panel is reached from the email panel. Pressing send with an empty field is
        // refused before any request is made.
        b.tvEsqueciSenha.performClick();
        assertTrue(shown(b.painelReset));
        b.sendResetLinkButton.performClick();
        assertEquals("Informe seu email", ShadowToast.getTextOfLatestToast());
        // The server refuses an address it does not know. A known address succeeds, which returns
        // to the login panel and hides the reset panel.
        b.resetEmailInput.setText("ninguem@lorlavan.com");
        b.sendResetLinkButton.performClick();
        awaitToast("Email não encontrado");
        b.resetEmailInput.setText("ana@lorlavan.com");
        b.sendResetLinkButton.performClick();
        awaitToast("Link de recuperação enviado para o email!");
        assertTrue(shown(b.painelLogin));
        assertEquals(View.GONE, b.painelReset.getVisibility());
    }

    @Test
    public void panelsAndBack() throws Exception {
        LoginActivity activity = launch();
        LoginBinding b = activity.binding;
        b.tvLoginCompleto.performClick();
        // Back from the email panel returns to the quick panel instead of leaving the screen.
        activity.onBackPressed();
        assertTrue(shown(b.painelRapido));
        assertEquals(View.GONE, b.painelLogin.getVisibility());

        b.matriculaInput.setText("1002");
        b.continueButton.performClick();
        await(() -> shown(b.painelPin));
        assertEquals("Olá, Bruno", b.tvNomePin.getText().toString());
        // Going back from the PIN panel keeps the typed matrícula in the activity.
        b.btnVoltarPin.performClick();
        assertTrue(shown(b.painelRapido));
        assertEquals("1002", activity.matricula);

        // Switching account clears both the stored matrícula and the user name, and leaves the
        // quick panel showing.
        b.btnTrocarContaRapido.performClick();
        assertEquals("", activity.matricula);
        assertEquals("", activity.userName);
        assertTrue(shown(b.painelRapido));
        // With only the quick panel open, back finishes the activity.
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }
}
