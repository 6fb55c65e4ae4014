package datasource;

/** Source of the hourly report's data; the presenter holds one, the report itself comes through HttpReportRequest. */
public final class ReportDataSource {
}
