/*
 * RecyclerView adapter for sections, where each row shows a section name above a nested list of
 * fields. Every bind builds a fresh SectionFieldAdapter for that nested list. Construction injects
 * dependencies through the app component before storing the list. Each inflated row also gets a
 * Compose top bar whose content comes from VehicleDeviceComposables.
 */
package app.devicehealth;

import app.binding.ItemVehicleAndDeviceDetailBinding;

import app.injection2.AppComponentHolder;

import app.provider.ActivityNavigator;

import app.recycler.holders.BaseViewHolder;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.ixlevio.common.adapter.BaseRecyclerAdapter;
import com.ixlevio.vehicle1.deviceHealth.model.SectionDetailData;

import java.util.ArrayList;
import java.util.List;

public final class SectionDetailAdapter extends BaseRecyclerAdapter {
    /**
     * Filled by SectionDetailAdapterInjector during the inject call in the constructor.
     */
    public ActivityNavigator activityNavigator;

    public final class SectionDetailViewHolder extends BaseViewHolder {
        private final ItemVehicleAndDeviceDetailBinding binding;
        private final ViewGroup parent;

        public SectionDetailViewHolder(ItemVehicleAndDeviceDetailBinding itemVehicleAndDeviceDetailBinding, ViewGroup parent) {
            super(itemVehicleAndDeviceDetailBinding.getRoot());
            this.binding = itemVehicleAndDeviceDetailBinding;
            this.parent = parent;
        }

        @Override
        public void setListeners() {
        }

        /**
         * A null section still binds: it gets a null name and an adapter built with an empty list.
         */
        public void bindSectionData(SectionDetailData sectionDetailData) {
            ItemVehicleAndDeviceDetailBinding itemVehicleAndDeviceDetailBinding = this.binding;
            itemVehicleAndDeviceDetailBinding.sectionNameTv.setText(sectionDetailData != null ? sectionDetailData.getSectionName() : null);
            // A new SectionFieldAdapter is built on every bind, so a reused row never keeps the
            // previous section's fields. A missing field list becomes an empty one, which gives an
            // empty nested list.
            itemVehicleAndDeviceDetailBinding.sectionFieldsRv.setAdapter(new SectionFieldAdapter(sectionDetailData != null && sectionDetailData.getSectionFieldList() != null ? sectionDetailData.getSectionFieldList() : new ArrayList<>()));
        }

        @Override
        public void setData(Object obj) {
            bindSectionData((SectionDetailData) obj);
        }
    }

    public SectionDetailAdapter(List mConfigList) {
        // Injection runs before the list is stored, so activityNavigator is set by the time any
        // row binds.
        AppComponentHolder.getInstance().getAppComponent().inject(this);
        this.mConfigList = mConfigList;
    }

    @Override
    public SectionDetailViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemVehicleAndDeviceDetailBinding inflate = ItemVehicleAndDeviceDetailBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        // setContent runs once per inflated row rather than on each bind; binds change only the
        // section name and the field list.
        inflate.topBarCompose.setContent(VehicleDeviceComposables.INSTANCE.getTopBarContent());
        return new SectionDetailViewHolder(inflate, parent);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindSectionDetail((SectionDetailViewHolder) holder, position);
    }

    public void bindSectionDetail(SectionDetailViewHolder holder, int position) {
        // The item is cast to SectionDetailData, so a list holding another type throws
        // ClassCastException here.
        holder.bindSectionData((SectionDetailData) this.mConfigList.get(position));
    }

    @Override
    public int getItemCount() {
        return this.mConfigList.size();
    }
}
