/*
 * Holds the state and requests of a vehicle icon and details screen for one vehicle id. The
 * constructor creates an empty icon list and the live data holders, then asks the app component to
 * inject this instance. Every change and fetch method posts true to showLoader and returns the
 * repository's LiveData for that request. These methods read the repository through its getter, so
 * the field must be non-null by then, whether set by the inject call or by the setter.
 * arrangeIconList uses both vehicleDetails and iconList, so it should run after both are set.
 */
package com.ixlevio.vehicle1.viewModels;

import vehicle.repository.VehicleIconRepository;

import app.injection2.AppComponentHolder;

import androidx.lifecycle.MutableLiveData;
import app.config2.ResultHolder;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import app.vehicle.icon.VehicleIconAdapter;

import com.ixlevio.vehicle1.icon.model.VehicleIconDetail;
import com.ixlevio.vehicle1.model.DeviceDetails;
import com.ixlevio.vehicle1.model.DisplayNumberEditRequestModel;
import com.ixlevio.vehicle1.model.VehicleDetails;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Objects;

public final class VehicleIconDetailsActivityViewModel extends ViewModel {
   public static final int $stable = 8;
   /**
    * The per-vehicle requests read this at call time, so changing it with the setter redirects any
    * later request.
    */
   private long vehicleId;
   private VehicleDetails vehicleDetails;
   /**
    * This starts empty. setIconList stores the given list itself, so arrangeIconList reorders the
    * caller's list in place.
    */
   private ArrayList<VehicleIconDetail> iconList;
   private final MutableLiveData<Boolean> showLoader;
   /**
    * arrangeIconList sets this to the first icon after reordering. It stays unchanged when the
    * list is empty or vehicleDetails is null.
    */
   private VehicleIconDetail currentCustomIconData;
   private DeviceDetails deviceDetails;
   public VehicleIconRepository vehicleIconDetailRepository;
   private VehicleIconAdapter selectIconAdapter;
   private final MutableLiveData<ResultHolder<Object>> iconChangeData;

   public VehicleIconDetailsActivityViewModel(long vehicleId) {
      this.vehicleId = vehicleId;
      this.iconList = new ArrayList<>();
      this.showLoader = new MutableLiveData<>();
      this.iconChangeData = new MutableLiveData<>();
      AppComponentHolder.getInstance().getAppComponent().inject(this);
   }

   public final long getVehicleId() {
      return this.vehicleId;
   }

   public final void setVehicleId(long vehicleId) {
      this.vehicleId = vehicleId;
   }

   public final VehicleDetails getVehicleDetails() {
      return this.vehicleDetails;
   }

   public final void setVehicleDetails(VehicleDetails vehicleDetails) {
      this.vehicleDetails = vehicleDetails;
   }

   public final VehicleIconRepository getVehicleIconDetailRepository() {
      return this.vehicleIconDetailRepository;
   }

   public final void setVehicleIconDetailRepository(VehicleIconRepository vehicleIconDetailRepository) {
      this.vehicleIconDetailRepository = vehicleIconDetailRepository;
   }

   public final VehicleIconAdapter getSelectIconAdapter() {
      return this.selectIconAdapter;
   }

   public final void setSelectIconAdapter(VehicleIconAdapter selectIconAdapter) {
      this.selectIconAdapter = selectIconAdapter;
   }

   public final ArrayList<VehicleIconDetail> getIconList() {
      return this.iconList;
   }

   public final void setIconList(ArrayList<VehicleIconDetail> iconList) {
      this.iconList = iconList;
   }

   public final MutableLiveData<Boolean> getShowLoader() {
      return this.showLoader;
   }

   public final VehicleIconDetail getCurrentCustomIconData() {
      return this.currentCustomIconData;
   }

   public final void setCurrentCustomIconData(VehicleIconDetail currentCustomIconData) {
      this.currentCustomIconData = currentCustomIconData;
   }

