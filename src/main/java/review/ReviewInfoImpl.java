/*
 * Immutable value holding the review confirmation PendingIntent and a flag saying whether
 * launching the review does nothing; equality, hashing and the text form all use both fields.
 */
package review;

import android.app.PendingIntent;

final class ReviewInfoImpl extends ReviewInfo {

    private final PendingIntent pendingIntent;
    private final boolean isNoOp;

    ReviewInfoImpl(PendingIntent pendingIntent, boolean isNoOp) {
        // Rejects a null intent so the getters, equals, hashCode and toString can use it without
        // checks.
        if (pendingIntent == null) {
            throw new NullPointerException("Null pendingIntent");
        }
        this.pendingIntent = pendingIntent;
        this.isNoOp = isNoOp;
    }

    @Override
    final PendingIntent getPendingIntent() {
        return pendingIntent;
    }

    @Override
    final boolean isNoOp() {
        return isNoOp;
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        // Compares against any ReviewInfo through its getters, not only against this class.
        if (other instanceof ReviewInfo) {
            ReviewInfo reviewInfo = (ReviewInfo) other;
            if (this.pendingIntent.equals(reviewInfo.getPendingIntent())) {
                if (this.isNoOp == reviewInfo.isNoOp()) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Mixes the intent's hash with 1231 when isNoOp is true and 1237 when false, the values
        // Boolean.hashCode uses, so equal objects get equal hashes.
        return (((this.pendingIntent.hashCode() ^ 1000003) * 1000003) ^ (true != this.isNoOp ? 1237 : 1231));
    }

    @Override
    final public String toString() {
        String intentText = this.pendingIntent.toString();
        boolean noOp = this.isNoOp;
        // Pre-sizes the buffer for the intent text plus the fixed labels.
        StringBuilder builder = new StringBuilder(intentText.length() + 63);
        builder.append("ReviewInfo{pendingIntent=");
        builder.append(intentText);
        builder.append(", isNoOp=");
        builder.append(noOp);
        builder.append("}");
        return builder.toString();
    }
}
