/*
 * Backs a schedule-details screen in which a schedule header adapter sits above a paged list of
 * reminders. Both adapters are created lazily and joined in a ConcatAdapter, and clicks in them
 * are turned into LiveData posts for the view. Paging comes from PaginatedViewModel: fetchPage
 * asks the repository for a page, filtered by selectedId, and the callback stores the page size
 * and posts the list on the EventBus instead of returning it. hasMorePages then compares that
 * stored size with the page size of 50. The repository is injected in the constructor and must be
 * set before any fetch.
 */
package app.maintenance2;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import org.greenrobot.eventbus.EventBus;

import app.base.PaginatedAdapter;
import app.base.PaginatedResponseModel;
import app.base.PaginatedViewModel;
import app.config2.ResultHolder;
import app.injection.ServiceRepository;
import app.injection2.AppComponentHolder;
import app.maintenance.ReminderAdapter;
import app.maintenance.ServiceScheduleAdapter;

import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.ConcatAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.ixlevio.maintenanceReminders.models.MaintenanceReminderEvent;
import com.ixlevio.maintenanceReminders.models.ServiceReminder;
import com.ixlevio.maintenanceReminders.models.ServiceSchedule;

import java.util.List;

public final class ServiceRemindersViewModel extends PaginatedViewModel {
    /**
     * This id is passed as the filter argument to fetchReminders. It may be null, and it must be
     * set before fetchPage for the filter to apply.
     */
    private Integer selectedId;
    public ServiceRepository repository;
    private final MutableLiveData selectedReminderLiveData = new MutableLiveData();
    private final MutableLiveData listRefreshLiveData = new MutableLiveData();
    private final MutableLiveData dataLiveData = new MutableLiveData();
    private final MutableLiveData editRefreshLiveData = new MutableLiveData();
    /**
     * Each adapter is built on first use. Reading concatAdapter also builds the other two.
     */
    private final Lazy reminderAdapter = LazyKt.lazy(() -> reminderAdapter_delegate$lambda$3(this));
    private final Lazy listAdapter = LazyKt.lazy(() -> listAdapter_delegate$lambda$6(this));
    private final Lazy concatAdapter = LazyKt.lazy(() -> concatAdapter_delegate$lambda$1(this));

    public ServiceRemindersViewModel() {
        AppComponentHolder.getInstance().getAppComponent().inject(this);
    }

    /**
     * The schedule header adapter comes first, so it shows above the reminder list.
     */
    private static final ConcatAdapter concatAdapter_delegate$lambda$1(ServiceRemindersViewModel this$0) {
        RecyclerView.Adapter[] adapters = {this$0.getReminderAdapter(), this$0.getListAdapter()};
        return new ConcatAdapter(adapters);
    }

    private final ServiceScheduleAdapter getReminderAdapter() {
        return (ServiceScheduleAdapter) this.reminderAdapter.getValue();
    }

    private static final Unit onRemindersReceived$lambda$0(ServiceRemindersViewModel this$0, boolean isFirstPage, List list) {
        // A null page is dropped, which leaves the stored total and subscribers unchanged.
        if (list == null) {
            return Unit.INSTANCE;
        }
        // Holds the latest page's size, not a running count. With a page size of 50, a page of 30
        // makes hasMorePages false and a full page of 50 makes it true.
        this$0.setTotalItems(list.size());
        // The page goes out on the default EventBus, marked with the schedule-details source and
        // with isFirstPage kept beside the list.
        EventBus.getDefault().post(new MaintenanceReminderEvent("reminder_list_received", new PaginatedResponseModel(Boolean.valueOf(isFirstPage), list), MaintenanceReminderEvent.ReminderSource.SCHEDULE_DETAILS));
        return Unit.INSTANCE;
    }

    private static final ReminderAdapter listAdapter_delegate$lambda$6(ServiceRemindersViewModel this$0) {
        return new ReminderAdapter(reminder -> listAdapter_delegate$lambda$6$lambda$5(this$0, (ServiceReminder) reminder));
    }

