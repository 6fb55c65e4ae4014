package documents.viewmodel

import app.documents.DocumentRepository
import app.documents.EntityViewModel
import app.injection2.AppComponentHolder
import app.ui.extensions.getAppString
import app.util.ToastUtils
import com.ixlevio.R
import viewmodel.passwordOrPhoneError

/** The add-consigner form of the documents flow: a consigner needs a name, a user name, a phone and a confirmed password before it is sent. */
class AddConsignerViewModel : EntityViewModel() {
    override fun getRepository(): DocumentRepository = AppComponentHolder.getInstance().commonComponent.documentRepository()

    fun validateInput(name: String, username: String, countryCode: String?, phone: String?, password: String, confirmPassword: String): Boolean {
        val error = when {
            name.isBlank() -> R.string.enter_name_error
            username.isBlank() -> R.string.empty_credentials_error
            else -> passwordOrPhoneError(countryCode, phone, password, confirmPassword) ?: return true
        }
        ToastUtils.showShortToast(getAppString(error))
        return false
    }
}
