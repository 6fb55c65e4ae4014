/*
 * Builds and manages a row of tab views inside a LinearLayout, keeping one selected tab and
 * optionally collapsing tabs past a visible limit behind a show-more toggle. Callers create a Tab,
 * set its title, subtitle and listener, then pass it to addTab. addTab inflates the view,
 * registers the tab by id in insertion order and routes its clicks to selectTab. selectTab updates
 * the selection, notifies listeners, expands hidden tabs if the chosen one lies past the limit,
 * restyles the tabs, and scrolls the chosen tab into view when the container sits in a
 * HorizontalScrollView.
 */
package app.filtertabs

import android.content.Context
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewParent
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import app.binding.TabBinding
import app.image.AppResourceIds
import app.image.ColorRes
import app.image.DimenRes
import app.image.DrawableIds
import app.image.LayoutIds2
import app.ui.extensions.makeVisible
import app.ui.extensions.setGone
import app.ui.extensions.setVisibilityOrHide
import app.util.DeviceUtils
import app.util.ThemeColors
import com.ixlevio.common.widget.LocoBrandColorTextView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Row of selectable filter tabs that are added to [container] with addTab().
 */
class FilterTabLayout(private val mContext: Context, private val container: LinearLayout, private var altColors: Boolean = false) {

    /**
     * LinkedHashMap keeps tabs in the order they were added, and indexOfTab relies on that order
     * to decide which tabs fall past maxVisibleTabs. Putting an existing id again replaces the Tab
     * but keeps its original position.
     */
    private val tabsById = LinkedHashMap<Int, Tab>()
    private var selectedTab: Tab? = null

    /**
     * Overflow applies only while overflowEnabled is true; tabs at index maxVisibleTabs or higher
     * then count as overflowing.
     */
    private var overflowEnabled = false
    private var maxVisibleTabs = 0
    private val layoutInflater: LayoutInflater =
        mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
    /**
     * One shared listener serves all tab views; it depends on each view's tag holding its Tab,
     * which addTab sets.
     */
    private var tabClickListener = View.OnClickListener { view: View ->
        onTabClicked(
            view
        )
    }
    private var hideTabsToggle: HideTabsToggle? = null
    private var equalWidthTabs = false

    /**
     * Set while selectTab notifies listeners, so a listener that calls selectTab again is ignored
     * rather than recursing.
     */
    private var selectingTab = false

    /**
     * Holds a tab's text and listener until the first getView or inflateView call. After that, the
     * binding is cached, and later setTitle or setSubtitle calls change only the stored fields,
     * not the inflated view.
     */
    inner class Tab(val tabId: Int) {
        private var binding: TabBinding? = null
        private var listener: TabSelectionListener? = null
        private var title: CharSequence? = null
        private var subtitle: CharSequence? = null
        fun inflateView(): View? {
            // Inflated without attaching to the container; addTab adds the view itself.
            if (binding == null) {
                binding = TabBinding.inflate(layoutInflater, container, false)
                binding?.tabTitle?.text = title
                if (TextUtils.isEmpty(subtitle)) {
                    binding?.tabSubtitle?.setGone()
                } else {
                    binding?.tabSubtitle?.makeVisible()
                    binding?.tabSubtitle?.text = subtitle
                }
                // With equalWidthTabs, width 0 and weight 1 give every tab an equal share of the
                // container's width, plus 5dp margins on each side.
                if (equalWidthTabs) {
                    val params = LinearLayout.LayoutParams(
                        0,
                        ViewGroup.LayoutParams.WRAP_CONTENT, 1f
                    )
                    params.setMargins(
                        DeviceUtils.dpToPx(5f, mContext).toInt(),
                        0,
                        DeviceUtils.dpToPx(5f, mContext).toInt(),
                        0
                    )
                    binding?.root?.layoutParams = params
                }
                updateStyle()
            }
            return binding?.root
        }

        fun getBinding(): TabBinding? {
            return binding
        }

        fun getView(): View? {
            return inflateView()
        }


        fun onReselected() {
            if (listener != null) {
                listener?.onTabReselected(this)
            }
        }

        /**
         * dispatchSetSelected marks the view and its children selected before the listener is
         * told. markSelected does the same marking without the callback.
         */
        fun onSelected() {
            (getView() as? ViewGroup)?.dispatchSetSelected(true)
            if (listener != null) {
                listener?.onTabSelected(this)
            }
        }

        fun markSelected() {
            (getView() as? ViewGroup)?.dispatchSetSelected(true)
        }

        fun setListener(listener: TabSelectionListener): Tab {
            this.listener = listener
            return this
        }

        /**
         * Calling getView here inflates the tab at once, so a title or subtitle must be set before
         * this call to appear.
         */
        fun setStartIcon(drawableRes: Int): Tab {
            val view = getView()
            if (view != null && view.context != null) {
                binding?.tabTitle?.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    drawableRes,
                    0,
                    0,
                    0
                )
            }
            return this
        }

