/*
 * Contract for a recipient-selection view: supplies notifications, title, subtitle and default
 * flag, takes recipient lists and selection changes.
 */
package app.notifications2;

import android.os.Bundle;

import java.util.ArrayList;

public interface SelectRecipientsView {

    ArrayList<String> getNotifications();

    CharSequence getTitle();

    String getSubtitle();

    Boolean getDefaultFlag();

    void setSelectedRecipients( final ArrayList<String> recipients );

    void setRecipients( final ArrayList<String> recipients );

    void setSelectAll( final boolean selectAll );

    default boolean isMultiSelect() {
        return false;
    }

    boolean isEditable();

    void clearSelection();

    boolean hasPendingChanges();

    /**
     * Null unless overridden, so callers must allow for no Bundle.
     */
    default Bundle getSelectionArguments() {
        return null;
    }
}
