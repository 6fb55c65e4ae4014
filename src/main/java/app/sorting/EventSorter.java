package app.sorting;

import app.base.SafeListSorter;
import app.history.search.TimelineAlertItem;

import java.util.Comparator;

/** Orders the passbook's stretches and alerts by the time each one started, earliest first. */
public final class EventSorter extends SafeListSorter {

    @Override
    public Comparator createComparator() {
        return Comparator.comparingLong(item -> startTime((TimelineAlertItem) item));
    }

    private static long startTime(TimelineAlertItem item) {
        if (item.getTimeline() != null && item.getTimeline().getStartedTs() != null) {
            return item.getTimeline().getStartedTs();
        }
        if (item.getAlert() != null && item.getAlert().getEventTime() != null) {
            return item.getAlert().getEventTime();
        }
        return 0L;
    }
}
