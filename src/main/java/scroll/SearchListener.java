package scroll;

/**
 * Told whether the list shows no rows after a search, filter or update.
 */
public interface SearchListener {
    void onEmptyChanged(boolean empty);
}
