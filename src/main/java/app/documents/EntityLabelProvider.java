/*
 * Maps an entity kind string to its display name or its hint, both from app string resources,
 * through one shared instance. The recognised kinds are "user", "driver", "company" and "vehicle".
 */
package app.documents;

import app.image.AppResourceIds;
import app.ui.extensions.ViewUtilsKt;

public final class EntityLabelProvider {
    public static final EntityLabelProvider INSTANCE = new EntityLabelProvider();

    public final String getEntityName(String entity) {
        // The null check is needed because a Java switch on a null String throws. Matching is
        // exact and case-sensitive, so null, "User" or "trailer" all fall through and return null.
        if (entity != null) {
            switch (entity) {
                case "user":
                    return ViewUtilsKt.getAppString(this, AppResourceIds.userEntityName);
                case "driver":
                    return ViewUtilsKt.getAppString(this, AppResourceIds.driverEntityName);
                case "company":
                    return ViewUtilsKt.getAppString(this, AppResourceIds.companyEntityName);
                case "vehicle":
                    return ViewUtilsKt.getAppString(this, AppResourceIds.vehicleEntityName);
            }
        }
        return null;
    }

    /**
     * Uses the same keys as getEntityName but returns hint strings. A null or unknown entity also
     * returns null here.
     */
    public final String getEntityHint(String entity) {
        if (entity != null) {
            switch (entity) {
                case "user":
                    return ViewUtilsKt.getAppString(this, AppResourceIds.userEntityHint);
                case "driver":
                    return ViewUtilsKt.getAppString(this, AppResourceIds.driverEntityHint);
                case "company":
                    return ViewUtilsKt.getAppString(this, AppResourceIds.companyEntityHint);
                case "vehicle":
                    return ViewUtilsKt.getAppString(this, AppResourceIds.vehicleEntityHint);
            }
        }
        return null;
    }

    private EntityLabelProvider() {}
}
