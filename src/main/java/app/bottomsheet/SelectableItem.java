/*
 * Item base for the bottom-sheet adapters, which show getTitle as each row's text.
 */
package app.bottomsheet;

public abstract class SelectableItem extends app.base.SelectableItem {
    public static final int STABLE = 8;

    public SelectableItem() {
        super(false);
    }

    public abstract String getTitle();
}
