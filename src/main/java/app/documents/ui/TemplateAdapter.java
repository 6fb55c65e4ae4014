/*
 * Shows document templates in a RecyclerView, each row with the template's name, a document-count
 * line and an arrow, and reports taps by position. Clicks go to a one-argument navigationListener
 * with the holder's current adapter position, so the caller maps the position back to its own
 * list. Each bind also decides whether the row can be tapped, reading
 * NavigationPermissionsManager's document permissions at bind time. Because holders are recycled,
 * bind always sets both clickability and arrow visibility.
 */
package app.documents.ui;

import kotlin.jvm.internal.Intrinsics;

import app.binding.ItemTemplateBinding;
import app.image.AppResourceIds;
import app.image.PluralIds;
import app.recycler.holders.BaseViewHolder;
import app.ui.extensions.ViewUtilsKt;

import accesscontrol.NavigationPermissionsManager;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.ixlevio.accesscontrol.model.ReadWritePermissions;
import com.ixlevio.common.adapter.BaseRecyclerAdapter;
import com.ixlevio.documents.models.Template;

import java.util.List;

public final class TemplateAdapter extends BaseRecyclerAdapter {

    private final List templates;
    /**
     * Receives the tapped row's position as its single argument.
     */
    private final kotlin.jvm.functions.Function1 navigationListener;

    public TemplateAdapter(List templateList, kotlin.jvm.functions.Function1 navigationListener) {
        Intrinsics.checkNotNullParameter(templateList, "templateList");
        Intrinsics.checkNotNullParameter(navigationListener, "navigationListener");
        this.templates = templateList;
        this.navigationListener = navigationListener;
    }

    public final kotlin.jvm.functions.Function1 getNavigationListener() {
        return this.navigationListener;
    }

    public void bindTemplate(TemplateViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // position must lie within the range given by getItemCount, the size of templates.
        holder.bind((Template) this.templates.get(position));
    }

    @Override
    public TemplateViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        ItemTemplateBinding binding = ItemTemplateBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");
        return new TemplateViewHolder(binding);
    }

    @Override
    public int getItemCount() {
        return this.templates.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindTemplate((TemplateViewHolder) holder, position);
    }

    public final class TemplateViewHolder extends BaseViewHolder {

        private final ItemTemplateBinding binding;

        public TemplateViewHolder(ItemTemplateBinding itemTemplateBinding) {
            super(itemTemplateBinding.getRoot());
            Intrinsics.checkNotNullParameter(itemTemplateBinding, "binding");
            ConstraintLayout root = itemTemplateBinding.getRoot();
            Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
            this.binding = itemTemplateBinding;
            // Attached once per holder; it reads the position at click time, so the same listener
            // stays correct after recycling.
            itemTemplateBinding.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    TemplateAdapter.TemplateViewHolder.onItemClick(TemplateAdapter.this, TemplateViewHolder.this, view);
                }
            });
        }

        private static final void onItemClick(TemplateAdapter adapter, TemplateViewHolder viewHolder, View view) {
            // getBindingAdapterPosition returns RecyclerView.NO_POSITION when the holder has no
            // current position, and that value is passed on unchanged.
            adapter.getNavigationListener().invoke(viewHolder.getBindingAdapterPosition());
        }

        public void bind(Template template) {
            Intrinsics.checkNotNullParameter(template, "t");
            this.binding.documentNameTv.setText(template.getDocumentName());
            TextView textView = this.binding.documentCountTv;
            Number documentCount = template.getDocumentCount();
            // Stays null when the template has no count, which clears the text view.
            String quantityString = null;
            Context context;
            if (documentCount != null) {
                int intValue = documentCount.intValue();
                // Zero uses a dedicated string instead of the plural resource.
                if (intValue == 0) {
                    context = this.binding.getRoot().getContext();
                    quantityString = context.getString(AppResourceIds.noDocuments);
                } else {
                    context = this.binding.getRoot().getContext();
                    // The count is both the plural selector and the format argument; for example,
                    // 3 picks the plural form for 3 and fills in 3.
                    quantityString = context.getResources().getQuantityString(PluralIds.documentCount, intValue, Integer.valueOf(intValue));
                }
            }
            textView.setText(quantityString);
            // Empty templates can't be opened by users without write access.
            Integer documentCount2 = template.getDocumentCount();
            if (documentCount2 != null && documentCount2.intValue() == 0) {
                boolean readOnly;
                // Absent permissions, or an isWritable that is null or true, leave readOnly false,
                // so the row stays enabled.
                ReadWritePermissions readWritePermissions = NavigationPermissionsManager.Companion.getDocumentPermissions();
                if (readWritePermissions != null) {
                    Boolean isWritable = readWritePermissions.isWritable();
                    readOnly = Intrinsics.areEqual(isWritable, Boolean.FALSE);
                } else {
                    readOnly = false;
                }

                // Example: count 0 with isWritable false makes the row unclickable and hides the
                // arrow, then returns before the enabling code below.
                if (readOnly) {
                    this.binding.getRoot().setClickable(false);
                    ImageView imageView = this.binding.arrowIv;
                    Intrinsics.checkNotNullExpressionValue(imageView, "arrowIv");
                    ViewUtilsKt.setGone(imageView);

                    return;
                }
            }

            // Restores the enabled state that a recycled holder may have lost when it last showed
            // an empty template to a read-only user.
            this.binding.getRoot().setClickable(true);
            ImageView imageView = this.binding.arrowIv;
            Intrinsics.checkNotNullExpressionValue(imageView, "arrowIv");
            ViewUtilsKt.makeVisible(imageView);
        }

        @Override
        public void setData(Object data) {
            this.bind((Template) data);
        }

        @Override
        public void setListeners() {
        }
    }
}
