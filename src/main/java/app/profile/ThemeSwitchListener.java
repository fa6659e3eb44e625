/*
 * On each toggle, saves the dark-theme flag, updates the theme label, and applies the night mode
 * that the preferences store reports.
 */
package app.profile;

import android.widget.CompoundButton;

import androidx.appcompat.app.AppCompatDelegate;

import br.com.lorlavan.app.ui.perfil.PerfilFragment;

import storage.PreferencesStore;

/** The theme switch: keeps the choice under "pf_tema_escuro", names it and applies it. */
public final class ThemeSwitchListener implements CompoundButton.OnCheckedChangeListener {
    public final PreferencesStore preferences;
    public final PerfilFragment fragment;

    public ThemeSwitchListener(PreferencesStore preferences, PerfilFragment fragment) {
        this.preferences = preferences;
        this.fragment = fragment;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean dark) {
        // apply() updates the in-memory preferences at once and writes to disk in the background.
        preferences.prefs.edit().putBoolean("pf_tema_escuro", dark).apply();
        fragment.binding.tvTemaLabel.setText(dark ? "Tema escuro" : "Tema claro");
        // Changing the default night mode can recreate running activities.
        AppCompatDelegate.setDefaultNightMode(preferences.getNightMode());
    }
}
