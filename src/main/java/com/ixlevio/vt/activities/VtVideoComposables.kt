package com.ixlevio.vt.activities

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/** Separators between the sections of the video screen (header, details, dates, locations). */
@Composable
private fun GridSeparator() {
    Box(Modifier.fillMaxWidth().height(1.dp).background(Color(0xFFDDDDDD)))
}

@Composable
fun AlertGridHeader() = GridSeparator()

@Composable
fun AlertGridDetails() = GridSeparator()

@Composable
fun AlertGridDates() = GridSeparator()

@Composable
fun AlertGridLocations() = GridSeparator()
