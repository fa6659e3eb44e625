package resourcecache;

import android.util.TypedValue;

import java.util.WeakHashMap;

/** Shared state of the ColorStateList cache: its lock, the cache itself and a per-thread TypedValue. */
public final class ResourcesCache {
    public static final Object cacheLock = new Object();
    public static final WeakHashMap colorStateListCache = new WeakHashMap();
    public static final ThreadLocal<TypedValue> typedValueHolder = new ThreadLocal<>();

    private ResourcesCache() {
    }
}
