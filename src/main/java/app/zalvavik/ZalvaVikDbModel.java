/*
 * Holds one in_app_campaign row: a nullable campaign id fixed at construction, plus a
 * shown-session count and a last-shown time that setters can change. equals and hashCode cover all
 * three fields. Changing the mutable fields therefore changes the hash of an instance already
 * stored in a hash-based collection.
 */
package app.zalvavik;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ZalvaVikDbModel {
    private final Integer campaignId;
    private int noOfShownSession;
    private long lastShownAt;

    public ZalvaVikDbModel(Integer campaignId, int noOfShownSession, long lastShownAt) {
        this.campaignId = campaignId;
        this.noOfShownSession = noOfShownSession;
        this.lastShownAt = lastShownAt;
    }

    public final Integer getCampaignId() {
        return this.campaignId;
    }

    public final int getNoOfShownSession() {
        return this.noOfShownSession;
    }

    public final void setNoOfShownSession(int noOfShownSession) {
        this.noOfShownSession = noOfShownSession;
    }

    public final long getLastShownAt() {
        return this.lastShownAt;
    }

    public final void setLastShownAt(long lastShownAt) {
        this.lastShownAt = lastShownAt;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ZalvaVikDbModel)) {
            return false;
        }
        ZalvaVikDbModel zalvaVikDbModel = (ZalvaVikDbModel) obj;
        if (!Intrinsics.areEqual(this.campaignId, zalvaVikDbModel.campaignId)) {
            return false;
        }
        return this.noOfShownSession == zalvaVikDbModel.noOfShownSession && this.lastShownAt == zalvaVikDbModel.lastShownAt;
    }

    public int hashCode() {
        Integer num = this.campaignId;
        // Example: campaignId 7, 3 sessions and lastShownAt 0 give (7*31+3)*31+0 = 6820. A null id
        // contributes 0 in place of its hash.
        return ((((num == null ? 0 : num.hashCode()) * 31) + this.noOfShownSession) * 31) + Long.hashCode(this.lastShownAt);
    }

    public String toString() {
        Integer num = this.campaignId;
        int shownSessions = this.noOfShownSession;
        return "ZalvaVikDbModel(campaignId=" + num + ", noOfShownSession=" + shownSessions + ", lastShownAt=" + this.lastShownAt + ")";
    }

    /**
     * Defaulting constructor. Each set bit in mask replaces the matching argument with its
     * default: bit 1 makes the id null, bit 2 makes the count 0, and bit 4 makes the time 0.
     * Example: mask 6 keeps only the given id. The marker argument is not read.
     */
    public ZalvaVikDbModel(Integer campaignId, int noOfShownSession, long lastShownAt, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? null : campaignId, (mask & 2) != 0 ? 0 : noOfShownSession, (mask & 4) != 0 ? 0L : lastShownAt);
    }
}
