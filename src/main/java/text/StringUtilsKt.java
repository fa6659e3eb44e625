package text;

import kotlin.text.StringsKt;

/** Kotlin's String functions as the Java code calls them. */
public final class StringUtilsKt {
    private StringUtilsKt() {
    }

    public static CharSequence trim(String s) {
        return StringsKt.trim((CharSequence) s);
    }

    public static String replace(String s, String oldValue, String newValue) {
        return StringsKt.replace(s, oldValue, newValue, false);
    }

    public static boolean isBlank(String s) {
        return StringsKt.isBlank(s);
    }
}
