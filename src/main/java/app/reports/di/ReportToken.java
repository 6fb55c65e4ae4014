/*
 * Holds one immutable long, given at construction as startNanos.
 */
package app.reports.di;

public final class ReportToken {
  private final long value;

  public ReportToken(long startNanos) {
    this.value = startNanos;
  }
}
