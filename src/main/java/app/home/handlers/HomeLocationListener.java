package app.home.handlers;

import android.location.Location;

import br.com.lorlavan.app.ui.home.HomeFragment;

import com.google.android.gms.location.LocationListener;

/**
 * Holds a reference to a HomeFragment and is the location listener it registers: each fix goes to
 * the fragment's location handler.
 */
public final class HomeLocationListener implements LocationListener {
    public final HomeFragment fragment;

    public HomeLocationListener(HomeFragment homeFragment) {
        this.fragment = homeFragment;
    }

    @Override
    public final void onLocationChanged(Location location) {
        // A new handler with action 0 is built for every fix.
        new LocationAndConfigHandler(fragment, 0).invoke(location);
    }
}
