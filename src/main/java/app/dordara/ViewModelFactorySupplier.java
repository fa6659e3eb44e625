/*
 * Chooses the ViewModelProvider.Factory for an owner that is resolved lazily. If the owner
 * implements HasDefaultViewModelProviderFactory and returns a non-null factory, that factory is
 * used. Otherwise the host Fragment's own default factory is used. The case index selects among
 * four branches that run the same steps, so any index gives the same behavior.
 */
package app.dordara;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ViewModelFactorySupplier extends Lambda implements Function0 {
    /**
     * Only selects a branch; every value, including those above 2, leads to the same lookup.
     */
    public final int caseIndex;
    /**
     * Fallback source of the factory when the owner supplies none.
     */
    public final Fragment host;
    /**
     * Read with getValue on each call; the owner is computed the first time and the same owner is
     * returned afterwards.
     */
    public final Lazy ownerLazy;

    public ViewModelFactorySupplier(Fragment fragment, Lazy lazy, int index) {
        super(0);
        this.caseIndex = index;
        this.host = fragment;
        this.ownerLazy = lazy;
    }

    @Override
    public final Object invoke() {
        switch (this.caseIndex) {
            case 0:
                return getDefaultFactory();
            case 1:
                return getDefaultFactory();
            case 2:
                return getDefaultFactory();
            default:
                return getDefaultFactory();
        }
    }

    /**
     * Example: if the owner is a ComponentActivity, it implements
     * HasDefaultViewModelProviderFactory and its factory is returned. If the owner is a bare
     * ViewModelStoreOwner, the host fragment's factory is returned.
     */
    public final ViewModelProvider.Factory getDefaultFactory() {
        HasDefaultViewModelProviderFactory hasDefaultViewModelProviderFactory;
        switch (this.caseIndex) {
            case 0:
                ViewModelStoreOwner dordaraOwner = (ViewModelStoreOwner) this.ownerLazy.getValue();
                if (dordaraOwner instanceof HasDefaultViewModelProviderFactory) {
                    hasDefaultViewModelProviderFactory = (HasDefaultViewModelProviderFactory) dordaraOwner;
                } else {
                    hasDefaultViewModelProviderFactory = null;
                }
                // The null check covers an owner that does not implement
                // HasDefaultViewModelProviderFactory.
                if (hasDefaultViewModelProviderFactory != null) {
                    ViewModelProvider.Factory dordaraFactory = hasDefaultViewModelProviderFactory.getDefaultViewModelProviderFactory();
                    // A null factory from the owner also falls through to the host.
                    if (dordaraFactory != null) {
                        return dordaraFactory;
                    }
                }
                // Reached both for an owner without the interface and for an owner whose factory
                // is null.
                ViewModelProvider.Factory dordaraHostFactory = this.host.getDefaultViewModelProviderFactory();
                // Asserts that the host's factory is non-null; a null value throws with that
                // property name in the message.
                Intrinsics.checkNotNullExpressionValue(dordaraHostFactory, "defaultViewModelProviderFactory");
                return dordaraHostFactory;
            // Same lookup as the first case; only the local names differ.
            case 1:
                ViewModelStoreOwner historicoOwner = (ViewModelStoreOwner) this.ownerLazy.getValue();
                if (historicoOwner instanceof HasDefaultViewModelProviderFactory) {
                    hasDefaultViewModelProviderFactory = (HasDefaultViewModelProviderFactory) historicoOwner;
                } else {
                    hasDefaultViewModelProviderFactory = null;
                }
                if (hasDefaultViewModelProviderFactory != null) {
                    ViewModelProvider.Factory historicoFactory = hasDefaultViewModelProviderFactory.getDefaultViewModelProviderFactory();
                    if (historicoFactory != null) {
                        return historicoFactory;
                    }
                }
                ViewModelProvider.Factory historicoHostFactory = this.host.getDefaultViewModelProviderFactory();
                Intrinsics.checkNotNullExpressionValue(historicoHostFactory, "defaultViewModelProviderFactory");
                return historicoHostFactory;
            // Same lookup again, with the owner first and the host as fallback.
            case 2:
                ViewModelStoreOwner homeOwner = (ViewModelStoreOwner) this.ownerLazy.getValue();
                if (homeOwner instanceof HasDefaultViewModelProviderFactory) {
                    hasDefaultViewModelProviderFactory = (HasDefaultViewModelProviderFactory) homeOwner;
                } else {
                    hasDefaultViewModelProviderFactory = null;
                }
                if (hasDefaultViewModelProviderFactory != null) {
                    ViewModelProvider.Factory homeFactory = hasDefaultViewModelProviderFactory.getDefaultViewModelProviderFactory();
                    if (homeFactory != null) {
                        return homeFactory;
                    }
                }
                ViewModelProvider.Factory homeHostFactory = this.host.getDefaultViewModelProviderFactory();
                Intrinsics.checkNotNullExpressionValue(homeHostFactory, "defaultViewModelProviderFactory");
                return homeHostFactory;
            // Handles every index other than 0, 1 and 2 with the same owner-then-host order.
            default:
                ViewModelStoreOwner perfilOwner = (ViewModelStoreOwner) this.ownerLazy.getValue();
                if (perfilOwner instanceof HasDefaultViewModelProviderFactory) {
                    hasDefaultViewModelProviderFactory = (HasDefaultViewModelProviderFactory) perfilOwner;
                } else {
                    hasDefaultViewModelProviderFactory = null;
                }
                if (hasDefaultViewModelProviderFactory != null) {
                    ViewModelProvider.Factory perfilFactory = hasDefaultViewModelProviderFactory.getDefaultViewModelProviderFactory();
                    if (perfilFactory != null) {
                        return perfilFactory;
                    }
                }
                // The host fallback here is the same Fragment as in every other branch.
                ViewModelProvider.Factory perfilHostFactory = this.host.getDefaultViewModelProviderFactory();
                Intrinsics.checkNotNullExpressionValue(perfilHostFactory, "defaultViewModelProviderFactory");
                return perfilHostFactory;
        }
    }
}
