/*
 * Holds a list of attachments supplied by the caller and shows each one as a thumbnail with a
 * remove button. The list passed to the constructor is stored and changed in place, and
 * getAttachments and getItems return that same object, so the holders, the owner and this adapter
 * all share it. Adding, bulk adding and removing change the list, then run the add, remove or
 * empty callback when one is set, and then refresh every row. The add methods and the holder's
 * remove button also tell the required count callback whether more items may be added. The number
 * of rows shown is capped by an optional item limit that starts at 50.
 */
package app.attachment.picker;

import app.binding.AttachmentItemBinding;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

import app.image.DrawableIds;

import app.ui.extensions.ImageViewExtensionsKt;
import app.ui.extensions.ViewUtilsKt;

import app.attachments.Attachment2;
import app.attachments.PdfUtils;

import app.recycler.holders.BaseViewHolder;

import com.ixlevio.common.adapter.BaseRecyclerAdapter;

import kotlin.jvm.internal.Intrinsics;

import android.net.Uri;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.imageview.ShapeableImageView;

import java.util.ArrayList;
import java.util.List;

public final class AttachmentAdapter extends BaseRecyclerAdapter {
    /**
     * The same reference is returned by getAttachments and getItems, and holder positions index
     * into it.
     */
    private final ArrayList attachments;
    /**
     * Called with the parsed URL, the attachment and its position when a thumbnail is tapped. When
     * it is null, taps do nothing.
     */
    private Function3 pickListener;
    /**
     * Null means there is no maximum; otherwise it is compared with the list size to decide
     * whether more may be added.
     */
    private Integer maxCount;
    /**
     * Required callback that receives a Boolean, true when more attachments may be added.
     * addAttachment, addAll, the remove button and setMultiSelection each compute that Boolean in
     * their own way.
     */
    private final Function1 countListener;
    private Function1 addListener;
    private Function1 removeListener;
    /**
     * Receives whether the list is empty after addAttachment or a removal; addAll does not call
     * it.
     */
    private Function1 emptyListener;
    /**
     * The constructor sets it to 50, and null removes the cap.
     */
    private Integer itemLimit;
    private boolean multiSelection=true;

    public final class AttachmentViewHolder extends BaseViewHolder {
        private final AttachmentItemBinding binding;

        public AttachmentViewHolder(AttachmentItemBinding itemBinding) {
            super(itemBinding.getRoot());
            Intrinsics.checkNotNullParameter(itemBinding, "itemBinding");
            ConstraintLayout root = itemBinding.getRoot();
            Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
            this.binding = itemBinding;
            itemBinding.ivRemove.setOnClickListener(v -> this.handleRemove());
            itemBinding.ivThumb.setOnClickListener(v -> {
                // -1 is RecyclerView.NO_POSITION, meaning the holder has no current adapter
                // position, so the tap is ignored instead of indexing the list.
                if (this.getBindingAdapterPosition() == -1) {
                    return;
                }
                String name = ((Attachment2) AttachmentAdapter.this.getAttachments().get(this.getBindingAdapterPosition())).getUrl();
                // Attachments without a URL are not reported, since there is nothing to parse into
                // a Uri.
                if (name != null) {
                    Function3 pickListener = AttachmentAdapter.this.getPickListener();
                    if (pickListener != null) {
                        Uri uri = Uri.parse(name);
                        Intrinsics.checkNotNullExpressionValue(uri, "parse(...)");
                        Object attachment = AttachmentAdapter.this.getAttachments().get(this.getBindingAdapterPosition());
                        Intrinsics.checkNotNullExpressionValue(attachment, "get(...)");
                        pickListener.invoke(uri, attachment, this.getBindingAdapterPosition());
                    }
                }
            });
        }

        private final void handleRemove() {
            // Uses the same NO_POSITION guard as the thumbnail tap.
            if (this.getBindingAdapterPosition() != -1) {
                AttachmentAdapter attachmentAdapter = AttachmentAdapter.this;
                Object item = attachmentAdapter.getAttachments().get(this.getBindingAdapterPosition());
                Intrinsics.checkNotNullExpressionValue(item, "get(...)");
                // Removal goes through removeItem, so the remove callback, the empty callback and
                // the refresh all run before the count is reported.
                attachmentAdapter.removeItem((Attachment2) item);
                Function1 countListener = AttachmentAdapter.this.getCountListener();
                int size = AttachmentAdapter.this.getAttachments().size();
                Integer maxCount = AttachmentAdapter.this.getMaxCount();
                // True when there is no maximum or the new size is below it. For example, with
                // max 3, removing one of three leaves 2, which gives true.
                countListener.invoke(maxCount == null || size < maxCount.intValue());
            }
        }

        public void bindAttachment(Attachment2 t) {
            Intrinsics.checkNotNullParameter(t, "t");
            PdfUtils pdfUtils = PdfUtils.INSTANCE;
            String name = t.getName();
            // PDFs are detected from the name and get a fixed thumbnail; anything else is loaded
            // from its URL with a placeholder image.
            if (pdfUtils.isPdfFile(name)) {
                this.binding.ivThumb.setImageResource(DrawableIds.pdfThumbnail);
            } else {
                ShapeableImageView ivThumb = this.binding.ivThumb;
                Intrinsics.checkNotNullExpressionValue(ivThumb, "ivThumb");
                ImageViewExtensionsKt.loadImageWithPlaceholder(ivThumb, t.getUrl(), DrawableIds.imagePlaceholder);
            }
            ImageView ivRemove = this.binding.ivRemove;
            Intrinsics.checkNotNullExpressionValue(ivRemove, "ivRemove");
            // The remove button is shown only in multi-selection mode.
            ViewUtilsKt.setVisible(ivRemove, AttachmentAdapter.this.isMultiSelection(), true);
        }