   public final DeviceDetails getDeviceDetails() {
      return this.deviceDetails;
   }

   public final void setDeviceDetails(DeviceDetails deviceDetails) {
      this.deviceDetails = deviceDetails;
   }

   public final MutableLiveData<ResultHolder<Object>> getIconChangeData() {
      return this.iconChangeData;
   }

   // Moves the vehicle's current icon (the last match in the list) to the front and selects the first icon.
   public final void arrangeIconList() {
      VehicleDetails vehicleDetails = this.vehicleDetails;
      if (vehicleDetails != null) {
         VehicleIconDetail currentIcon = vehicleDetails.getIconDetails();
         if (currentIcon != null) {
            Iterator<VehicleIconDetail> iterator = this.iconList.iterator();
            VehicleIconDetail selectedIcon = null;

            // Every entry is scanned, and the last one whose icon kind and icon id both equal the
            // current icon's is kept. A null entry is compared as if both of its values were null.
            while (iterator.hasNext()) {
               VehicleIconDetail it = iterator.next();
               if (Objects.equals(currentIcon.getIconKind(), it != null ? it.getIconKind() : null) && Objects.equals(currentIcon.getVehicleIconId(), it != null ? it.getVehicleIconId() : null)) {
                  selectedIcon = it;
               }
            }

            // For example, [A, B, C] with C matching becomes [C, A, B]. remove drops the first
            // element equal to the match, and it is then reinserted at index 0, so the size stays
            // the same.
            if (selectedIcon != null) {
               this.iconList.remove(selectedIcon);
               this.iconList.add(0, selectedIcon);
            }
         }

         // This also runs when the vehicle has no current icon, so the first icon is still
         // selected without any reordering.
         if (!this.iconList.isEmpty()) {
            this.currentCustomIconData = this.iconList.get(0);
         }
      }

   }

   public final LiveData<ResultHolder<Object>> changeAllVehicleIcon(VehicleIconDetail iconData) {
      // postValue lets this be called off the main thread, and nothing in this class posts false
      // to showLoader.
      this.showLoader.postValue(Boolean.TRUE);
      // Only the icon is sent, with no vehicle id, unlike changeVehicleIconById.
      return this.getVehicleIconDetailRepository().changeVehicleIcon(iconData);
   }

   public final LiveData<ResultHolder<Object>> changeVehicleIconById(VehicleIconDetail icon) {
      this.showLoader.postValue(Boolean.TRUE);
      return this.getVehicleIconDetailRepository().changeIconForVehicle(this.vehicleId, icon);
   }

   public final LiveData<ResultHolder<Object>> changeVehicleDisplayNumber(String displayNumber) {
      this.showLoader.postValue(Boolean.TRUE);
      // The new display number is wrapped in a DisplayNumberEditRequestModel and sent for the
      // current vehicleId.
      return this.getVehicleIconDetailRepository().changeDisplayNumber(this.vehicleId, new DisplayNumberEditRequestModel(displayNumber));
   }

   // The repository's two reads are named the other way round: fetchDeviceDetails gives the
   // VehicleDetails, fetchVehicleDetails the DeviceDetails.
   public final LiveData<ResultHolder<VehicleDetails>> fetchVehicleDetailsData() {
      this.showLoader.postValue(Boolean.TRUE);
      return this.getVehicleIconDetailRepository().fetchDeviceDetails(this.vehicleId);
   }

   public final LiveData<ResultHolder<DeviceDetails>> fetchDeviceDetailsData() {
      this.showLoader.postValue(Boolean.TRUE);
      return this.getVehicleIconDetailRepository().fetchVehicleDetails(this.vehicleId);
   }

   public static enum DetailsTab {
      VEHICLE_ICON,
      PROFILE;

      /**
       * $ENTRIES is built once from values(), so the entries follow declaration order:
       * VEHICLE_ICON, then PROFILE.
       */
      private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

      public static EnumEntries getEntries() {
         return $ENTRIES;
      }
   }
}
