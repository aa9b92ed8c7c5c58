/*
 * Callback receiving the chosen book, chapter and verse, each possibly null.
 */
package com.obnedor.com.santabiblia_tla.utils

interface NotifySelectionCompleted {
    fun onSelectionComplete(book:String?,chapter:Int?,verse:Int?)
}
