package observing;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;

/** A LiveData observer that hands each value to a Kotlin function. */
public final class FunctionAdapter implements Observer<Object> {
    public final Function1<Object, ?> function;

    /** The variant number is the caller's label for the adapter; it does not change what it does. */
    public FunctionAdapter(int variant, Function1<Object, ?> function) {
        this.function = function;
    }

    @Override
    public void onChanged(Object value) {
        function.invoke(value);
    }
}
