/*
 * Handles username-and-password login. It validates the input, shows loading and sends credentials
 * to the login repository. When user data comes back, it runs the base consent flow and feeds each
 * state of the returned flow to handleResponse. Because isSignUpFlow is always false, a consent
 * success goes straight to the dashboard loads.
 */
package login2

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.config2.ResultHolder
import app.image.AppResourceIds
import app.ui.extensions.getAppString
import com.ixlevio.user.data.model.UserDataResponse
import com.ixlevio.user.login.model.Credentials
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

class PasswordLoginViewModel : BaseLoginViewModel() {
    override val isSignUpFlow: Boolean get() = false

    /**
     * Nothing extra happens when the login id is saved, since this path never tracks sign-ups.
     */
    override fun onLoginIdSubmitted(loginId: String) {
    }

    fun handleUserData(userDataResponse: UserDataResponse?) {
        if (userDataResponse != null) {
            viewModelScope.launch(Dispatchers.Main) {
                val flow = fetchConsentAgreement(userDataResponse)
                flow.collect(PasswordSessionCollector(this@PasswordLoginViewModel))
            }
        } else {
            showError(getAppString(AppResourceIds.generic_error))
        }
    }

    fun submitCredentials(username: String?, password: String?) {
        // Null or blank input shows the empty-credentials message and sends nothing; for example,
        // password "  " fails isNullOrBlank.
        if (username.isNullOrBlank() || password.isNullOrBlank()) {
            showError(getAppString(AppResourceIds.empty_credentials_error))
        } else {
            (loadingLiveData as MutableLiveData<Boolean>).value = true
            val requestBody = Credentials(username, password)
            // Loading stays true until showError or onLoginSuccess clears it.
            loginHttpApiService.login(requestBody)
        }
    }

    private class PasswordSessionCollector(
        private val viewModel: PasswordLoginViewModel
    ) : FlowCollector<ResultHolder<Any?>> {
        override suspend fun emit(value: ResultHolder<Any?>) {
            viewModel.handleResponse(value)
        }
    }
}
