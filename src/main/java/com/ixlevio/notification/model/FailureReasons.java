/*
 * Names the ways a notification can fail, each constant paired with a readable reason string;
 * getEntries returns the constants in declaration order as a Kotlin EnumEntries list.
 */
package com.ixlevio.notification.model;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum FailureReasons {
    TITLE_OR_DECS_IS_NULL("title or description is null"),
    PAGE_IS_BLANK("page is blank"),
    USER_IS_NOT_LOGGED_IN("User is not logged in");

    private static final EnumEntries<FailureReasons> $ENTRIES = EnumEntriesKt.enumEntries(values());
    private final String reason;
     FailureReasons(String reason){
         this.reason=reason;
    }
    public static EnumEntries<FailureReasons> getEntries(){
        return $ENTRIES;
    }
    public final String getReason(){
        return this.reason;
    }
}
