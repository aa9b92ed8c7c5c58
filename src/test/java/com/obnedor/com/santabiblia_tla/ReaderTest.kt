/*
 * Checks what HomePage shows and how it reacts to first runs and version changes. This covers the
 * stored chapter with its section headers, footnote marks, bookmarks and color notes, the chapter
 * pager, the drawer and speed dial, the what's-new fragment, first-run defaults, sharing, the ad
 * banner and exiting with a double back. Each test starts from freshProcess, and most also start
 * from returningEnglishReader. Options written by the app are read back through the object that
 * returningEnglishReader returns.
 */
package com.obnedor.com.santabiblia_tla

import android.app.AlarmManager
import android.content.Context
import android.content.Intent
import android.view.KeyEvent
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import androidx.viewpager2.widget.ViewPager2
import com.google.android.gms.ads.AdView
import com.google.android.material.navigation.NavigationView
import com.obnedor.com.santabiblia_tla.DL.Bookmarks
import com.obnedor.com.santabiblia_tla.DL.BookmarksColors
import com.obnedor.com.santabiblia_tla.Entities.VerseColor
import com.obnedor.com.santabiblia_tla.fragment.Fragment_Novedades
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class ReaderTest {
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() = freshProcess()

    @Test
    fun theReaderOpensTheStoredChapterWithItsHeadersNotesAndMarks() {
        returningEnglishReader()
        // Bookmarking verse 2 should show the favorite icon on row 1, and the note on verse 3
        // should show as row 2's footer, because rows count from 0.
        Bookmarks(app).addBookMarks(2)
        BookmarksColors(app).addFavorite(VerseColor(3, R.color.amarillo, "light first", false))
        Robolectric.buildActivity(SplashScreen::class.java).setup()
        // Starting from SplashScreen and taking the activity it launches checks the handoff to
        // HomePage as well as the screen itself.
        val reader = startedActivity() as HomePage
        idleUntil { versesShown(reader) > 0 }

        assertEquals("Genesis 1", reader.findViewById<TextView>(R.id.selected_book).text.toString())
        assertEquals("eng", reader.findViewById<TextView>(R.id.txtBibleCode).text.toString())
        assertEquals(6, versesShown(reader))
        val first = verseRow(reader, 0)
        assertEquals("The creation", first.findViewById<TextView>(R.id.tvHeader).text.toString())
        // The "[a]" marker in the text goes with the visible footnote icon.
        assertTrue(first.findViewById<TextView>(R.id.txtContenidoVerso).text.toString().endsWith("the earth[a]."))
        assertEquals(View.VISIBLE, first.findViewById<View>(R.id.imgFootNote).visibility)
        assertEquals(View.VISIBLE, verseRow(reader, 1).findViewById<View>(R.id.imgFavorito).visibility)
        assertEquals("Nota: light first", verseRow(reader, 2).findViewById<TextView>(R.id.tvFooter).text.toString())

        val pager = reader.findViewById<ViewPager2>(R.id.pager)
        // The pager holds one page per chapter, three for Genesis in the sample, so page 1 is
        // Genesis 2.
        assertEquals(3, pager.adapter!!.itemCount)
        // Without smooth scrolling the page changes at once, and only the title update needs
        // idling.
        pager.setCurrentItem(1, false)
        idleUntil { reader.findViewById<TextView>(R.id.selected_book).text.toString() == "Genesis 2" }
        assertEquals("Genesis 2", reader.findViewById<TextView>(R.id.selected_book).text.toString())
    }

    @Test
    fun theDrawerNamesTheBibleAndTheSpeedDialOpensAndCloses() {
        returningEnglishReader()
        val reader = startReader()
        val drawer = reader.findViewById<NavigationView>(R.id.nav_view_share_image)
        assertEquals("English sample Bible", drawer.getHeaderView(0).findViewById<TextView>(R.id.profile_name).text.toString())
        assertEquals(8, drawer.menu.size())

        val options = reader.findViewById<View>(R.id.add_acciones)
        val favourites = reader.findViewById<View>(R.id.add_favoritos)
        options.performClick()
        idleUntil(1_000) { false }
        assertEquals(View.VISIBLE, favourites.visibility)
        options.performClick()
        idleUntil(1_000) { false }
        // isShown also accounts for hidden ancestors, whereas visibility reports only the view
        // itself.
        assertFalse(favourites.isShown)
    }

    @Test
    fun whatsNewShowsOnceForANewVersion() {
        val options = returningEnglishReader()
        // A stored version one below the build's version code counts as a new version. Showing the
        // fragment writes the current code back, so the second start below skips it.
        options._app_version = BuildConfig.VERSION_CODE - 1
        val reader = startReader()
        assertTrue(reader.supportFragmentManager.fragments.any { it is Fragment_Novedades })
        assertEquals(BuildConfig.VERSION_CODE, options._app_version)
        reader.findViewById<View>(R.id.btnSalir).performClick()
        idleUntil(1_000) { false }
        assertFalse(reader.supportFragmentManager.fragments.any { it is Fragment_Novedades })

        freshProcess()
        val again = startReader()
        assertFalse(again.supportFragmentManager.fragments.any { it is Fragment_Novedades })
    }

    @Test
    fun theFirstRunSetsTheDefaults() {
        val options = returningEnglishReader()
        app.getSharedPreferences("SANTA_BIBLIA_OPTIONS", 0).edit().remove("key_first_execution").commit()
        // the first run's splash loads no books: the reader's pager is built before they arrive
        val reader = Robolectric.buildActivity(HomePage::class.java).setup().get()
        val pages = reader.findViewById<ViewPager2>(R.id.pager)
        // The pager gets its three pages only once the books arrive, so the test waits on the
        // adapter's count.
        idleUntil { pages.adapter?.itemCount == 3 }
        assertEquals(3, pages.adapter!!.itemCount)
        assertTrue(options.firstExecution)
        assertTrue(options.alwaysOnDisplay)
        assertTrue(options.dailyVerse)
        // Keeping the screen on follows from the alwaysOnDisplay default being set.
        assertTrue(reader.window.attributes.flags and WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON != 0)
        val alarms = shadowOf(app.getSystemService(Context.ALARM_SERVICE) as AlarmManager).scheduledAlarms
        // The daily verse default schedules exactly one alarm.
        assertEquals(1, alarms.size)
    }

    @Test
    fun theDrawerSharesTheApp() {
        returningEnglishReader()
        val reader = startReader()
        reader.findViewById<NavigationView>(R.id.nav_view_share_image).menu.performIdentifierAction(R.id.nav_share, 0)
        val sent = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_SEND, sent.action)
        assertTrue(sent.getStringExtra(Intent.EXTRA_TEXT)!!.contains(reader.getString(R.string.paginaweb)))
    }

    @Test
    fun theBannerLoadsOnceConsentIsGathered() {
        returningEnglishReader()
        val reader = startReader()
        // Here the container itself is the AdView, and its first child reads "Ad" once the banner
        // has loaded.
        val banner = reader.findViewById<AdView>(R.id.ad_view_container)
        assertEquals("Ad", (banner.getChildAt(0) as TextView).text.toString())
    }

    @Test
    fun backAtTheRootAsksForASecondBack() {
        returningEnglishReader()
        val reader = startReader()
        val back = KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)
        // The first back only warns with a toast; a second back finishes the activity.
        reader.onKeyDown(KeyEvent.KEYCODE_BACK, back)
        assertFalse(reader.isFinishing)
        assertEquals("Please click BACK again to exit", ShadowToast.getTextOfLatestToast())
        reader.onKeyDown(KeyEvent.KEYCODE_BACK, back)
        assertTrue(reader.isFinishing)
    }
}
