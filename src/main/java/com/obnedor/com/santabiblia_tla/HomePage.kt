/*
 * Runs the main Bible reader screen. A ViewPager2 shows one VerseFragment per chapter of the
 * selected book, while the drawer, toolbar menu and floating buttons swap other fragments into
 * main_container_wrapper or open bottom sheets. Every book, chapter or verse change goes through
 * onSelectionComplete. It stores the choice in the fields and in CurrentSelected, recomputes
 * ConstantBase.NUM_PAGES from ConstantBase.bookList, rebuilds the pager adapter and scrolls to the
 * verse. Text-to-speech reading is driven by ShareViewModel.statusRead: its observer calls
 * playSound, which queues the chapter's verses, and MyListener reads each utterance id back to
 * highlight verses and move on to the next chapter or book. ConstantBase is shared state (TTS
 * engine, book list, page count, continuous-reading flag) that the reader code expects to be
 * filled before it runs.
 */
package com.obnedor.com.santabiblia_tla

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.speech.tts.TextToSpeech
import android.speech.tts.UtteranceProgressListener
import android.util.Log
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.sqlite.db.SimpleSQLiteQuery
import androidx.viewpager2.widget.ViewPager2

import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.MobileAds
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.material.navigation.NavigationView
import com.google.android.material.snackbar.Snackbar
import com.obnedor.com.santabiblia_tla.Adapter.ScreenSlidePagerAdapter
import com.obnedor.com.santabiblia_tla.DL.BibleListSource
import com.obnedor.com.santabiblia_tla.DL.BookSource
import com.obnedor.com.santabiblia_tla.DL.ConfigOptions
import com.obnedor.com.santabiblia_tla.Entities.Book
import com.obnedor.com.santabiblia_tla.Entities.CurrentSelected
import com.obnedor.com.santabiblia_tla.Entities.Verses
import com.obnedor.com.santabiblia_tla.ViewModel.ShareViewModel
import com.obnedor.com.santabiblia_tla.ViewModel.VerseViewModel
import com.obnedor.com.santabiblia_tla.fragment.BCVDialog
import com.obnedor.com.santabiblia_tla.fragment.BackgroundSelector
import com.obnedor.com.santabiblia_tla.fragment.Configuracion
import com.obnedor.com.santabiblia_tla.fragment.DailyVerseListFragment
import com.obnedor.com.santabiblia_tla.fragment.FavoritesFragment
import com.obnedor.com.santabiblia_tla.fragment.Fragment_Novedades
import com.obnedor.com.santabiblia_tla.fragment.Letter_Size
import com.obnedor.com.santabiblia_tla.fragment.Notes
import com.obnedor.com.santabiblia_tla.fragment.Nuevo_Testamento
import com.obnedor.com.santabiblia_tla.fragment.SearchVerseFragment
import com.obnedor.com.santabiblia_tla.fragment.VerseFragment
import com.obnedor.com.santabiblia_tla.fragment.VerseList
import com.obnedor.com.santabiblia_tla.fragment.Viejo_Testamento
import com.obnedor.com.santabiblia_tla.fragment.dailyVerse
import com.obnedor.com.santabiblia_tla.fragment.information
import com.obnedor.com.santabiblia_tla.utils.ConstantBase
import com.obnedor.com.santabiblia_tla.utils.CoroutinesAsyncTask
import com.obnedor.com.santabiblia_tla.utils.DialogUtil
import com.obnedor.com.santabiblia_tla.utils.GMAdsConsentManager
import com.obnedor.com.santabiblia_tla.utils.NotifySelectionCompleted
import com.obnedor.com.santabiblia_tla.utils.notification.AlarmReceiver
import com.obnedor.com.santabiblia_tla.utils.notification.notificationScheduler

import java.io.IOException
import java.util.ArrayList
import java.util.HashMap
import java.util.Locale
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Implements NotifySelectionCompleted so the book/chapter/verse picker opened from the title hands
 * its result to onSelectionComplete. Drawer clicks are handled by the lambda set in onCreate,
 * which replaces the listener registered just before it.
 */
