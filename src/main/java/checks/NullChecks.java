package checks;

/** Null checks of values, named first. */
public final class NullChecks {
    private NullChecks() {}

    public static void checkNotNull(String name, Object value) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(value, name);
    }
}
