/*
 * Exercises Home's face capture without a camera. CameraX cannot start under Robolectric, so the
 * screen falls back to manual punching. Tests then push synthetic frames through a CameraAnalyzer
 * built with the fragment's recognizer and callbacks, and set the fragment's capture mode and
 * location by hand. The ApiService is wrapped in a proxy that records each punch request before
 * forwarding it, so tests assert on what the screen actually sent. A face must be enrolled before
 * a punch expects it to be recognised, and the NoModel shadow removes the model asset for the
 * fallback test.
 */
package br.com.lorlavan.app.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.util.reflector.Reflector.reflector;

import android.Manifest;
import android.content.res.AssetManager;
import android.location.Location;
import android.view.View;

import app.home.handlers.NoFaceCallback;
import app.home.handlers.CaptureMode;
import app.home.handlers.EmbeddingCallback;

import br.com.lorlavan.app.LorlaVanApp;
import br.com.lorlavan.app.R;
import br.com.lorlavan.app.TestApi;
import br.com.lorlavan.app.data.network.ApiService;
import br.com.lorlavan.app.data.network.models.RegistrarPontoRequest;
import br.com.lorlavan.app.ui.MainActivity;

import kotlin.Pair;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Proxy;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.function.BooleanSupplier;


import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowArscAssetManager14;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.reflector.ForType;

import t2.CameraAnalyzer;
import t2.FaceRecognizer;
import t2.FaceFrames;

/** Home's facial punch and enrolment (jobs 8 and 9): frames handed to the fragment's analyzer as CameraX would. */
@RunWith(RobolectricTestRunner.class)
public class HomeFacialTest {
    /**
     * Started once per class; every test signs in again through open.
     */
    @BeforeClass
    public static void startApi() {
        TestApi.start();
    }

    /** The last punch request the screen sent. */
    private RegistrarPontoRequest sent;

