package app.ticket.tabs;

import app.image.AppResourceIds;
import app.injection2.AppComponentHolder;
import app.ui.extensions.ViewUtilsKt;
import reports.movement.MovementReportPagerFragment;
import routemap.RouteMapScreen;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Two tabs of a vehicle's reports: the movement report cards at index 0 and the input report cards at index 1.
 */
public final class TicketTabsAdapter extends FragmentStatePagerAdapter {

    private long ticketId;

    private final List<String> titles;

    /**
     * j is the ticket id that both tab fragments receive.
     */
    public TicketTabsAdapter(FragmentManager fm, long j) {
        // behavior 1: only the current fragment is resumed
        super(fm, 1);
        this.ticketId = j;
        this.titles = new ArrayList();
        AppComponentHolder.getInstance().peekGeofenceComponent().inject(this);
        // The title order must match getItem: movement reports first, then input reports.
        this.titles.add(ViewUtilsKt.getAppString(this, AppResourceIds.movement_report_title));
        this.titles.add(ViewUtilsKt.getAppString(this, AppResourceIds.route_map_title));
    }

    // removes a page
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        super.destroyItem(container, position, object);
    }

    // fragment for the page at the position
    @Override
    public Fragment getItem(int position) {
        // Any position other than 1 yields the movement page, and every call builds a new
        // fragment from the current ticket id.
        return position == 1 ? RouteMapScreen.INSTANCE.newInstance(this.ticketId) : MovementReportPagerFragment.factory.newInstance(this.ticketId);
    }

    // page count
    @Override
    public int getCount() {
        return this.titles.size();
    }

    // -2: position none, so pages are always recreated
    @Override
    public int getItemPosition(Object object) {
        return -2;
    }

    // page title
    @Override
    public CharSequence getPageTitle(int position) {
        return this.titles.get(position);
    }

    /**
     * Only fragments built after this call receive the new id.
     */
    public final void setTicketId(long j) {
        this.ticketId = j;
    }
}
