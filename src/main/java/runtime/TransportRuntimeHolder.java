package runtime;

import android.content.Context;

import app.core.TransportFactory;
import destination.CctDestination;

/** The process's transport runtime, set up once with the application context. */
public final class TransportRuntimeHolder {
    private static volatile TransportRuntimeHolder instance;
    public final Context context;

    private TransportRuntimeHolder(Context context) {
        this.context = context;
    }

    public static void initialize(Context context) {
        synchronized (TransportRuntimeHolder.class) {
            if (instance == null) {
                instance = new TransportRuntimeHolder(context.getApplicationContext());
            }
        }
    }

    public static TransportRuntimeHolder getInstance() {
        if (instance == null) {
            throw new IllegalStateException("Not initialized!");
        }
        return instance;
    }

    public TransportFactory newFactory(CctDestination destination) {
        return new TransportFactory(destination);
    }
}
