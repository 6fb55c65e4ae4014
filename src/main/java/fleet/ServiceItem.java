/*
 * Holds the title, styled description, icon resource and category of one service entry; the fields
 * are set only in the constructor and read through getters.
 */
package fleet;

import android.text.Spanned;

public final class ServiceItem {
    private Spanned description;
    private int iconRes;
    private String title;
    private ServiceType type;

    public enum ServiceType {
        GPS,
        VAAHAN_INFO,
        INSURANCE,
        SAVINGS;

        /**
         * Built once from values(), so getEntries returns the same list of all four constants in
         * declaration order.
         */
        private static final kotlin.enums.EnumEntries $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());

        public static kotlin.enums.EnumEntries getEntries() {
            return $ENTRIES;
        }
    }

    public ServiceItem(String title, Spanned description, int iconRes, ServiceType type) {
        this.title = title;
        this.description = description;
        this.iconRes = iconRes;
        this.type = type;
    }

    public final Spanned getDescription() {
        return this.description;
    }

    public final int getIconRes() {
        return this.iconRes;
    }

    public final String getTitle() {
        return this.title;
    }

    public final ServiceType getType() {
        return this.type;
    }
}
