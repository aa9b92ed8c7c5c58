/*
 * Splash activity that, when the stored app version is 0, picks a bundled Bible database from the
 * device's display language and saves its details in ConfigOptions. On every launch it then
 * applies the locale of the stored database. When the first-execution flag is set, it also
 * observes the view model's categories, verses by category and books, and copies each into
 * ConstantBase through the SplashScreenSet objects. A java.util.Timer runs SplashTimerHandler,
 * whose third run opens Introduction or HomePage on the UI thread. Pausing cancels the timer, and
 * resuming starts a fresh count.
 */
package com.obnedor.com.santabiblia_tla

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.KeyEvent
import android.view.Window
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider

import com.obnedor.com.santabiblia_tla.DL.BibleListSource
import com.obnedor.com.santabiblia_tla.DL.ConfigOptions
import com.obnedor.com.santabiblia_tla.Entities.ListaBiblias
import com.obnedor.com.santabiblia_tla.ViewModel.VerseViewModel
import com.obnedor.com.santabiblia_tla.utils.LocaleHelper

import java.util.Locale
import java.util.Timer
import java.util.TimerTask

class SplashScreen : AppCompatActivity() {
    var splashTimer: Timer? = null
    var splashTimerHandler: SplashTimerHandler? = null
    /**
     * Set by onPause so that onResume can tell a return from the background apart from the first
     * resume after onCreate.
     */
    private var applicationPaused = false
    private val configOptions = ConfigOptions(this)
    private var mLanguageCode = "en"

    override fun onCreate(icicle: Bundle?) {
        super.onCreate(icicle)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.activity_splash_screen)

        // A stored version of 0 is the case where no Bible has been configured yet, so defaults
        // are chosen here.
        if (configOptions.get_app_version() == 0) {
            val systemLanguage = Locale.getDefault().displayLanguage
            Log.d("Idioma", systemLanguage)
            val source = BibleListSource(baseContext)
            val biblebyDatabaseName: ListaBiblias
            // The display language is the language's name as written in the default locale, so a
            // Spanish device gives "español" and gets tla.sqlite3; any unlisted name falls back to
            // english.sqlite3.
            val database = when (systemLanguage) {
                "English" -> "english.sqlite3"
                "français" -> "france.sqlite3"
                "español" -> "tla.sqlite3"
                else -> "english.sqlite3"
            }
            // The double bang throws if the source returns null for the chosen file name.
            biblebyDatabaseName = source.getBiblebyDatabaseName(database)!!
            configOptions.setCurrentDatabase(biblebyDatabaseName.database_name)
            configOptions.setCurrentDatabaseCode(biblebyDatabaseName.code)
            configOptions.setCurrentLangCode(biblebyDatabaseName.langCode)
            configOptions.setCurrentCountryCode(biblebyDatabaseName.country)
            configOptions.setCurrentBibleName(biblebyDatabaseName.title)
            configOptions.setCurrentBibleBookNTNumber(biblebyDatabaseName.new_testament_number)
        }
        // This runs on every launch, so the locale comes from whichever database code is stored,
        // whether it was just saved above or chosen earlier.
        val source = BibleListSource(baseContext)
        val currentDatabaseCode = configOptions.getCurrentDatabaseCode()
        mLanguageCode = source.getLocaleCode(currentDatabaseCode)
        LocaleHelper.setLocale(this, mLanguageCode)


        val firstExecution: Boolean = configOptions.getFirstExecution()
        if (firstExecution) {
            // The observers are tied to this activity's lifecycle, so they stop receiving once the
            // splash finishes.
            val model = ViewModelProvider(this).get(VerseViewModel::class.java)
            val titulo = findViewById<TextView>(R.id.tvTitulo)
            titulo.text = configOptions.getCurrentBibleName()
            //Extraer categorias
            val listCategory = model.getAllCategory()
            listCategory.observe(this, SplashScreenObserver(SplashScreenSetCategoryList))
            //Extraer verse by Category
            val listVerseByCategory = model.getAllVerseByCategory()
            listVerseByCategory.observe(this, SplashScreenObserver(SplashScreenSetVerseByCategory))

            // Extraer todos los libros de la biblia
            val listBooks = model.getAllBooks()
            listBooks.observe(this, SplashScreenObserver(SplashScreenSetBookList))

        }
        setSplash()
    }

    private fun setSplash() {
        splashTimerHandler = SplashTimerHandler()
        splashTimer = Timer()
        // The first run comes after 100 ms and the next ones every 2000 ms, so the third run,
        // which opens the next screen, comes at about 4100 ms.
        splashTimer!!.schedule(splashTimerHandler, 100, 2000)
    }

    override fun onPause() {
        super.onPause()
        applicationPaused = true
        // A cancelled Timer and an already scheduled TimerTask cannot be scheduled again, which is
        // why setSplash always builds both anew.
        closeSplashTimer()
    }

    override fun onResume() {
        super.onResume()
        // The first onResume after onCreate skips this because onCreate already started the timer.
        if (applicationPaused) {
            applicationPaused = false
            closeSplashTimer()
            setSplash()
        }
    }

    private fun closeSplashTimer() {
        if (splashTimer != null) {
            splashTimer!!.cancel()
            splashTimer = null
        }
    }


    private fun startHomeScreen() {
        closeSplashScreen()
        // Llamar Home Page
        if (!configOptions.getTutorialShow()) {
            val introIntent = Intent(this, Introduction::class.java)
            startActivity(introIntent)
        } else {
            val mainIntent = Intent(this@SplashScreen, HomePage::class.java)
            startActivity(mainIntent)
        }
    }

    private fun showDownloader() {
        val download = Intent(this, SelectorDescarga::class.java)
        startActivity(download)
    }

    private fun closeSplashScreen() {
        closeSplashTimer()
        finish()
    }

    inner class SplashTimerHandler : TimerTask() {
        /**
         * TimerTask.run executes on the timer's background thread, so this is posted with
         * runOnUiThread before it starts activities or finishes.
         */
        private val splashTimeOver = Runnable {
            closeSplashTimer()
            startHomeScreen()
        }
        /**
         * The count starts at zero for each new handler, so a resume restarts the full delay.
         */
        var splashTimerCounter = 0
        override fun run() {
            splashTimerCounter++
            if (splashTimerCounter > 2) {
                runOnUiThread(splashTimeOver)
            }
        }
    }

    // Button supporting methods.
    override fun onKeyDown(keycode: Int, event: KeyEvent): Boolean {
        // Back closes the splash without opening any screen; true is returned for every key, so
        // all key presses are consumed here.
        if (keycode == KeyEvent.KEYCODE_BACK) closeSplashScreen()
        return true
    }
}
