package concurrent;

import androidx.camera.lifecycle.ProcessCameraProvider;

import camera.CameraProvider;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;

/** The camera provider while CameraX starts. */
public final class PendingFuture {
    public final ListenableFuture<ProcessCameraProvider> future;

    public PendingFuture(ListenableFuture<ProcessCameraProvider> future) {
        this.future = future;
    }

    public void addListener(Runnable listener, Executor executor) {
        future.addListener(listener, executor);
    }

    public CameraProvider get() throws ExecutionException, InterruptedException {
        return new CameraProvider(future.get());
    }
}
