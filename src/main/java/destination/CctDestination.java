package destination;

import delivery.EncodingKind;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/** The Clearcut destination of logged events and the encodings it takes. */
public final class CctDestination {
    public static final CctDestination INSTANCE = new CctDestination();
    /**
     * Lookups by a new EncodingKind("json") work because equality is by name. The set cannot be
     * changed.
     */
    public static final Set<EncodingKind> SUPPORTED_ENCODINGS = Collections.unmodifiableSet(
            new HashSet<>(Arrays.asList(new EncodingKind("proto"), new EncodingKind("json"))));

    private CctDestination() {}
}
