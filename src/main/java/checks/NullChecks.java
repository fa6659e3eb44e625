package checks;

import kotlin.jvm.internal.Intrinsics;

/** Kotlin's null checks, as its compiled code makes them. */
public final class NullChecks {
    private NullChecks() {
    }

    public static void requireParam(String name, Object value) {
        Intrinsics.checkNotNullParameter(value, name);
    }

    public static void requireNotNull(Object value) {
        Intrinsics.checkNotNull(value);
    }

    public static void requireValue(String expression, Object value) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }
}
