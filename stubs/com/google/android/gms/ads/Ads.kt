/*
 * Stand-in for Google Mobile Ads (play-services-ads), which no registry here serves: the banner
 * API the app calls, with no network. A loaded AdView shows a plain placeholder box of banner
 * size with the word "Ad".
 */
package com.google.android.gms.ads

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.TextView

class AdRequest private constructor() {
    class Builder {
        fun build() = AdRequest()
    }
}

class RequestConfiguration private constructor() {
    class Builder {
        fun build() = RequestConfiguration()
    }
}

/** Width and height in dp. */
class AdSize(val width: Int, val height: Int) {
    companion object {
        @JvmStatic
        fun getCurrentOrientationAnchoredAdaptiveBannerAdSize(context: Context, width: Int) = AdSize(width, 50)
    }
}

class LoadAdError(val code: Int, val message: String)

fun interface OnInitializationCompleteListener {
    fun onInitializationComplete()
}

object MobileAds {
    var requestConfiguration: RequestConfiguration? = null
        private set

    /** There is no SDK to start: the listener is told at once. */
    @JvmStatic
    fun initialize(context: Context, listener: OnInitializationCompleteListener) = listener.onInitializationComplete()

    @JvmStatic
    fun setRequestConfiguration(configuration: RequestConfiguration) {
        requestConfiguration = configuration
    }
}

class AdView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    var adUnitId: String? = null
    var adSize: AdSize? = null

    /** Shows the placeholder banner, as wide as adSize (320 dp by default) and as high. */
    fun loadAd(request: AdRequest) {
        removeAllViews()
        val density = resources.displayMetrics.density
        val size = adSize ?: AdSize(320, 50)
        val box = TextView(context)
        box.text = "Ad"
        box.gravity = Gravity.CENTER
        box.setTextColor(Color.BLACK)
        box.setBackgroundColor(Color.LTGRAY)
        addView(box, LayoutParams((size.width * density).toInt(), (size.height * density).toInt(), Gravity.CENTER))
    }

    /** Nothing runs in the placeholder, so there is nothing to pause or resume. */
    fun pause() = Unit

    fun resume() = Unit

    fun destroy() = removeAllViews()
}
