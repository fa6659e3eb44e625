package viewmodels;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.ViewModelLazy;

import kotlin.jvm.functions.Function0;
import kotlin.reflect.KClass;

/** A fragment's lazily created view model, from its store, creation extras and factory. */
public final class ViewModelLazies {
    private ViewModelLazies() {
    }

    public static ViewModelLazy create(Fragment fragment, KClass kClass, Function0 store, Function0 extras, Function0 factory) {
        return (ViewModelLazy) FragmentViewModelLazyKt.createViewModelLazy(fragment, kClass, store, extras, factory);
    }
}
