/*
 * Builds the argument Bundle for the reminder screen from its display and identity values, each
 * stored under a fixed string key.
 */
package app.valravex.viewmodel;

import android.os.Bundle;

public final class ReminderBundleFactory {
    /**
     * Single shared instance; the private constructor makes it the only one.
     */
    public static final ReminderBundleFactory instance = new ReminderBundleFactory();

    private ReminderBundleFactory() {
    }

    public final Bundle buildArguments(String entityValue, String entityHeading, String docType, String documentId, String reminderId, Long expiryDate, Long dueDate, Boolean isEdit) {
        Bundle bundle = new Bundle();
        bundle.putString("entity_value", entityValue);
        bundle.putString("entity_heading", entityHeading);
        bundle.putString("template_name", docType);
        bundle.putString("document_id", documentId);
        bundle.putString("reminder_id", reminderId);
        // The string values are put even when null. The three boxed values are written only when
        // non-null, so an absent key stands for null. Readers should check containsKey, because
        // getLong and getBoolean return 0 and false for a missing key.
        if (expiryDate != null) {
            bundle.putLong("expiry_date", expiryDate.longValue());
        }
        if (dueDate != null) {
            bundle.putLong("due_date", dueDate.longValue());
        }
        if (isEdit != null) {
            bundle.putBoolean("is_edit", isEdit.booleanValue());
        }
        return bundle;
    }
}
