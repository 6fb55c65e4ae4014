/*
 * Builds and drives a row of tabs and drop-down spinner items inside a container view. Tabs are
 * kept in a LinkedHashMap keyed by position, so insertion order decides which ones stay visible
 * once a cap is set; spinner items go in a HashMap. Selecting a tab clears any spinner selection,
 * and choosing a spinner row clears the tab selection; both notify item listeners, and spinner
 * changes are also posted as MessageEvents on the default EventBus. An optional toggle switches
 * between the capped view and the full list. Set the cap and compact mode before adding items, and
 * add the toggle after the tabs.
 */
package app.ui.widgets;

import app.ui.extensions.ViewUtilsKt;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import app.image.AppResourceIds;
import app.image.ColorRes;
import app.image.DrawableIds;
import app.image.LayoutIds;
import app.image.LayoutIds2;
import app.image.ResourceIds;

import app.util.DeviceUtils;

import org.greenrobot.eventbus.EventBus;

import app.events.MessageEvent;

import com.ixlevio.common.model.ActionableTab;
import com.ixlevio.common.widget.LocoBrandColorTextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;

public class TabBar {
    /**
     * Receives every tab, spinner and toggle view; scrollTabIntoView scrolls only when the direct
     * parent of this view is a HorizontalScrollView.
     */
    private ViewGroup container;
    /**
     * Tab items keyed by Integer position; insertion order is the display order that indexOfTab
     * and updateItemVisibility rely on.
     */
    private LinkedHashMap tabs;
    /**
     * Spinner items keyed by position; their order does not matter because they are all shown or
     * all hidden together.
     */
    private HashMap spinnerItems;
    private LayoutInflater inflater;
    private SpinnerItem selectedSpinnerItem;
    private TabBar.TabItem selectedTab;
    private MoreToggleView moreToggle;
    /**
     * Re-entry guard for selectTab, so a selection made from inside a listener callback is
     * ignored.
     */
    private boolean updating = false;
    /**
     * Same re-entry guard for spinner selection handling.
     */
    private boolean selecting = false;
    /**
     * Becomes true only through setMaxVisibleCount; until then no tab counts as overflowing and
     * addMoreToggle adds nothing.
     */
    private boolean limitEnabled = false;
    private Context context;
    private int maxVisibleCount = 0;
    /**
     * Read when a tab view is inflated, so it must be set before addTab to take effect.
     */
    private boolean compact = false;

    public TabBar(Context context, ViewGroup container) {
        this.context = context;
        this.container = container;
        this.tabs = new LinkedHashMap();
        this.spinnerItems = new HashMap();
        this.inflater = (LayoutInflater)this.context.getSystemService("layout_inflater");
    }

    /**
     * Recolours the view's current background, which must be a GradientDrawable or the cast
     * throws.
     */
    private void setFillColor(View view, int colorRes) {
        ((GradientDrawable)view.getBackground()).setColor(ContextCompat.getColor(context, colorRes));
    }

    /**
     * Draws a 1 dp stroke, converted to pixels for the device, on the view's GradientDrawable
     * background.
     */
    private void setStrokeColor(View view, int colorRes) {
        ((GradientDrawable)view.getBackground()).setStroke((int)DeviceUtils.dpToPx(1.0F, this.context), ContextCompat.getColor(context, colorRes));
    }

    /**
     * A tab overflows when a cap is set and its insertion index reaches it; with a cap of 3, the
     * fourth tab added (index 3) overflows. An unknown position gives index -1 and never
     * overflows.
     */
    private boolean isOverflow(int position) {
        return limitEnabled && indexOfTab(position) >= maxVisibleCount;
    }

