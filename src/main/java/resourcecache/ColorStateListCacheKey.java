package resourcecache;

import android.content.res.Resources;

import java.util.Objects;

/** Cache key of a ColorStateList: the resources and the theme it was inflated with. */
public final class ColorStateListCacheKey {
    public final Resources resources;
    public final Resources.Theme theme;

    public ColorStateListCacheKey(Resources resources, Resources.Theme theme) {
        this.resources = resources;
        this.theme = theme;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof ColorStateListCacheKey)) {
            return false;
        }
        ColorStateListCacheKey other = (ColorStateListCacheKey) o;
        return resources.equals(other.resources) && Objects.equals(theme, other.theme);
    }

    @Override
    public int hashCode() {
        return Objects.hash(resources, theme);
    }
}
