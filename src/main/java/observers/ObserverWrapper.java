package observers;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;

/** A LiveData observer that hands each value to a Kotlin function. */
public final class ObserverWrapper implements Observer<Object> {
    public final int kind;
    public final Function1<Object, ?> function;

    public ObserverWrapper(int kind, Function1<Object, ?> function) {
        this.kind = kind;
        this.function = function;
    }

    @Override
    public void onChanged(Object value) {
        function.invoke(value);
    }
}
