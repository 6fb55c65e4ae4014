package app.landing;

import com.google.android.material.tabs.TabLayout;

import app.ui.base.BaseListFragment;

public interface TabSelectionListener {
    /**
     * Method gets called when a Tab is selected in the Main Tab Navigation.
     * We can optionally pass the tag or let it be taken from the tab.
     *
     * @param tab the selected tab.
     * @param tag identifies the selection; the default form takes it from the tab.
     * @param baseListFragment
     */
    void whenTabSelected(TabLayout.Tab tab, String tag, BaseListFragment baseListFragment);

    void onTabUnselected(TabLayout.Tab tab);

    public static abstract class TabSelectionListenerDefaults {
        /**
         * Mask bit 2 means the tag was omitted. It is then built from tab.i() with toString, or
         * left null when the tab or that value is null.
         */
        public static void whenTabSelected$default(TabSelectionListener listener, TabLayout.Tab tab, String tag, BaseListFragment baseListFragment, int mask, Object superCall) {
            // Only a null superCall is accepted; any other value always throws.
            if (superCall != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: whenTabSelected");
            }
            if ((mask & 2) != 0) {
                if (tab != null) {
                    Object tabValue = tab.getTag();
                    tag = tabValue != null ? tabValue.toString() : null;
                } else {
                    tag = null;
                }
            }
            listener.whenTabSelected(tab, tag, baseListFragment);
        }
    }
}
