package resourcecache;

import android.content.res.ColorStateList;
import android.content.res.Resources;

/** Resources calls available from API 23. */
public final class ResourcesApi23 {
    private ResourcesApi23() {
    }

    public static ColorStateList getColorStateList(Resources resources, int id, Resources.Theme theme) {
        return resources.getColorStateList(id, theme);
    }
}
