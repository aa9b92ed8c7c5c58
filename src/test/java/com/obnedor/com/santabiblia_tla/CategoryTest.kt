/*
 * Robolectric tests of the verses-by-category screen, reached from the reader's drawer. They cover
 * the theme list and its pictures, a theme's verses, reading aloud, copy, share, favourites,
 * opening a verse in the reader, and leaving with back. Each test starts from setUp's fresh state
 * with notification permission granted and opens the screen through openCategories. It then drives
 * views directly with clicks and touch events and checks what they produce: the spoken text, the
 * clipboard, the started intent, the stored bookmarks and CurrentSelected.
 */
package com.obnedor.com.santabiblia_tla

import android.Manifest
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.SystemClock
import android.speech.tts.TextToSpeech
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.navigation.NavigationView
import com.obnedor.com.santabiblia_tla.Entities.CurrentSelected
import com.obnedor.com.santabiblia_tla.utils.ConstantBase
import com.obnedor.com.santabiblia_tla.verseByCategoryApp.dl.Bookmarks
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class CategoryTest {
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        freshProcess()
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
    }

    /** The category screen from the reader's drawer on the first run, when the splash loads no categories. */
    private fun openCategories(): VerseByCategory {
        returningEnglishReader()
        // Removing key_first_execution puts the reader into its first run, the case described in
        // the comment above.
        app.getSharedPreferences("SANTA_BIBLIA_OPTIONS", 0).edit().remove("key_first_execution").commit()
        val reader = startReader()
        // Fires the drawer item through its menu without opening the drawer.
        reader.findViewById<NavigationView>(R.id.nav_view_share_image).menu.performIdentifierAction(R.id.nav_verse_category, 0)
        val screen = startedActivity() as VerseByCategory
        idleUntil(300) { false }
        return screen
    }

    @Test
    fun aCategoryOpensItsVersesToReadAloudCopyShareMarkAndOpenInTheReader() {
        val screen = openCategories()
        val categories = screen.findViewById<RecyclerView>(R.id.categoryRecycler)
        val themes = rows(categories, 4)
        // Four themes are expected in alphabetical order, each row with its picture loaded.
        assertEquals(listOf("Faith", "Family", "Hope", "Wisdom"), texts(themes, R.id.txtTitulo))
        assertNotNull(themes[0].findViewById<ImageView>(R.id.ivImage).drawable)

        tapRow(categories, 0)
        val list = screen.findViewById<RecyclerView>(R.id.recyclerview_detail)
        val verses = rows(list, 2)
        // The first theme's verses as shown, where a range such as 1:1-3 is a single row.
        assertEquals(listOf("John 1:1-3", "Genesis 1:1"), texts(verses, R.id.txtLibroVersoCapitulo))

        // Calls the engine's init callback by hand so speech counts as ready before play is
        // pressed.
        shadowOf(ConstantBase.CategorymTTS).onInitListener.onInit(TextToSpeech.SUCCESS)
        screen.findViewById<View>(R.id.floatingPlayButton_category).performClick()
        // The reference is spelled out for speech, with 1:1-3 read as "John 1 verses 1 to 3",
        // ahead of the verse text.
        assertTrue(shadowOf(ConstantBase.CategorymTTS).spokenTextList[0].startsWith("John 1 verses 1 to 3, In the beginning"))

        val genesis = verses[1]
        // Copy and share both give the verse, its reference, the Bible's name and the web page
        // string, joined by these separators.
        val text = "In the beginning God made the heavens and the earth.\nGenesis 1:1\n \rEnglish sample Bible\n \r" + app.getString(R.string.paginaweb)
        genesis.findViewById<View>(R.id.imgCopy).performClick()
        assertEquals(text, (app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).primaryClip!!.getItemAt(0).text.toString())
        genesis.findViewById<View>(R.id.imgShare).performClick()
        assertEquals(text, shadowOf(app).nextStartedActivity.getStringExtra(Intent.EXTRA_TEXT))
        // Marks Genesis 1:1, which the favourites tab then lists.
        genesis.findViewById<View>(R.id.imgFavorito).performClick()

        // Tapping the card opens HomePage and leaves CurrentSelected at the verse: Gen, verse 1.
        genesis.findViewById<View>(R.id.cv).performClick()
        idleUntil { shadowOf(app).peekNextStartedActivity() != null }
        assertEquals(HomePage::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        assertEquals("Gen", CurrentSelected.book)
        assertEquals(1, CurrentSelected.verse)

        screen.findViewById<BottomNavigationView>(R.id.nav_view).selectedItemId = R.id.navigation_favoritos
        idleUntil(300) { false }
        assertEquals(listOf("Genesis 1:1"), texts(rows(screen.findViewById(R.id.recyclerViewFavorites), 1), R.id.txtLibroVersoCapitulo))
    }

    @Test
    fun aCategoryListsOnlyItsThemeAndTheFavouriteTogglesOnAndOff() {
        val screen = openCategories()
        // Index 2 is the third theme, Hope.
        tapRow(screen.findViewById(R.id.categoryRecycler), 2)
        val list = screen.findViewById<RecyclerView>(R.id.recyclerview_detail)
        assertEquals(listOf("Psalms 1:3", "John 1:4"), texts(rows(list, 2), R.id.txtLibroVersoCapitulo))

        // The same icon toggles: there is one bookmark after the first tap and none after the
        // second.
        rows(list, 2)[0].findViewById<View>(R.id.imgFavorito).performClick()
        assertEquals(listOf("Psalms 1:3"), Bookmarks(app).getAllBookmarks().map { it.verse_direction })
        rows(list, 2)[0].findViewById<View>(R.id.imgFavorito).performClick()
        assertTrue(Bookmarks(app).getAllBookmarks().isEmpty())
    }

    @Test
    @Config(shadows = [HeldTextToSpeech::class])
    fun readingGoesOnToTheListsEndAndEndsWithTheList() {
        val screen = openCategories()
        tapRow(screen.findViewById(R.id.categoryRecycler), 0)
        val list = screen.findViewById<RecyclerView>(R.id.recyclerview_detail)
        rows(list, 2)
        val engine = ConstantBase.CategorymTTS
        shadowOf(engine).onInitListener.onInit(TextToSpeech.SUCCESS)
        val play = screen.findViewById<View>(R.id.floatingPlayButton_category)
        // Drags from y 500 to 300, 200 pixels up the list. With lifted false no ACTION_UP is sent,
        // so the finger stays down.
        fun drag(lifted: Boolean) {
            val time = SystemClock.uptimeMillis()
            list.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, 500f, 500f, 0))
            list.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_MOVE, 500f, 300f, 0))
            if (lifted) list.dispatchTouchEvent(MotionEvent.obtain(time, time + 100, MotionEvent.ACTION_UP, 500f, 300f, 0))
            idleUntil(300) { false }
        }

        play.performClick()
        // Play queues one utterance per verse row, two here.
        assertEquals(2, HeldTextToSpeech.queued.size)
        // the list stops at its end while the verses on screen are still being read
        drag(lifted = true)
        assertEquals(2, HeldTextToSpeech.queued.size)
        // A second press stops the reading and clears the queue.
        play.performClick()
        assertTrue(HeldTextToSpeech.queued.isEmpty())
        // With nothing being read, a drag still under way leaves the play button visible.
        drag(lifted = false)
        assertEquals(View.VISIBLE, play.visibility)

        // Leaving with back shuts the speech engine down.
        screen.onBackPressedDispatcher.onBackPressed()
        idleUntil(300) { false }
        assertTrue(shadowOf(engine).isShutdown)
    }

    @Test
    fun backTwiceLeavesTheScreen() {
        val screen = openCategories()
        val back = KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)
        // The first back only warns with a toast, and the second finishes the activity.
        screen.onKeyDown(KeyEvent.KEYCODE_BACK, back)
        assertFalse(screen.isFinishing)
        assertEquals("Please click BACK again to exit", ShadowToast.getTextOfLatestToast())
        screen.onKeyDown(KeyEvent.KEYCODE_BACK, back)
        assertTrue(screen.isFinishing)
    }
}
