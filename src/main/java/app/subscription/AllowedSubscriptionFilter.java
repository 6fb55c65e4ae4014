/*
 * Passes every subscription except one whose status equals the EXPIRED value while its id is null
 * or anything other than -1.
 */
package app.subscription;

import app.base.ItemFilter;

import kotlin.jvm.internal.Intrinsics;

import com.ixlevio.renewSubscription.dataModels.SubscriptionData;

import tabs.TabStatus;

public final class AllowedSubscriptionFilter implements ItemFilter {
    @Override
    public boolean matches(Object item) {
        return isAllowed((SubscriptionData) item);
    }

    public boolean isAllowed(SubscriptionData subscriptionData) {
        Intrinsics.checkNotNullParameter(subscriptionData, "subscriptionData");
            // Example: expired with id -1 passes, and expired with id 5 or a null id fails. A
            // non-expired item with id -1 passes here and also in
            // ExpiredOrUnsetSubscriptionFilter.
            return !(Intrinsics.areEqual(subscriptionData.getStatus(), TabStatus.EXPIRED.getValue())
                    && (subscriptionData.getId() == null || subscriptionData.getId().intValue() != -1));
    }
}
