/*
 * RecyclerView adapter that shows vehicle icons as a single-choice list. Along with the selected
 * index, it remembers the radio button and layout of the row last bound or clicked as selected, so
 * a click can uncheck that row and reset its background without rebinding it. A click moves the
 * selection and posts a SelectIconEvent on the default EventBus. On the PROFILE tab the event
 * carries the icon detail, and on other tabs it carries the position. Each bind sets the row's
 * image, checked state and background, then installs a click listener for that position.
 */
package app.vehicle.icon;

import org.greenrobot.eventbus.EventBus;

import app.injection2.AppComponentHolder;

import binding.VehicleIconItemBinding;

import kotlin.jvm.internal.Intrinsics;

import app.ui.extensions.ImageViewExtensionsKt;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RadioButton;

import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.config2.ServerConfig;

import app.image.DrawableIds;

import com.ixlevio.common.adapter.BaseRecyclerAdapter;
import com.ixlevio.vehicle1.icon.model.VehicleIconDetail;
import com.ixlevio.vehicle1.viewModels.VehicleIconDetailsActivityViewModel;

import com.ixlevio.vehicle1.icon.event.SelectIconEvent;

import java.util.List;

public final class VehicleIconAdapter extends BaseRecyclerAdapter {

    /**
     * Radio button of the row currently shown as selected; it stays null until such a row is bound
     * or clicked.
     */
    private RadioButton selectedRadio;

    private ConstraintLayout selectedLayout;

    private final List<VehicleIconDetail> icons;

    /**
     * Decides whether a click event carries the icon detail (PROFILE) or only the position, and
     * whether null details are skipped while binding.
     */
    private final VehicleIconDetailsActivityViewModel.DetailsTab adapterType;
    /**
     * Set by the constructor, by clicks and by setSelectedPosition; binding compares each position
     * against it.
     */
    private int selectedPosition;

    /**
     * Caches the radio button and the item layout from the binding, so the adapter's selection
     * code can reach them directly.
     */
    public final class ViewHolder extends RecyclerView.ViewHolder {

        private final VehicleIconItemBinding binding;

        private AppCompatRadioButton radioButton;

        private ConstraintLayout vehicleLayout;

        public ViewHolder(VehicleIconItemBinding binding) {
            super(binding.getRoot());
            Intrinsics.checkNotNullParameter(binding, "binding");
            this.binding = binding;
            AppCompatRadioButton appCompatRadioButton = binding.radioButton;
            Intrinsics.checkNotNullExpressionValue(appCompatRadioButton, "radioButton");
            this.radioButton = appCompatRadioButton;
            ConstraintLayout constraintLayout = binding.vehicleCl;
            Intrinsics.checkNotNullExpressionValue(constraintLayout, "vehicleCl");
            this.vehicleLayout = constraintLayout;
        }

        public final VehicleIconItemBinding getBinding() {
            return this.binding;
        }

        public final AppCompatRadioButton getRadioButton() {
            return this.radioButton;
        }

        public final ConstraintLayout getVehicleLayout() {
            return this.vehicleLayout;
        }

        // Custom icons carry a full URL; built-in ones are relative to the server origin
        public final void bindDetail(VehicleIconDetail vehicleIconDetail) {
            if (vehicleIconDetail != null) {
                if (vehicleIconDetail.isCustom()) {
                    String serviceUrl = vehicleIconDetail.getServiceUrl();
                    if (serviceUrl != null) {
                        ImageView imageView = this.binding.icon;
                        Intrinsics.checkNotNullExpressionValue(imageView, "icon");
                        ImageViewExtensionsKt.loadUrl$default(imageView, serviceUrl, 0, null, 6, null);
                        return;
                    }
                } else {
                    String url = ServerConfig.Companion.getInstance().getEndpointOrigin() + vehicleIconDetail.getServiceUrl();
                    ImageView imageView2 = this.binding.icon;
                    Intrinsics.checkNotNullExpressionValue(imageView2, "icon");
                    ImageViewExtensionsKt.loadUrl$default(imageView2, url, 0, null, 6, null);
                }
            }
        }
    }

    public VehicleIconAdapter(List<VehicleIconDetail> list, int selectedPosition, VehicleIconDetailsActivityViewModel.DetailsTab detailsTab) {
        super();
        Intrinsics.checkNotNullParameter(list, "iconList");
        Intrinsics.checkNotNullParameter(detailsTab, "adapterType");
        this.icons = list;
        this.adapterType = detailsTab;
        AppComponentHolder.getInstance().getAppComponent().inject(this);
        this.selectedPosition = selectedPosition;
    }

