/*
 * Loads devices page by page from the injected repository, filtered by searchQuery and ordered by
 * sortKey, and publishes through LiveData fields each page, the per-tab counts and list item
 * events. The paging base class calls fetchPage, and the repository callback goes to
 * onDevicesLoaded. That method posts the page with its first-page flag and records the page size
 * in totalItems, which hasMorePages reads. The adapter's DeviceListener writes click events back
 * into this view model's fields.
 */
package app.devices

import device.helpers.DeviceNavigationListener as DeviceCallback
import device.data.DeviceRepository
import tabs2.DeviceTabBuilder
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.base.PaginatedAdapter
import app.base.PaginatedResponseModel
import app.base.PaginatedViewModel
import app.config2.ResultHolder
import app.config2.SingleEventLiveData
import app.injection2.AppComponentHolder
import com.ixlevio.device.models.AllDeviceResponse
import com.ixlevio.device.models.Device
import com.ixlevio.device.models.DeviceCount
import device.adapter.DeviceAdapter
import javax.inject.Inject

class DeviceListViewModel : PaginatedViewModel() {

    override fun getPageSize(): Int = 50
    /**
     * More pages are expected only when the last page came back full: 50 devices gives true, and
     * 37 gives false.
     */
    override fun hasMorePages(): Boolean = totalItems >= getPageSize()
    @Inject
    lateinit var repository: DeviceRepository
    var devicesData: LiveData<PaginatedResponseModel<Device>> = SingleEventLiveData()
        private set
    var countData: LiveData<Pair<DeviceCount, Boolean>> = SingleEventLiveData()
        private set
    var totalCount: LiveData<Int> = SingleEventLiveData()
        private set
    var clickedDevice: LiveData<Device> = SingleEventLiveData()
        private set
    var longClickedDevice: LiveData<Device> = SingleEventLiveData()
        private set
    /**
     * Both values are read on each fetchPage call, so a change takes effect from the next fetch.
     */
    var sortKey: String = ""
    var searchQuery: String = ""
    private val adapter by lazy { createAdapter() }

    init {
        // This must run before fetchPage or getDeviceById, because both use the lateinit
        // repository.
        AppComponentHolder.getInstance().appComponent.inject(this)
    }

    override fun fetchPage(startIndex: Int, endIndex: Int, isFirstCall: Boolean) {
        repository.fetchDevices(startIndex, endIndex, searchQuery, sortKey) { result ->
            onDevicesLoaded(isFirstCall, result)
        }
    }

    override fun getAdapter(): PaginatedAdapter {
        return adapter
    }

    private fun createAdapter(): DeviceAdapter {
        return DeviceAdapter(DeviceListener(this))
    }

    fun getDeviceById(deviceId: Int): LiveData<ResultHolder<Device>> {
        return repository.getDevice(deviceId)
    }

    fun toCountItems(deviceCount: DeviceCount): List<*> {
        return DeviceTabBuilder.INSTANCE.buildTabs(deviceCount)
    }

    /**
     * A null result value posts nothing and leaves totalItems unchanged. The list and the count
     * are posted independently, so either one may arrive without the other.
     */
    private fun onDevicesLoaded(firstPage: Boolean, result: ResultHolder<AllDeviceResponse>) {
        result.value?.deviceList?.let { deviceList ->
            (devicesData as MutableLiveData<PaginatedResponseModel<Device>>).value = PaginatedResponseModel(firstPage, deviceList)
            totalItems = deviceList.size
        }
        result.value?.count?.let { remoteCount ->
            (countData as MutableLiveData<Pair<DeviceCount, Boolean>>).value = Pair(remoteCount, firstPage)
        }
    }

    /**
     * Assign clicks go to clickedDevice, unassign clicks go to longClickedDevice, and device
     * clicks publish a count to totalCount.
     */
    class DeviceListener(private val viewModel: DeviceListViewModel) : DeviceCallback {

        override fun onUnassignClick(device: Device) {
            (viewModel.longClickedDevice as MutableLiveData<Device>).value = device
        }

        override fun onDeviceClick(totalCount: Int) {
            (viewModel.totalCount as MutableLiveData<Int>).value = totalCount
        }

        override fun onAssignClick(device: Device) {
            (viewModel.clickedDevice as MutableLiveData<Device>).value = device
        }

    }

}
