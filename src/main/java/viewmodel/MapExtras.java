package viewmodel;

import androidx.lifecycle.viewmodel.CreationExtras;

import java.util.LinkedHashMap;
import java.util.Map;

/** View model creation extras kept in a map. */
public abstract class MapExtras extends CreationExtras {
    public final Map<Object, Object> values = new LinkedHashMap<>();

    @Override
    public <T> T get(CreationExtras.Key<T> key) {
        return (T) values.get(key);
    }
}
