package com.ixlevio.sensor.viewmodels

import androidx.recyclerview.widget.GridLayoutManager

// With an odd item count, the last item spans both columns.
class GridSpanSizeLookup(private val totalItems: Int) : GridLayoutManager.SpanSizeLookup() {
    override fun getSpanSize(position: Int): Int {
        // With 5 items, position 4 spans both columns. With 4 items, every item spans 1.
        return if (position == totalItems - 1 && totalItems % 2 != 0) {
            2
        } else {
            1
        }
    }
}
