/*
 * Holds an attachment upload screen's options and attachments across recreation. loadArguments
 * writes options into the SavedStateHandle from either styled attributes or a Bundle, and
 * restoreState copies them from the handle into fields. The lazily built AttachmentAdapter2 reads
 * the saved list, the click listener and maxFileCount at first use, and saveAttachments writes its
 * list back under the attachments key. The SingleEventLiveData streams carry one-off events, such
 * as selection changes, to the UI. Run loadArguments, then restoreState, then anything that
 * touches the adapter.
 */
package app.attachments;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

import app.config2.SingleEventLiveData;
import app.base.ActivityResultModel;
import app.image.StyleableRes;
import app.ui.extensions.ViewUtilsKt;

import android.content.res.TypedArray;
import android.net.Uri;
import android.os.Bundle;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import java.util.ArrayList;
import java.util.List;

public final class UploadAttachmentsViewModel extends ViewModel {

    /**
     * Backing store for every option key and for the attachments list; the option fields mirror it
     * once restoreState has run.
     */
    private final SavedStateHandle stateHandle;
    private String viewTitle;
    private String subtitle;
    private Function3 itemClickListener;
    private Boolean croppableImage;
    /**
     * maxFileCount and openSource start at 0, and restoreState replaces them only when the
     * handle holds a value for their keys.
     */
    private Integer maxFileCount = 0;
    private Boolean optionalImage;
    private Boolean multiSelection;
    private Integer openSource = 0;

    /**
     * Each event stream is created on first access through its getter.
     */
    private final Lazy imageEvents = LazyKt.lazy(() -> new SingleEventLiveData());
    private final Lazy pickerEvents = LazyKt.lazy(() -> new SingleEventLiveData());
    private final Lazy pdfEvents = LazyKt.lazy(() -> new SingleEventLiveData());
    private final Lazy storageEvents = LazyKt.lazy(() -> new SingleEventLiveData());
    private final Lazy downloadEvents = LazyKt.lazy(() -> new SingleEventLiveData());
    private final Lazy selectionEvents = LazyKt.lazy(() -> new SingleEventLiveData());
    /**
     * Built on the first getAttachmentsAdapter call, so it gets the itemClickListener and
     * maxFileCount in place at that moment, and later setter calls do not reach it. Its callback
     * pushes each selection flag into selectionEvents.
     */
    private final Lazy attachmentsAdapter = LazyKt.lazy(() -> new AttachmentAdapter2(getSavedAttachments(),
            this.itemClickListener, this.maxFileCount, selected -> {
                boolean isSelected = selected;
                getSelectionEvents().setValue(isSelected);
                return Unit.INSTANCE;
            }));
    /**
     * Starts true, matching the Bundle default; the TypedArray branch never writes its key, so
     * there it keeps this value unless the handle already holds one.
     */
    private Boolean attachmentsDescription = Boolean.TRUE;

    /**
     * The multi-selection, cropping and optional flags start false, the same defaults the Bundle
     * branch uses.
     */
    public UploadAttachmentsViewModel(SavedStateHandle savedStateHandle) {
        Intrinsics.checkNotNullParameter(savedStateHandle, "savedStateHandle");
        this.stateHandle = savedStateHandle;
        Boolean bool = Boolean.FALSE;
        this.multiSelection = bool;
        this.croppableImage = bool;
        this.optionalImage = bool;
    }

    /**
     * Returns the list stored under attachments, or a new empty list when nothing was saved, so a
     * fresh screen starts with no items.
     */
    private ArrayList<Attachment2> getSavedAttachments() {
        ArrayList<Attachment2> arrayList = (ArrayList) this.stateHandle.get("attachments");
        if (arrayList == null) {
            arrayList = new ArrayList<>();
        }
        return arrayList;
    }

    public final Boolean getAttachmentsDescription() {
        return this.attachmentsDescription;
    }

    public final Boolean getCroppableImage() {
        return this.croppableImage;
    }

    public final Boolean getMultiSelection() {
        return this.multiSelection;
    }

    public final Boolean getOptionalImage() {
        return this.optionalImage;
    }

    /**
     * The next adapter built, for example after recreation, reads this list back through
     * getSavedAttachments.
     */
    public final void saveAttachments() {
        this.stateHandle.set("attachments", getAttachmentsAdapter().getAttachments());
    }

    public final void setCroppableImage(Boolean bool) {
        this.croppableImage = bool;
    }

    public final void setMaxFileCount(Integer num) {
        this.maxFileCount = num;
    }

    public final void setMultiSelection(Boolean bool) {
        this.multiSelection = bool;
    }

    public final void setOpenSource(Integer num) {
        this.openSource = num;
    }

    public final void setOptionalImage(Boolean bool) {
        this.optionalImage = bool;
    }

    public final void setViewTitle(String str) {
        this.viewTitle = str;
    }

    public final void setSubtitle(String str) {
        this.subtitle = str;
    }

