package app.attachments;

import app.compose.ComposableRunner;

import app.binding.ItemAttachmentBinding;
import app.common.DateFormats;
import app.image.ColorRes;
import app.image.DimenRes;
import app.image.DrawableIds;
import app.recycler.holders.BaseViewHolder;
import app.ui.extensions.ImageViewExtensionsKt;
import app.ui.extensions.ViewUtilsKt;

import android.net.Uri;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.imageview.ShapeableImageView;
import com.ixlevio.common.adapter.BaseRecyclerAdapter;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

/**
 * Adapter over the list passed in. The list is stored as given, not copied, so getAttachments and
 * getItems expose the same list. Edits made through them bypass every listener and notify call.
 */
public final class AttachmentAdapter2 extends BaseRecyclerAdapter {
    private final ArrayList<Attachment2> attachments;
    private Function3<Uri, Attachment2, Integer, Unit> clickListener;
    private final Function1<Boolean, Unit> canAddListener;
    private Function1<? super Boolean, Unit> emptyListener;
    private boolean addEnabled;
    /**
     * A null maxSize means no cap. The can-add signal then depends only on the add-enabled state,
     * or on nothing in setAttachments.
     */
    private Integer maxSize;
    private Integer displayLimit;
    private Function1<Attachment2, Unit> removeListener;
    private Function1<Attachment2, Unit> addListener;

    /**
     * Constructor to initialize the AttachmentAdapter with default values.
     *
     * @param attachments        Initial list of Attachment2 objects.
     * @param clickListener      Listener for attachment clicks.
     * @param maxSize            Maximum size limit for attachments.
     * @param addAdapterListener Listener to determine if new attachments can be added.
     */
    public AttachmentAdapter2(ArrayList<Attachment2> attachments,
                             Function3<Uri, Attachment2, Integer, Unit> clickListener,
                             Integer maxSize,
                             Function1<Boolean, Unit> addAdapterListener) {
        super();
        this.attachments = attachments;
        this.clickListener = clickListener;
        this.maxSize = maxSize;
        this.canAddListener = addAdapterListener;
        // getItemCount never exceeds this, so items past the first 50 stay in the list but get no
        // row.
        this.displayLimit = 50; // default display limit
        this.addEnabled = true; // default addEnabled state
    }

    /**
     * Adds a new attachment to the list.
     *
     * @param attachment Attachment2 to be added.
     */
    public final void addAttachment(Attachment2 attachment) {
        attachments.add(attachment);

        Function1<Attachment2, Unit> addListener = this.addListener;
        if (addListener != null) {
            addListener.invoke(attachment);
        }
        // Reports false once the size reaches maxSize, or when adding is disabled. For example,
        // with maxSize 3, the third add reports false.
        canAddListener.invoke((maxSize == null || attachments.size() < maxSize) && addEnabled);

        Function1<? super Boolean, Unit> emptyListener = this.emptyListener;
        if (emptyListener != null) {
            emptyListener.invoke((attachments.size() == 0));
        }

        // Notify that the item has been inserted
        notifyItemInserted(CollectionsKt.getLastIndex(attachments));
    }

    @Override
    public int getItemCount() {
        // Returns the smaller of the list size and displayLimit. For example, 60 items with a
        // limit of 50 gives 50, and 12 items gives 12.
        Number num = displayLimit;
        if (num != null) {
            int i = num.intValue();
            if (this.attachments.size() >= i) {
                return i; // Return display limit if it's set and not more than the size
            }
            return this.attachments.size(); // Return actual size if less than display limit
        }
        return this.attachments.size(); // Return actual size if display limit is not set
    }

    /**
     * Binds straight from the list. Positions must be below getItemCount, which never exceeds the
     * list size.
     */
    public void bindItem(AttachmentViewHolder holder, int i) {
        Attachment2 attachment = attachments.get(i);
        holder.bind(attachment);
    }

