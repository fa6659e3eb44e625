package app.login.ui;

import androidx.activity.ComponentActivity;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Variants 0 and 2 yield the owner's ViewModelStore; 1, 3 and any other value yield its default
 * factory.
 */
public final class ViewModelStoreProvider extends Lambda implements Function0 {
    public final int variant;
    public final ComponentActivity owner;

    public ViewModelStoreProvider(ComponentActivity viewModelOwner0, int n) {
        super(0);
        this.variant = n;
        this.owner = viewModelOwner0;
    }

    @Override
    public Object invoke() {
        ComponentActivity viewModelOwner0 = this.owner;
        switch(this.variant) {
            case 0: 
            case 2: {
                Object object0 = null;
                switch(this.variant) {
                    case 0: {
                        switch(this.variant) {
                            case 0: {
                                object0 = viewModelOwner0.getViewModelStore();
                                break;
                            }
                            default: {
                                object0 = viewModelOwner0.getViewModelStore();
                                break;
                            }
                        }
                        return object0;
                    }
                    default: {
                        switch(this.variant) {
                            case 0: {
                                object0 = viewModelOwner0.getViewModelStore();
                                break;
                            }
                            default: {
                                object0 = viewModelOwner0.getViewModelStore();
                                break;
                            }
                        }
                        return object0;
                    }
                }
            }
            case 1: 
            case 3: 
            default: {
                Object object1 = null;
                switch(this.variant) {
                    case 1: {
                        switch(this.variant) {
                            case 1: {
                                object1 = viewModelOwner0.getDefaultViewModelProviderFactory();
                                break;
                            }
                            default: {
                                object1 = viewModelOwner0.getDefaultViewModelProviderFactory();
                                break;
                            }
                        }
                        return object1;
                    }
                    default: {
                        switch(this.variant) {
                            case 1: {
                                object1 = viewModelOwner0.getDefaultViewModelProviderFactory();
                                break;
                            }
                            default: {
                                object1 = viewModelOwner0.getDefaultViewModelProviderFactory();
                                break;
                            }
                        }
                        return object1;
                    }
                }
            }
        }
    }
}
