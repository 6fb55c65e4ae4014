/*
 * Lists document categories in a RecyclerView, each row showing the category's name and icon, and
 * opens the documents screen for a tapped category. The navigator is injected through the app
 * component in the constructor, so it is set before any row is bound. A click first runs
 * closeFabListener, then builds a Bundle from the clicked model and hands it, with the row's
 * Context, to ActivityNavigator.navigateToDocuments. The row count and each bound row come
 * straight from the list passed in, which the adapter stores by reference.
 */
package app.documents.ui;

import kotlin.Unit;

import app.injection2.AppComponentHolder;
import app.binding.ItemCategoryBinding;
import kotlin.jvm.functions.Function0;
import app.image.NavigationResources;
import app.provider.ActivityNavigator;
import app.recycler.holders.BaseViewHolder;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.ixlevio.common.adapter.BaseRecyclerAdapter;
import com.ixlevio.documents.models.CategoryDocumentModel;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class CategoryAdapter extends BaseRecyclerAdapter {

    /**
     * Position indexes into this list directly, so its contents and getItemCount must stay in step
     * with what the RecyclerView was told.
     */
    private final List categories;
    /**
     * Run before navigation on each category click.
     */
    private final Function0 closeFabListener;

    /**
     * Public so the injector can assign it; stays null until inject(this) runs.
     */
    public ActivityNavigator activityNavigator;

    public CategoryAdapter(List categoryList, Function0 closeFabListener) {
        Intrinsics.checkNotNullParameter(categoryList, "categoryList");
        Intrinsics.checkNotNullParameter(closeFabListener, "closeFabListener");
        this.categories = categoryList;
        this.closeFabListener = closeFabListener;
        // Fills activityNavigator; getActivityNavigator throws if this has not happened.
        AppComponentHolder.getInstance().getCommonComponent().inject(this);

    }

    public final ActivityNavigator getActivityNavigator() {
        ActivityNavigator activityNavigator = this.activityNavigator;
        if (activityNavigator != null) {
            return activityNavigator;
        }
        // Throws UninitializedPropertyAccessException, so the null return is never reached.
        Intrinsics.throwUninitializedPropertyAccessException("activityNavigator");
        return null;
    }

    public void bindCategory(CategoryViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // position must lie in 0 until categories.size(), the count reported by getItemCount.
        holder.bind((CategoryDocumentModel) this.categories.get(position));
    }

    @Override
    public CategoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        ItemCategoryBinding binding = ItemCategoryBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");
        return new CategoryViewHolder(binding);
    }

    @Override
    public int getItemCount() {
        return this.categories.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindCategory((CategoryViewHolder) holder, position);
    }

    public final class CategoryViewHolder extends BaseViewHolder {

        private final ItemCategoryBinding binding;

        public CategoryViewHolder(ItemCategoryBinding itemCategoryBinding) {
            super(itemCategoryBinding.getRoot());
            Intrinsics.checkNotNullParameter(itemCategoryBinding, "binding");
            ConstraintLayout root = itemCategoryBinding.getRoot();
            Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
            this.binding = itemCategoryBinding;

        }

        /**
         * Static helper taking the adapter and holder explicitly; the anonymous listener in bind
         * supplies both, plus the model captured at bind time.
         */
        private static final void onItemClick(CategoryAdapter adapter, CategoryViewHolder viewHolder, CategoryDocumentModel categoryDocumentModel, View view) {
            adapter.closeFabListener.invoke();

            ActivityNavigator activityNavigator = adapter.getActivityNavigator();
            // The Context comes from the row view, so navigation starts from whatever hosts the
            // list.
            Context context = viewHolder.binding.getRoot().getContext();
            Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
            Bundle bundle = new Bundle();

            bundle.putString("category", categoryDocumentModel.getCategoryName());
            bundle.putString("entity_type", categoryDocumentModel.getEntityType());

            // The "others" category opens with its own navigation graph.
            if (Intrinsics.areEqual(categoryDocumentModel.getEntityType(), "others")) {
                bundle.putString("entry_source", "document_sheet_other");
                bundle.putInt("nav_graph_res", NavigationResources.otherDocumentsNavGraph);
            } else {
                // Every other entity type gets only the plain entry source and no nav_graph_res
                // key.
                bundle.putString("entry_source", "document_sheet");
            }
            Unit unit = Unit.INSTANCE;
            activityNavigator.navigateToDocuments(context, bundle);
        }

        public void bind(CategoryDocumentModel categoryDocumentModel) {
            Intrinsics.checkNotNullParameter(categoryDocumentModel, "t");
            this.binding.categoryNameTv.setText(categoryDocumentModel.getCategoryName());
            ItemCategoryBinding itemCategoryBinding = this.binding;
            // getCategoryIcon is used as a drawable resource id, resolved against the row's
            // Context.
            itemCategoryBinding.categoryIconIv.setImageDrawable(ContextCompat.getDrawable(itemCategoryBinding.getRoot().getContext(), categoryDocumentModel.getCategoryIcon()));
            // The listener is replaced on every bind because it captures this model; otherwise a
            // recycled holder would keep opening the category it showed before.
            this.binding.getRoot().setOnClickListener(new View.OnClickListener()  {
                @Override
                public final void onClick(View view) {
                    CategoryAdapter.CategoryViewHolder.onItemClick(
                            CategoryAdapter.this, CategoryViewHolder.this, categoryDocumentModel, view
                    );
                }
            });
        }

        @Override
        public void setData(Object data) {
            this.bind((CategoryDocumentModel) data);
        }

        @Override
        public void setListeners() {
        }
    }
}
