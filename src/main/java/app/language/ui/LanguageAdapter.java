/*
 * Shows a list of languages in a RecyclerView with one row highlighted as selected. The initial
 * selection is the index of the given model in the list. Tapping a row moves the selection,
 * rebinds the old and new rows, and passes the tapped language to the option listener.
 * setSelectionDisabled hides the highlight on every row without clearing the stored position.
 */
package app.language.ui;

import com.ixlevio.R;
import app.binding.ItemLanguageBinding;
import app.ui.extensions.ViewUtilsKt;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixlevio.language.model.LanguageResponseModel;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class LanguageAdapter extends RecyclerView.Adapter {
    // when set, no item is shown as selected
    private boolean selectionDisabled;
    private final List languages;
    private final Function1 listener;
    private int selectedPosition;

    public LanguageAdapter(List languageList, LanguageResponseModel languageModel, Function1 optionListener) {
        super();
        Intrinsics.checkNotNullParameter(languageList, "languageList");
        Intrinsics.checkNotNullParameter(optionListener, "optionListener");
        this.languages = languageList;
        this.listener = optionListener;
        // indexOf yields -1 when the model is null or not in the list, so no row starts
        // highlighted.
        this.selectedPosition = CollectionsKt.indexOf(languageList, languageModel);
    }

    public final void setSelectionDisabled(boolean selectionDisabled) {
        this.selectionDisabled = selectionDisabled;
        // Every row is rebound because the highlight of any visible row may change.
        notifyDataSetChanged();
    }

    public final int getSelectedPosition() {
        return this.selectedPosition;
    }

    public final List getLanguages() {
        return this.languages;
    }

    public final Function1 getListener() {
        return this.listener;
    }

    @Override
    public LanguageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        ItemLanguageBinding itemBinding = ItemLanguageBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        Intrinsics.checkNotNull(itemBinding);
        return new LanguageViewHolder(itemBinding);
    }

    public final void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    public void onBindViewHolder(LanguageViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        holder.bind((LanguageResponseModel)this.languages.get(position));
        if (this.selectionDisabled) {
            holder.setSelected(false);
            return;
        }
        // Each bind recomputes the highlight from selectedPosition, so recycled holders never keep
        // a stale state.
        holder.setSelected(this.selectedPosition == position);
    }

    @Override
    public int getItemCount() {
        return this.languages.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // With the raw Adapter type this is the overriding method; it casts and forwards to the
        // typed overload, so only LanguageViewHolder instances may reach it.
        onBindViewHolder((LanguageViewHolder) holder, position);
    }

    public final class LanguageViewHolder extends RecyclerView.ViewHolder {
        private final ItemLanguageBinding binding;

        public LanguageViewHolder(ItemLanguageBinding itemBinding) {
            super(itemBinding.getRoot());
            Intrinsics.checkNotNullParameter(itemBinding, "itemBinding");
            this.binding = itemBinding;
            View root = itemBinding.getRoot();
            // The handler reads the holder's adapter position at click time rather than capturing
            // it, so it stays correct after items move.
            root.setOnClickListener((view) -> {
                handleClick(LanguageAdapter.this, this, view);
            });
        }

        private static final void handleClick(LanguageAdapter this$0, LanguageViewHolder this$1, View it) {
            int oldPosition = this$0.getSelectedPosition();
            // NO_POSITION means the holder is not tied to an adapter item, for example during a
            // pending removal, so the click is ignored.
            int position = this$1.getBindingAdapterPosition();
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            this$0.setSelectedPosition(position);
            // Both rows are rebound, so when the selection moves from 2 to 5, row 2 loses its
            // highlight and row 5 gains it. Clicks still update the selection and call the
            // listener while selection is disabled.
            this$0.notifyItemChanged(oldPosition);
            this$0.notifyItemChanged(position);
            this$0.getListener().invoke(this$0.getLanguages().get(position));
        }

        public final void setSelected(boolean isSelected) {
            this.binding.selectedIndicator.setSelected(isSelected);
        }

        public final void bind(LanguageResponseModel option) {
            Intrinsics.checkNotNullParameter(option, "option");
            this.binding.tvLanguageName.setText((CharSequence)option.getLanguageName());
            TextView flagView = this.binding.tvFlag;
            Intrinsics.checkNotNullExpressionValue(flagView, "tvFlag");
            // The flag view is always hidden, so only the language name shows.
            ViewUtilsKt.setGone(flagView);
        }
    }
}
