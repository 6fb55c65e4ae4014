package app.bottomsheet;

import app.base.BaseSelectableItem;

/**
 * Base for rows in both adapters; getTitle gives the row's visible text.
 */
public abstract class SelectableItem extends BaseSelectableItem {
    public static final int STABLE = 8;

    public SelectableItem() {
        super(false, 1, null);
    }

    public abstract String getTitle();
}
