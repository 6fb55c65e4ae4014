/*
 * Shows a two-column grid of regions and saves the one the user taps. Regions come from
 * LogoutManager's cache when it is non-empty, otherwise from fetchUserList on the lazily injected
 * repository; both paths end in showRegions, whose adapter click calls selectRegion. selectRegion
 * shows the loader and calls updateRegion, whose Boolean result reaches markRegionShown, which
 * saves a flag and moves on, or shows a toast, and then hides the loader.
 */
package com.ixlevio.onboarding.activities

import app.injection2.AppComponentHolder
import app.binding.SelectRegionBinding
import app.ui.extensions.makeVisible
import app.ui.extensions.setGone
import app.ui.extensions.ThemeExtensionsKt.setLightStatusBar
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.GridLayoutManager
import app.provider.ActivityNavigator
import com.ixlevio.R
import com.ixlevio.user.data.model.RegionsModel
import dagger.Lazy
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import prefs.PrefsManager
import app.util.LogoutManager
import app.util.OnboardingNavigator
import app.util.ToastUtils
import app.config2.ResultHolder
import com.ixlevio.onboarding.adapters.RegionsAdapter
import app.user.sync.UserRepository as UserHttpApiService

class SelectRegionActivity : AppCompatActivity() {
    @Inject
    lateinit var userHttpApiService: Lazy<UserHttpApiService>

    @Inject
    lateinit var activityNavigator: ActivityNavigator
    private lateinit var binding: SelectRegionBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = SelectRegionBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setLightStatusBar(this)
        // Injection has to run before loadRegions, because its fetch path reads the lateinit
        // repository and would throw if it were still unset.
        AppComponentHolder.getInstance().getCommonComponent().inject(this)
        binding.loaderLayout.llLoader.setGone()
        loadRegions()
    }

    private fun loadRegions() {
        // The layout manager is set before either branch, so the grid is ready no matter which
        // path supplies the adapter.
        binding.rvRegions.layoutManager = GridLayoutManager(this, 2)
        // Cached regions are shown directly; otherwise they are fetched first
        val cachedRegions = LogoutManager.getRegions()
        if (!cachedRegions.isNullOrEmpty()) {
            showRegions(cachedRegions)
        } else {
            (userHttpApiService.get()).fetchUserList {
                onRegionsFetched(it)
            }
        }
    }

    /**
     * Each call replaces the adapter, and every tile's click goes to selectRegion with that tile's
     * region.
     */
    private fun showRegions(regions: List<RegionsModel>) {
        binding.rvRegions.adapter = RegionsAdapter(regions) { region ->
            selectRegion(region)
        }
    }

    private fun selectRegion(region: RegionsModel?) {
        binding.loaderLayout.llLoader.makeVisible()
        // The non-null assertion throws if the adapter ever passes a null region.
        userHttpApiService.get().updateRegion(region!!) {
            markRegionShown(it)
        }
    }

    private fun markRegionShown(b: Boolean) {
        // Switches to the main dispatcher so the pref write, navigation, toast and loader update
        // run on the UI thread whatever thread delivers the callback.
        CoroutineScope(Dispatchers.Main).launch {
            if (b) {
                PrefsManager.getInstance().putBoolean("IS_REGION_SHOWN", true)
                // If routeOnboarding returns false, activityNavigator.navigateNext is the fallback
                // destination.
                if (OnboardingNavigator.instance.routeOnboarding(this@SelectRegionActivity).not())
                    activityNavigator.navigateNext(this@SelectRegionActivity)
            } else ToastUtils.showShortToastRes(R.string.region_update_failed)
            // The loader is hidden after both outcomes, so a failed update leaves the grid usable
            // for another try.
            binding.loaderLayout.llLoader.setGone()
        }
    }

    /**
     * A null response or null value is ignored, leaving the grid empty with no message.
     */
    private fun onRegionsFetched(response: ResultHolder<List<RegionsModel>>?) {
        response?.getValue()?.let { res ->
            showRegions(res)
        }
    }
}
