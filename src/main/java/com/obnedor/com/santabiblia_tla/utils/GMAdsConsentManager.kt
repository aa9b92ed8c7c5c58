package com.obnedor.com.santabiblia_tla.utils

/**
 * Log tag, private so only this file sees it.
 */
private const val TAG = "MobileAdsConsentManager"
