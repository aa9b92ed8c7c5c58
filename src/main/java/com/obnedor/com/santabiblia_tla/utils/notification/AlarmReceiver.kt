package com.obnedor.com.santabiblia_tla.utils.notification

import android.Manifest
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.util.Log

import androidx.core.content.ContextCompat

import com.obnedor.com.santabiblia_tla.DL.ConfigOptions

class AlarmReceiver : BroadcastReceiver() {
    val TAG = "AlarmReceiver"
    override fun onReceive(context: Context, intent: Intent) {
        val configOptions = ConfigOptions(context)
        // Nothing is posted while the daily verse option is off, even though the alarm keeps
        // firing.
        if (configOptions.getDailyVerse()) {
            Log.d(TAG, "onReceive: ")
            // A receiver cannot ask for permission, so without it this alarm is silently skipped.
            if (ContextCompat.checkSelfPermission(
                    context,
                    Manifest.permission.POST_NOTIFICATIONS
                ) == PackageManager.PERMISSION_GRANTED)
            {
                notificationScheduler.showNotification(context)
            }

        }

    }
}
