/*
 * A GridLayoutManager that can pick its span count from the space available divided by a column
 * width. It uses the width for vertical grids and the height for horizontal ones. The count is
 * worked out only on a layout pass after the width has changed, and it is never below 2.
 */
package com.obnedor.com.santabiblia_tla.Adapter

import android.annotation.SuppressLint
import android.content.Context

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

class AutoFitGridLayoutManager(context: Context?, spanCount: Int) : GridLayoutManager(context, spanCount) {

    private var columnWidth = 0
    private var columnWidthChanged = true

    init {
        setColumnWidth(columnWidth)
    }

    /**
     * Set column width.
     *
     * @param newColumnWidth Column width.
     */
    private fun setColumnWidth(newColumnWidth: Int) {
        // Values that are zero, negative or equal to the current width are ignored and leave the
        // flag untouched.
        if (newColumnWidth > 0 && newColumnWidth != columnWidth) {
            columnWidth = newColumnWidth
            columnWidthChanged = true
        }
    }

    @SuppressLint("SwitchIntDef")
    override fun onLayoutChildren(recycler: RecyclerView.Recycler, state: RecyclerView.State) {
        if (columnWidthChanged && columnWidth > 0) {
            val totalSpace = if (orientation == RecyclerView.VERTICAL) {
                width - paddingRight - paddingLeft
            } else {
                height - paddingTop - paddingBottom
            }

            // For example, 1080 px of space and a 300 px column give 3 spans, while a 600 px
            // column gives 1, which is raised to 2.
            val spanCount = (totalSpace / columnWidth).coerceAtLeast(2)

            setSpanCount(spanCount)
            // Clearing the flag means later layout passes keep this span count until the column
            // width changes again.
            columnWidthChanged = false
        }
        super.onLayoutChildren(recycler, state)
    }
}
