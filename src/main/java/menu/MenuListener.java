package menu;

import android.view.MenuItem;

import androidx.appcompat.view.menu.MenuBuilder;

/** Told when a menu item is selected or a menu panel closes. */
public interface MenuListener {
    /**
     * Returns true when the selection was handled here.
     */
    boolean onMenuItemSelected(MenuBuilder menu, MenuItem item);

    void onPanelClosed(MenuBuilder menu);
}
