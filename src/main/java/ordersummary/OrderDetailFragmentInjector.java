/*
 * Static setter that puts the given CoroutineDispatcher into OrderDetailFragment's dispatcher
 * field during member injection.
 */
package ordersummary;

import kotlinx.coroutines.CoroutineDispatcher;

import com.ixlevio.renewSubscription.fragments.OrderDetailFragment;

import dagger.MembersInjector;

public abstract class OrderDetailFragmentInjector implements MembersInjector<OrderDetailFragment> {

    public static void injectDispatcher(OrderDetailFragment instance,
            CoroutineDispatcher dispatcher) {
        instance.dispatcher = dispatcher;
    }
}
