package login2

import androidx.lifecycle.viewModelScope
import app.config2.ResultHolder
import com.ixlevio.user.data.model.UserDataResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Sign-in through the single sign-on page: the page's token signs in (login), and the user that
 * the server then names goes through the consent request to the dashboard load.
 */
class LoginViewModel : BaseLoginViewModel() {
    override val isSignUpFlow: Boolean get() = false

    override fun onLoginIdSubmitted(loginId: String) {
    }

    fun onSsoLoginSuccess(userDataResponse: UserDataResponse) {
        // Main dispatcher because handleResponse writes LiveData.value.
        viewModelScope.launch(Dispatchers.Main) {
            fetchConsentAgreement(userDataResponse).collect { handleResponse(it as ResultHolder<Any?>) }
        }
    }
}
