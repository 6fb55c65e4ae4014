/*
 * Keeps two permission sets in step between the partner API and a local database table, and
 * announces them over the default EventBus. Each fetch method enqueues a Retrofit call through a
 * RetryingCallback. On success, the body is serialized with Gson and upserted on the IO dispatcher
 * under a type key: 1 for navigation tabs and 2 for the full set. An event carrying the body is
 * then posted, and on error an event carrying the Throwable is posted instead.
 * loadPermissionsFromDb reads both rows back and posts the same success events, so subscribers
 * handle fresh and cached data through one path.
 */
package app.accesscontrol

import com.google.gson.Gson
import com.ixlevio.accesscontrol.model.NavigationTabsPermissionsModel
import com.ixlevio.accesscontrol.model.PermissionsDao
import com.ixlevio.accesscontrol.model.PermissionsData
import com.ixlevio.accesscontrol.model.PermissionsModel
import com.ixlevio.common.application.LocoApplication
import com.ixlevio.common.db.AppDatabase
import app.api.PartnerApi
import app.network.RetryingCallback
import events.PermissionsEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import retrofit2.Call
import retrofit2.Response

/**
 * Handles fetching, caching and broadcasting user permissions data.
 */
class PermissionsSyncManager(httpApiService: PartnerApi) {

    private var api: PartnerApi = httpApiService
    var permissionsDao: PermissionsDao
        private set

    /**
     * The DAO comes from the application-wide database reached through the application instance,
     * so constructing this manager depends on that instance being available.
     */
    init {
        val context = LocoApplication.getInstance().applicationContext
        permissionsDao = AppDatabase.getDatabase(context).permissionsDao
    }

    /**
     * Returns true if both navbar (type 1) and complete (type 2) permission sets exist in the db.
     */
    fun hasRequiredPermissions(): Boolean =
        permissionsDao.isPermissionExistByType(1) &&
            permissionsDao.isPermissionExistByType(2)

    /**
     * Fetches all permissions, caches them as type 2 and posts an
     * 'all_permissions_received_success'/'all_permissions_received_failure' event.
     * */
    fun fetchAllPermissions() {
        api.getPermissions().enqueue(object : RetryingCallback<PermissionsModel>(true, 5) {
            override fun handleError(call: Call<PermissionsModel>, t: Throwable) {
                // Failure events carry the Throwable as their payload, while success events carry
                // the response body.
                EventBus.getDefault()
                    .post(PermissionsEvent("all_permissions_received_failure", t))
            }

            override fun handleSuccess(
                call: Call<PermissionsModel>,
                response: Response<PermissionsModel>?
            ) {
                val permissionsModel = response?.body()
                if (permissionsModel != null) {
                    // The write is launched on a new IO scope and not awaited, so the success
                    // event below can be posted before the type 2 row is stored.
                    CoroutineScope(Dispatchers.IO).launch {
                        permissionsDao.upsert(
                            PermissionsData(
                                2,
                                Gson().toJson(permissionsModel)
                            )
                        )
                    }
                }
                // Posted whenever handleSuccess runs, with response?.body() as payload; when the
                // body is null, the payload is null and nothing was cached.
                EventBus.getDefault().post(
                    PermissionsEvent(
                        "all_permissions_received_success",
                        response?.body()
                    )
                )
            }
        })
    }

    /** Posts the cached permission sets, if both are stored. */
    fun loadPermissionsFromDb() {
        // Returns without posting unless rows for both type 1 and type 2 exist, so subscribers get
        // either both cached sets or neither.
        if (!hasRequiredPermissions()) return
        CoroutineScope(Dispatchers.IO).launch {
            // Each stored JSON string is parsed back into the class its fetch method wrote: type 1
            // into NavigationTabsPermissionsModel and type 2 into PermissionsModel.
            val navTabsPermissions = Gson().fromJson(
                permissionsDao.getPermissionsByType(1)
                    .permissionsData,
                NavigationTabsPermissionsModel::class.java
            )
            val permissionsModel = Gson().fromJson(
                permissionsDao.getPermissionsByType(2).permissionsData,
                PermissionsModel::class.java
            )
            // Both events are posted from the IO thread, nav-bar first, so subscribers using
            // EventBus's posting thread mode run there.
            EventBus.getDefault().post(
                PermissionsEvent(
                    "nav_bar_permissions_received_success",
                    navTabsPermissions
                )
            )
            EventBus.getDefault().post(
                PermissionsEvent(
                    "all_permissions_received_success",
                    permissionsModel
                )
            )
        }
    }

    /**
     * Fetches the navigation tab permissions, caches them as type 1 and posts a
     * 'nav_bar_permissions_received_success'/'nav_bar_permissions_received_failure' event.
     * */
    fun fetchNavBarPermissions() {
        api.getNavigationPermissions()
            .enqueue(object : RetryingCallback<NavigationTabsPermissionsModel>(true, 5) {
                override fun handleError(call: Call<NavigationTabsPermissionsModel>, t: Throwable) {
                    EventBus.getDefault()
                        .post(PermissionsEvent("nav_bar_permissions_received_failure", t))
                }

                override fun handleSuccess(
                    call: Call<NavigationTabsPermissionsModel>,
                    response: Response<NavigationTabsPermissionsModel>?
                ) {
                    val permissionsModel = response?.body()
                    if (permissionsModel != null) {
                        // Same store-and-announce pattern as fetchAllPermissions, keyed as type 1
                        // so hasRequiredPermissions and loadPermissionsFromDb treat it as the
                        // navigation set.
                        CoroutineScope(Dispatchers.IO).launch {
                            permissionsDao.upsert(
                                PermissionsData(
                                    1,
                                    Gson().toJson(permissionsModel)
                                )
                            )
                        }
                    }
                    EventBus.getDefault()
                        .post(
                            PermissionsEvent(
                                "nav_bar_permissions_received_success",
                                response?.body()
                            )
                        )
                }
            })
    }
}
