package defaults;

import kotlin.jvm.functions.Function1;

/** The initializer used when none is given: it makes no view model, so the factory reports the class as unset. */
public final class DefaultInitializer implements Function1<Object, Object> {
    /**
     * A single shared instance; it keeps no state, so sharing it is harmless.
     */
    public static final DefaultInitializer instance = new DefaultInitializer();

    private DefaultInitializer() {}

    @Override
    public Object invoke(Object extras) {
        // Always null, whatever extras are given.
        return null;
    }
}
