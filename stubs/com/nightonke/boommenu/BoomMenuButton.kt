/*
 * Stand-in for BoomMenu (com.nightonke.boommenu), which no registry here serves: a button that,
 * tapped, shows its pieces in a popup (one per added builder) and reports the tapped piece's
 * index through OnBoomListener. The pieces show at once, with no animation.
 */
package com.nightonke.boommenu

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.PopupWindow
import androidx.appcompat.widget.AppCompatImageButton
import com.nightonke.boommenu.BoomButtons.BoomButton
import com.nightonke.boommenu.BoomButtons.SimpleCircleButton

enum class ButtonEnum { SimpleCircle }

enum class PiecePlaceEnum(private val pieces: Int) {
    DOT_8_1(8);

    fun pieceNumber() = pieces
}

interface OnBoomListener {
    fun onClicked(index: Int, boomButton: BoomButton)
    fun onBackgroundClick()
    fun onBoomWillHide()
    fun onBoomDidHide()
    fun onBoomWillShow()
    fun onBoomDidShow()
}

class BoomMenuButton @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatImageButton(context, attrs) {

    val piecePlaceEnum = PiecePlaceEnum.DOT_8_1
    private val builders = mutableListOf<SimpleCircleButton.Builder>()
    private var onBoomListener: OnBoomListener? = null
    private var pieces: PopupWindow? = null

    val isBoomed get() = pieces?.isShowing == true

    /** Pieces hide at once, so they are never caught hiding. */
    val isReBoomed get() = false

    init {
        setOnClickListener { boom() }
    }

    /** SimpleCircle is the one kind of piece this stand-in draws. */
    fun setButtonEnum(buttonEnum: ButtonEnum) = Unit

    fun addBuilder(builder: SimpleCircleButton.Builder) = builders.add(builder)

    fun setOnBoomListener(listener: OnBoomListener) {
        onBoomListener = listener
    }

    fun boom() {
        val column = LinearLayout(context)
        column.orientation = LinearLayout.VERTICAL
        var tapped = false
        val popup = PopupWindow(column, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, true)
        builders.forEachIndexed { index, builder ->
            val piece = builder.build(context)
            piece.setOnClickListener {
                tapped = true
                onBoomListener?.onClicked(index, piece)
                popup.dismiss()
            }
            column.addView(piece)
        }
        popup.setOnDismissListener {
            if (!tapped) onBoomListener?.onBackgroundClick()
            onBoomListener?.onBoomWillHide()
            onBoomListener?.onBoomDidHide()
        }
        onBoomListener?.onBoomWillShow()
        pieces = popup
        popup.showAsDropDown(this)
        onBoomListener?.onBoomDidShow()
    }
}
