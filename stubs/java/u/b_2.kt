// Stands for androidx.compose.foundation.BackgroundKt under its short name (Java can't call the
// library's Color-taking member by its mangled name); hands on to the library.
package u

import androidx.compose.foundation.background
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape

object b_2 {
    /** background(color, shape); bit 1 of mask = shape left at its default. */
    @JvmStatic fun b(modifier: Modifier, color: Long, shape: Shape?, mask: Int, marker: Any?): Modifier =
        modifier.background(Color(color.toULong()), if (mask and 2 != 0 || shape == null) RectangleShape else shape)
}