    private final void setItemClickListener(ViewHolder viewHolder, int position) {
        VehicleIconAdapter adapter = this;
        // The listener captures the position at bind time; binding the holder again replaces it
        // with one for the new position.
        viewHolder.itemView.setOnClickListener(view -> setItemClickListener$lambda$0(adapter, position, viewHolder, view));
    }

    // Moves the selection to the clicked item and announces it on the event bus
    private static final void setItemClickListener$lambda$0(VehicleIconAdapter adapter, int position, ViewHolder viewHolder, View view) {
        if (adapter.selectedPosition != position) {
            // Clears the clicked radio's change listener, so the setChecked(true) call below
            // triggers no listener.
            viewHolder.getRadioButton().setOnCheckedChangeListener(null);
            CompoundButton previousRadio = adapter.selectedRadio;
            if (previousRadio != null) {
                previousRadio.setChecked(false);
            }
            View previousLayout = adapter.selectedLayout;
            if (previousLayout != null) {
                previousLayout.setBackground(ContextCompat.getDrawable(viewHolder.getBinding().getRoot().getContext(), DrawableIds.defaultBackground));
            }
            // The clicked row becomes the remembered selection before it is checked, so the next
            // click can clear it.
            adapter.selectedRadio = viewHolder.getRadioButton();
            viewHolder.getVehicleLayout().setBackground(ContextCompat.getDrawable(viewHolder.getBinding().getRoot().getContext(), DrawableIds.selectedBackground));
            adapter.selectedLayout = viewHolder.getVehicleLayout();
            CompoundButton currentRadio = adapter.selectedRadio;
            if (currentRadio != null) {
                currentRadio.setChecked(true);
            }
            adapter.selectedPosition = position;
            if (adapter.adapterType == VehicleIconDetailsActivityViewModel.DetailsTab.PROFILE) {
                EventBus.getDefault().post(new SelectIconEvent("icon_selected_event", adapter.icons.get(position)));
                return;
            }
            EventBus.getDefault().post(new SelectIconEvent("icon_selected_event", position));
        }
    }

    /**
     * Sets the image, then the selection look. Recycled views keep their earlier checked state and
     * background, so both branches set these explicitly.
     */
    private final void updateItemState(ViewHolder viewHolder, int position) {
        // Only the PROFILE tab skips null details here; other tabs pass them on, and bindDetail
        // ignores null.
        if (this.adapterType == VehicleIconDetailsActivityViewModel.DetailsTab.PROFILE) {
            VehicleIconDetail vehicleIconDetail = this.icons.get(position);
            if (vehicleIconDetail != null) {
                viewHolder.bindDetail(vehicleIconDetail);
            }
        } else {
            viewHolder.bindDetail(this.icons.get(position));
        }
        if (position == this.selectedPosition) {
            // Records this row as the visible selection, so a later click on another row can
            // uncheck it.
            this.selectedRadio = viewHolder.getRadioButton();
            this.selectedLayout = viewHolder.getVehicleLayout();
            viewHolder.getRadioButton().setChecked(true);
            viewHolder.getVehicleLayout().setBackground(ContextCompat.getDrawable(viewHolder.getBinding().getRoot().getContext(), DrawableIds.selectedBackground));
            return;
        }
        viewHolder.getRadioButton().setChecked(false);
        viewHolder.getVehicleLayout().setBackground(ContextCompat.getDrawable(viewHolder.getBinding().getRoot().getContext(), DrawableIds.defaultBackground));
    }

    /**
     * State is applied before the listener is set, so the listener always matches the position
     * just bound.
     */
    public void bindItem(ViewHolder viewHolder, int position) {
        Intrinsics.checkNotNullParameter(viewHolder, "holder");
        updateItemState(viewHolder, position);
        setItemClickListener(viewHolder, position);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        VehicleIconItemBinding itemBinding = VehicleIconItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        Intrinsics.checkNotNullExpressionValue(itemBinding, "inflate(...)");
        return new ViewHolder(itemBinding);
    }

    /**
     * Updates only the index; rows on screen change on their next bind, because nothing is
     * refreshed here.
     */
    public final void setSelectedPosition(int position) {
        this.selectedPosition = position;
    }

    @Override
    public int getItemCount() {
        return this.icons.size();
    }

    /**
     * The cast holds because onCreateViewHolder only creates this ViewHolder type.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((ViewHolder) holder, position);
    }
}
