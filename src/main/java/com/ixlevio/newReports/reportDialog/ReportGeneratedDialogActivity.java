package com.ixlevio.newReports.reportDialog;

import kotlin.jvm.internal.DefaultConstructorMarker;

import androidx.fragment.app.m_2;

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

    /**
     * Navigates on, then removes the whole task, so Back cannot return to this dialog.
     */
    @Override
    public void onPositiveClick() {
        this.getNavigator().navigate(this);
        this.finishAndRemoveTask();
    }

    /**
     * Calls y0 on the dialog fragment only when one exists, then finishes just this activity and
     * leaves the task in place.
     */
    @Override
    public void onNegativeClick() {
        m_2 dialogFragment = this.getDialogFragment();
        if (dialogFragment != null) {
            dialogFragment.y0();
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
