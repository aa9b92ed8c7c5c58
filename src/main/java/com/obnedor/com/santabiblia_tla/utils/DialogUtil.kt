package com.obnedor.com.santabiblia_tla.utils

import androidx.fragment.app.FragmentActivity

import com.obnedor.com.santabiblia_tla.fragment.BCVDialog

object DialogUtil {
    /**
     * Opens the book → chapter → verse picker at the given step; the chosen verse goes to
     * listener.
     */
    fun showBookChapterVersePicker(activity: FragmentActivity, start: BCVDialog.BCV, listener: NotifySelectionCompleted) {
        BCVDialog.newInstance(start, listener).show(activity.supportFragmentManager, "bcv picker")
    }
}