        fun setTitle(title: CharSequence): Tab {
            this.title = title
            return this
        }

        /**
         * Highlighted look: white title and subtitle text over the accent color. selectTab applies
         * it after every selection.
         */
        fun resetStyle() {
            applyStyle(ColorRes.white, ColorRes.white, ThemeColors.loadAccentColor())
        }

        fun setSubtitle(subtitle: CharSequence): Tab {
            this.subtitle = subtitle
            return this
        }

        fun setTitleText(newTitle: String){
            binding?.tabSubtitle?.text = newTitle
        }

        fun applyTextColors(normalColor: Int, subtitleColor: Int) {
            binding?.tabTitle?.setTextColor(ContextCompat.getColor(mContext, normalColor))
            binding?.tabSubtitle?.setTextColor(ContextCompat.getColor(mContext, subtitleColor))
        }

        private fun applyStyle(
            normalColor: Int,
            subtitleColor: Int,
            selectedColor: Int
        ) {
            // createTabBackground can return null, which clears the background.
            binding?.getRoot()?.background = createTabBackground(selectedColor)
            applyTextColors(normalColor, subtitleColor)
        }

        /**
         * Normal look: theme text colors over white, or over the alt background color when
         * altColors is true.
         */
        fun updateStyle() {
            applyStyle(
                ColorRes.tabTitleText,
                ColorRes.tabSubtitleText,
                ContextCompat.getColor(mContext, if (isAltColors()) ColorRes.tabBackgroundAlt else ColorRes.white)
            )
        }

