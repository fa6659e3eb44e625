package fragment;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;

/** Supplies the fragment itself (the owner a fragment's ViewModel is scoped to). */
public final class FragmentSupplier implements Function0<Fragment> {
    /**
     * Kept but not read by invoke, which returns the fragment for every kind.
     */
    public final int kind;
    public final Fragment fragment;

    public FragmentSupplier(int kind, Fragment fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public Fragment invoke() {
        // Always the same fragment instance given at construction.
        return fragment;
    }
}
