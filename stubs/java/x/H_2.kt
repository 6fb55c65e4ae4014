// Stands for androidx.compose.foundation.layout.SizeKt under its short name (Java can't call the
// library's Dp-taking members by their mangled names); each member hands on to the library.
package x

import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

object H_2 {
    /** fillMaxWidth(fraction); bit 0 of mask = fraction left at its default. */
    @JvmStatic fun m(modifier: Modifier, fraction: Float, mask: Int, marker: Any?): Modifier =
        modifier.fillMaxWidth(if (mask and 1 != 0) 1f else fraction)

    /** fillMaxHeight(fraction); bit 0 of mask = fraction left at its default. */
    @JvmStatic fun i(modifier: Modifier, fraction: Float, mask: Int, marker: Any?): Modifier =
        modifier.fillMaxHeight(if (mask and 1 != 0) 1f else fraction)

    /** height(dp) */
    @JvmStatic fun n(modifier: Modifier, height: Float): Modifier = modifier.height(Dp(height))

    /** width(dp) */
    @JvmStatic fun q(modifier: Modifier, width: Float): Modifier = modifier.width(Dp(width))
}
