package compat;

import androidx.appcompat.view.menu.MenuBuilder;

import menu.MenuCallback;

/** An action menu's presenter state: its root menu, the open submenu's item id and its callback. */
public final class ActionMenuPresenter {
    public MenuBuilder menu;
    /**
     * 0 until a submenu id is set.
     */
    public int openSubMenuId;
    public MenuCallback callback;
}
