/*
 * Stand-in for BubbleSeekBar (com.xw.repo), which no registry here serves: a float seek bar on
 * AppCompat's SeekBar, in steps of 0.01 between the layout's app:bsb_min and app:bsb_max (0 and
 * 100 by default). Its listener hears each change, and the release of a drag.
 */
package com.xw.repo

import android.content.Context
import android.util.AttributeSet
import android.widget.SeekBar
import androidx.appcompat.widget.AppCompatSeekBar
import kotlin.math.roundToInt

class BubbleSeekBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatSeekBar(context, attrs) {

    interface OnProgressChangedListener {
        fun onProgressChanged(bubbleSeekBar: BubbleSeekBar, progress: Int, progressFloat: Float, fromUser: Boolean)

        fun getProgressOnActionUp(bubbleSeekBar: BubbleSeekBar, progress: Int, progressFloat: Float)

        fun getProgressOnFinally(bubbleSeekBar: BubbleSeekBar, progress: Int, progressFloat: Float, fromUser: Boolean)
    }

    var onProgressChangedListener: OnProgressChangedListener? = null
    private val min: Float
    private val progressFloat get() = min + progress / 100f

    init {
        val ids = listOf("bsb_min", "bsb_max").map { resources.getIdentifier(it, "attr", context.packageName) }
        val sorted = ids.sorted().toIntArray()
        val range = context.obtainStyledAttributes(attrs, sorted)
        min = range.getFloat(sorted.indexOf(ids[0]), 0f)
        max = ((range.getFloat(sorted.indexOf(ids[1]), 100f) - min) * 100).roundToInt()
        range.recycle()
        super.setOnSeekBarChangeListener(object : OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                val listener = onProgressChangedListener ?: return
                listener.onProgressChanged(this@BubbleSeekBar, progressFloat.roundToInt(), progressFloat, fromUser)
                if (!fromUser) listener.getProgressOnFinally(this@BubbleSeekBar, progressFloat.roundToInt(), progressFloat, false)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) = Unit

            override fun onStopTrackingTouch(seekBar: SeekBar) {
                val listener = onProgressChangedListener ?: return
                listener.getProgressOnActionUp(this@BubbleSeekBar, progressFloat.roundToInt(), progressFloat)
                listener.getProgressOnFinally(this@BubbleSeekBar, progressFloat.roundToInt(), progressFloat, true)
            }
        })
    }

    fun setProgress(progress: Float) = setProgress(((progress - min) * 100).roundToInt())
}
