/*
 * Holds a timestamp alongside a Context; only the timestamp is exposed, through getTimestamp.
 */
package app.vehicle.listeners;

import android.content.Context;

public final class ContextTimestamp {
  private long timestamp;
  private Context context;

  public ContextTimestamp(long timestamp, Context context) {
    this.timestamp = timestamp;
    this.context = context;
  }

  public final long getTimestamp() {
    return timestamp;
  }
}
