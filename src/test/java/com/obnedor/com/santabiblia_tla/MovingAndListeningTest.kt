/*
 * Drives the reader screen under Robolectric along the paths that move between chapters or read
 * them aloud: the book, chapter and verse picker, the two Testament lists in the drawer, play,
 * next and previous, the resume prompt and dark mode. Each test resets with freshProcess and
 * returningEnglishReader, opens HomePage with startReader, taps views, then idles the loopers
 * until the title or the speech reaches the expected state. The state these tests check is
 * CurrentSelected, ConstantBase.mTTS and HeldTextToSpeech.queued. In queued, first is the id
 * passed to the listener's onStart and second is the spoken text.
 */
package com.obnedor.com.santabiblia_tla

import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Looper
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.navigation.NavigationView
import com.obnedor.com.santabiblia_tla.Entities.CurrentSelected
import com.obnedor.com.santabiblia_tla.fragment.BCVDialog
import com.obnedor.com.santabiblia_tla.fragment.ChapterList
import com.obnedor.com.santabiblia_tla.fragment.ListaCapitulos
import com.obnedor.com.santabiblia_tla.fragment.ListaVersos
import com.obnedor.com.santabiblia_tla.fragment.Nuevo_Testamento
import com.obnedor.com.santabiblia_tla.fragment.VerseList
import com.obnedor.com.santabiblia_tla.fragment.Viejo_Testamento
import com.obnedor.com.santabiblia_tla.utils.ConstantBase
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class MovingAndListeningTest {
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        freshProcess()
        // queued is reached through the class rather than an instance, so it outlives each test;
        // clearing it here keeps one test's utterances out of the next test's counts.
        HeldTextToSpeech.queued.clear()
    }

    /** Ends the read-along chain, whose next chapter starts on a thread of its own. */
    @After
    fun tearDown() = ConstantBase.mTTS!!.shutdown()

    /**
     * Reads the header that names the current book and chapter, such as "Psalms 2", which the
     * tests compare after each move.
     */
    private fun title(reader: HomePage) = reader.findViewById<TextView>(R.id.selected_book).text.toString()

    /**
     * Lists fill after the first layout pass, so this waits for at least one row before reading
     * the text of view id from every row, giving for example the five book names of the picker.
     */
    private fun names(list: RecyclerView, id: Int): List<String> {
        idleUntil { (list.adapter?.itemCount ?: 0) > 0 }
        return texts(rows(list, list.adapter!!.itemCount), id)
    }

    @Test
    fun thePickerOpensTheChosenBookChapterAndVerse() {
        returningEnglishReader()
        val reader = startReader()
        reader.findViewById<View>(R.id.selected_book).performClick()
        // The condition is never true, so idleUntil just runs the loopers for the whole given span
        // and lets the dialog's fragment settle before it is looked up.
        idleUntil(300) { false }
        val picker = reader.supportFragmentManager.findFragmentByTag("bcv picker") as BCVDialog
        val books = picker.requireView().findViewById<RecyclerView>(R.id.Booklist)
        assertEquals(listOf("Genesis", "Exodus", "Psalms", "Matthew", "John"), names(books, R.id.book))

        // Rows count from 0, so row 2 is Psalms, chapter row 1 is "2" and verse row 2 is "3",
        // which is why the reader ends on Psalms 2 with verse 3.
        tapRow(books, 2)
        // single() also fails if the picker holds no ChapterList child, or more than one.
        val chapters = picker.childFragmentManager.fragments.filterIsInstance<ChapterList>().single().recyclerView!!
        assertEquals(listOf("1", "2"), names(chapters, R.id.textNumber))
        tapRow(chapters, 1)
        val verses = picker.childFragmentManager.fragments.filterIsInstance<VerseList>().single().recyclerView!!
        assertEquals(listOf("1", "2", "3", "4"), names(verses, R.id.textNumber))
        tapRow(verses, 2)

        idleUntil { title(reader) == "Psalms 2" }
        assertEquals("Psalms 2", title(reader))
        assertEquals(3, CurrentSelected.verse)
        // Choosing a verse closes the picker, so it is no longer attached to the activity.
        assertFalse(picker.isAdded)

        // The title still reading Psalms 2 afterwards shows that a null book does not move the
        // reader.
        reader.onSelectionComplete(null, 1, 1)
        assertEquals("Psalms 2", title(reader))
    }

    @Test
    fun theTestamentsListTheirBooksAndAVerseOpensTheReader() {
        returningEnglishReader()
        val reader = startReader()
        val drawer = reader.findViewById<NavigationView>(R.id.nav_view_share_image)
        // performIdentifierAction fires the drawer item as a tap would.
        drawer.menu.performIdentifierAction(R.id.nav_viejo_testamento, 0)
        idleUntil(300) { false }
        val old = reader.supportFragmentManager.fragments.filterIsInstance<Viejo_Testamento>().single()
        assertEquals(listOf("Genesis", "Exodus", "Psalms"), names(old.requireView().findViewById(R.id.recyclerView_acientTestament), R.id.textViewSeleccion))

        drawer.menu.performIdentifierAction(R.id.nav_nuevo_testamento, 0)
        idleUntil(300) { false }
        val new = reader.supportFragmentManager.fragments.filterIsInstance<Nuevo_Testamento>().single()
        val newBooks = new.requireView().findViewById<RecyclerView>(R.id.recyclerView_newTestament)
        assertEquals(listOf("Matthew", "John"), names(newBooks, R.id.textViewSeleccion))

        // Row 1 is John, chapter row 1 is "2" and verse row 3 is "4", giving John 2:4 in
        // CurrentSelected below.
        tapRow(newBooks, 1)
        val chapters = reader.supportFragmentManager.fragments.filterIsInstance<ListaCapitulos>().single()
            .requireView().findViewById<RecyclerView>(R.id.chapterRecyclerView)
        assertEquals(listOf("1", "2"), names(chapters, R.id.txtNumero))
        tapRow(chapters, 1)
        val verses = reader.supportFragmentManager.fragments.filterIsInstance<ListaVersos>().single()
            .requireView().findViewById<RecyclerView>(R.id.versesRecyclerView)
        assertEquals(listOf("1", "2", "3", "4"), names(verses, R.id.txtNumero))
        tapRow(verses, 3)

        // Picking a verse starts HomePage anew, so the next started activity is read from the
        // shadow application.
        assertEquals(HomePage::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        assertEquals("John", CurrentSelected.book)
        assertEquals(2, CurrentSelected.chapter)
        assertEquals(4, CurrentSelected.verse)

        // back closes one grid at a time
        val stack = reader.supportFragmentManager
        // The starting depth is recorded so the check does not depend on how many entries the
        // drawer and the lists pushed.
        val depth = stack.backStackEntryCount
        pressBack(stack.fragments.filterIsInstance<ListaVersos>().single().requireView())
        assertEquals(depth - 1, stack.backStackEntryCount)
        pressBack(stack.fragments.filterIsInstance<ListaCapitulos>().single().requireView())
        assertEquals(depth - 2, stack.backStackEntryCount)
    }

    @Test
    fun playReadsTheChapterAloudAndGoesOnToTheNext() {
        returningEnglishReader()
        val reader = startReader()
        val engine = shadowOf(ConstantBase.mTTS)
        // The sample Bible's voice uses the three-letter codes "eng" and "USA".
        assertEquals(Locale("eng", "USA"), engine.currentLanguage)

        reader.findViewById<View>(R.id.playPauseButton).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Chapter 1 is spoken as six utterances: index 0 carries the "Genesis,chapter 1," heading
        // and section title with the first verse, and index 5 is the sixth verse.
        assertTrue(engine.spokenTextList[0].startsWith("Genesis,chapter 1, The creation. In the beginning"))
        assertTrue(engine.spokenTextList[5].startsWith("God said, \"Let a vault"))

        // Index 6 only appears once the chain moves on, and it opens Genesis 2 with that chapter's
        // heading.
        idleUntil { engine.spokenTextList.size > 6 }
        assertTrue(engine.spokenTextList[6].startsWith("Genesis,chapter 2, The day of rest."))
        // Reading carries on through Genesis 3 into Exodus 1, so the wait is long enough for
        // several chapter steps.
        idleUntil(15_000) { engine.spokenTextList.any { it.startsWith("Exodus,chapter 1,") } }
        assertTrue(engine.spokenTextList.any { it.startsWith("Exodus,chapter 1, Israel in Egypt.") })
        // the chain's pending step (at most 2 s away) meets a stopped engine, not the next test's
        ConstantBase.mTTS!!.shutdown()
        // Sleeping just past the 2 s bound lets any pending step run while this test still owns
        // the stopped engine.
        Thread.sleep(2_100)
    }

    @Test
    @Config(shadows = [HeldTextToSpeech::class])
    fun nextAndPreviousCrossChapterAndBookBoundaries() {
        returningEnglishReader()
        val reader = startReader()
        val next = reader.findViewById<View>(R.id.nextButton)
        val previous = reader.findViewById<View>(R.id.previousButton)
        // Returns the text of the first queued utterance, or "" when nothing is queued, so
        // startsWith checks simply fail until speech arrives.
        val read = { HeldTextToSpeech.queued.firstOrNull()?.second ?: "" }

        // Genesis 1 is the first chapter, so previous leaves the title unchanged and queues
        // nothing.
        previous.performClick()
        idleUntil(2_500) { false }
        assertEquals("Genesis 1", title(reader))
        assertTrue(HeldTextToSpeech.queued.isEmpty())

        next.performClick()
        idleUntil { read().startsWith("Genesis,chapter 2,") }
        assertEquals("Genesis 2", title(reader))

        // Jumping to Genesis 3, the book's last chapter, sets up the crossing into Exodus below.
        reader.onSelectionComplete("Gen", 3, 1)
        idleUntil { versesShown(reader) > 0 }
        next.performClick()
        // the last chapter's queued verses stop at once
        assertTrue(HeldTextToSpeech.queued.isEmpty())
        idleUntil { read().startsWith("Exodus,chapter 1,") }
        assertEquals("Exodus 1", title(reader))

        // Going back from Exodus 1 lands on the last chapter of Genesis, which is page 2 of the
        // pager counting from 0.
        previous.performClick()
        assertTrue(HeldTextToSpeech.queued.isEmpty())
        idleUntil { read().startsWith("Genesis,chapter 3,") }
        assertEquals("Genesis 3", title(reader))
        assertEquals(2, reader.findViewById<ViewPager2>(R.id.pager).currentItem)
    }

    @Test
    @Config(shadows = [HeldTextToSpeech::class])
    fun afterAStopPlayOffersToResumeWhereItStopped() {
        val options = returningEnglishReader()
        val reader = startReader()
        val play = reader.findViewById<View>(R.id.playPauseButton)
        play.performClick()
        // Play queues the six utterances of Genesis 1 at once.
        assertEquals(6, HeldTextToSpeech.queued.size)
        // Starting the third utterance marks index 2 as current, so the progress bar reads 2 of 6.
        shadowOf(ConstantBase.mTTS).utteranceProgressListener.onStart(HeldTextToSpeech.queued[2].first)
        idleUntil(300) { false }
        val progress = reader.findViewById<ProgressBar>(R.id.progressBarReader)
        assertEquals(6, progress.max)
        assertEquals(2, progress.progress)

        // A second tap stops playback and empties the queue.
        play.performClick()
        assertTrue(HeldTextToSpeech.queued.isEmpty())
        play.performClick()
        var prompt = ShadowDialog.getLatestDialog() as AlertDialog
        // The prompt names verse 3, one more than the stopped index 2.
        assertEquals("¿Continuar la lectura en el versículo 3?", prompt.findViewById<TextView>(android.R.id.message)!!.text.toString())
        prompt.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idleUntil(300) { false }
        // Resuming queues only verses 3 to 6, that is 6 minus 2 = 4 utterances.
        assertEquals(4, HeldTextToSpeech.queued.size)
        assertTrue(HeldTextToSpeech.queued[0].second.startsWith("Then God said"))

        play.performClick()
        play.performClick()
        prompt = ShadowDialog.getLatestDialog() as AlertDialog
        // Declining starts again from the chapter heading and leaves readerInd false.
        prompt.getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        idleUntil(300) { false }
        assertTrue(HeldTextToSpeech.queued[0].second.startsWith("Genesis,chapter 1,"))
        assertFalse(options.readerInd)
    }

    @Test
    @Config(shadows = [HeldTextToSpeech::class])
    fun darkModeSwitchesTheReaderAndIsKept() {
        val options = returningEnglishReader()
        val reader = startReader()
        // Picking the dark mode menu item switches the toolbar to colorPrimaryDarkMode and the
        // verse area to black.
        shadowOf(reader).clickMenuItem(R.id.action_oscuro)
        idleUntil { versesShown(reader) > 0 }
        val dark = ContextCompat.getColor(app, R.color.colorPrimaryDarkMode)
        assertTrue(options.darkMode)
        assertEquals(dark, (reader.findViewById<Toolbar>(R.id.toolbar).background as ColorDrawable).color)
        assertEquals(Color.BLACK, (reader.findViewById<View>(R.id.fragment_verse).background as ColorDrawable).color)

        // A fresh process and a new reader show the same colors, so dark mode is read back from
        // the stored options.
        freshProcess()
        val again = startReader()
        assertEquals(dark, (again.findViewById<Toolbar>(R.id.toolbar).background as ColorDrawable).color)
        assertEquals(Color.BLACK, (again.findViewById<View>(R.id.fragment_verse).background as ColorDrawable).color)

        again.findViewById<View>(R.id.playPauseButton).performClick()
        shadowOf(ConstantBase.mTTS).utteranceProgressListener.onStart(HeldTextToSpeech.queued[2].first)
        idleUntil(300) { false }
        val shown = (0..3).map { verseRow(again, it).findViewById<TextView>(R.id.txtContenidoVerso).currentTextColor }
        // With index 2 speaking, row 2 is drawn in HighLigthText while the other rows stay white.
        assertEquals(listOf(Color.WHITE, Color.WHITE, ContextCompat.getColor(app, R.color.HighLigthText), Color.WHITE), shown)
    }
}
