package alerts.comments

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/** What the alert comments sheet draws in its compose view: the line above the comments. */
object AlertCommentsContent {
    val content: @Composable () -> Unit = {
        Box(Modifier.fillMaxWidth().height(1.dp).background(Color(0xFFE0E0E0)))
    }
}
