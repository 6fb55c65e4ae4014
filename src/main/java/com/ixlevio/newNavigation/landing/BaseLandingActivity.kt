package com.ixlevio.newNavigation.landing

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.base.BaseActivity2
import app.landing.LandingTabListItem

/**
 * A screen with the landing tabs. It publishes the tab in front, so that a tab's content can start
 * and stop its work as the user moves between tabs.
 */
abstract class BaseLandingActivity : BaseActivity2() {

    private val currentTab = MutableLiveData<LandingTabListItem>()

    fun getCurrentTabLiveData(): LiveData<LandingTabListItem> = currentTab

    protected fun updateLandingTabItem(item: LandingTabListItem) {
        currentTab.value = item
    }
}
