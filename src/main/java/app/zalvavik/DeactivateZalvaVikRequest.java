/*
 * Gson request body carrying one boolean under the JSON key "active", with equals and hashCode
 * based on that flag alone.
 */
package app.zalvavik;

import com.google.gson.annotations.SerializedName;

public final class DeactivateZalvaVikRequest {

    @SerializedName("active")
    private boolean active;

    /**
     * The flag is fixed at construction; no setter exists, so one instance always serializes the
     * same value.
     */
    public DeactivateZalvaVikRequest(boolean active) {
        this.active = active;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DeactivateZalvaVikRequest)) {
            return false;
        }
        return this.active == ((DeactivateZalvaVikRequest) obj).active;
    }

    public int hashCode() {
        return Boolean.hashCode(this.active);
    }

    public String toString() {
        return "DeactivateZalvaVikRequestModel(active=" + this.active + ")";
    }
}
