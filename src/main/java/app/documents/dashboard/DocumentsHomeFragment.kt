/*
 * Shows the user's documents as a searchable, sortable list with entity-type tabs, or an
 * empty-state guide with a banner and video when there are none. Documents come from the
 * DocumentManager snapshot: the first loadDocuments call builds the adapter, the tabs and the
 * search, and later calls only push new items through updateDocuments. Event bus messages,
 * pull-to-refresh and refreshContent all lead back into those two methods. setEmptyState records
 * the empty flag in the companion object, reports it to the host activity and switches between the
 * list and the empty-state content. The binding exists only between onCreateView and
 * onDestroyView, so every view access goes through nullable calls.
 */
package app.documents.dashboard

import accesscontrol.NavigationPermissionsManager
import android.annotation.SuppressLint
import android.graphics.Point
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.util.Pair
import android.view.LayoutInflater
import android.view.Menu
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.compose.material3.VerticalDivider
import androidx.compose.runtime.Composer
import app.compose.ComposableRunner
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.ixlevio.R
import app.actionable2.ActionableTabAdapter
import app.actionable2.CompanyDocumentFilter
import app.actionable2.DriverDocumentFilter
import app.actionable2.OthersDocumentFilter
import app.actionable2.UserDocumentFilter
import app.actionable2.VehicleDocumentFilter
import app.base2.TrackedFragment
import app.binding.DocumentsHomeBinding
import app.binding.SeparatorBinding
import app.callbacks.ValueListener
import app.callbacks.ValueReceiver
import app.callbacks2.ResultCallback2
import app.callbacks2.TrackingCallback
import app.config2.ToggleListener
import app.dashboard.feature.FeatureGatingManager
import app.valravex.viewmodel.ReminderBundleFactory
import app.documents.DocumentManager
import app.documents.DocumentMessageEvent
import app.documents.EntityLabelProvider
import app.documents.ui.DocumentAdapter
import app.documents2.SortOptionDialog as DocumentSortDialog
import app.documents2.LastModifiedSorter as SortByDate
import app.documents2.NameSorter as SortByName
import app.documents2.ExpiryDateSorter as SortByStatus
import app.handlers.Enableable
import app.injection2.AppComponentHolder
import app.landing.Toggleable
import app.provider.ActivityNavigator
import app.network.SubmitResult
import app.ui.extensions.adjustSearchViewMargins
import app.ui.extensions.animateVisibility
import app.ui.extensions.ImageViewExtensionsKt.loadUrl
import app.ui.extensions.makeVisible
import app.ui.extensions.registerEventBus
import app.ui.extensions.restoreSearchViewMargins
import app.ui.extensions.setVisibilityAnimated
import app.ui.extensions.setGone
import app.ui.extensions.toUpperCaseLocalized
import app.ui.extensions.unregisterEventBus
import app.ui.widgets.TabBar
import app.util.ToastUtils
import app.util.UserUtil
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.ixlevio.common.controller.SearchController
import com.ixlevio.documents.models.Document
import com.ixlevio.documents.models.DocumentEmptyStateModel
import com.ixlevio.newNavigation.landing.LandingActivity
import documents.viewmodel.DocumentsViewModel
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainCoroutineDispatcher
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import videoCache.VideoPlayerFragment

/**
 * The lint suppression covers the root touch listener, which never calls performClick because it
 * only reacts to ACTION_DOWN and does not consume the event.
 */
