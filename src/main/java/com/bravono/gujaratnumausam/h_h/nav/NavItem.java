/*
 * Holds a navigation row's title and icon drawable resource id, read by NavAdapter when it binds
 * each row.
 */
package com.bravono.gujaratnumausam.h_h.nav;

public final class NavItem {
    private String title;
    private int iconRes;

    public NavItem(String title, int iconRes) {
        this.title = title;
        this.iconRes = iconRes;
    }

    public final String getTitle() {
        return title;
    }

    final int getIconRes() {
        return iconRes;
    }
}
