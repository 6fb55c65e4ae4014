/*
 * View holder for a group header in the input report list. It finds the group's ListState by
 * title, sums the durations of its InputRequestResponseData items, and shows the formatted total
 * and the title. The constructor runs field injection from the app component.
 */
package app.inputreport;

import android.content.Context;
import android.view.View;

import app.binding.ChartListParentItemBinding;
import app.image.AppResourceIds;
import app.injection2.AppComponentHolder;
import app.reports.config.ListState;
import app.util.DateTimeUtils;
import app.viewholder.BaseItemViewHolder;

import com.ixlevio.reports.input.InputRequestResponseData;

import java.util.List;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

public final class InputReportSummaryHolder extends BaseItemViewHolder {
    private final View itemView;
    private final Context context;

    public InputReportSummaryHolder(View view, ChartListParentItemBinding chartListParentItemBinding) {
        super(chartListParentItemBinding);
        Intrinsics.checkNotNullParameter(chartListParentItemBinding, "itemBinding");
        this.itemView = view;
        Context context = chartListParentItemBinding.getRoot().getContext();
        Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
        this.context = context;
        AppComponentHolder.getInstance().getAppComponent().inject(this);
    }

    public final View getItemView() {
        return this.itemView;
    }

    /**
     * list.get(i10) gives the group title that keys map; a null list gives a null key. If the
     * state or its item list is missing, neither text view is set.
     */
    public void bindSummary(String str, List<String> list, int i10, Map<String, ? extends ListState> map, boolean z10) {
        List<?> items;
        Intrinsics.checkNotNullParameter(str, "expenseListType");
        Intrinsics.checkNotNullParameter(map, "v");
        super.bind(str, list, i10, map, z10);
        ListState listState = map.get(list != null ? list.get(i10) : null);
        if (listState != null) {
            items = listState.getItems();
        } else {
            items = null;
        }
        if (!(items instanceof List)) {
            items = null;
        }
        if (items != null) {
            // Each item adds end minus start, counting a missing start as 0 and letting a missing
            // end add nothing. Example: items (start 1000, end 4000) and (start 5000, end null)
            // total 3000; an item with end 7000 and no start adds the full 7000.
            long j10 = 0;
            for (Object item : items) {
                // The cast throws if an item is not an InputRequestResponseData.
                InputRequestResponseData inputRequestResponseData = (InputRequestResponseData) item;
                Long endTime = inputRequestResponseData.getEndTime();
                long duration;
                if (endTime != null) {
                    Long startTime = inputRequestResponseData.getStartTime();
                    duration = endTime - (startTime != null ? startTime : 0);
                } else {
                    duration = 0;
                }
                j10 += duration;
            }
            CharSequence formatElapsedTime = DateTimeUtils.formatElapsedTime(j10, this.context);
            Intrinsics.checkNotNull(formatElapsedTime);
            // An empty formatted duration is replaced by the emptyDuration string resource, so the
            // field never shows blank.
            if (formatElapsedTime.length() == 0) {
                formatElapsedTime = this.context.getString(AppResourceIds.emptyDuration);
            }
            getBinding().totalDurationText.setText(formatElapsedTime);
            getBinding().titleText.setText(list != null ? list.get(i10) : null);
        }
    }
}
