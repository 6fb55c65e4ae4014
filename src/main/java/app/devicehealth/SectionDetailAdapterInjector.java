package app.devicehealth;

import app.provider.ActivityNavigator;

import fe.b_2;

public abstract class SectionDetailAdapterInjector implements b_2 {
    /**
     * This writes the public field directly; the adapter's constructor triggers injection through
     * the app component.
     */
    public static void injectActivityNavigator(SectionDetailAdapter sectionDetailAdapter, ActivityNavigator activityNavigator) {
        sectionDetailAdapter.activityNavigator = activityNavigator;
    }
}