    /**
     * Tells the current spinner item it lost selection, then posts spinner_item_unselected with
     * -1; the event is posted even when nothing was selected.
     */
    private void clearSpinnerSelection() {
        if (this.selectedSpinnerItem != null) {
            this.selectedSpinnerItem.notifyUnselected();
        }

        this.selectedSpinnerItem = null;
        EventBus.getDefault().post(new MessageEvent("spinner_item_unselected", -1));
    }
    /**
     * Copies the keys into a new list on every call, so the cost is linear in the number of tabs;
     * the boxed position is matched with equals.
     */
    private int indexOfTab(int position) {
        return (new ArrayList(this.tabs.keySet())).indexOf(position);
    }
    /**
     * The tag holding the TabItem is set on each tab view in addTab.
     */
    private void onTabClick(View view) {
        TabBar.TabItem tabItem = (TabBar.TabItem)view.getTag();
        this.selectTab(tabItem);
    }
    /**
     * A single listener shared by every tab view; addTab attaches it.
     */
    View.OnClickListener tabClickListener = view -> {
        this.onTabClick(view);
    };

    /**
     * The scroll is posted so it runs after layout has given the view its bounds. It brings the
     * tab's left edge to one and a half tab widths from the start; for example, left 400 and right
     * 500 scroll to 250.
     */
    private void scrollTabIntoView(View view) {
        ViewParent parent = container.getParent();
        if (parent instanceof HorizontalScrollView) {
            HorizontalScrollView output = (HorizontalScrollView) parent;
            output.post(() -> {
                float right = view.getRight();
                float left = view.getLeft();
                output.smoothScrollTo((int) (view.getLeft() - (right-left)*1.5), 0);
            });
        }

    }

    public void setCompact(Boolean compact) {
        this.compact = compact;
    }

    /**
     * Notifies the current tab, then drops the reference; does nothing when no tab is selected.
     */
    public void clearSelectedTab() {
        if (this.selectedTab != null) {
            this.selectedTab.notifyUnselected();
            this.selectedTab = null;
        }
    }

    /**
     * Must run after the tabs are added, since it compares their count with the cap; with a cap of
     * 3 and exactly 3 tabs, no toggle is created and moreToggle stays null. The toggle is appended
     * after every view already in the container.
     */
    public void addMoreToggle() {
        if (this.limitEnabled && this.tabs.size() > this.maxVisibleCount) {
            this.moreToggle = new MoreToggleView(context);
            this.container.addView(this.moreToggle);
        }
    }

    /**
     * getSpinner runs first because it inflates selectedView, which the next lines show or hide
     * and add to the container. The tag lets the shared listener find this SpinnerItem, and the id
     * is the position.
     */
    public void addSpinnerItem(TabBar.SpinnerItem item) {
        Spinner spinner = item.getSpinner();
        this.spinnerItems.put(item.getPosition(), item);
        // Spinner items start hidden whenever a cap is already set, matching the toggle's initial
        // capped state.
        ViewUtilsKt.setVisibilityOrHide(item.selectedView, !this.limitEnabled, true);
        spinner.setTag(item);
        spinner.setId(item.getPosition());
        spinner.setContentDescription("Spinner" + item.getPosition()  );
        spinner.setOnItemSelectedListener(this.spinnerSelectListener);
        // Drop-down width is given in pixels.
        spinner.setDropDownWidth(350);
        this.container.addView(item.getContainerView());
    }

    public void addTab(TabBar.TabItem item) {
        View output = item.ensureView();
        // Stored before the visibility check on the next line, because isOverflow looks up this
        // position's index in tabs. A repeated position replaces the item but keeps its original
        // key order.
        this.tabs.put(item.getPosition(), item);
        ViewUtilsKt.setVisibilityOrHide(item.view, !isOverflow(item.getPosition()), true);
        this.container.addView(output);
        // The tag lets onTabClick recover the TabItem; the content description is the tabContainer
        // string followed by the position.
        output.setTag(item);
        output.setId(item.getPosition());
        String content_desc = context.getResources().getString(AppResourceIds.tabContainer) + item.getPosition();
        output.setContentDescription(content_desc);
        output.setOnClickListener(this.tabClickListener);
    }

    /** Adds one tab for each (position, title) pair, in order. */
    public void setTabs(java.util.List<kotlin.Pair<Integer, String>> items) {
        for (kotlin.Pair<Integer, String> item : items) {
            addTab(createTab(item.getFirst()).setTitle(item.getSecond()));
        }
    }

    public TabBar.TabItem getTab(int position) {
        return (TabBar.TabItem)this.tabs.get(position);
    }

