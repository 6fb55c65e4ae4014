/*
 * Base activity that sends users who are not logged in to another screen and keeps the
 * application's current-activity reference pointing at itself while resumed. Injection runs at
 * construction and the application is cached in onCreate before super, so both are ready when the
 * lifecycle reaches onResume. onPause and onDestroy clear the reference only while it still points
 * at this instance.
 */
package app.base

import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.view.View
import app.cache.expiry.SessionManager
import app.injection2.AppComponentHolder
import app.ui.applyEdgeToEdge
import com.ixlevio.common.application.LocoApplication
import prefs.PrefsManager

abstract class BaseActivity2 : BaseActivity() {

    init {
        // Runs in the instance initializer, so injection is finished before any lifecycle
        // callback.
        AppComponentHolder.getInstance().getCommonComponent().inject(this)
    }

    /**
     * Set in onCreate before super.onCreate, so onResume, onPause and onDestroy can rely on it.
     */
    lateinit var locoApplication: LocoApplication

    private var handler: Handler? = null
    private var pendingRunnable: Runnable? = null

    override fun onResume() {
        super.onResume()
        // After a redirect calls finish, the rest of onResume still runs, so this activity is
        // registered as current until its onPause clears it.
        redirectIfNotLoggedIn()

        locoApplication.setCurrentActivity(this)

        findViewById<View>(android.R.id.content).applyEdgeToEdge()
    }

    override fun onPause() {
        detachAppListener()
        super.onPause()
    }

    private fun detachAppListener() {
        // Leaves the reference alone when another activity has registered itself since, for
        // example when this one is destroyed after the next has resumed.
        if (this == locoApplication.getCurrentActivity()) {
            locoApplication.setCurrentActivity(null)
        }
    }

    protected open fun onContentViewSet() {}

    /**
     * Order matters: the layout is set, then the hook runs, then the view is looked up, and the !!
     * throws if contentViewId is not in the layout.
     */
    protected fun setupContentView(layoutRes: Int, contentViewId: Int) {
        setContentView(layoutRes)
        onContentViewSet()
        val contentView = findViewById<View>(contentViewId)!!
        onContentViewReady(contentView)
    }

    protected open fun onContentViewReady(contentView: View) {}

    override fun onCreate(savedInstanceState: Bundle?) {
        locoApplication = applicationContext as LocoApplication

        super.onCreate(savedInstanceState)
    }

    /**
     * By default, redirect if user is not logged in.
     * Subclasses can override this method to customize redirection logic.
     */
    open fun redirectIfNotLoggedIn() {
        if (!isUserLoggedIn()) {
            val deepLinkUri: Uri? = intent.data

            // Save deep link if exists
            if (deepLinkUri != null) {
                // The link is stored in preferences so it outlives this activity, which finishes
                // right after.
                PrefsManager.getInstance().putString("pending_deeplink", deepLinkUri.toString())
            }

            // The navigator receives this activity's own intent.
            getActivityNavigator().navigate(this, intent)

            // Close current activity
            finish()
        }
    }

    protected fun isUserLoggedIn(): Boolean {
        return SessionManager.getInstance().isLoggedIn()
    }

    override fun onDestroy() {
        detachAppListener()
        super.onDestroy()

        // Remove the pending callback when the activity is destroyed, if both runnable and handler exist
        val runnable = pendingRunnable
        if (runnable != null) {
            handler?.removeCallbacks(runnable)
        }
    }

}
