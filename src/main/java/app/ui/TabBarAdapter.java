package app.ui;

import app.filtertabs.FilterTabLayout;

import java.util.List;

/**
 * Fills a FilterTabLayout from a list: one tab an item, with the item's id, name and subtitle,
 * and the listener that bindTab gives it.
 */
public abstract class TabBarAdapter<T> {
    private final List<T> items;
    private final FilterTabLayout tabsBar;

    protected TabBarAdapter(List<T> items, FilterTabLayout tabsBar) {
        this.items = items;
        this.tabsBar = tabsBar;
    }

    public abstract int getTabId(T item);

    public abstract String getTabName(T item);

    public abstract String getTabSubtitle(T item);

    public abstract byte getTabType(T item);

    public abstract void bindTab(FilterTabLayout.Tab tab);

    /** The tab's start icon (a drawable id), 0 for none. */
    public int getBadgeCount(T item) {
        return 0;
    }

    /** Adds a tab for each item, in the list's order. */
    protected void setupTabs() {
        for (T item : items) {
            FilterTabLayout.Tab tab = tabsBar.createTab(getTabId(item));
            tab.setTitle(getTabName(item));
            String subtitle = getTabSubtitle(item);
            if (subtitle != null) {
                tab.setSubtitle(subtitle);
            }
            if (getBadgeCount(item) != 0) {
                tab.setStartIcon(getBadgeCount(item));
            }
            bindTab(tab);
            tabsBar.addTab(tab);
        }
    }

    /** Shows the items' new subtitles (their counts) on the tabs of the same ids. */
    @SuppressWarnings("unchecked")
    public void updateTabs(List updated) {
        for (T item : (List<T>) updated) {
            FilterTabLayout.Tab tab = tabsBar.getTab(getTabId(item));
            String subtitle = getTabSubtitle(item);
            if (tab != null && subtitle != null) {
                // setSubtitle keeps it for a tab not drawn yet; setTitleText writes it on a drawn tab
                tab.setSubtitle(subtitle);
                tab.setTitleText(subtitle);
            }
        }
    }
}
