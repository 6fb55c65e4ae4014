package reports;

/** One configured row of a sensor report's settings list (report.config.ReportConfigAdapter's rows). */
public final class ReportConfig {
}
