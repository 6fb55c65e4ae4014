package com.ixlevio.sensor.model

import android.graphics.drawable.Drawable

/**
 * model for mapping drawable with legends for compose
 */
data class FuelChartLegendModel(
    val chartName: String?,
    val legendDrawable: Drawable?
)
