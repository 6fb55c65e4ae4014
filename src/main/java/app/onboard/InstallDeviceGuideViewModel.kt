/*
 * Loads the installation guide for a device category on the injected dispatcher and posts a
 * successful response to result. Failures never reach result and only show a short toast.
 * Dependencies are injected in init, and the adapter is created lazily on first access and then
 * reused.
 */
package app.onboard

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.syletia.ui.InstallationGuideAdapter
import app.injection2.AppComponentHolder
import app.network.ApiResult
import app.network.ErrorParser
import app.ui.extensions.getAppString
import app.util.ToastUtils
import com.ixlevio.syleTia.model.InstallDeviceGuideResponseModel
import contact.SyleTiaRepository
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch

class InstallDeviceGuideViewModel : ViewModel() {
    /**
     * Runs before the fields declared below are used; the lateinit fields have no initializer, so
     * the injected values remain in place.
     */
    init {
        AppComponentHolder.getInstance().getCommonComponent().inject(this)
    }

    /**
     * The same adapter instance is returned on every read after the first.
     */
    private val lazyAdapter = lazy { createAdapter() }

    private fun createAdapter() = InstallationGuideAdapter(

    )

    val adapter : InstallationGuideAdapter
        get() = lazyAdapter.value

    // Inject from common module
    @Inject lateinit var defaultDispatcher: CoroutineDispatcher
    @Inject lateinit var repository: SyleTiaRepository
    var deviceCategory: String? = null


    private val mutableResult = MutableLiveData<InstallDeviceGuideResponseModel>()

    val result : LiveData<InstallDeviceGuideResponseModel> = mutableResult

    /**
     * The category argument goes straight to the repository; the deviceCategory property is not
     * read here.
     */
    fun loadInstallGuide(deviceCategory: String) {
        // This runs off the main thread on defaultDispatcher, which is why postValue is used.
        viewModelScope.launch(defaultDispatcher) {
            val response = repository.getInstallGuide(deviceCategory)
            when(response) {
                is ApiResult.ResourceSuccess -> {
                    mutableResult.postValue(response.data)
                }

                is ApiResult.Failure -> {
                    // The failure's own message takes priority over the one parsed from the body;
                    // if neither exists, no toast appears and result stays unchanged.
                    val message = response.message ?: ErrorParser.extractErrorMessage(response.body)
                    message?.let {
                        ToastUtils.showShortToast(message)
                    }
                }

                is ApiResult.ApiError -> {
                    val code = response.code
                    // A null code means no toast; otherwise the code is turned into text through
                    // getAppString.
                    code?.let {
                        ToastUtils.showShortToast(getAppString(it))
                    }
                }
            }
        }
    }
}
