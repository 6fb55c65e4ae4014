/*
 * Backs an attachment picker by building one combined adapter with an action row ahead of the
 * attachment rows. It also keeps the picker settings and exposes event channels for camera,
 * gallery, file, crop and result, each created lazily. The attachment adapter's count callback
 * shows or hides the action row, and tapping that row posts the current open source to the result
 * event. Settings move from a TypedArray into the SavedStateHandle in readAttributes, then back
 * into fields in restoreState. Both adapters are built on first access and capture the title, pick
 * listener and maximum at that moment, so settings must be in place before any adapter getter
 * runs.
 */
package app.attachment.picker;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;

import kotlin.jvm.functions.Function3;

import app.config2.SingleEventLiveData;
import app.base.ActivityResultModel;

import app.image.StyleableRes;

import app.attachments.Attachment2;

import app.ui.extensions.ViewUtilsKt;

import kotlin.jvm.internal.Intrinsics;

import android.content.res.TypedArray;
import android.net.Uri;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;
import androidx.recyclerview.widget.ConcatAdapter;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public final class AttachmentViewModel extends ViewModel {
    private final SavedStateHandle savedState;
    private final Lazy actionAdapter;
    private final Lazy attachmentAdapter;
    private final Lazy concatAdapter;
    private final Lazy cameraEvent;
    private final Lazy cropEvent;
    private final Lazy fileEvent;
    private final Lazy galleryEvent;
    private final Lazy resultEvent;
    private String subtitle;
    private Integer maxFileCount;
    private Function3 pickListener;
    private String viewTitle;
    private Integer openSource;
    private Boolean multiSelection;
    private Boolean croppable;

    public AttachmentViewModel(SavedStateHandle savedStateHandle) {
        Intrinsics.checkNotNullParameter(savedStateHandle, "savedStateHandle");
        this.savedState = savedStateHandle;
        // These defaults hold until restoreState overwrites them with saved values, or with null
        // when a key is absent.
        this.maxFileCount = 0;
        this.viewTitle = "";
        this.openSource = 0;
        this.multiSelection = false;
        this.croppable = false;
        // Each Lazy builds its object on the first getValue. The concat adapter pulls in the other
        // two adapters, so touching it fixes the title, maximum and pick listener they are built
        // with.
        this.resultEvent = LazyKt.lazy(() -> resultEvent_delegate$lambda$0());
        this.cameraEvent = LazyKt.lazy(() -> cameraEvent_delegate$lambda$1());
        this.galleryEvent = LazyKt.lazy(() -> galleryEvent_delegate$lambda$2());
        this.fileEvent = LazyKt.lazy(() -> fileEvent_delegate$lambda$3());
        this.cropEvent = LazyKt.lazy(() -> cropEvent_delegate$lambda$4());
        this.actionAdapter = LazyKt.lazy(() -> actionAdapter_delegate$lambda$6(this));
        this.attachmentAdapter = LazyKt.lazy(() -> attachmentAdapter_delegate$lambda$10(this));
        this.concatAdapter = LazyKt.lazy(() -> concatAdapter_delegate$lambda$11(this));
    }

    private final ArrayList loadAttachments() {
        ArrayList list = (ArrayList) this.savedState.get("attachments");
        // With nothing saved yet, this gives a fresh empty list; otherwise the saved list object
        // itself becomes the adapter's shared list.
        return list == null ? new ArrayList() : list;
    }

    private static final SingleEventLiveData resultEvent_delegate$lambda$0() {
        return new SingleEventLiveData();
    }

    private static final SingleEventLiveData cameraEvent_delegate$lambda$1() {
        return new SingleEventLiveData();
    }

    private static final SingleEventLiveData galleryEvent_delegate$lambda$2() {
        return new SingleEventLiveData();
    }

    private static final SingleEventLiveData fileEvent_delegate$lambda$3() {
        return new SingleEventLiveData();
    }

    private static final SingleEventLiveData cropEvent_delegate$lambda$4() {
        return new SingleEventLiveData();
    }

    private static final ConcatAdapter concatAdapter_delegate$lambda$11(AttachmentViewModel this$0) {
        // The action row comes first and the attachments after it, so while the row is visible it
        // takes position 0 of the combined list.
        RecyclerView.Adapter[] adapters = new RecyclerView.Adapter[]{this$0.getActionAdapter(), this$0.getAttachmentAdapter()};
        return new ConcatAdapter(adapters);
    }

    private static final ActionItemAdapter actionAdapter_delegate$lambda$6(AttachmentViewModel this$0) {
        // viewTitle is read once here, so later setViewTitle calls do not change the row.
        return new ActionItemAdapter(this$0.viewTitle, () -> actionAdapter_delegate$lambda$6$lambda$5(this$0));
    }

    private static final Unit actionAdapter_delegate$lambda$6$lambda$5(AttachmentViewModel this$0) {
        // Unlike the title, openSource is read inside the callback, so the value posted is
        // whatever it is at tap time.
        this$0.getResultEvent().postValue(this$0.openSource);
        return Unit.INSTANCE;
    }

    private static final AttachmentAdapter attachmentAdapter_delegate$lambda$10(AttachmentViewModel this$0) {
        ArrayList attachments = this$0.loadAttachments();
        Function3 pickListener = this$0.pickListener;
        Integer maxFileCount = this$0.maxFileCount;
        // maxFileCount and pickListener are captured now; a later setMaxFileCount changes
        // canAddMore but not the adapter's own checks.
        return new AttachmentAdapter(attachments, pickListener, maxFileCount, enable -> attachmentAdapter_delegate$lambda$10$lambda$9(this$0, (Boolean) enable));
    }

    private static final Unit attachmentAdapter_delegate$lambda$10$lambda$9(AttachmentViewModel this$0, boolean enable) {
        // The adapter's can-add result drives the action row: false hides it and true shows it.
        // Example: with a max of 2 and multi-selection on, adding the second attachment gives 2 <
        // 2, which is false, so the row disappears.
        this$0.getActionAdapter().setVisible(enable);
        return Unit.INSTANCE;
    }

    private final ActionItemAdapter getActionAdapter() {
        return (ActionItemAdapter) this.actionAdapter.getValue();
    }

    public final AttachmentAdapter getAttachmentAdapter() {
        return (AttachmentAdapter) this.attachmentAdapter.getValue();
    }

    public final SingleEventLiveData<ActivityResultModel> getCameraEvent() {
        return (SingleEventLiveData) this.cameraEvent.getValue();
    }

    public final SingleEventLiveData<ActivityResultModel> getFileEvent() {
        return (SingleEventLiveData) this.fileEvent.getValue();
    }

    public final SingleEventLiveData<ActivityResultModel> getGalleryEvent() {
        return (SingleEventLiveData) this.galleryEvent.getValue();
    }

    public final String getSubtitle() {
        return this.subtitle;
    }

    public final Integer getMaxFileCount() {
        return this.maxFileCount;
    }

    public final SingleEventLiveData<Integer> getResultEvent() {
        return (SingleEventLiveData) this.resultEvent.getValue();
    }

    public final boolean canAddMore() {
        int size = getAttachmentAdapter().getAttachments().size();
        Integer max = this.maxFileCount;
        // With the default maxFileCount of 0 and an empty list, 0 is not below 0, so this returns false.
        // A null maximum always allows more.
        return max == null || size < max.intValue();
    }

    public final Boolean getCroppable() {
        return this.croppable;
    }

    public final Boolean getMultiSelection() {
        return this.multiSelection;
    }

    public final void saveAttachments() {
        // Stores the adapter's live list under the key that loadAttachments reads, so a recreated
        // view model starts from it.
        this.savedState.set("attachments", getAttachmentAdapter().getAttachments());
    }

    public final void readAttributes(TypedArray typedArray) {
        // A null array leaves the saved state unchanged.
        if (typedArray == null) {
            return;
        }
        // Each setting is written only when its attribute is present, so restoreState gets null
        // for the others.
        if (typedArray.hasValue(StyleableRes.viewTitle)) {
            // The title is stored as text resolved from the resource id, not as the id itself.
            this.savedState.set("view_title", ViewUtilsKt.getAppString(this, typedArray.getResourceId(StyleableRes.viewTitle, 0)));
        }
        if (typedArray.hasValue(StyleableRes.maxFileCount)) {
            this.savedState.set("max_file_count", Integer.valueOf(typedArray.getInt(StyleableRes.maxFileCount, 0)));
        }
        if (typedArray.hasValue(StyleableRes.openSource)) {
            this.savedState.set("open_source", Integer.valueOf(typedArray.getInt(StyleableRes.openSource, 0)));
        }
        if (typedArray.hasValue(StyleableRes.multiSelection)) {
            this.savedState.set("multi_selection", Boolean.valueOf(typedArray.getBoolean(StyleableRes.multiSelection, false)));
        }
        if (typedArray.hasValue(StyleableRes.croppableImage)) {
            this.savedState.set("croppable_image", Boolean.valueOf(typedArray.getBoolean(StyleableRes.croppableImage, false)));
        }
    }

    public final void setViewTitle(String viewTitle) {
        this.viewTitle = viewTitle;
    }

    public final void addUriAttachment(Uri uri, String name) {
        Intrinsics.checkNotNullParameter(uri, "uri");
        // Only the URL and name are filled; going through addAttachment runs the adapter's
        // callbacks and refresh.
        getAttachmentAdapter().addAttachment(new Attachment2(uri.toString(), name, null, null, null, null));
    }

    public final void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public final void setCroppable(Boolean croppable) {
        this.croppable = croppable;
    }

    public final void setItemLimit(int i) {
        getAttachmentAdapter().setItemLimit(Integer.valueOf(i));
        // The adapter's setter does not notify, so the refresh happens here.
        getAttachmentAdapter().notifyDataSetChanged();
    }

    public final void setMaxFileCount(Integer maxFileCount) {
        this.maxFileCount = maxFileCount;
    }

    public final void setMultiSelectionFlag(Boolean multiSelection) {
        this.multiSelection = multiSelection;
    }

    public final void setOpenSource(Integer openSource) {
        this.openSource = openSource;
    }

    /**
     * Reads the keys written by readAttributes, and a missing key sets its field to null; for
     * maxFileCount, null means no maximum. Call this before the adapters are first created so they
     * see these values.
     */
    public final void restoreState() {
        this.viewTitle = (String) this.savedState.get("view_title");
        this.maxFileCount = (Integer) this.savedState.get("max_file_count");
        this.openSource = (Integer) this.savedState.get("open_source");
        this.multiSelection = (Boolean) this.savedState.get("multi_selection");
        this.croppable = (Boolean) this.savedState.get("croppable_image");
    }

    public final List<Attachment2> getAttachments() {
        // Returns the adapter's shared list itself, so changes made to it show in the adapter
        // after its next refresh.
        return getAttachmentAdapter().getItems();
    }

    public final ConcatAdapter getConcatAdapter() {
        return (ConcatAdapter) this.concatAdapter.getValue();
    }

    public final SingleEventLiveData<ActivityResultModel> getCropEvent() {
        return (SingleEventLiveData) this.cropEvent.getValue();
    }
}
