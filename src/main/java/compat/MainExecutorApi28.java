package compat;

import android.content.Context;

import java.util.concurrent.Executor;

/** The platform's main-thread executor (API 28+). */
public final class MainExecutorApi28 {
    private MainExecutorApi28() {
    }

    public static Executor getMainExecutor(Context context) {
        return context.getMainExecutor();
    }
}