        @Override
        public void setData(Object t) {
            bindAttachment((Attachment2) t);
        }

        @Override
        public void setListeners() {
        }
    }

    public AttachmentAdapter(ArrayList attachments, Function3 pickListener, Integer maxCount, Function1 addAdapterListener) {
        Intrinsics.checkNotNullParameter(attachments, "attachments");
        Intrinsics.checkNotNullParameter(addAdapterListener, "addAdapterListener");
        this.attachments = attachments;
        this.pickListener = pickListener;
        this.maxCount = maxCount;
        this.countListener = addAdapterListener;
        // Sets the default cap on rows shown; multi-selection also starts on.
        this.itemLimit = 50;
        this.multiSelection = true;
    }

    private final void removeItem(Attachment2 item) {
        // Removes by equality, so the first element equal to item is removed; if there are equal
        // duplicates, the earliest one goes.
        this.attachments.remove(item);
        Function1 onRemoved = this.removeListener;
        if (onRemoved != null) {
            onRemoved.invoke(item);
        }
        Function1 onEmpty = this.emptyListener;
        if (onEmpty != null) {
            onEmpty.invoke(Boolean.valueOf(this.attachments.size() == 0));
        }
        // Refreshes every row rather than sending a targeted removal notice, so every visible
        // position rebinds.
        notifyDataSetChanged();
    }

    public final Function1 getCountListener() {
        return this.countListener;
    }

    public final void addAttachment(Attachment2 attachment) {
        Intrinsics.checkNotNullParameter(attachment, "attachment");
        this.attachments.add(attachment);
        Function1 onAdded = this.addListener;
        if (onAdded != null) {
            onAdded.invoke(attachment);
        }
        Function1 onCountChanged = this.countListener;
        ArrayList list = this.attachments;
        Integer max = this.maxCount;
        // Unlike addAll, this result also requires multi-selection. Example: with a max of 3 and
        // two items before the add, the size becomes 3 and 3 < 3 gives false. With no max and
        // multi-selection on, it gives true.
        onCountChanged.invoke(Boolean.valueOf((max == null || list.size() < max.intValue()) && this.multiSelection));
        Function1 onEmpty = this.emptyListener;
        if (onEmpty != null) {
            onEmpty.invoke(Boolean.valueOf(this.attachments.size() == 0));
        }
        notifyDataSetChanged();
    }

    public final ArrayList getAttachments() {
        return this.attachments;
    }

    public final List getItems() {
        return this.attachments;
    }

    public final boolean isMultiSelection() {
        return this.multiSelection;
    }

    public final Function3 getPickListener() {
        return this.pickListener;
    }

    public final Integer getMaxCount() {
        return this.maxCount;
    }

    // Shows at most itemLimit items when a limit is set.
    @Override
    public int getItemCount() {
        Integer limit = this.itemLimit;
        if (limit != null) {
            int intValue = limit.intValue();
            int size = this.attachments.size();
            // For example, 60 attachments with a limit of 50 report 50 rows, while 10 attachments
            // report 10.
            return size >= intValue ? intValue : this.attachments.size();
        }
        return this.attachments.size();
    }

    public void bindItem(AttachmentViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // Positions come from the capped count, which never exceeds the list size, so indexing the
        // list directly stays in range.
        Object item = this.attachments.get(position);
        Intrinsics.checkNotNullExpressionValue(item, "get(...)");
        holder.bindAttachment((Attachment2) item);
    }

    @Override
    public AttachmentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        AttachmentItemBinding inflate = AttachmentItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
        return new AttachmentViewHolder(inflate);
    }

    public final void removeAt(int index) {
        // The remove callback runs before the element is removed because it needs the item at
        // index. An index outside 0..size-1 throws from the list whether or not a callback is set,
        // and this path sends no count report.
        Function1 onRemoved = this.removeListener;
        if (onRemoved != null) {
            Object item = this.attachments.get(index);
            Intrinsics.checkNotNullExpressionValue(item, "get(...)");
            onRemoved.invoke(item);
        }
        this.attachments.remove(index);
        Function1 onEmpty = this.emptyListener;
        if (onEmpty != null) {
            onEmpty.invoke(Boolean.valueOf(this.attachments.size() == 0));
        }
        notifyDataSetChanged();
    }

    public final void setAddListener(Function1 onItemAdded) {
        this.addListener = onItemAdded;
    }

    public final void setRemoveListener(Function1 onItemRemoved) {
        this.removeListener = onItemRemoved;
    }

    public final void addAll(List list) {
        Intrinsics.checkNotNullParameter(list, "list");
        this.attachments.addAll(list);
        Function1 onCountChanged = this.countListener;
        ArrayList items = this.attachments;
        Integer max = this.maxCount;
        // Reports only the max check, without the multi-selection condition that addAttachment
        // adds, and runs neither the add callback nor the empty callback.
        onCountChanged.invoke(Boolean.valueOf(max == null || items.size() < max.intValue()));
        notifyDataSetChanged();
    }

    // Forwards the untyped framework callback to the typed bind method.
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((AttachmentViewHolder) holder, position);
    }

    public final void setMultiSelection(boolean multiSelection) {
        this.multiSelection = multiSelection;
        // Sends the flag itself as the can-add value, ignoring the current count, then rebinds so
        // the remove buttons follow the new mode.
        this.countListener.invoke(Boolean.valueOf(multiSelection));
        notifyDataSetChanged();
    }

    public final void setPickListener(Function3 pickListener) {
        this.pickListener = pickListener;
    }

    public final void setItemLimit(Integer itemLimit) {
        // Does not refresh, so the caller must notify the adapter, as
        // AttachmentViewModel.setItemLimit does.
        this.itemLimit = itemLimit;
    }
}