    /**
     * Turns the cap on, and nothing in this class turns it off again; tabs already added keep the
     * visibility they were given.
     */
    public void setMaxVisibleCount(int count) {
        this.limitEnabled = true;
        this.maxVisibleCount = count;
    }

    public TabBar.SpinnerItem createSpinnerItem(int position) {
        return new TabBar.SpinnerItem(position);
    }

    public TabBar.TabItem createTab(int position) {
        return new TabBar.TabItem(position);
    }

    /**
     * If the tab is hidden by the cap while the capped view is shown, toggles to the full list
     * before scrolling to the tab; this needs addMoreToggle to have created the toggle.
     * inflateView returns the existing view once the tab has been inflated.
     */
    public void updateTab(TabBar.TabItem item) {
        if (isOverflow(item.getPosition()) && this.moreToggle.expanded) {
            this.moreToggle.toggle();
        }

        this.scrollTabIntoView(item.inflateView());
    }

    /**
     * true shows only the first maxVisibleCount tabs in insertion order and hides every spinner
     * item; false shows all of them.
     */
    public void updateItemVisibility(boolean visibleLimited) {
        int index = 0;

        TabBar.TabItem spinnerItem;
        for(Iterator tabIterator = this.tabs.values().iterator(); tabIterator.hasNext(); ++index) {
            spinnerItem = (TabBar.TabItem)tabIterator.next();
            ViewUtilsKt.setVisibilityOrHide(spinnerItem.view, !visibleLimited || index < this.maxVisibleCount, true);
        }

        TabBar.SpinnerItem spinnerEntry;
        // The visibility call sits in the loop's update clause, so it runs once for each spinner
        // entry, right after that entry is fetched.
        for(Iterator i = this.spinnerItems.values().iterator(); i.hasNext(); ViewUtilsKt.setVisibilityOrHide(spinnerEntry.selectedView, !visibleLimited, true)) {
            spinnerEntry = (TabBar.SpinnerItem)i.next();
        }

    }

    /**
     * Ignores null and any call made while a selection is in progress. Choosing the tab that is
     * already selected only fires onTabPrepared; choosing a different tab clears the spinner and
     * tab selections before the new tab is marked selected.
     */
    public void selectTab(TabBar.TabItem item) {
        if (item != null && !this.updating) {
            this.updating = true;
            if (this.selectedTab != null && this.selectedTab.getPosition() == item.getPosition()) {
                item.notifyPrepare();
            } else {
                this.clearSpinnerSelection();
                this.clearSelectedTab();
                TabBar.TabItem unselectedItem = this.selectedTab;
                this.selectedTab = item;
                this.selectedTab.notifySelected();
                if (unselectedItem != null) {
                    unselectedItem.notifyUnselected();
                }
            }

            this.updating = false;
        }
    }

    /**
     * One listener serves every spinner; the spinner's tag, set in addSpinnerItem, identifies
     * which SpinnerItem fired.
     */
    AdapterView.OnItemSelectedListener spinnerSelectListener = new AdapterView.OnItemSelectedListener() {
        @Override
        public void onItemSelected(AdapterView parent, View view, int position, long id) {
            SpinnerItem spinnerItem = (SpinnerItem)parent.getTag();
            // Index 0 never counts as a choice, so the setSelection(0, true) in loadAdapter
            // selects nothing. Any other index is handled and then posted as spinner_item_selected
            // with the chosen tab's id.
            if (position != 0) {
                // Each drop-down row view must be a ConstraintLayout; its first child becomes the
                // view stored on the item.
                handleSpinnerSelection(spinnerItem, ((ConstraintLayout)view).getChildAt(0), (ActionableTab)parent.getItemAtPosition(position));
                EventBus.getDefault().post(new MessageEvent("spinner_item_selected", ((ActionableTab)parent.getItemAtPosition(position)).getId()));
            }
        }

        // A null view, or a call during another spinner selection, is ignored. If the stored
        // view's id equals the chosen tab's id, only the reselected callback fires; otherwise the
        // tab selection is cleared and this item becomes the selected spinner item with the new
        // view and tab.
        private void handleSpinnerSelection(SpinnerItem item, View view, ActionableTab selectedItem) {
            if (view != null && !TabBar.this.selecting) {
                TabBar.this.selecting = true;
                if (TabBar.this.selectedSpinnerItem != null && TabBar.this.selectedSpinnerItem.getSelectedView() != null && TabBar.this.selectedSpinnerItem.getSelectedView().getId() == selectedItem.getId() ) {
                    item.notifyReselected();
                } else {
                    TabBar.this.clearSelectedTab();
                    TabBar.this.selectedSpinnerItem = item;
                    TabBar.this.selectedSpinnerItem.setSelectedView(view);
                    TabBar.this.selectedSpinnerItem.setTab(selectedItem);
                    TabBar.this.selectedSpinnerItem.notifySelected();
                }

                TabBar.this.selecting = false;
            }

        }

        @Override
        public void onNothingSelected(AdapterView parent) {
        }
    };

