/*
 * Loads the device category list from the repository on the injected dispatcher and publishes a
 * successful response through result, while failures only show a short toast. The init block
 * injects the dependencies first, so loadDeviceCategories can use them. The adapter is built
 * lazily and kept for as long as the view model lives.
 */
package app.onboard

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.syletia.ui.DeviceCategoryAdapter
import app.injection2.AppComponentHolder
import app.network.ApiResult
import app.network.ErrorParser
import app.ui.extensions.getAppString
import app.util.ToastUtils
import com.ixlevio.syleTia.model.DeviceCategoryListResponseModel
import contact.SyleTiaRepository
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch

    class DeviceCategoryListViewModel : ViewModel() {

        init {
            AppComponentHolder.getInstance().getCommonComponent().inject(this)
        }

        /**
         * The adapter is built on the first read of adapter, and that same instance is returned on
         * every later read.
         */
        private val lazyAdapter = lazy { createAdapter() }

        private fun createAdapter() = DeviceCategoryAdapter(

        )

        val adapter : DeviceCategoryAdapter
            get() = lazyAdapter.value

        // Inject from common module
        @Inject lateinit var defaultDispatcher: CoroutineDispatcher
        /**
         * These are lateinit with no initializer, so the values set by inject in init are not
         * overwritten later; reading one before injection throws
         * UninitializedPropertyAccessException.
         */
        @Inject lateinit var repository: SyleTiaRepository

        private val mutableResult = MutableLiveData<DeviceCategoryListResponseModel>()

        val result : LiveData<DeviceCategoryListResponseModel> = mutableResult

        fun loadDeviceCategories() {
            // The work runs on defaultDispatcher rather than the main thread, so results go out
            // with postValue; the coroutine is cancelled when the view model is cleared.
            viewModelScope.launch(defaultDispatcher) {
                val response = repository.getDeviceCategories()
                when(response) {
                    is ApiResult.ResourceSuccess -> {
                        mutableResult.postValue(response.data)
                    }

                    is ApiResult.Failure -> {
                        // The message carried by the failure wins, and the parsed error body is
                        // the fallback; if both are null, nothing is shown and result keeps its
                        // previous value.
                        val message = response.message ?: ErrorParser.extractErrorMessage(response.body)
                        message?.let {
                            ToastUtils.showShortToast(message)
                        }
                    }

                    is ApiResult.ApiError -> {
                        val code = response.code
                        // A null code shows nothing; otherwise the code is resolved to text
                        // through getAppString before it is toasted.
                        code?.let {
                            ToastUtils.showShortToast(getAppString(it))
                        }
                    }
                }
            }
        }
    }