@SuppressLint("ClickableViewAccessibility")
class DocumentsHomeFragment : TrackedFragment(), ValueListener, Enableable, ValueReceiver, Toggleable {
    /*
        region - Fields
     */
    private var binding: DocumentsHomeBinding? = null
    /**
     * Created asynchronously in setupCustomTabs, so it stays null for a while after the first load
     * and refreshItems calls made before then do nothing.
     */
    private var tabsAdapter: ActionableTabAdapter? = null
    /**
     * Holds the player created from the empty-state model. It is dropped whenever the list turns
     * non-empty and on view destruction.
     */
    private var videoFragment: VideoPlayerFragment? = null
    /**
     * Assigned only inside the setupCustomTabs coroutine, so it must not be read before that
     * coroutine has run.
     */
    private lateinit var mCustomTabsBar: TabBar
    /**
     * Exists only after the first loadDocuments call and is cleared with the view, so tab changes
     * before then skip the hint and clearSearch calls.
     */
    private var searchController: SearchController<String>? = null
    /**
     * Also acts as the first-load marker: while it is null, loadDocuments builds the adapter and
     * wires tabs and search, and afterwards it only updates the items.
     */
    private var listAdapter: DocumentAdapter? = null
    /**
     * Kept so observeEmptyStateFlow can tell whether a collector is already running and avoid
     * starting a second one.
     */
    private var emptyStateJob: Job? = null
    /**
     * Last sort index set through selectTab (0 name, 1 date, 2 status). It is passed to the sort
     * dialog so the dialog can start from the current choice.
     */
    private var selectedTab = 0
    /**
     * Starts as vehicle to match the vehicle search hint set in setupSearch and the initial tab
     * index 1.
     */
    private var entityType: String = TYPE_VEHICLE

    private val viewModel: DocumentsViewModel by viewModels()

    /**
     * Used to return to the main thread after tab data is fetched, because the tab adapter touches
     * views.
     */
    @Inject
    lateinit var mainDispatcher: MainCoroutineDispatcher

    /**
     * Runs viewModel.fetchDocuments off the main thread in both updateDocuments and
     * setupCustomTabs.
     */
    @Inject
    lateinit var defaultDispatcher: CoroutineDispatcher

    @Inject
    lateinit var activityNavigator: ActivityNavigator

    /**
     * Injection happens in the constructor, so the injected fields are set before any lifecycle
     * callback can read them.
     */
    init {
        AppComponentHolder.getInstance().appComponent.inject(this)
    }

    /**
     * Returns null once onDestroyView has cleared the binding.
     */
    override fun getCustomView(): View? = binding?.root

    /**
     * Lazy, so the same listener instance is reused if the click listeners are set up again.
     */
    private val onTouchListener: View.OnTouchListener by lazy { createTouchListener() }

    override fun getSwipeRefreshLayout(): SwipeRefreshLayout? = binding?.swipeRefresh

    /**
     * Only asks DocumentManager to reload. This method does not touch the adapter; the list
     * changes when updateDocuments or loadDocuments runs, for example from the bus events handled
     * below.
     */
    override fun onRefresh() {
        DocumentManager.getInstance().reloadDocuments()
    }

    override fun getScreenName(): String = SCREEN_NAME

    protected override fun getScreenClass(): String = "Home"

    /**
     * The positional %1$s takes the localized, upper-cased documents label; for a label
     * "Documents" the result is "App_Home_DOCUMENTSTab_click".
     */
    override fun getAnalyticsEventName(): String {
        return String.format(
            "App_Home_%1\$sTab_click",
            getString(R.string.documents).toUpperCaseLocalized()
        )
    }

    /**
     * Every selection first collapses the host, switches filtering off and clears the search text.
     * Selections 1 to 5 then set the entity type, hint and adapter filter; any other value leaves
     * the previous type and filter in place.
     */
    override fun onValueChanged(selection: Int) {
        navigateBack()
        listAdapter?.setFiltering(false)
        searchController?.clearSearch()
        when (selection) {
            1 -> {
                entityType = TYPE_VEHICLE
                searchController?.setSearchHint(getString(R.string.search_vehicles))
                listAdapter?.addFilter(VehicleDocumentFilter())
            }
            2 -> {
                entityType = TYPE_DRIVER
                searchController?.setSearchHint(getString(R.string.search_drivers))
                listAdapter?.addFilter(DriverDocumentFilter())
            }
            3 -> {
                entityType = TYPE_COMPANY
                searchController?.setSearchHint(getString(R.string.search_companies))
                listAdapter?.addFilter(CompanyDocumentFilter())
            }
            4 -> {
                entityType = TYPE_USER
                searchController?.setSearchHint(getString(R.string.search_users))
                listAdapter?.addFilter(UserDocumentFilter())
            }
            5 -> {
                entityType = TYPE_OTHERS
                searchController?.setSearchHint(getString(R.string.search_others))
                listAdapter?.addFilter(OthersDocumentFilter())
            }
        }
    }

