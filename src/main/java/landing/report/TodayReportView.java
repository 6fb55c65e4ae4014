/*
 * Builds a summary view for one TodayReport. It inflates the layout and fills in distance, running
 * time and stoppage time. It fills and reveals the idling row only when LogoutManager reports an
 * idle state. Each createView call inflates a fresh, unattached view from the report given at
 * construction.
 */
package landing.report;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import app.image.AppResourceIds;
import app.image.LayoutIds;
import app.image.ResourceIds;
import app.ui.extensions.ViewUtilsKt;
import app.util.DateTimeUtils;
import app.util.LogoutManager;

import com.ixlevio.landing.vehiclefragment.model.TodayReport;
import com.ixlevio.user.data.model.UnitModel;

public final class TodayReportView {
    private final TodayReport report;

    public TodayReportView(TodayReport todayReport) {
        Intrinsics.checkNotNullParameter(todayReport, "todayReport");
        this.report = todayReport;
    }

    public final View createView(LayoutInflater inflater, Resources resources) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        Intrinsics.checkNotNullParameter(resources, "resources");
        int id = LayoutIds.todayReportView;
        // Inflated with a null parent, so the view is unattached and the root layout params from
        // the XML are not applied.
        View view = inflater.inflate(id, null);
        TextView text = (TextView) view.findViewById(ResourceIds.distanceText);
        UnitModel distance = report.getDistance();

        String distanceText;
        // The fallback text is used when the report has no distance or its formatted string is
        // null.
        if (distance == null || (distanceText = distance.getValueUptoOneDecimalWithUnit()) == null) {
            distanceText = view.getContext().getString(AppResourceIds.distanceUnavailable);
            Intrinsics.checkNotNullExpressionValue(distanceText, "getString(...)");
        }
        text.setText(distanceText);
        TextView runningText = (TextView) view.findViewById(ResourceIds.runningTimeText);
        Long runningTime = report.getRunningTime();
        String formattedTime = DateTimeUtils.formatHoursMinutes(
                runningTime != null ? Long.valueOf(runningTime.longValue() / 1000) : null,
                resources
        );
        runningText.setText(formattedTime);
        TextView stoppageText = (TextView) view.findViewById(ResourceIds.stoppageTimeText);
        Long stoppageTime = report.getStoppageTime();
        formattedTime = DateTimeUtils.formatHoursMinutes(
                stoppageTime != null ? Long.valueOf(stoppageTime.longValue() / 1000) : null,
                resources
        );
        stoppageText.setText(formattedTime);
        // Without an idle state, the idling view is left as the layout defines it.
        if (LogoutManager.Companion.hasIdleState()) {
            TextView view4 = (TextView) view.findViewById(ResourceIds.idlingTimeText);
            Context context = view4.getContext();
            int formatId = AppResourceIds.labelValueFormat;
            String idlingLabel = view4.getContext().getString(AppResourceIds.idlingLabel);
            Number idlingTime = report.getIdlingTime();
            String idlingText;
            // Short-circuit evaluation: a null idling time or a null formatted result selects the
            // fallback string. The formatter runs only when idlingTime is non-null.
            if (idlingTime == null
                    || (idlingText = DateTimeUtils.formatHoursMinutes(ViewUtilsKt.millisToSeconds(idlingTime.longValue()), resources)) == null) {
                idlingText = view4.getContext().getString(AppResourceIds.idlingUnavailable);
                Intrinsics.checkNotNullExpressionValue(idlingText, "getString(...)");
            }
            // The row combines the label and the value through the label-value format string.
            view4.setText(context.getString(formatId, idlingLabel, idlingText));
            Intrinsics.checkNotNull(view4);
            ViewUtilsKt.makeVisible(view4);
        }
        Intrinsics.checkNotNull(view);
        return view;
    }
}
