/*
 * Lists the three actions on a support ticket and decides, from two nullable flags, whether each
 * action may be offered. isAllowed and Companion.isAvailable apply the same rule: COMMENT needs
 * the ticket resolved, while REOPEN and ADD_FEEDBACK need both the feedback fetched and the ticket
 * resolved.
 */
package support.ticket;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import kotlin.NoWhenBranchMatchedException;

public enum SupportTicketAction {
    COMMENT, REOPEN, ADD_FEEDBACK;

    /**
     * Built once from values(), so getEntries returns the same list, in declaration order, on
     * every call.
     */
    private static final EnumEntries<SupportTicketAction> $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static final Companion Companion = new Companion(null);

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }

    /** Companion.isAvailable as Kotlin callers reach it (the static field Companion is hidden from Kotlin). */
    public static boolean isAllowed(SupportTicketAction action, Boolean isFeedbackFetched, Boolean isTicketResolved) {
        return Companion.isAvailable(action, isFeedbackFetched, isTicketResolved);
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }

        public final boolean isAvailable(SupportTicketAction supportTicketActionsEnum, Boolean isFeedbackFetched, Boolean isTicketResolved) {
            Intrinsics.checkNotNullParameter(supportTicketActionsEnum, "supportTicketActionsEnum");
            switch (supportTicketActionsEnum) {
                case COMMENT:
                    // Comparing with true turns a null flag into false, so an unknown state
                    // disables the action.
                    return Intrinsics.areEqual(isTicketResolved, true);
                case REOPEN:
                    return Intrinsics.areEqual(isFeedbackFetched, true) && Intrinsics.areEqual(isTicketResolved, true);
                case ADD_FEEDBACK:
                    return Intrinsics.areEqual(isFeedbackFetched, true) && Intrinsics.areEqual(isTicketResolved, true);
                default:
                    // Reached only if a constant is added without a matching case here.
                    throw new NoWhenBranchMatchedException();
            }

        }

        private Companion() {
        }
    }

}
