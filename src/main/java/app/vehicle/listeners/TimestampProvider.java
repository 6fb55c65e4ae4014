/*
 * Dagger Factory that yields the timestamp held by a ContextTimestamp; the static of builds the
 * factory, timestampOf reads the value, and get applies timestampOf to the stored holder.
 */
package app.vehicle.listeners;

import dagger.internal.Factory;

public final class TimestampProvider implements Factory<Long> {
  private final ContextTimestamp timestampHolder;

  public TimestampProvider(ContextTimestamp timestampHolder) {
    this.timestampHolder = timestampHolder;
  }

  public static TimestampProvider of(ContextTimestamp payload) {
    return new TimestampProvider(payload);
  }

  public static long timestampOf(ContextTimestamp holder) {
    return holder.getTimestamp();
  }

  @Override
  public Long get() {
    return timestampOf(timestampHolder);
  }
}
