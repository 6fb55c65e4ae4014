package analytics;

/**
 * Holder of the analytics event targets; the screens use its values as inline constants.
 */
public final class AnalyticsTargets {
    public static final AnalyticsTargets INSTANCE = new AnalyticsTargets();

    private AnalyticsTargets() {
    }
}
