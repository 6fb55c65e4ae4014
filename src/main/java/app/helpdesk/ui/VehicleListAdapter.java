/*
 * Shows VehicleDataModel items as a searchable single-choice list. Each row shows the vehicle
 * number, a checkbox and a separator drawn by a composable. VehicleDiffCallback matches rows by
 * unique id when the list changes. A tap stores the row's position in selectedPosition, asks for
 * the old and new rows to be redrawn, and passes the vehicle to the click listener. selectVehicle
 * and setSelectedPosition set the selection from outside. Search outcomes go to the boolean
 * callback.
 */
package app.helpdesk.ui;

import app.base.FilterableListAdapter;
import app.binding.SingleItemBinding;
import app.image.LayoutIds;
import app.recycler.holders.BaseViewHolder;
import scroll.BoolCallback;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.DiffUtil;

import com.ixlevio.landing.vehiclefragment.model.VehicleDataModel;

import java.util.List;

public final class VehicleListAdapter extends FilterableListAdapter {
    /**
     * The list given at construction; it is used only by selectVehicle to find a vehicle's index.
     */
    private final List vehicleList;
    private final kotlin.jvm.functions.Function1<? super VehicleDataModel, kotlin.Unit> onItemClickListener;
    private final BoolCallback searchEmptyCallback;
    /**
     * Adapter position of the checked row, or -1 for none; bind compares it with each row's
     * binding position.
     */
    private int selectedPosition;

    public final class VehicleViewHolder extends BaseViewHolder {
        private final SingleItemBinding binding;
        private final View view;

        public VehicleViewHolder(View view, SingleItemBinding singleItemBinding) {
            super(view);
            Intrinsics.checkNotNullParameter(view, "view");
            this.view = view;
            // The binding may be null; the default-argument constructor passes null, and every
            // view access below is guarded for that.
            this.binding = singleItemBinding;
        }

        public void bind(final VehicleDataModel t) {
            final VehicleListAdapter vehicleListAdapter = VehicleListAdapter.this;
            final VehicleViewHolder vehicleViewHolder = this;
            TextView textView;
            SingleItemBinding singleItemBinding = this.binding;
            if (singleItemBinding != null && (textView = singleItemBinding.titleText) != null) {
                // A null model sets the title to null instead of failing.
                textView.setText(t != null ? t.getVehicleNumber() : null);
            }
            SingleItemBinding singleItemBinding2 = this.binding;
            if (singleItemBinding2 != null) {
                View view = singleItemBinding2.itemContainer;
                if (view != null) {
                    // Each bind replaces the listener, so a recycled row reports the vehicle it
                    // shows now.
                    view.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public final void onClick(View view2) {
                            VehicleListAdapter.VehicleViewHolder.onItemClicked(vehicleListAdapter, vehicleViewHolder, t, view2);
                        }
                    });
                }
            }
            // Worked out again on each bind, so a recycled row never keeps a stale check.
            setChecked(VehicleListAdapter.this.selectedPosition == getBindingAdapterPosition());
        }

        public final void setChecked(boolean z) {
            CompoundButton compoundButton;
            SingleItemBinding singleItemBinding = this.binding;
            // Without a binding or checkbox this does nothing.
            if (singleItemBinding == null || (compoundButton = singleItemBinding.checkBox) == null) {
                return;
            }
            compoundButton.setChecked(z);
        }

        private static void onItemClicked(VehicleListAdapter vehicleListAdapter, VehicleViewHolder vehicleViewHolder, VehicleDataModel vehicleDataModel, View view) {
            // The previous position is kept so that row can be redrawn unchecked. For example,
            // with row 1 selected, a tap on row 4 sets selectedPosition to 4 and notifies rows 1
            // and 4. When nothing was selected, the first notify receives -1.
            int i = vehicleListAdapter.selectedPosition;
            int absoluteAdapterPosition = vehicleViewHolder.getAbsoluteAdapterPosition();
            vehicleListAdapter.selectedPosition = absoluteAdapterPosition;
            vehicleListAdapter.notifyItemChanged(i);
            vehicleListAdapter.notifyItemChanged(absoluteAdapterPosition);
            // The listener runs after the redraw requests and receives the tapped vehicle.
            vehicleListAdapter.getOnItemClickListener().invoke(vehicleDataModel);
        }

        @Override
        public void setData(Object o) {
            bind((VehicleDataModel) o);
        }

        @Override
        public void setListeners() {
        }

        // Default-argument form: bit 2 of the mask leaves the binding out.
        public VehicleViewHolder(View view, SingleItemBinding singleItemBinding, int i, DefaultConstructorMarker defaultConstructorMarker) {
            this(view, (i & 2) != 0 ? null : singleItemBinding);
        }
    }

    @Override
    public void onLoadingStateChanged(boolean isLoading) {
    }

    @Override
    public DiffUtil.ItemCallback createItemCallback() {
        // Returns a new callback on each call; it compares unique ids for identity and whole
        // models for content.
        return new VehicleDiffCallback();
    }

    public final int getSelectedPosition() {
        return this.selectedPosition;
    }

    public final kotlin.jvm.functions.Function1<? super VehicleDataModel, kotlin.Unit> getOnItemClickListener() {
        return this.onItemClickListener;
    }

    public final void setSelectedPosition(int position) {
        this.selectedPosition = position;
    }

    public VehicleListAdapter(List vehicleList, BoolCallback onSearchEmptyResultCallback, kotlin.jvm.functions.Function1<? super VehicleDataModel, kotlin.Unit> onItemClickListener) {
        super(vehicleList);
        Intrinsics.checkNotNullParameter(vehicleList, "vehicleList");
        Intrinsics.checkNotNullParameter(onSearchEmptyResultCallback, "onSearchEmptyResultCallback");
        Intrinsics.checkNotNullParameter(onItemClickListener, "onItemClickListener");
        this.vehicleList = vehicleList;
        this.searchEmptyCallback = onSearchEmptyResultCallback;
        this.onItemClickListener = onItemClickListener;
        // Starts with no row selected.
        this.selectedPosition = -1;
    }

    @Override
    public Pair createDefaultSorter() {
        // Supplies no sorter.
        return null;
    }

    @Override
    public int getLayoutResId(int position) {
        // Every row uses the same layout.
        return LayoutIds.single_item;
    }

    @Override
    public BaseViewHolder createViewHolder(View view, int viewType) {
        Intrinsics.checkNotNullParameter(view, "view");
        // Mask 2 gives this holder no binding, so its bind sets no title, listener or checkbox.
        return new VehicleViewHolder(view, null, 2, null);
    }

    @Override
    public void onSearchResult(boolean searchSuccess, String searchQuery) {
        Intrinsics.checkNotNullParameter(searchQuery, "searchQuery");
        // Only the success flag reaches the callback; the query is checked for null but not passed
        // on.
        this.searchEmptyCallback.onResult(searchSuccess);
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        SingleItemBinding inflate = SingleItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        // Each new row's separator view gets the shared content lambda, which draws a themed
        // separator. It is set only here, so rows keep it across rebinds.
        inflate.separatorComposeView.setContent(SelectVehicleComposables.INSTANCE.getContentLambda());
        Intrinsics.checkNotNullExpressionValue(inflate, "apply(...)");
        ConstraintLayout root = inflate.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        return new VehicleViewHolder(root, inflate);
    }

    public final void selectVehicle(VehicleDataModel vehicleDataModel) {
        // indexOf matches by equals; a vehicle that is not in the list gives -1, which clears the
        // selection. No row redraw is requested here.
        this.selectedPosition = this.vehicleList.indexOf(vehicleDataModel);
    }
}
