/*
 * Callback that takes a single item chosen from a selectable list.
 */
package app.bottomsheet;

public interface ItemSelectionListener {
    void onItemSelected(SelectableItem selectableItem);
}
