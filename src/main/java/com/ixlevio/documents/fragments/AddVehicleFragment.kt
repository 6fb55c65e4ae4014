/*
 * Lets the user add an entity by number and name, with an icon picked from a horizontal list, then
 * submits it and routes to the next screen. Navigation arguments (entity_type, entity_value,
 * cta_text, entry_source, device_id) drive the title, the prefilled number, the button text and
 * where the result leads. Icons come from the VehicleIconManager singleton; if it is not ready,
 * the loader shows until an initialised event reloads the list. The chosen icon lives in
 * selectedIcon, which is set to the first icon on load and replaced by icon selection events. A
 * successful submit either starts a document search or navigates onward with the new entity's
 * details.
 */
package com.ixlevio.documents.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.AddVehicleBinding
import app.config2.ResultHolder
import app.documents.EntityLabelProvider
import documents.viewmodel.AddVehicleViewModel
import app.image.AppResourceIds
import app.image.DrawableIds
import app.image.LayoutIds
import app.image.ResourceIds
import app.injection6.VehicleManager
import app.ui.extensions.animateVisibility
import app.ui.extensions.registerEventBus
import app.ui.extensions.tintWithPrimary
import app.ui.extensions.unregisterEventBus
import app.util.ToastUtils
import com.ixlevio.documents.models.AddVehicleRequest
import com.ixlevio.documents.models.DocumentSearch
import com.ixlevio.vehicle1.icon.event.SelectIconEvent
import events.InitialisedEvent as VehicleIconEvent
import com.ixlevio.vehicle1.icon.model.VehicleIconDetail
import com.ixlevio.vehicle1.viewModels.VehicleIconDetailsActivityViewModel
import app.vehicle.icon.VehicleIconAdapter
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import vehicleicon.VehicleIconManager

class AddVehicleFragment : AbstractDocumentFragment()
{
    private val viewModel: AddVehicleViewModel by viewModels()

    lateinit var binding: AddVehicleBinding

    /**
     * Null until icons are loaded, and while it is null the submitted request carries a null icon
     * kind.
     */
    private var selectedIcon: VehicleIconDetail? = null

    override fun getScreenTitle(): String = "Document Add Vehicle Fragment"

    /**
     * Runs once the view exists, so loadIcons and the input prefill can fill binding views.
     */
    override fun onViewReady2() {
        setEntityTitle()
        setupCtaText()
        setupClickListener()
        binding.numberInput.setText(requireArguments().getString("entity_value"))
        loadIcons()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = AddVehicleBinding.inflate(inflater)
        // Registered per view and unregistered in onDestroyView, so events are only handled while
        // binding refers to a live view.
        registerEventBus(this)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        unregisterEventBus(this)
    }

    private fun setupCtaText() {
        val ctaText = requireArguments().getString("cta_text")
        // Without a non-empty cta_text the button keeps the text from its layout.
        if (!ctaText.isNullOrEmpty()) {
            val ctaText = requireArguments().getString("cta_text")
            binding.ctaButton.text = ctaText
        }
    }

    private fun setupClickListener() {
        binding.ctaButton.setOnClickListener{ onSubmitClick()}
    }

    private fun setEntityTitle() {
        val title = EntityLabelProvider.INSTANCE.getEntityHint(requireArguments().getString("entity_type"))
        setActivityTitle(title)
    }

    private fun setupIconList() {
        val layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        binding.content.iconList.layoutManager = layoutManager
        val adapter =
            VehicleIconAdapter(
                VehicleIconManager.getInstance().icons,
                0,
                VehicleIconDetailsActivityViewModel.DetailsTab.VEHICLE_ICON,
            )
        binding.content.iconList.adapter = adapter
        addScrollListener(layoutManager)
    }

    private fun loadIcons() {
        // When the manager is ready, the first icon becomes the default selection and the list and
        // indicators are built. Otherwise the loader is shown and startIfNeeded is called, and
        // receiveVehicleIconAndDetails calls this method again on the initialised event.
        if (VehicleIconManager.getInstance().isInitialised) {
            setLoading(false)
            selectedIcon = VehicleIconManager.getInstance().icons[0]
            setupIconList()
            addPageIndicators()
        } else {
            setLoading(true)
            VehicleIconManager.getInstance().startIfNeeded()
        }
    }

    private fun addPageIndicators() {
        val size = VehicleIconManager.getInstance().icons.size
        // One indicator is inflated for each icon after the first, so five icons give four
        // indicators. Each is inflated against a throwaway RelativeLayout for its layout params,
        // added to the indicator row, and the first is then highlighted.
        for (i in 1 until size) {
            layoutInflater.inflate(
                LayoutIds.vehicleIconItem,
                RelativeLayout(requireContext()),
                false,
            ).run {
                findViewById<ImageView>(ResourceIds.iconImageView).setImageResource(DrawableIds.iconUnselected)
                binding.content.pageIndicators.addView(this)
            }
        }
        highlightPage(0)
    }

