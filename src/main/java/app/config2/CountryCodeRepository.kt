/*
 * Loads the list of country codes from the server, using the signed-in or signed-out API depending
 * on login state and passing a region read from preferences. fetchCountryCodes reports through the
 * events flow and saves each list it receives. When the call fails or returns no body, it falls
 * back to the last saved list. refreshCountryCodes sends the same request but only posts success
 * or failure on the default EventBus, and never reads or writes the saved list. The lateinit
 * fields are filled by injection in init, so they are set before either fetch method runs.
 */
package app.config2

import app.api.PartnerApi
import app.api.UserApi
import app.injection2.AppComponentHolder
import app.network.RetryingCallback
import app.util.LogoutManager as UserUtil
import com.google.gson.Gson
import com.ixlevio.common.eventbus.ListEvent
import com.ixlevio.common.model.CountryCodesModel
import app.di.SharedPrefs
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch
import app.network.SubmitResult
import org.greenrobot.eventbus.EventBus
import retrofit2.Call
import retrofit2.Response

class CountryCodeRepository(private val httpApiService: PartnerApi,private val unAuthHttpApiService: UserApi) {

    /**
     * No replay or buffer is configured, so a result emitted while nothing collects events is not
     * kept for later collectors.
     */
    private val mutableEvents = MutableSharedFlow<SubmitResult<List<CountryCodesModel>>>()
    val events: SharedFlow<SubmitResult<List<CountryCodesModel>>> = mutableEvents

    @Inject
    lateinit var sharedPref: SharedPrefs

    @Inject
    lateinit var nonDeletingSharedPref: SharedPrefs

    @Inject
    lateinit var userUtil: UserUtil

    @Inject
    lateinit var defaultDispatcher: CoroutineDispatcher

    /**
     * Runs at construction, so the preferences, login helper and dispatcher are injected before
     * any method uses them; reading a lateinit field before injection throws.
     */
    init {
        AppComponentHolder.getInstance().getCommonComponent().inject(this)
    }

    // Function to store data in SharedPreferences
    private fun storeCountryCodes(countryCodes: List<CountryCodesModel>) {
        // The key matches the one getCachedCountryCodes reads back and parses as an array of
        // models.
        sharedPref.get().putObject(countryCodes, "KEY_COUNTRY_CODES")
    }

    fun fetchCountryCodes() {
        // Logged-in users go through httpApiService and everyone else through
        // unAuthHttpApiService; both branches derive the region argument the same way.
        val call = if (userUtil.isLoggedIn()) {
            val localePrefs = nonDeletingSharedPref.get()
            val userRegion = localePrefs.getStringValue("locale_user_region", "")
            val regionString: String? = try {
                // The stored value is parsed as a JSON string; if parsing throws, the region sent
                // is null and the fetch still goes ahead.
                localePrefs.getGson().fromJson(userRegion, String::class.java)
            } catch (e: Exception) {
                null
            }
            httpApiService.getCountryCodes(regionString)
        } else {
            val localePrefs = nonDeletingSharedPref.get()
            val userRegion = localePrefs.getStringValue("locale_user_region", "")
            val regionString: String? = try {
                localePrefs.getGson().fromJson(userRegion, String::class.java)
            } catch (e: Exception) {
                null
            }
            unAuthHttpApiService.getCountryCodes(regionString)
        }

        call.enqueue(object : RetryingCallback<List<CountryCodesModel>>() {
            override fun handleError(
                call: Call<List<CountryCodesModel>>, t: Throwable?
            ) {
                // A network failure first tries the saved list; Error with the throwable's message
                // is emitted only when nothing usable is saved.
                CoroutineScope(defaultDispatcher).launch {
                    val cachedCountryCodes = getCachedCountryCodes()
                    if (cachedCountryCodes != null) {
                        mutableEvents.emit(SubmitResult.Success(cachedCountryCodes))
                    } else {
                        mutableEvents.emit(SubmitResult.Error(t?.message))
                    }
                }
            }

            override fun handleSuccess(
                call: Call<List<CountryCodesModel>>, response: Response<List<CountryCodesModel>>?
            ) {
                CoroutineScope(defaultDispatcher).launch {
                    // A missing response or body is handled like a failure: the saved list is
                    // emitted if there is one, otherwise Failure.
                    val countryCodes = response?.body()
                    if (countryCodes != null) {
                        mutableEvents.emit(SubmitResult.Success(countryCodes))
                        // Saving comes after the emit, so the cache is updated only once the new
                        // list has been handed to the flow.
                        storeCountryCodes(countryCodes)
                    } else {
                        val cachedCountryCodes = getCachedCountryCodes()
                        if (cachedCountryCodes != null) {
                            mutableEvents.emit(SubmitResult.Success(cachedCountryCodes))
                        } else {
                            mutableEvents.emit(SubmitResult.Failure())
                        }
                    }
                }
            }
        })
    }

    fun refreshCountryCodes() {
        val call = if (userUtil.isLoggedIn()) {
            val localePrefs = nonDeletingSharedPref.get()
            val userRegion = localePrefs.getStringValue("locale_user_region", "")
            val regionString: String? = try {
                localePrefs.getGson().fromJson(userRegion, String::class.java)
            } catch (e: Exception) {
                null
            }
            httpApiService.getCountryCodes(regionString)
        } else {
            val localePrefs = nonDeletingSharedPref.get()
            val userRegion = localePrefs.getStringValue("locale_user_region", "")
            val regionString: String? = try {
                localePrefs.getGson().fromJson(userRegion, String::class.java)
            } catch (e: Exception) {
                null
            }
            unAuthHttpApiService.getCountryCodes(regionString)
        }
        // Results go to EventBus instead of events, and neither the saved list nor
        // storeCountryCodes is involved.
        call.enqueue(CountryCodesCallback())
    }

    /**
     * As a nested rather than inner class it cannot reach the repository; it only posts a
     * ListEvent tagged "success" with the list or "failure" with null.
     */
    class CountryCodesCallback : RetryingCallback<List<CountryCodesModel>>() {
        override fun handleSuccess(
            call: Call<List<CountryCodesModel>>, response: Response<List<CountryCodesModel>>?
        ) {
            response?.body()?.let { countryCodesModel ->
                EventBus.getDefault().post(ListEvent("success", countryCodesModel))
            } ?: run {
                EventBus.getDefault().post(ListEvent("failure", null))
            }
        }

        override fun handleError(
            call: Call<List<CountryCodesModel>>, t: Throwable?
        ) {
            EventBus.getDefault().post(ListEvent("failure", null))
        }
    }

    // Function to retrieve previously stored country codes
    fun getCachedCountryCodes(): List<CountryCodesModel>? {
        val countryCodesString: String? = sharedPref.get().getString("KEY_COUNTRY_CODES", "")
        // A missing or blank entry returns null, which the fetch callbacks use to choose Error or
        // Failure; a saved array of two entries comes back as a two-element list.
        if (countryCodesString?.isNotBlank() == true) {
            return Gson().fromJson(
                countryCodesString, Array<CountryCodesModel>::class.java
            ).toList()
        }
        return null
    }
}
