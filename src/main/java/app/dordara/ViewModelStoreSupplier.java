/*
 * Supplies the ViewModelStore of a ViewModelStoreOwner that is resolved lazily, so the owner is
 * looked up only when invoke is called. All four branches chosen by the case index do the same
 * thing.
 */
package app.dordara;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ViewModelStoreSupplier extends Lambda implements Function0 {
    /**
     * Only selects a branch; indices above 2 use the default case, which matches the others.
     */
    public final int caseIndex;
    /**
     * Resolved on the first getValue call. Its value must be a ViewModelStoreOwner, or the cast
     * fails.
     */
    public final Lazy ownerLazy;

    public ViewModelStoreSupplier(Lazy lazy, int index) {
        super(0);
        this.caseIndex = index;
        this.ownerLazy = lazy;
    }

    @Override
    public final Object invoke() {
        switch (this.caseIndex) {
            case 0:
                return getViewModelStore();
            case 1:
                return getViewModelStore();
            case 2:
                return getViewModelStore();
            default:
                return getViewModelStore();
        }
    }

    /**
     * Each call asks the owner for its store again rather than keeping it, so a later call returns
     * whatever store the owner holds at that time.
     */
    public final ViewModelStore getViewModelStore() {
        switch (this.caseIndex) {
            case 0:
                return ((ViewModelStoreOwner) this.ownerLazy.getValue()).getViewModelStore();
            case 1:
                return ((ViewModelStoreOwner) this.ownerLazy.getValue()).getViewModelStore();
            case 2:
                return ((ViewModelStoreOwner) this.ownerLazy.getValue()).getViewModelStore();
            default:
                return ((ViewModelStoreOwner) this.ownerLazy.getValue()).getViewModelStore();
        }
    }
}
