package fragment;

import androidx.camera.core.CameraSelector;
import androidx.camera.core.ImageAnalysis;
import androidx.camera.core.Preview;
import androidx.camera.lifecycle.ProcessCameraProvider;

import app.home.handlers.EmbeddingCallback;

import app.profile.ErrorEvent;

import br.com.lorlavan.app.ui.perfil.PerfilFragment;

import com.google.common.util.concurrent.ListenableFuture;

import kotlin.Unit;

import t2.CameraAnalyzer;

/**
 * Binds the profile's front camera (preview and frame analysis) once CameraX's provider is ready;
 * a camera that cannot start ends the capture with a message.
 */
public final class CameraStartRunnable implements Runnable {
    public final PerfilFragment fragment;
    public final int kind;
    public final ListenableFuture<ProcessCameraProvider> future;

    public CameraStartRunnable(PerfilFragment fragment, int kind, ListenableFuture<ProcessCameraProvider> future) {
        this.fragment = fragment;
        this.kind = kind;
        this.future = future;
    }

    /**
     * Runs once the provider future is done, so get() returns or throws without waiting.
     */
    @Override
    public void run() {
        try {
            ProcessCameraProvider provider = future.get();
            // Stored before anything else can throw, so the fragment holds the provider even when
            // binding fails.
            fragment.cameraProvider = provider;
            Preview preview = new Preview.Builder().build();
            preview.setSurfaceProvider(fragment.binding.cameraPreviewPerfil.getSurfaceProvider());
            // KEEP_ONLY_LATEST drops frames that arrive while the analyzer is busy, so slow
            // recognition never builds a backlog.
            ImageAnalysis analysis = new ImageAnalysis.Builder()
                    .setBackpressureStrategy(ImageAnalysis.STRATEGY_KEEP_ONLY_LATEST).build();
            // Frames are analysed on the capture thread, once the recognizer was built there (it
            // is queued first); each face's embedding goes to the profile's capture, a frame
            // without one is skipped.
            fragment.executor.execute(() -> {
                // With no recognizer, no analyzer is set: the preview runs but no embedding is
                // produced.
                if (fragment.faceRecognizer != null) {
                    analysis.setAnalyzer(fragment.executor, new CameraAnalyzer(fragment.faceRecognizer,
                            new EmbeddingCallback(2, fragment), () -> Unit.INSTANCE));
                }
            });
            // Unbinding first keeps a repeated start from stacking use cases on an already bound
            // camera.
            provider.unbindAll();
            provider.bindToLifecycle(fragment.getViewLifecycleOwner(), CameraSelector.DEFAULT_FRONT_CAMERA,
                    preview, analysis);
        } catch (Exception e) {
            fragment.stopBiometricCapture();
            fragment.getViewModel().events.setValue(new ErrorEvent("Erro ao iniciar câmera: " + e.getMessage()));
        }
    }
}
