/*
 * Holds two fetch settings, a timeout and a minimum interval between fetches, and is immutable
 * once built. Builder starts from defaults; each setter rejects negative values with
 * IllegalArgumentException and returns the builder for chaining. build copies the builder's
 * current values into a new FetchConfig, so later builder changes don't affect configs already
 * built.
 */
package app.config;

import com.google.firebase.remoteconfig.internal.m_2;

public class FetchConfig {
    private final long fetchTimeout;
    private final long minimumFetchInterval;

    public long getFetchTimeout() {
        return this.fetchTimeout;
    }

    public long getMinimumFetchInterval() {
        return this.minimumFetchInterval;
    }

    private FetchConfig(Builder builder) {
        this.fetchTimeout = builder.fetchTimeout;
        this.minimumFetchInterval = builder.minimumFetchInterval;
    }

    public static class Builder {
        /**
         * Stays 60 unless setFetchTimeout is called; zero is accepted.
         */
        private long fetchTimeout = 60;
        /**
         * Default taken from m_2.j when setMinimumFetchInterval is never called.
         */
        private long minimumFetchInterval = m_2.j;

        public FetchConfig build() {
            return new FetchConfig(this);
        }

        public Builder setFetchTimeout(long timeout) {
            if (timeout < 0) {
                throw new IllegalArgumentException(String.format("Fetch connection timeout has to be a non-negative number. %d is an invalid argument", Long.valueOf(timeout)));
            }
            this.fetchTimeout = timeout;
            return this;
        }

        public Builder setMinimumFetchInterval(long interval) {
            // Zero passes this check. A negative value such as -1 skips the assignment and throws,
            // so the previous interval stays in the builder.
            if (interval >= 0) {
                this.minimumFetchInterval = interval;
                return this;
            }
            throw new IllegalArgumentException("Minimum interval between fetches has to be a non-negative number. " + interval + " is an invalid argument");
        }
    }
}
