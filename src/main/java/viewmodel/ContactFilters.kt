package viewmodel

import android.util.Patterns
import app.documents.DocumentRepository
import app.documents.EntityViewModel
import app.injection2.AppComponentHolder
import app.ui.extensions.getAppString
import app.util.ToastUtils
import com.ixlevio.R

/** The add-user form of the documents flow: a user needs a name, an e-mail, a phone and a confirmed password before it is sent. */
class ContactFilters : EntityViewModel() {
    override fun getRepository(): DocumentRepository = AppComponentHolder.getInstance().commonComponent.documentRepository()

    fun validateInputs(name: String, email: String, countryCode: String?, phone: String?, password: String, confirmPassword: String): Boolean {
        val error = when {
            name.isBlank() -> R.string.enter_name_error
            !Patterns.EMAIL_ADDRESS.matcher(email).matches() -> R.string.invalid_email
            else -> passwordOrPhoneError(countryCode, phone, password, confirmPassword) ?: return true
        }
        ToastUtils.showShortToast(getAppString(error))
        return false
    }
}

/** The checks that the add-user and add-consigner forms share; null when they pass. */
internal fun passwordOrPhoneError(countryCode: String?, phone: String?, password: String, confirmPassword: String): Int? = when {
    phone.isNullOrBlank() || countryCode == null -> R.string.enter_phone_error
    password.isBlank() -> R.string.new_password_required
    password != confirmPassword -> R.string.passwords_do_not_match
    else -> null
}
