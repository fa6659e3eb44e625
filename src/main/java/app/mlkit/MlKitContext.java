/*
 * Process-wide singleton that hands out components from a ComponentContainer. getInstance throws
 * IllegalStateException until the static instance has been assigned, and getComponent throws once
 * this object is no longer that instance.
 */
package app.mlkit;

import android.content.Context;

import com.google.android.gms.common.internal.Preconditions;
import components.ComponentContainer;

public final class MlKitContext {
    public static final Object lock = new Object();
    public static MlKitContext instance;

    public ComponentContainer componentRegistry;

    public static MlKitContext getInstance() {
        MlKitContext context;
        synchronized (lock) {
            Preconditions.checkState(instance != null, "MlKitContext has not been initialized");
            MlKitContext current = instance;
            Preconditions.checkNotNull(current);
            context = current;
        }
        return context;
    }

    public final Object getComponent(Class cls) {
        // The identity check makes a reference kept after the instance was replaced or cleared
        // fail fast, instead of reading an old registry.
        Preconditions.checkState(this == instance, "MlKitContext has been deleted");
        Preconditions.checkNotNull(componentRegistry);
        return componentRegistry.get(cls);
    }

    public final Context getApplicationContext() {
        // Looks up the component registered under Context.class and casts it to Context.
        return (Context) getComponent(Context.class);
    }
}