    /**
     * Text toggle appended after the tabs. expanded starts true, which here means the capped view
     * with the show-more label; each click flips it, and false shows every tab with the show-less
     * label.
     */
    public class MoreToggleView extends LocoBrandColorTextView {
        private boolean expanded = true;

        public MoreToggleView(Context context) {

            super(context);
            // -2 and -1 are WRAP_CONTENT and MATCH_PARENT, with 5 dp margins on both sides.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-2, -1);
            params.setMargins((int)DeviceUtils.dpToPx(5.0F, TabBar.this.context), 0, (int)DeviceUtils.dpToPx(5.0F, TabBar.this.context), 0);
            this.setLayoutParams(params);
            this.setTextAppearance(this.getContext(), LayoutIds2.TabMoreToggleText);
            this.setGravity(Gravity.CENTER);
            this.setText(TabBar.this.context.getString(AppResourceIds.showMore));
            this.setOnClickListener((v) -> {
                this.onToggleClick(v);
            });
        }

        /**
         * Private, but updateTab can call it because an inner class shares access with TabBar.
         */
        private void toggle() {
            this.expanded = !this.expanded;
            TabBar.this.updateItemVisibility(this.expanded);
            if (this.expanded) {
                this.setText(TabBar.this.context.getString(AppResourceIds.showMore));
            } else {
                this.setText(TabBar.this.context.getString(AppResourceIds.showLess));
            }

        }

        private void onToggleClick(View view) {
            this.toggle();
        }
    }

    /**
     * Callbacks a SpinnerItem sends from notifySelected, notifyReselected and notifyUnselected;
     * each one is skipped when no listener is set.
     */
    public interface SpinnerItemListener {
        void onSpinnerItemUnselected(SpinnerItem item);

        void onSpinnerItemReselected(SpinnerItem item);

        void onSpinnerItemSelected(SpinnerItem item);
    }

    /**
     * Callbacks a TabItem sends; selectTab fires onTabPrepared when the already-selected tab is
     * chosen again.
     */
    public interface TabItemListener {
        void onTabUnselected(TabBar.TabItem tab);

        void onTabSelected(TabBar.TabItem tab);

        void onTabPrepared(TabBar.TabItem tab);
    }

    /**
     * Holds one tab's text, style and lazily inflated view. The setters can be chained, but title
     * and subtitle are copied into the view only when it is first inflated, so later calls to
     * setTitle or setSubtitle do not reach the view.
     */
    public class TabItem {
        private int position;
        private CharSequence title;
        private CharSequence subtitle;
        private View view;
        private TextView titleView;
        private TextView subtitleView;
        private TabBar.TabItemListener listener;
        /**
         * Colour resource used for stroke, text and fill; 0 means unset and is replaced by
         * tab_default on first read.
         */
        private int styleRes;

        TabItem(int position) {
            this.position = position;
        }

        public int getStyleRes() {
            if (this.styleRes == 0) {
                this.styleRes = ColorRes.tab_default;
            }
            return this.styleRes;
        }

        public int getPosition() {
            return this.position;
        }

        public CharSequence getTitle() {
            return this.title != null ? this.title : null;
        }

        public CharSequence getSubtitle() {
            return this.subtitle;
        }

        public TabBar.TabItem setStyleRes(int styleRes) {
            this.styleRes = styleRes;
            return this;
        }

