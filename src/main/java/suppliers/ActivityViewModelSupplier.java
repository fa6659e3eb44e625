package suppliers;

import androidx.activity.ComponentActivity;

import kotlin.jvm.functions.Function0;

/** Hands an activity's ViewModel parts to ViewModelLazy: kind 2 its default factory, kind 3 its store. */
public final class ActivityViewModelSupplier implements Function0<Object> {
    public final ComponentActivity activity;
    public final int kind;

    public ActivityViewModelSupplier(ComponentActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        return kind == 2 ? activity.getDefaultViewModelProviderFactory() : activity.getViewModelStore();
    }
}
