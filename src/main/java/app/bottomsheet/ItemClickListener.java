/*
 * Callback that receives the item whose row was tapped in ItemListAdapter.
 */
package app.bottomsheet;

public interface ItemClickListener {
    void onItemClick(SelectableItem item);
}
