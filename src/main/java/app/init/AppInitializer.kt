package app.init

import android.content.Context

/**
 * Process-wide set-up that every activity asks for in onCreate; only the first call acts, later
 * calls find it done.
 */
object AppInitializer {
    private var appContext: Context? = null

    fun initialize(context: Context) {
        if (appContext == null) {
            appContext = context.applicationContext
        }
    }
}
