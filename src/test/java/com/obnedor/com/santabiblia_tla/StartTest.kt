/*
 * Drives the app's first start under Robolectric: the splash picks a Bible by device language and
 * stores it in ConfigOptions, then starts Introduction, whose five slides end by opening HomePage.
 * Each test reads the stored options back through a new ConfigOptions. setUp clears the app's
 * static caches, which outlive a test within one JVM.
 */
package com.obnedor.com.santabiblia_tla

import android.view.KeyEvent
import android.widget.Button
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.obnedor.com.santabiblia_tla.DL.ConfigOptions
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class StartTest {
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() = freshProcess()

    @Test
    fun aFreshInstallChoosesTheBibleOfTheDeviceLanguageThenShowsTheIntro() {
        val splash = Robolectric.buildActivity(SplashScreen::class.java).setup().get()
        val options = ConfigOptions(app)
        assertEquals("english.sqlite3", options.currentDatabase)
        assertEquals("eng", options.currentDatabaseCode)
        assertEquals("English sample Bible", options.currentBibleName)
        assertEquals("en", splash.resources.configuration.locales[0].language)
        // startedActivity waits up to 10 s for the splash to request its next activity, then
        // builds that activity from the intent.
        assertTrue(startedActivity() is Introduction)
        assertTrue(splash.isFinishing)
    }

    @Test
    fun backDuringTheSplashClosesIt() {
        val splash = Robolectric.buildActivity(SplashScreen::class.java).setup().get()
        splash.onKeyDown(KeyEvent.KEYCODE_BACK, KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
        assertTrue(splash.isFinishing)
        assertNull(splash.splashTimer)
    }

    @Test
    fun theBibleFollowsTheDeviceLanguage() {
        // English itself is the fresh-install test above
        val expected = mapOf(Locale.FRENCH to "france.sqlite3", Locale("es") to "tla.sqlite3",
            Locale.GERMAN to "english.sqlite3")
        val device = Locale.getDefault()
        try {
            for ((language, database) in expected) {
                // freshProcess leaves the stored options alone, so they are cleared on each pass
                // to test every language as a fresh install.
                app.getSharedPreferences("SANTA_BIBLIA_OPTIONS", 0).edit().clear().commit()
                Locale.setDefault(language)
                val splash = Robolectric.buildActivity(SplashScreen::class.java).setup()
                assertEquals(language.toString(), database, ConfigOptions(app).currentDatabase)
                splash.pause().stop().destroy()
            }
        } finally {
            // The default locale is JVM-wide, so it is restored even when an assertion fails.
            Locale.setDefault(device)
        }
    }

    @Test
    fun theIntroPagesThroughItsSlidesThenOpensTheReader() {
        val intro = Robolectric.buildActivity(Introduction::class.java).setup().get()
        val pager = intro.findViewById<ViewPager2>(R.id.pagerIntroSlider)
        val button = intro.findViewById<Button>(R.id.button)
        assertEquals(5, pager.adapter!!.itemCount)
        assertEquals(5, intro.findViewById<TabLayout>(R.id.tabs).tabCount)
        // The five slides sit at positions 0 to 4, so four taps reach the last one, where the
        // button reads get_started.
        repeat(4) { button.performClick() }
        assertEquals(4, pager.currentItem)
        assertEquals(intro.getString(R.string.get_started), button.text.toString())
        assertFalse(ConfigOptions(app).tutorialShow)
        button.performClick()
        assertTrue(ConfigOptions(app).tutorialShow)
        assertTrue(intro.isFinishing)
        // The intent is read directly, not through startedActivity, so HomePage is never built
        // here.
        assertEquals(HomePage::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
    }
}
