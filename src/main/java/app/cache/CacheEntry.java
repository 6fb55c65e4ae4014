/*
 * Subclasses supply an identifier; each entry keeps a settable expiry time, 0 until set, and
 * reports ten minutes in milliseconds as its duration.
 */
package app.cache;

import java.util.concurrent.TimeUnit;

public abstract class CacheEntry {
    private long dataExpiryTime = 0L;

    public abstract String getUniqueId();

    public long getDataExpiryTime() {
        return this.dataExpiryTime;
    }

    public long getExpiryDuration() {
        return TimeUnit.MINUTES.toMillis(10L);
    }

    public void setDataExpiryTime(long dataExpiryTime) {
        this.dataExpiryTime = dataExpiryTime;
    }
}
