/*
 * Value object carrying the options for one attachment upload: a title, two integers and four
 * flags, all nullable and set only by the constructor, since it has no setters. equals, hashCode
 * and toString all use the seven fields in constructor order, so two requests are equal exactly
 * when every field matches, nulls included.
 */
package app.attachments;

import kotlin.jvm.internal.Intrinsics;

public final class UploadAttachmentRequest {
    private String addViewTitle;
    private Boolean attachmentDescriptionAdded;
    private Boolean imageCroppingAllowed;
    private Integer maxFileCount;
    private Boolean multipleSelectionAllowed;
    private Boolean optional;
    private Integer openSource;

    /**
     * The parameters come in a different order from the field declarations: title, max file count
     * and open source first, then the multiple-selection, cropping, optional and description
     * flags.
     */
    public UploadAttachmentRequest(String str, Integer num, Integer num2, Boolean bool, Boolean bool2, Boolean bool3, Boolean bool4) {
        this.addViewTitle = str;
        this.maxFileCount = num;
        this.openSource = num2;
        this.multipleSelectionAllowed = bool;
        this.imageCroppingAllowed = bool2;
        this.optional = bool3;
        this.attachmentDescriptionAdded = bool4;
    }

    /**
     * Any object that is not an UploadAttachmentRequest, null included, is unequal.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UploadAttachmentRequest)) {
            return false;
        }
        UploadAttachmentRequest uploadAttachmentRequest = (UploadAttachmentRequest) obj;
        // Intrinsics.areEqual treats two nulls as equal and calls equals otherwise, so a missing
        // value matches only another missing value.
        if (!Intrinsics.areEqual(this.addViewTitle, uploadAttachmentRequest.addViewTitle)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.maxFileCount, uploadAttachmentRequest.maxFileCount)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.openSource, uploadAttachmentRequest.openSource)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.multipleSelectionAllowed, uploadAttachmentRequest.multipleSelectionAllowed)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.imageCroppingAllowed, uploadAttachmentRequest.imageCroppingAllowed)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.optional, uploadAttachmentRequest.optional)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.attachmentDescriptionAdded, uploadAttachmentRequest.attachmentDescriptionAdded)) {
            return false;
        }
        return true;
    }

    public final String getAddViewTitle() {
        return this.addViewTitle;
    }

    public final Boolean getAttachmentDescriptionAdded() {
        return this.attachmentDescriptionAdded;
    }

    public final Boolean getImageCroppingAllowed() {
        return this.imageCroppingAllowed;
    }

    public final Integer getMaxFileCount() {
        return this.maxFileCount;
    }

    public final Boolean getMultipleSelectionAllowed() {
        return this.multipleSelectionAllowed;
    }

    public final Boolean getOptional() {
        return this.optional;
    }

    public final Integer getOpenSource() {
        return this.openSource;
    }

    /**
     * Folds the fields with a multiply-by-31 step, counting null as 0. For example, all nulls give
     * 0, and only attachmentDescriptionAdded = TRUE gives Boolean.TRUE.hashCode(), 1231, because
     * that field is added last with no multiply.
     */
    public int hashCode() {
        String str = this.addViewTitle;
        int i = 0;
        int hashCode = (str == null ? 0 : str.hashCode()) * 31;
        Integer num = this.maxFileCount;
        int hashCode2 = (hashCode + (num == null ? 0 : num.hashCode())) * 31;
        Integer num2 = this.openSource;
        int hashCode3 = (hashCode2 + (num2 == null ? 0 : num2.hashCode())) * 31;
        Boolean bool = this.multipleSelectionAllowed;
        int hashCode4 = (hashCode3 + (bool == null ? 0 : bool.hashCode())) * 31;
        Boolean bool2 = this.imageCroppingAllowed;
        int hashCode5 = (hashCode4 + (bool2 == null ? 0 : bool2.hashCode())) * 31;
        Boolean bool3 = this.optional;
        int hashCode6 = (hashCode5 + (bool3 == null ? 0 : bool3.hashCode())) * 31;
        Boolean bool4 = this.attachmentDescriptionAdded;
        if (bool4 != null) {
            i = bool4.hashCode();
        }
        return hashCode6 + i;
    }

    /**
     * The label reads UploadAttachmentInstanceRequestModel, and the flags carry an is prefix, so
     * log output does not use this class's own names.
     */
    public String toString() {
        String str = this.addViewTitle;
        Integer num = this.maxFileCount;
        Integer num2 = this.openSource;
        Boolean bool = this.multipleSelectionAllowed;
        Boolean bool2 = this.imageCroppingAllowed;
        Boolean bool3 = this.optional;
        Boolean bool4 = this.attachmentDescriptionAdded;
        return "UploadAttachmentInstanceRequestModel(addViewTitle=" + str + ", maxFileCount=" + num + ", openSource=" + num2 + ", isMultipleSelectionAllowed=" + bool + ", isImageCroppingAllowed=" + bool2 + ", isOptional=" + bool3 + ", isAttachmentDescriptionAdded=" + bool4 + ")";
    }
}
