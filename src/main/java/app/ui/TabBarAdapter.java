package app.ui;

import app.filtertabs.FilterTabLayout;

import java.util.List;

/**
 * Fills a FilterTabLayout with one tab per item: subclasses give each item's tab id, name and
 * subtitle, and bind the tab (its listener) before it is added.
 */
public abstract class TabBarAdapter<T> {
    private final List<T> items;
    private final FilterTabLayout tabLayout;

    public TabBarAdapter(List<T> items, FilterTabLayout tabLayout) {
        this.items = items;
        this.tabLayout = tabLayout;
    }

    public abstract void bindTab(FilterTabLayout.Tab tab);

    public abstract int getTabId(T item);

    public abstract String getTabName(T item);

    public abstract String getTabSubtitle(T item);

    public abstract byte getTabType(T item);

    /** Adds the items' tabs in list order. */
    public final void setupTabs() {
        for (T item : items) {
            FilterTabLayout.Tab tab = tabLayout.createTab(getTabId(item));
            tab.setTitle(getTabName(item));
            String subtitle = getTabSubtitle(item);
            if (subtitle != null) {
                tab.setSubtitle(subtitle);
            }
            bindTab(tab);
            tabLayout.addTab(tab);
        }
    }
}
