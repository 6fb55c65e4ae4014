/*
 * Passes a subscription when its status equals the EXPIRED value or its id is exactly -1.
 */
package app.subscription;

import app.base.ItemFilter;

import kotlin.jvm.internal.Intrinsics;

import com.ixlevio.renewSubscription.dataModels.SubscriptionData;

import tabs.TabStatus;

public final class ExpiredOrUnsetSubscriptionFilter implements ItemFilter {
    @Override
    public boolean matches(Object item) {
        return isExpiredOrUnset((SubscriptionData) item);
    }

    public boolean isExpiredOrUnset(SubscriptionData subscriptionData) {
        Intrinsics.checkNotNullParameter(subscriptionData, "subscriptionData");
        // A null id never counts as -1, so a non-expired item with a null id fails. The cast in
        // matches throws for items that are not SubscriptionData.
        return Intrinsics.areEqual(subscriptionData.getStatus(), TabStatus.EXPIRED.getValue())
                || (subscriptionData.getId() != null && subscriptionData.getId().intValue() == -1);
    }
}
