package dashboard.assetlocator

import android.app.Activity
import android.content.Intent
import android.view.View
import com.ixlevio.R

/**
 * The dashboard's nearest-asset-locator card: a tap opens the asset locator screen.
 */
class AssetLocatorCardController(private val card: View, activity: Activity) {

    init {
        card.setOnClickListener {
            activity.startActivity(
                Intent().setClassName(activity, "com.ixlevio.dashboard.activity.DashboardActivity")
                    .putExtra("asset_locator_fragment", activity.getString(R.string.asset_locator_title))
            )
        }
    }

    fun unregister() {
        card.setOnClickListener(null)
    }
}
