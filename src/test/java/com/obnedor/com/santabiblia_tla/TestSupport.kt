package com.obnedor.com.santabiblia_tla

import android.app.Activity
import android.os.Bundle
import android.os.Looper
import android.speech.tts.TextToSpeech
import android.view.KeyEvent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.lifecycle.LiveData
import com.obnedor.com.santabiblia_tla.DL.BibleDatabase
import com.obnedor.com.santabiblia_tla.DL.ConfigOptions
import com.obnedor.com.santabiblia_tla.Entities.CurrentSelected
import com.obnedor.com.santabiblia_tla.utils.ConstantBase
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowTextToSpeech
import java.time.Duration

/** The value a LiveData gets once Room's background query has run and posted it. */
fun <T> LiveData<T>.await(): T {
    observeForever { }
    idleUntil { value != null }
    return value ?: throw AssertionError("no value in 10 s")
}

/** Waits (up to millis) for what the app does off the main thread, running what it posts back. */
fun idleUntil(millis: Long = 10_000, condition: () -> Boolean) {
    val end = System.currentTimeMillis() + millis
    while (!condition() && System.currentTimeMillis() < end) {
        Thread.sleep(10)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
    }
    shadowOf(Looper.getMainLooper()).idle()
}

/**
 * What a new process starts with (each test has its own data folder): no open database, no
 * loaded lists, no selected verse.
 */
fun freshProcess() {
    for (name in listOf("bundled", "downloaded")) {
        val field = BibleDatabase::class.java.getDeclaredField(name)
        field.isAccessible = true
        when (val cache = field.get(null)) {
            is Array<*> -> cache.indices.forEach { (cache as Array<Any?>)[it] = null }
            is MutableMap<*, *> -> cache.clear()
        }
    }
    for (name in listOf("mBook", "mChapter", "mVerse")) {
        CurrentSelected::class.java.getDeclaredField(name).apply { isAccessible = true }.set(CurrentSelected, null)
    }
    ConstantBase.bookList = emptyList()
    ConstantBase.categoryList = emptyList()
    ConstantBase.verseByCategory = emptyList()
    ConstantBase.NUM_PAGES = 0
    ConstantBase.isContinousReading = false
    ConstantBase.VersePosition = null
    // lifecycle keeps the first AndroidViewModelFactory, and with it the Application (so the
    // options and data folder) of the test that made it; a new process makes its own
    androidx.lifecycle.ViewModelProvider.AndroidViewModelFactory::class.java.getDeclaredField("sInstance")
        .apply { isAccessible = true }.set(null, null)
}

/** Options as the splash leaves them for a returning user of the English Bible. */
fun returningEnglishReader(): ConfigOptions {
    val options = ConfigOptions(RuntimeEnvironment.getApplication())
    val english = com.obnedor.com.santabiblia_tla.DL.BibleListSource(RuntimeEnvironment.getApplication())
        .getBiblebyDatabaseName("english.sqlite3")!!
    options.currentDatabase = english.database_name
    options.currentDatabaseCode = english.code
    options.currentLangCode = english.langCode
    options.currentCountryCode = english.country
    options.currentBibleName = english.title
    options.currentBibleBookNTNumber = english.new_testament_number
    options.tutorialShow = true
    options.setFirstExecution()
    options._app_version = BuildConfig.VERSION_CODE
    return options
}

/** The activity the app asked to start last, started as the system would. */
fun startedActivity(): Activity {
    val app = RuntimeEnvironment.getApplication()
    idleUntil { shadowOf(app).peekNextStartedActivity() != null }
    val intent = shadowOf(app).nextStartedActivity ?: throw AssertionError("nothing was started")
    return Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup().get()
}

/** The reader as the app opens it: the book list loaded (as the splash does), then HomePage with its speech engine ready. */
fun startReader(): HomePage {
    val app = RuntimeEnvironment.getApplication()
    HomePage.GetAllBooks(com.obnedor.com.santabiblia_tla.ViewModel.VerseViewModel(app), app).execute()
    idleUntil { ConstantBase.bookList.isNotEmpty() }
    val reader = Robolectric.buildActivity(HomePage::class.java).setup().get()
    // the speech engine (Robolectric's) reports that it is ready, as a device's does once bound
    shadowOf(com.obnedor.com.santabiblia_tla.utils.ConstantBase.mTTS).onInitListener.onInit(TextToSpeech.SUCCESS)
    idleUntil { versesShown(reader) > 0 }
    return reader
}

/** How many verses the reader's current chapter page shows (its list ends in three blank rows). */
fun versesShown(reader: Activity): Int =
    (reader.findViewById<RecyclerView>(R.id.recycler_VerseContent)?.adapter?.itemCount ?: 3) - 3

/** Lays a list out on a phone-sized screen, so that it binds its rows. */
fun laidOut(list: RecyclerView): RecyclerView {
    list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST))
    list.layout(0, 0, 1080, 20000)
    return list
}

/** The rows of a list, once it holds count of them. */
fun rows(list: RecyclerView, count: Int): List<View> {
    idleUntil { list.adapter?.itemCount == count }
    laidOut(list)
    return (0 until count).map { list.findViewHolderForAdapterPosition(it)!!.itemView }
}

/** What each row shows in its view id (by default the verse's reference). */
fun texts(rows: List<View>, id: Int = R.id.txtLibroVersoCapitulo) = rows.map { it.findViewById<TextView>(id).text.toString() }

/** The reader's row of the verse at position. */
fun verseRow(reader: Activity, position: Int): View =
    laidOut(reader.findViewById(R.id.recycler_VerseContent)).findViewHolderForAdapterPosition(position)!!.itemView

/** A back press as the focused view gets it: the key's down, then its up. */
fun pressBack(view: View) {
    view.requestFocus()
    view.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
    view.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK))
    idleUntil(300) { false }
}

/** Taps the row at position of a list. */
fun tapRow(list: RecyclerView, position: Int) {
    laidOut(list).findViewHolderForAdapterPosition(position)!!.itemView.performClick()
    idleUntil(300) { false }
}

/**
 * Robolectric's engine, except that an utterance stays queued (and the engine speaking) until
 * the test plays it through the app's listener or the app stops the engine.
 */
@Implements(TextToSpeech::class)
class HeldTextToSpeech : ShadowTextToSpeech() {
    @Implementation
    override fun speak(text: CharSequence, queueMode: Int, params: Bundle?, utteranceId: String?): Int {
        queued += utteranceId!! to text.toString()
        return TextToSpeech.SUCCESS
    }

    @Implementation
    protected fun isSpeaking() = queued.isNotEmpty()

    @Implementation
    override fun stop(): Int {
        queued.clear()
        return TextToSpeech.SUCCESS
    }

    companion object {
        /** Utterance id and text of what the app queued and has not been played or stopped. */
        val queued = mutableListOf<Pair<String, String>>()
    }
}