    @Override
    public AttachmentViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        ItemAttachmentBinding inflate = ItemAttachmentBinding
                .inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
        // Every inflated row gets the same shared compose content. Per-item data is set later in
        // bind.
        ComposableRunner.setContent(inflate.composeView, AttachmentComposables.INSTANCE.getImageItemContent());
        return new AttachmentViewHolder(inflate);
    }

    /**
     * Removes the attachment at the specified position.
     *
     * @param position Position of the attachment to be removed.
     */
    public final void removeAttachmentAt(int position) {
        // The item is read before removal so removeListener receives the removed attachment. An
        // out-of-range position throws here, or at remove, before any list change or notify.
        Function1<Attachment2, Unit> removeListener = this.removeListener;
        if (removeListener != null) {
            Attachment2 attachment = attachments.get(position);
            removeListener.invoke(attachment);
        }

        attachments.remove(position);

        Function1<? super Boolean, Unit> emptyListener = this.emptyListener;
        if (emptyListener != null) {
            emptyListener.invoke((attachments.size() == 0));
        }

        // Notify that the item has been removed
        notifyItemRemoved(position);
    }

    /**
     * Sets a new list of attachments.
     *
     * @param list List of new Attachment2 objects.
     */
    public final void setAttachments(List<Attachment2> list) {
        this.attachments.clear();
        this.attachments.addAll(list);
        // Unlike addAttachment, this check ignores addEnabled and does not call emptyListener. An
        // empty list therefore reports can-add true, unless maxSize is 0.
        canAddListener.invoke((maxSize == null || this.attachments.size() < maxSize));
        // Notify that the entire dataset has changed
        notifyDataSetChanged();
    }

    /**
     * Enables or disables the addition of new attachments.
     *
     * @param enabled Boolean indicating whether adding is enabled.
     */
    public final void setAddEnabled(boolean enabled) {
        this.addEnabled = enabled;
        // Reports the flag directly, without the maxSize check. Then every row is rebound so each
        // delete icon picks up the new isAddEnabled value.
        canAddListener.invoke(enabled);
        notifyItemRangeChanged(0, attachments.size());
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((AttachmentViewHolder) holder, position);
    }

    /**
     * Row holder. Click handlers read the live list by binding position rather than keeping the
     * bound item.
     */
    public final class AttachmentViewHolder extends BaseViewHolder {
        private final ItemAttachmentBinding binding;

        public AttachmentViewHolder(ItemAttachmentBinding itemBinding) {
            super(itemBinding.getRoot());
            this.binding = itemBinding;
            setupThumbnail();
            itemBinding.attachmentDeleteIv.setOnClickListener(view -> deleteItem());
            itemBinding.getRoot().setOnClickListener(view -> {
                // A click whose position is NO_POSITION (-1) is ignored.
                if (getBindingAdapterPosition() == -1) {
                    return;
                }
                final Attachment2 attachment2 = attachments.get(getBindingAdapterPosition());
                String url = attachment2.getUrl();
                if (url != null) {
                    Function3<Uri, Attachment2, Integer, ?> function3 = clickListener;
                    if (function3 != null) {
                        Uri parse = Uri.parse(url);
                        Intrinsics.checkNotNullExpressionValue(parse, "parse(...)");
                        Attachment2 attachment = attachments.get(getBindingAdapterPosition());
                        Intrinsics.checkNotNullExpressionValue(attachment, "get(...)");
                        function3.invoke(parse, attachment, getBindingAdapterPosition());
                    }
                }
            });
        }

        private void deleteItem() {
            // Get the adapter position of the ViewHolder
            int adapterPosition = getBindingAdapterPosition();
            // If the position is valid (not NO_POSITION), remove the attachment at that position
            if (adapterPosition != -1) {
                removeAttachmentAt(adapterPosition);
                // Tell canAddListener whether more attachments can be added
                canAddListener.invoke(((maxSize == null) || attachments.size() < maxSize));
            }
        }

        private void setupThumbnail() {
            ShapeableImageView thumbnail = binding.attachmentThumbIv;
            ImageViewExtensionsKt.setCornerRadius(thumbnail, DimenRes.l);
            thumbnail.setBackgroundColor(ContextCompat.getColor(binding.getRoot().getContext(), ColorRes.H));
        }

        @Override
        public void setData(Object data) {
            bind((Attachment2) data);
        }

        @Override
        public void setListeners() {
        }

        public void bind(Attachment2 t) {
            // PDF names get a fixed icon and no URL load. Every other name loads from the URL with
            // a placeholder.
            if (PdfUtils.INSTANCE.isPdfFile(t.getName())) {
                binding.attachmentThumbIv.setImageResource(DrawableIds.V0);
            } else {
                ShapeableImageView attachmentThumbIv = binding.attachmentThumbIv;
                Intrinsics.checkNotNullExpressionValue(attachmentThumbIv, "attachmentThumbIv");
                ImageViewExtensionsKt.loadImageWithPlaceholder(attachmentThumbIv, t.getUrl(), DrawableIds.K2);
            }
            binding.attachmentName.setText(t.getThumbnail());
            Number size = t.getSize();
            // When size is null the field is cleared, so no text from a previous item remains.
            if (size != null) {
                long value = size.longValue();
                binding.attachmentSize.setText(DateFormats.INSTANCE.getDateTimeCompact().format(Long.valueOf(value)));
            } else {
                binding.attachmentSize.setText("");
            }
            AppCompatImageView attachmentDeleteIv = binding.attachmentDeleteIv;
            Intrinsics.checkNotNullExpressionValue(attachmentDeleteIv, "attachmentDeleteIv");
            // The delete icon is shown only while adding is enabled. setAddEnabled rebinds rows so
            // this is re-evaluated.
            ViewUtilsKt.setVisibilityAnimated(attachmentDeleteIv, isAddEnabled(), true);
        }
    }

    public final Function1<Boolean, Unit> getCanAddListener() {
        return canAddListener;
    }

    public final ArrayList<Attachment2> getAttachments() {
        return attachments;
    }

    public final List<Attachment2> getItems() {
        return this.attachments;
    }

    public final boolean isAddEnabled() {
        return addEnabled;
    }

    public final Function3<Uri, Attachment2, Integer, Unit> getClickListener() {
        return clickListener;
    }

    public final void setClickListener(Function3<Uri, Attachment2, Integer, Unit> function3) {
        this.clickListener = function3;
    }

    public final Integer getMaxSize() {
        return maxSize;
    }
}
