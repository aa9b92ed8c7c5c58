package com.obnedor.com.santabiblia_tla.utils.notification

import android.app.AlarmManager
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.os.Bundle

import androidx.core.app.NotificationCompat

import com.obnedor.com.santabiblia_tla.DL.BibleListSource
import com.obnedor.com.santabiblia_tla.DL.ConfigOptions
import com.obnedor.com.santabiblia_tla.DL.DailyVerseSource
import com.obnedor.com.santabiblia_tla.Entities.DailyVerse
import com.obnedor.com.santabiblia_tla.HomePage
import com.obnedor.com.santabiblia_tla.R
import com.obnedor.com.santabiblia_tla.utils.LocaleHelper

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

import kotlin.jvm.JvmStatic

object notificationScheduler {

    const val DAILY_REMINDER_REQUEST_CODE = 100
    const val TAG = "notificationScheduler"

    @JvmStatic
    fun setReminder(context: Context, cls: Class<*>, hour: Int, min: Int) {
        val calendar = Calendar.getInstance()

        val setcalendar = Calendar.getInstance()
        setcalendar[Calendar.HOUR_OF_DAY] = hour
        setcalendar[Calendar.MINUTE] = min
        setcalendar[Calendar.SECOND] = 0

        // Cancelling disables the receiver, so it must run before the receiver is enabled again
        // below.
        cancelReminder(context, cls)

        // if the time has already passed today, start tomorrow
        if (setcalendar.before(calendar))
            setcalendar.add(Calendar.DATE, 1)

        // Enable a receiver

        val receiver = ComponentName(context, cls)
        val pm = context.packageManager

        pm.setComponentEnabledSetting(
            receiver,
            PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
            PackageManager.DONT_KILL_APP
        )


        val intent1 = Intent(context, cls)
        // Request code and intent must match cancelReminder, or the old alarm is not found and
        // both keep firing.
        val pendingIntent = PendingIntent.getBroadcast(
            context, DAILY_REMINDER_REQUEST_CODE, intent1,
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        )

        val am = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager

        // Inexact, so the system may shift delivery. RTC_WAKEUP uses wall-clock time and wakes the
        // device.
        am.setInexactRepeating(
            AlarmManager.RTC_WAKEUP, setcalendar.timeInMillis,
            AlarmManager.INTERVAL_DAY, pendingIntent
        )
    }

    private fun cancelReminder(context: Context, cls: Class<*>) {
        // Disable a receiver

        val receiver = ComponentName(context, cls)
        val pm = context.packageManager

        pm.setComponentEnabledSetting(
            receiver,
            PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
            PackageManager.DONT_KILL_APP
        )

        val intent1 = Intent(context, cls)
        val pendingIntent = PendingIntent.getBroadcast(
            context, DAILY_REMINDER_REQUEST_CODE, intent1,
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        )
        val am = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        am.cancel(pendingIntent)
        pendingIntent.cancel()
    }

    /**
     * Shows one verse per date. The first call on a date stores a random verse; later calls that
     * day reuse the stored id. Any exception is printed and nothing is posted.
     */
    fun showNotification(context: Context) {
        try {
            val configOptions = ConfigOptions(context)
            val dailyVerseSource = DailyVerseSource(context)
            val bibleListSource = BibleListSource(context)
            val localeCode = configOptions.currentDatabaseCode
            LocaleHelper.setLocale(context,bibleListSource.getLocaleCode(localeCode))

            val notificationManager: NotificationManager

            val randomverse = RandomVerse(context)
            var infoVerse = randomverse.DailyVerseResponse(configOptions.currentDatabaseCode)

            val date = Date()
            if (!dailyVerseSource.Exists(date)) {
                val cal: Calendar = Calendar.getInstance()
                cal.time = date
                // Sunday is 1 and Saturday is 7. Removing before adding keeps a single stored
                // verse per weekday, replaced a week later.
                val verseDay = cal.get(Calendar.DAY_OF_WEEK)
                // Full day name in the default locale, for example "Monday".
                val featureVerseDate = SimpleDateFormat("EEEE").format(date)
                val verseDaily =
                    DailyVerse(infoVerse.verse_id,verseDay, featureVerseDate,date)

                dailyVerseSource.removeFavorite(verseDay)
                dailyVerseSource.addFavorite(verseDaily)
            } else {
                val verseId = dailyVerseSource.getVerseByDate(date)
                infoVerse = randomverse.DailyVerseResponse(configOptions.getCurrentDatabaseCode(),verseId)

            }

            val intent = Intent(context, HomePage::class.java)
            val bundle = Bundle()
            bundle.putString("dailyVerse", "daily verse")
            bundle.putString("KEY_CONTENT", infoVerse.verse_content)
            bundle.putString("KEY_DIR", infoVerse.verse_direction)
            bundle.putInt("verseId",infoVerse.verse_id)
            intent.putExtras(bundle)

            // With request code 0 and FLAG_UPDATE_CURRENT, the newest extras replace those of any
            // earlier pending intent.
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
            val pIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)

            notificationManager = context
                .getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            val mChannel: NotificationChannel
            // The id of the channel.
            val id = "santabiblia_rv60"
            // The user-visible name of the channel.
            val name: CharSequence = "My Notifications"
            // The user-visible description of the channel.
            val description = "Sample Channel description"
            val importance = NotificationManager.IMPORTANCE_MAX
            // Once a channel exists, recreating it with the same id does not change its
            // importance, lights or vibration.
            mChannel = NotificationChannel(id, name, importance)
            // Configure the notification channel.
            mChannel.description = description
            mChannel.enableLights(true)
            // Sets the notification light color for notifications posted to this channel
            mChannel.lightColor = Color.RED
            // No delay, then 1000 ms of vibration, a 500 ms pause and another 1000 ms of
            // vibration.
            mChannel.vibrationPattern = longArrayOf(0, 1000, 500, 1000)
            mChannel.enableVibration(true)
            notificationManager.createNotificationChannel(mChannel)

            val mBuilder: NotificationCompat.Builder

            // A fixed id makes each new verse replace the previous notification if it is still
            // shown.
            val notificationId = 100

            val titleNotification = context.resources.getString(R.string.nav_header_title)
            val titleName = context.resources.getString(R.string.ConfigOpcVersoDia)

            val applicationIcon = R.drawable.notificationicon

            mBuilder = NotificationCompat.Builder(context, id)
                .setAutoCancel(true)
                .setDefaults(Notification.DEFAULT_ALL)
                .setWhen(System.currentTimeMillis())
                .setSmallIcon(applicationIcon)
                .setTicker(titleNotification)
                .setStyle(NotificationCompat.BigTextStyle().bigText(infoVerse.verse_content))
                .setContentTitle(titleName)
                .setContentIntent(pIntent)
                .setContentInfo(infoVerse.verse_direction)
            notificationManager.notify(notificationId, mBuilder.build())
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun setFirstReminder(context: Context, principalClass: Class<*>) {
        // Fires at 8:30 local time.
        setReminder(context, principalClass, 8, 30) // every day at 8:30am
    }
}
