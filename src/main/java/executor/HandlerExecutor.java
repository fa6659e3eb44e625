/*
 * Adapts an Android Handler to Executor, so each command runs on that handler's looper thread.
 */
package executor;

import android.os.Handler;

import java.util.concurrent.Executor;

/** Runs each command by posting it to a Handler. */
public final class HandlerExecutor implements Executor {
    public final Handler handler;

    public HandlerExecutor(Handler handler) {
        this.handler = handler;
    }

    @Override
    public void execute(Runnable command) {
        // Handler.post returns false when the looper is quitting, and that case is turned into an
        // exception instead of a silently dropped command.
        if (!handler.post(command)) {
            throw new java.util.concurrent.RejectedExecutionException(handler + " is shutting down");
        }
    }
}