    private fun observeSearchResult(
        searchResult: DocumentSearch,
    ) {
        val documentIdString = searchResult.id
        // Nothing happens when the result has no id; otherwise the id string goes through toInt,
        // which throws for non-numeric text.
        documentIdString?.let {
            val searchObserver =
                viewModel.searchDocuments(
                    requireArguments().getInt("device_id"),
                    it.toInt(),
                )
            val lifecycleOwner = viewLifecycleOwner
            // The observer is attached only if the LiveData has none, so repeated calls that
            // return the same LiveData do not stack observers.
            if (!searchObserver.hasObservers()) {
                searchObserver.observe(lifecycleOwner) { responseHolder ->
                    // The result is read but not acted upon.
                    responseHolder.value
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventBackgroundThread(selectIconEventBus: SelectIconEvent) {
        when (selectIconEventBus.message) {
            "icon_selected_event" ->{
                // The event object is an index into the manager's icons list, and any other
                // message is ignored.
                val selectedIconIndex = selectIconEventBus.`object` as Int
                selectedIcon = VehicleIconManager.getInstance().icons[selectedIconIndex]
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun receiveVehicleIconAndDetails(vehicleIconEvent: VehicleIconEvent){
        when(vehicleIconEvent.message){
            "vehicle_icon_manager_initialised"->loadIcons()
        }
    }

    private fun highlightPage(pageIndex: Int) {
        // Every indicator is reset to the unselected image first. Then only the one at pageIndex
        // is set and tinted. Because getChildAt returns null for an out-of-range index such as -1,
        // the null-checked calls below leave all indicators unselected in that case.
        for (i in 0 until binding.content.pageIndicators.childCount) {
            binding.content.pageIndicators
                .getChildAt(i)
                .findViewById<ImageView>(ResourceIds.iconImageView)
                .setImageResource(DrawableIds.iconUnselected)
        }

        binding.content.pageIndicators
            .getChildAt(pageIndex)
            ?.findViewById<ImageView>(ResourceIds.iconImageView)
            ?.setImageResource(DrawableIds.iconSelected)
        binding.content.pageIndicators
            .getChildAt(pageIndex)
            ?.findViewById<ImageView>(ResourceIds.iconImageView)
            ?.let {
                it.drawable?.let { drawable ->
                    drawable.tintWithPrimary()
                }
            }
    }

    private fun onSubmitClick(){
        // Invalid input stops here, before the loader is shown or any request is sent.
        if(!viewModel.isValid(binding.numberInput.text.toString()))
            return
        setLoading(true)
        val entityType = requireArguments().getString("entity_type", "")
        // The request carries the number and name text and the chosen icon's kind, and each
        // response is cast to ResultHolder<DocumentSearch> for handling.
        viewModel.addEntity(
            entityType,
            AddVehicleRequest(
                binding.numberInput.text.toString(),
                binding.nameInput.text.toString(),
                selectedIcon?.iconKind),
        ).let { searchResult ->
            if (!searchResult.hasObservers()) {
                searchResult.observe(viewLifecycleOwner, { shareResponse ->
                    handleShareResponse(shareResponse as ResultHolder<DocumentSearch>)
                })
            }
        }
    }

    private fun addScrollListener(layoutManager: LinearLayoutManager) {
        binding.content.iconList.addOnScrollListener(
            object : RecyclerView.OnScrollListener() {
                override fun onScrolled(
                    recyclerView: RecyclerView,
                    dx: Int,
                    dy: Int,
                ) {
                }

                override fun onScrollStateChanged(
                    recyclerView: RecyclerView,
                    newState: Int,
                ) {
                    super.onScrollStateChanged(recyclerView, newState)
                    // While the list can still scroll left, the highlighted indicator is the one
                    // before the last visible position, so last visible position 4 highlights
                    // indicator 3; at the left edge indicator 0 is highlighted.
                    if (recyclerView.canScrollHorizontally(-1)) {
                        highlightPage(layoutManager.findLastVisibleItemPosition() - 1)
                    } else {
                        highlightPage(0)
                    }
                }
            },
        )
    }

    private fun handleShareResponse(
        response: ResultHolder<DocumentSearch>,
    ) {
        // The value and the error are checked independently, so a holder carrying both runs both
        // branches. The value work waits until the fragment is at least started. It then hides the
        // loader and fetches vehicle details for the new id. Entry source
        // source_device_select_vehicle then starts a search, and any other source navigates on.
        response.value?.let { searchResult ->
            lifecycleScope.launchWhenStarted {
                setLoading(false)
                VehicleManager.getInstance().fetchVehicleDetails(searchResult.id.toString())
                if (requireArguments().getString("entry_source") == "source_device_select_vehicle")
                    observeSearchResult(searchResult)
                else
                    navigateWithSearch(searchResult)
            }
        }
        response.error?.let {
            setLoading(false)
            ToastUtils.showShortToast(it.message)
        }
    }

    private fun setLoading(isLoading: Boolean) {
        // launchWhenStarted holds a loader change requested while the fragment is stopped until it
        // is started again.
        lifecycleScope.launchWhenStarted {
            binding.loader.loaderLayout.animateVisibility(isLoading)
        }
    }

    private fun navigateWithSearch(searchResult: DocumentSearch){
        val entityName = EntityLabelProvider.INSTANCE.getEntityName(requireArguments().getString("entity_type"))
        ToastUtils.showShortToast(
            String.format(
                getString(AppResourceIds.entityTitleFormat),
            entityName,
            binding.numberInput.text,
            getString(AppResourceIds.entityTitleFormat)),)
        // The next screen receives the new entity's id and value and a fixed entry_source of
        // add_new_entity. The caller's entry_source only picks the destination, and any value
        // other than the two service sources goes to the default add destination.
        val args = Bundle()
        args.putString("entity_type", requireArguments().getString("entity_type"))
        args.putString("entity_id", searchResult.id.toString())
        args.putString("entity_value", searchResult.valuePoint1)
        args.putString("entity_heading",entityName
        )
        args.putString("entry_source", "add_new_entity")
        when (requireArguments().getString("entry_source")) {
            "SOURCE_SERVICE_SCHEDULE_VEHICLE" ->  navigateTo(ResourceIds.scheduleDestination, args)
            "SOURCE_SERVICE_RECORD_VEHICLE" ->  navigateTo(
                ResourceIds.recordDestination,
                args
            )
            else -> navigateTo(ResourceIds.defaultAddDestination, args)
        }
    }

    companion object
}
