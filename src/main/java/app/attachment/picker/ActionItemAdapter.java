/*
 * Supplies a RecyclerView with at most one action row, which shows an optional title and runs a
 * no-argument callback when tapped. The row count follows a visibility flag, so setVisible adds or
 * removes the row and refreshes the list. Each holder wires its click handler once when it is
 * created and reaches the callback through the enclosing adapter. Binding only writes the title,
 * and hides the text view when the title would be empty.
 */
package app.attachment.picker;

import app.binding.ActionItemBinding;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

import app.ui.extensions.ViewUtilsKt;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.recycler.holders.BaseViewHolder;

import com.ixlevio.common.adapter.BaseRecyclerAdapter;

public final class ActionItemAdapter extends BaseRecyclerAdapter {
    private final String title;
    private final Function0 clickListener;
    /**
     * Starts true, so the row is shown until setVisible(false) is called; getItemCount turns the
     * flag into a count of 1 or 0.
     */
    private boolean visible=true;

    public final class ActionViewHolder extends BaseViewHolder {
        private final ActionItemBinding binding;

        public ActionViewHolder(ActionItemBinding itemBinding) {
            super(itemBinding.getRoot());
            Intrinsics.checkNotNullParameter(itemBinding, "itemBinding");
            ConstraintLayout root = itemBinding.getRoot();
            Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
            this.binding = itemBinding;
            // Registered once per holder rather than on each bind; the lambda reaches the callback
            // through the enclosing adapter.
            itemBinding.actionLayout.setOnClickListener(v -> this.invokeClick());
        }

        private final void invokeClick() {
            ActionItemAdapter.this.getClickListener().invoke();
        }

        public void bindTitle(String t) {
            Intrinsics.checkNotNullParameter(t, "t");
            // An empty title hides the text view instead of leaving a blank line. A later
            // non-empty title makes the view visible again, which matters because holders are
            // reused.
            if (t.length() == 0) {
                TextView titleTv = this.binding.titleTv;
                Intrinsics.checkNotNullExpressionValue(titleTv, "titleTv");
                ViewUtilsKt.setGone(titleTv);
                return;
            }
            TextView titleTv = this.binding.titleTv;
            Intrinsics.checkNotNullExpressionValue(titleTv, "titleTv");
            ViewUtilsKt.makeVisible(titleTv);
            this.binding.titleTv.setText(t);
        }

        @Override
        public void setData(Object t) {
            bindTitle((String) t);
        }

        @Override
        public void setListeners() {
        }
    }

    public ActionItemAdapter(String title, Function0 clickListener) {
        Intrinsics.checkNotNullParameter(clickListener, "clickListener");
        this.title = title;
        this.clickListener = clickListener;
        this.visible = true;
    }

    public final Function0 getClickListener() {
        return this.clickListener;
    }

    public void bindHolder(ActionViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        String text = this.title;
        // A null title becomes the empty string, because bindTitle rejects null; the empty string
        // makes the title view hidden.
        if (text == null) {
            text = "";
        }
        holder.bindTitle(text);
    }

    @Override
    public ActionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        ActionItemBinding inflate = ActionItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
        return new ActionViewHolder(inflate);
    }

    public final void setVisible(boolean visible) {
        this.visible = visible;
        // A full refresh is needed because the item count changes between 0 and 1.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return this.visible ? 1 : 0;
    }

    // Forwards the untyped framework callback to the typed bind method.
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((ActionViewHolder) holder, position);
    }
}
