// Stands for androidx.compose.ui.graphics.drawscope.Stroke under its short name: Java can't call
// Stroke's constructors (they take value classes), so this holds the arguments and makes the
// library's Stroke for X.e_2.
package X

import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.drawscope.Stroke

class k_2(width: Float, miter: Float, cap: Int, join: Int, pathEffect: PathEffect?, mask: Int, marker: Any?) {
    /** Bits of mask mark the arguments left at their defaults: 0 width, 1 miter, 2 cap, 3 join, 4 pathEffect. */
    val stroke = Stroke(
        width = if (mask and 1 != 0) 0f else width,
        miter = if (mask and 2 != 0) Stroke.DefaultMiter else miter,
        cap = if (mask and 4 != 0) Stroke.DefaultCap else if (cap == 1) StrokeCap.Round else if (cap == 2) StrokeCap.Square else StrokeCap.Butt,
        join = if (mask and 8 != 0) Stroke.DefaultJoin else if (join == 1) StrokeJoin.Round else if (join == 2) StrokeJoin.Bevel else StrokeJoin.Miter,
        pathEffect = if (mask and 16 != 0) null else pathEffect
    )
}
