/*
 * Runs facial-biometric registration from the Perfil tab of MainActivity. Synthetic frames are fed
 * straight into a CameraAnalyzer built around the fragment's face recognizer, because CameraX
 * fails to start in this environment. The test signs in, grants the camera permission, opens
 * Perfil and starts the capture twice, checking that the second start shuts down the first
 * executor. It then sets capturing by hand and walks frames through the poses while checking the
 * prompt and the progress bar. A final batch of frames from another thread completes the capture;
 * the test then awaits the success toast, the updated status text and the hidden registration
 * card.
 */
package br.com.lorlavan.app.ui.perfil;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.view.View;

import app.home.handlers.EmbeddingCallback;

import br.com.lorlavan.app.LorlaVanApp;
import br.com.lorlavan.app.R;
import br.com.lorlavan.app.TestApi;
import br.com.lorlavan.app.ui.MainActivity;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import java.util.concurrent.ExecutorService;
import java.util.function.BooleanSupplier;

import kotlin.Unit;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import t2.CameraAnalyzer;
import t2.FaceFrames;

/** Perfil's facial biometrics: frames handed to the capture's analyzer as CameraX would. */
@RunWith(RobolectricTestRunner.class)
public class PerfilBiometriaTest {
    @BeforeClass
    public static void startApi() {
        TestApi.start();
    }

    @Test
    public void registrationWalksThePosesSendsTheAverageAndMarksTheProfile() throws Exception {
        TestApi.signIn("fabio@lorlavan.com", "senha987");
        LorlaVanApp app = LorlaVanApp.instance;
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((BottomNavigationView) activity.findViewById(R.id.bottomNav)).setSelectedItemId(R.id.nav_perfil);
        ShadowLooper.idleMainLooper();
        PerfilFragment perfil = (PerfilFragment) activity.getSupportFragmentManager().findFragmentById(R.id.mainContainer);
        await(() -> "Sem biometria facial".equals(perfil.binding.tvStatusBiometria.getText().toString()));

        perfil.binding.btnCadastrarBiometria.performClick();
        // CameraX cannot start here (the capture ends with its message); frames go on as if it had.
        await(() -> perfil.faceRecognizer != null && String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("Erro ao iniciar câmera"));
        // A second start ends the first one's worker.
        ExecutorService first = perfil.executor;
        // The toast count is taken before the second click so that the wait can detect the new
        // failure toast even though its text repeats the first one.
        int toasts = ShadowToast.shownToastCount();
        perfil.binding.btnCadastrarBiometria.performClick();
        await(() -> ShadowToast.shownToastCount() > toasts);
        assertTrue(first.isShutdown());
        // The failed camera start leaves the capture ended, so setting capturing by hand puts the
        // fragment back into capture before frames arrive.
        perfil.capturing = true;
        assertEquals("Olhe para a câmera", perfil.binding.tvFacialMsgPerfil.getText().toString());
        // The analyzer is built the way the capture would build it, around the fragment's
        // recognizer and callback. The final lambda returns Unit, as a Kotlin function type
        // requires.
        CameraAnalyzer analyzer = new CameraAnalyzer(perfil.faceRecognizer, new EmbeddingCallback(2, perfil), () -> Unit.INSTANCE);
        // The first 22 frames are analyzed on the test thread. The first frame makes the prompt
        // show the count 1/6. By the sixth frame the first pose is complete, the prompt names the
        // next pose and progress reads 25.
        for (int i = 1; i <= 22; i++) {
            analyzer.analyze(FaceFrames.frame(FaceFrames.A, i));
            if (i == 1) {
                assertEquals("Olhe para a câmera (1/6)", perfil.binding.tvFacialMsgPerfil.getText().toString());
            } else if (i == 6) {
                assertEquals("Próxima: Vire para a direita", perfil.binding.tvFacialMsgPerfil.getText().toString());
                assertEquals(25, perfil.binding.progressBiometria.getProgress());
            }
        }
        // The last frames come from the capture thread and queue on the UI thread, two of them past the last pose.
        Thread capture = new Thread(() -> {
            for (int i = 23; i <= 26; i++) {
                analyzer.analyze(FaceFrames.frame(FaceFrames.A, i));
            }
        });
        // join ensures every frame has been analyzed before await idles the looper, so anything
        // the thread posted is already queued.
        capture.start();
        capture.join();
        await(() -> ShadowToast.showedToast("Biometria facial cadastrada!"));
        await(() -> "Biometria cadastrada ✓".equals(perfil.binding.tvStatusBiometria.getText().toString()));
        assertEquals(View.GONE, perfil.binding.cardCadastroBiometria.getVisibility());
    }

    /**
     * Makes up to 250 tries, 20 ms apart (about five seconds), idling the main looper before each
     * sleep. The final assert fails the test if the condition never became true.
     */
    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        assertTrue(done.getAsBoolean());
    }
}
