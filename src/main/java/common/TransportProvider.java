package common;

import app.core.TransportFactory;

import kotlin.jvm.functions.Function0;

/** Makes the transport channel of the given kind from a transport factory when first asked. */
public final class TransportProvider implements Function0<Object> {
    public final int kind;
    public final TransportFactory factory;

    public TransportProvider(int kind, TransportFactory factory) {
        this.kind = kind;
        this.factory = factory;
    }

    @Override
    public Object invoke() {
        // Nothing here keeps the result; each invoke asks the factory again.
        return factory.getTransport(kind);
    }
}
