/*
 * Mutable holder that pairs an index, a title and a label with start and end AlertSourceFilter
 * values. Index, start and end have setters, while title and label are fixed after construction.
 */
package app.util.dates;

import app.callback.AlertSourceFilter;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class DateRangeHolder {
    private AlertSourceFilter end;
    private int index;
    private String label;
    private AlertSourceFilter start;
    private String title;

    /**
     * Kotlin default-argument constructor. Bit 16 of mask marks end as omitted: mask 16 gives a
     * null end, and mask 0 keeps the end that was passed. marker is ignored.
     */
    public DateRangeHolder(int index, String title, AlertSourceFilter start,
                           String label, AlertSourceFilter end, int mask, DefaultConstructorMarker marker) {
        this(index, title, start, label, (mask & 16) != 0 ? null : end);
    }

    public final AlertSourceFilter getEnd() {
        return this.end;
    }

    public final int getIndex() {
        return this.index;
    }

    public final String getLabel() {
        return this.label;
    }

    public final String getTitle() {
        return this.title;
    }

    public final AlertSourceFilter getStart() {
        return this.start;
    }

    public final void setEnd(AlertSourceFilter end) {
        this.end = end;
    }

    public final void setIndex(int index) {
        this.index = index;
    }

    public final void setStart(AlertSourceFilter start) {
        this.start = start;
    }

    /**
     * The arguments come in the order index, title, start, label, end, which differs from the
     * field order.
     */
    public DateRangeHolder(int index, String title, AlertSourceFilter start, String label, AlertSourceFilter end) {
        this.index = index;
        this.title = title;
        this.start = start;
        this.end = end;
        this.label = label;
    }
}
