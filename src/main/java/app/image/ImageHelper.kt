/*
 * Loads remote images through Glide with the application context, trimming each URL and wrapping
 * it in StrippedQueryUrl first, and reads drawable resources through AppCompatResources.
 * loadBitmap moves to the IO dispatcher and blocks there on a Glide future, so callers suspend
 * instead of blocking their own thread.
 */
package app.image

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import androidx.appcompat.content.res.AppCompatResources
import app.config2.StrippedQueryUrl
import com.bumptech.glide.Glide
import com.bumptech.glide.request.FutureTarget
import com.ixlevio.common.application.LocoApplication
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.concurrent.TimeUnit

object ImageHelper {

    suspend fun loadBitmap(url: String): Bitmap? = withContext(Dispatchers.IO) {
        BitmapFetcher(url).runCoroutine()
    }

    private class BitmapFetcher(private val s: String) {
        fun runCoroutine(): Bitmap? {
            var target: FutureTarget<Bitmap>? = null
            return try {
                // This implementation is blocking, which is fine because it's run in an IO context.
                target = Glide.with(LocoApplication.instance)
                    .asBitmap()
                    .load(StrippedQueryUrl(s.trim().toString()))
                    .submit()
                // This waits at most 15 seconds. A timeout, an interruption or a failed load
                // throws, and the catch turns that into a null result.
                target.get(15, TimeUnit.SECONDS)
            } catch (e: Exception) {
                // Cancelling the future stops Glide's pending request after a timeout. target is
                // still null if submit itself threw.
                target?.cancel(true)
                e.printStackTrace()
                null
            }
        }
    }

    fun getDrawable(context: Context, resId: Int): Drawable? {
        return AppCompatResources.getDrawable(context, resId)
    }

    /**
     * Only an explicit true trims and wraps the string. With false or null the receiver comes back
     * unchanged, and a null receiver stays null either way.
     */
    fun String?.trimIf(boolean: Boolean?): String? {
        return if (boolean == true) {
            this?.let { StrippedQueryUrl(it.trim().toString()).toString() }
        } else {
            this
        }
    }

    fun preloadImage(url: String) {
        Glide.with(LocoApplication.instance)
            .load(StrippedQueryUrl(url.trim().toString()))
            .preload()
    }
}
