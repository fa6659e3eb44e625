package camera;

import android.content.Context;

import androidx.camera.lifecycle.ProcessCameraProvider;

import concurrent.PendingFuture;

/** The process's CameraX camera provider. */
public final class CameraProvider {
    public final ProcessCameraProvider provider;

    public CameraProvider(ProcessCameraProvider provider) {
        this.provider = provider;
    }

    public static PendingFuture getInstance(Context context) {
        return new PendingFuture(ProcessCameraProvider.getInstance(context));
    }

    public void unbindAll() {
        provider.unbindAll();
    }
}
