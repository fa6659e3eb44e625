package app.login.ui;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.viewmodel.CreationExtras;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Every variant returns the owner's default view model creation extras; the variant value never
 * changes the result.
 */
public final class CreationExtrasProvider extends Lambda implements Function0 {
    public final int variant;
    public final ComponentActivity owner;

    public CreationExtrasProvider(ComponentActivity viewModelOwner0, int n) {
        super(0);
        this.variant = n;
        this.owner = viewModelOwner0;
    }

    public final CreationExtras getCreationExtras() {
        CreationExtras networkClient0 = null;
        switch(this.variant) {
            case 0: {
                switch(this.variant) {
                    case 0: {
                        networkClient0 = this.owner.getDefaultViewModelCreationExtras();
                        break;
                    }
                    default: {
                        networkClient0 = this.owner.getDefaultViewModelCreationExtras();
                        break;
                    }
                }
                return networkClient0;
            }
            default: {
                switch(this.variant) {
                    case 0: {
                        networkClient0 = this.owner.getDefaultViewModelCreationExtras();
                        break;
                    }
                    default: {
                        networkClient0 = this.owner.getDefaultViewModelCreationExtras();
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
                return this.getCreationExtras();
            }
            default: {
                return this.getCreationExtras();
            }
        }

    }
}
