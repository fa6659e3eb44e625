/*
 * Reads the app's version code from the package manager and returns it as a string. If the package
 * lookup fails, it logs the error at error level and returns an empty string.
 */
package app.mlkit;

import android.content.Context;
import android.content.pm.PackageManager;
import android.util.Log;

import logging.TaggedLogger;

public abstract class CommonUtils {
    public static final TaggedLogger logger = new TaggedLogger("CommonUtils");

    public static String getAppVersion(Context context) {
        try {
            return String.valueOf(context.getPackageManager().getPackageInfo(context.getPackageName(),
                    0).versionCode);
        } catch (PackageManager.NameNotFoundException e) {
            String concat = "Exception thrown when trying to get app version ".concat(e.toString());
            // The logger's first field is the tag checked against priority 6 (Log.ERROR). Its
            // second field, when non-null, is prefixed to the message, while Log.e itself always
            // uses the literal CommonUtils tag.
            if (Log.isLoggable((String) logger.first, 6)) {
                String prefix = (String) logger.second;
                Log.e("CommonUtils", prefix != null ? prefix.concat(concat) : concat);
            }
            // Callers get an empty string instead of an exception, so they must treat it as an
            // unknown version.
            return "";
        }
    }
}
