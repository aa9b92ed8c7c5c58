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

    // a context without a theme (the Bible list's rows are built with one) gets AppCompat's, so that
    // the switch has its track and thumb
    private val switch = SwitchCompat(
        if (context is android.view.ContextThemeWrapper) context
        else android.view.ContextThemeWrapper(context, androidx.appcompat.R.style.Theme_AppCompat_Light)
    )

    var isChecked: Boolean
        get() = switch.isChecked
        set(checked) {
            switch.isChecked = checked
        }

    init {
        // SwitchButton draws no on/off words
        switch.showText = false
        addView(switch, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        setOnClickListener { switch.toggle() }
    }

    fun setOnCheckedChangeListener(listener: OnCheckedChangeListener?) =
        switch.setOnCheckedChangeListener { _, checked -> listener?.onCheckedChanged(this, checked) }
}
