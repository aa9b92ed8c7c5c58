/*
 * Drives verse marking in the reader and the lists built from it. It covers the row menu that
 * favourites, copies and shares selected verses; the bookmark dialog for colour, underline, note
 * and delete; footnotes and late-arriving headers in VerseContentAdapter; the favourites and notes
 * lists opened from the drawer; back navigation between those lists; and the three search modes.
 * Every test resets with freshProcess, grants POST_NOTIFICATIONS and opens the English sample
 * Bible, whose Genesis 1 rows start with verse 1 at position 0. pick does the long-press and menu
 * choice that several tests share. Results are checked in Bookmarks and BookmarksColors as well as
 * on screen.
 */
package com.obnedor.com.santabiblia_tla

import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.text.Spanned
import android.text.style.BackgroundColorSpan
import android.text.style.ForegroundColorSpan
import android.text.style.UnderlineSpan
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ListView
import android.widget.RadioButton
import android.widget.TextView
import android.widget.SearchView
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.navigation.NavigationView
import com.obnedor.com.santabiblia_tla.Adapter.VerseContentAdapter
import com.obnedor.com.santabiblia_tla.DL.Bookmarks
import com.obnedor.com.santabiblia_tla.DL.BookmarksColors
import com.obnedor.com.santabiblia_tla.Entities.CurrentSelected
import com.obnedor.com.santabiblia_tla.Entities.FootVerse
import com.obnedor.com.santabiblia_tla.Entities.Header
import com.obnedor.com.santabiblia_tla.Entities.VerseColor
import com.obnedor.com.santabiblia_tla.fragment.FavoritesFragment
import com.obnedor.com.santabiblia_tla.fragment.Notes
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MarkingTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * The paginaweb string ends every text copied or shared from the row menu.
     */
    private val web = app.getString(R.string.paginaweb)

    @Before
    fun setUp() {
        freshProcess()
        shadowOf(app).grantPermissions(android.Manifest.permission.POST_NOTIFICATIONS)
    }

    /**
     * Fails with an exception through !! when nothing has been copied.
     */
    private fun clipboard() =
        (app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).primaryClip!!.getItemAt(0).text.toString()

    /** Long-presses the verses at these positions, then picks item of the last one's row menu. */
    private fun pick(reader: HomePage, positions: List<Int>, item: Int) {
        // In the tests below, item 0 adds the verses to Bookmarks, 1 copies them, 2 shares them
        // and 3 opens the bookmark dialog.
        positions.forEach { verseRow(reader, it).findViewById<View>(R.id.txtContenidoVerso).performLongClick() }
        val menuButton = verseRow(reader, positions.last()).findViewById<View>(R.id.open_menu)
        // The menu button only becomes visible on a selected row, so the assert confirms that the
        // long-presses took effect.
        assertEquals(View.VISIBLE, menuButton.visibility)
        menuButton.performClick()
        idleUntil(300) { false }
        // listIn searches the popup's views depth first and returns the first ListView, the one
        // holding the menu items.
        fun listIn(view: View): ListView? = view as? ListView ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { listIn(group.getChildAt(it)) } }
        val menu = listIn(shadowOf(app).latestPopupWindow.contentView)!!
        // The item view is built from the adapter, since performItemClick needs a view along with
        // the position and id.
        menu.performItemClick(menu.adapter.getView(item, null, menu), item, menu.adapter.getItemId(item))
        idleUntil(300) { false }
    }

    @Test
    fun theRowMenuMarksCopiesAndSharesTheSelectedVerses() {
        returningEnglishReader()
        val reader = startReader()
        // Copied text is the chapter heading, then each verse as "[n] text", then the Bible's name
        // and the web string, separated by "\n" and " \r" breaks.
        val text = "Genesis 1\n \r[2] The earth had no shape and was empty, and darkness lay over the deep waters.\n" +
            "[3] Then God said, \"Let there be light,\" and light began to shine.\n\n \rEnglish sample Bible\n \r$web"
        // Rows 1 and 2 are verses 2 and 3; the same selection is picked for each of the three menu
        // actions.
        pick(reader, listOf(1, 2), 1)
        assertEquals(text, clipboard())
        pick(reader, listOf(1, 2), 2)
        assertEquals(text, shadowOf(app).nextStartedActivity.getStringExtra(Intent.EXTRA_TEXT))
        pick(reader, listOf(1, 2), 0)
        // Favouriting stores the verse ids, here 2 and 3.
        assertEquals(listOf(2, 3), Bookmarks(app).allBookmarks)

        verseRow(reader, 3).findViewById<View>(R.id.txtContenidoVerso).performLongClick()
        // After a long-press on verse 4, a plain tap on verse 5 must show the
        // SeleccionMultipleTitulo text somewhere in the window.
        verseRow(reader, 4).findViewById<View>(R.id.txtContenidoVerso).performClick()
        fun shows(view: View, text: String): Boolean = (view as? TextView)?.text?.toString() == text ||
            (view as? ViewGroup)?.let { group -> (0 until group.childCount).any { shows(group.getChildAt(it), text) } } == true
        assertTrue(shows(reader.window.decorView, reader.getString(R.string.SeleccionMultipleTitulo)))
        // Verse 2's favourite icon shows, because it was stored above.
        assertEquals(View.VISIBLE, verseRow(reader, 1).findViewById<View>(R.id.imgFavorito).visibility)
    }

    @Test
    fun theBookmarkDialogColoursUnderlinesAnnotatesEditsAndDeletes() {
        returningEnglishReader()
        val reader = startReader()
        // Each call reopens the bookmark dialog for verse 1 through menu item 3 and returns the
        // dialog's root view.
        fun dialog(): View {
            pick(reader, listOf(0), 3)
            return (reader.supportFragmentManager.findFragmentByTag("fragment picker") as DialogFragment).dialog!!.window!!.decorView
        }
        var notes = dialog()
        notes.findViewById<View>(R.id.imgAmarillo).performClick()
        notes.findViewById<View>(R.id.imgUnderLine).performClick()
        notes.findViewById<EditText>(R.id.txtNota).setText("light first")
        notes.findViewById<View>(R.id.btnAceptar).performClick()
        idleUntil(300) { false }
        val stored = BookmarksColors(app).allBookmarks.single()
        // color stores the R.color resource id, while the span below carries the colour value
        // resolved through ContextCompat.
        assertEquals(listOf(1, R.color.amarillo), listOf(stored.verseID, stored.color))
        assertTrue(stored.underlined)
        val first = verseRow(reader, 0)
        // The row footer shows the note after a "Nota: " prefix.
        assertEquals("Nota: light first", first.findViewById<TextView>(R.id.tvFooter).text.toString())
        val verse = first.findViewById<TextView>(R.id.txtContenidoVerso).text as Spanned
        assertEquals(ContextCompat.getColor(app, R.color.amarillo), verse.getSpans(0, verse.length, BackgroundColorSpan::class.java).first().backgroundColor)
        assertTrue(verse.getSpans(0, verse.length, UnderlineSpan::class.java).isNotEmpty())

        notes = dialog()
        // Reopening the dialog fills in the stored note.
        assertEquals("light first", notes.findViewById<EditText>(R.id.txtNota).text.toString())
        notes.findViewById<EditText>(R.id.txtNota).setText("the first day")
        notes.findViewById<View>(R.id.btnAceptar).performClick()
        idleUntil(300) { false }
        val edited = BookmarksColors(app).allBookmarks.single()
        // Editing only the note keeps the colour and the underline.
        assertEquals(listOf<Any>(R.color.amarillo, "the first day", true), listOf(edited.color, edited.nota, edited.underlined))

        dialog().findViewById<View>(R.id.btnEliminar).performClick()
        idleUntil(300) { false }
        assertTrue(BookmarksColors(app).allBookmarks.isEmpty())
        // After the delete, no bookmark remains and the footer is hidden.
        assertEquals(View.GONE, verseRow(reader, 0).findViewById<View>(R.id.tvFooter).visibility)
    }

    @Test
    fun theFootnoteIconOpensItsNoteAndLateHeadersAndNotesStillShow() {
        returningEnglishReader()
        val reader = startReader()
        verseRow(reader, 0).findViewById<View>(R.id.imgFootNote).performClick()
        idleUntil(300) { false }
        val note = (reader.supportFragmentManager.findFragmentByTag("fragment picker") as DialogFragment).dialog!!.window!!.decorView
        // The note's title is the verse reference built from the book, chapter and verse.
        assertEquals("Genesis 1:1", note.findViewById<TextView>(R.id.tv_title).text.toString())
        assertEquals("the heavens and the earth: that is, all that exists.", note.findViewById<TextView>(R.id.txtFootNote).text.toString())

        val adapter = reader.findViewById<RecyclerView>(R.id.recycler_VerseContent).adapter as VerseContentAdapter
        // Emptying the headers and footnotes hides both on the visible row; setting them again
        // must update the row with no reload.
        adapter.setHeaders(mutableListOf())
        adapter.setFootVerse(mutableListOf())
        assertEquals(View.GONE, verseRow(reader, 0).findViewById<View>(R.id.tvHeader).visibility)
        assertEquals(View.GONE, verseRow(reader, 0).findViewById<View>(R.id.imgFootNote).visibility)
        adapter.setHeaders(mutableListOf(Header().apply { bookid = "Gen"; chapterid = 1; verseid = 1; titulo = "The creation" }))
        adapter.setFootVerse(mutableListOf(FootVerse().apply { bookid = "Gen"; chapterid = 1; verseid = 1; contenido = "a note" }))
        assertEquals("The creation", verseRow(reader, 0).findViewById<TextView>(R.id.tvHeader).text.toString())
        assertEquals(View.VISIBLE, verseRow(reader, 0).findViewById<View>(R.id.imgFootNote).visibility)
    }

    @Test
    fun theFavouritesListCopiesSharesDeletesAndOpensItsVerses() {
        returningEnglishReader()
        // Verse id 25 is Psalms 1:3 in this Bible's numbering, as the list below shows.
        Bookmarks(app).addBookMarks(1)
        Bookmarks(app).addBookMarks(25)
        val reader = startReader()
        reader.findViewById<NavigationView>(R.id.nav_view_share_image).menu.performIdentifierAction(R.id.nav_favoritos, 0)
        idleUntil(300) { false }
        val list = reader.findViewById<RecyclerView>(R.id.recyclerViewFavorites)
        val favourites = rows(list, 2)
        assertEquals(listOf("Genesis 1:1", "Psalms 1:3"), texts(favourites))

        favourites[1].findViewById<View>(R.id.imgCopy).performClick()
        val psalm = "They are like a tree planted by streams of water that gives its fruit in season.\nPsalms 1:3"
        // The favourites list copies the text, a newline and the reference, without the web
        // string.
        assertEquals(psalm, clipboard())
        favourites[1].findViewById<View>(R.id.imgShare).performClick()
        assertEquals(psalm, shadowOf(app).nextStartedActivity.getStringExtra(Intent.EXTRA_TEXT))
        favourites[0].performClick()
        // nextStartedActivity both waits and removes the Intent, so the later check sees only the
        // Intent from the last tap.
        idleUntil { shadowOf(app).nextStartedActivity != null }
        favourites[0].findViewById<View>(R.id.imgDelete).performClick()
        assertEquals(listOf("Psalms 1:3"), texts(rows(list, 1)))
        // After the delete, the remaining row must be drawn white.
        assertEquals(Color.WHITE, (rows(list, 1)[0].background as ColorDrawable).color)

        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        idleUntil { shadowOf(app).peekNextStartedActivity() != null }
        assertEquals(HomePage::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        // Opening a favourite sets CurrentSelected to its book, chapter and verse.
        assertEquals(listOf<Any?>("Ps", 1, 3), listOf(CurrentSelected.book, CurrentSelected.chapter, CurrentSelected.verse))
    }

    @Test
    fun theNotesListNarrowsByEachFilterAndAllShowsEveryOneAgain() {
        returningEnglishReader()
        val colours = BookmarksColors(app)
        // Verse 1 is yellow with a note, verse 2 green and underlined, verse 3 black and
        // underlined; the filters below select among them.
        colours.addFavorite(VerseColor(1, R.color.amarillo, "a", false))
        colours.addFavorite(VerseColor(2, R.color.verde, "", true))
        colours.addFavorite(VerseColor(3, R.color.colorBlack, "", true))
        val reader = startReader()
        reader.findViewById<NavigationView>(R.id.nav_view_share_image).menu.performIdentifierAction(R.id.nav_marcador, 0)
        idleUntil(300) { false }
        val list = reader.findViewById<RecyclerView>(R.id.recyclerViewFavorites)
        val notice = reader.findViewById<View>(R.id.txtAviso)
        assertEquals(listOf("Genesis 1:1", "Genesis 1:2", "Genesis 1:3"), texts(rows(list, 3)))

        reader.findViewById<View>(R.id.imgAmarillo).performClick()
        assertEquals(listOf("Genesis 1:1"), texts(rows(list, 1)))
        reader.findViewById<View>(R.id.imgUnderLine).performClick()
        // Sorted, because the order of the underlined rows is not fixed.
        assertEquals(listOf("Genesis 1:2", "Genesis 1:3"), texts(rows(list, 2)).sorted())
        reader.findViewById<View>(R.id.imgAqua).performClick()
        // No note is aqua, so the list is empty and the notice shows.
        assertEquals(View.VISIBLE, notice.visibility)
        // imgHome removes the filter, showing all three rows again and hiding the notice.
        reader.findViewById<View>(R.id.imgHome).performClick()
        assertEquals(3, rows(list, 3).size)
        assertEquals(View.GONE, notice.visibility)
    }

    @Test
    fun backOnAListClosesOnlyThatList() {
        returningEnglishReader()
        val reader = startReader()
        val drawer = reader.findViewById<NavigationView>(R.id.nav_view_share_image)
        // Favourites, notes and favourites again leave three back-stack entries.
        listOf(R.id.nav_favoritos, R.id.nav_marcador, R.id.nav_favoritos).forEach {
            drawer.menu.performIdentifierAction(it, 0)
            idleUntil(300) { false }
        }
        val stack = reader.supportFragmentManager
        assertEquals(3, stack.backStackEntryCount)
        // single() requires exactly one FavoritesFragment among the manager's fragments, even
        // though its item was opened twice. Each back press pops one entry.
        pressBack(stack.fragments.filterIsInstance<FavoritesFragment>().single().requireView())
        assertEquals(2, stack.backStackEntryCount)
        pressBack(stack.fragments.filterIsInstance<Notes>().single().requireView())
        assertEquals(1, stack.backStackEntryCount)
    }

    @Test
    fun searchFindsAnyAllOrTheExactWordsAndOpensAVerse() {
        returningEnglishReader()
        val reader = startReader()
        val options = reader.findViewById<View>(R.id.add_acciones)
        // The option buttons are opened first so the search menu item can be clicked.
        options.performClick()
        idleUntil(1_000) { false }
        shadowOf(reader).clickMenuItem(R.id.action_buscar)
        idleUntil(300) { false }
        // the search hides the reader's option buttons
        assertEquals(View.GONE, reader.findViewById<View>(R.id.add_favoritos).visibility)
        val field = reader.findViewById<SearchView>(R.id.search_term)
        val list = reader.findViewById<RecyclerView>(R.id.recyclerView_Result)
        /** Searches, waits for the results to replace the previous ones and checks their references. */
        fun search(mode: Int, query: String, expected: List<String>): List<View> {
            var answered = false
            val results = object : RecyclerView.AdapterDataObserver() {
                override fun onChanged() { answered = true }
            }
            // The observer is registered before the query is sent, so the change cannot be missed,
            // and removed after, so observers do not pile up across searches.
            list.adapter!!.registerAdapterDataObserver(results)
            reader.findViewById<RadioButton>(mode).performClick()
            field.setQuery(query, true)
            idleUntil { answered }
            list.adapter!!.unregisterAdapterDataObserver(results)
            // Every result is compared, not only the expected count, so an extra match fails.
            assertEquals(expected, texts(rows(list, list.adapter!!.itemCount)))
            return rows(list, expected.size)
        }

        // In any-word mode, the comma-separated terms match verses holding either word.
        val wine = search(R.id.rdbCualquierPalabra, "serpent, wine", listOf("Genesis 3:1", "John 2:3"))
        val shown = wine[1].findViewById<TextView>(R.id.txtContenidoVerso).text as Spanned
        // Matched words are marked with a ForegroundColorSpan in the result text.
        assertTrue(shown.getSpans(0, shown.length, ForegroundColorSpan::class.java).isNotEmpty())
        search(R.id.rdbTodasPalabras, "light, darkness", listOf("Genesis 1:4", "Genesis 1:5"))
        // Exact mode finds the phrase regardless of case: "god said" matches "God said".
        search(R.id.rdbExacta, "god said", listOf("Genesis 1:3", "Genesis 1:6"))
        search(R.id.rdbTodasPalabras, "serpent", listOf("Genesis 3:1"))
        search(R.id.rdbCualquierPalabra, "reeds, streams", listOf("Exodus 2:3", "Psalms 1:3"))
        search(R.id.rdbCualquierPalabra, "disciples", listOf("John 2:2"))

        // The first row of the last search, John 2:2, opens the reader at that verse.
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        idleUntil { shadowOf(app).peekNextStartedActivity() != null }
        assertEquals(HomePage::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        assertEquals(listOf<Any?>("John", 2, 2), listOf(CurrentSelected.book, CurrentSelected.chapter, CurrentSelected.verse))
    }
}
