/*
 * Pages through the alert settings of one subscription type, fetching 50 at a time from
 * AlertsRepository. fetchPage does not fill the adapter itself. Instead it broadcasts each page on
 * the default EventBus as a SubscriptionListEvents with its first-page flag, and saveSettings
 * takes a page and loads it into settingsPager. Both settingsPager and subscriptionType are set
 * from outside, and fetchPage requests nothing while subscriptionType is null.
 */
package alerts.subscriptions

import alerts.AlertsRepository
import alerts.ui.adapters.AlertSettingsAdapter
import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import app.base.PaginatedAdapter
import app.base.PaginatedResponseModel
import app.base.PaginatedViewModel
import app.injection2.AppComponentHolder
import app.network.ApiResult
import app.network.ErrorParser
import app.config2.ResultHolder
import com.ixlevio.alertsAndSubscriptions.model.RequestSuccessDataResponse
import com.ixlevio.alertsAndSubscriptions.model.AlertSetting
import com.ixlevio.alertsAndSubscriptions.model.AlertSettingsListDataRequestModel
import com.ixlevio.alertsAndSubscriptions.model.AlertSettingsListResponseModel
import com.ixlevio.alertsAndSubscriptions.model.SubscriptionListEvents
import javax.inject.Inject
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus

class SubscriptionSettingsViewModel : PaginatedViewModel() {

    @Inject
    lateinit var alertsAndSubscriptionRepository: AlertsRepository
    init{
        AppComponentHolder.getInstance().getCommonComponent().inject(this)
    }

    /**
     * Serves as the paging adapter. While it is null, getAdapter returns null and saveSettings
     * only calls onDataLoaded.
     */
    var settingsPager: AlertSettingsAdapter? = null
    var subscriptionType: String? = null


    override fun getPageSize(): Int {
        return 50 // 50 subscriptions at a time
    }


    override fun getAdapter(): PaginatedAdapter? {
        return settingsPager
    }


    override fun hasMorePages(): Boolean {
        // totalItems is the size of the last page received, so 50 settings means another page may
        // exist and 12 means the end.
        return totalItems >= getPageSize()
    }

    override fun fetchPage(startIndex: Int, endIndex: Int, isFirstPage: Boolean) {
        subscriptionType?.let {
            viewModelScope.launch {
                val alertSettingsListDataRequestModel = AlertSettingsListDataRequestModel(
                    startIndex,
                    endIndex,
                    arrayListOf(it)
                )

                val result = alertsAndSubscriptionRepository.fetchAlertSettings(alertSettingsListDataRequestModel)
                if(result is ApiResult.ResourceSuccess){
                    val response = result.data as AlertSettingsListResponseModel?
                    response?.let {
                        val settingsList: List<AlertSetting>? = it.settingsList
                        settingsList?.let { it1 ->
                            EventBus.getDefault()
                                .post(
                                    SubscriptionListEvents(
                                        "subscriptions_list_received_success",
                                        PaginatedResponseModel(isFirstPage,
                                            it1
                                        )
                                    )
                                )
                            // Set only after a non-null list arrives; a failed request leaves the
                            // previous page's count in place.
                            totalItems = it1.size
                        }
                    }
                }

                if(result is ApiResult.ApiError){
                    result.code?.let {

                    }
                }

                if(result is ApiResult.Failure){
                    result.message?.let {

                    } ?: ErrorParser.extractErrorMessage(result.body)?.let {

                    }
                    result.finish()
                }
            }
        }
    }
    fun deleteAlertSetting(alertSettingId: Long): LiveData<ResultHolder<RequestSuccessDataResponse>>{
        return alertsAndSubscriptionRepository.getAlertDetail(alertSettingId)
    }

    fun refreshSettings(){
        // refreshing is set before refresh() so its observers see it as the reload begins.
        refreshing.value = true
        refresh()
    }

    fun saveSettings(settings: List<AlertSetting>, isFirstPage: Boolean?) {
        // A first page clears the adapter before onDataLoaded, so old settings do not stay above
        // the new list; a null flag counts as not first.
        if(isFirstPage == true)
            settingsPager?.clearItems()
        onDataLoaded(settings)
    }
}