        public TabBar.TabItem setListener(TabBar.TabItemListener listener) {
            this.listener = listener;
            return this;
        }

        public TabBar.TabItem setTitle(CharSequence title) {
            this.title = title;
            return this;
        }

        /**
         * Writes straight to the inflated view, so the tab must already be inflated, for example
         * by addTab; otherwise subtitleView is null.
         */
        public void setSubtitleText(String subtitle) {
            this.subtitleView.setText(subtitle);
        }

        /**
         * Selected look: selected background and text colours, with the style colour used for both
         * stroke and fill.
         */
        public void select() {
            Drawable background = ContextCompat.getDrawable(TabBar.this.context, DrawableIds.bg_tab_selected);
            this.applyStyle(background, ColorRes.tab_selected_text, ColorRes.tab_selected_text, this.getStyleRes());
            setFillColor(this.view, this.getStyleRes());
        }

        public TabBar.TabItem setSubtitle(CharSequence subtitle) {
            this.subtitle = subtitle;
            return this;
        }

        public void setSubtitleColor(int colorRes) {
            this.subtitleView.setTextColor(ContextCompat.getColor(TabBar.this.context, colorRes));
        }

        public void setTitleColor(int colorRes) {

            this.titleView.setTextColor(ContextCompat.getColor(TabBar.this.context, colorRes));
        }

        /**
         * Unselected look: the style colour is used for the title, the subtitle and the stroke.
         */
        public void applyDefaultStyle() {
            Drawable background = ContextCompat.getDrawable(TabBar.this.context, DrawableIds.bg_tab_unselected);
            this.applyStyle(background, this.getStyleRes(), this.getStyleRes(), this.getStyleRes());
        }

        /**
         * The background is replaced before the stroke is set, because setStrokeColor edits
         * whatever GradientDrawable the view holds at that moment.
         */
        private void applyStyle(Drawable background, int titleColor, int subtitleColor, int strokeColor) {
            this.view.setBackground(background);
            this.setTitleColor(titleColor);
            this.setSubtitleColor(subtitleColor);
            setStrokeColor(this.view, strokeColor);
        }

        /**
         * Inflates at most once and without attaching, since addTab adds the view to the container
         * itself. An empty or null subtitle is made INVISIBLE rather than GONE, so the tab keeps
         * its height.
         */
        private View inflateView() {
            if (this.view == null) {
                this.view = TabBar.this.inflater.inflate(LayoutIds.item_tab, TabBar.this.container, false);
                this.titleView = (TextView)this.view.findViewById(ResourceIds.tv_tab_title);
                this.titleView.setText(this.getTitle());
                this.subtitleView = (TextView)this.view.findViewById(ResourceIds.tv_tab_subtitle);
                if (TextUtils.isEmpty(this.getSubtitle())) {
                    this.subtitleView.setVisibility(View.INVISIBLE);
                } else {
                    this.subtitleView.setVisibility(View.VISIBLE);
                    this.subtitleView.setText(this.getSubtitle());

                }
                // Compact tabs get zero width and weight 1, so a LinearLayout container divides
                // its width equally among them.
                if (TabBar.this.compact) {
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, -2, 1);
                    //set margin to layout params
                    params.setMargins((int)DeviceUtils.dpToPx(5.0F, this.view.getContext()), 0, (int)DeviceUtils.dpToPx(5.0F, this.view.getContext()), 0);
                    this.view.setLayoutParams(params);

                }

                this.applyDefaultStyle();
            }

            return this.view;
        }

        private View ensureView() {
            return this.inflateView();
        }

        private void notifyPrepare() {
            if (this.listener != null) {
                this.listener.onTabPrepared(this);
            }

        }

        /**
         * dispatchSetSelected marks the tab view's children as selected before the listener runs.
         */
        private void notifySelected() {
            ((ViewGroup)this.ensureView()).dispatchSetSelected(true);
            if (this.listener != null) {
                this.listener.onTabSelected(this);
            }

        }

