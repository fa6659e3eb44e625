package checks;

/** Null checks of parameters, named first. */
public final class ParamChecks {
    private ParamChecks() {}

    public static void checkParam(String name, Object value) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(value, name);
    }
}
