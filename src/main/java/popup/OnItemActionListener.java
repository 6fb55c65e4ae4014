/*
 * A callback that reports a changed item at a position, together with the item.
 */
package popup;

public interface OnItemActionListener {

    void onItemChanged(int position, Object object);
}
