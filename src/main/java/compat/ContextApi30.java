package compat;

import android.content.Context;

import androidx.annotation.RequiresApi;

/** Attribution tags of contexts (API 30). */
@RequiresApi(30)
public final class ContextApi30 {
    private ContextApi30() {}

    public static String getAttributionTag(Context context) {
        return context.getAttributionTag();
    }

    public static Context createAttributionContext(Context context, String tag) {
        return context.createAttributionContext(tag);
    }
}
