package executors;

import android.content.Context;

import androidx.core.content.ContextCompat;

import java.util.concurrent.Executor;

/** The executor that runs on the main thread. */
public final class MainExecutors {
    private MainExecutors() {
    }

    public static Executor of(Context context) {
        return ContextCompat.getMainExecutor(context);
    }
}
