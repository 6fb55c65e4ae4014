/*
 * Holds the state that the screens of the renewal flow share: the chosen vehicle ids and their
 * display numbers, the contact details and the tag of the current screen. setupFragments registers
 * a factory for each of four screen tags with a FragmentTabManager. showFragment then switches
 * between them, so setupFragments must run first or navigation does nothing. Once contactDetails
 * and selectedVehicles are set, createRenewalRequest passes them to the repository, and
 * buildVehicleNumbers turns a map of vehicle keys into comma-separated vehicle numbers.
 */
package renewal2

import kotlin.Pair
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.injection2.AppComponentHolder
import app.injection6.VehicleManager
import app.ui.FragmentTabManager
import com.ixlevio.common.model.MessageSuccessErrorModel
import com.ixlevio.vehicle1.model.ExpiredExpiringVehicleListModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import renewal.RenewalContactFragment
import renewal.RenewalListFragment
import renewal.RenewalStatusFragment
import renewal.RenewalVehicleFragment
import renewal.banner.VehicleRenewalRepository
import vehicles.live.VehicleSocketRepository
import java.util.LinkedHashMap

class RenewalViewModel : ViewModel() {
    @Inject
    lateinit var vehicleRenewalRepository: VehicleRenewalRepository

    @Inject
    lateinit var vehiclesRepository: VehicleSocketRepository

    /**
     * Starts on the all-vehicles screen and only showFragment changes it.
     */
    var currentFragmentTag: String = "RENEWAL_ALL_VEH"
        private set
    var renewAllTag:String = "RENEW_ALL"
    private var fragmentNavigator: FragmentTabManager? = null
    var renewalContact: String? = null

    var selectedVehicles: List<Long>? = null
    var selectedVehicleNumber: String? = null
    var selectedVehicleNumbers: String? = null
    var contactDetails: Triple<String, String, String>? = null
    var callback: Pair<Int, Int>? = null

    init {
        AppComponentHolder.getInstance().commonComponent.inject(this)
    }

    fun getRenewalLiveData(): LiveData<ExpiredExpiringVehicleListModel> =
        vehicleRenewalRepository.getExpiredExpiringVehicles()

    fun setupFragments(
        childFragmentManager: FragmentManager,
    ) {

        fragmentNavigator = FragmentTabManager(childFragmentManager, "RENEWAL_ALL_VEH")
        fragmentNavigator?.register("RENEWAL_ALL_VEH", -1) {
            createRenewalAllFragment()
        }
        fragmentNavigator?.register("RENEWAL_SINGLE_VEH", -1) {
            createRenewalSingleFragment()
        }
        fragmentNavigator?.register("RENEWAL_CONTACT_DETAILS", -1) {
            createContactDetailsFragment()
        }
        fragmentNavigator?.register("RENEWAL_CONFIRMATION", -1) {
            createConfirmationFragment()
        }
    }

    /**
     * The tag is recorded even when there is no navigator yet or no screen is registered under it;
     * in that case nothing is shown.
     */
    fun showFragment(containerId: Int, fragmentTag: String) {
        this.currentFragmentTag = fragmentTag
        fragmentNavigator?.findByTag(fragmentTag)?.show(
            containerId,
            false
        )
    }

    private fun createRenewalAllFragment(): Fragment {
        return RenewalListFragment.newInstance()
    }

    private fun createRenewalSingleFragment(): Fragment {
        return RenewalVehicleFragment.newInstance()
    }

    private fun createContactDetailsFragment(): Fragment {
        return RenewalContactFragment.newInstance()
    }

    private fun createConfirmationFragment(): Fragment {
        return RenewalStatusFragment.newInstance()
    }

    fun saveVehicles(it: List<Long>?) {
        it?.let {
            vehiclesRepository.fetchVehiclesByIds(it)
        }
    }

    /**
     * Looks the tag up directly in the fragment manager given to setupFragments and returns null
     * before that call.
     */
    fun findFragment(tag: String): Fragment? {
        return fragmentNavigator?.fragmentManager?.findFragmentByTag(tag)
    }

    /**
     * Returns null and sends no request unless both contactDetails and selectedVehicles are set.
     * The triple's three strings are passed in order, ahead of the ids.
     */
    fun createRenewalRequest(): MutableLiveData<Pair<Boolean, MessageSuccessErrorModel?>>? {
        return contactDetails?.let {
            selectedVehicles?.let { it1 ->
                vehicleRenewalRepository.requestRenewal(
                    it.first,
                    it.second,
                    it.third,
                    it1
                )
            }
        }
    }

    /**
     * Runs in a coroutine, so selectedVehicleNumbers still holds its old value right after this
     * returns. Keys are read in the map's insertion order: for keys "a" and "b" whose vehicles
     * have numbers X1 and X2, the result is "X1, X2". A null map clears the field.
     */
    fun buildVehicleNumbers(map: LinkedHashMap<String, out Any?>?) {
        viewModelScope.launch {
            if (map == null) {
                selectedVehicleNumbers = null
                return@launch
            }
            val builder = StringBuilder()
            map.keys.forEach { key: String ->
                if (builder.isNotEmpty()) {
                    builder.append(", ")
                }
                val vehicleCacheModel =
                    VehicleManager.getInstance().getVehicleDataByUniqueId(key).await()
                vehicleCacheModel?.vehicleNumber?.let {
                    builder.append(it)
                }
            }
            selectedVehicleNumbers = builder.toString()
        }
    }

}
