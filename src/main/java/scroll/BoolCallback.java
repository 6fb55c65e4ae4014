package scroll;

/**
 * Receives one boolean result from a list, e.g. whether a search left it empty or whether more
 * pages remain.
 */
public interface BoolCallback {
    void onResult(boolean result);
}
