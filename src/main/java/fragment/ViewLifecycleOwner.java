package fragment;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

/** The lifecycle of a fragment's current view (from Fragment.getViewLifecycleOwner). */
public final class ViewLifecycleOwner implements LifecycleOwner {
    public final LifecycleOwner owner;

    public ViewLifecycleOwner(LifecycleOwner owner) {
        this.owner = owner;
    }

    @Override
    public Lifecycle getLifecycle() {
        return owner.getLifecycle();
    }

    /** Two wrappers of one view's owner are the same owner (LiveData and CameraX key on it). */
    @Override
    public boolean equals(Object other) {
        return other instanceof ViewLifecycleOwner && ((ViewLifecycleOwner) other).owner.equals(owner);
    }

    @Override
    public int hashCode() {
        return owner.hashCode();
    }
}
