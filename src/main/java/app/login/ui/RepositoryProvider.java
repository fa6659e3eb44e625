package app.login.ui;

import base.ViewModelOwner;
import androidx.lifecycle.viewmodel.CreationExtras;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Every variant returns the owner's network client; the variant value never changes the result.
 */
public final class RepositoryProvider extends Lambda implements Function0 {
    public final int variant;
    public final ViewModelOwner owner;

    public RepositoryProvider(ViewModelOwner viewModelOwner0, int n) {
        super(0);
        this.variant = n;
        this.owner = viewModelOwner0;
    }

    public final CreationExtras getRepository() {
        CreationExtras networkClient0 = null;
        switch(this.variant) {
            case 0: {
                switch(this.variant) {
                    case 0: {
                        networkClient0 = this.owner.getNetworkClient();
                        break;
                    }
                    default: {
                        networkClient0 = this.owner.getNetworkClient();
                        break;
                    }
                }
                return networkClient0;
            }
            default: {
                switch(this.variant) {
                    case 0: {
                        networkClient0 = this.owner.getNetworkClient();
                        break;
                    }
                    default: {
                        networkClient0 = this.owner.getNetworkClient();
                        break;
                    }
                }
                return networkClient0;
            }
        }
    }

    @Override
    public Object invoke() {
        switch(this.variant) {
            case 0: {
                return this.getRepository();
            }
            default: {
                return this.getRepository();
            }
        }

    }
}