    /**
     * The parameter shadows the field, so this forwards to selectTab, which sets the sort index
     * and not the entity tab.
     */
    override fun onValueReceived(selectedTab: Int) {
        this.selectTab(selectedTab)
    }

    private fun createTouchListener(): View.OnTouchListener {
        return View.OnTouchListener { view, event ->
            handleTouch(view, event)
        }
    }

    /**
     * Returns false so the touch keeps dispatching to child views. Only the initial ACTION_DOWN of
     * a gesture triggers navigateBack, not the move or up events.
     */
    private fun handleTouch(view: View, event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_DOWN)
            navigateBack()
        return false
    }
    /**
     * Delivered on the main thread, so the handler can touch views directly. Messages are matched
     * by exact string, and any other message is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun getDocumentEvent(event: DocumentMessageEvent) {
        if (event.message == "doc_list_fetched") {
            onFetchCompleteHide()
        } else if (event.message == "refresh_document_list") {
            updateDocuments(DocumentManager.getInstance().getDocumentsSnapshot())
        }
    }

    /**
     * Used for its side effect of refreshing the landing dashboard while this fragment is active;
     * the return value is always false.
     */
    override fun isEnabled(): Boolean {
        if (isFragmentActive)
            (requireActivity() as? LandingActivity)?.refreshDashboard()

        return false
    }

    /**
     * On later calls the items simply go to updateDocuments. On the first call the empty flag is
     * set before the adapter exists, then the adapter is attached and tabs and search are wired
     * exactly once.
     */
    fun loadDocuments() {
        val loadedList = DocumentManager.getInstance().getDocumentsSnapshot()
        if (listAdapter != null) {
            updateDocuments(loadedList)
        } else {
            setEmptyState(loadedList.isNullOrEmpty())
            listAdapter =
                DocumentAdapter(loadedList,
                    object : ToggleListener {
                        // The adapter decides when the loading empty-state view shows; this only
                        // animates it.
                        override fun onToggle(isVisible: Boolean) {
                            binding?.emptyState?.let { it.animateVisibility(isVisible) }
                        }
                    },
                    { isLoading: Boolean ->
                        toggleLoadingVisibility(isLoading)
                    },
                    object : TrackingCallback {

                        override fun onTrackEvent(
                            targetId: String?,
                            pageName: String?,
                            eventValue: Long?,
                            id: Long?,
                            showExternalTracking: Boolean?
                        ) {
                        }

                        // Opens the tapped document. A true openReminderDetail builds reminder
                        // arguments; otherwise a non-null id builds the plain document bundle, and
                        // without an id nothing is opened.
                        override fun onTrackState(
                            documentId: Int?,
                            openReminderDetail: Boolean?,
                            fromNotification: Boolean?
                        ) {
                            // getDocument may return null, so every field read below is null-safe
                            // and missing values end up as null bundle entries.
                            val pickedDocument =
                                DocumentManager.getInstance().getDocument(documentId.toString())
                            // The host is collapsed before navigating away so it is not left
                            // expanded on return.
                            navigateBack()
                            val navigator = activityNavigator
                            val context = requireContext()
                            val documentArgs: Bundle? = if (openReminderDetail == true) {
                                ReminderBundleFactory.instance
                                    .buildArguments(
                                        pickedDocument?.name,
                                        EntityLabelProvider.INSTANCE.getEntityName(pickedDocument?.entityType),
                                        pickedDocument?.documentTypeName,
                                        documentId.toString(),
                                        pickedDocument?.reminder?.id?.toString(),
                                        pickedDocument?.expiryDate,
                                        pickedDocument?.reminder?.overDueDate,
                                        fromNotification
                                    ).apply {
                                        // Both bundle shapes carry the documents nav graph so the
                                        // destination can start the right graph.
                                        putInt(
                                            "nav_graph_res",
                                            R.xml.documents_nav_graph
                                        )
                                        putString(
                                            "entry_source",
                                            "source_document_reminder"
                                        )
                                    }
                            } else if (documentId != null) {
                                buildDocumentBundle(pickedDocument, documentId)
                            } else {
                                null
                            }
                            // A null bundle means no navigation happens.
                            documentArgs?.let { navigator.navigateToDocuments(context, it) }
                        }
                    })
            binding?.recyclerView?.layoutManager =
                LinearLayoutManager(binding?.root?.context)
            binding?.recyclerView?.adapter = listAdapter

            // Searching mode is switched on when the adapter is created; actual filtering starts
            // only when onSearchQueryChanged receives a query.
            listAdapter?.setSearching(true)
            // Tabs and search are built here and nowhere else, so they depend on the adapter and
            // the binding already existing.
            setupCustomTabs()
            setupSearch()
        }
    }

    /**
     * Signals success to the host through ResultCallback2.onSuccess, only while the fragment is
     * active and only if the host implements that interface.
     */
    private fun navigateBack() {
        if (isFragmentActive) (requireActivity() as? ResultCallback2)?.onSuccess()
    }

    /**
     * The empty flag and the adapter list update right away, while the tab data is refetched in a
     * separate coroutine that does not hold up the list.
     */
    private fun updateDocuments(newItems: List<Document>?) {
        setEmptyState(newItems.isNullOrEmpty())
        lifecycleScope.launch(
            defaultDispatcher
        ) {
            // Runs on the default dispatcher; the tab adapter is then refreshed on the main
            // dispatcher because it changes views.
            val refreshedList = viewModel.fetchDocuments()
            withContext(
                mainDispatcher
            ) {
                tabsAdapter?.refreshItems(refreshedList)
            }
        }
        // Filtering is switched off before the new items are pushed, so the new list is not
        // narrowed by the previous search query.
        listAdapter?.setFiltering(false)
        listAdapter?.setPendingList(newItems.orEmpty())
    }

    /**
     * Bus registration here pairs with unregistration in onDestroyView, so events arrive only
     * while a view and binding exist.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DocumentsHomeBinding.inflate(inflater)
        setHasOptionsMenu(true)
        registerEventBus(this)
        return inflateContentView(inflater, container, R.layout.fragment_documents_home)
    }

    /**
     * Drops every view-bound reference so nothing keeps the old view alive; loadDocuments will
     * treat the next call as a first load again.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        unregisterEventBus(this)
        binding = null
        searchController = null
        tabsAdapter = null
        videoFragment = null
        listAdapter = null
    }

    /**
     * setHasOptionsMenu(true) in onCreateView is what makes this hook run, and it hides the shared
     * action item on this screen.
     */
    override fun onPrepareOptionsMenu(menu: Menu) {
        menu.findItem(R.id.menu_action)?.isVisible = false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Listeners are set here because requireView() needs the view that onCreateView returned.
        setupClickListeners()
    }

    /**
     * Deferred until STARTED. If the manager is neither loading nor loaded, the loading state is
     * shown; otherwise onFetchCompleteHide hides it and loads the documents.
     */
    override fun refreshContent() {
        lifecycleScope.launchWhenStarted {
            DocumentManager.getInstance().let { docManager ->
                if (!docManager.isDocumentsLoading() && !docManager.isDocumentsLoaded()) {
                    showLoadingState()
                } else {
                    onFetchCompleteHide()
                }

                // Margins are restored first and then adjusted, so the adjustment starts from the
                // default margins each time.
                binding?.searchView?.let { it.restoreSearchViewMargins() }
                binding?.searchView?.let { it.adjustSearchViewMargins() }
            }
        }
    }

    /**
     * A root touch, a tap on the section container or a tap on the banner all collapse the host;
     * the sort button opens the sort dialog.
     */
    private fun setupClickListeners() {
        requireView().setOnTouchListener(onTouchListener)
        binding?.content?.sectionContainer?.setOnClickListener { onBackButtonClick(it) }
        binding?.content?.bannerImage?.setOnClickListener { v -> onCloseButtonClick(v) }
        binding?.sortButton?.setOnClickListener { v -> onSortButtonClick(v) }
    }

    private fun onCloseButtonClick(view: View) {
        navigateBack()
    }

    /**
     * The dialog receives the current entity type and sort index; the tag lets the child fragment
     * manager find it.
     */
    private fun onSortButtonClick(view: View?) {
        val newInstance = DocumentSortDialog.newInstance(entityType, selectedTab)
        newInstance.show(childFragmentManager, "document_sorting_dialog_tag")
    }

    private fun onBackButtonClick(view: View) {
        navigateBack()
    }

    /**
     * The flag lives in the companion object, so it is shared by every instance and is still
     * readable through getEmptyFlag after the view is gone.
     */
    private fun setEmptyState(isEmpty: Boolean) {
        isListEmpty = isEmpty
        notifyHostActivity()
        updateContentVisibility()
    }

    /**
     * Shows the loading view and lets the view model enter its loading state.
     */
    private fun showLoadingState() {
        binding?.emptyState?.let { it.makeVisible() }
        viewModel.startLoadingState()
    }

    /**
     * The empty-state content is visible only when the list is empty. A non-empty list drops the
     * video player reference but leaves any committed child fragment in place.
     */
    private fun updateContentVisibility() {
        binding?.content?.root?.let { it.animateVisibility(isListEmpty == true) }
        if (isListEmpty == true) {
            showEmptyState()
        } else {
            videoFragment = null
        }
    }

    /**
     * Each call shows the loading view, makes sure the flow is collected and asks the view model
     * for the empty-state model; the flow collector hides the loading view again.
     */
    private fun showEmptyState() {
        binding?.emptyState?.let { it.makeVisible() }
        observeEmptyStateFlow()
        viewModel.fetchEmptyState()
        // Each row is numbered with the container's child count at the time it is added. With one
        // existing child, the rows read 1, 2, 3 and 4. The first row has no upper line, the last
        // has no lower line and the middle two keep both by default.
        binding?.content?.sectionContainer?.let { container ->
            // The numbered steps are only added once
            if (container.childCount <= 1) {
                container.addView(
                    createSeparatorView(
                        container.childCount,
                        getString(R.string.documents_empty_step_one),
                        showUpperLine = false,
                        showLowerLine = true
                    )
                )
                container.addView(
                    createSeparatorView(
                        container.childCount,
                        getString(R.string.documents_empty_step_two)
                    )
                )
                container.addView(
                    createSeparatorView(
                        container.childCount,
                        getString(R.string.documents_empty_step_three)
                    )
                )
                container.addView(
                    createSeparatorView(
                        container.childCount,
                        getString(R.string.documents_empty_step_four),
                        showUpperLine = true,
                        showLowerLine = false
                    )
                )
            }
        }
    }

    /**
     * Signals failure to the host through ResultCallback2.onFailure, called whenever the empty
     * flag is set, under the same active and interface conditions as navigateBack.
     */
    private fun notifyHostActivity() {
        if (isFragmentActive) (requireActivity() as? ResultCallback2)?.onFailure()
    }

    /**
     * The card shows whenever a URL exists, but a player is created only when a start position is
     * also present.
     */
    private fun updateVideoCard(videoUrl: String?, startMs: Int?) {
        binding?.content?.videoCard?.let { it.animateVisibility(videoUrl != null) }
        if (videoUrl != null && startMs != null) {
            // replace swaps out any earlier player in the same container, and commit applies the
            // change asynchronously.
            videoFragment =
                VideoPlayerFragment.newInstance(videoUrl, startMs, "document_screen_video")
            videoFragment?.let {
                childFragmentManager
                    .beginTransaction()
                    .replace(
                        R.id.player,
                        it
                    ).commit()
                attachVideoScrollListener(it)
            }
        }
    }

    /**
     * launchWhenStarted pauses collection while the fragment is below STARTED. Every emitted
     * result hides the loading view first.
     */
    private fun observeEmptyStateFlow() {
        if (emptyStateJob?.isActive == true) return
        emptyStateJob = this.lifecycleScope.launchWhenStarted {
            viewModel
                .emptyStateFlow()
                .collect { result ->
                    binding?.emptyState?.let { it.setGone() }
                    when (result) {
                        is SubmitResult.Success -> {
                            // The cast assumes a Success from this flow always carries a
                            // DocumentEmptyStateModel; any other type would throw.
                            val model = result.data as DocumentEmptyStateModel
                            loadBanner(model.bannerUrl)
                            updateVideoCard(model.videoUrl, model.startMs)
                        }

                        is SubmitResult.Error -> {
                            val (message, details) = result
                            ToastUtils.showShortToast(message)
                        }

                        is SubmitResult.ErrorRes -> {
                            // A null resource id shows no toast.
                            val message = result.messageRes
                            if (message != null) ToastUtils.showShortToastRes(message)
                        }

                        else -> {}
                    }
                }
        }
    }

    /**
     * Runs once the lifecycle reaches CREATED and stops early if the fragment is no longer active.
     * It builds the tab bar in the tabs container and then the adapter with this fragment as its
     * listener.
     */
    private fun setupCustomTabs() {
        this.lifecycleScope.launchWhenCreated {
            if (!isFragmentActive) return@launchWhenCreated
            mCustomTabsBar = TabBar(
                requireContext(),
                binding?.tabs?.container
            )
            // Fetch the tabs off the main thread.
            withContext(defaultDispatcher) {
                // The nested withContext keeps the fetch on the default dispatcher and the adapter
                // construction on the main one.
                val tabs = viewModel.fetchDocuments()
                withContext(mainDispatcher) {
                    tabsAdapter = ActionableTabAdapter(
                        tabs,
                        mCustomTabsBar,
                        this@DocumentsHomeFragment
                    )

                    // Set initial selection to show vehicles first
                    tabsAdapter?.selectTab(1)
                }
            }
        }
    }

    /**
     * Indices map to SortByName (0), SortByDate (1) and SortByStatus (2), each paired with false.
     * Other indices are still stored but do not re-sort.
     */
    fun selectTab(selectedTab: Int) {
        this.selectedTab = selectedTab
        when (selectedTab) {
            0 -> listAdapter?.sortBy(Pair(SortByName(), false))
            1 -> listAdapter?.sortBy(Pair(SortByDate(), false))
            2 -> listAdapter?.sortBy(Pair(SortByStatus(), false))
        }
    }

    /**
     * The default hint matches the initial vehicle entity type. The controller observes the view
     * lifecycle, not the fragment lifecycle, so it follows view recreation.
     */
    private fun setupSearch() {
        searchController = SearchController<String> { query ->
            onSearchQueryChanged(query)
        }
        searchController?.attachSearchView(binding?.searchView, true)
        searchController?.setSearchHint(getString(R.string.search_vehicles))
        // The !! cannot fail here because the controller was assigned just above.
        viewLifecycleOwner.lifecycle.addObserver(searchController!!)
    }

    /**
     * A null query is ignored. Any non-null query, including an empty one, turns filtering on and
     * passes the query to the adapter.
     */
    private fun onSearchQueryChanged(query: String?) {
        if (query != null) {
            listAdapter?.setFiltering(true)
            listAdapter?.setSearchQuery(query)
        }
    }

    /**
     * lifecycleScope runs on the main thread, so the adapter can call this from any callback. The
     * spinner and the list always take opposite visibility.
     */
    private fun toggleLoadingVisibility(isLoading: Boolean) {
        lifecycleScope.launch {
            binding?.loading?.spinner?.let { it.animateVisibility(isLoading) }
            // A fade, not animateVisibility: that measures the list before its rows arrive and keeps it at 0.
            binding?.recyclerView?.let { it.setVisibilityAnimated(!isLoading) }
        }
    }

    /**
     * A null or blank URL hides the banner without any request.
     */
    private fun loadBanner(imageUrl: String?) {
        if (!imageUrl.isNullOrBlank()) {
            binding?.content?.bannerImage?.let {
                loadUrl(
                    it,
                    imageUrl,
                    R.drawable.banner_placeholder,
                    object : RequestListener<Drawable> {
                        // Returning true handles the failure here, so Glide does not set its error
                        // drawable; the banner is hidden instead.
                        override fun onLoadFailed(
                            e: GlideException?,
                            model: Any?,
                            target: Target<Drawable>,
                            isFirstResource: Boolean
                        ): Boolean {
                            binding?.content?.bannerImage?.let { image -> image.setGone() }
                            return true
                        }

                        // Returning false lets Glide still place the drawable into the view after
                        // the banner is made visible.
                        override fun onResourceReady(
                            resource: Drawable,
                            model: Any?,
                            target: Target<Drawable>,
                            dataSource: DataSource,
                            isFirstResource: Boolean
                        ): Boolean {
                            binding?.content?.bannerImage?.let { image -> image.makeVisible() }
                            return false
                        }
                    }
                )
            }
        } else {
            binding?.content?.bannerImage?.let { it.setGone() }
        }
    }

    /**
     * Hides the loading view, runs the inherited refresh and then loads the documents, which
     * builds the adapter on the first call.
     */
    private fun onFetchCompleteHide() {
        binding?.emptyState?.let { it.setGone() }
        refresh()
        loadDocuments()
    }

    /**
     * With a null document only the document id, the nav graph, the open type and the entry source
     * are non-null.
     */
    private fun buildDocumentBundle(
        document: Document?,
        documentId: Int
    ): Bundle {
        val id = document?.entityId?.toString()
        return Bundle().apply {
            putString(
                "document_type_id",
                document?.documentTypeId?.toString()
            )
            putString(
                "entity_value",
                document?.name
            )
            putString(
                "entity_heading",
                EntityLabelProvider.INSTANCE.getEntityName(document?.entityType)
            )
            putString(
                "template_name",
                document?.documentTypeName
            )
            putString(
                "entity_type",
                document?.entityType
            )
            putString("entity_id", id)
            putString(
                "document_id",
                documentId.toString()
            )
            putInt("nav_graph_res", R.xml.documents_nav_graph)
            putString("open_details_type", "show_document")
            putString(
                "entry_source",
                "dashboard_document_list"
            )
        }
    }

    /**
     * Creates a numbered step row for the empty state, with optional
     * separator lines above and below it.
     */
    private fun createSeparatorView(
        sectionCount: Int,
        sectionHeading: String?,
        showUpperLine: Boolean = true,
        showLowerLine: Boolean = true
    ): View {
        // Inflated with the fragment's layoutInflater and not attached to a parent; the caller
        // adds the returned root to the section container.
        val separatorBinding = SeparatorBinding.inflate(layoutInflater)

        val upperSeparator = separatorBinding.upperSeparatorComposeView
        // Both separator slots get a Compose divider; their visibility is controlled afterwards
        // through the flags.
        ComposableRunner.setContent(upperSeparator) { composer: Composer, changed: Int ->
            VerticalDivider(composer, changed)
        }
        ComposableRunner.setContent(separatorBinding.lowerSeparatorComposeView) { composer: Composer, changed: Int ->
            VerticalDivider(composer, changed)
        }

        upperSeparator.animateVisibility(showUpperLine)
        separatorBinding.lowerSeparatorComposeView.animateVisibility(showLowerLine)

        // sectionCount is the container's child count at the moment the row is created, which
        // becomes the step number shown.
        separatorBinding.count.text = sectionCount.toString()
        separatorBinding.title.text = sectionHeading

        return separatorBinding.root
    }

    /**
     * The rect and point are created once and reused on every scroll callback. The method returns
     * early if the video layout or the video container is missing from the binding.
     */
    private fun attachVideoScrollListener(videoPlayer: VideoPlayerFragment) {
        val rect = Rect()
        val point = Point()
        val videoLayout = binding?.content?.videoLayout ?: return
        binding?.content?.videoContainer ?: return
        // Auto-plays the video only while its container is visible on screen
        val scrollListener = ViewTreeObserver.OnScrollChangedListener {
            videoLayout.getHitRect(rect)
            binding?.content?.player?.let { playerContainer ->
                val visible =
                    binding?.content?.videoLayout?.getChildVisibleRect(playerContainer, rect, point) ?: false
                // Auto-play follows whether any part of the player container is visible inside the
                // video layout, according to getChildVisibleRect.
                videoPlayer.applyAutoPlay(visible)
            }
        }

        // If the layout is not attached yet, registration waits for the first attach. That
        // listener removes the scroll listener and itself on detach, so it registers only once.
        if (videoLayout.isAttachedToWindow) {
            videoLayout.viewTreeObserver?.addOnScrollChangedListener(scrollListener)
        } else {
            videoLayout.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
                override fun onViewAttachedToWindow(v: View) {
                    videoLayout.viewTreeObserver?.addOnScrollChangedListener(scrollListener)
                }

                override fun onViewDetachedFromWindow(v: View) {
                    videoLayout.removeOnAttachStateChangeListener(this)
                    videoLayout.viewTreeObserver?.removeOnScrollChangedListener(scrollListener)
                }
            })
        }

        // When the layout is already attached, a detach-only listener removes the scroll listener
        // and itself once the layout leaves the window.
        if (videoLayout.isAttachedToWindow) {
            videoLayout.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
                override fun onViewAttachedToWindow(v: View) {}

                override fun onViewDetachedFromWindow(v: View) {
                    videoLayout.removeOnAttachStateChangeListener(this)
                    videoLayout.viewTreeObserver?.removeOnScrollChangedListener(scrollListener)
                }
            })
        } else {
            videoLayout.viewTreeObserver?.removeOnScrollChangedListener(scrollListener)
        }
    }

    companion object {
        /**
         * Shared by all instances and kept after views are destroyed. It stays null until
         * setEmptyState first runs.
         */
        private var isListEmpty: Boolean? = null

        private const val SCREEN_NAME = "App_DOCUMENTS_Mainpage"
        /**
         * Feature key that hasDocumentsPermission checks in addition to the tab permission.
         */
        private const val FEATURE_DOCUMENTS_V2 = "manage_documents_v2"

        private const val TYPE_USER = "user"
        private const val TYPE_OTHERS = "others"
        private const val TYPE_COMPANY = "company"
        private const val TYPE_DRIVER = "driver"
        private const val TYPE_VEHICLE = "vehicle"

        /**
         * Restricted users are refused first. Otherwise both the documents tab permission and the
         * feature gate must be true; missing permissions count as false.
         */
        fun hasDocumentsPermission(): Boolean {
            if (UserUtil.isRestrictedUser()) return false
            val navTabsPermission = NavigationPermissionsManager.getOrCreate().navigationTabsPermissions
            return navTabsPermission?.documents == true && FeatureGatingManager.getInstance().isFeatureEnabled(
                FEATURE_DOCUMENTS_V2
            )
        }

        fun create(): DocumentsHomeFragment {
            return DocumentsHomeFragment()
        }

        /**
         * Returns null until setEmptyState has run on some instance, then the last value it
         * stored.
         */
        fun getEmptyFlag(): Boolean? {
            return isListEmpty
        }
    }
}
