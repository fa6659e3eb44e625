/*
 * Supplies, as a no-argument function, either the activity's view model store or its default view
 * model factory, chosen by variant. Variants 0 and 2 return the store, while 1, 3 and every other
 * value return the factory. Each call reads the value from the owner anew.
 */
package app.login.ui;

import androidx.activity.ComponentActivity;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ViewModelStoreProvider extends Lambda implements Function0 {
    public final int variant;
    public final ComponentActivity owner;

    public ViewModelStoreProvider(ComponentActivity owner, int variant) {
        // Arity 0 matches Function0, so the lambda declares no parameters.
        super(0);
        this.variant = variant;
        this.owner = owner;
    }

    @Override
    public Object invoke() {
        ComponentActivity owner = this.owner;
        switch(this.variant) {
            case 0: 
            case 2: {
                Object viewModelStore = null;
                // Every path of these nested switches makes the same call, so only the outer split
                // between store and factory changes the result.
                switch(this.variant) {
                    case 0: {
                        switch(this.variant) {
                            case 0: {
                                viewModelStore = owner.getViewModelStore();
                                break;
                            }
                            default: {
                                viewModelStore = owner.getViewModelStore();
                                break;
                            }
                        }
                        return viewModelStore;
                    }
                    default: {
                        switch(this.variant) {
                            case 0: {
                                viewModelStore = owner.getViewModelStore();
                                break;
                            }
                            default: {
                                viewModelStore = owner.getViewModelStore();
                                break;
                            }
                        }
                        return viewModelStore;
                    }
                }
            }
            // Negative values and anything above 3 also reach this factory branch.
            case 1: 
            case 3: 
            default: {
                Object factory = null;
                // The result is typed Object as raw Function0 requires, so a caller has to know
                // which variant it built before casting.
                switch(this.variant) {
                    case 1: {
                        switch(this.variant) {
                            case 1: {
                                factory = owner.getDefaultViewModelProviderFactory();
                                break;
                            }
                            default: {
                                factory = owner.getDefaultViewModelProviderFactory();
                                break;
                            }
                        }
                        return factory;
                    }
                    default: {
                        switch(this.variant) {
                            case 1: {
                                factory = owner.getDefaultViewModelProviderFactory();
                                break;
                            }
                            default: {
                                factory = owner.getDefaultViewModelProviderFactory();
                                break;
                            }
                        }
                        return factory;
                    }
                }
            }
        }
    }
}
