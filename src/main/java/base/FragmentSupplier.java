package base;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;

/** Supplies its fragment, as the owner of the fragment's own view models. */
public final class FragmentSupplier implements Function0<Fragment> {
    private final Fragment fragment;

    public FragmentSupplier(int kind, Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public Fragment invoke() {
        return fragment;
    }
}
