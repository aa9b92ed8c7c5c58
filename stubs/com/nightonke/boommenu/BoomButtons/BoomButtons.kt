/*
 * Stand-in for BoomMenu's pieces (com.nightonke.boommenu.BoomButtons), which no registry here
 * serves: a piece is an image button built from its builder's image.
 */
package com.nightonke.boommenu.BoomButtons

import android.content.Context
import androidx.appcompat.widget.AppCompatImageButton

open class BoomButton(context: Context) : AppCompatImageButton(context)

class SimpleCircleButton(context: Context) : BoomButton(context) {
    class Builder {
        private var normalImageRes = 0

        fun normalImageRes(imageRes: Int): Builder {
            normalImageRes = imageRes
            return this
        }

        fun build(context: Context): BoomButton {
            val button = SimpleCircleButton(context)
            button.setImageResource(normalImageRes)
            return button
        }
    }
}
