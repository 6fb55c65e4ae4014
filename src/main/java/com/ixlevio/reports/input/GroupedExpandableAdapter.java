/*
 * Base for report screens that pair a bar chart with an ExpandableListView and keep the chart
 * highlight in step with the open group. keyList names the groups in order, and each key's
 * ListState in groupStates holds an expanded flag and child items. Selecting a bar collapses every
 * group, then expands the group whose key is the entry's data. Clicking a group toggles it and
 * moves the bar highlight, with suppressClicks blocking the chart callback that the highlight
 * fires. Subclasses must call setKeyList first, because getKeyList throws while it is unset.
 */
package com.ixlevio.reports.input;

import kotlin.collections.CollectionsKt;

import app.binding.InputReportBinding;

import kotlin.jvm.internal.Intrinsics;

import com.github.mikephil.charting.data.Entry;

import com.github.mikephil.charting.highlight.Highlight;

import app.reports.config.ListState;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ExpandableListView;

import com.github.mikephil.charting.charts.BarChart;

import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import app.ui.widgets.BaseRefreshPresenter;

public abstract class GroupedExpandableAdapter extends BaseRefreshPresenter implements OnChartValueSelectedListener {
    protected List<String> keyList;
    private Map<String, ListState> groupStates;
    /**
     * Group position to flat row index; until setChildCounts supplies an array,
     * recomputeChildCounts stores nothing.
     */
    private SparseIntArray childCounts;
    private final InputReportBinding binding;
    /**
     * True only while onGroupClick runs.
     */
    private boolean suppressClicks;

    public GroupedExpandableAdapter(InputReportBinding itemBinding) {
        super(itemBinding.getRoot());
        Intrinsics.checkNotNullParameter(itemBinding, "itemBinding");
        this.binding = itemBinding;
        this.groupStates = (Map)(new HashMap());
    }

    private final void collapseAllGroups() {
        int i = 0;

        // Clears both the stored flag and the view state of every group, so the two stay in
        // agreement.
        for(int size = ((Collection)this.getKeyList()).size(); i < size; ++i) {
            ListState state = this.groupStates.get(this.getKeyList().get(i));
            if (state != null) {
                state.setFlag(false);
            }

            this.binding.reportContent.expandableListView.collapseGroup(i);
        }

        this.recomputeChildCounts();
    }

    @Override
    public void onValueSelected(Entry e, Highlight h) {
        Intrinsics.checkNotNullParameter(e, "e");
        Intrinsics.checkNotNullParameter(h, "h");
        if (!this.suppressClicks) {
            this.collapseAllGroups();
            // The entry's data is looked up as a key; data that is not in keyList gives index -1
            // below.
            ListState state = this.groupStates.get(e.getData());
            if (state != null) {
                state.setFlag(true);
            }

            this.binding.reportContent.expandableListView.expandGroup(CollectionsKt.indexOf((Iterable)this.getKeyList(), e.getData()));
        }

    }

    @Override
    public void onNothingSelected() {
    }

    protected final void setGroupClickListener(BarChart barChart) {
        final GroupedExpandableAdapter adapter = this;
        this.binding.reportContent.expandableListView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                // Set before highlightValue, which calls this chart's selection listener;
                // onValueSelected then returns early instead of collapsing and reopening groups
                // itself.
                adapter.suppressClicks = true;
                SparseIntArray counts = adapter.childCounts;
                // 0 when no childCounts array has been supplied.
                int groupCount = counts != null ? counts.size() : 0;
                // Only the first 12 group positions touch the chart.
                if (groupPosition < 12) {
                    if (barChart != null) {
                        Boolean expandedBefore = null;
                        ListState state = adapter.groupStates.get(adapter.getKeyList().get(groupPosition));
                        if (state != null) {
                            expandedBefore = state.getFlag();
                        }

                        float highlightX;
                        if (Intrinsics.areEqual(expandedBefore, true)) {
                            highlightX = -1.0F;
                        } else {
                            // Bars run in reverse group order: with 5 counted groups, position 1
                            // highlights x=3; an open group highlights x=-1 instead, which matches
                            // no such position.
                            highlightX = groupCount - 1 - groupPosition;
                        }

                        barChart.highlightValue(highlightX, 0);
                    }
                }

                ListState state = adapter.groupStates.get(adapter.getKeyList().get(groupPosition));
                // Read before collapseAllGroups clears every flag.
                Boolean wasExpanded = state != null ? state.getFlag() : null;
                adapter.collapseAllGroups();
                state = adapter.groupStates.get(adapter.getKeyList().get(groupPosition));
                if (state != null) {
                    // An open group is marked closed; a closed group, or one without a flag, is
                    // marked open.
                    state.setFlag(!Intrinsics.areEqual(wasExpanded, true));
                }

                if (Intrinsics.areEqual(wasExpanded, true)) {
                    if (parent != null) {
                        parent.collapseGroup(groupPosition);
                    }
                } else if (parent != null) {
                    parent.expandGroup(groupPosition);
                }

                adapter.recomputeChildCounts();
                adapter.suppressClicks = false;
                // Returning true consumes the click, so the list does not toggle the group again
                // on its own.
                return true;
            }
        });
    }

    protected final List<String> getKeyList() {
        List list = this.keyList;
        if (list != null) {
            return list;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("keyList");
            return null;
        }
    }

    protected final Map<String, ListState> getGroupStates() {
        return this.groupStates;
    }

    protected final void setChildCounts(SparseIntArray childCounts) {
        this.childCounts = childCounts;
    }

    // Maps each group position to its flat row index, counting children of expanded groups
    protected final void recomputeChildCounts() {
        // Example: with keys A, B and C, where only B is expanded with 3 items, the positions
        // become A to 0, B to 1 and C to 5.
        SparseIntArray counts = this.childCounts;
        if (counts != null) {
            counts.clear();
        }

        int i = 0;
        int j = 0;
        Iterator iterator = ((Iterable)this.getKeyList()).iterator();

        while(iterator.hasNext()) {
            int position = i++;
            String key = (String)iterator.next();
            counts = this.childCounts;
            if (counts != null) {
                counts.put(position, j);
            }

            Boolean expanded = null;
            ListState state = this.groupStates.get(key);
            if (state != null) {
                expanded = state.getFlag();
            }

            if (Intrinsics.areEqual(expanded, true)) {
                ListState expandedState = this.groupStates.get(key);
                int childCount = 0;
                List items = expandedState != null ? expandedState.getItems() : null;
                if (items != null) {
                    childCount = ((Collection)items).size();
                }

                j += childCount;
            }

            ++j;
        }

    }

    protected final void setKeyList(List<String> keyList) {
        Intrinsics.checkNotNullParameter(keyList, "<set-?>");
        this.keyList = keyList;
    }

    protected final void setGroupStates(Map<String, ? extends ListState> groupStates) {
        Intrinsics.checkNotNullParameter(groupStates, "<set-?>");
        // The cast stores the caller's map itself, so later flag changes alter the caller's
        // ListState objects.
        this.groupStates = (Map<String, ListState>) groupStates;
    }
}
