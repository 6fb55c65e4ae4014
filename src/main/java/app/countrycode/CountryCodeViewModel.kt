/*
 * Loads country codes from an injected repository and keeps them in a map keyed by calling code. A
 * boolean LiveData tells observers that the map has been replaced. fetchCountryCodes first makes
 * sure one collector is running on the repository's event stream, then asks the repository to
 * fetch. Results reach the map and toasts only through that collector.
 */
package app.countrycode

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.config2.CountryCodeRepository
import app.injection2.AppComponentHolder
import app.network.SubmitResult
import app.util.ToastUtils
import com.ixlevio.common.model.CountryCodesModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class CountryCodeViewModel : ViewModel() {

    @Inject
    lateinit var countryCodeApiService: CountryCodeRepository

    var countryCodes: HashMap<String, CountryCodesModel> = HashMap()

    private val mutableCountryCodes: MutableLiveData<Boolean> =
        MutableLiveData()

    val countryCodesLiveData: LiveData<Boolean> = mutableCountryCodes

    private var collectJob: Job? = null

    init {
        // Injection runs in init, so the lateinit repository is set before fetchCountryCodes can
        // use it.
        AppComponentHolder.getInstance().commonComponent.inject(this)
    }

    fun fetchCountryCodes() {
        // A second collector is started only if no active one exists. Repeated fetch calls
        // therefore still handle each event once.
        if (collectJob?.isActive != true) collectJob = viewModelScope.launch {
            countryCodeApiService.events.collect {
                if (it is SubmitResult.Success) {
                    val countryCodes = it.data
                    // LinkedHashMap keeps the order of the source list. Entries without
                    // calling_code are dropped. For a duplicate code, the later entry replaces the
                    // earlier one: two entries with "1" leave only the second.
                    val hashMapCountryCodes = LinkedHashMap<String, CountryCodesModel>()
                    countryCodes?.forEach {
                        it.calling_code?.let { code ->
                            hashMapCountryCodes[code] = it
                        }
                    }
                    this@CountryCodeViewModel.countryCodes = hashMapCountryCodes
                    // The LiveData only ever carries true. Observers are expected to read the
                    // countryCodes field when it fires.
                    mutableCountryCodes.value = true
                }
                if (it is SubmitResult.Error) {
                    val errorMsg = it.message
                    it.clearError()
                    ToastUtils.showShortToast(errorMsg)
                }
                if (it is SubmitResult.ErrorRes) {
                    val errorMsg = it.errorRes
                    errorMsg?.let {ToastUtils.showShortToastRes(errorMsg)}
                }
            }
        }
        countryCodeApiService.fetchCountryCodes()
    }

}
