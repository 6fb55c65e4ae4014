package app.vehicle.mobilize

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/** The mobilize sheet's compose part: the rule above its logs row. */
object VehicleMobilizeComposables {
    fun content(): @Composable () -> Unit = { Box(Modifier.fillMaxWidth().height(1.dp).background(Color(0xFFE0E0E0))) }
}
