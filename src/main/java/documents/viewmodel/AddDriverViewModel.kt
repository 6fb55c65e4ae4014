package documents.viewmodel

import app.documents.DocumentRepository
import app.documents.EntityViewModel
import app.image.AppResourceIds
import app.injection2.AppComponentHolder
import app.ui.extensions.getAppString
import app.util.ToastUtils

/** The add-driver form of the documents flow: a driver needs a name and a valid phone number before it is sent. */
class AddDriverViewModel : EntityViewModel() {
    override fun getRepository(): DocumentRepository = AppComponentHolder.getInstance().commonComponent.documentRepository()

    fun validateInput(name: String, countryCode: String?, phone: String?): Boolean {
        val error = when {
            name.isBlank() -> AppResourceIds.enterNameError
            phone.isNullOrBlank() || countryCode == null -> AppResourceIds.enterPhoneError
            else -> return true
        }
        ToastUtils.showShortToast(getAppString(error))
        return false
    }
}
