/*
 * Covers the Principal screen and the ShareImage picture chooser. The Principal test loads the
 * books into ConstantBase.bookList, starts the screen, and checks the chapter, the daily reminder
 * alarm, the banner and the self-hiding boom button. It then opens each of the eight boom pieces
 * in turn, presses back once, and finally destroys the activity. The ShareImage test taps a
 * picture and checks which resource fills the frame.
 */
package com.obnedor.com.santabiblia_tla

import android.Manifest
import android.app.AlarmManager
import android.content.Context
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.ads.AdView
import com.nightonke.boommenu.BoomMenuButton
import com.obnedor.com.santabiblia_tla.fragment.BackgroundSelector
import com.obnedor.com.santabiblia_tla.fragment.Configuracion
import com.obnedor.com.santabiblia_tla.fragment.FavoritesFragment
import com.obnedor.com.santabiblia_tla.fragment.Letter_Size
import com.obnedor.com.santabiblia_tla.fragment.Notes
import com.obnedor.com.santabiblia_tla.fragment.SearchVerseFragment
import com.obnedor.com.santabiblia_tla.fragment.information
import com.obnedor.com.santabiblia_tla.share_image.ShareImage
import com.obnedor.com.santabiblia_tla.utils.ConstantBase
import com.obnedor.com.santabiblia_tla.utils.notification.AlarmReceiver
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class OtherScreensTest {
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        freshProcess()
        // The notification permission is granted up front, so scheduling the reminder runs with
        // the permission already held.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
    }

    @Test
    fun principalShowsTheChapterAndItsBoomMenuPiecesOpenTheirScreens() {
        val options = returningEnglishReader()
        // Removing the stored key_first_execution entry sends the screen down its first-run path,
        // where the reminder alarm checked below is set.
        app.getSharedPreferences("SANTA_BIBLIA_OPTIONS", 0).edit().remove("key_first_execution").commit()
        // On that path the books are not already loaded, so they are fetched here and the test
        // waits until ConstantBase.bookList has entries before starting Principal.
        HomePage.GetAllBooks(com.obnedor.com.santabiblia_tla.ViewModel.VerseViewModel(app), app).execute()
        idleUntil { ConstantBase.bookList.isNotEmpty() }
        val controller = Robolectric.buildActivity(Principal::class.java).setup()
        val screen = controller.get()
        idleUntil { versesShown(screen) > 0 }
        assertEquals("Genesis 1", screen.findViewById<TextView>(R.id.selected_book).text.toString())
        assertEquals(6, versesShown(screen))
        val reminder = shadowOf(app.getSystemService(Context.ALARM_SERVICE) as AlarmManager).scheduledAlarms.single()
        assertEquals(AlarmReceiver::class.java.name, shadowOf(reminder.operation).savedIntent.component!!.className)
        val banner = screen.findViewById<ViewGroup>(R.id.ad_view_container).getChildAt(0) as AdView
        assertEquals("Ad", (banner.getChildAt(0) as TextView).text.toString())

        val boom = screen.findViewById<BoomMenuButton>(R.id.bmb)
        assertEquals(View.VISIBLE, boom.visibility)
        // The boom button starts visible and hides itself within the wait.
        idleUntil(3_500) { boom.visibility == View.GONE }
        assertEquals(View.GONE, boom.visibility)

        // One check per boom piece, in menu order. Piece 2 switches to dark mode and restarts
        // through SplashScreen instead of adding a fragment, so its entry is never consulted.
        val opens = listOf<(Fragment) -> Boolean>(
            { it is BackgroundSelector }, { it is SearchVerseFragment }, { false }, { it is Notes },
            { it is FavoritesFragment }, { it is Letter_Size }, { it is information }, { it is Configuracion })
        opens.forEachIndexed { index, opened ->
            boom.performClick()
            val pieces = shadowOf(app).latestPopupWindow.contentView as ViewGroup
            // The popup is rebuilt on each tap, so the piece count is checked every time.
            assertEquals(8, pieces.childCount)
            pieces.getChildAt(index).performClick()
            idleUntil(300) { false }
            if (index == 2) {
                assertTrue(options.darkMode)
                assertEquals(SplashScreen::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
            } else {
                assertTrue("piece $index", screen.supportFragmentManager.fragments.any(opened))
            }
        }
        val opened = screen.supportFragmentManager.backStackEntryCount
        // One back press pops exactly one of the fragments the pieces pushed.
        screen.onKeyDown(KeyEvent.KEYCODE_BACK, KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
        idleUntil(300) { false }
        assertEquals(opened - 1, screen.supportFragmentManager.backStackEntryCount)

        val engine = ConstantBase.mTTS
        // Tearing the activity down shuts down the shared speech engine it created.
        controller.pause().stop().destroy()
        assertTrue(shadowOf(engine).isShutdown)
    }

    @Test
    fun shareImagePutsTheChosenPictureInItsFrame() {
        val screen = Robolectric.buildActivity(ShareImage::class.java).setup().get()
        idleUntil(300) { false }
        val pictures = screen.findViewById<RecyclerView>(R.id.recyclerViewImages)
        assertEquals(6, pictures.adapter!!.itemCount)
        // Rows count from 0, so row 2 puts imagen3, the third picture, in the frame.
        tapRow(pictures, 2)
        val chosen = screen.findViewById<ImageView>(R.id.ivPicture).drawable
        assertEquals(R.drawable.imagen3, shadowOf(chosen).createdFromResId)
    }
}
