/*
 * Checks the data layer directly, with no screens, through VerseViewModel, BookViewModel,
 * BibleListSource and ConfigOptions. It covers reading a chapter with its headers, footnotes and
 * footnote markers, splitting books by testament, a raw SQL search, and which database file gets
 * opened. Query results come back through await(), and the expected contents are those of the
 * bundled Bibles. ConfigOptions.setCurrentDatabase is called before a VerseViewModel is built,
 * because the model created afterwards reads the file that was named.
 */
package com.obnedor.com.santabiblia_tla

import android.app.Application
import androidx.sqlite.db.SimpleSQLiteQuery
import com.obnedor.com.santabiblia_tla.DL.BibleListSource
import com.obnedor.com.santabiblia_tla.DL.ConfigOptions
import com.obnedor.com.santabiblia_tla.Entities.SearchResult
import com.obnedor.com.santabiblia_tla.ViewModel.BookViewModel
import com.obnedor.com.santabiblia_tla.ViewModel.VerseViewModel
import kotlin.concurrent.thread
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class DataLayerTest {
    private val app: Application = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() = freshProcess()

    @Test
    fun readsGenesisOneWithItsHeadersNotesAndMarkers() {
        val model = VerseViewModel(app)
        val verses = model.getAllVerseContentFromChapterBook("Gen", 1).await()
        // The bundled default Bible holds only verses 1 to 6 of Genesis 1, in order.
        assertEquals((1..6).toList(), verses.map { it.verse })
        assertTrue(verses[0].contenido!!.startsWith("Al principio Dios"))
        assertEquals("La creación", model.getHeaderList("Gen", 1).await().single { it!!.verseid == 1 }!!.titulo)
        assertEquals(listOf(1, 2), model.getFootVerseList("Gen", 1).await().map { it!!.verseid })
        // pos is a character offset into the verse text. "Al principio Dios hizo los cielos y la
        // tierra" has 45 characters, so the first marker must sit at 46.
        val marker = model.getFootVerseIndiceList("Gen", 1).await().first()!!
        assertEquals("[a]", marker.indice)
        assertEquals("Al principio Dios hizo los cielos y la tierra".length + 1, marker.pos)
    }

    @Test
    fun splitsTheTestamentsAtTheFirstNewTestamentBook() {
        // The first New Testament book number from the Bible list entry is the split point passed
        // to both queries.
        val first = BibleListSource(app).getBiblebyDatabaseName("tla.sqlite3")!!.new_testament_number
        val books = BookViewModel(app)
        assertEquals(listOf("Gen", "Exod", "Ps"), books.getAllAncientTestamentBooks(first).await()!!.map { it.osis })
        assertEquals(listOf("Matt", "John"), books.getAllNewTestamentBooks(first).await().map { it.osis })
    }

    @Test
    fun rawSearchFillsTheResults() {
        // Libro is built as "human chapter:verse", for example "Génesis 1:3", and comes back as
        // verse_direction. The LIKE '%luz%' pattern matches the word anywhere in contenido.
        val query = SimpleSQLiteQuery("select verses.number, verses.contenido, books.human||' '||verses.chapter||\":\"||verses.verse as Libro from verses inner join books on verses.book=books.osis where verses.contenido like '%luz%'")
        val model = VerseViewModel(app)
        var results = emptyList<SearchResult>()
        // join() blocks until the worker has finished, so results is read only after it has been
        // assigned.
        thread { results = model.findVerse(query) }.join() // as bibleSearchTask, off the main thread
        assertEquals(listOf("Génesis 1:3", "Génesis 1:4", "Génesis 1:5", "Juan 1:4"), results.map { it.verse_direction })
        // Every row must carry a positive verse_id and text that contains the search word.
        assertTrue(results.all { it.verse_id > 0 && it.verse_content!!.contains("luz") })
    }

    @Test
    fun opensTheBibleThatConfigOptionsNames() {
        ConfigOptions(app).setCurrentDatabase("english.sqlite3")
        val verse = VerseViewModel(app).getAllVerseContentFromChapterBook("John", 1).await().first()
        // Only the English file starts John 1 this way, so the text shows which database was
        // opened.
        assertTrue(verse.contenido!!.startsWith("In the beginning was the Word"))
    }

    @Test
    fun copiesABundledBibleFromTheAssetsWhenAbsent() {
        val file = app.getDatabasePath("france.sqlite3")
        // The file must not exist yet, so the larger-than-4096 check below can only pass if
        // opening the Bible copied it from the assets.
        assertFalse(file.exists())
        ConfigOptions(app).setCurrentDatabase("france.sqlite3")
        VerseViewModel(app).getAllBooks().await()
        assertTrue(file.length() > 4096)
    }

    @Test
    fun opensADownloadedBibleByItsName() {
        // a download is unzipped into databases/ under the name listaBiblia.json gives it
        val file = app.getDatabasePath("portugues.sqlite3")
        file.parentFile!!.mkdirs()
        // A French asset is copied under a Portuguese file name, so reading "Genèse" proves the
        // file is chosen by name and not by language.
        app.assets.open("france.sqlite3").use { input -> file.outputStream().use { input.copyTo(it) } }
        ConfigOptions(app).setCurrentDatabase("portugues.sqlite3")
        val books = VerseViewModel(app).getAllBooks().await()
        assertEquals("Genèse", books.first()!!.human)
    }
}
