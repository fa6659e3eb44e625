package helpers;

import androidx.appcompat.app.AppCompatDelegate;

import br.com.lorlavan.app.LorlaVanApp;

/** Reaches the running application and applies the saved theme at start. */
public final class AppProvider {
    private AppProvider() {
    }

    public static void init(int nightMode) {
        AppCompatDelegate.setDefaultNightMode(nightMode);
    }

    public static LorlaVanApp getApp() {
        return LorlaVanApp.instance;
    }
}
