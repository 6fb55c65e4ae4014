/*
 * Immutable value object holding the label texts and resource ids that a device status display
 * needs, compared and hashed over all five fields. The two main labels pass through Intrinsics.checkNotNullParameter at
 * construction, while progressLabel is optional and hashCode treats it as possibly null.
 */
package device.status;

import kotlin.jvm.internal.Intrinsics;

public final class DeviceStatusModel {

    private final String statusLabel;

    private final String statusCtaLabel;

    private final int statusTextColorResId;

    private final int statusBgDrawableResId;

    private final String progressLabel;

    /**
     * Resource ids are stored as given without any check, so zero or any other int is accepted.
     */
    public DeviceStatusModel(String statusLabel, String statusCtaLabel, int statusTextColorResId, int statusBgDrawableResId, String progressLabel) {
        Intrinsics.checkNotNullParameter(statusLabel, "statusLabel");
        Intrinsics.checkNotNullParameter(statusCtaLabel, "statusCtaLabel");
        this.statusLabel = statusLabel;
        this.statusCtaLabel = statusCtaLabel;
        this.statusTextColorResId = statusTextColorResId;
        this.statusBgDrawableResId = statusBgDrawableResId;
        this.progressLabel = progressLabel;
    }

    public final String getProgressLabel() {
        return this.progressLabel;
    }

    public final int getStatusBgDrawableResId() {
        return this.statusBgDrawableResId;
    }

    public final String getStatusCtaLabel() {
        return this.statusCtaLabel;
    }

    public final String getStatusLabel() {
        return this.statusLabel;
    }

    public final int getStatusTextColorResId() {
        return this.statusTextColorResId;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DeviceStatusModel)) {
            return false;
        }
        DeviceStatusModel deviceStatusModel = (DeviceStatusModel) obj;
        // Integer ids are compared with == and the three strings through Intrinsics.areEqual, so every field
        // takes part in equality, as it does in hashCode.
        if (Intrinsics.areEqual(this.statusLabel, deviceStatusModel.statusLabel) && Intrinsics.areEqual(this.statusCtaLabel, deviceStatusModel.statusCtaLabel) && this.statusTextColorResId == deviceStatusModel.statusTextColorResId && this.statusBgDrawableResId == deviceStatusModel.statusBgDrawableResId && Intrinsics.areEqual(this.progressLabel, deviceStatusModel.progressLabel)) {
            return true;
        }
        return false;
    }

    /**
     * Folds the fields in constructor order with multiplier 31 and adds 0 for a null
     * progressLabel. With both label hashes 0, color id 1, background id 2 and no progress label,
     * the result is ((1*31)+2)*31 = 1023.
     */
    public int hashCode() {
        int hashCode = ((((((this.statusLabel.hashCode() * 31) + this.statusCtaLabel.hashCode()) * 31) + this.statusTextColorResId) * 31) + this.statusBgDrawableResId) * 31;
        String label = this.progressLabel;
        return hashCode + (label == null ? 0 : label.hashCode());
    }

    public String toString() {
        return "DeviceStatusModel(statusLabel=" + this.statusLabel + ", statusCtaLabel=" + this.statusCtaLabel + ", statusTextColorResId=" + this.statusTextColorResId + ", statusBgDrawableResId=" + this.statusBgDrawableResId + ", progressLabel=" + this.progressLabel + ')';
    }
}
