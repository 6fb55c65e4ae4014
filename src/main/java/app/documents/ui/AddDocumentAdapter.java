/*
 * Feeds a RecyclerView a single "add document" row whose click runs a caller-supplied callback.
 * The row count is recomputed from NavigationPermissionsManager's document permissions each time
 * getItemCount is called, so whether the row shows depends on the permissions at the moment the
 * list asks. The view holder carries no data. Its click listener is attached once, when the holder
 * is created, and calls back into the owning adapter's navigationListener.
 */
package app.documents.ui;

import kotlin.jvm.internal.Intrinsics;

import app.binding.ItemAddDocumentBinding;
import kotlin.jvm.functions.Function0;
import app.recycler.holders.BaseViewHolder;

import accesscontrol.NavigationPermissionsManager;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.ixlevio.accesscontrol.model.ReadWritePermissions;
import com.ixlevio.common.adapter.BaseRecyclerAdapter;

public final class AddDocumentAdapter extends BaseRecyclerAdapter {

    /**
     * Called with no arguments on every click of the add row; the constructor rejects null.
     */
    private final Function0 navigationListener;

    public AddDocumentAdapter(Function0 navigationListener) {
        Intrinsics.checkNotNullParameter(navigationListener, "navigationListener");
        this.navigationListener = navigationListener;
    }

    public final Function0 getNavigationListener() {
        return this.navigationListener;
    }

    /**
     * Nothing is bound per position: the row is static, and its click handling already lives in
     * the holder constructor.
     */
    public void bindAddDocument(final AddDocumentAdapter.AddDocumentViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
    }

    @Override
    public AddDocumentAdapter.AddDocumentViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        ItemAddDocumentBinding binding = ItemAddDocumentBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");
        return new AddDocumentViewHolder(binding);
    }

    // The single "add" item is shown only to users with write access.
    @Override
    public int getItemCount() {
        // A null permissions object or a null isWritable both fall through to 0, so the row
        // appears only when isWritable is exactly Boolean.TRUE.
        ReadWritePermissions readWritePermissions = NavigationPermissionsManager.Companion.getDocumentPermissions();
        if (readWritePermissions != null) {
            Boolean isWritable = readWritePermissions.isWritable();
            if (Intrinsics.areEqual(isWritable, Boolean.TRUE)) {
                return 1;
            }
        }

        return 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever creates AddDocumentViewHolder
        // instances.
        this.bindAddDocument((AddDocumentViewHolder)holder, position);
    }

    /**
     * Inner, non-static class, so its click listener can reach the enclosing adapter through
     * AddDocumentAdapter.this.
     */
    public final class AddDocumentViewHolder extends BaseViewHolder {

        private final ItemAddDocumentBinding binding;

        public AddDocumentViewHolder(ItemAddDocumentBinding itemAddDocumentBinding) {
            super(itemAddDocumentBinding.getRoot());
            Intrinsics.checkNotNullParameter(itemAddDocumentBinding, "binding");
            ConstraintLayout root = itemAddDocumentBinding.getRoot();
            Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
            this.binding = itemAddDocumentBinding;
            itemAddDocumentBinding.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    AddDocumentAdapter.AddDocumentViewHolder.onItemClick(AddDocumentAdapter.this, view);
                }
            });
        }

        /**
         * The listener is read through the getter on each click rather than copied into the
         * holder.
         */
        private static final void onItemClick(AddDocumentAdapter adapter, View view) {
            adapter.getNavigationListener().invoke();
        }

        /**
         * Only null-checks its argument; setData routes here after casting to String.
         */
        public void bind(String str) {
            Intrinsics.checkNotNullParameter(str, "t");
        }

        @Override
        public void setData(Object data) {
            this.bind((String)data);
        }

        @Override
        public void setListeners() {
        }
    }
}
