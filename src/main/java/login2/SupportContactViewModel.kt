/*
 * Handles a login path that also picks support contacts. handleSignIn records the sign-up flag and
 * runs the base consent flow, passing each state of the flow to handleResponse.
 * selectContactForCountry reads a JSON contact list from sharedPref and copies one contact's phone
 * and email into nonDeletingSharedPref. Matching prefers the given country code and falls back to
 * the entry marked default.
 */
package login2

import androidx.lifecycle.viewModelScope
import app.analytics.SignupTracker
import app.config2.ResultHolder
import app.image.AppResourceIds
import app.injection2.AppComponentHolder
import app.ui.extensions.getAppString
import com.google.gson.Gson
import com.ixlevio.common.application.LocoApplication
import com.ixlevio.user.data.model.UserDataResponse
import com.ixlevio.user.login.model.GlobalContactInfoResponse
import io.michaelrocks.libphonenumber.android.PhoneNumberUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

class SupportContactViewModel : BaseLoginViewModel() {
    private var signUpFlag = false
    override val isSignUpFlow: Boolean get() = signUpFlag

    override fun onLoginIdSubmitted(loginId: String) {
        if (isSignUpFlow) {
            SignupTracker.trackSignup()
        }
    }

    fun handleSignIn(userDataResponse: UserDataResponse?, signUp: Boolean) {
        // The flag is set before the null check, so it changes even when the call ends in an
        // error.
        signUpFlag = signUp
        if (userDataResponse != null) {
            viewModelScope.launch(Dispatchers.Main) {
                val flow = fetchConsentAgreement(userDataResponse)
                flow.collect(SupportSessionCollector(this@SupportContactViewModel))
            }
        } else {
            showError(getAppString(AppResourceIds.generic_error))
        }
    }

    fun selectContactForCountry(countryCode: String?) {
        // Prefer the contact for the given country, otherwise fall back to the default one.
        getCachedContacts()?.firstOrNull { it.countryCode == countryCode }?.let {
            saveSupportContacts(it)
            return
        }
        // The saved JSON is parsed again here rather than reused from the first lookup.
        getCachedContacts()?.firstOrNull { it.isDefaultInfo == true }?.let { saveSupportContacts(it) }
    }

    private val phoneUtil by lazy { PhoneNumberUtil.createInstance(LocoApplication.getAppContext()) }

    /**
     * Runs after the base init, so this ViewModel is injected twice during construction.
     */
    init {
        AppComponentHolder.instance.commonComponent.inject(this)
    }

    private fun getCachedContacts(): List<GlobalContactInfoResponse>? {
        val savedJson =
            sharedPref.get().getString("GLOBAL_CONTACT_INFO_LIST", null)
        // A missing or blank string yields null, which selectContactForCountry treats as no
        // contacts.
        if (savedJson.isNullOrBlank()) return null

        // Malformed JSON makes fromJson throw, and nothing here catches it; a null parse result
        // returns null.
        val array = Gson().fromJson(savedJson, Array<GlobalContactInfoResponse>::class.java)
        return array?.toList()
    }

    private fun saveSupportContacts(contact: GlobalContactInfoResponse) {
        nonDeletingSharedPref.get().apply {
            // Both keys are overwritten each time a contact is chosen.
            putString("phone_number", contact.supportPhoneNo)
            putString("email_id", contact.supportEmailId)
        }
    }

    private class SupportSessionCollector(
        private val viewModel: SupportContactViewModel
    ) : FlowCollector<ResultHolder<Any?>> {
        override suspend fun emit(value: ResultHolder<Any?>) {
            viewModel.handleResponse(value)
        }
    }
}
