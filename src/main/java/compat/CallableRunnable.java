package compat;

import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.concurrent.Callable;

/** Runs a callable and completes the task source with its result or its exception. */
public final class CallableRunnable implements Runnable {
    public final Callable callable;
    public final TaskCompletionSource source;
    public final int kind;

    public CallableRunnable(Callable callable, TaskCompletionSource source, int kind) {
        this.callable = callable;
        this.source = source;
        this.kind = kind;
    }

    @Override
    public void run() {
        try {
            // setResult throws if the source is already complete.
            source.setResult(callable.call());
        } catch (Exception e) {
            source.setException(e);
        }
    }
}
