package storage;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.appcompat.app.AppCompatDelegate;

import com.google.gson.Gson;

import br.com.lorlavan.app.data.network.models.Usuario;

/**
 * The app's preferences ("pf_" keys: session tokens, the cached user, the modules, the theme) and
 * the Gson that writes the cached objects.
 */
public final class PreferencesStore {
    public final SharedPreferences prefs;
    public final Gson gson = new Gson();

    public PreferencesStore(Context context) {
        prefs = context.getSharedPreferences("lorlavan_prefs", Context.MODE_PRIVATE);
    }

    public boolean isDarkTheme() {
        return prefs.getBoolean("pf_tema_escuro", false);
    }

    /** The night mode the saved theme choice asks for, handed to AppCompatDelegate.setDefaultNightMode. */
    public int getNightMode() {
        return isDarkTheme() ? AppCompatDelegate.MODE_NIGHT_YES : AppCompatDelegate.MODE_NIGHT_NO;
    }

    /** The signed-in user saved as JSON under "pf_user", or null when there is none. */
    public Usuario getUsuario() {
        String json = prefs.getString("pf_user", null);
        return json == null ? null : gson.fromJson(json, Usuario.class);
    }
}
