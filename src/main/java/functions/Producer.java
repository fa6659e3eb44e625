package functions;

import kotlin.jvm.functions.Function0;

/** A function of no arguments whose value comes from produce(). */
public interface Producer extends Function0<Object> {
    Object produce();

    @Override
    default Object invoke() {
        return produce();
    }
}
