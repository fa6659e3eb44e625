package camera;

import android.content.Context;

import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.concurrent.futures.ResolvableFuture;

import concurrent.PendingFuture;

/** The process's CameraX camera provider. */
public final class CameraProvider {
    public final ProcessCameraProvider provider;

    public CameraProvider(ProcessCameraProvider provider) {
        this.provider = provider;
    }

    public static PendingFuture getInstance(Context context) {
        try {
            return new PendingFuture(ProcessCameraProvider.getInstance(context));
        } catch (IllegalStateException e) {
            // CameraX without a camera implementation fails here rather than through the future;
            // the failure is handed on through the future like any other.
            ResolvableFuture<ProcessCameraProvider> failed = ResolvableFuture.create();
            failed.setException(e);
            return new PendingFuture(failed);
        }
    }

    public void unbindAll() {
        provider.unbindAll();
    }
}