    /** Signs in, opens MainActivity on Home with the camera allowed (it cannot start here) and waits for the fallback. */
    private HomeFragment open(String email, String senha) throws Exception {
        // Camera permission is granted before the activity exists, so Home goes down the camera
        // path.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        TestApi.signIn(email, senha);
        LorlaVanApp app = (LorlaVanApp) RuntimeEnvironment.getApplication();
        ApiService real = app.getApi();
        // The proxy forwards every call to the real service by reflection and keeps the first
        // argument when it is a punch request; sent therefore holds the latest request and stays
        // null until one is made.
        app.api = (ApiService) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[]{ApiService.class}, (p, m, a) -> {
            // A proxy receives null arguments for methods called without any, so the array is
            // checked before indexing.
            if (a != null && a[0] instanceof RegistrarPontoRequest) {
                sent = (RegistrarPontoRequest) a[0];
            }
            return m.invoke(real, a);
        });
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        HomeFragment home = (HomeFragment) activity.getSupportFragmentManager().findFragmentById(R.id.mainContainer);
        // The settings come twice (view created, resumed); each starts the camera, which falls back here.
        await(() -> ShadowToast.shownToastCount() >= 2 && home.binding.layoutFallback.getVisibility() == View.VISIBLE);
        return home;
    }

    /** One camera frame through the analyzer the fragment sets. */
    private static void frame(HomeFragment home, int face, int seed) {
        // A fresh analyzer per frame mirrors CameraX delivering one image; it uses the fragment's
        // recognizer, so that must already be loaded. Idling the main looper then runs any UI
        // updates the callbacks posted, so message and progress can be read right after.
        new CameraAnalyzer(home.faceRecognizer, new EmbeddingCallback(0, home), new NoFaceCallback(home, 0))
                .analyze(FaceFrames.frame(face, seed));
        ShadowLooper.idleMainLooper();
    }

    private static String msg(HomeFragment home) {
        return home.binding.tvFacialMsg.getText().toString();
    }

    /** "Cadastrar rosto": four poses of six frames each, then the average goes to usuarios/{id}/facial. */
    private static void enrol(HomeFragment home, int face) throws Exception {
        // The recognizer loads asynchronously; frames sent before it exists would have nothing to
        // analyse.
        await(() -> home.faceRecognizer != null);
        // The executor in use before enrolment is kept so the end of enrol can check it was shut
        // down when capture restarted.
        ExecutorService before = home.cameraExecutor;
        home.binding.btnCadastrarRosto.performClick();
        assertEquals(CaptureMode.CADASTRO, home.state);
        // Twenty-four frames are four poses of six. Frame 1 is pose 1 at 1/6, and its progress 4
        // matches 1 of 24 as a whole percent (100 / 24 ≈ 4.17). After frame 6 the next pose is
        // announced. Frame 20 is frame 2 of pose 4, since poses 1 to 3 end at frame 18.
        for (int i = 1; i <= 24; i++) {
            frame(home, face, i);
            if (i == 1) {
                assertEquals("Olhe para a câmera (1/6)", msg(home));
                assertEquals(4, home.binding.progressFacial.getProgress());
            } else if (i == 6) {
                assertEquals("Próxima pose: Vire levemente para a direita", msg(home));
            } else if (i == 20) {
                assertEquals("Abaixe levemente o queixo (2/6)", msg(home));
            }
        }
        await(() -> ShadowToast.showedToast("Rosto cadastrado com sucesso!"));
        // The settings reload and face recognition starts again (falling back here without CameraX).
        await(() -> msg(home).startsWith("Carregando") && home.binding.layoutFallback.getVisibility() == View.VISIBLE);
        assertTrue(before.isShutdown());
    }

    @Test
    public void enrolledFacePunchesAfterEightFramesWithANonceAndTheLocation() throws Exception {
        HomeFragment home = open("diego@lorlavan.com", "senha321");
        // CameraX cannot start under Robolectric: Home falls back with the code's message.
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Erro ao iniciar câmera: "));
        enrol(home, FaceFrames.A);
        Location fix = new Location("fused");
        fix.setLatitude(-23.5);
        fix.setLongitude(-46.6);
        // The fix is placed on the fragment directly so the punch request carries its longitude.
        home.lastLocation = fix;
        home.state = CaptureMode.PONTO;
        // A frame with no face only prompts the user to come closer and is not counted. Seven
        // frames of the enrolled face then read 7/8, with progress 87 from 7 / 8 = 87.5 truncated.
        frame(home, FaceFrames.NONE, 30);
        assertEquals("Aproxime o rosto da câmera", msg(home));
        for (int i = 1; i <= 7; i++) {
            frame(home, FaceFrames.A, 30 + i);
        }
        assertEquals("Verificando... (7/8)", msg(home));
        assertEquals(87, home.binding.progressFacial.getProgress());
        // The eighth matching frame completes the capture and sends the punch.
        frame(home, FaceFrames.A, 38);
        await(() -> ShadowToast.showedToast("Ponto registrado!"));
        assertEquals("facial", sent.getMetodo());
        assertEquals(8, (int) sent.getNumFrames());
        assertNotNull(sent.getFacialNonce());
        assertTrue(sent.getFacialScore() > 0.5);
        assertEquals(-46.6, sent.getLongitude(), 0.0);
    }

    @Test
    public void anotherFaceIsRefusedWithWhatCaptureNowGathered() throws Exception {
        HomeFragment home = open("diego@lorlavan.com", "senha321");
        // Face B is enrolled and face A is shown, so the frames cannot match.
        enrol(home, FaceFrames.B);
        home.state = CaptureMode.PONTO;
        frame(home, FaceFrames.A, 40);
        frame(home, FaceFrames.A, 41);
        // After two unmatched frames the capture-now button appears; clicking it sends the two
        // frames gathered so far.
        assertEquals(View.VISIBLE, home.binding.btnCapturarAgora.getVisibility());
        home.binding.btnCapturarAgora.performClick();
        await(() -> ShadowToast.showedToast("Rosto não reconhecido"));
        assertEquals(2, (int) sent.getNumFrames());
    }

    @Test
    public void notEnrolledFaceGetsTheScoreWeightedAverageOfTheBestSixAndShowsTheBanner() throws Exception {
        HomeFragment home = open("elisa@lorlavan.com", "senha654");
        // The camera layout is made visible first so the test can see it hidden after the refusal.
        home.binding.layoutCamera.setVisibility(View.VISIBLE);
        home.state = CaptureMode.PONTO;
        // Seven frames: the weakest (0.1) is left out; 0.9 x 1 and 0.6 x 2 and four 0.5 x 0 give 2.1 / 3.5 = 0.6.
        float[] weights = {0.5f, 0.9f, 0.5f, 0.1f, 0.6f, 0.5f, 0.5f};
        // Embeddings go straight into the fragment's list as (vector, weight) pairs. Every
        // component of a vector has one value: 1 for weight 0.9, 2 for 0.6, 50 for 0.1, otherwise
        // 0.
        for (float w : weights) {
            float[] v = new float[128];
            // The 50 on the weakest frame would push the average far above 0.6 if it were
            // included, (2.1 + 0.1 x 50) / 3.6 ≈ 1.97, so the last component shows it was left
            // out.
            Arrays.fill(v, w == 0.9f ? 1 : w == 0.6f ? 2 : w == 0.1f ? 50 : 0);
            home.embeddings.add(new Pair(v, w));
        }
        home.binding.btnCapturarAgora.performClick();
        await(() -> ShadowToast.showedToast("Rosto não cadastrado. Cadastre sua biometria facial."));
        List<Double> d = sent.getDescriptor();
        assertEquals(128, d.size());
        assertEquals(0.6, d.get(127), 1e-6);
        // The score sent equals the best frame's weight, while the frame count covers all seven
        // frames, not just the six averaged.
        assertEquals(0.9, sent.getFacialScore(), 1e-6);
        assertEquals(7, (int) sent.getNumFrames());
        assertEquals(View.VISIBLE, home.binding.cardBannerCadastro.getVisibility());
        assertEquals(View.GONE, home.binding.layoutCamera.getVisibility());
    }

    @Test
    @Config(shadows = NoModel.class)
    public void withoutTheModelHomeFallsBackToManualPunch() throws Exception {
        HomeFragment home = open("diego@lorlavan.com", "senha321");
        await(() -> ShadowToast.showedToast("Modelo facial não encontrado"));
        assertNull(home.faceRecognizer);
        assertEquals(View.VISIBLE, home.binding.layoutFallback.getVisibility());
        assertEquals(View.GONE, home.binding.layoutCamera.getVisibility());
    }

    /** Assets without the face model. */
    @Implements(AssetManager.class)
    public static class NoModel extends ShadowArscAssetManager14 {
        @RealObject
        private AssetManager self;

        /**
         * Only the model file fails to open, so loading the recognizer meets a
         * FileNotFoundException.
         */
        @Implementation
        protected InputStream open(String name, int mode) throws IOException {
            if (FaceRecognizer.MODEL_ASSET.equals(name)) {
                throw new FileNotFoundException(name);
            }
            // Every other name reaches the real AssetManager through the Direct reflector, which
            // bypasses this shadow and so cannot call back into it.
            return reflector(Direct.class, self).open(name, mode);
        }

        @ForType(AssetManager.class)
        interface Direct {
            /**
             * Marks the call as going to the framework's own method rather than the shadow.
             */
            @org.robolectric.util.reflector.Direct
            InputStream open(String name, int mode);
        }
    }

    private static void await(BooleanSupplier condition) throws InterruptedException {
        // Up to 250 rounds of 20 ms, about 5 s; the final assertion fails the test if the
        // condition never held.
        for (int i = 0; i < 250 && !condition.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        assertTrue(condition.getAsBoolean());
    }
}
