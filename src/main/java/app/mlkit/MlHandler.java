/*
 * Provides a lazily created, process-wide Handler bound to its own background HandlerThread. It
 * also has a helper that runs a Callable on MlExecutor and exposes the outcome as a Play services
 * Task.
 */
package app.mlkit;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

import java.util.concurrent.Callable;

import compat.CallableRunnable;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class MlHandler {
    public static final Object lock = new Object();
    public static MlHandler instance;
    public final Handler handler;

    public MlHandler(Looper looper) {
        this.handler = new Handler(looper);
    }

    public static MlHandler getInstance() {
        MlHandler eventList;
        synchronized (lock) {
            if (instance == null) {
                // Creation happens once, under the lock. The thread is started before getLooper
                // because a HandlerThread has no looper until it runs, and 9 is passed as its
                // thread priority.
                HandlerThread handlerThread = new HandlerThread("MLHandler", 9);
                handlerThread.start();
                instance = new MlHandler(handlerThread.getLooper());
            }
            eventList = instance;
        }
        return eventList;
    }

    /**
     * The Task is returned at once and completes only after the executor has run the wrapped
     * callable.
     */
    public static Task callAsync(Callable callable) {
        TaskCompletionSource taskCompletionSource = new TaskCompletionSource();
        // CallableRunnable receives the completion source so it can set the result or failure of
        // the returned Task.
        MlExecutor.INSTANCE.execute(new CallableRunnable(callable, taskCompletionSource, 19));
        return taskCompletionSource.getTask();
    }
}
