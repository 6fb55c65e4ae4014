/*
 * Immutable value holding one comment's body, author name and creation time, any of which may be
 * null. Equality, hashing and the string form are all built from these three fields, so two
 * instances with the same values are interchangeable.
 */
package comment;

import kotlin.jvm.internal.Intrinsics;

public final class CommentItemModel {
    private final String commentBody;
    private final Long createdAtEpoch;
    private final String userName;

    public CommentItemModel(String commentBody, String userName, Long createdAtEpoch) {
        this.commentBody = commentBody;
        this.userName = userName;
        this.createdAtEpoch = createdAtEpoch;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CommentItemModel)) {
            return false;
        }
        CommentItemModel commentItemModel = (CommentItemModel) other;
        // Intrinsics.areEqual treats two nulls as equal, so comments with the same missing fields
        // still match.
        return Intrinsics.areEqual(this.commentBody, commentItemModel.commentBody) && Intrinsics.areEqual(this.userName, commentItemModel.userName) && Intrinsics.areEqual(this.createdAtEpoch, commentItemModel.createdAtEpoch);
    }

    public final String getCommentBody() {
        return this.commentBody;
    }

    public final Long getCreatedAtEpoch() {
        return this.createdAtEpoch;
    }

    public final String getUserName() {
        return this.userName;
    }

    /**
     * Combines the three hashes as (body * 31 + user) * 31 + time, using 0 for each null field.
     * For example, a comment whose fields are all null hashes to 0, which agrees with equals
     * counting nulls as equal.
     */
    @Override
    public int hashCode() {
        String commentBody = this.commentBody;
        int bodyHash = (commentBody == null ? 0 : commentBody.hashCode()) * 31;
        String userName = this.userName;
        int bodyAndUserHash = (bodyHash + (userName == null ? 0 : userName.hashCode())) * 31;
        Long createdAtEpoch = this.createdAtEpoch;
        return bodyAndUserHash + (createdAtEpoch != null ? createdAtEpoch.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "CommentItemModel(commentBody=" + this.commentBody + ", userName=" + this.userName + ", createdAtEpoch=" + this.createdAtEpoch + ")";
    }
}
