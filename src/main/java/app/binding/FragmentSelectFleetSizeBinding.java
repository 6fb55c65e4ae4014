package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import com.ixlevio.R;
import com.ixlevio.common.animation.indicators.LoadingIndicatorView;
import com.ixlevio.common.newWidgets.LocoCardView;
import viewmodel.BindingViewModel;

/**
 * Binding of the data-bound layout fragment_select_fleet_size, as DataBinderMapperImpl builds it:
 * the four size cards submit sizes 1 to 4 to the view model, the toolbar's back pops the step.
 */
public class FragmentSelectFleetSizeBinding extends LoadingToolbarBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.badge_image, 1);
        sViewsWithIds.put(R.id.footer_layout, 2);
        sViewsWithIds.put(R.id.card, 3);
        sViewsWithIds.put(R.id.second_card, 4);
        sViewsWithIds.put(R.id.third_card, 5);
        sViewsWithIds.put(R.id.fourth_card, 6);
        sViewsWithIds.put(R.id.logo_image, 7);
        sViewsWithIds.put(R.id.progress_layout, 8);
        sViewsWithIds.put(R.id.loading_indicator, 9);
        sViewsWithIds.put(R.id.layout_content, 10);
        sViewsWithIds.put(R.id.caption_text, 11);
        sViewsWithIds.put(R.id.subtitle_text, 12);
        sViewsWithIds.put(R.id.toolbar, 13);
        sViewsWithIds.put(R.id.divider, 14);
        sViewsWithIds.put(R.id.title_text, 15);
    }

    private long mDirtyFlags = -1L;

    public FragmentSelectFleetSizeBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, null, sViewsWithIds));
    }

    private FragmentSelectFleetSizeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (ImageView) bindings[1], (ConstraintLayout) bindings[2], (LocoCardView) bindings[3],
                (LocoCardView) bindings[4], (LocoCardView) bindings[5], (LocoCardView) bindings[6],
                (ImageView) bindings[7], (RelativeLayout) bindings[8], (LoadingIndicatorView) bindings[9],
                (ConstraintLayout) bindings[10], (TextView) bindings[11], (TextView) bindings[12],
                (Toolbar) bindings[13], (View) bindings[14], (TextView) bindings[15]);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setViewModel(BindingViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        BindingViewModel viewModel;
        synchronized (this) {
            mDirtyFlags = 0;
            viewModel = mViewModel;
        }
        if (viewModel == null) {
            return;
        }
        LocoCardView[] cards = {card, secondCard, thirdCard, fourthCard};
        for (int i = 0; i < cards.length; i++) {
            int size = i + 1;
            cards[i].setOnClickListener(v -> viewModel.submitVehicleSelection(size));
        }
        toolbar.setNavigationOnClickListener(v -> viewModel.popBack());
    }
}
