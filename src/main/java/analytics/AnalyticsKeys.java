package analytics;

/**
 * Holder of the analytics parameter keys; the screens use its values as inline constants.
 */
public final class AnalyticsKeys {
    public static final AnalyticsKeys INSTANCE = new AnalyticsKeys();

    private AnalyticsKeys() {
    }
}
