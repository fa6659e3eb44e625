/*
 * Supplies the CreationExtras used when a ViewModel is built for a ViewModelStoreOwner that is
 * resolved lazily. The owner comes from the Lazy, so it is not looked up until invoke runs. If
 * that owner also implements HasDefaultViewModelProviderFactory, its default creation extras are
 * returned; otherwise the empty extras singleton is returned. The case index picks one of four
 * branches that run the same steps, so every index gives the same result, including any value
 * above 2.
 */
package app.dordara;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CreationExtrasSupplier extends Lambda implements Function0 {
    /**
     * Selects a branch in both invoke and getCreationExtras. Indices 0, 1 and 2 have their own
     * case and every other value falls to the default, but all branches do the same work.
     */
    public final int caseIndex;
    /**
     * Read through getValue on each call; a Lazy computes its value once and returns that same
     * owner afterwards.
     */
    public final Lazy ownerLazy;

    public CreationExtrasSupplier(Lazy lazy, int index) {
        super(0);
        this.caseIndex = index;
        this.ownerLazy = lazy;
    }

    @Override
    public final Object invoke() {
        switch (this.caseIndex) {
            case 0:
                return getCreationExtras();
            case 1:
                return getCreationExtras();
            case 2:
                return getCreationExtras();
            default:
                return getCreationExtras();
        }
    }

    /**
     * Example: an androidx Fragment owner implements HasDefaultViewModelProviderFactory, so its
     * own extras come back; a plain ViewModelStoreOwner gets CreationExtras.Empty.INSTANCE.
     */
    public final CreationExtras getCreationExtras() {
        HasDefaultViewModelProviderFactory hasDefaultViewModelProviderFactory;
        switch (this.caseIndex) {
            case 0:
                ViewModelStoreOwner dordaraOwner = (ViewModelStoreOwner) this.ownerLazy.getValue();
                if (dordaraOwner instanceof HasDefaultViewModelProviderFactory) {
                    hasDefaultViewModelProviderFactory = (HasDefaultViewModelProviderFactory) dordaraOwner;
                } else {
                    hasDefaultViewModelProviderFactory = null;
                }
                // Falls back to the empty extras instead of null, so an owner without a default
                // factory still yields a usable CreationExtras.
                return hasDefaultViewModelProviderFactory != null ? hasDefaultViewModelProviderFactory.getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
            case 1:
                ViewModelStoreOwner historicoOwner = (ViewModelStoreOwner) this.ownerLazy.getValue();
                if (historicoOwner instanceof HasDefaultViewModelProviderFactory) {
                    hasDefaultViewModelProviderFactory = (HasDefaultViewModelProviderFactory) historicoOwner;
                } else {
                    hasDefaultViewModelProviderFactory = null;
                }
                return hasDefaultViewModelProviderFactory != null ? hasDefaultViewModelProviderFactory.getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
            case 2:
                ViewModelStoreOwner homeOwner = (ViewModelStoreOwner) this.ownerLazy.getValue();
                if (homeOwner instanceof HasDefaultViewModelProviderFactory) {
                    hasDefaultViewModelProviderFactory = (HasDefaultViewModelProviderFactory) homeOwner;
                } else {
                    hasDefaultViewModelProviderFactory = null;
                }
                return hasDefaultViewModelProviderFactory != null ? hasDefaultViewModelProviderFactory.getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
            default:
                ViewModelStoreOwner perfilOwner = (ViewModelStoreOwner) this.ownerLazy.getValue();
                if (perfilOwner instanceof HasDefaultViewModelProviderFactory) {
                    hasDefaultViewModelProviderFactory = (HasDefaultViewModelProviderFactory) perfilOwner;
                } else {
                    hasDefaultViewModelProviderFactory = null;
                }
                return hasDefaultViewModelProviderFactory != null ? hasDefaultViewModelProviderFactory.getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
        }
    }
}
