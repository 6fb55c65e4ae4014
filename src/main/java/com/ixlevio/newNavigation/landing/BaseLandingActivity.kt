package com.ixlevio.newNavigation.landing

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.base.ImagePickerActivity
import app.landing.LandingTabListItem

/**
 * A screen with the landing tabs. It publishes the tab in front, so that a tab's content can start
 * and stop its work as the user moves between tabs. Its tabs' sheets pick files through it.
 */
abstract class BaseLandingActivity : ImagePickerActivity() {

    private val currentTab = MutableLiveData<LandingTabListItem>()

    fun getCurrentTabLiveData(): LiveData<LandingTabListItem> = currentTab

    protected fun updateLandingTabItem(item: LandingTabListItem) {
        currentTab.value = item
    }
}
