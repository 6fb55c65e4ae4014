/*
 * Carries one activity result as a request code, a result code and an optional Intent, so a result
 * handler can hand it to a fragment through LiveData. Equality and hashing cover all three fields.
 * The Intent is the only field that can change after construction.
 */
package app.base;

import kotlin.jvm.internal.Intrinsics;

import android.content.Intent;

public final class ActivityResultModel {
    private final int requestCode;
    private final int resultCode;
    private Intent data;

    public ActivityResultModel(int i, int i2, Intent intent) {
        this.requestCode = i;
        this.resultCode = i2;
        this.data = intent;
    }

    public final Intent getData() {
        return this.data;
    }

    public final int getResultCode() {
        return this.resultCode;
    }

    public final int getRequestCode() {
        return this.requestCode;
    }

    public final void setData(Intent intent) {
        this.data = intent;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ActivityResultModel)) {
            return false;
        }
        ActivityResultModel activityResultModel = (ActivityResultModel) obj;
        if (this.requestCode != activityResultModel.requestCode) {
            return false;
        }
        if (this.resultCode != activityResultModel.resultCode) {
            return false;
        }
        // Intrinsics.areEqual treats two null Intents as equal and otherwise defers to
        // data.equals.
        if (!Intrinsics.areEqual(this.data, activityResultModel.data)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Folds the two codes with the multiplier 31. For example, requestCode 10 and resultCode
        // -1 give (310 - 1) * 31 = 9579, and then the Intent's hash is added, or 0 when data is
        // null.
        int i = (this.requestCode * 31 + this.resultCode) * 31;
        Intent intent = this.data;
        return i + (intent == null ? 0 : intent.hashCode());
    }

    public String toString() {
        return "ActivityResultModel(requestCode=" + this.requestCode + ", resultCode=" + this.resultCode + ", data=" + this.data + ")";
    }
}
