/*
 * Drives the close label of a campaign dialog. Each tick writes the remaining minutes and seconds
 * into the label. On finish the timer swaps the countdown for an OK label with a trailing arrow
 * image, pads it and clears the notification manager's visible flag. Every callback reads the
 * dialog's binding, so that binding must exist for the timer's whole life.
 */
package app.zalvavik;

import android.os.CountDownTimer;
import android.text.style.DynamicDrawableSpan;

import app.dashboard.feature.InAppNotificationManager;
import app.image.AppResourceIds;
import app.image.DimenRes;
import app.image.DrawableIds;
import app.ui.extensions.ViewUtilsKt;

import com.ixlevio.common.newWidgets.LocoTextView;

import java.text.DecimalFormat;

import kotlin.jvm.internal.Intrinsics;

public final class CampaignCountdownTimer extends CountDownTimer {
    final ZalvaVikDialogFragment dialog;


    CampaignCountdownTimer(long millisInFuture, ZalvaVikDialogFragment dialogFragment , long countDownInterval) {
        super(millisInFuture,countDownInterval);
        this.dialog = dialogFragment;
    }


    @Override
    public void onFinish() {
        LocoTextView locoTextView = dialog.getBinding().campaignCloseTv;
        Intrinsics.checkNotNull(locoTextView);
        String appString = ViewUtilsKt.getAppString(locoTextView, AppResourceIds.ok);
        locoTextView.setText(appString);
        ViewUtilsKt.addImageSpanAfterText(locoTextView, ViewUtilsKt.getAppString(locoTextView, AppResourceIds.ok), DrawableIds.ARROW_RIGHT, DynamicDrawableSpan.ALIGN_BOTTOM);
        int dimension = (int) locoTextView.getResources().getDimension(DimenRes.COUNTDOWN_PADDING);
        locoTextView.setPaddingRelative(dimension, dimension, dimension, dimension);
        // Clearing the flag is what lets the dialog's close-label click handler dismiss it.
        InAppNotificationManager.INSTANCE.setVisible(false);
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Example: 125000 ms gives 2 minutes and 125 % 60 = 5 seconds, formatted as "05", so the
        // label shows the formatted minutes and seconds. Under one minute, minutes is 0 and only
        // the two-digit seconds string is shown.
        long totalMinutes = millisUntilFinished / 60000;
        long minutes = totalMinutes % 1000;
        String seconds = new DecimalFormat("00").format(millisUntilFinished / 1000 % 60);
        dialog.getBinding().campaignCloseTv.setText(minutes > 0 ? dialog.getString(AppResourceIds.COUNTDOWN_FORMAT, String.valueOf(minutes), seconds) : seconds.toString());
    }

}
