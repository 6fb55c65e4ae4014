package tracking;

/** Analytics of the report screens; the stoppage report's presenter holds one and records nothing through it yet. */
public final class ReportAnalytics {
}
