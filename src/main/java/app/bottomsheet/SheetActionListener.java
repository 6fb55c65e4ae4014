/*
 * Callback for a sheet's empty search result and for a chosen item.
 */
package app.bottomsheet;

public interface SheetActionListener {
    void onEmptyResult();

    void onItemSelected(SelectableItem item);
}