class HomePage : AppCompatActivity(), NavigationView.OnNavigationItemSelectedListener,
    VerseList.OnFragmentInteractionListener, NotifySelectionCompleted {


    /**
     * Rebuilt on every selection. playSound and MyListener read verse counts, verse content and
     * highlight positions through it, so it must be initialised before reading starts.
     */
    private lateinit var pagerAdapter: ScreenSlidePagerAdapter
    private lateinit var verseViewModel: VerseViewModel
    private lateinit var shareViewModel: ShareViewModel
    private lateinit var toolbar: Toolbar
    private lateinit var viewPager: ViewPager2
    /**
     * Null until onCreate copies it from CurrentSelected. It falls back to "Gen" when nothing is
     * stored.
     */
    private var bookId: String? = null
    /**
     * Chapter and verse are 1-based. verseId is only overwritten by onSelectionComplete when a
     * positive verse is passed.
     */
    private var chapterId: Int = 1
    private var verseId: Int = 1
    private var mLanguageCode = "en"


    /**
     * Persisted settings that are read and written throughout this class: language and country
     * codes, database code, dark mode, reader position, speech rate and the first-run flags.
     */
    private val configOptions = ConfigOptions(this)
    /**
     * Set by the first BACK key in onKeyDown and cleared 2000 ms later, so only a second BACK
     * inside that window exits.
     */
    private var doubleBackToExitPressedOnce = false
    /**
     * The JvmName gives the getter a different JVM name, so this property does not clash with
     * Activity.getFragmentManager(). It is assigned from getSupportFragmentManager() in onCreate,
     * and every fragment transaction and bottom sheet here uses it.
     */
    @get:JvmName("getFragmentManager_2")
    lateinit var fragmentManager: FragmentManager

    /**
     * True while the six secondary floating buttons are expanded. The main button's click handler
     * and ShowHideFavorites flip it, and the shrinkFloatingButton observer resets it.
     */
    private var isAllFabsVisible = false
    private lateinit var mAddAcciones: ExtendedFloatingActionButton
    private lateinit var mAddFavoritos: FloatingActionButton
    private lateinit var mAddNotas: FloatingActionButton
    private lateinit var mAddCambTexto: FloatingActionButton
    private lateinit var mAddConfiguracion: FloatingActionButton
    private lateinit var mAddCambiarFondo: FloatingActionButton
    private lateinit var mAddInformacion: FloatingActionButton

    private lateinit var btnPlay: FloatingActionButton
    private lateinit var cvMenuReproduccion: CardView
    private lateinit var progresBarReader: ProgressBar
    /**
     * Set by playSound to the current chapter's verse count. MyListener.onDone compares the spoken
     * index with verseCountLimit - 1 to detect the chapter's last verse.
     */
    private var verseCountLimit: Int = 0

    /**
     * Only assigned when the activity starts without intent extras. setBookChapterText writes the
     * "Book chapter" title into it.
     */
    lateinit var mBookChapterView: TextView
    private lateinit var mBibleCodeView: TextView

    private lateinit var navigationView: NavigationView

    private val TAG = "MainActivity"
    /**
     * Initialisation can be requested both from the consent callback and directly in onCreate.
     * getAndSet lets only the first request through.
     */
    private val isMobileAdsInitializeCalled = AtomicBoolean(false)
    private lateinit var googleMobileAdsConsentManager: GMAdsConsentManager
    private lateinit var adView: AdView

    /**
     * Registered in onCreate, as activity result launchers must be, and launched at the end of
     * onCreate when the notification permission is missing.
     */
    private lateinit var requestPermissionLauncher: ActivityResultLauncher<String>

    /**
     * Only "ENGLISH" and "FRANCE" are mapped. Any other code, for example "es", falls back to
     * Locale.ENGLISH. It is only used when the stored country code is "NA".
     */
    private  fun getLocate(countryCode:String):Locale? {
        if (countryCode == "ENGLISH")
            return  Locale.ENGLISH
        else if (countryCode == "FRANCE")
            return  Locale.FRANCE
        else
            return  Locale.ENGLISH
    }

    /**
     * The order matters here. Views and ViewModels are bound before the observers that use them,
     * fragmentManager is set before any transaction, and the pager is built before its page
     * callback. With intent extras present, only the daily-verse fragment opens and the reader
     * pager is not set up.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(null)

        // Hiding the window title
        this.requestWindowFeature(Window.FEATURE_NO_TITLE)

        setContentView(R.layout.activity_principal)

        adView = findViewById(R.id.ad_view_container)

        googleMobileAdsConsentManager = GMAdsConsentManager(this)
        // The consent callback may arrive later. canRequestAds is also checked straight after, so
        // ads start at once when consent already allows them, and the AtomicBoolean makes the
        // second call a no-op.
        googleMobileAdsConsentManager.gatherConsent { consentError ->
            if (consentError != null) {

                Log.d(TAG,"${consentError.errorCode}: ${consentError.message}")
            }

            if (googleMobileAdsConsentManager.canRequestAds) {
                initializeMobileAdsSdk()
            }

            if (googleMobileAdsConsentManager.isFormAvailable) {
                // Makes the activity rebuild the options menu through onCreateOptionsMenu once the
                // consent form is known to be available.
                invalidateOptionsMenu()
            }
        }

        if (googleMobileAdsConsentManager.canRequestAds) {
            initializeMobileAdsSdk()
        }


        // On denial, only a Snackbar on the content root view tells the user where to grant the
        // permission. A grant needs no further action.
        requestPermissionLauncher = registerForActivityResult(
            ActivityResultContracts.RequestPermission()
        ) { isGranted: Boolean ->
            if (isGranted){
                // Permission is granted.

            }else{
                Snackbar.make(findViewById<View>(android.R.id.content).rootView,
                    "Please grant Notification permission from App Settings",
                    Snackbar.LENGTH_LONG).show()

            }
        }


        // Both ViewModels are scoped to this activity. Anything else that requests them with this
        // activity as owner gets the same instances, which is how statusRead, shrinkFloatingButton
        // and the other signals reach here.
        this.shareViewModel = ViewModelProvider(this).get(ShareViewModel::class.java)

        this.verseViewModel = ViewModelProvider(this).get(VerseViewModel::class.java)

        mAddAcciones = findViewById(R.id.add_acciones)
        mAddFavoritos = findViewById(R.id.add_favoritos)
        mAddNotas = findViewById(R.id.add_Notas)
        mAddCambTexto = findViewById(R.id.add_cambiar_texto)
        mAddConfiguracion = findViewById(R.id.add_configuracion)
        mAddCambiarFondo = findViewById(R.id.add_cambiar_fondo)
        mAddInformacion = findViewById(R.id.add_informacion)

        btnPlay = findViewById(R.id.playPauseButton)
        progresBarReader = findViewById(R.id.progressBarReader)
        cvMenuReproduccion = findViewById(R.id.menuReproduccion)
        // The playback card stays hidden until the statusRead observer shows it when reading
        // starts.
        cvMenuReproduccion.setVisibility(View.GONE)
        var nextChapter = findViewById<ImageButton>(R.id.nextButton)
        var previousChapter = findViewById<ImageButton>(R.id.previousButton)

        ////////////////////////////////////////
        mAddFavoritos.setVisibility(View.GONE)
        mAddNotas.setVisibility(View.GONE)
        mAddCambTexto.setVisibility(View.GONE)
        mAddConfiguracion.setVisibility(View.GONE)
        mAddCambiarFondo.setVisibility(View.GONE)
        mAddInformacion.setVisibility(View.GONE)
        isAllFabsVisible = false
        mAddAcciones.shrink()
        // Toggles between the expanded and collapsed menu with the animated show/hide and
        // extend/shrink calls, keeping isAllFabsVisible in step.
        mAddAcciones.setOnClickListener(View.OnClickListener {
            if (!isAllFabsVisible) {
                mAddFavoritos.show()
                mAddNotas.show()
                mAddCambTexto.show()
                mAddConfiguracion.show()
                mAddCambiarFondo.show()
                mAddInformacion.show()


                mAddAcciones.extend()
                isAllFabsVisible = true
            } else {
                mAddFavoritos.hide()
                mAddNotas.hide()
                mAddCambTexto.hide()
                mAddConfiguracion.hide()
                mAddCambiarFondo.hide()
                mAddInformacion.hide()

                mAddAcciones.shrink()
                isAllFabsVisible = false
            }
        })
        // Each of these handlers stops reading first, then replaces the pager area with another
        // fragment on the back stack so BACK returns to the reader. It also signals the
        // hidden-button state through ShareViewModel.
        mAddNotas.setOnClickListener(View.OnClickListener {
            stopPlaying()
            changeFragment(Notes(), true)
            shareViewModel.setShowHideFloatingButton(true)
        })
        mAddFavoritos.setOnClickListener(View.OnClickListener {
            stopPlaying()
            changeFragment(FavoritesFragment(), true)
            shareViewModel.setShowHideFloatingButton(true)
        })

        mAddInformacion.setOnClickListener(View.OnClickListener {
            stopPlaying()
            changeFragment(information(), true)
            shareViewModel.setShowHideFloatingButton(true)
        })
        // Bottom sheets open over the reader without stopping speech.
        // setShrinkFloatingButton(true) fires both shrinkFloatingButton observers: one hides every
        // button and the other collapses the menu.
        mAddCambTexto.setOnClickListener {
            val bottomSheet = Letter_Size()
            bottomSheet.show(fragmentManager, "letter")
            shareViewModel.setShrinkFloatingButton(true)
        }
        mAddConfiguracion.setOnClickListener {
            val bottomSheet = Configuracion()
            bottomSheet.show(fragmentManager, "configuracion")
            shareViewModel.setShrinkFloatingButton(true)
        }
        mAddCambiarFondo.setOnClickListener {
            val bottomSheet = BackgroundSelector()
            bottomSheet.show(fragmentManager, "color")
            shareViewModel.setShrinkFloatingButton(true)
        }


        // With true, this observer hides all seven buttons instantly, the main one included. With
        // false, it makes all of them visible again.
        shareViewModel.shrinkFloatingButton.observe(this,
            Observer { shouldHide -> ShowHideAllButton(shouldHide) })


        ///////////////////////////////////////////////////////////


        ConstantBase.mTTS = TextToSpeech(this) { status ->
            if (status == TextToSpeech.SUCCESS) {

               // This is a local that shadows the field of the same name, so the field keeps "en".
               // The value only selects the TTS language.
               var mLanguageCode = configOptions.currentLangCode
               var CountryCode = configOptions.currentCountryCode

                // A country code other than "NA" gives a full locale, for example "es" with "MX"
                // gives Locale("es", "MX"). With "NA", the language code alone goes through
                // getLocate, so "es" ends up as English.
                if (CountryCode != "NA"){

                    ConstantBase.mTTS!!.setLanguage(Locale(mLanguageCode, CountryCode))
                }
                else{
                    ConstantBase.mTTS!!.setLanguage(getLocate(mLanguageCode!!))
                }


                // Without this listener there would be no verse highlighting and no automatic move
                // to the next chapter or book while reading.
                ConstantBase.mTTS!!.setOnUtteranceProgressListener(MyListener())

            }
        }

        // These LiveData fill the ConstantBase caches while this activity is started, so the
        // category lists are there on the first run too, when the splash loads nothing.
        verseViewModel.getAllCategory().observe(this, HomePageObserver(HomePageSetCategoryList))
        verseViewModel.getAllVerseByCategory().observe(this, HomePageObserver(HomePageSetVerseByCategory))

        verseViewModel.getAllBooks().observe(this, HomePageObserver(HomePageSetBookList))
        // A pager built before the list arrived has a single page; it is built again with the
        // book's chapters once the list is there.
        verseViewModel.getAllBooks().observe(this) { books ->
            if (books.isNotEmpty() && ::pagerAdapter.isInitialized && pagerAdapter.itemCount == 1) onSelectionComplete(bookId, chapterId, verseId)
        }

        // GetAllBooks fills ConstantBase.bookList in its onPostExecute, which runs after onCreate
        // has already used the list.
        if (ConstantBase.bookList.isEmpty()) {
            GetAllBooks(verseViewModel, baseContext).execute()
        }

        toolbar = findViewById(R.id.toolbar)
        // The thread in showHideMenuButton posts its "show" to the UI thread, which runs after
        // onCreate returns. So the buttons are hidden by ShowHideAllButton(true) below, then
        // appear, then hide again five seconds later.
        showHideMenuButton()
        // Starts the 5000 ms timer that hides the playback card unless speech is running by then.
        showHidePlayButton(false)
        ShowHideAllButton(true)
        setSupportActionBar(toolbar)

        val drawer = findViewById<DrawerLayout>(R.id.drawer_layout)

        this.navigationView = findViewById(R.id.nav_view_share_image)

        // Connects the toolbar's navigation icon to the drawer. syncState shows the icon matching
        // the drawer's current open or closed state.
        val toggle = ActionBarDrawerToggle(
            this, drawer, toolbar,
            R.string.navigation_drawer_open, R.string.navigation_drawer_close
        )

        drawer.addDrawerListener(toggle)
        toggle.syncState()

        this.navigationView.setNavigationItemSelectedListener(this)

        // Each reader-leaving item stops speech first. Every branch ends by closing the drawer,
        // and returning true marks the item as handled.
        this.navigationView.setNavigationItemSelectedListener { menuItem ->
            // Handle navigation view item clicks here.
            val id = menuItem.itemId
            if (id == R.id.nav_nuevo_testamento) {
                stopPlaying()
                changeFragment(Nuevo_Testamento(), true)
                shareViewModel.setShowHideFloatingButton(true)
            }
            else if (id == R.id.nav_viejo_testamento) {
                stopPlaying()
                changeFragment(Viejo_Testamento(), true)
                shareViewModel.setShowHideFloatingButton(true)
            }
            else if (id == R.id.nav_favoritos) {
                stopPlaying()
                changeFragment(FavoritesFragment(), true)
                shareViewModel.setShowHideFloatingButton(true)
            }
            else if (id == R.id.nav_dailyverse) {
                stopPlaying()
                changeFragment(DailyVerseListFragment(), true)
                shareViewModel.setShowHideFloatingButton(true)
            }

            else if (id == R.id.nav_marcador) {
                stopPlaying()
                changeFragment(Notes(), true)
                shareViewModel.setShowHideFloatingButton(true)
            }
            else if (id == R.id.nav_verse_category) {
                stopPlaying()
                val intent = Intent(this, VerseByCategory::class.java)
                startActivity(intent)
            } else if (id == R.id.nav_share) {
                stopPlaying()
                // trimIndent removes the shared indentation, leaving the app title and the web
                // page string on two lines.
                val msg = """
                        ${resources.getString(R.string.nav_header_title)}
                        ${resources.getString(R.string.paginaweb)}
                        """.trimIndent()

                // The text/plain ACTION_SEND intent is started directly, without a chooser.
                val i = Intent()
                i.action = Intent.ACTION_SEND
                i.putExtra(Intent.EXTRA_TEXT, msg)
                i.type = "text/plain"
                startActivity(i)

            }
            else if (id == R.id.nav_bible_version) {
                val intent = Intent(this, SelectorDescarga::class.java)
                startActivity(intent)
            }

            val dl = findViewById<DrawerLayout>(R.id.drawer_layout)
            dl.closeDrawer(GravityCompat.START)
            true
        }


        // The header is inflated and added here. changeDarkMode, called below, looks for the
        // header background in the first header view.
        val headerView = LayoutInflater.from(this).inflate(R.layout.nav_header_principal, null)
        navigationView.addHeaderView(headerView)
        val prfileName = headerView.findViewById<TextView>(R.id.profile_name)
        prfileName.text = configOptions.currentBibleName
        // Every fragment transaction, bottom sheet and pager adapter in this class uses this
        // manager, so it is set before any of them.
        fragmentManager = getSupportFragmentManager()
        // First-run defaults: keep the screen on, schedule the first daily reminder with
        // AlarmReceiver and enable the daily verse. The flag is then stored so this block runs
        // once.
        if(!configOptions.firstExecution)
        {
            configOptions.alwaysOnDisplay = true
            notificationScheduler.setFirstReminder(this, AlarmReceiver::class.java)
            configOptions.dailyVerse = true
            configOptions.setFirstExecution()
        }

        changeDarkMode()

        // FLAG_KEEP_SCREEN_ON keeps the display on only while this window is visible.
        if (configOptions.alwaysOnDisplay){
            window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        }
        val extras = intent.extras

        if (extras != null) {
            // When "dailyVerse" equals "daily verse", the text, the advice and verseId (default 0)
            // from the extras go into a dailyVerse fragment. Any other extras open nothing.
            val extra: String? = extras.getString("dailyVerse")
            val verseText = extras.getString("KEY_CONTENT")
            val verseAdvice = extras.getString("KEY_DIR")
            val verseId = extras.getInt("verseId",0)

            Log.d("AlarmReceiver",verseId.toString())


            if (extra != null) {
                if (extra == "daily verse") {
                    val fragmentTransaction = fragmentManager.beginTransaction()
                    fragmentTransaction.replace(R.id.main_container_wrapper,
                        dailyVerse(verseText, verseAdvice,verseId))
                    fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
                    fragmentTransaction.addToBackStack(null)
                    fragmentTransaction.commit()
                }

            }

        } else {

            // CurrentSelected needs the context before its stored book, chapter and verse are
            // read. A missing chapter or verse becomes 1.
            CurrentSelected.setContext(this)
            bookId = CurrentSelected.book
            chapterId = CurrentSelected.chapter ?: 1
            verseId = CurrentSelected.verse ?: 1


            mBookChapterView = findViewById(R.id.selected_book)
            mBibleCodeView = findViewById(R.id.txtBibleCode)

            mBookChapterView.setEnabled(true)

            if (bookId == null)
                bookId = "Gen"



            //////////////////Define Limit of Chapters Selected By Default/////////////////////
            if(configOptions.currentDatabaseCode == "tpt")
            {
                bookId = "Ps"
                ConstantBase.NUM_PAGES = 150
                val bookSource : Book = Book()
                bookSource.human = "Psalm"
                bookSource.osis = "Ps"
                bookSource.chapters = 50
                bookSource.number = 1
                ConstantBase.bookList = arrayListOf(bookSource)
            }
            if (ConstantBase.bookList.isNotEmpty()){
                // The stored bookId must be present in bookList here. The book's chapter count
                // becomes the pager's page count, for example 50 for Genesis.
                val book = ConstantBase.bookList.firstOrNull { it.osis == bookId }!!
                ConstantBase.NUM_PAGES = book.chapters
                Log.d("NumPages",ConstantBase.NUM_PAGES.toString())
            }
            else{
                // With an empty list, setLimitChapter in onSelectionComplete falls back to one
                // page. The books observer in onCreate rebuilds the pager when the list arrives.
                GetAllBooks(verseViewModel, baseContext).execute()
            }
            //////////////////////////////////////////////////////////////
//            Setting app bar metadata
            setAppBarDisplay()

//            loading verses using the pager
            viewPager = findViewById(R.id.pager)
            // The pager neither saves nor restores its own state. Its position always comes from
            // CurrentSelected through onSelectionComplete.
            viewPager.isSaveEnabled = false

            // Keeps one chapter page alive on each side of the visible one.
            viewPager.offscreenPageLimit = 1

            // When speaking, this handler stops: swipes come back, continuous reading ends, the
            // card is scheduled to hide and readerInd is set, so the next play offers to resume at
            // lastReadPosition. Otherwise it locks swipes and sets statusRead true, and the
            // observer then starts reading.
            btnPlay.setOnClickListener {


                val isPlaying = ConstantBase.mTTS!!.isSpeaking

                if (isPlaying){
                    viewPager.isUserInputEnabled = true
                    ConstantBase.isContinousReading = false
                    shareViewModel.setStatusRead(false)
                    showHidePlayButton(false)
                    configOptions.readerInd = true
                }else {
                    viewPager.isUserInputEnabled = false
                    shareViewModel.setStatusRead(true)
                    ConstantBase.isContinousReading = true
                }

            }

            nextChapter.setOnClickListener {

                // On the book's last page this handler moves to the next book by number. For
                // example, on Genesis page index 49 of 50, book 1 leads to book 2. On the last
                // book no next book is found and nothing happens.
                if(viewPager.currentItem+1 == ConstantBase.NUM_PAGES) {
                    ConstantBase.isContinousReading = true
                    val currentBook = try {
                        ConstantBase.bookList.firstOrNull { it.osis == bookId }!!.number!!
                    } catch (e: IOException) {
                        e.printStackTrace()
                        0
                    }
                    if (currentBook != null) {
                        if (currentBook > 0) {
                            val nextBook = try {
                                ConstantBase.bookList.firstOrNull { it.number == currentBook + 1 }
                            } catch (e: IOException) {
                                e.printStackTrace()
                                null
                            }
                            if (nextBook != null) {
                                this.runOnUiThread {
                                    // Clears the old book's queued verses before changing book.
                                    ConstantBase.mTTS!!.stop()
                                    onSelectionComplete(nextBook.osis, 1, 1)
                                    // Waits 2000 ms off the UI thread before queueing the new
                                    // book's first chapter from verse index 0.
                                    Thread {
                                        try {
                                            Thread.sleep(2000)
                                            playSound(0)
                                        } catch (error: Exception) {
                                            error.stackTrace
                                        }
                                    }.start()
                                }
                            }
                        }
                    }
                }else{
                    // Within the book, the queue is cleared, the pager moves one page, and reading
                    // restarts from verse index 0 after 1500 ms.
                    this.runOnUiThread {
                        ConstantBase.mTTS!!.stop()
                        viewPager.setCurrentItem(viewPager.currentItem + 1)
                        Thread {
                            try {
                                Thread.sleep(1500)
                                playSound(0)

                            } catch (error: Exception) {
                                error.stackTrace
                            }
                        }.start()
                    }

                }
            }

            previousChapter.setOnClickListener {
                // On a book's first page this handler goes to the last chapter of the previous
                // book. For example, Exodus (number 2) leads to Genesis at chapter 50. Book number
                // 1 has no previous book, so nothing happens.
                if (viewPager.currentItem == 0) {
                    ConstantBase.isContinousReading = true
                    val currentBook = try {
                        ConstantBase.bookList.firstOrNull { it.osis == bookId }!!.number!!
                    } catch (e: IOException) {
                        e.printStackTrace()
                        0
                    }
                    if (currentBook != null) {
                        if (currentBook > 1) {
                            val previousBook = try {
                                ConstantBase.bookList.firstOrNull { it.number == currentBook - 1 }
                            } catch (e: IOException) {
                                e.printStackTrace()
                                null
                            }
                            // The previous book's chapter count is also its last chapter number,
                            // which onSelectionComplete receives.
                            val lastChapter = try {
                                ConstantBase.bookList.firstOrNull { it.osis == previousBook?.osis }!!.chapters
                            } catch (e: IOException) {
                                e.printStackTrace()
                                1
                            }

                            previousBook?.let { book ->
                                this.runOnUiThread {
                                    ConstantBase.mTTS!!.stop()
                                    onSelectionComplete(book.osis,lastChapter,1)
                                    Thread {
                                        try {
                                            Thread.sleep(2000)
                                            playSound(0)
                                        } catch (error: Exception) {
                                            error.stackTrace
                                        }
                                    }.start()
                                }
                            }
                        }
                    }
                }else{
                    this.runOnUiThread {
                        ConstantBase.mTTS!!.stop()
                        viewPager.setCurrentItem(viewPager.currentItem - 1)
                        Thread {
                            try {
                                Thread.sleep(1500)
                                playSound(0)
                            } catch (error: Exception) {
                                error.stackTrace
                            }
                        }.start()
                    }

                }


            }

            // Builds the pager for the restored selection. This happens after the pager is
            // configured and before the page callback is registered.
            onSelectionComplete(bookId, chapterId, verseId)


            viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                    super.onPageScrolled(position, positionOffset, positionOffsetPixels)
                    // onPageScrolled fires during swipes and for setCurrentItem, so the title
                    // follows the visible page: page index 0 shows chapter 1.
                    setBookChapterText(position + 1)
                    shareViewModel.setActionModeStatus(true)
                }

                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    Log.d("ViewPageOnPageSelected","PageSelected")
                }

                override fun onPageScrollStateChanged(state: Int) {
                    super.onPageScrollStateChanged(state)

                    // Any scroll state change clears readerInd. After the user swipes, play starts
                    // at VersePosition without the resume dialog.
                    configOptions.readerInd = false
                }
            })

            mBibleCodeView.setText(configOptions.currentDatabaseCode)

        }

        // VersePosition defaults to 0 so playSound always gets an index. The pause icon and the
        // card show while statusRead is true or continuous reading is on.
        shareViewModel.statusRead.observe(this, { status ->

            if (ConstantBase.VersePosition == null)
                ConstantBase.VersePosition = 0

            if ((status == true) || (ConstantBase.isContinousReading == true)) {

                btnPlay.setImageDrawable(ContextCompat.getDrawable(baseContext, R.drawable.ic_pause))
                viewPager.isUserInputEnabled = false
                cvMenuReproduccion.setVisibility(View.VISIBLE)
            } else {
                btnPlay.setImageDrawable(ContextCompat.getDrawable(baseContext, R.drawable.ic_play))
            }

            if(status == true){

                try {

                    // When readerInd is set, a dialog offers to resume at the stored position,
                    // shown 1-based. A stored 4 reads "... 5?", and OK plays from index 4. Cancel
                    // plays from VersePosition and clears readerInd.
                    if (configOptions.readerInd!!) {
                        var continuereadingMessage =
                            getString(R.string.continueReadingMessage) + " " + (configOptions.lastReadPosition!! + 1) + "?"

                        val builder = AlertDialog.Builder(
                            this,
                            R.style.dialog_alert
                        )

                        builder.setMessage(continuereadingMessage)
                            .setCancelable(false)
                            .setPositiveButton(
                                "OK"
                            ) { _, _ ->
                                playSound(configOptions.lastReadPosition!!)
                            }
                            .setNegativeButton(
                                "Cancel"
                            ) { dialog, _ ->
                                playSound(ConstantBase.VersePosition!!)
                                configOptions.readerInd = false


                            }
                        val alert: AlertDialog = builder.create()
                        alert.show()
                    }else{
                        playSound(ConstantBase.VersePosition!!)
                    }
                } catch (e: IOException) {
                    e.printStackTrace()
                }

            }else{
                try{
                    // Stopping clears the TTS queue, gives swipes back and ends continuous
                    // reading.
                    ConstantBase.mTTS!!.stop()
                    viewPager.isUserInputEnabled = true
                    ConstantBase.isContinousReading = false
                    btnPlay.setImageDrawable(ContextCompat.getDrawable(baseContext, R.drawable.ic_play))
                }catch (error: Exception){
                    error.stackTrace
                }

            }

        })

        // Whatever value arrives, this observer ends with the menu collapsed: the flag becomes
        // false and ShowHideFavorites(false) animates the buttons away.
        shareViewModel.shrinkFloatingButton.observe(this, Observer { shrink ->
            if (isAllFabsVisible != false)
                isAllFabsVisible = false
            ShowHideFavorites(isAllFabsVisible)

        }
        )

        // A touch-scroll signal shows the floating buttons again for another five seconds.
        shareViewModel.touchScroll.observe(this, Observer {value -> if (value) showHideMenuButton()})

        // Evaluating version
        try {
            val versionName: String? = baseContext.getPackageManager()
                .getPackageInfo(baseContext.getPackageName(), 0).versionName


            if (versionName != null) {
                // versionName is parsed as a whole number. A stored 41 with versionName "42"
                // stores 42 and opens Fragment_Novedades. A name such as "1.2" throws and is
                // caught, so nothing opens.
                val version = versionName.toInt()
                if (configOptions._app_version < version || configOptions.firstExecution == false) {
                    configOptions._app_version = version
                    shareViewModel.setShowHideFloatingButton(true)
                    changeFragment(Fragment_Novedades(), true)
                }
            }
        }catch (error:Exception){
            error.stackTrace
        }

        // Progress is counted in verses. playSound sets the bar's maximum to the chapter's verse
        // count.
        shareViewModel.progressBarPosition.observe(this, Observer { position ->
            progresBarReader.setProgress(position)
        })

        // On systems where this permission is missing, the launcher asks for it. Its result
        // callback only reacts to a denial.
        if (ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.POST_NOTIFICATIONS
            ) != PackageManager.PERMISSION_GRANTED
        )
        requestPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)



    }


    /**
     * A null argument hides the card at once. Any Boolean starts a 5000 ms timer whose 200 ms
     * ticks do nothing, and the card is hidden at the end only if TTS is not speaking.
     */
    private fun showHidePlayButton(isShow:Boolean?){
        if (isShow == null){
            cvMenuReproduccion.setVisibility(View.GONE)
        }
        else{
            try {
                object : CountDownTimer(5000, 200) {

                    override fun onTick(millisUntilFinished: Long) {

                    }

                    override fun onFinish() {

                        if (!ConstantBase.mTTS!!.isSpeaking) {

                            cvMenuReproduccion.setVisibility(View.GONE)

                        }

                    }
                }.start()

            } catch (error: Exception) {
                error.stackTrace
            }
        }
    }

    /**
     * Each call starts its own thread that shows all buttons on the UI thread, sleeps 5000 ms,
     * then hides them again.
     */
    private fun showHideMenuButton() {

        try{
            // Shows the floating buttons for a moment, then hides them again
            var playthread = object : Thread() {
                override fun run() {
                    try {
                        runOnUiThread { ShowHideAllButton(false) }
                        Thread.sleep(5000)
                        runOnUiThread { ShowHideAllButton(true) }
                    } catch (error: Exception) {
                        error.stackTrace
                    }
                }
            }
            playthread.start()

        }catch (error: Exception){
            error.stackTrace
        }
    }

    /**
     * Queues the current chapter from index Position up to the last verse with QUEUE_ADD, each
     * with the utterance id params.toString(). HashMap formats that id as "{utteranceId=3}", and
     * MyListener reads the 3 back. For example, Position 3 with 10 verses queues indices 3 to 9,
     * seven utterances, and a Position at or beyond the count queues nothing.
     */
    @Throws(IOException::class)
    private fun playSound(Position: Int) {

        val bibliaListSource = BibleListSource(baseContext)
        // The chapter word for the current language is spoken after the book name at the start of
        // the chapter.
        val foliderChapter = bibliaListSource.getReadChapterTitle(configOptions.currentLangCode!!)
        verseCountLimit = pagerAdapter.chapterVerseCount(viewPager.currentItem)
        progresBarReader.max = verseCountLimit

        for (i in Position..verseCountLimit -1){
            val params = HashMap<String, String?>()
            params[TextToSpeech.Engine.KEY_PARAM_UTTERANCE_ID] = i.toString()
            // verseContent must return a verse for every index below the chapter's count.
            val verseObj : Verses = pagerAdapter.verseContent(viewPager.currentItem,i)!!
            val verseTitle = pagerAdapter.verseHeader(viewPager.currentItem,verseObj.book!!,verseObj.chapter!!,verseObj.verse!!)
            val book = ConstantBase.bookList.firstOrNull{ it.osis == verseObj.book }
            val bookName = book?.human
            // Clean html tags
            verseObj.contenido = verseObj.contenido?.replace("&nbsp;", "")?.replace("*", "")

            // Index 0 gets the book name, the chapter word and the chapter number in front. With a
            // header, book "B", word "C " and chapter 1 give "B,C 1, header. text". Later verses
            // get only the header, or only the text.
            val cleanVerse = if(verseTitle != null ){
                // Condition to get book name only once
                if (i == 0){
                    "$bookName"+","+foliderChapter+"${verseObj.chapter}, ${verseTitle}. ${verseObj.contenido}"
                }
                else{
                    "${verseTitle}. ${verseObj.contenido}"
                }
            }
            else{
                // Condition to get book name only once
                if (i < verseCountLimit){
                    if (i == 0){
                        "$bookName, "+foliderChapter+"${verseObj.chapter}, ${verseObj.contenido}"
                    }else
                        "${verseObj.contenido}"
                }
                else
                    null
            }
            // The rate is read for every verse, so a changed speed applies to the verses queued
            // after the change.
            ConstantBase.mTTS!!.setSpeechRate(configOptions.speedAudio)

            if (i < verseCountLimit){

                if(cleanVerse == null)
                    Toast.makeText(this,"Please enter text...", Toast.LENGTH_SHORT).show()
                else{
                    // Square brackets are spoken as parentheses.
                    val cleanVerse0 = cleanVerse.replace("[", "(").replace("]", ")")
                    // QUEUE_ADD appends to whatever is already queued. That is why the chapter
                    // buttons call stop() before queueing a new chapter.
                    ConstantBase.mTTS!!.speak(cleanVerse0, TextToSpeech.QUEUE_ADD,null , params.toString() )
                }
            }
        }

    }

    /**
     * A null bookId leaves NUM_PAGES unchanged. A book missing from bookList, or an empty list,
     * makes first() throw, and the page count drops to 1.
     */
    private fun setLimitChapter(bookId: String?) {
        try {
            val nameBook = bookId
            if (nameBook != null) {
                ConstantBase.NUM_PAGES = ConstantBase.bookList.first { it.osis == nameBook }.chapters
            }

        } catch (ex: Exception) {
            ConstantBase.NUM_PAGES = 1
            Log.d("NumPages",ConstantBase.NUM_PAGES.toString())
        }

    }

    private fun setAppBarDisplay() {

        // Opens the picker at the book level. This activity is the completion callback, so the
        // choice arrives in onSelectionComplete.
        mBookChapterView.setOnClickListener(View.OnClickListener { v ->
            DialogUtil.showBookChapterVersePicker(this@HomePage, BCVDialog.BCV.BOOK, this@HomePage)
        })


    }

    /**
     * Uses CurrentSelected.book rather than bookId. A book missing from bookList makes first()
     * throw NoSuchElementException, which the outer catch logs, leaving the title unchanged.
     */
    private fun setBookChapterText(position: Int) {
        try {
            var textBook: String? = null
            val nameBook = CurrentSelected.book
            textBook = try {
                val book = ConstantBase.bookList.first { it.osis == nameBook }.human
                "$book $position"
            } catch (e: IOException) {
                e.printStackTrace()
                null
            }
            if (textBook != null) {
                mBookChapterView.text = textBook
            }
        } catch (erro: Exception) {
            Log.d("ErrorTextBook",erro.message.toString())
        }

    }

    override fun onBackPressed() {

        // Fragments opened over the reader are popped one at a time before the activity's default
        // back handling runs.
        if (fragmentManager.backStackEntryCount > 0) {
            fragmentManager.popBackStack()
        } else {
            super.onBackPressed()
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Inflate the menu; this adds items to the action bar if it is present.
        menuInflater.inflate(R.menu.principal, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {

        when (item.itemId) {
            R.id.action_buscar -> {
                // A null argument hides the playback card immediately instead of after the timer.
                showHidePlayButton(null)
                changeFragment(SearchVerseFragment(), true)
                shareViewModel.setShowHideFloatingButton(true)
                return true
            }

            R.id.action_oscuro -> {

                // The new mode is stored and pushed to ShareViewModel. The pager is then rebuilt
                // at the current selection so its pages are recreated.
                val mode = configOptions.darkMode

                shareViewModel.setDarkMode(!mode)
                configOptions.darkMode = !mode
                changeDarkMode()
                CurrentSelected.setContext(this)
                onSelectionComplete(CurrentSelected.book, CurrentSelected.chapter,CurrentSelected.verse)

            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onDestroy() {
        // The banner follows the activity's pause, resume and destroy calls.
        adView.destroy()
        super.onDestroy()
    }

    override fun onPause() {
        adView.pause()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        adView.resume()
    }


    /**
     * The toolbar and drawer header get dark or primary colours. Only light mode pushes the stored
     * background colour to ShareViewModel.
     */
    private fun changeDarkMode() {

        var background = navigationView.getHeaderView(0).findViewById<LinearLayout>(R.id.LayoutNavHeader)
        val mode: Boolean = configOptions.darkMode
        if (mode) {

            toolbar.setBackgroundColor(ContextCompat.getColor(baseContext, R.color.colorPrimaryDarkMode))
            background.setBackgroundColor(ContextCompat.getColor(baseContext, R.color.colorDarkerDarkMode))
        } else {
            toolbar.setBackgroundColor(ContextCompat.getColor(baseContext, R.color.colorPrimary))
            background.setBackgroundColor(ContextCompat.getColor(baseContext, R.color.colorPrimary))
            shareViewModel.setColor(configOptions.backgroundColor)

        }
    }


    override fun onFragmentInteraction(uri: Uri) {
        TODO("Not yet implemented")
    }


    /**
     * Loads the book list off the UI thread with "select * from books" through the ViewModel. On
     * an exception, BookSource supplies the books for the current database code.
     */
    class GetAllBooks (private val verseViewModel: VerseViewModel, private val context: Context) : CoroutinesAsyncTask<Void?, Void?, List<Book>?>() {

        val bookSource: BookSource = BookSource(context)
        val configOptions: ConfigOptions = ConfigOptions(context)
        override fun doInBackground(vararg params: Void?): List<Book>? {

            return try {
                var temp: List<Book>
                val query = SimpleSQLiteQuery("select * from books")
                temp = verseViewModel.getAllBooks(query)
                temp
            } catch (e: Exception) {
                val books = bookSource.GetAllBooksByVersion(configOptions.currentDatabaseCode)
                books
            }


        }

        override fun onPostExecute(result: List<Book>?) {
            try {
                // A null or empty query result also falls back to BookSource. Whichever list wins
                // replaces ConstantBase.bookList.
                if (result == null || result.isEmpty()) {
                    val books = bookSource.GetAllBooksByVersion(configOptions.currentDatabaseCode)
                    ConstantBase.bookList = books
                } else {
                    ConstantBase.bookList = result
                }
                super.onPostExecute(result)
            }catch (error:Exception){

                Log.e("ErrorLibros",error.message.toString())
            }

        }
    }



    /**
     * For example, "Jn", 3, 16 sets 21 pages, builds 21 VerseFragments, shows page index 2 and
     * scrolls to verse 16 after 300 ms. A null book or chapter throws inside the try and is only
     * logged.
     */
    override fun onSelectionComplete(book: String?, chapter: Int?, verse: Int?) {

        try {

            bookId = book
            chapterId = chapter ?: 1
            // A null or zero verse keeps the previous verseId for the delayed scroll.
            if (verse != null && verse >0)
                verseId = verse
            CurrentSelected.book = book
            CurrentSelected.chapter = chapter
            CurrentSelected.verse = verse


            setLimitChapter(book)
            // setLimitChapter runs first because getFragments creates one page per NUM_PAGES.
            val list = getFragments(book!!)
            pagerAdapter = ScreenSlidePagerAdapter(fragmentManager, lifecycle, list)

            viewPager.adapter = pagerAdapter
            // false jumps straight to the chapter without a scroll animation.
            viewPager.setCurrentItem(CurrentSelected.chapter!! - 1, false)

            val handler = Handler(Looper.getMainLooper())
            // The scroll is posted 300 ms later on the main looper, after the new adapter has been
            // attached to the pager.
            handler.postDelayed({ pagerAdapter.scrollToVerse(viewPager.currentItem, verseId) }, 300)
        }catch (e: Exception){
            Log.d("ErrorOnComplete",e.message.toString())
        }

    }

    private fun getFragments(book: String): ArrayList<Fragment> {
        val fList = ArrayList<Fragment>()
        Log.d("NumPages",ConstantBase.NUM_PAGES.toString())
        // Pages are chapters 1 to NUM_PAGES, each starting at verse 1. The verse scroll is done
        // afterwards by onSelectionComplete.
        for (i in 0 until ConstantBase.NUM_PAGES)
            fList += VerseFragment(book, i + 1, 1)

        return fList
    }


    override fun onRestoreInstanceState(savedInstanceState: Bundle) {

        try {
            // Any exception while restoring the saved state is logged and does not stop the
            // activity.
            super.onRestoreInstanceState(savedInstanceState)
        }catch (e: Exception){
            Log.d("Error",e.message.toString())
        }
    }

    /**
     * Replaces whatever fills main_container_wrapper, with a fade. Every call in this class passes
     * true, so BACK always returns to the previous content.
     */
    private fun changeFragment(fragment: Fragment, needToAddBackstack: Boolean) {
        val fragmentTransaction = fragmentManager.beginTransaction()
        fragmentTransaction.replace(R.id.main_container_wrapper, fragment)
        fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
        if (needToAddBackstack)
            fragmentTransaction.addToBackStack(null)

        fragmentTransaction.commit()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Within 2000 ms of the first BACK, a second BACK finishes the activity and passes the
        // event to super. The first BACK only shows the toast, arms the flag and consumes the key
        // by returning false without calling super.
        if (doubleBackToExitPressedOnce ) {

            // Double back press is performed so exit from the activity
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                finish()
            }
            return super.onKeyDown(keyCode, event);
        }
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            doubleBackToExitPressedOnce = true
            Toast.makeText(this, "Please click BACK again to exit", Toast.LENGTH_SHORT).show()

            Handler().postDelayed(Runnable {
                doubleBackToExitPressedOnce = false
            }, 2000)
        }
        return false
    }
    /**
     * Acts only while speech is running. statusRead false makes the observer stop TTS and
     * re-enable swipes, and the card is hidden here.
     */
    private fun stopPlaying() {    //stops TTS playback if it is speaking
        if (ConstantBase.mTTS!!.isSpeaking()) {
            shareViewModel.setStatusRead(false)
            cvMenuReproduccion.setVisibility(View.GONE)
        }
    }

    /**
     * Sets the visibility of all seven buttons, the main one included, at once and without the FAB
     * animations.
     */
    private fun ShowHideAllButton(hide: Boolean) { //shows or hides buttons
        if (hide) {
            mAddFavoritos.setVisibility(View.GONE)
            mAddNotas.setVisibility(View.GONE)
            mAddCambTexto.setVisibility(View.GONE)
            mAddConfiguracion.setVisibility(View.GONE)
            mAddCambiarFondo.setVisibility(View.GONE)
            mAddAcciones.setVisibility(View.GONE)
            mAddInformacion.setVisibility(View.GONE)
        } else {
            mAddFavoritos.setVisibility(View.VISIBLE)
            mAddNotas.setVisibility(View.VISIBLE)
            mAddCambTexto.setVisibility(View.VISIBLE)
            mAddConfiguracion.setVisibility(View.VISIBLE)
            mAddCambiarFondo.setVisibility(View.VISIBLE)
            mAddAcciones.setVisibility(View.VISIBLE)
            mAddInformacion.setVisibility(View.VISIBLE)
        }
    }

    /**
     * Animated counterpart that covers the six secondary buttons and extends or shrinks the main
     * one. It keeps isAllFabsVisible in step with the main button's click handler.
     */
    private fun ShowHideFavorites(show: Boolean) { //shows or hides favorites button
        if (show) {

            mAddFavoritos.show()
            mAddNotas.show()
            mAddCambTexto.show()
            mAddConfiguracion.show()
            mAddCambiarFondo.show()
            mAddInformacion.show()
            mAddAcciones.extend()
            isAllFabsVisible = true
        } else {

            mAddFavoritos.hide()
            mAddNotas.hide()
            mAddCambTexto.hide()
            mAddConfiguracion.hide()
            mAddCambiarFondo.hide()
            mAddInformacion.hide()
            mAddAcciones.shrink()
            isAllFabsVisible = false
        }
    }

    /**
     * Initialize the Mobile Ads SDK if the SDK has gathered consent aligned with the app's configured
     * ad requests.
     */
        private fun initializeMobileAdsSdk() {
            // getAndSet returns the previous value, so only the first call gets past this check.
            if (isMobileAdsInitializeCalled.getAndSet(true)) {
                return
            }

        // Initialize the Google Mobile Ads SDK.
        MobileAds.initialize(this) {}

        // Load an ad.
            val adRequest = AdRequest.Builder().build()
            // Requests a banner ad into adView.
            adView.loadAd(adRequest)




    }

    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        return true
    }

    /**
     * Both callbacks read the verse index from the utterance id written by playSound and move the
     * highlight in the current page through pagerAdapter.
     */
    inner class MyListener : UtteranceProgressListener() {

        override fun onStart(utteranceId: String) {

            // Takes the text between the last '=' and the closing brace, so "{utteranceId=12}"
            // gives 12. With no '=', the index stays -1.
            var lastEqualsIndex = -1
            var verseNumber = -1
            lastEqualsIndex = utteranceId.indexOf("=", lastEqualsIndex + 1)
            while (lastEqualsIndex != -1){
                val closingBraceIndex = utteranceId.length - 1
                verseNumber = utteranceId.substring(lastEqualsIndex+1,closingBraceIndex).toInt()
                lastEqualsIndex = utteranceId.indexOf("=", lastEqualsIndex + 1)

            }

            pagerAdapter.readerPosition(viewPager.currentItem, verseNumber)
        }

        override fun onDone(utteranceId: String) {

            var lastEqualsIndex = -1
            var verseNumber = -1
            lastEqualsIndex = utteranceId.indexOf("=", lastEqualsIndex + 1)
            while (lastEqualsIndex != -1){
                val closingBraceIndex = utteranceId.length - 1
                verseNumber = utteranceId.substring(lastEqualsIndex+1,closingBraceIndex).toInt()
                lastEqualsIndex = utteranceId.indexOf("=", lastEqualsIndex + 1)

            }
            pagerAdapter.readerPosition(viewPager.currentItem, verseNumber)

            // The last verse of the book's last chapter starts the next book by number. For
            // example, verse index 30 of 31 on page 49 of 50 in book 1 goes to book 2 chapter 1,
            // reading again after 2000 ms.
            if (verseNumber == (verseCountLimit - 1) && (viewPager.currentItem + 1 == ConstantBase.NUM_PAGES)){

                ConstantBase.isContinousReading = true
                val currentBook = try {
                    ConstantBase.bookList.firstOrNull { it.osis == bookId }!!.number!!
                } catch (e: IOException) {
                    e.printStackTrace()
                    0
                }



                if (currentBook != null) {
                    if (currentBook > 0) {
                        val nextBook = try {
                            ConstantBase.bookList.firstOrNull { it.number == currentBook + 1 }
                        } catch (e: IOException) {
                            e.printStackTrace()
                            null
                        }
                        if (nextBook != null) {
                            this@HomePage.runOnUiThread {
                                // The queue has already finished here, so no stop() is needed
                                // before switching books.
                                onSelectionComplete(nextBook.osis, 1, 1)
                                Thread {
                                    try {
                                        Thread.sleep(2000)
                                        playSound(0)
                                    } catch (error: Exception) {
                                        error.stackTrace
                                    }
                                }.start()
                            }
                        }
                    }
                }


            }else{
                // The last verse of any earlier chapter moves the pager one page and queues that
                // chapter from index 0 after 1500 ms.
                if (verseNumber == (verseCountLimit - 1) && (viewPager.currentItem + 1 < ConstantBase.NUM_PAGES)){

                    this@HomePage.runOnUiThread {
                        viewPager.setCurrentItem(viewPager.currentItem + 1)
                        Thread {
                            try {
                                Thread.sleep(1500)
                                playSound(0)

                            } catch (error: Exception) {
                                error.stackTrace
                            }
                        }.start()
                    }


                }

            }
        }

        /**
         * Errors are only logged, so reading does not advance past a failed utterance.
         */
        @Deprecated("Deprecated in Java")
        override fun onError(utteranceId: String?) {
            Log.d("Error","Error on play")
        }
    }
}
