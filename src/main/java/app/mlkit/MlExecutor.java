package app.mlkit;

import java.util.concurrent.Executor;

/** Runs work on the shared ML handler thread. */
public enum MlExecutor implements Executor {
    INSTANCE;

    @Override
    public void execute(Runnable runnable) {
        // Posts and returns at once; runnables run later on that thread, in the order they were
        // posted.
        MlHandler.getInstance().handler.post(runnable);
    }
}
