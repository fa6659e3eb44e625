/*
 * Wraps another Function0 and returns its result, with the type chosen by the case index. Indices
 * 0 to 3 cast the result to a ViewModelStoreOwner. Any other index casts it to a List, and returns
 * an empty list if the delegate throws SSLPeerUnverifiedException.
 */
package app.dordara;

import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import java.util.List;

import javax.net.ssl.SSLPeerUnverifiedException;

public final class OwnerSupplier extends Lambda implements Function0 {
    public final int caseIndex;
    /**
     * Called on every invoke; this class keeps no result between calls.
     */
    public final Function0 delegate;

    public OwnerSupplier(Function0 delegate, int index) {
        super(0);
        this.caseIndex = index;
        this.delegate = delegate;
    }

    @Override
    public final Object invoke() {
        switch (this.caseIndex) {
            case 0:
                return getOwner();
            case 1:
                return getOwner();
            case 2:
                return getOwner();
            case 3:
                return getOwner();
            default:
                try {
                    // lets the compiler accept the checked exception caught below
                    if (false) {
                        throw (SSLPeerUnverifiedException) null;
                    }
                    // Other exceptions propagate; only a peer-verification failure is turned into
                    // EmptyList.
                    return (List) this.delegate.invoke();
                } catch (SSLPeerUnverifiedException e) {
                    return EmptyList.INSTANCE;
                }
        }
    }

    /**
     * The four branches are identical. A delegate that returns something other than a
     * ViewModelStoreOwner fails at the cast.
     */
    public final ViewModelStoreOwner getOwner() {
        switch (this.caseIndex) {
            case 0:
                return (ViewModelStoreOwner) this.delegate.invoke();
            case 1:
                return (ViewModelStoreOwner) this.delegate.invoke();
            case 2:
                return (ViewModelStoreOwner) this.delegate.invoke();
            default:
                return (ViewModelStoreOwner) this.delegate.invoke();
        }
    }
}
