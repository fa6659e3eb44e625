package handler;

import android.os.Handler;
import android.os.Looper;

/** A handler on a looper, of the given kind. */
public final class HandlerWrapper extends Handler {
    public final int kind;

    public HandlerWrapper(Looper looper, int kind) {
        super(looper);
        this.kind = kind;
    }
}
