/*
 * Lets the user type a place query and hands the chosen Google Place back to the calling activity.
 * Each keystroke cancels the pending search job and starts a new one that waits 500 ms. That job
 * then either hides the results list for queries under three characters or passes the text to the
 * adapter's filter. The adapter reports progress through showProgress and a chosen place through
 * returnSelectedPlace, which ends the screen. onCreate must inflate the binding before the setup
 * methods run, because they all read it.
 */
package com.ixlevio.googlePlaces.activity

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.appcompat.widget.AppCompatEditText
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.BaseActivity2
import app.binding.ActivityGooglePlacesAutocompleteBinding
import app.places.GooglePlacesAdapter
import app.ui.extensions.SearchViewTint
import app.ui.extensions.ThemeExtensionsKt.getDefaultColor
import app.ui.extensions.ThemeExtensionsKt.getSecondaryColor
import app.ui.extensions.makeVisible
import app.ui.extensions.setGone
import app.ui.extensions.setInvisible
import app.ui.extensions.setVisibilityOrHide
import com.google.android.libraries.places.api.Places
import com.google.android.libraries.places.api.model.Place
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class GooglePlacesAutocompleteActivity : BaseActivity2() {

    private lateinit var binding: ActivityGooglePlacesAutocompleteBinding
    /**
     * Holds the pending debounced search and is replaced on every text change, so at most one
     * search waits at a time.
     */
    private var searchJob: Job? = null

    /**
     * An adapter used to show the list of Google Places matching the search text
     */
    val adapter by lazy {
        // Created on first access, and it receives this activity's result and progress functions
        // as callbacks.
        GooglePlacesAdapter(
            this,
            this@GooglePlacesAutocompleteActivity::returnSelectedPlace,
            ::showProgress
        )
    }

    private fun returnSelectedPlace(place: Place) {
        // The caller reads the Place from the result intent under KEY_SELECTED_PLACE_MODEL;
        // RESULT_OK marks that a place was chosen.
        setResult(
            RESULT_OK,
            Intent().putExtra(
                KEY_SELECTED_PLACE_MODEL,
                place
            )
        )
        finish()
    }


    /**
     * A recycler view initialization
     * Here recycler view is used to show the list of matching Google Places
     */
    private fun setupRecyclerView() {
        with(binding.placesRecyclerView) {
            layoutManager = LinearLayoutManager(this@GooglePlacesAutocompleteActivity)
            adapter = this@GooglePlacesAutocompleteActivity.adapter
            itemAnimator = DefaultItemAnimator()
        }
    }


    /**
     * Here we are setting up the search input and applying debouncing time so that we prevent frequent
     * api calls
     */
    private fun setupSearchInput() {
        with(binding.searchBar.searchInput) {
            requestFocus()
            SearchViewTint.applyTint(this, getDefaultColor(this@GooglePlacesAutocompleteActivity))
            setTextColor(getDefaultColor(this@GooglePlacesAutocompleteActivity))
            setHintTextColor(getSecondaryColor(this@GooglePlacesAutocompleteActivity))
            addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                    // Computes the length the text will have after the edit: old length minus
                    // removed plus added. For example, deleting one char from "ab" gives 2 - 1 + 0
                    // = 1, so the clear icon stays; deleting the last char of "a" gives 0, so it
                    // hides.
                    binding.searchBar.closeIv.setVisibilityOrHide((s?.length ?: 0) - count + after > 0, false)
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    // Cancelling first means a new search only runs once typing pauses for 500 ms,
                    // since every earlier wait is dropped.
                    searchJob?.cancel()
                    searchJob = lifecycleScope.launch {
                        delay(500)
                        // Queries shorter than three characters, such as "ab", hide the list and
                        // skip the filter entirely.
                        if (s.isNullOrEmpty() || s.length < 3) {
                            binding.placesRecyclerView.setGone()
                            return@launch
                        }
                        // Filtering starts the adapter's lookup; results and the progress bar are
                        // then driven by the adapter's callbacks.
                        adapter.filter.filter(s.toString())
                        binding.placesRecyclerView.makeVisible()
                    }
                }

                override fun afterTextChanged(s: Editable?) {
                }
            })
        }

        binding.searchBar.closeIv.setOnClickListener { view ->
            with(binding.searchBar.searchInput) {
                onClearClicked(this, this@GooglePlacesAutocompleteActivity, view)
            }
        }
    }

    private fun onClearClicked(it: AppCompatEditText, context: GooglePlacesAutocompleteActivity, view: View) {
        // Clearing the text also fires onTextChanged, whose debounced job then hides the list
        // because the text is empty.
        it.setText("")
        context.binding.searchBar.closeIv.setInvisible()
        context.showProgress(false)
    }

    /**
     * Setting up progress bar while waiting until search result gets appeared.
     */
    private fun showProgress(shouldShow: Boolean) {
        // Launching on lifecycleScope runs the visibility change on the main thread, so the
        // adapter may call this from any thread.
        lifecycleScope.launch {
            binding.progressBar.setVisibilityOrHide(
                shouldShow,
                false
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityGooglePlacesAutocompleteBinding.inflate(layoutInflater)
        setContentView(binding.root)
        if(!Places.isInitialized())
            // Runs only when Places is not yet set up in this process, so reopening the screen
            // does not initialize it again.
            Places.initialize(this,"YOUR_PLACES_API_KEY")
        setupSearchInput()
        setupRecyclerView()
        initializeChildActivityToolbar()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops any pending debounced search so it does not run after the activity is gone.
        searchJob?.cancel()
        searchJob = null
    }

    companion object {
        const val KEY_SELECTED_PLACE_MODEL = "selected_place_model"
    }

}
