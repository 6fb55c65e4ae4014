/*
 * Holds the service schedule being edited on a maintenance reminder screen and talks to the
 * injected ServiceRepository for it. The screen sets or reads the schedule, and saveSchedule
 * builds a trimmed copy with copySchedule and sends it to update when the schedule has an id, or
 * to create when it does not. getScheduleLiveData and getServiceRecords fetch from the same
 * repository, and the LiveData fields carry loader and editable state back to the view. The
 * repository and the shared preferences are filled in by the app component in the constructor, and
 * both getters throw if that has not happened. getDistanceUnit reads the user's distance unit from
 * stored preferences.
 */
package app.maintenance2;

import app.config2.ResultHolder;
import app.image.AppResourceIds;
import com.ixlevio.landing.vehiclefragment.model.VehicleDataModel;
import app.injection.ServiceRepository;
import app.injection2.AppComponentHolder;
import app.storage.PrefsStore;
import app.ui.extensions.ViewUtilsKt;

import app.di.SharedPrefs;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import com.ixlevio.maintenanceReminders.models.ReminderConditionUnitEnum;
import com.ixlevio.maintenanceReminders.models.ScheduleCondition;
import com.ixlevio.maintenanceReminders.models.ScheduleConditionsGroup;
import com.ixlevio.maintenanceReminders.models.ServiceSchedule;

import java.util.ArrayList;
import java.util.Collection;

public final class MaintenanceReminderViewModel extends ViewModel {
    /**
     * These fields are public so the injector can assign them. Code should read them through the
     * getters, which throw if a field was never injected.
     */
    public ServiceRepository maintenanceReminderRepository;
    public SharedPrefs sharedPref;
    /**
     * This flag is only stored and read back through its setter and getter. Nothing else in this
     * class changes it.
     */
    private boolean loaderShown;
    private final MutableLiveData showLoaderLiveData = new MutableLiveData();
    /**
     * The schedule starts as an empty, non-null schedule, but setServiceSchedule can replace it
     * with null, and every method below checks for that.
     */
    private ServiceSchedule serviceSchedule = new ServiceSchedule();
    /**
     * Editing is allowed by default, because this LiveData starts at TRUE.
     */
    private final MutableLiveData editableLiveData = new MutableLiveData(Boolean.TRUE);
    private final MutableLiveData serviceRecordsLiveData = new MutableLiveData();

    public MaintenanceReminderViewModel() {
        AppComponentHolder.getInstance().getAppComponent().inject(this);
    }

    // Copies the schedule for saving, keeping only conditions that have a value and groups that are not empty.
    private final ServiceSchedule copySchedule() {
        ServiceSchedule scheduleToCopy = new ServiceSchedule();
        ServiceSchedule serviceSchedule = this.serviceSchedule;
        if (serviceSchedule != null) {
            ArrayList<ScheduleConditionsGroup> copyCondition = new ArrayList<>();
            scheduleToCopy.setTitle(serviceSchedule.getTitle());
            scheduleToCopy.setRecurring(serviceSchedule.getRecurring());
            scheduleToCopy.setTaskIds(serviceSchedule.getTaskIds());
            scheduleToCopy.setTruckId(serviceSchedule.getTruckId());
            // The start date is carried over only when recurring is exactly TRUE. A null or FALSE
            // value drops it from the copy.
            if (Intrinsics.areEqual(serviceSchedule.getRecurring(), Boolean.TRUE)) {
                scheduleToCopy.setStartDate(serviceSchedule.getStartDate());
            }
            scheduleToCopy.setNotifications(serviceSchedule.getNotifications());
            Iterable<ScheduleConditionsGroup> conditions = serviceSchedule.getConditions();
            if (conditions != null) {
                for (ScheduleConditionsGroup conditionsGroup : conditions) {
                    // Each group is rebuilt with a fresh empty list. Conditions are then added to
                    // that list by reference, so the copy shares condition objects with the
                    // original.
                    ScheduleConditionsGroup scheduleConditionsGroupCopy = new ScheduleConditionsGroup(conditionsGroup.getStatus(), conditionsGroup.getGroup(), new ArrayList());
                    Iterable values = conditionsGroup.getValues();
                    if (values != null) {
                        for (Object obj : values) {
                            ScheduleCondition scheduleCondition = (ScheduleCondition) obj;
                            if (scheduleCondition.getValue() != null) {
                                ArrayList values2 = scheduleConditionsGroupCopy.getValues();
                                if (values2 != null) {
                                    values2.add(obj);
                                }
                            }
                        }
                    }
                    Collection values3 = scheduleConditionsGroupCopy.getValues();
                    // For example, a group with three conditions, one of them with a null value,
                    // is copied with two. A group whose values are all null is left out.
                    if (!(values3 == null || values3.isEmpty())) {
                        copyCondition.add(scheduleConditionsGroupCopy);
                    }
                }
            }
            scheduleToCopy.setConditions(copyCondition);
            scheduleToCopy.setId(serviceSchedule.getId());
        }
        return scheduleToCopy;
    }

