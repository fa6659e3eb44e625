package w1;

import androidx.camera.lifecycle.ProcessCameraProvider;

import br.com.lorlavan.app.ui.home.HomeFragment;

import com.google.common.util.concurrent.ListenableFuture;

/**
 * Runs when the camera provider is ready: keeps it and starts the camera; a provider that cannot
 * be had ends in the manual fallback.
 */
public final class f_2 implements Runnable {
    public final HomeFragment fragment;
    public final int action;
    public final ListenableFuture future;

    public f_2(HomeFragment fragment, int action, ListenableFuture future) {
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
        fragment.startCamera();
    }
}
