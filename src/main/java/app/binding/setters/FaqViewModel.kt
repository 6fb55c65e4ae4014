/*
 * Fetches FAQ data for a category through the injected ticket repository and publishes it as
 * read-only LiveData. On success the value is replaced, while API errors and failures only show a
 * toast, so observers keep whatever value they had before.
 */
package app.binding.setters

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ixlevio.helpdesk.models.SupportFAQResponseModel
import app.injection2.AppComponentHolder
import javax.inject.Inject
import kotlinx.coroutines.launch
import app.network.ErrorParser
import app.network.ApiResult
import support.tickets.SupportTicketRepository
import app.util.ToastUtils

class FaqViewModel : ViewModel() {

    @Inject
    lateinit var  helpdeskSupportRepository: SupportTicketRepository

    private val mutableFaqs = MutableLiveData<SupportFAQResponseModel?>()
    val faqs: LiveData<SupportFAQResponseModel?> = mutableFaqs

    init {
        AppComponentHolder.getInstance().commonComponent.inject(this)
    }

    fun loadFaqs(category: String) {
        viewModelScope.launch {
            val res = helpdeskSupportRepository.fetchTicketDetails(category)
            if (res is ApiResult.ResourceSuccess) {
                mutableFaqs.value = res.data
            }
            if (res is ApiResult.ApiError) {
                // No toast appears when the error carries no code.
                if (res.code != null) ToastUtils.showShortToastRes(res.code)
            }
            if (res is ApiResult.Failure) {
                // The failure's own message wins; the body is parsed only when that message is
                // null.
                val msg: String? = res.message ?: ErrorParser.extractErrorMessage(res.body)
                ToastUtils.showShortToast(msg)
            }
        }
    }
}
