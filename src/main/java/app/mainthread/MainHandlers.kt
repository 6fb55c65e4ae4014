/*
 * Creates Android Handlers for a Looper, asynchronous when asked, and wraps them as ContactFilters
 * through DateRangeSelection; mainDispatcher is built once from the main Looper when the object
 * first loads.
 */
package app.mainthread

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer

object MainHandlers {

    /**
     * runCatching turns any failure while building the handler into null, so callers must handle a
     * missing main dispatcher.
     */
    val mainDispatcher: ContactFilters? = kotlin.runCatching {
        DateRangeSelection(createHandler(Looper.getMainLooper(), async = true))
    }.getOrNull()

    /**
     * With async false this returns a plain Handler; otherwise API 28 and newer get
     * Handler.createAsync looked up and invoked reflectively.
     */
    fun createHandler(looper: Looper, async: Boolean): Handler {
        if (!async) {
            return Handler(looper)
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            return Handler::class.java.getDeclaredMethod(
                "createAsync",
                Looper::class.java
            ).invoke(null, looper) as Handler
        }
        // Below API 28 the async constructor is hidden, so it is reached by reflection.
        return try {
            Handler::class.java.getDeclaredConstructor(
                Looper::class.java,
                Handler.Callback::class.java,
                Boolean::class.javaPrimitiveType
            ).newInstance(looper, null, true)
        } catch (ignored: NoSuchMethodException) {
            // Without the hidden constructor the handler is an ordinary one, so its messages are
            // not asynchronous.
            Handler(looper)
        }
    }

    fun createDispatcher(handler: Handler, name: String?): ContactFilters {
        return DateRangeSelection(handler, name)
    }

    @Volatile
    private var choreographer: Choreographer? = null
}
