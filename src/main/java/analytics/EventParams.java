/*
 * Chainable builder over one Bundle: each put returns this, and getBundle hands out the same live
 * instance rather than a copy.
 */
package analytics;

import android.os.Bundle;

import app.common.Labels;

import kotlin.jvm.internal.Intrinsics;

public final class EventParams {

    private final Bundle bundle = new Bundle();

    public final Bundle getBundle() {
        return this.bundle;
    }

    public final EventParams putInt(String key, Integer value) {
        Intrinsics.checkNotNullParameter(key, "key");
        // A null Integer is stored as 0, so absent and zero look alike to readers of the bundle.
        this.bundle.putInt(key, value != null ? value.intValue() : 0);
        return this;
    }

    public final EventParams putString(String key, String value) {
        Intrinsics.checkNotNullParameter(key, "key");
        // A null string becomes the shared "unknown" label instead of a missing value.
        this.bundle.putString(key, value == null ? Labels.INSTANCE.getUnknown() : value);
        return this;
    }
}
