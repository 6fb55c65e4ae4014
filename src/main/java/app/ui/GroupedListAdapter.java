package app.ui;

import android.widget.ArrayAdapter;

import app.ui.widgets.TabBar;

import java.util.ArrayList;
import java.util.List;

/**
 * Fills a TabBar from a list of items: one tab a row, keyed by the row's group id, titled and
 * coloured by the subclass.
 */
public abstract class GroupedListAdapter<T> {
    private final List<T> items;
    private final TabBar tabBar;

    public GroupedListAdapter(List<T> items, TabBar tabBar) {
        this.items = new ArrayList<>(items);
        this.tabBar = tabBar;
    }

    public abstract int getIconRes(T item);

    public abstract int getGroupId(T item);

    public abstract String getTitle(T item);

    public abstract String getSubtitle(T item);

    public abstract int getSpanCount(T item);

    public abstract byte getRowType(T item);

    public abstract ArrayAdapter<T> createAdapter(List<T> list);

    public abstract void setupViews();

    public abstract void onGroupBuilt(TabBar.SpinnerItem spinnerItem);

    public abstract void onItemBuilt(TabBar.TabItem tabItem);

    public final void rebuild() {
        setupViews();
        for (T item : items) {
            TabBar.TabItem tab = tabBar.createTab(getGroupId(item))
                    .setTitle(getTitle(item))
                    .setSubtitle(getSubtitle(item))
                    .setStyleRes(getIconRes(item));
            onItemBuilt(tab);
            tabBar.addTab(tab);
        }
    }

    /** New counts for tabs already built: only their subtitles change. */
    public final void refreshItems(List<T> newItems) {
        for (T item : newItems) {
            TabBar.TabItem tab = tabBar.getTab(getGroupId(item));
            if (tab != null) {
                tab.setSubtitle(getSubtitle(item));
                tab.setSubtitleText(getSubtitle(item));
            }
        }
    }
}
