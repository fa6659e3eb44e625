package viewmodel;

import androidx.lifecycle.viewmodel.CreationExtras;

/** A key of view model creation extras. */
public interface ExtrasKey<T> extends CreationExtras.Key<T> {
}
