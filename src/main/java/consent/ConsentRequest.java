/*
 * Request body describing the device, serialized by Gson under the keys device_identifier, model
 * and brand. The no-argument constructor fills every field from the running device, while the
 * three-argument constructor takes explicit values and rejects null. As a result, no field is ever
 * null.
 */
package consent;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import android.os.Build;

import app.util.DeviceUtils;

import com.google.gson.annotations.SerializedName;

public final class ConsentRequest {

    @SerializedName("device_identifier")
    private final String deviceId;

    @SerializedName("model")
    private final String model;

    @SerializedName("brand")
    private final String brand;

    public ConsentRequest(String deviceId, String model, String brand) {
        // Each null argument throws NullPointerException naming the parameter, which is why
        // hashCode can call hashCode on every field without null checks.
        Intrinsics.checkNotNullParameter(deviceId, "deviceId");
        Intrinsics.checkNotNullParameter(model, "model");
        Intrinsics.checkNotNullParameter(brand, "brand");
        this.deviceId = deviceId;
        this.model = model;
        this.brand = brand;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ConsentRequest)) {
            return false;
        }
        ConsentRequest consentRequest = (ConsentRequest) obj;
        return Intrinsics.areEqual(this.deviceId, consentRequest.deviceId) && Intrinsics.areEqual(this.model, consentRequest.model) && Intrinsics.areEqual(this.brand, consentRequest.brand);
    }

    @Override
    public int hashCode() {
        return (((this.deviceId.hashCode() * 31) + this.model.hashCode()) * 31) + this.brand.hashCode();
    }

    @Override
    public String toString() {
        return "ConsentRequest(deviceId=" + this.deviceId + ", model=" + this.model + ", brand=" + this.brand + ")";
    }

    /**
     * This device's id, model and brand.
     */
    public ConsentRequest() {
        // Mask 7 is binary 111, which sets bits 1, 2 and 4, so all three nulls are replaced by
        // DeviceUtils.getDeviceId(), Build.MODEL and Build.BRAND.
        this(null, null, null, 7, null);
    }

    // Each bit set in defaultsMask replaces the matching argument with this device's value.
    public ConsentRequest(String deviceId, String model, String brand, int defaultsMask, DefaultConstructorMarker marker) {
        // With mask 2, for example, only model comes from Build.MODEL, and the passed deviceId and
        // brand are kept; the marker argument is not read.
        this((defaultsMask & 1) != 0 ? DeviceUtils.getDeviceId() : deviceId, (defaultsMask & 2) != 0 ? Build.MODEL : model, (defaultsMask & 4) != 0 ? Build.BRAND : brand);
    }
}
