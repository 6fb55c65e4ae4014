/*
 * Value object with five optional session settings: enabled flag, sampling rate, restart timeout,
 * cache duration and cache update time. Equality, hashing and toString cover all five fields in
 * declaration order.
 */
package app.sessions.config;

import Pe.n_2;

public final class SessionConfigs {

    /**
     * All five fields are final and boxed, so an instance never changes after construction and any
     * field may be null.
     */
    private final Boolean sessionEnabled;

    private final Double sessionSamplingRate;

    private final Integer sessionRestartTimeout;

    private final Integer cacheDuration;

    private final Long cacheUpdatedTime;

    /**
     * No validation; nulls and any numeric values are stored as given.
     */
    public SessionConfigs(final Boolean sessionEnabled, final Double sessionSamplingRate, final Integer sessionRestartTimeout, final Integer cacheDuration, final Long cacheUpdatedTime) {
        this.sessionEnabled = sessionEnabled;
        this.sessionSamplingRate = sessionSamplingRate;
        this.sessionRestartTimeout = sessionRestartTimeout;
        this.cacheDuration = cacheDuration;
        this.cacheUpdatedTime = cacheUpdatedTime;
    }

    public final Boolean getSessionEnabled() {
        return this.sessionEnabled;
    }

    public final Double getSessionSamplingRate() {
        return this.sessionSamplingRate;
    }

    public final Integer getSessionRestartTimeout() {
        return this.sessionRestartTimeout;
    }

    public final Integer getCacheDuration() {
        return this.cacheDuration;
    }

    public final Long getCacheUpdatedTime() {
        return this.cacheUpdatedTime;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof SessionConfigs)) {
            return false;
        } else {
            SessionConfigs that = (SessionConfigs)other;
            // Fields are compared pairwise with n_2.e in declaration order, and the first mismatch
            // returns false.
            if (!n_2.e(this.sessionEnabled, that.sessionEnabled)) {
                return false;
            } else if (!n_2.e(this.sessionSamplingRate, that.sessionSamplingRate)) {
                return false;
            } else if (!n_2.e(this.sessionRestartTimeout, that.sessionRestartTimeout)) {
                return false;
            } else if (!n_2.e(this.cacheDuration, that.cacheDuration)) {
                return false;
            } else {
                return n_2.e(this.cacheUpdatedTime, that.cacheUpdatedTime);
            }
        }
    }

    @Override
    public int hashCode() {
        Boolean enabled = this.sessionEnabled;
        // Nulls hash as 0 and each step multiplies by 31, so sessionEnabled ends up weighted by
        // 31^4; with only sessionEnabled = true, 1231 × 923521 = 1136854351, still within int
        // range.
        int result = ((enabled == null ? 0 : enabled.hashCode()) * 31 + (this.sessionSamplingRate == null ? 0 : this.sessionSamplingRate.hashCode())) * 31;
        Integer number = this.sessionRestartTimeout;
        result = (result + (number == null ? 0 : number.hashCode())) * 31;
        number = this.cacheDuration;
        result = (result + (number == null ? 0 : number.hashCode())) * 31;
        Long updatedTime = this.cacheUpdatedTime;
        // Larger sums wrap by Java int overflow, so hashes can be negative.
        return result + (updatedTime == null ? 0 : updatedTime.hashCode());
    }

    @Override
    public String toString() {
        // Null fields print as the text null.
        return "SessionConfigs(sessionEnabled=" + this.sessionEnabled + ", sessionSamplingRate=" + this.sessionSamplingRate + ", sessionRestartTimeout=" + this.sessionRestartTimeout + ", cacheDuration=" + this.cacheDuration + ", cacheUpdatedTime=" + this.cacheUpdatedTime + ')';
    }
}
