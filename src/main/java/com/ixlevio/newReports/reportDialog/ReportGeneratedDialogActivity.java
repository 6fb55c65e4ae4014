/*
 * Dialog-style activity whose positive button navigates on through the inherited navigator and
 * then ends the whole task, while the negative button closes only this activity and the neutral
 * button does nothing.
 */
package com.ixlevio.newReports.reportDialog;

import kotlin.jvm.internal.DefaultConstructorMarker;

import androidx.fragment.app.DialogFragment;

import base.BaseDialogActivity;

public final class ReportGeneratedDialogActivity extends BaseDialogActivity {
    public static final int $stable = 8;
    public static final ReportGeneratedDialogActivity.Companion Companion = new ReportGeneratedDialogActivity.Companion(null);

    @Override
    public String getScreenName() {
        return "Report Generated Dialog";
    }

    @Override
    public boolean isDialog() {
        return true;
    }

    @Override
    public void onPositiveClick() {
        this.getNavigator().navigate(this);
        // navigate is called first, while this activity is still running; finishAndRemoveTask then
        // ends the task and removes it from recents, unlike the plain finish used for the negative
        // button.
        this.finishAndRemoveTask();
    }

    /**
     * Dismisses the dialog fragment only when one exists, then finishes just this activity and
     * leaves the task in place.
     */
    @Override
    public void onNegativeClick() {
        DialogFragment dialogFragment = this.getDialogFragment();
        if (dialogFragment != null) {
            dialogFragment.dismiss();
        }

        this.finish();
    }

    @Override
    public void onNeutralClick() {
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }
    }
}
