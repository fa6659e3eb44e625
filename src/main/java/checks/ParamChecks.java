package checks;

import kotlin.jvm.internal.Intrinsics;

/** Kotlin's parameter and equality checks, named as the app's code calls them. */
public final class ParamChecks {
    private ParamChecks() {
    }

    /** Throws NullPointerException naming the parameter when value is null. */
    public static void checkParam(String name, Object value) {
        Intrinsics.checkNotNullParameter(value, name);
    }

    public static boolean areEqual(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }
}