        fun onUnselected() {
            (getView() as? ViewGroup)?.dispatchSetSelected(false)
            if (listener != null) {
                listener?.onTabUnselected(this)
            }
        }
    }

    /**
     * mutate() gives this tab its own drawable state, so coloring one tab does not recolor others
     * using the same resource. Returns null when the resource is missing or not a
     * GradientDrawable.
     */
    private fun createTabBackground(selectedColor: Int): Drawable? {
        val drawable =
            ContextCompat.getDrawable(mContext, DrawableIds.tabBackground)?.mutate()
        val roundedCornerDrawable =
            if (drawable is GradientDrawable) drawable else null
        roundedCornerDrawable?.apply {
            setColor(selectedColor)
            cornerRadius = mContext.resources.getDimension(DimenRes.tabCornerRadius)
            return this
        }
        return null
    }

    /**
     * Copies the keys into a new list on each call. An unknown id gives -1, which stays below any
     * non-negative maxVisibleTabs.
     */
    private fun indexOfTab(tabId: Int): Int =
        ArrayList(tabsById.keys).indexOf(tabId)

    private fun onTabClicked(view: View) {
        selectTab(view.tag as Tab)
    }

    private fun afterTabSelected(tab: Tab) {
        // If the chosen tab lies past the limit and the toggle is currently hiding tabs, the
        // toggle is flipped so all tabs show.
        if (isOverflowing(tab.tabId)) {
            hideTabsToggle?.apply {
                if (getHideTabs()) {
                    toggleHideTabs()
                }
            }

        }
        scrollTabIntoView(tab.inflateView())
    }

    private fun scrollTabIntoView(tabView: View?) {
        val parent: ViewParent = container.getParent()
        if (parent is HorizontalScrollView) {
            // post defers the scroll to a later pass on the view's message queue, so it uses the
            // tab's left and right at that time rather than now.
            parent.post {
                smoothScrollToView(
                    tabView,
                    parent
                )
            }
        }
    }

    private fun smoothScrollToView(view: View?, parent: ViewParent?) {
        val tabStart: Int? = view?.left
        val tabEnd: Int? = view?.right
        if (tabStart != null && tabEnd != null) {
            // Puts the tab's start one and a half tab widths from the left edge, leaving earlier
            // tabs in sight. For example, a tab spanning 400 to 500 gives 400 - 100 * 1.5 = 250.
            val scrollX: Int = (tabStart - (tabEnd - tabStart) * 1.5).toInt()
            (parent as HorizontalScrollView).smoothScrollTo(scrollX, 0)
        }
    }

    private fun isOverflowing(tabId: Int): Boolean =
        overflowEnabled && indexOfTab(tabId) >= maxVisibleTabs

    inner class HideTabsToggle(context: Context) :
        LocoBrandColorTextView(context) {
        /**
         * Starts true, matching the show-more label set in init and the hidden state addTab gives
         * overflowing tabs.
         */
        private var hideTabs = true

        private fun onToggleClicked(unused: View?) {
            toggleHideTabs()
        }

        init {
            val layoutParams =
                LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
            layoutParams.setMargins(
                DeviceUtils.dpToPx(5f, mContext).toInt(),
                0,
                DeviceUtils.dpToPx(5f, mContext).toInt(),
                0
            )
            this.layoutParams = layoutParams
            setTextAppearance(context, LayoutIds2.toggleTextAppearance)
            gravity = Gravity.CENTER
            text = mContext.getString(AppResourceIds.showMoreTabs)
            setOnClickListener(View.OnClickListener { view: View ->
                onToggleClicked(
                    view
                )
            })
        }

        fun getHideTabs(): Boolean = hideTabs

        /**
         * Flips the flag, reapplies visibility to every tab, then swaps the label between
         * show-more and show-less.
         */
        fun toggleHideTabs() {
            hideTabs = !hideTabs
            updateTabsVisibility(hideTabs)
            text = if (hideTabs)
                mContext.getString(AppResourceIds.showMoreTabs)
            else
                mContext.getString(AppResourceIds.showLessTabs)
        }

        /**
         * Only stores the flag; tab visibility and the label stay as they were until the next
         * toggleHideTabs.
         */
        fun setHideTabs(hideTabs: Boolean) {
            this.hideTabs = hideTabs
        }
    }

    /**
     * The toggle is appended after whatever views the container already holds, and the size check
     * counts only tabs added so far, so call this after the last addTab.
     */
    fun addHideTabsToggle() {
        if (overflowEnabled && tabsById.size > maxVisibleTabs) {
            hideTabsToggle =
                HideTabsToggle(mContext)
            container.addView(hideTabsToggle)
        }
    }

    /**
     * The tab is registered before its visibility is set, because isOverflowing looks up its index
     * in tabsById.
     */
    fun addTab(tab: Tab) {
        val view = tab.getView()
        tabsById[tab.tabId] = tab
        tab.getBinding()?.root?.setVisibilityOrHide(
            !isOverflowing(tab.tabId),
            true
        )

        container.addView(view)
        view?.tag = tab
        view?.id = tab.tabId
        // Appends the tab id to the string resource, giving each tab a distinct description.
        view?.contentDescription = mContext.resources.getString(AppResourceIds.tabContentDescription)+tab.tabId
        view?.setOnClickListener(tabClickListener)
    }

    /**
     * -1 means no tab has been selected yet.
     */
    fun getSelectedTabId(): Int {
        return selectedTab?.tabId ?: -1
    }

    fun getTab(tabId: Int): Tab? {
        return tabsById.get(tabId)
    }

    fun isAltColors(): Boolean {
        return altColors
    }

    fun createTab(tabId: Int): Tab {
        return Tab(tabId)
    }

    fun updateTabsVisibility(hideTabs: Boolean) {
        // Launched on the main dispatcher, so the changes run on the UI thread and may apply after
        // this call returns. A tab stays visible when tabs are expanded or when it lies within the
        // limit.
        CoroutineScope(Dispatchers.Main).launch {
            tabsById.values.forEach { tab ->
                tab.getBinding()?.root?.setVisibilityOrHide(
                    !hideTabs || !isOverflowing(tab.tabId),
                    true
                )
            }
        }
    }

    fun selectTab(tab: Tab?) {
        // Null tabs, and calls made while a selection is in progress, are ignored.
        if (tab == null || selectingTab) {
            return
        }
        selectingTab = true
        // Matching ids count as a reselection: only the reselect callback runs and selectedTab is
        // unchanged.
        if (selectedTab?.tabId == tab.tabId) {
            tab.onReselected()
        } else {
            deselectCurrentTab()
            val oldTab = selectedTab
            selectedTab = tab
            // The first selection only marks the view and skips onTabSelected, so the initial
            // selection fires no selected callback; later changes do.
            if (oldTab == null) {
                tab.markSelected()
            } else {
                tab.onSelected()
            }
        }
        // Cleared before scrolling and restyling, since those steps call no tab listeners.
        selectingTab = false
        afterTabSelected(tab)
        // Runs on every path, reselection included, so the chosen tab always ends with the
        // highlighted colors.
        tab.resetStyle()
    }

    fun deselectCurrentTab() {
        // updateStyle returns the old tab to its normal colors, undoing the resetStyle highlight
        // from its selection.
        selectedTab?.apply {
            onUnselected()
            updateStyle()
        }
    }

    companion object

}
