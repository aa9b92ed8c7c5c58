/*
 * Opens each settings dialog from the reader's speed dial and checks both the immediate effect on
 * screen and the value saved in the options. Some tests then restart with freshProcess and a new
 * reader to show the value is kept. The time picker is also checked for rescheduling the reminder
 * alarm, along with the voice installer and the contact email.
 */
package com.obnedor.com.santabiblia_tla

import android.app.AlarmManager
import android.app.TimePickerDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.util.TypedValue
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import com.obnedor.com.santabiblia_tla.utils.notification.AlarmReceiver
import com.xw.repo.BubbleSeekBar
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.util.Calendar

@RunWith(RobolectricTestRunner::class)
class SettingsTest {
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() = freshProcess()

    /** Taps a speed-dial button of the reader and returns the dialog it opens. */
    private fun open(reader: HomePage, button: Int, tag: String): View {
        reader.findViewById<View>(button).performClick()
        idleUntil(300) { false }
        // The dialog's decor view is returned so findViewById searches the whole dialog window.
        // The casts and !! fail if no dialog fragment with that tag is showing.
        return (reader.supportFragmentManager.findFragmentByTag(tag) as DialogFragment).dialog!!.window!!.decorView
    }

    private fun firstVerse(reader: HomePage): TextView = verseRow(reader, 0).findViewById(R.id.txtContenidoVerso)

    /**
     * TextView.textSize reports pixels, so expected sizes are converted from sp through the
     * display metrics; for example, with a scale of 1, 24 sp is 24 px.
     */
    private fun sp(value: Float) = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, value, app.resources.displayMetrics)

    @Test
    fun theFontSizeChangesTheReaderAtOnceAndIsKept() {
        val options = returningEnglishReader()
        val reader = startReader()
        val bar = open(reader, R.id.add_cambiar_texto, "letter").findViewById<BubbleSeekBar>(R.id.bubbleSeekBar2)
        // The stored size starts at 18, and moving the bar to 24 saves 24 as a whole number.
        assertEquals(18f, bar.progressFloat)
        bar.setProgress(24f)
        idleUntil(300) { false }
        assertEquals(24, options.textSize)
        assertEquals(sp(24f), firstVerse(reader).textSize)

        freshProcess()
        assertEquals(sp(24f), firstVerse(startReader()).textSize)
    }

    @Test
    fun theBackgroundChangesAtOnceAndIsKeptAcrossARestart() {
        val options = returningEnglishReader()
        val reader = startReader()
        // The papyrus choice maps to the background_1 color, which is applied to the verse list
        // and saved in backgroundColor.
        open(reader, R.id.add_cambiar_fondo, "color").findViewById<View>(R.id.imgBackgroundPapiro).performClick()
        idleUntil(300) { false }
        val papyrus = ContextCompat.getColor(app, R.color.background_1)
        assertEquals(papyrus, (reader.findViewById<View>(R.id.recycler_VerseContent).background as ColorDrawable).color)
        assertEquals(papyrus, options.backgroundColor)

        freshProcess()
        val again = startReader()
        assertEquals(papyrus, (again.findViewById<View>(R.id.recycler_VerseContent).background as ColorDrawable).color)
    }

    @Test
    fun theSettingsStoreWhatEachControlSetsAndRescheduleTheReminder() {
        val options = returningEnglishReader()
        // Both options start on, so one tap on each switch must turn it off.
        options.alwaysOnDisplay = true
        options.dailyVerse = true
        val settings = open(startReader(), R.id.add_configuracion, "configuracion")
        assertEquals("08:30 a.m.", settings.findViewById<EditText>(R.id.et_mostrar_hora_picker).text.toString())

        settings.findViewById<View>(R.id.switch_always_on_display).performClick()
        settings.findViewById<View>(R.id.switchBibliaActual).performClick()
        val speed = settings.findViewById<BubbleSeekBar>(R.id.bsVelocidadReproduccion)
        // The default speed is compared with a tolerance because progressFloat is a float; setting
        // 1.25 is saved with no idling needed.
        assertEquals(0.83f, speed.progressFloat, 0.001f)
        speed.setProgress(1.25f)
        assertFalse(options.alwaysOnDisplay)
        assertFalse(options.dailyVerse)
        assertEquals(1.25f, options.speedAudio, 0.001f)

        settings.findViewById<View>(R.id.ib_obtener_hora).performClick()
        val picker = ShadowDialog.getLatestDialog() as TimePickerDialog
        picker.updateTime(21, 15)
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // The field keeps the 24-hour hour and adds a "p.m." suffix, so 21:15 shows as "21:15
        // p.m.".
        assertEquals("21:15 p.m.", settings.findViewById<EditText>(R.id.et_mostrar_hora_picker).text.toString())
        assertEquals(21, options.getDailyVerseHour("hour"))
        assertEquals(15, options.getDailyVerseHour("minute"))
        // single() also fails if the earlier reminder were left scheduled next to the new one.
        val alarm = shadowOf(app.getSystemService(Context.ALARM_SERVICE) as AlarmManager).scheduledAlarms.single()
        assertEquals(AlarmReceiver::class.java.name, shadowOf(alarm.operation).savedIntent.component!!.className)
        // The trigger time is read in the default time zone, where it falls in hour 21.
        assertEquals(21, Calendar.getInstance().apply { timeInMillis = alarm.triggerAtTime }.get(Calendar.HOUR_OF_DAY))

        val installVoices = settings.findViewById<View>(R.id.btnCambioVoz)
        installVoices.performClick()
        // With no activity able to handle the voice installer action, the tap only shows this
        // toast. Once a resolver is registered, the same tap starts the installer.
        assertEquals("Error, Paquete de voz no disponible", ShadowToast.getTextOfLatestToast())
        val installer = Intent("android.speech.tts.engine.INSTALL_TTS_DATA")
        shadowOf(app.packageManager).addResolveInfoForIntent(installer, ResolveInfo().apply {
            activityInfo = ActivityInfo().apply { packageName = "tts.engine"; name = "Installer" }
        })
        installVoices.performClick()
        assertEquals(installer.action, shadowOf(app).nextStartedActivity.action)
    }

    @Test
    fun aboutShowsTheBiblesDescriptionAndContactWritesAnEmail() {
        returningEnglishReader()
        val reader = startReader()
        reader.findViewById<View>(R.id.add_informacion).performClick()
        idleUntil(300) { false }
        assertEquals("Short sample texts in English, written for this app.", reader.findViewById<TextView>(R.id.TextView).text.toString().trim())

        reader.findViewById<View>(R.id.btnContactenos).performClick()
        // The contact button wraps the email in a chooser, so the email itself is read from
        // EXTRA_INTENT.
        val email = shadowOf(app).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SENDTO, email.action)
        val mail: Uri = email.data!!
        // The part of the mailto address before "?" is the recipient; the subject and body follow
        // as encoded query fields.
        assertEquals("support@app.example", mail.schemeSpecificPart.substringBefore("?"))
        assertTrue(mail.toString().contains("subject=" + Uri.encode("English sample Bible")))
        // The body is decoded before searching it, because the app version and device details are
        // encoded in the URI.
        assertTrue(Uri.decode(mail.toString()).contains("Version: 58 Device: "))
    }
}