    /**
     * Sets the loader to TRUE before any request is made. If the schedule is null, this returns
     * null and leaves the loader showing. If there is no id, or the update returns null, the
     * schedule is created instead.
     */
    public final LiveData<ResultHolder<ServiceSchedule>> saveSchedule() {
        LiveData<ResultHolder<ServiceSchedule>> liveDataUpdateServiceSchedule;
        this.showLoaderLiveData.postValue(Boolean.TRUE);
        ServiceSchedule serviceSchedule = this.serviceSchedule;
        if (serviceSchedule != null) {
            ServiceSchedule serviceScheduleCopySchedule = copySchedule();
            Integer id = serviceSchedule.getId();
            if (id != null) {
                liveDataUpdateServiceSchedule = getMaintenanceReminderRepository().updateServiceSchedule(id.intValue(), serviceScheduleCopySchedule);
                if (liveDataUpdateServiceSchedule != null) {
                    return liveDataUpdateServiceSchedule;
                }
            }
            return getMaintenanceReminderRepository().createServiceSchedule(copySchedule());
        }
        return null;
    }

    /**
     * Returns null when there is no schedule or the schedule has no id yet, so callers must handle
     * null before observing.
     */
    public final androidx.lifecycle.MutableLiveData<ResultHolder<ServiceSchedule>> getScheduleLiveData() {
        androidx.lifecycle.MutableLiveData<ResultHolder<ServiceSchedule>> scheduleLiveData;
        ServiceSchedule serviceSchedule = this.serviceSchedule;
        if (serviceSchedule != null) {
            Integer id = serviceSchedule.getId();
            if (id != null) {
                scheduleLiveData = getMaintenanceReminderRepository().getServiceSchedule(id.intValue());
                return scheduleLiveData;
            }
            return null;
        }
        return null;
    }

    /**
     * The preference is stored as JSON and decoded by Gson into a String. It is then compared,
     * ignoring case, with the app's km text. Anything that does not decode to that text, including
     * a missing preference or a parse failure, which leaves str null, gives MILES.
     */
    public final ReminderConditionUnitEnum getDistanceUnit() {
        PrefsStore prefsStore = getSharedPref().get();
        String json = prefsStore.getStringValue("distance_unit", "");
        String str = null;
        try {
            str = prefsStore.getGson().fromJson(json, String.class);
        } catch (Exception e) {
        }
        if (StringsKt.equals(str, ViewUtilsKt.getAppString(this, AppResourceIds.km), true)) {
            return ReminderConditionUnitEnum.KM;
        }
        return ReminderConditionUnitEnum.MILES;
    }

    public final ServiceRepository getMaintenanceReminderRepository() {
        ServiceRepository serviceRepository = this.maintenanceReminderRepository;
        if (serviceRepository != null) {
            return serviceRepository;
        }
        Intrinsics.throwUninitializedPropertyAccessException("maintenanceReminderRepository");
        return null;
    }

    public final SharedPrefs getSharedPref() {
        SharedPrefs sharedPrefs = this.sharedPref;
        if (sharedPrefs != null) {
            return sharedPrefs;
        }
        Intrinsics.throwUninitializedPropertyAccessException("sharedPref");
        return null;
    }

    public final MutableLiveData<Boolean> getShowLoaderLiveData() {
        return this.showLoaderLiveData;
    }

    /**
     * Turns the loader on before the detail request. This class never turns it off again, so
     * whoever observes the result has to do that.
     */
    public final androidx.lifecycle.MutableLiveData<ResultHolder<ServiceSchedule>> getServiceRecords(int scheduleId) {
        this.showLoaderLiveData.postValue(Boolean.TRUE);
        return getMaintenanceReminderRepository().getServiceScheduleDetail(scheduleId);
    }

    public final MutableLiveData<VehicleDataModel> getServiceRecordsLiveData() {
        return this.serviceRecordsLiveData;
    }

    public final ServiceSchedule getServiceSchedule() {
        return this.serviceSchedule;
    }

    public final MutableLiveData<Boolean> getEditableLiveData() {
        return this.editableLiveData;
    }

    public final boolean isLoaderShown() {
        return this.loaderShown;
    }

    public final void setLoaderShown(boolean loaderShown) {
        this.loaderShown = loaderShown;
    }

    /**
     * Does nothing when the schedule is null.
     */
    public final void setNotifications(ArrayList notifications) {
        ServiceSchedule serviceSchedule = this.serviceSchedule;
        if (serviceSchedule != null) {
            serviceSchedule.setNotifications(notifications);
        }
    }

    public final void setServiceSchedule(ServiceSchedule serviceSchedule) {
        this.serviceSchedule = serviceSchedule;
    }
}
