package documents.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.config2.ResultHolder
import app.documents.DocumentRepository
import app.documents.EntityViewModel
import app.injection2.AppComponentHolder
import app.network.RetryingCallback
import app.ui.extensions.getAppString
import app.util.ToastUtils
import com.ixlevio.R
import retrofit2.Call
import retrofit2.Response

/** The add-vehicle form of the documents flow: a vehicle needs its number; one added while installing a device is installed on it. */
class AddVehicleViewModel : EntityViewModel() {
    override fun getRepository(): DocumentRepository = AppComponentHolder.getInstance().commonComponent.documentRepository()

    fun isValid(number: String): Boolean {
        if (number.isNotBlank()) return true
        ToastUtils.showShortToast(getAppString(R.string.enter_vehicle_number_error))
        return false
    }

    /** Installs the device on the vehicle just added. */
    fun searchDocuments(deviceId: Int, vehicleId: Int): LiveData<ResultHolder<Any>> {
        val result = MutableLiveData<ResultHolder<Any>>()
        AppComponentHolder.getInstance().commonComponent.partnerApi().createInstallation(deviceId, vehicleId)
            .enqueue(object : RetryingCallback<Any>() {
                override fun handleSuccess(call: Call<Any>, response: Response<Any>) {
                    result.value = ResultHolder<Any>().apply { value = response.body() }
                }

                override fun handleError(call: Call<Any>, throwable: Throwable) {
                    result.value = ResultHolder<Any>().apply { error = throwable }
                }
            })
        return result
    }
}
