package app.home.handlers;

import br.com.lorlavan.app.ui.home.HomeFragment;

/**
 * Holds a reference to a HomeFragment.
 */
public final class HomeFragmentHolder {
    public final HomeFragment fragment;

    public HomeFragmentHolder(HomeFragment homeFragment) {
        this.fragment = homeFragment;
    }
}