    /**
     * A non-null typedArray takes precedence and the bundle is then ignored. That branch writes
     * only the attributes that are present, while the Bundle branch writes all seven keys, filling
     * missing ones with Upload Attachments as the title, 0 for the counts, false for three flags
     * and true for the description flag.
     */
    public final void loadArguments(TypedArray typedArray, Bundle bundle) {
        if (typedArray != null) {
            if (typedArray.hasValue(StyleableRes.upload_view_title)) {
                // The handle stores the string resolved from the attribute's resource id, not the
                // id itself.
                this.stateHandle.set("view_title", ViewUtilsKt.getAppString(this, typedArray.getResourceId(StyleableRes.upload_view_title, 0)));
            }
            if (typedArray.hasValue(StyleableRes.upload_max_file_count)) {
                this.stateHandle.set("max_file_count", Integer.valueOf(typedArray.getInt(StyleableRes.upload_max_file_count, 0)));
            }
            if (typedArray.hasValue(StyleableRes.upload_open_source)) {
                this.stateHandle.set("open_source", Integer.valueOf(typedArray.getInt(StyleableRes.upload_open_source, 0)));
            }
            if (typedArray.hasValue(StyleableRes.upload_multi_selection)) {
                this.stateHandle.set("multi_selection", Boolean.valueOf(typedArray.getBoolean(StyleableRes.upload_multi_selection, false)));
            }
            if (typedArray.hasValue(StyleableRes.upload_croppable_image)) {
                this.stateHandle.set("croppable_image", Boolean.valueOf(typedArray.getBoolean(StyleableRes.upload_croppable_image, false)));
            }
            if (typedArray.hasValue(StyleableRes.upload_optional_image)) {
                this.stateHandle.set("optional_image", Boolean.valueOf(typedArray.getBoolean(StyleableRes.upload_optional_image, false)));
                return;
            }
            return;
        }
        if (bundle != null) {
            this.stateHandle.set("view_title", bundle.getString("view_title", "Upload Attachments"));
            this.stateHandle.set("max_file_count", Integer.valueOf(bundle.getInt("max_file_count", 0)));
            this.stateHandle.set("open_source", Integer.valueOf(bundle.getInt("open_source", 0)));
            this.stateHandle.set("croppable_image", Boolean.valueOf(bundle.getBoolean("croppable_image", false)));
            this.stateHandle.set("multi_selection", Boolean.valueOf(bundle.getBoolean("multi_selection", false)));
            this.stateHandle.set("optional_image", Boolean.valueOf(bundle.getBoolean("optional_image", false)));
            this.stateHandle.set("attachments_description", Boolean.valueOf(bundle.getBoolean("attachments_description", true)));
        }
    }

    /**
     * Each option key goes through getOrKeep, so an absent key leaves its field unchanged;
     * subtitle has no key and is never restored.
     */
    public final void restoreState() {
        this.viewTitle = getOrKeep("view_title", this.viewTitle);
        this.maxFileCount = getOrKeep("max_file_count", this.maxFileCount);
        this.openSource = getOrKeep("open_source", this.openSource);
        this.multiSelection = getOrKeep("multi_selection", this.multiSelection);
        this.croppableImage = getOrKeep("croppable_image", this.croppableImage);
        this.optionalImage = getOrKeep("optional_image", this.optionalImage);
        this.attachmentsDescription = getOrKeep("attachments_description", this.attachmentsDescription);
    }

    /**
     * A key whose stored value is null counts as absent.
     */
    private <T> T getOrKeep(String key, T current) {
        T value = this.stateHandle.get(key);
        return value != null ? value : current;
    }

    public final SingleEventLiveData<Integer> getImageEvents() {
        return (SingleEventLiveData<Integer>) this.imageEvents.getValue();
    }

    public final SingleEventLiveData<Boolean> getSelectionEvents() {
        return (SingleEventLiveData<Boolean>) this.selectionEvents.getValue();
    }

    /**
     * Reads the adapter's items, which builds the adapter on the first call.
     */
    public final List<Attachment2> getAttachments() {
        return getAttachmentsAdapter().getItems();
    }

    /**
     * Packs the URI string, the two given strings and the current time in milliseconds into a new
     * Attachment2 and passes it to the adapter's addAttachment.
     */
    public final void addAttachment(Uri uri, String str, String str2) {
        Intrinsics.checkNotNullParameter(uri, "uri");
        getAttachmentsAdapter().addAttachment(new Attachment2(uri.toString(), str, null, null, str2, Long.valueOf(System.currentTimeMillis())));
    }

    public final String getViewTitle() {
        return this.viewTitle;
    }

    public final String getSubtitle() {
        return this.subtitle;
    }

    public final Integer getMaxFileCount() {
        return this.maxFileCount;
    }

    public final Integer getOpenSource() {
        return this.openSource;
    }

    /**
     * True when maxFileCount is null or the adapter's attachment count differs from it; for
     * example, 3 attachments against a maximum of 3 gives false, and 2 gives true.
     */
    public final boolean isFileCountChanged() {
        int size = getAttachmentsAdapter().getAttachments().size();
        Integer num = this.maxFileCount;
        return num == null || size != num.intValue();
    }

    public final SingleEventLiveData<ActivityResultModel> getPickerEvents() {
        return (SingleEventLiveData<ActivityResultModel>) this.pickerEvents.getValue();
    }

    public final SingleEventLiveData<ActivityResultModel> getStorageEvents() {
        return (SingleEventLiveData<ActivityResultModel>) this.storageEvents.getValue();
    }

    public final SingleEventLiveData<ActivityResultModel> getPdfEvents() {
        return (SingleEventLiveData<ActivityResultModel>) this.pdfEvents.getValue();
    }

    public final SingleEventLiveData<ActivityResultModel> getDownloadEvents() {
        return (SingleEventLiveData<ActivityResultModel>) this.downloadEvents.getValue();
    }

    public final AttachmentAdapter2 getAttachmentsAdapter() {
        return (AttachmentAdapter2) this.attachmentsAdapter.getValue();
    }
}
