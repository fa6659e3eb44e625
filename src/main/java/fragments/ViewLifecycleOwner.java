package fragments;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

/** The lifecycle owner of a fragment's view: its lifecycle is the view's. */
public final class ViewLifecycleOwner implements LifecycleOwner {
    public final LifecycleOwner owner;

    public ViewLifecycleOwner(LifecycleOwner owner) {
        this.owner = owner;
    }

    @Override
    public Lifecycle getLifecycle() {
        return owner.getLifecycle();
    }
}
