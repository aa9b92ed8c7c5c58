/*
 * Tests the daily-verse feature under Robolectric: the alarm that the first run schedules, the
 * notification that alarm posts, the screen the notification opens, the history list in the
 * drawer, the store that keeps one verse per weekday, and the receiver's checks on the option and
 * the permission. Each test first gets setUp's freshProcess call and POST_NOTIFICATIONS grant, and
 * then calls returningEnglishReader. Expected texts and references come from englishDaily, which
 * is read from the bundled VersosDiarios.json asset, so the assertions follow whatever that asset
 * holds rather than fixed strings.
 */
package com.obnedor.com.santabiblia_tla

import android.Manifest
import android.app.AlarmManager
import android.app.Notification
import android.app.NotificationManager
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.navigation.NavigationView
import com.obnedor.com.santabiblia_tla.DL.DailyVerseSource
import com.obnedor.com.santabiblia_tla.Entities.CurrentSelected
import com.obnedor.com.santabiblia_tla.Entities.DailyVerse
import com.obnedor.com.santabiblia_tla.utils.notification.AlarmReceiver
import com.obnedor.com.santabiblia_tla.utils.notification.notificationScheduler
import org.json.JSONArray
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.util.Calendar
import java.util.Date

@RunWith(RobolectricTestRunner::class)
class DailyVerseTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Shadow of the system notification manager. It records every notification posted during a
     * test, and posted() and the receiver test read from it.
     */
    private val notifications = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)

    /** The English Bible's daily verses in VersosDiarios.json: verse id to (text, reference). */
    private val englishDaily = JSONArray(app.assets.open("VersosDiarios.json").reader().readText()).let { all ->
        (0 until all.length()).map { all.getJSONObject(it) }.filter { it.getString("code") == "eng" }
            .associate { it.getInt("verse_id") to (it.getString("verse_content") to it.getString("verse_direction")) }
    }

    /**
     * The grant follows freshProcess so that posting is allowed by default; the receiver test
     * later denies it and grants it again.
     */
    @Before
    fun setUp() {
        freshProcess()
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
    }

    /**
     * single() throws if zero or several notifications are showing, so each call also asserts that
     * exactly one is posted. Posting twice therefore needs the second notification to replace the
     * first.
     */
    private fun posted(): Notification = notifications.allNotifications.single()

    /**
     * Reads the first item of the primary clip; the !! makes the test fail with an exception when
     * nothing was copied.
     */
    private fun clipboardText() =
        (app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).primaryClip!!.getItemAt(0).text.toString()

    @Test
    fun theFirstRunSchedulesTheReminderWhoseAlarmPostsTheVerseOfTheDay() {
        val options = returningEnglishReader()
        // Clearing key_first_execution before startReader is what makes this launch the first run,
        // after which exactly one alarm is expected.
        app.getSharedPreferences("SANTA_BIBLIA_OPTIONS", 0).edit().remove("key_first_execution").commit()
        startReader()
        val alarm = shadowOf(app.getSystemService(Context.ALARM_SERVICE) as AlarmManager).scheduledAlarms.single()
        // triggerAtTime is read in the default time zone, so the alarm must fall at 08:30 local
        // time and repeat every INTERVAL_DAY.
        val at = Calendar.getInstance().apply { timeInMillis = alarm.triggerAtTime }
        assertEquals(8, at.get(Calendar.HOUR_OF_DAY))
        assertEquals(30, at.get(Calendar.MINUTE))
        assertEquals(AlarmManager.INTERVAL_DAY, alarm.interval)
        assertTrue(options.dailyVerse)

        // Sending the alarm's PendingIntent runs its target; idleUntil then waits until the shadow
        // has recorded a notification.
        alarm.operation!!.send()
        idleUntil { notifications.allNotifications.isNotEmpty() }
        val verse = posted().extras
        assertEquals("Versículo del día", verse.getString(Notification.EXTRA_TITLE))
        // Any English daily verse passes, because which verse is picked is not asserted, only that
        // the big text matches one of englishDaily's texts exactly.
        assertTrue(englishDaily.values.any { it.first == verse.getCharSequence(Notification.EXTRA_BIG_TEXT).toString() })
    }

    @Test
    fun theNotificationOpensTheVerseToCopyShareAndContinueReading() {
        returningEnglishReader()
        notificationScheduler.showNotification(app)
        // savedIntent is the Intent wrapped by the content PendingIntent. Its verseId extra,
        // defaulting to 0 when absent, keys englishDaily, and getValue fails on an id that is not
        // there.
        val opened = shadowOf(posted().contentIntent).savedIntent
        val (text, reference) = englishDaily.getValue(opened.getIntExtra("verseId", 0))
        val screen = Robolectric.buildActivity(HomePage::class.java, opened).setup().get()
        // The condition is always false, so this call only lets pending work run up to its 300
        // limit before the views are read.
        idleUntil(300) { false }
        assertEquals(text, screen.findViewById<TextView>(R.id.txtContenidoVerso).text.toString())
        assertEquals(reference, screen.findViewById<TextView>(R.id.txtDireccion).text.toString())

        screen.findViewById<View>(R.id.imgCopy).performClick()
        // Only the prefix is checked: the copied and shared texts start with the verse and a
        // newline.
        assertTrue(clipboardText().startsWith(text + "\n"))
        screen.findViewById<View>(R.id.imgShare).performClick()
        // nextStartedActivity also removes the share Intent from the shadow's queue, so it does
        // not get in the way of the activity that the next click starts.
        assertTrue(shadowOf(app).nextStartedActivity.getStringExtra(Intent.EXTRA_TEXT)!!.startsWith(text + "\n"))

        screen.findViewById<View>(R.id.btnContinueReading).performClick()
        val reader = startedActivity() as HomePage
        idleUntil { versesShown(reader) > 0 }
        // The reference is split at its first colon; for a reference such as "Genesis 1:3", the
        // heading must read "Genesis 1" and CurrentSelected.verse must be 3.
        assertEquals(reference.substringBefore(":"), reader.findViewById<TextView>(R.id.selected_book).text.toString())
        assertEquals(reference.substringAfter(":").toInt(), CurrentSelected.verse)
    }

    @Test
    fun theHistoryListsThePastDaysVersesToCopyShareAndContinue() {
        returningEnglishReader()
        // The first two English ids in the asset's order become a Sunday entry and a Monday entry;
        // the destructuring fails if fewer than two exist.
        val (sunday, monday) = englishDaily.keys.take(2)
        // Each entry holds a verse id, a Calendar weekday number and the day label that the
        // history row shows in TxtDay.
        DailyVerseSource(app).addFavorite(DailyVerse(sunday, Calendar.SUNDAY, "domingo", Date()))
        DailyVerseSource(app).addFavorite(DailyVerse(monday, Calendar.MONDAY, "lunes", Date()))
        val reader = startReader()
        reader.findViewById<NavigationView>(R.id.nav_view_share_image).menu.performIdentifierAction(R.id.nav_dailyverse, 0)
        idleUntil(300) { false }
        val list = reader.findViewById<RecyclerView>(R.id.recyclerViewDailyVerse)
        // Two rows are expected, one for each stored entry.
        idleUntil { list.adapter!!.itemCount == 2 }
        tapRow(list, 0)
        val first = list.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("domingo", first.findViewById<TextView>(R.id.TxtDay).text.toString())
        val (text, reference) = englishDaily.getValue(sunday)
        assertEquals(text, first.findViewById<TextView>(R.id.txtContenidoVerso).text.toString())

        first.findViewById<View>(R.id.imgCopy).performClick()
        // Unlike the notification screen, the history row copies exactly the text, a newline and
        // the reference, with nothing after.
        assertEquals("$text\n$reference", clipboardText())
        first.findViewById<View>(R.id.imgShare).performClick()
        assertEquals("$text\n$reference", shadowOf(app).nextStartedActivity.getStringExtra(Intent.EXTRA_TEXT))

        first.findViewById<View>(R.id.btnContinueFromDaily).performClick()
        // peek leaves the Intent queued, so the next line can still take it and check its target.
        idleUntil { shadowOf(app).peekNextStartedActivity() != null }
        assertEquals(HomePage::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        // The book heading is read from the reader that was already open.
        assertEquals(reference.substringBefore(":"), reader.findViewById<TextView>(R.id.selected_book).text.toString())
    }

    @Test
    fun eachWeekdayKeepsOneVerse() {
        returningEnglishReader()
        val today = Calendar.getInstance().get(Calendar.DAY_OF_WEEK)
        val weekAgo = Date(System.currentTimeMillis() - 7 * AlarmManager.INTERVAL_DAY)
        // An entry for today's weekday, dated a week back, is stored first. Showing the
        // notification must then leave a single entry for that weekday, dated today and holding
        // the posted verse, as the asserts below check.
        DailyVerseSource(app).addFavorite(DailyVerse(englishDaily.keys.first(), today, "last week", weekAgo))

        notificationScheduler.showNotification(app)
        val verse = posted().extras.getCharSequence(Notification.EXTRA_BIG_TEXT).toString()
        // A second call on the same day must post the same verse.
        notificationScheduler.showNotification(app)
        assertEquals(verse, posted().extras.getCharSequence(Notification.EXTRA_BIG_TEXT).toString())

        val stored = DailyVerseSource(app).allBookmarks.single()
        assertEquals(today, stored.dayNumber)
        assertEquals(verse, englishDaily.getValue(stored.verseID).first)
        assertTrue(DailyVerseSource(app).Exists(Date()))
    }

    @Test
    fun theReceiverPostsOnlyWithTheDailyVerseOnAndNotificationsAllowed() {
        // Each of the three calls below changes one condition: option off, then permission denied,
        // then both allowed. Only the last call may post.
        val options = returningEnglishReader()
        val alarm = Intent(app, AlarmReceiver::class.java)
        options.dailyVerse = false
        AlarmReceiver().onReceive(app, alarm)
        assertTrue(notifications.allNotifications.isEmpty())

        options.dailyVerse = true
        shadowOf(app).denyPermissions(Manifest.permission.POST_NOTIFICATIONS)
        AlarmReceiver().onReceive(app, alarm)
        assertTrue(notifications.allNotifications.isEmpty())

        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        AlarmReceiver().onReceive(app, alarm)
        assertEquals(1, notifications.allNotifications.size)
    }
}
