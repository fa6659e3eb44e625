/*
 * Supplies a component activity's view model creation extras as a no-argument function. invoke
 * always delegates to getCreationExtras, which reads the extras from the owner on each call and
 * does not cache them.
 */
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

    public CreationExtrasProvider(ComponentActivity owner, int variant) {
        // Arity 0 matches Function0, so the lambda declares no parameters.
        super(0);
        this.variant = variant;
        this.owner = owner;
    }

    public final CreationExtras getCreationExtras() {
        CreationExtras creationExtras = null;
        // No variant throws. Negative or large values simply take the default branches.
        switch(this.variant) {
            case 0: {
                switch(this.variant) {
                    case 0: {
                        creationExtras = this.owner.getDefaultViewModelCreationExtras();
                        break;
                    }
                    default: {
                        creationExtras = this.owner.getDefaultViewModelCreationExtras();
                        break;
                    }
                }
                return creationExtras;
            }
            default: {
                switch(this.variant) {
                    case 0: {
                        creationExtras = this.owner.getDefaultViewModelCreationExtras();
                        break;
                    }
                    default: {
                        creationExtras = this.owner.getDefaultViewModelCreationExtras();
                        break;
                    }
                }
                return creationExtras;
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
