/*
 * Stand-in for Google Mobile Ads' interstitials (play-services-ads), which no registry here
 * serves. With no network there is never an ad: every load reports that none is available.
 */
package com.google.android.gms.ads.interstitial

import android.app.Activity
import android.content.Context
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError

abstract class InterstitialAd {
    abstract fun show(activity: Activity)

    companion object {
        const val ERROR_CODE_NO_FILL = 3

        @JvmStatic
        fun load(context: Context, adUnitId: String, request: AdRequest, callback: InterstitialAdLoadCallback) =
            callback.onAdFailedToLoad(LoadAdError(ERROR_CODE_NO_FILL, "No ad to show."))
    }
}

abstract class InterstitialAdLoadCallback {
    open fun onAdLoaded(interstitialAd: InterstitialAd) = Unit

    open fun onAdFailedToLoad(adError: LoadAdError) = Unit
}
