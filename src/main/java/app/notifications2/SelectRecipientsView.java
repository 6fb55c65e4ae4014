package app.notifications2;

import android.os.Bundle;

import java.util.ArrayList;

public interface SelectRecipientsView {

    ArrayList getRecipients();

    String getTitle();

    String getSubtitle();

    Boolean getDefaultFlag();

    void setSelectedRecipients( final ArrayList recipients );

    void setRecipients( final ArrayList recipients );

    void setSelectAll( final boolean selectAll );

    boolean isMultiSelect();

    boolean isEditable();

    void clearSelection();

    boolean hasPendingChanges();

    Bundle getArguments();

    /**
     * Default bodies implementers can delegate to. isMultiSelect answers false and getArguments
     * answers null, so callers using these must allow a null bundle.
     */
    abstract class DefaultImpls {
        public static boolean isMultiSelect( SelectRecipientsView view ) {
            return false;
        }

        public static Bundle getArguments( SelectRecipientsView view ) {
            return null;
        }
    }
}
