package fragments;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;

/** Gives its fragment back: the owner of a fragment's own view models. */
public final class FragmentLambda implements Function0<Object> {
    public final Fragment fragment;

    /** The variant number is the caller's label; it does not change the result. */
    public FragmentLambda(int variant, Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public Object invoke() {
        return fragment;
    }
}
