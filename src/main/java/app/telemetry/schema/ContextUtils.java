/*
 * Static helpers for picking a camera id from lens-facing data, lenient %s formatting, fetching a
 * cached logger client, creating a view-model lazy and walking Android contexts up to the
 * Application. The context helpers work together: findApplication starts from what
 * resolveAppContext returns and then unwraps ContextWrapper layers, keeping attribution tags on
 * API 30 and later. The only shared state is the static cache, which getInstance creates on its
 * first call.
 */
package app.telemetry.schema;

import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.hardware.camera2.CameraCharacteristics;
import android.os.Build;
import android.view.View;
import android.view.ViewParent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;

import androidx.lifecycle.ViewModelLazy;
import camera.CameraAccessFailure;
import camera.CameraLookup;
import common.InstanceCache;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KClass;
import app.dordara.CreationExtrasSupplier;
import app.dordara.ViewModelFactorySupplier;
import app.dordara.ViewModelStoreSupplier;
import fragment.BaseFragment;

import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

public abstract class ContextUtils {
    /**
     * Created lazily inside getInstance under the class lock, then reused to look up LoggerClient
     * instances by LoggingOptions.
     */
    public static InstanceCache cache;

    /**
     * Needs num to be non-null and both ids "0" and "1" to be in the list, otherwise it returns
     * null. For num 1 it returns "1" when camera "0" reports LENS_FACING 1. For num 0 it returns
     * "0" when camera "1" reports LENS_FACING 0. Any other case gives null; for example num 1 with
     * camera "0" facing 0 fails the first test, then num != 0 returns null.
     */
    public static String findLensFacingCameraId(CameraLookup lookup, Integer num, List<String> list) throws CameraAccessFailure {
        if (num == null || !list.contains("0") || !list.contains("1")) {
            return null;
        }
        if (num.intValue() == 1 && ((Integer) lookup.getCharacteristics("0").get(CameraCharacteristics.LENS_FACING)).intValue() == 1) {
            return "1";
        }
        if (num.intValue() != 0 || ((Integer) lookup.getCharacteristics("1").get(CameraCharacteristics.LENS_FACING)).intValue() != 0) {
            return null;
        }
        return "0";
    }

    /**
     * First overwrites every slot of objArr with its string form, then fills each %s with the next
     * slot in order. Example: "a %s b %s" with 1, 2, 3 gives "a 1 b 2 [3]". "%s-%s" with only "x"
     * gives "x-%s", and the unused placeholder stays as text.
     */
    public static String formatMessage(String template, Object... objArr) {
        String text;
        for (int i = 0; i < objArr.length; i++) {
            Object arg = objArr[i];
            if (arg == null) {
                text = "null";
            } else {
                try {
                    text = arg.toString();
                } catch (Exception e) {
                    // A throwing toString is replaced by a marker made from the class name and
                    // identity hash, and logged at WARNING, so one bad argument does not stop the
                    // formatting.
                    String objectName = arg.getClass().getName() + '@' + Integer.toHexString(System.identityHashCode(arg));
                    Logger logger = Logger.getLogger("com.google.common.base.Strings");
                    Level level = Level.WARNING;
                    logger.logp(level, "com.google.common.base.Strings", "lenientToString", "Exception during lenientFormat for ".concat(objectName), (Throwable) e);
                    text = "<" + objectName + " threw " + e.getClass().getName() + ">";
                }
            }
            objArr[i] = text;
        }
        // Capacity guess of 16 characters per argument plus the template length; the builder grows
        // if that is too small.
        StringBuilder builder = new StringBuilder((objArr.length * 16) + template.length());
        int argIndex = 0;
        int templateStart = 0;
        while (argIndex < objArr.length) {
            int indexOf = template.indexOf("%s", templateStart);
            if (indexOf == -1) {
                break;
            }
            builder.append(template, templateStart, indexOf);
            builder.append(objArr[argIndex]);
            // Skips the two placeholder characters so the next search starts after this %s.
            templateStart = indexOf + 2;
            argIndex++;
        }
        builder.append(template, templateStart, template.length());
        // Arguments without a placeholder are appended in brackets.
        if (argIndex < objArr.length) {
            builder.append(" [");
            builder.append(objArr[argIndex]);
            for (int i = argIndex + 1; i < objArr.length; i++) {
                builder.append(", ");
                builder.append(objArr[i]);
            }
            builder.append(']');
        }
        return builder.toString();
    }

    /**
     * Builds LoggingOptions from libraryName and returns the instance the cache holds for them.
     */
    public static synchronized LoggerClient getInstance(String libraryName) {
        // Bit 1 marks enableFirelog as set, bit 2 marks firelogEventType as set.
        byte setFlags = (byte) ((byte) 1 | 2);
        if (setFlags == 3) {
            LoggingOptions options = new LoggingOptions(libraryName, true, 1);
            // This lock is reentrant, because the synchronized static method already holds the
            // same class lock.
            synchronized (ContextUtils.class) {
                if (cache == null) {
                    cache = new InstanceCache(2);
                }
                return (LoggerClient) cache.get(options);
            }
        }
        StringBuilder missing = new StringBuilder();
        if ((setFlags & 1) == 0) {
            missing.append(" enableFirelog");
        }
        if ((setFlags & 2) == 0) {
            missing.append(" firelogEventType");
        }
        throw new IllegalStateException("Missing required properties:".concat(missing.toString()));
    }

    /**
     * The fragment is only null-checked. The lazy is built from the model class and the three
     * suppliers, passed in the order store, factory, extras.
     */
    public static final ViewModelLazy createViewModel(BaseFragment baseFragment, KClass modelClass, ViewModelStoreSupplier viewModelStore, CreationExtrasSupplier extras, ViewModelFactorySupplier factory) {
        Intrinsics.checkNotNullParameter(baseFragment, "<this>");
        return new ViewModelLazy(modelClass, viewModelStore, factory, extras);
    }

    /**
     * Returns null if the chain reaches a context that is not a ContextWrapper before an
     * Application is found.
     */
    public static Application findApplication(Context context) {
        Context context2 = resolveAppContext(context);
        while (context2 instanceof ContextWrapper) {
            if (context2 instanceof Application) {
                return (Application) context2;
            }
            ContextWrapper contextWrapper = (ContextWrapper) context2;
            Context baseContext = contextWrapper.getBaseContext();
            // On API 30 and later the wrapper's attribution tag is applied again to its base
            // context, so the walk keeps it.
            if (Build.VERSION.SDK_INT >= 30) {
                String tag = contextWrapper.getAttributionTag();
                if (tag != null) {
                    baseContext = baseContext.createAttributionContext(tag);
                }
            }
            context2 = baseContext;
        }
        return null;
    }

    /**
     * Below API 30 there are no attribution tags, so the plain application context is returned.
     */
    public static Context resolveAppContext(Context context) {
        Context applicationContext = context.getApplicationContext();
        if (Build.VERSION.SDK_INT < 30) {
            return applicationContext;
        }
        String tag = context.getAttributionTag();
        return tag == null ? applicationContext : applicationContext.createAttributionContext(tag);
    }

    public static void findRootView(View view, EditorInfo editorInfo, InputConnection inputConnection) {
        if (inputConnection != null && editorInfo.hintText == null) {
            // Walks up the view parents without acting on them.
            for (ViewParent parent = view.getParent(); parent instanceof View; parent = parent.getParent()) {}
        }
    }
}
