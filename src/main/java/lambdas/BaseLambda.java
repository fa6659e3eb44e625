package lambdas;

import kotlin.jvm.internal.Lambda;

/** Base of the app's function objects: a Kotlin lambda of the given arity. */
public abstract class BaseLambda extends Lambda<Object> {
    protected BaseLambda(int arity) {
        super(arity);
    }
}
