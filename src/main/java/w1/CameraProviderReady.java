package w1;

import androidx.camera.lifecycle.ProcessCameraProvider;

import app.home.handlers.CaptureMode;

import br.com.lorlavan.app.ui.home.HomeFragment;

import com.google.common.util.concurrent.ListenableFuture;

/**
 * Runs when the camera provider is ready: keeps it and starts the camera; a provider that cannot
 * be had ends in the manual fallback.
 */
public final class CameraProviderReady implements Runnable {
    public final HomeFragment fragment;
    public final int action;
    public final ListenableFuture future;

    public CameraProviderReady(HomeFragment fragment, int action, ListenableFuture future) {
        this.fragment = fragment;
        this.action = action;
        this.future = future;
    }

    @Override
    public void run() {
        if (fragment.binding == null) {
            return;
        }
        try {
            fragment.cameraProvider = (ProcessCameraProvider) future.get();
        } catch (Exception e) {
            fragment.showFallback("Erro ao iniciar câmera: " + e.getMessage());
            return;
        }
        // The recognizer is built on the camera thread (HomeTask 0); the camera starts after it so
        // that an analyzer is set.
        fragment.cameraExecutor.execute(() -> fragment.mainHandler.post(() -> {
            if (fragment.binding != null) {
                CaptureMode mode = fragment.state;
                fragment.startCamera();
                // As "Cadastrar rosto" does when the provider is already there: an enrolment under
                // way stays one, from its first pose.
                if (mode == CaptureMode.CADASTRO) {
                    fragment.state = mode;
                    fragment.binding.tvFacialMsg.setText((CharSequence) fragment.instructions.get(0));
                }
            }
        }));
    }
}
