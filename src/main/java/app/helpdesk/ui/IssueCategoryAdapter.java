/*
 * Shows IssueCategoryModel items as a single-choice list; each row has a title, a checkbox and a
 * separator. A tap records that row's position as the selection, asks for the old and new rows to
 * be redrawn, and passes the model to the listener. selectedPosition holds the selection and is -1
 * when nothing is chosen. A category given through setIssueCategory becomes a selected position
 * only after items load and only while nothing is selected. clearSelection clears both the
 * position and that category.
 */
package app.helpdesk.ui;

import app.base.PaginatedAdapter;
import app.binding.SingleItemBinding;
import app.image.LayoutIds;
import app.recycler.holders.BaseViewHolder;
import app.ui.extensions.ViewUtilsKt;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.ixlevio.helpdesk.models.IssueCategoryModel;

public final class IssueCategoryAdapter extends PaginatedAdapter {
    /**
     * Category to preselect; it is read only by onItemsLoaded, which looks up its index in the
     * loaded items by equality.
     */
    private IssueCategoryModel issueCategory;
    private kotlin.jvm.functions.Function1<? super IssueCategoryModel, kotlin.Unit> onItemClickListener;
    /**
     * Adapter position of the checked row, or -1 for none; each bound row compares it with its own
     * position to set its checkbox.
     */
    private int selectedPosition;

    public final class IssueCategoryViewHolder extends BaseViewHolder {
        private final SingleItemBinding binding;

        public IssueCategoryViewHolder(SingleItemBinding itemBinding) {
            super(itemBinding.getRoot());
            Intrinsics.checkNotNullParameter(itemBinding, "itemBinding");
            ConstraintLayout root = itemBinding.getRoot();
            Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
            this.binding = itemBinding;
        }

        public void bind(final IssueCategoryModel t) {
            Intrinsics.checkNotNullParameter(t, "t");
            final IssueCategoryAdapter issueCategoryAdapter = IssueCategoryAdapter.this;
            this.binding.titleText.setText(t.getCategoryName());
            SingleItemBinding singleItemBinding = this.binding;
            // Captured so the click handler can read this row's adapter position when the tap
            // happens, not when bind ran.
            final IssueCategoryViewHolder issueCategoryViewHolder = this;
            singleItemBinding.itemContainer.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    IssueCategoryAdapter.IssueCategoryViewHolder.onItemClicked(issueCategoryAdapter, issueCategoryViewHolder, t, view);
                }
            });
            ComposeView separatorComposeView = this.binding.separatorComposeView;
            Intrinsics.checkNotNullExpressionValue(separatorComposeView, "separatorComposeView");
            // The separator is hidden below the last item.
            ViewUtilsKt.setVisible(separatorComposeView, getAbsoluteAdapterPosition() != CollectionsKt.getLastIndex(IssueCategoryAdapter.this.getItems()), true);
            // The checkbox state is worked out again on every bind, so a recycled row never
            // carries over a check from its previous item.
            setChecked(IssueCategoryAdapter.this.selectedPosition == getBindingAdapterPosition());
        }

        public final void setChecked(boolean z) {
            this.binding.checkBox.setChecked(z);
        }

        private static void onItemClicked(IssueCategoryAdapter issueCategoryAdapter, IssueCategoryViewHolder issueCategoryViewHolder, IssueCategoryModel issueCategoryModel, View view) {
            // The old position is saved before it is overwritten, so both rows get redrawn. For
            // example, with row 2 selected, a tap on row 5 sets selectedPosition to 5 and notifies
            // rows 2 and 5; on rebind row 2 unchecks and row 5 checks. When nothing was selected,
            // the first notify receives -1.
            int i = issueCategoryAdapter.selectedPosition;
            int absoluteAdapterPosition = issueCategoryViewHolder.getAbsoluteAdapterPosition();
            issueCategoryAdapter.selectedPosition = absoluteAdapterPosition;
            issueCategoryAdapter.notifyItemChanged(i);
            issueCategoryAdapter.notifyItemChanged(absoluteAdapterPosition);
            // The listener runs after the redraw requests and receives the tapped model.
            issueCategoryAdapter.getOnItemClickListener().invoke(issueCategoryModel);
        }

        @Override
        public void setData(Object o) {
            bind((IssueCategoryModel) o);
        }

        @Override
        public void setListeners() {
        }
    }

    public IssueCategoryAdapter(kotlin.jvm.functions.Function1<? super IssueCategoryModel, kotlin.Unit> onItemClickListener) {
        Intrinsics.checkNotNullParameter(onItemClickListener, "onItemClickListener");
        this.onItemClickListener = onItemClickListener;
        // Starts with no row selected.
        this.selectedPosition = -1;
    }

    public final kotlin.jvm.functions.Function1<? super IssueCategoryModel, kotlin.Unit> getOnItemClickListener() {
        return this.onItemClickListener;
    }

    public final void setIssueCategory(IssueCategoryModel issueCategoryModel) {
        this.issueCategory = issueCategoryModel;
    }

    @Override
    public BaseViewHolder createViewHolder(int i, View view, ViewGroup parent) {
        Intrinsics.checkNotNullParameter(view, "viewType");
        Intrinsics.checkNotNullParameter(parent, "parent");
        SingleItemBinding inflate = SingleItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
        return new IssueCategoryViewHolder(inflate);
    }

    @Override
    public int getItemLayoutId(int position) {
        // Every row uses the same layout, whatever its position.
        return LayoutIds.single_item;
    }

    @Override
    public void onItemsLoaded() {
        // Sets the preselection only when no row is selected and a category was given, so later
        // page loads do not override a tap. indexOf returns -1 when the category is missing from
        // the loaded items. In that case nothing is selected and issueCategory is kept, so the
        // next load tries again.
        if (this.selectedPosition != -1 || this.issueCategory == null) {
            return;
        }
        this.selectedPosition = CollectionsKt.indexOf(getItems(), this.issueCategory);
    }

    public final void clearSelection() {
        // Both fields are cleared, so a later onItemsLoaded does not select the old category
        // again.
        this.selectedPosition = -1;
        this.issueCategory = null;
    }


    public void onBindViewHolder(BaseViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // Delegates to setData, which casts the item to IssueCategoryModel.
        holder.setData(getItem(position));
    }
}
