/*
 * Binds one request row, showing the start time, end time and elapsed duration of an
 * InputRequestResponseData through the shared time-only format.
 */
package app.inputreport;

import android.view.View;
import android.widget.TextView;

import app.binding.InputChildItemBinding;
import app.common.DateFormats;
import app.util.DateTimeUtils;

import com.ixlevio.reports.input.InputRequestResponseData;

import java.util.Date;

import kotlin.jvm.internal.Intrinsics;

public final class RequestTimesHolder {
    private final View view;
    private final InputChildItemBinding binding;

    public RequestTimesHolder(View view2, InputChildItemBinding inputChildItemBinding) {
        Intrinsics.checkNotNullParameter(inputChildItemBinding, "binding");
        this.view = view2;
        this.binding = inputChildItemBinding;
    }

    public final void bind(InputRequestResponseData inputRequestResponseData) {
        Intrinsics.checkNotNullParameter(inputRequestResponseData, "inputRequestResponseData");
        this.binding.startTimeText.setText(DateFormats.INSTANCE.getTimeOnly().format(inputRequestResponseData.getStartTime()));
        // A missing end time is formatted as epoch 0 rather than left blank.
        this.binding.endTimeText.setText(DateFormats.INSTANCE.getTimeOnly().format(new Date(inputRequestResponseData.getEndTime() != null ? inputRequestResponseData.getEndTime().longValue() : 0)));
        TextView textView = this.binding.durationText;
        Long endTime = inputRequestResponseData.getEndTime();
        // The duration follows the same rule as the summary row: missing end gives 0, missing
        // start counts as 0. Example: start 1000 and end 61000 give 60000.
        long j10 = 0;
        if (endTime != null) {
            Long startTime = inputRequestResponseData.getStartTime();
            j10 = endTime - (startTime != null ? startTime : 0);
        }
        textView.setText(DateTimeUtils.formatElapsedTime(j10, this.binding.getRoot().getContext()));
    }

    public final View getView() {
        return this.view;
    }
}
