/*
 * Stand-in for SwitchButton (com.suke.widget), which no registry here serves: AppCompat's
 * SwitchCompat in a frame, with SwitchButton's checked state and listener. A tap on the frame
 * toggles the switch too.
 */
package com.suke.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.appcompat.widget.SwitchCompat

class SwitchButton @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    fun interface OnCheckedChangeListener {
        fun onCheckedChanged(view: SwitchButton, isChecked: Boolean)
    }

    private val switch = SwitchCompat(context)

    var isChecked: Boolean
        get() = switch.isChecked
        set(checked) {
            switch.isChecked = checked
        }

    init {
        addView(switch, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        setOnClickListener { switch.toggle() }
    }

    fun setOnCheckedChangeListener(listener: OnCheckedChangeListener?) =
        switch.setOnCheckedChangeListener { _, checked -> listener?.onCheckedChanged(this, checked) }
}
