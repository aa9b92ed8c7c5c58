package com.obnedor.com.santabiblia_tla.utils

import com.nightonke.boommenu.BoomButtons.SimpleCircleButton
import com.obnedor.com.santabiblia_tla.R

object BuilderManager {
    // One picture per piece, in the order of the actions Principal gives the pieces: background,
    // search, dark mode, notes, favourites, text size, information, settings.
    private val images = intArrayOf(
        R.drawable.ic_color_menu, R.drawable.ic_baseline_search_24, R.drawable.ic_noche_white_24dp,
        R.drawable.ic_note_white_24dp, R.drawable.ic_fav_blanco, R.drawable.ic_size_white_24dp,
        R.drawable.ic_info_white_24dp, R.drawable.ic_settings_white_24dp
    )
    private var next = 0

    /** The builder of the next piece, its picture taken in turn. */
    fun getSimpleCircleButtonBuilder(): SimpleCircleButton.Builder =
        SimpleCircleButton.Builder().normalImageRes(images[next++ % images.size])
}
