package app.bottomsheet;

import java.util.ArrayList;

/**
 * Receives a list of items each time the selection changes.
 */
public interface SelectionCallback {
    void onSelectionChanged(ArrayList<SelectableItem> arrayList);
}
