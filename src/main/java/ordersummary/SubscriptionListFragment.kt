package ordersummary

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import app.ui.base.BaseListFragment
import app.util.LogoutManager
import com.ixlevio.R

/**
 * The subscriptions tab: the subscription list of the renewal screens, shown inside the landing. The list
 * is named by class, so that the tab does not tie the renewal screens into the landing's compile unit.
 */
class SubscriptionListFragment : BaseListFragment() {

    override fun getScreenName(): String = "App_SUBSCRIPTION_LIST_TAB"

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FrameLayout(requireContext()).apply { id = R.id.fragmentContainer }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (savedInstanceState == null) {
            val list = childFragmentManager.fragmentFactory.instantiate(requireContext().classLoader, SUBSCRIPTION_LIST)
            childFragmentManager.beginTransaction().replace(view.id, list).commit()
        }
    }

    companion object factory {
        private const val SUBSCRIPTION_LIST = "com.ixlevio.renewSubscription.fragments.RenewSubscriptionsFragment"

        @JvmStatic
        fun newInstance() = SubscriptionListFragment()

        /** Offered with the new subscriptions screens and the permission to manage subscriptions. */
        fun isAvailable(): Boolean = LogoutManager.hasFmsSubscriptions()
    }
}
