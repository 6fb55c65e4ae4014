/*
 * Shows a searchable list of drivers and hands the chosen driver id back through the default
 * EventBus. The starting driver id and an unselect flag come in through arguments built by
 * newInstance. Both are passed to DriverNameListPresenter, which fills the recycler view and
 * reports loading through a callback that toggles the Continue and add-driver controls. A
 * selection arrives as a MessageException event and is only stored until Continue posts it and
 * finishes the hosting activity. The fragment registers on the EventBus in onCreateView and
 * unregisters and releases the presenter in onDestroy.
 */
package app.driverselect

import androidx.core.content.ContextCompat
import app.base.BaseLegacyFragment
import app.binding.ContentSelectLanguageBinding
import app.exception.MessageException
import app.image.AppResourceIds
import app.image.DrawableIds
import app.image.LayoutIds
import app.image.ResourceIds
import app.injection2.AppComponentHolder
import app.provider.ActivityNavigator
import app.ui.extensions.applyActionBarBackground
import app.ui.extensions.makeVisible
import app.ui.extensions.registerEventBus
import app.ui.extensions.setActionBarColor
import app.ui.extensions.setGone
import app.ui.extensions.setVisible
import app.ui.extensions.unregisterEventBus
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.R
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.SearchView
import javax.inject.Inject
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import driverlist.DriverNameListPresenter

class DriverNameListDialog : BaseLegacyFragment() {
    private var searchView: SearchView? = null

    @Inject
    lateinit var activityNavigator: ActivityNavigator

    /**
     * Stays null until a driver_name_selected event arrives; it is posted as is, so pressing
     * Continue without a selection sends null.
     */
    private var selectedDriverId: Long? = null
    private var addUnselectDriver: Boolean = false
    private var presenter: DriverNameListPresenter? = null
    /**
     * Set in onCreateView; getCustomView and all the view setup read it, so none of them may run
     * before that.
     */
    private lateinit var binding: ContentSelectLanguageBinding

    override fun getScreenName() = "Driver Name List Dialog"

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        AppComponentHolder.getInstance().appComponent.inject(this)
        binding = ContentSelectLanguageBinding.inflate(inflater,container,false)
        // Paired with unregistering in onDestroy, not in a view callback, so the subscription
        // lasts as long as the fragment itself.
        registerEventBus(this)
        setHasOptionsMenu(true)
        return inflateContentView(inflater, container, LayoutIds.CONTENT_SELECT_LANGUAGE)
    }

    override fun onDestroy() {
        super.onDestroy()
        unregisterEventBus(this)
        presenter?.onDestroy()
        presenter = null
    }

    /**
     * Runs on the main thread, as its name says. It only stores the id that the Continue click
     * later reads.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(driversEventBus: MessageException) {
        if (driversEventBus.message == "driver_name_selected")
            // Other messages are ignored; the cast expects the event object to be a Long or null
            // and throws for anything else.
            selectedDriverId = driversEventBus.`object` as Long?
    }

    override fun showFullScreenAd() {
        super.showFullScreenAd()
        if (requireActivity() is AppCompatActivity) {
            (requireActivity() as AppCompatActivity).setActionBarColor()
        }
        // Both the ad hook and the upsell hook restyle the action bar and then make the presenter
        // reload: this one calls refreshData, and showUpsell runs a search with an empty query.
        presenter?.refreshData()
    }

    override fun showUpsell() {
        super.showUpsell()
        if (requireActivity() is AppCompatActivity) {
            (requireActivity() as AppCompatActivity).applyActionBarBackground()
        }
        presenter?.performSearch("")
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Only the search item is set up: full width, a replacement magnifier icon, expanded from
        // the start, and a close button with no image. True is returned for every item, so no item
        // reaches the superclass handler.
        if (item.itemId == ResourceIds.SEARCH) {
            ((item.actionView) as SearchView).apply {
                maxWidth = Integer.MAX_VALUE
                findViewById<AppCompatImageView>(R.id.search_mag_icon).apply {
                    setImageDrawable(ContextCompat.getDrawable(requireContext(), DrawableIds.SEARCH_ICON))
                }
                setIconifiedByDefault(false)
                findViewById<ImageView>(R.id.search_close_btn).apply {
                    setImageDrawable(null)
                }

            }
        }
        return true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Continue stays hidden and the loader stays visible until the presenter first calls back.
        binding.continueButton.setGone()
        binding.loader.llLoader.makeVisible()
        binding.addEntityBt.text = getString(AppResourceIds.ADD_ENTITY_BUTTON_TEXT)
        binding.addEntityInfoTv.text = getString(AppResourceIds.ADD_ENTITY_INFO_TEXT)
        setActionBarTitle(getString(AppResourceIds.SELECT_DRIVER_TITLE))
        // getLong returns 0 when driver_id is absent, but newInstance always sets both keys.
        val driverIdTmp = requireArguments().getLong("driver_id")
        addUnselectDriver = requireArguments().getBoolean("add_unselect_driver", false)
        setContinueClickListener()
        // Each callback hides the loader. With isLoading false, Continue appears and the
        // add-driver button and its info text are hidden; with true, it is the other way round.
        presenter = DriverNameListPresenter(driverIdTmp, binding.entityListRecyclerView, addUnselectDriver) {
                isLoading ->
            binding.continueButton.setVisible(!isLoading)
            binding.loader.llLoader.setGone()
            binding.addEntityBt.setVisible(isLoading)
            binding.addEntityInfoTv.setVisible(isLoading)
        }
        binding.addEntityBt.setOnClickListener { onAddEntityClick(it) }
    }


    private fun onAddEntityClick(it: View) {
        activityNavigator.openAddDriver(requireActivity(), null)
        // Finishing the host activity closes this list once the add-driver screen has been opened.
        requireActivity().finish()
    }

    override fun onCustomViewInflated(view: View) {
    }

    override fun onSearchView(searchView: SearchView) {
        // The view is attached only if the presenter already exists, which is the case once
        // onViewCreated has run.
        this.searchView = searchView
        presenter?.attachSearchView(searchView)
    }

    private fun setContinueClickListener() {
        binding.continueButton.setOnClickListener { postSelectionAndFinish(it) }
    }

    private fun postSelectionAndFinish(view: View) {
        // The Select_driver tag differs from the driver_name_selected tag this fragment handles,
        // so this post is not stored back into selectedDriverId.
        EventBus.getDefault().post(MessageException("Select_driver", selectedDriverId))
        requireActivity().finish()
    }

    override fun getCustomView(): View {
        return binding.root
    }

    companion object Factory {
        fun newInstance(driverId: Long, addUnselectDriver: Boolean): DriverNameListDialog {
            val driverNameList = DriverNameListDialog()
            val args = Bundle()
            args.apply {
                putLong("driver_id", driverId)
                putBoolean("add_unselect_driver", addUnselectDriver)
            }
            driverNameList.arguments = args
            return driverNameList
        }
    }
}
