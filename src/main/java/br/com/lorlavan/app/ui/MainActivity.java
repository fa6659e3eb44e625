/*
 * Shows one screen fragment at a time: selecting a bottom-navigation item replaces the container's
 * content with a new fragment for that item.
 */
package br.com.lorlavan.app.ui;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import br.com.lorlavan.app.R;
import br.com.lorlavan.app.ui.home.HomeFragment;
import br.com.lorlavan.app.ui.historico.HistoricoFragment;
import br.com.lorlavan.app.ui.perfil.PerfilFragment;
import br.com.lorlavan.app.ui.dordara.DordaraFragment;

/** Hosts the four screens (Home, Histórico, Contracheque, Perfil) behind a bottom navigation. */
public final class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        BottomNavigationView nav = findViewById(R.id.bottomNav);
        nav.setOnItemSelectedListener(item -> show(item.getItemId()));
        // This runs only on a fresh start, so the initial screen goes through the same listener.
        // After recreation, the fragment manager restores the last screen.
        if (savedInstanceState == null) {
            nav.setSelectedItemId(R.id.nav_home);
        }
    }

    private boolean show(int itemId) {
        Fragment screen = screen(itemId);
        if (screen == null) {
            // False leaves an unknown item unselected in the navigation view.
            return false;
        }
        // commitNow applies the replacement before returning. Each selection builds a new
        // instance, so a screen's fragment fields start afresh on every switch.
        getSupportFragmentManager().beginTransaction().replace(R.id.mainContainer, screen).commitNow();
        return true;
    }

    private static Fragment screen(int itemId) {
        if (itemId == R.id.nav_home) {
            return new HomeFragment();
        }
        if (itemId == R.id.nav_historico) {
            return new HistoricoFragment();
        }
        if (itemId == R.id.nav_perfil) {
            return new PerfilFragment();
        }
        if (itemId == R.id.nav_dordara) {
            return new DordaraFragment();
        }
        // Any other id gives null.
        return null;
    }
}
