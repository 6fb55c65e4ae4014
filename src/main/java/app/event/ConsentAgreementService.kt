/*
 * Sends two partner-API requests. The agreement fetch only reacts on failure, when it posts a
 * MessageEvent with the throwable to the default EventBus. The consent submission returns a
 * MutableStateFlow that starts with a freshly built ResultHolder. The flow is later given a holder
 * carrying either the response body or the error. The flow is returned as soon as the call is
 * enqueued, so callers must collect it to see the outcome.
 */
package app.event

import app.api.PartnerApi
import app.config2.ResultHolder
import app.network.RetryingCallback
import com.ixlevio.consentAgreement.model.BasicSuccessResponse
import consent.ConsentRequest
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import retrofit2.Call
import retrofit2.Response

/**
 * Consent-agreement API client. Fetches the agreement and submits it,
 * exposing the submit result as a flow.
 */
class ConsentAgreementService (private val httpApiService: PartnerApi) {
    fun fetchAgreement() {
        httpApiService.getAgreement().enqueue(ConsentStatusCallback())
    }

    /**
     * Builds a new flow and IO scope on each call; the scope is used only to launch emits from the
     * callback.
     */
    suspend fun loadConsentAgreement(): MutableStateFlow<ResultHolder<Any?>> {
        val flow = MutableStateFlow(ResultHolder<Any?>())
        val scope = CoroutineScope(Dispatchers.IO)
        httpApiService.submitConsent(ConsentRequest()).enqueue(
            ConsentAgreementCallback(scope, flow)
        )
        return flow
    }

    inner class ConsentStatusCallback : RetryingCallback<Any>() {
        override fun handleSuccess(call: Call<Any>, response: Response<Any>?) {
            response?.body()
        }

        override fun handleError(call: Call<Any>, t: Throwable) {
            // Failures are broadcast with the throwable, so any subscriber to that message key can
            // react.
            EventBus.getDefault().post(MessageEvent("response_failure_get_show_dialog", t))
        }
    }

    inner class ConsentAgreementCallback(
        private val scope: CoroutineScope,
        private val flow: MutableStateFlow<ResultHolder<Any?>>
    ) : RetryingCallback<BasicSuccessResponse>() {

        override fun handleSuccess(call: Call<BasicSuccessResponse>, response: Response<BasicSuccessResponse>?) {
            // A null response or null body returns without emitting, so the flow keeps its initial
            // holder and collectors get no outcome.
            val body = response?.body() as BasicSuccessResponse? ?: return
            // emit is a suspend function, so it runs in the scope rather than directly inside the
            // callback.
            scope.launch {
                flow.emit(ResultHolder<Any?>().apply {
                    this.value = body
                })
            }
        }

        override fun handleError(call: Call<BasicSuccessResponse>, t: Throwable) {
            // Errors take the same route as a body: a new holder with only error set is emitted.
            scope.launch {
                flow.emit(ResultHolder<Any?>().apply {
                    error = t
                })
            }
        }
    }
}
