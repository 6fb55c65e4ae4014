/*
 * Accepts only alerts that AlertTabs.categoryIndex places in tab 1, which is every alert whose
 * sub-category is not the HIGH type.
 */
package app.alerts2;

import app.base.ItemFilter;

import com.ixlevio.alertsAndSubscriptions.model.Alert;

import kotlin.jvm.internal.Intrinsics;

public final class SecondTabFilter implements ItemFilter {
    @Override
    public boolean matches(Object item) {
        // An item that is not an Alert fails this cast with a ClassCastException.
        return matchesAlert((Alert) item);
    }

    public boolean matchesAlert(Alert alert) {
        Intrinsics.checkNotNullParameter(alert, "alert");
        return AlertTabs.INSTANCE.categoryIndex(alert) == 1;
    }
}
