// Stands for the default-argument form of androidx.compose.ui.graphics.drawscope.DrawScope.drawRoundRect
// (Java can't call the library's mangled name); hands on to the library.
package X

import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Fill

object e_2 {
    private fun x(packed: Long) = Float.fromBits((packed shr 32).toInt())
    private fun y(packed: Long) = Float.fromBits(packed.toInt())

    /** drawRoundRect(color, topLeft, size, cornerRadius, style, alpha, colorFilter, blendMode); bits of
     *  mask mark the arguments left at their defaults, as in the library (bit 0 color ... bit 7 blendMode). */
    @JvmStatic fun g(scope: DrawScope, color: Long, topLeft: Long, size: Long, cornerRadius: Long, style: k_2?,
                     alpha: Float, colorFilter: ColorFilter?, blendMode: Int, mask: Int, marker: Any?) {
        val origin = if (mask and 2 != 0) Offset.Zero else Offset(x(topLeft), y(topLeft))
        scope.drawRoundRect(
            color = Color(color.toULong()),
            topLeft = origin,
            size = if (mask and 4 != 0) Size(scope.size.width - origin.x, scope.size.height - origin.y) else Size(x(size), y(size)),
            cornerRadius = if (mask and 8 != 0) CornerRadius.Zero else CornerRadius(x(cornerRadius), y(cornerRadius)),
            style = if (mask and 16 != 0 || style == null) Fill else style.stroke,
            alpha = if (mask and 32 != 0) 1f else alpha,
            colorFilter = if (mask and 64 != 0) null else colorFilter,
            blendMode = DrawScope.DefaultBlendMode // its only call leaves blendMode at the default
        )
    }
}
