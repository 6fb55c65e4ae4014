package updater

import app.api.UserApi
import app.injection2.AppComponentHolder
import app.network.ApiExecutor
import app.network.ApiResult
import com.ixlevio.common.application.LocoApplication
import com.ixlevio.landing.updater.model.VersionInfoResponse

/** Asks the server, without sign-in, whether this version of the app must or may be updated. */
class VersionInfoRepository(private val unAuthHttpApiService: UserApi, private val versionCode: Int) {

    suspend fun fetchVersionInfo(): ApiResult<VersionInfoResponse> =
        ApiExecutor.execute { unAuthHttpApiService.getVersionInfoSuspend(versionCode) }

    companion object {
        @Volatile
        private var instance: VersionInfoRepository? = null

        fun getInstance(): VersionInfoRepository? = instance ?: synchronized(this) {
            instance ?: VersionInfoRepository(
                AppComponentHolder.getInstance().commonComponent.userApi(),
                appVersionCode()
            ).also { instance = it }
        }

        @Suppress("DEPRECATION")
        private fun appVersionCode(): Int {
            val context = LocoApplication.getInstance()
            return context.packageManager.getPackageInfo(context.packageName, 0).versionCode
        }
    }
}
