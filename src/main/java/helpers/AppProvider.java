/*
 * Gives static access to the application object kept in LorlaVanApp's static instance field. The
 * class has no instances.
 */
package helpers;

import br.com.lorlavan.app.LorlaVanApp;

/** Reaches the running application. */
public final class AppProvider {
    private AppProvider() {
    }

    public static LorlaVanApp getApp() {
        return LorlaVanApp.instance;
    }
}
