/*
 * Base for screens that search and refresh. On construction it joins the event bus and then calls
 * the subclass's init(). Text from a SearchView goes through one shared job, so only the last
 * query typed or submitted within 500 ms reaches performSearch. A bus event whose message matches
 * getLatestEvent() triggers refreshData(). onDestroy must be called to leave the bus and drop any
 * pending search.
 */
package com.ixlevio.common.controller

import androidx.appcompat.widget.SearchView
import app.ui.extensions.registerEventBus
import app.ui.extensions.unregisterEventBus
import com.ixlevio.common.eventbus.BaseEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

abstract class BaseSearchController {

    private var searchEnabled = false
    private var searchJob: Job? = null

    init {
        registerEventBus(this)
        init()
    }

    abstract fun performSearch(query: String?)
    abstract fun refreshData()
    abstract fun getLatestEvent(): BaseEvent?
    abstract fun init()

    private fun cancelSearchJob() {
        searchJob?.let {
            if (it.isActive) {
                it.cancel()
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun OnDataRefreshed(event: BaseEvent) {
        val receivedMessage = event.getMessage()
        val latestMessage = getLatestEvent()?.getMessage()
        if (receivedMessage == latestMessage) {
            refreshData()
        }
    }

    fun enableSearch() {
        searchEnabled = true
    }

    fun disableSearch() {
        searchEnabled = false
    }

    protected fun isSearchEnabled(): Boolean = searchEnabled

    protected fun createSearchListener(): SearchView.OnQueryTextListener {
        return object : SearchView.OnQueryTextListener {
            /**
             * A submit waits through the same 500 ms delay as typing and cancels any search still
             * pending.
             */
            override fun onQueryTextSubmit(query: String): Boolean {
                cancelSearchJob()
                searchJob = CoroutineScope(Dispatchers.Main).launch {
                    delay(500L)
                    performSearch(query)
                }
                return true
            }

            override fun onQueryTextChange(newText: String): Boolean {
                // Debounce: drop the pending search and schedule a new one
                cancelSearchJob()
                searchJob = CoroutineScope(Dispatchers.Main).launch {
                    delay(500L)
                    performSearch(newText)
                }
                return true
            }
        }
    }

    open fun onDestroy() {
        unregisterEventBus(this)
        cancelSearchJob()
    }
}
