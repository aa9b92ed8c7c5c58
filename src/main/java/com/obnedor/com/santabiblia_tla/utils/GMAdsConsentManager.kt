package com.obnedor.com.santabiblia_tla.utils

import android.app.Activity
import android.util.Log

import com.google.android.ump.ConsentInformation
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.FormError
import com.google.android.ump.UserMessagingPlatform

/**
 * Log tag, private so only this file sees it.
 */
private const val TAG = "MobileAdsConsentManager"

/**
 * Gathers the user's consent for ads through the User Messaging Platform: it updates the consent
 * information, then shows the consent form when one is required.
 */
class GMAdsConsentManager(private val activity: Activity) {
    private val consentInformation: ConsentInformation =
        UserMessagingPlatform.getConsentInformation(activity)

    /** Whether the consent gathered so far allows ad requests. */
    val canRequestAds: Boolean
        get() = consentInformation.canRequestAds()

    /** Whether a consent form is available, so the user can review the choice. */
    val isFormAvailable: Boolean
        get() = consentInformation.isConsentFormAvailable

    /** onComplete gets null once consent is gathered, or the error that stopped it. */
    fun gatherConsent(onComplete: (FormError?) -> Unit) {
        val parameters = ConsentRequestParameters.Builder().build()
        consentInformation.requestConsentInfoUpdate(activity, parameters, {
            UserMessagingPlatform.loadAndShowConsentFormIfRequired(activity) { formError -> onComplete(formError) }
        }, { requestError ->
            Log.w(TAG, "${requestError.errorCode}: ${requestError.message}")
            onComplete(requestError)
        })
    }
}
