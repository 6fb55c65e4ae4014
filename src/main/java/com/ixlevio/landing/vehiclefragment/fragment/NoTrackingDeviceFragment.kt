/*
 * Shows an empty-state screen built from data fetched from the injected repository. When the view
 * is created, the fragment asks the repository for data and observes the result with the view
 * lifecycle. Each emission adds component cards and loads an optional banner, falling back to an
 * image if loading fails. It also passes a request-demo call to action to the activity and swaps
 * the loading layout for the content. Every step reaches views through a binding that is null
 * outside the view's lifetime, so each access uses a safe call.
 */
package com.ixlevio.landing.vehiclefragment.fragment

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import app.ui.base.BaseListFragment
import app.binding.CardComponentBinding
import app.binding.NoTrackingDeviceBinding
import vehicle.history.repository.VehicleHistoryRepository as CardsHttpApiService
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.ixlevio.landing.common.model.RequestDemoCtaModel
import com.ixlevio.landing.vehiclefragment.model.Components
import com.ixlevio.landing.vehiclefragment.model.VehicleEmptyStateModel
import androidx.core.content.ContextCompat
import com.bumptech.glide.load.DataSource as ImageDataSource
import app.ui.extensions.animateVisibility
import app.ui.extensions.loadImage
import app.ui.extensions.loadUrl
import app.ui.extensions.setGone
import app.injection2.AppComponentHolder
import kotlinx.coroutines.launch
import app.image.DrawableIds
import app.image.ResourceIds as ViewIds
import app.config2.ResultHolder
import com.bumptech.glide.request.target.Target

class NoTrackingDeviceFragment : BaseListFragment() {
    /**
     * Set only between onCreateView and onDestroyView, so callbacks that arrive later do nothing.
     */
    private var binding: NoTrackingDeviceBinding? = null

    companion object {}

    lateinit var cardsHttpApiService: CardsHttpApiService

    /**
     * Runs during construction, so cardsHttpApiService is set before onViewCreated reads it.
     * Without this, accessing the lateinit field would throw.
     */
    init {
        AppComponentHolder
            .getInstance()
            .commonComponent
            .inject(this)
    }

    override fun getScreenName(): String = "No Tracking Device Fragment"

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        binding = NoTrackingDeviceBinding.inflate(inflater, container, false)
        // Without this, onPrepareOptionsMenu below would not be called for this fragment.
        setHasOptionsMenu(true)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        val menuItem = menu.findItem(ViewIds.menuActionItem)
        menuItem?.isVisible = false
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        observeEmptyState()
    }

    private fun observeEmptyState() {
        // Content stays hidden until bindEmptyState runs.
        setLoading(true)
        val result = cardsHttpApiService.fetchVehicleEmptyState()
        // If the returned LiveData already has an observer, this fragment adds none, so it neither
        // binds data nor turns loading off.
        if (!result.hasObservers()) {
            result.observe(viewLifecycleOwner) { emptyStateData ->
                bindEmptyState(emptyStateData as ResultHolder<VehicleEmptyStateModel>)
            }
        }
    }

    private fun bindEmptyState(emptyStateData: ResultHolder<VehicleEmptyStateModel>) {
        emptyStateData.value?.components?.let { components ->
            addComponentCards(components)
        }
        // An empty URL is treated like a missing one and leaves the banner as it is.
        emptyStateData.value?.bannerUrl?.let { bannerUrl ->
            if (bannerUrl.isNotEmpty()) {
                loadBanner(emptyStateData.value?.bannerUrl)
            }
        }
        navigateToRequestDemo(emptyStateData.value?.requestCta)
        // Cards are added in a coroutine, so they may appear just after the content becomes
        // visible.
        setLoading(false)
    }

    private fun loadBanner(url: String?) {
        binding?.bannerImage?.let {
            it.loadUrl(
                url,
                listener =
                    object : RequestListener<Drawable> {
                        override fun onLoadFailed(
                            e: GlideException?,
                            model: Any?,
                            target: Target<Drawable>?,
                            isFirstResource: Boolean,
                        ): Boolean {
                            // Show the fallback banner and consume the failure
                            binding?.bannerImage?.setImageDrawable(
                                ContextCompat.getDrawable(
                                    requireContext(),
                                    DrawableIds.bannerFallback,
                                ),
                            )
                            // Returning true tells Glide the failure is handled, so it does not
                            // apply its own error drawable over the fallback.
                            return true
                        }

                        // Returning false lets Glide set the loaded drawable on the view as usual.
                        override fun onResourceReady(
                            resource: Drawable?,
                            model: Any?,
                            target: Target<Drawable>?,
                            dataSource: ImageDataSource?,
                            isFirstResource: Boolean,
                        ): Boolean = false
                    },
            )
        }
    }

    private fun navigateToRequestDemo(requestCta: RequestDemoCtaModel?) {
        requestCta?.let {
            navigationActivity?.showRequestDemoCta(it)
        }
    }

    private fun addComponentCards(componentList: List<Components>) {
        // Cards are appended after any existing children and nothing clears the container, so each
        // emission adds its components again.
        lifecycleScope.launch {
            binding?.contentContainer?.run {
                componentList.forEach { model ->
                    val cardBinding =
                        CardComponentBinding.inflate(
                            layoutInflater,
                            this,
                            false,
                        )
                    // The card is inflated unattached so it can be filled in before addView. The
                    // CTA button is hidden on every card.
                    cardBinding.run {
                        title.text = model.title
                        description.text = model.text
                        cardImage.loadImage(model.iconUrl)
                        btnCta.setGone()
                    }
                    this.addView(cardBinding.root)
                }
            }
        }
    }

    private fun setLoading(loading: Boolean) {
        binding?.loadingLayout?.animateVisibility(loading)
        binding?.contentContainer?.animateVisibility(!loading)
    }
}
