package com.obnedor.com.santabiblia_tla.utils

/**
 * Receives the number tapped in a chapter or verse grid.
 */
interface NumberSelectionListener {
    fun numberSelected(number: Int)
}
