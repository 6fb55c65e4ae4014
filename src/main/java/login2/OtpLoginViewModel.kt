/*
 * Handles OTP login: send, resend and verify are forwarded to the login repository. An OTP
 * response records whether the user is signing up, then runs the base consent flow with the
 * returned user record. Each state the flow holds is passed to handleResponse through
 * OtpSessionCollector, and sign-ups are tracked once the login id is saved.
 */
package login2

import androidx.lifecycle.viewModelScope
import app.analytics.SignupTracker
import app.config2.ResultHolder
import app.image.AppResourceIds
import app.ui.extensions.getAppString
import com.ixlevio.user.login.model.SignInOtpResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

class OtpLoginViewModel : BaseLoginViewModel() {
    private var signUpFlag = false
    override val isSignUpFlow: Boolean get() = signUpFlag

    override fun onLoginIdSubmitted(loginId: String) {
        if (isSignUpFlow) {
            SignupTracker.trackSignup()
        }
    }

    fun sendOtp(mobile: Long?) {
        loginHttpApiService.requestOtp(mobile)
    }

    fun resendOtp(mobile: Long?) {
        loginHttpApiService.resendOtp(mobile)
    }

    fun handleOtpResponse(response: SignInOtpResponse) {
        // Set before fetchConsentAgreement, so caching and onLoginIdSubmitted both read the flag
        // for this response.
        signUpFlag = response.isSignUp
        val userDataResponse = response.userDataResponse
        if (userDataResponse != null) {
            viewModelScope.launch(Dispatchers.Main) {
                val flow = fetchConsentAgreement(userDataResponse)
                // A StateFlow collect never completes, so this coroutine stays suspended until
                // viewModelScope is cancelled.
                flow.collect(OtpSessionCollector(this@OtpLoginViewModel))
            }
        } else {
            showError(getAppString(AppResourceIds.generic_error))
        }
    }

    fun verifyOtp(mobile: Long?, otp: String) {
        loginHttpApiService.verifyOtp(mobile, otp)
    }

    private class OtpSessionCollector(
        private val viewModel: OtpLoginViewModel
    ) : FlowCollector<ResultHolder<Any?>> {
        override suspend fun emit(value: ResultHolder<Any?>) {
            viewModel.handleResponse(value)
        }
    }
}
