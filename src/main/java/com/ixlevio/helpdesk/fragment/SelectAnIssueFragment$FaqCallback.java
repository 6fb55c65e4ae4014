/*
 * Carries the two outcomes of the FAQ bottom sheet back into the issue flow. Resolving walks up
 * from the FAQ fragment to a SupportTicketFragment and calls its handleVehicleBack, while asking
 * for more help continues through the owning SelectAnIssueFragment's returnResult.
 */
package com.ixlevio.helpdesk.fragment;

import androidx.fragment.app.Fragment;

import helpdesk.ui.FaqFragment;

import helpdesk.listeners.FaqListener;

public final class SelectAnIssueFragment$FaqCallback implements FaqListener {
    final FaqFragment faqFragment;
    final SelectAnIssueFragment selectAnIssueFragment;

    SelectAnIssueFragment$FaqCallback(FaqFragment faqFragment, SelectAnIssueFragment selectAnIssueFragment) {
        this.faqFragment = faqFragment;
        this.selectAnIssueFragment = selectAnIssueFragment;
    }

    @Override
    public void onResolved() {
        // Walks exactly three parent levels up from the FAQ fragment; a missing level, or a
        // fragment at that depth that is not a SupportTicketFragment, makes resolving do nothing.
        Fragment parentFragment = this.faqFragment.getParentFragment();
        SupportTicketFragment supportTicketFragment = null;
        Fragment grandParentFragment;
        Fragment ticketFragment;
        if (parentFragment != null && (grandParentFragment = parentFragment.getParentFragment()) != null) {
            ticketFragment = grandParentFragment.getParentFragment();
        } else {
            ticketFragment = null;
        }
        if (ticketFragment instanceof SupportTicketFragment) {
            supportTicketFragment = (SupportTicketFragment) ticketFragment;
        }
        if (supportTicketFragment != null) {
            supportTicketFragment.handleVehicleBack();
        }
    }

    @Override
    public void onNeedHelp() {
        // returnResult is private, so it is reached through the static bridge.
        SelectAnIssueFragment.access$returnResult(this.selectAnIssueFragment);
    }
}
