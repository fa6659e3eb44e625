package suppliers;

import androidx.activity.ComponentActivity;

import kotlin.jvm.functions.Function0;

/** Hands an activity's default ViewModel creation extras to ViewModelLazy. */
public final class ActivityExtrasSupplier implements Function0<Object> {
    public final ComponentActivity activity;
    public final int kind;

    public ActivityExtrasSupplier(ComponentActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        return activity.getDefaultViewModelCreationExtras();
    }
}
