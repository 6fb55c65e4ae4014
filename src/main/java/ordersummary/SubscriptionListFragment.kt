package ordersummary

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import app.injection2.AppComponentHolder
import app.provider.ActivityNavigator
import app.ui.base.BaseListFragment
import app.util.LogoutManager
import com.ixlevio.R
import javax.inject.Inject

/**
 * The subscriptions tab: the subscription list of the renewal screens, shown inside the landing. The list
 * is named by class, so that the tab does not tie the renewal screens into the landing's compile unit.
 */
class SubscriptionListFragment : BaseListFragment() {

    @Inject
    lateinit var activityNavigator: ActivityNavigator

    override fun getScreenName(): String = "App_SUBSCRIPTION_LIST_TAB"

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        AppComponentHolder.getInstance().commonComponent.inject(this)
        setHasOptionsMenu(true)
        return FrameLayout(requireContext()).apply { id = R.id.fragmentContainer }
    }

    /** The orders placed for renewals: the renewal screens' order list. */
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        menu.add(Menu.NONE, R.id.orderListFragment, Menu.NONE, R.string.order_list_title)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId != R.id.orderListFragment) return super.onOptionsItemSelected(item)
        activityNavigator.openRenewSubscription(requireContext(), "order_list")
        return true
    }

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
