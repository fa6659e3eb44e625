package ktx;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelLazy;

import kotlin.jvm.functions.Function0;
import kotlin.reflect.KClass;

/** A fragment's lazily created ViewModel (what Kotlin's viewModels() builds). */
public final class FragmentViewModels {
    private FragmentViewModels() {
    }

    public static <VM extends ViewModel> ViewModelLazy<VM> createViewModelLazy(Fragment fragment, KClass<VM> viewModelClass,
            Function0 storeProducer, Function0 extrasProducer, Function0 factoryProducer) {
        return new ViewModelLazy<VM>(viewModelClass, storeProducer, factoryProducer, extrasProducer);
    }
}
