package app.bottomsheet;

import java.util.ArrayList;

/**
 * Receives the ids of the selected items each time the selection is confirmed.
 */
public interface SelectionCallback {
    void onSelectionChanged(ArrayList<Long> ids);
}
