package t2;

import com.google.android.gms.tasks.OnSuccessListener;

import kotlin.jvm.functions.Function1;

/** A task success listener that hands the result to a function. */
public final class TaskSuccessListener implements OnSuccessListener {
    public final int kind;
    public final Function1 function;

    public TaskSuccessListener(int kind, Function1 function) {
        this.kind = kind;
        this.function = function;
    }

    @Override
    public void onSuccess(Object result) {
        function.invoke(result);
    }
}