        private void notifyUnselected() {
            ((ViewGroup)this.ensureView()).dispatchSetSelected(false);
            if (this.listener != null) {
                this.listener.onTabUnselected(this);
            }

        }
    }

    /**
     * One spinner entry in the bar. selectedView holds the inflated spinner layout that goes into
     * the container, and containerView holds the last chosen row view; getContainerView and
     * getSelectedView return them in that order.
     */
    public class SpinnerItem {
        private int position;
        private View selectedView;
        private ArrayAdapter adapter;
        private Spinner spinner;
        private View containerView;
        private TabBar.SpinnerItemListener spinnerListener;
        private ActionableTab tab;

        SpinnerItem(int position) {
            this.position = position;
        }

        /**
         * spinner is assigned before markUnselected because markUnselected calls getSpinner, which
         * would otherwise inflate the layout again.
         */
        private Spinner ensureSpinner() {
            if (this.spinner == null) {
                this.selectedView = TabBar.this.inflater.inflate(LayoutIds.item_tab_spinner, TabBar.this.container, false);
                this.spinner = (Spinner)this.selectedView.findViewById(ResourceIds.spinner_tab);
                this.markUnselected();
            }

            return this.spinner;
        }

        private void applyBackground(int backgroundRes) {
            this.getSpinner().setBackground(ContextCompat.getDrawable(TabBar.this.context, backgroundRes));
        }

        /**
         * Does nothing until a row view has been chosen, and that view must be a TextView.
         */
        private void applyTextColor(int colorRes) {
            if (this.containerView != null) {
                ((TextView)this.containerView).setTextColor(ContextCompat.getColor(TabBar.this.context, colorRes));
            }

        }

        public View getSelectedView() {
            return this.containerView;
        }

        public int getPosition() {
            return this.position;
        }

        public ActionableTab getTab() {
            return this.tab;
        }

        public View getContainerView() {
            return this.selectedView;
        }

        public Spinner getSpinner() {
            return this.spinner == null ? this.ensureSpinner() : this.spinner;
        }

        /**
         * setAdapter2 must be called first to supply the adapter; the index 0 selected here is
         * ignored by the shared listener.
         */
        public void loadAdapter() {
            this.getSpinner().setAdapter(this.adapter);
            this.spinner.setSelection(0, true);
        }

        public void notifyReselected() {
            if (this.spinnerListener != null) {
                this.spinnerListener.onSpinnerItemReselected(this);
            }

        }

        public void notifySelected() {
            if (this.spinnerListener != null) {
                this.spinnerListener.onSpinnerItemSelected(this);
            }

        }

        /**
         * Needs the spinner to exist already, for example after getSpinner or addSpinnerItem.
         */
        public void setSelection(int position) {
            this.spinner.setSelection(position);
        }

        public SpinnerItem setAdapter2(ArrayAdapter adapter) {
            this.adapter = adapter;

            return this;
        }

        public void setSelectedView(View view) {
            this.containerView = view;
        }

        public void setListener(TabBar.SpinnerItemListener listener) {
            this.spinnerListener = listener;
        }

        /**
         * Applies the selected look to the spinner layout and then scrolls it into view;
         * markUnselected restores the default look without scrolling.
         */
        public void markSelected() {
            this.selectedView.setBackground(ContextCompat.getDrawable(TabBar.this.context, DrawableIds.bg_tab_selected));
            setStrokeColor(this.selectedView, ColorRes.spinner_selected);
            setFillColor(this.selectedView, ColorRes.spinner_selected);
            this.applyTextColor(ColorRes.tab_selected_text);
            this.applyBackground(DrawableIds.bg_spinner_selected);
            scrollTabIntoView(this.selectedView);
        }

        public void setTab(ActionableTab tab) {
            this.tab = tab;
        }

        public void markUnselected() {
            this.selectedView.setBackground(ContextCompat.getDrawable(TabBar.this.context, DrawableIds.bg_tab_unselected));
            setStrokeColor(this.selectedView, ColorRes.tab_default);
            this.applyTextColor(ColorRes.spinner_unselected_text);
            this.applyBackground(DrawableIds.bg_spinner_unselected);
        }

        public void notifyUnselected() {
            if (this.spinnerListener != null) {
                this.spinnerListener.onSpinnerItemUnselected(this);
            }

        }
    }
}
