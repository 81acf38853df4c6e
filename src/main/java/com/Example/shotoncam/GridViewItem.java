/*
 * Immutable holder for a single int icon, readable through the public final field or through
 * getIcon.
 */
package com.Example.shotoncam;

public class GridViewItem {

    public final int icon;
    public GridViewItem(int icon) {
        this.icon = icon;
    }
    public int getIcon() {
        return icon;
    }
}