    /**
     * Tapping a reminder posts it so the view can react. postValue makes this callable from any
     * thread.
     */
    private static final Unit listAdapter_delegate$lambda$6$lambda$5(ServiceRemindersViewModel this$0, ServiceReminder reminder) {
        Intrinsics.checkNotNullParameter(reminder, "reminder");
        this$0.selectedReminderLiveData.postValue(reminder);
        return Unit.INSTANCE;
    }

    private static final ServiceScheduleAdapter reminderAdapter_delegate$lambda$3(ServiceRemindersViewModel this$0) {
        return new ServiceScheduleAdapter(value -> reminderAdapter_delegate$lambda$3$lambda$1(this$0, value), value -> reminderAdapter_delegate$lambda$3$lambda$2(this$0, value));
    }

    /**
     * The boolean from the schedule adapter is ignored, and TRUE is always posted to ask for a
     * list refresh. The next callback does the same for an edit refresh.
     */
    private static final Unit reminderAdapter_delegate$lambda$3$lambda$1(ServiceRemindersViewModel this$0, boolean value) {
        this$0.listRefreshLiveData.postValue(Boolean.TRUE);
        return Unit.INSTANCE;
    }

    private static final Unit reminderAdapter_delegate$lambda$3$lambda$2(ServiceRemindersViewModel this$0, boolean value) {
        this$0.editRefreshLiveData.postValue(Boolean.TRUE);
        return Unit.INSTANCE;
    }

    public final androidx.lifecycle.MutableLiveData<ResultHolder<ServiceSchedule>> getReminderLiveData(int serviceId) {
        return getRepository().getServiceSchedule(serviceId);
    }

    public final ConcatAdapter getConcatAdapter() {
        return (ConcatAdapter) this.concatAdapter.getValue();
    }

    public final MutableLiveData<Boolean> getEditRefreshLiveData() {
        return this.editRefreshLiveData;
    }

    public final ServiceRepository getRepository() {
        ServiceRepository serviceRepository = this.repository;
        if (serviceRepository != null) {
            return serviceRepository;
        }
        Intrinsics.throwUninitializedPropertyAccessException("maintenanceReminderRepository");
        return null;
    }

    public final MutableLiveData<ServiceReminder> getSelectedReminderLiveData() {
        return this.selectedReminderLiveData;
    }

    public final ReminderAdapter getListAdapter() {
        return (ReminderAdapter) this.listAdapter.getValue();
    }

    public final MutableLiveData<Boolean> getDataLiveData() {
        return this.listRefreshLiveData;
    }

    public final androidx.lifecycle.MutableLiveData<ResultHolder<ServiceSchedule>> fetchReminders(int scheduleId) {
        return getRepository().getServiceScheduleDetail(scheduleId);
    }

    public final MutableLiveData<Boolean> getDataLiveDataAlt() {
        return this.dataLiveData;
    }

    public final void setSelectedId(Integer num) {
        this.selectedId = num;
    }

    /**
     * Replaces the header's schedule and redraws the whole header adapter.
     */
    public final void updateSchedule(ServiceSchedule serviceSchedule) {
        Intrinsics.checkNotNullParameter(serviceSchedule, "schedule");
        getReminderAdapter().setSchedule(serviceSchedule);
        getReminderAdapter().notifyDataSetChanged();
    }

    @Override
    public int getPageSize() {
        return 50;
    }

    @Override
    public PaginatedAdapter getAdapter() {
        return getListAdapter();
    }

    @Override
    public boolean hasMorePages() {
        // Pages shorter than 50 end the paging.
        return getTotalItems() >= getPageSize();
    }

    @Override
    public void fetchPage(int page, int limit, boolean isFirstPage) {
        // Only page, limit, the selected id and the callback are given. Every other filter is
        // passed as null.
        getRepository().fetchReminders(page, limit, this.selectedId, null, null, null, null, null, reminders -> onRemindersReceived$lambda$0(this, isFirstPage, (List) reminders));
    }
}
