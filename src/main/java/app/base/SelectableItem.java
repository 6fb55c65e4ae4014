/*
 * A CacheEntry with a mutable selected flag for subclasses. The no-argument constructor starts it
 * unselected.
 */
package app.base;

import app.cache.CacheEntry;

public abstract class SelectableItem extends CacheEntry implements SearchStateProvider {
    public static final int $stable = 8;
    private boolean isSelected;

    public SelectableItem(boolean isSelected) {
        this.isSelected = isSelected;
    }

    /** Not selected at first. */
    public SelectableItem() {
        this(false);
    }

    public final boolean isSelected() {
        return this.isSelected;
    }

    public final void setSelected(boolean z) {
        this.isSelected = z;
    }

}
