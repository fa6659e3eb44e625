/*
 * Checks Home as MainActivity hosts it, against the test API. Each test grants permissions, signs
 * in, builds the activity through a controller kept in a field, and waits until the screen has
 * settled on camera, fallback or banner and loaded its history. Tests read the punch list by
 * laying out its RecyclerView. They press buttons or call the fragment's handler and callback
 * objects directly. They confirm server state by calling ApiService suspend functions from Java
 * through runBlocking. Permissions have to be granted before open, because open creates the
 * activity.
 */
package br.com.lorlavan.app.ui.home;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.location.Location;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.home.handlers.LocationAndConfigHandler;
import app.home.handlers.PermissionResultCallback;

import br.com.lorlavan.app.LorlaVanApp;
import br.com.lorlavan.app.R;
import br.com.lorlavan.app.TestApi;
import br.com.lorlavan.app.data.network.models.ApiResponse;
import br.com.lorlavan.app.data.network.models.PontoConfig;
import br.com.lorlavan.app.data.network.models.RegistroPonto;
import br.com.lorlavan.app.ui.MainActivity;

import databinding.HomeBinding;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import retrofit2.Response;

/** Home as MainActivity hosts it, signed in against the API stub. */
@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {
    @BeforeClass
    public static void startApi() {
        TestApi.start();
    }

    /**
     * Kept so tests can pause and resume the activity and inspect its recorded permission requests
     * and started activities; each open replaces it.
     */
    private ActivityController<MainActivity> controller;

    @Test
    public void showsNameAndTodaysPunchesAndReloadsOnResume() throws Exception {
        HomeFragment home = open("ana@lorlavan.com", "senha123");
        assertEquals("Ana Souza Lima", home.binding.tvNomeUsuario.getText().toString());
        // The row dump is the failure message, so a missing punch shows what the list did hold.
        assertTrue(rows(home), rows(home).contains("Entrada 08:01"));
        assertEquals(View.GONE, home.binding.tvEmptyRegistros.getVisibility());

        // An exit punch is registered through the API, bypassing the screen, so only a reload can
        // bring it into the list.
        api((app, c) -> app.getApi().registrarPonto(new br.com.lorlavan.app.data.network.models.RegistrarPontoRequest(
                "saida", "manual", null, null, null, null, null, null, null, null), c));
        // Pausing and resuming makes the fragment fetch again, and the wait then sees the exit
        // row.
        controller.pause().resume();
        await(() -> rows(home).contains("Saída"));
    }

    @Test
    public void showsTheEmptyTextWithoutPunches() throws Exception {
        HomeFragment home = open("carla@lorlavan.com", "senha789");
        // A list with no rows lays out to an empty dump.
        assertEquals("", rows(home));
        // The loaded history is the failure message, to show what arrived if the empty text stays
        // hidden.
        assertEquals(String.valueOf(home.getViewModel().history.getValue()), View.VISIBLE, home.binding.tvEmptyRegistros.getVisibility());
    }

    @Test
    public void manualPunchSendsTheChosenTypeWithTheLastFix() throws Exception {
        // Fine location is granted before opening so the fragment creates its location client at
        // start.
        grant(Manifest.permission.ACCESS_FINE_LOCATION);
        HomeFragment home = open("bruno@lorlavan.com", "senha456");
        assertNotNull(home.locationClient);
        assertEquals(View.VISIBLE, home.binding.layoutFallback.getVisibility());
        assertEquals(View.GONE, home.binding.layoutCamera.getVisibility());

        Location fix = new Location("fused");
        fix.setLatitude(-23.5);
        fix.setLongitude(-46.6);
        // The fix is fed straight to the fragment's listener, the way the location client would
        // deliver it.
        home.locationListener.onLocationChanged(fix);
        assertEquals("GPS ativo", home.binding.tvGeoLabel.getText().toString());
        assertEquals(View.GONE, home.binding.cardBannerGps.getVisibility());

        // Choosing a type selects only that button and records it as the punch type.
        home.binding.btnSaidaAlmoco.performClick();
        assertEquals("saida_almoco", home.pontoType);
        assertTrue(home.binding.btnSaidaAlmoco.isSelected());
        assertFalse(home.binding.btnEntrada.isSelected());

        home.binding.btnRegistrarManual.performClick();
        await(() -> "Ponto registrado!".equals(ShadowToast.getTextOfLatestToast()));
        await(() -> rows(home).contains("Saída Almoço"));
        // Once the request completes, the button is enabled again with its original label.
        assertTrue(home.binding.btnRegistrarManual.isEnabled());
        assertEquals("Registrar Ponto", home.binding.btnRegistrarManual.getText().toString());
        // The latitude is read back from the API's list of today's punches, which proves the last
        // fix went with the request.
        assertEquals(-23.5, punched("saida_almoco").getLatitude(), 0.0);
    }

    @Test
    public void adjustedPunchShowsTheServersNoticeAndGoesWithoutLocation() throws Exception {
        HomeFragment home = open("ana@lorlavan.com", "senha123");
        // lastLocation is null at the click, so the request goes without coordinates.
        assertNull(home.lastLocation);
        home.binding.btnRegistrarManual.performClick();
        // The server changes the type and the screen shows its notice, so the stored punch is
        // looked up under the adjusted type.
        await(() -> ShadowToast.showedToast("Entrada já registrada hoje: ponto registrado como Saída Almoço."));
        assertTrue(home.binding.btnRegistrarManual.isEnabled());
        assertNull(punched("saida_almoco").getLatitude());
    }

    @Test
    public void refusedPunchShowsTheServersMessage() throws Exception {
        // This account's settings refuse a manual punch; the server's message is shown and the
        // button is restored.
        HomeFragment home = open("elisa@lorlavan.com", "senha654");
        home.binding.btnRegistrarManual.performClick();
        await(() -> ShadowToast.showedToast("Sua empresa exige o ponto facial"));
        assertTrue(home.binding.btnRegistrarManual.isEnabled());
        assertEquals("Registrar Ponto", home.binding.btnRegistrarManual.getText().toString());
    }

    @Test
    public void asksForLocationWhenMissingAndStartsWithEitherGranted() throws Exception {
        HomeFragment home = open("carla@lorlavan.com", "senha789");
        // Without location permission no client is created, and both permissions are requested
        // together, fine first.
        assertNull(home.locationClient);
        assertArrayEquals(new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION},
                shadowOf(controller.get()).getLastRequestedPermission().requestedPermissions);
        Map<String, Boolean> result = new LinkedHashMap<>();
        result.put(Manifest.permission.ACCESS_FINE_LOCATION, false);
        result.put(Manifest.permission.ACCESS_COARSE_LOCATION, true);
        // The permission result is delivered by hand with only coarse granted, in a LinkedHashMap
        // that keeps the request's order; the client still gets created.
        new PermissionResultCallback(home, 1).onActivityResult(result);
        assertNotNull(home.locationClient);
    }

    @Test
    public void configDecidesBetweenTheBannerAndManualPunching() throws Exception {
        HomeFragment home = open("carla@lorlavan.com", "senha789");
        HomeBinding b = home.binding;
        assertEquals(View.VISIBLE, b.layoutFallback.getVisibility());
        assertEquals(View.GONE, b.cardBannerCadastro.getVisibility());

        // The settings handler is invoked directly. The first set shows the enrolment banner and
        // keeps manual punching; the second changes the banner title and hides the fallback.
        new LocationAndConfigHandler(home, 1).invoke(new PontoConfig(false, false, true, null));
        assertEquals(View.VISIBLE, b.cardBannerCadastro.getVisibility());
        assertEquals("Cadastre seu Rosto", b.tvBannerCadastroTitulo.getText().toString());
        assertEquals(View.VISIBLE, b.layoutFallback.getVisibility());

        new LocationAndConfigHandler(home, 1).invoke(new PontoConfig(false, true, false, "facial"));
        assertEquals("Cadastro Facial Obrigatório", b.tvBannerCadastroTitulo.getText().toString());
        assertEquals(View.GONE, b.layoutFallback.getVisibility());
    }

    @Test
    public void facialConfigStartsFaceCaptureAndFallsBackWithoutACamera() throws Exception {
        // Camera permission lets Home try the camera. With no camera here, the latest toast is
        // either the start error or the missing-model message, and the manual layout stays shown.
        grant(Manifest.permission.CAMERA);
        HomeFragment home = open("diego@lorlavan.com", "senha321");
        // The settings come twice (view created, resumed); each starts the camera, which falls back here.
        await(() -> ShadowToast.shownToastCount() >= 2 && home.binding.layoutFallback.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, home.binding.layoutCamera.getVisibility());
        String toast = ShadowToast.getTextOfLatestToast();
        assertTrue(toast, toast.startsWith("Erro ao iniciar câmera") || toast.equals("Modelo facial não encontrado"));
        assertEquals(View.GONE, home.binding.cardBannerCadastro.getVisibility());
    }

    @Test
    public void cardOpensReembolso() throws Exception {
        grant(Manifest.permission.CAMERA, Manifest.permission.ACCESS_FINE_LOCATION);
        HomeFragment home = open("ana@lorlavan.com", "senha123");
        home.binding.cardReembolso.performClick();
        // The activity the card started is read from the shadow's record without launching it.
        assertEquals(br.com.lorlavan.app.ui.reembolso.ReembolsoActivity.class.getName(),
                shadowOf(controller.get()).getNextStartedActivity().getComponent().getClassName());
    }

    private static void grant(String... permissions) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(permissions);
    }

    /** Signs in as LoginViewModel does (token and user saved) and opens MainActivity on Home. */
    private HomeFragment open(String email, String senha) throws Exception {
        TestApi.signIn(email, senha);
        // setup() runs create, start and resume, so Home is already attached in the main
        // container.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        HomeFragment home = (HomeFragment) controller.get().getSupportFragmentManager().findFragmentById(R.id.mainContainer);
        // Home has settled once one of the three layouts is visible; the history wait after it
        // makes row checks meaningful.
        await(() -> home.binding.layoutFallback.getVisibility() == View.VISIBLE
                || home.binding.layoutCamera.getVisibility() == View.VISIBLE
                || home.binding.cardBannerCadastro.getVisibility() == View.VISIBLE);
        await(() -> home.getViewModel().history.getValue() != null);
        return home;
    }

    private static String rows(HomeFragment home) {
        RecyclerView rv = home.binding.rvRegistros;
        // Measuring with 0 for both specs (UNSPECIFIED) and laying out at 1000 x 2000 makes the
        // RecyclerView create its rows. Each row becomes its type, a space and its time, one per
        // line, as in Entrada 08:01.
        rv.measure(0, 0);
        rv.layout(0, 0, 1000, 2000);
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < rv.getChildCount(); i++) {
            View row = rv.getChildAt(i);
            out.append(((TextView) row.findViewById(R.id.tvTipoRegistro)).getText()).append(' ')
                    .append(((TextView) row.findViewById(R.id.tvHoraRegistro)).getText()).append('\n');
        }
        return out.toString();
    }

    /** Today's punch of this type, as the API lists it (ordered by time of day, so not always last). */
    @SuppressWarnings("unchecked")
    private static RegistroPonto punched(String tipo) throws Exception {
        // Returns the first of today's punches with that type; when none matches, the error
        // reports how many punches there were.
        List<RegistroPonto> hoje = (List<RegistroPonto>) ((ApiResponse<?>) api((a, c) -> a.getApi().pontoHoje(c)).body()).getData();
        for (RegistroPonto r : hoje) if (tipo.equals(r.getTipo())) return r;
        throw new AssertionError("no " + tipo + " today: " + hoje.size() + " punches");
    }

    /** An ApiService call made with the app and the caller's continuation. */
    interface Call {
        /**
         * Receives the continuation runBlocking supplies, so a Kotlin suspend function of
         * ApiService can be called from Java with it as the last argument.
         */
        Object run(LorlaVanApp app, Continuation c);
    }

    private static Response<?> api(Call call) throws Exception {
        LorlaVanApp app = (LorlaVanApp) RuntimeEnvironment.getApplication();
        // runBlocking holds the current thread until the suspend call completes and returns its
        // Retrofit Response.
        return (Response<?>) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> call.run(app, continuation));
    }

    private static void await(BooleanSupplier condition) throws InterruptedException {
        // Up to 250 rounds of 20 ms, about five seconds.
        for (int i = 0; i < 250 && !condition.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        // One more idle runs any work the last check left posted, before the final assertion.
        ShadowLooper.idleMainLooper();
        assertTrue(condition.getAsBoolean());
    }
}
