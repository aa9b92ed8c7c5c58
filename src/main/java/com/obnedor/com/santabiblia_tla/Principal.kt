package com.obnedor.com.santabiblia_tla

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.speech.tts.TextToSpeech
import android.speech.tts.UtteranceProgressListener
import android.util.DisplayMetrics
import android.util.Log
import android.view.KeyEvent
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast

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
import androidx.lifecycle.ViewModelProviders
import androidx.viewpager2.widget.ViewPager2

import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.RequestConfiguration
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.material.navigation.NavigationView
import com.nightonke.boommenu.BoomButtons.BoomButton
import com.nightonke.boommenu.BoomMenuButton
import com.nightonke.boommenu.ButtonEnum
import com.nightonke.boommenu.OnBoomListener
import com.obnedor.com.santabiblia_tla.Adapter.ScreenSlidePagerAdapter
import com.obnedor.com.santabiblia_tla.DL.ConfigOptions
import com.obnedor.com.santabiblia_tla.Entities.Book
import com.obnedor.com.santabiblia_tla.Entities.CurrentSelected
import com.obnedor.com.santabiblia_tla.ViewModel.ShareViewModel
import com.obnedor.com.santabiblia_tla.ViewModel.VerseViewModel
import com.obnedor.com.santabiblia_tla.fragment.BCVDialog
import com.obnedor.com.santabiblia_tla.fragment.BackgroundSelector
import com.obnedor.com.santabiblia_tla.fragment.Configuracion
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
import com.obnedor.com.santabiblia_tla.utils.BuilderManager
import com.obnedor.com.santabiblia_tla.utils.ConstantBase
import com.obnedor.com.santabiblia_tla.utils.ConstantBase.VersePosition
import com.obnedor.com.santabiblia_tla.utils.ConstantBase.bookList
import com.obnedor.com.santabiblia_tla.utils.DialogUtil
import com.obnedor.com.santabiblia_tla.utils.NotifySelectionCompleted
import com.obnedor.com.santabiblia_tla.utils.notification.AlarmReceiver
import com.obnedor.com.santabiblia_tla.utils.notification.notificationScheduler

import java.io.IOException
import java.util.HashMap
import java.util.Locale

@Suppress("DEPRECATION")
class Principal : AppCompatActivity(),
    NavigationView.OnNavigationItemSelectedListener,
    VerseList.OnFragmentInteractionListener,
    NotifySelectionCompleted {
    /**
     * OSIS code of the book in the pager, such as "Gen", matched against Book.osis in bookList.
     * onSelectionComplete replaces it, and the next and previous handlers and MyListener.onDone
     * read it to find the book's number.
     */
    private var bookId: String? = null
    /**
     * Holds the stored settings read and written here: first-run flag, keep-screen-on, dark mode,
     * speech rate, app version and the resume-reading marker with its last position.
     */
    private val configOptions = ConfigOptions(this)
    /**
     * Chapter (1-based) and verse of the current selection. onSelectionComplete falls back to
     * chapter 1 when given null and keeps the old verse when given null or a value of zero or
     * less.
     */
    private var chapterId: Int = 1
    private var verseId: Int = 1


    /**
     * Set by the first back press in onKeyDown and cleared 2000 ms later; a second back press
     * while it is set finishes the activity.
     */
    private var doubleBackToExitPressedOnce: Boolean = false
    /**
     * Number of chapters in the current book, which is also the pager's page count.
     * setLimitChapter sets it, getFragments builds that many pages, and the navigation code
     * compares currentItem + 1 with it to detect the last chapter.
     */
    private var NUM_PAGES: Int = 0
    lateinit var mBookChapterView: TextView
    private lateinit var shareViewModel: ShareViewModel
    private lateinit var verseViewModel: VerseViewModel
    private lateinit var btnPlay: FloatingActionButton
    /**
     * Verse count of the chapter being read, set by each playSound call. onDone compares the
     * finished utterance's index with verseCountLimit - 1 to detect the end of the chapter.
     */
    private var verseCountLimit: Int = 0
    lateinit var bmb: BoomMenuButton
    private lateinit var cvMenuReproduccion: CardView
    private lateinit var progresBarReader: ProgressBar
    private lateinit var pagerAdapter: ScreenSlidePagerAdapter
    private lateinit var toolbar: Toolbar
    private lateinit var navigationView: NavigationView

    //FragmentManager
    lateinit var fragmentManager: FragmentManager
    /**
     * Engine created in onCreate and published as ConstantBase.mTTS. It is kept here so onDestroy
     * can shut down the instance this activity created.
     */
    private var speech: TextToSpeech? = null

    // Admob
    private var mInterstitialAd: InterstitialAd? = null
    private lateinit var adView: AdView
    /**
     * Guards the global layout listener so the banner loads once, on the first layout pass, when
     * the container has a real width.
     */
    private var initialLayoutComplete = false

    private lateinit var viewPager: androidx.viewpager2.widget.ViewPager2


    //Banner
    private val adSize: AdSize
        get() {
            // Width in dp for the adaptive banner: container pixels divided by density. Before
            // layout the container width is 0, so the screen width is used instead. For example,
            // 1080 px at density 2.625 gives 411 dp.
            val display = windowManager.defaultDisplay
            val outMetrics = DisplayMetrics()
            display.getMetrics(outMetrics)
            val density = outMetrics.density
            var adWidthPixels = findViewById<FrameLayout>(R.id.ad_view_container).width.toFloat()
            if (adWidthPixels == 0f) {
                adWidthPixels = outMetrics.widthPixels.toFloat()
            }
            val adWidth = (adWidthPixels / density).toInt()
            return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth)
        }


    override fun onCreate(savedInstanceState: Bundle?) {
        // The saved bundle is not passed to the superclass, so the activity's views and fragments
        // start fresh instead of being restored from saved state.
        super.onCreate(null)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.activity_principal)
        // The ad SDK is initialised before the banner view is created and before the interstitial
        // is requested just below.
        MobileAds.initialize(this) {}
        MobileAds.setRequestConfiguration(
            RequestConfiguration.Builder()
                .build()
        )
        adView = AdView(this)
        findViewById<FrameLayout>(R.id.ad_view_container).addView(adView)
        // The banner size depends on the container's measured width, so loading waits for the
        // first layout callback rather than running here.
        findViewById<FrameLayout>(R.id.ad_view_container).viewTreeObserver.addOnGlobalLayoutListener {
            if (!initialLayoutComplete) {
                initialLayoutComplete = true
                // Load the banner ad.
                loadBanner()
            }
        }
        loadAds()

        btnPlay = findViewById(R.id.playPauseButton)
        progresBarReader = findViewById(R.id.progressBarReader)
        cvMenuReproduccion = findViewById(R.id.menuReproduccion)
        // The playback card starts hidden; the statusRead observer shows it when reading starts.
        cvMenuReproduccion.visibility = View.GONE

        val nextButton = findViewById<ImageButton>(R.id.nextButton)
        val previousButton = findViewById<ImageButton>(R.id.previousButton)


        shareViewModel = ViewModelProviders.of(this).get(ShareViewModel::class.java)
        verseViewModel = ViewModelProviders.of(this).get(VerseViewModel::class.java)


        // The init callback runs after the constructor returns, by which time ConstantBase.mTTS
        // has been assigned below. That is why the callback can configure the engine through
        // mTTS!!. The language and the progress listener are set only when init succeeds.
        speech = TextToSpeech(this, TextToSpeech.OnInitListener { status ->
            if (status == TextToSpeech.SUCCESS) {
                ConstantBase.mTTS!!.language = Locale("spa", "MEX")
                ConstantBase.mTTS!!.setOnUtteranceProgressListener(MyListener())
            }
        })
        ConstantBase.mTTS = speech
        // Books load only if the shared list is still empty, so reopening the screen reuses the
        // list. The observer fills the list asynchronously, so it may still be empty when the
        // fallback check further down runs.
        if (ConstantBase.bookList.isEmpty()) {
            verseViewModel.getAllBooks().observe(this) { books -> ConstantBase.bookList = books }
        }

        toolbar = findViewById(R.id.toolbar)
        // Shows the boom button for a few seconds at start-up and keeps the playback card hidden.
        showHideMenuButton()
        showHidePlayButton(false)

        setSupportActionBar(toolbar)
        val drawer: DrawerLayout = findViewById(R.id.drawer_layout)
        val toggle = ActionBarDrawerToggle(
            this,
            drawer,
            toolbar,
            R.string.navigation_drawer_open,
            R.string.navigation_drawer_close
        )

        drawer.addDrawerListener(toggle)
        toggle.syncState()
        // The drawer and toolbar must be found before changeDarkMode runs, because it recolours
        // both.
        navigationView = findViewById(R.id.nav_view_share_image)
        // The shared layout's drawer has no header of its own; HomePage adds it the same way.
        navigationView.addHeaderView(layoutInflater.inflate(R.layout.nav_header_principal, null))
        navigationView.setNavigationItemSelectedListener(this)

        // This lambda replaces the listener set on the line above, so drawer item taps are handled
        // here. Every branch except the plain activity launch stops speech first. The drawer
        // closes after any item.
        navigationView.setNavigationItemSelectedListener { item: MenuItem ->

            when (item.itemId) {
                R.id.nav_verse_category -> {
                    //Cerrar si hay audio...
                    stopPlaying()
                    val intent = Intent(this, VerseByCategory::class.java)
                    startActivity(intent)


                }
                R.id.nav_viejo_testamento -> {
                    //Cerrar si hay audio...
                    stopPlaying()
                    changeFragment(Viejo_Testamento(),true)

                }
                R.id.nav_nuevo_testamento -> {
                    //Cerrar si hay audio...
                    stopPlaying()

                    changeFragment(Nuevo_Testamento(),true)

                }
                R.id.nav_favoritos -> {
                    //Cerrar si hay audio...
                    stopPlaying()
                    changeFragment(FavoritesFragment(),true)
                }
                R.id.nav_marcador -> {
                    //Cerrar si hay audio...
                    stopPlaying()
                    changeFragment(Notes(),true)
                }
                R.id.nav_share -> {

                    //Cerrar si hay audio...
                    stopPlaying()

                    val sendIntent = Intent()
                    sendIntent.action = Intent.ACTION_SEND
                    // The shared text is the app title and web page string, one per line.
                    // trimIndent removes the source indentation.
                    sendIntent.putExtra(
                        Intent.EXTRA_TEXT, """
                        ${resources.getString(R.string.nav_header_title)}
                        ${resources.getString(R.string.paginaweb)}
                        """.trimIndent()
                    )
                    sendIntent.type = "text/plain"
                    this.startActivity(sendIntent)


                }
            }
            val drawerLayout: DrawerLayout = findViewById(R.id.drawer_layout)
            drawerLayout.closeDrawer(GravityCompat.START)
            true
        }
        //BoomMenu
        bmb = findViewById(R.id.bmb)
        bmb.setButtonEnum(ButtonEnum.SimpleCircle)
        // One button builder is added for each piece the boom menu's layout defines, so the
        // builder count always matches the layout.
        val builderCount = bmb.piecePlaceEnum.pieceNumber()
        for (i in 0 until builderCount)
            bmb.addBuilder(BuilderManager.getSimpleCircleButtonBuilder())
        fragmentManager = supportFragmentManager


        // Runs once per install. It turns on keep-screen-on and the daily verse, schedules the
        // first reminder, and records that the first run happened so this block is skipped on
        // later launches.
        if (!configOptions.firstExecution) {
            configOptions.alwaysOnDisplay = true
            //Schedule Reminder only first time...
            notificationScheduler.setFirstReminder(this, AlarmReceiver::class.java)
            configOptions.dailyVerse = true
            configOptions.setFirstExecution()
        }
        // Applied on every create, including the relaunch that the boom menu's dark-mode toggle
        // triggers.
        changeDarkMode()

        if (configOptions.alwaysOnDisplay) {
            window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) //Keep the Screen on
        }
        val extras = intent.extras
        // When launched with extras, only the daily-verse fragment is shown and the pager setup in
        // the else branch is skipped. The verse text, advice and id come from the extras, with id
        // defaulting to 0.
        if (extras != null) {

            val extra = extras.getString("dailyVerse")
            val verseText = extras.getString("KEY_CONTENT")
            val verseAdvice = extras.getString("KEY_DIR")
            val id = extras.getInt("verseId", 0)
            if (extra != null && extra == "daily verse") {

                val fragmentTransaction = fragmentManager.beginTransaction()
                fragmentTransaction.replace(R.id.main_container_wrapper, dailyVerse(verseText, verseAdvice, id))
                fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
                fragmentTransaction.addToBackStack(null)
                fragmentTransaction.commit()
            }
        }else {
            CurrentSelected.setContext(this)

            bookId = CurrentSelected.book
            // Restores the last selection, defaulting to chapter 1 and verse 1; a missing book
            // becomes Genesis just below.
            chapterId = CurrentSelected.chapter ?: 1
            verseId = CurrentSelected.verse ?: 1
            mBookChapterView = findViewById(R.id.selected_book)
            mBookChapterView.isEnabled = true
            if (bookId == null) {
                bookId = "Gen"
            }
            try {

                // If books are loaded, the page count comes from the selected book. Otherwise the
                // list is replaced by a single hand-built Genesis entry with 50 chapters, so the
                // pager and the title have a book to work with.
                if (ConstantBase.bookList.isNotEmpty()) {
                    val currentBook = ConstantBase.bookList.firstOrNull { it.osis == bookId }!!

                    NUM_PAGES = currentBook.chapters } else {
                    bookId = "Gen"
                    NUM_PAGES = 50
                    val mcurrentBook = Book()
                    mcurrentBook.human = "Genesis"
                    mcurrentBook.osis = "Gen"
                    mcurrentBook.chapters = 50
                    mcurrentBook.number = 1
                    ConstantBase.bookList = arrayListOf<Book>(mcurrentBook)
                }
            } catch (e: IOException) {
                e.printStackTrace()
            }

            setAppBarDisplay()

//initialize
            viewPager = findViewById(R.id.pager)
            // State saving is off and one page is kept on each side, so pages are rebuilt from the
            // adapter instead of being restored.
            viewPager.isSaveEnabled = false
            viewPager.offscreenPageLimit = 1



            // While speaking, this stops reading: swiping is re-enabled, statusRead is set to
            // false, readerInd is set so the next play offers to resume, and an interstitial is
            // shown. Otherwise it disables swiping and sets statusRead to true; the observer below
            // then starts playSound.
            btnPlay.setOnClickListener {


                if (ConstantBase.mTTS!!.isSpeaking) {
                    viewPager.isUserInputEnabled = true
                    ConstantBase.isContinousReading = false
                    shareViewModel.setStatusRead(false)
                    showHidePlayButton(false)
                    configOptions.readerInd = true
                    showAds()


                } else { viewPager.isUserInputEnabled = false
                         shareViewModel.setStatusRead(true)
                         ConstantBase.isContinousReading = true
                }

            }

            nextButton.setOnClickListener {//move to next chapter or next book if it's the case


                // On the last page the button moves to chapter 1 of the book whose number is one
                // higher. For example, book number 1 looks up number 2. If there is no next book,
                // nothing happens.
                if (viewPager.currentItem + 1 == NUM_PAGES) {
                    ConstantBase.isContinousReading = true
                    val bookNumber = try {
                        bookList.firstOrNull { it.osis == this.bookId }!!.number
                    } catch (e: IOException) {
                        e.printStackTrace()
                        0
                    }
                    if (bookNumber!! > 0) {
                        var nextBook: Book? = null

                        try {
                            nextBook = bookList.firstOrNull { it.number == bookNumber + 1 }
                        } catch (e: IOException) {
                            e.printStackTrace()
                        }
                        if (nextBook != null) {
                            this.runOnUiThread {
                                // Clears the old book's queued verses before changing book.
                                ConstantBase.mTTS!!.stop()
                                onSelectionComplete(nextBook.osis, 1, 1)

                                // The 2000 ms wait lets the rebuilt pager and the delayed scroll
                                // in onSelectionComplete settle before playSound reads
                                // viewPager.currentItem and the adapter.
                                object : Thread() {
                                    override fun run() {
                                        try {

                                            Thread.sleep(2000)
                                            playSound(0)

                                        } catch (e: Exception) {
                                            e.printStackTrace()
                                        }

                                    }
                                }.start()

                            }
                        }
                    }
                } else {

                    // Within a book, the page moves forward one and reading restarts from verse
                    // index 0 after 1500 ms, once the page change has taken effect.
                    this.runOnUiThread {
                        ConstantBase.mTTS!!.stop();
                        viewPager.currentItem = viewPager.currentItem + 1
                        object : Thread() {
                            override fun run() {
                                try {

                                    Thread.sleep(1500)
                                    playSound(0)

                                } catch (e: Exception) {
                                    e.stackTrace
                                }

                            }
                        }.start()
                    }
                }
            }

            previousButton.setOnClickListener {//move to previous chapter or previous book if it's the case

                // On the first page the button goes to the previous book's last chapter, taken
                // from that book's chapters field. The check is bookNumber > 1, so the first book
                // has no predecessor and the button does nothing there.
                if (viewPager.currentItem == 0) {
                    ConstantBase.isContinousReading = true
                    val bookNumber = try {
                        bookList.firstOrNull { it.osis == this.bookId }!!.number
                    } catch (e: IOException) {
                        e.printStackTrace()
                        0
                    }
                    if (bookNumber!! > 1) {
                        var previousBook: Book? = null
                        var lastChapter: Int? = 1
                        try {
                            previousBook = bookList.firstOrNull { it.number == bookNumber - 1 }
                            lastChapter =
                                bookList.firstOrNull { it.osis == previousBook?.osis }!!.chapters

                        } catch (e: IOException) {
                            e.printStackTrace()
                        }

                        if (previousBook != null) {
                            this.runOnUiThread {
                                ConstantBase.mTTS!!.stop()
                                onSelectionComplete(previousBook.osis, lastChapter, 1)

                                object : Thread() {
                                    override fun run() {
                                        try {

                                            Thread.sleep(2000)
                                            playSound(0)

                                        } catch (e: Exception) {
                                            e.stackTrace
                                        }

                                    }
                                }.start()
                            }

                        }
                    }
                } else {
                    this.runOnUiThread {
                        ConstantBase.mTTS!!.stop();
                        viewPager.currentItem = viewPager.currentItem - 1
                        object : Thread() {
                            override fun run() {
                                try {

                                    Thread.sleep(1500)
                                    playSound(0)

                                } catch (e: Exception) {
                                    e.stackTrace
                                }

                            }
                        }.start()
                    }
                }
            }



            // Builds the pager for the restored selection. This must follow the setup above,
            // because onSelectionComplete assigns the adapter and moves viewPager.
            onSelectionComplete(bookId, chapterId, verseId)

            viewPager.registerOnPageChangeCallback(object :
                androidx.viewpager2.widget.ViewPager2.OnPageChangeCallback() {
                // The title tracks the page being scrolled: position 0 is chapter 1. Each scroll
                // also signals fragments to clear any verse selection left open for copying.
                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
                ) {
                    super.onPageScrolled(position, positionOffset, positionOffsetPixels)
                    setBookChapterText(position + 1)

                    //It's to clear the selected Verse_contextual Menu for Copy
                    shareViewModel.setActionModeStatus(true)
                }

                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    Log.d("ViewPageOnPageSelected", "PageSelected")
                }

                // Any change of scroll state, such as a manual swipe, clears readerInd, so the
                // resume prompt is no longer offered.
                override fun onPageScrollStateChanged(state: Int) {
                    super.onPageScrollStateChanged(state)
                    configOptions.readerInd = false
                }

            })
        }

        //BoomMenu
        bmb.setOnBoomListener(object : OnBoomListener {
            override fun onClicked(index: Int, boomButton: BoomButton) {
                // Menu indices: 0 background, 1 search, 2 dark mode, 3 notes, 4 favourites, 5
                // letter size, 6 information, 7 settings. Dialog entries are shown over the pager.
                // Fragment entries stop speech and replace the main container with a back-stack
                // entry.
                when (index) {
                    0 -> { val newFragment = BackgroundSelector()
                           newFragment.show(fragmentManager, "color") }
                    1 -> { stopPlaying()
                           changeFragment(SearchVerseFragment(),true) }
                    2 -> { //DARK MODE
                        // Dark mode flips the stored flag, then relaunches the app's launch intent
                        // with CLEAR_TOP and NEW_TASK. onCreate then runs again and changeDarkMode
                        // applies the new colours.
                        val darkModeStatus: Boolean = configOptions.darkMode
                        shareViewModel.setDarkMode(!darkModeStatus)
                        configOptions.darkMode = !darkModeStatus
                        val i = baseContext.packageManager
                            .getLaunchIntentForPackage(baseContext.packageName)
                        i!!.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        startActivity(i)}

                    3 -> {  stopPlaying()
                        changeFragment(Notes(), true) }
                    4 -> {  stopPlaying()
                        changeFragment(FavoritesFragment(), true) }

                    5 -> { val newFragment = Letter_Size()
                           newFragment.show(fragmentManager, "letter") }
                    6 ->  { stopPlaying()
                            changeFragment(information(), true)    }
                    7 -> { val newFragment = Configuracion()
                           newFragment.show(fragmentManager, "configuracion") }
                }
            }

            override fun onBackgroundClick() {

            }

            override fun onBoomWillHide() {
                Log.d(
                    "BMB",
                    "onBoomWillHide: " + bmb.isBoomed.toString() + " " + bmb.isReBoomed
                )
            }

            override fun onBoomDidHide() {
                Log.d(
                    "BMB",
                    "onBoomDidHide: " + bmb.isBoomed.toString() + " " + bmb.isReBoomed
                )

            }

            override fun onBoomWillShow() {
                Log.d(
                    "BMB",
                    "onBoomWillShow: " + bmb.isBoomed.toString() + " " + bmb.isReBoomed
                )
            }

            override fun onBoomDidShow() {
                Log.d(
                    "BMB",
                    "onBoomDidShow: " + bmb.isBoomed.toString() + " " + bmb.isReBoomed
                )
            }
        })

// Single point where reading starts or stops. VersePosition defaults to 0, so a fresh start reads
// from the first verse. The icon shows pause, the card is shown and swiping is locked whenever
// reading is on or continuous reading is set.
shareViewModel.statusRead.observe(this, Observer<Boolean?>{ isReading ->

            //1) Verificar si existe un posicion Inicial o lee desde 0


            if (VersePosition == null) {
                VersePosition = 0
            }


            if (isReading == false && !ConstantBase.isContinousReading) {
                btnPlay.setImageDrawable(
                    ContextCompat.getDrawable(
                        baseContext,
                        R.drawable.ic_play
                    )
                )
            } else {

                btnPlay.setImageDrawable(
                    ContextCompat.getDrawable(
                        baseContext,
                        R.drawable.ic_pause
                    )
                )
                viewPager.isUserInputEnabled = false
                cvMenuReproduccion.visibility = View.VISIBLE
            }

            if (isReading == true) {
                //If had an incomplete Reading Ask for Continue...
                try {
                    // readerInd is set when the user stops reading with the play button, and
                    // cleared by a page swipe or by Cancel. While it is set, the prompt shows the
                    // stored position plus one, so verse index 4 is shown as 5. OK resumes from
                    // the stored index; Cancel starts from VersePosition.
                    if (configOptions.readerInd) {
                        val msg: String = "${getString(R.string.continueReadingMessage)} ${configOptions.lastReadPosition!! + 1}?"

                        val builder = AlertDialog.Builder(this, R.style.dialog_alert)
                        builder.setMessage(msg)
                            .setCancelable(false)
                            .setPositiveButton(
                                "OK"
                            ) { dialog, id ->
                                playSound(configOptions.lastReadPosition)
                            }
                            .setNegativeButton(
                                "Cancel"
                            ) { dialog, id ->
                                 playSound(VersePosition!!)
                                 configOptions.readerInd = false                            }
                        val alert = builder.create()
                        alert.show()
                    } else {
                        playSound(VersePosition!!)
                    }
                } catch (e: IOException) {
                    e.printStackTrace()
                }

            } else {
                              // A false status stops the engine, which drops any queued verses,
                              // unlocks swiping, ends continuous reading and restores the play
                              // icon.
                              try{
                                   //TxtToSp Stop Reading
                                   ConstantBase.mTTS!!.stop();
                                   viewPager.isUserInputEnabled = true
                                   ConstantBase.isContinousReading = false
                                   btnPlay.setImageDrawable(
                                   ContextCompat.getDrawable(
                                        baseContext,
                                        R.drawable.ic_play
                                   )
                               )
               }catch (e: Exception) {
                   e.stackTrace
               }

            }
        })

        // Touch scrolling in a page shows the boom button again for its timed period.
        shareViewModel.touchScroll.observe(this, Observer<Boolean?>{ touchScroll ->

            if (touchScroll == true) {
                showHideMenuButton()
            }

        })

        shareViewModel.touchVerse.observe(this, Observer<Boolean?>{  })

          try {      //This is to Execute Fragment:News if App has been updated ...
             // versionName is parsed as a whole number. When it is higher than the stored value,
             // for example a stored 40 and a versionName of "41", the new number is saved and the
             // news fragment opens once. A name that is not a whole number throws, is caught, and
             // skips the check.
             val version = (baseContext.packageManager
                 .getPackageInfo(baseContext.packageName, 0).versionName)
             if (version != null) {
                val number = (version.toInt())
                if (configOptions.get_app_version() < number) {
                    configOptions.set_app_version(number)
                    changeFragment(Fragment_Novedades(), true)
                }
            }
          } catch (e: Exception) {
            e.stackTrace
          }

  // Progress updates from ShareViewModel move the reading progress bar. Its max is set per chapter
  // by playSound.
  shareViewModel.progressBarPosition.observe(this, Observer<Int?>{ pBPosition ->

          if (pBPosition != null) {
               progresBarReader.setProgress(pBPosition);
               Log.d("PogressBarPosition", "${pBPosition}")}}
                )
    
   }
    //********************************** FINISH ON CREATE*********************************************************************


    private fun showHidePlayButton(option: Boolean?) {
        // Any non-null argument, false included, hides the playback card after 5 seconds, but only
        // if the engine is not speaking then. Null hides it at once.
        if(option != null) {
           try{
                object : CountDownTimer(5000, 200) {
                    override fun onTick(millisUntilFinished: Long) {
                    }
                    override fun onFinish() {
                            if(!ConstantBase.mTTS!!.isSpeaking)
                            {cvMenuReproduccion.visibility = View.GONE}
                    }
                }.start()
            } catch (e: Exception) {
                e.stackTrace
            }
        } else { cvMenuReproduccion.visibility = View.GONE }
    }

    private fun showHideMenuButton() {
        try{
            // Shows the boom button and keeps it visible on each 200 ms tick, then hides it after
            // 3 seconds. Each call starts its own timer.
            object : CountDownTimer(3000, 200) {
                override fun onTick(millisUntilFinished: Long) {
                    bmb.visibility = View.VISIBLE
                }
                override fun onFinish() {
                    bmb.visibility = View.GONE
                }
            }.start()
        } catch (e: Exception) {
            e.stackTrace
        }
    }

    /** Called when leaving the activity  */
    override fun onPause() {
        adView.pause()
        super.onPause()
    }

    /** Called when returning to the activity  */
    override fun onResume() {
        super.onResume()
        adView.resume()
    }

    /** Called before the activity is destroyed  */
    override fun onDestroy() {
        // Releases the banner, then the speech engine this activity created, before the superclass
        // finishes tearing down.
        adView.destroy()
        // The engine this screen bound is released with it.
        speech?.shutdown()
        super.onDestroy()
    }

    private fun setLimitChapter(bookId: String?){

        // A null book leaves NUM_PAGES unchanged. A book missing from bookList makes NUM_PAGES 1,
        // so the pager still has one page.
        if(bookId != null) {
            try {
                NUM_PAGES =
                    ConstantBase.bookList.firstOrNull { it.osis == bookId }!!.chapters
            } catch (ex: Exception) {
                NUM_PAGES = 1

            }
        }
    }

    /**
     * Returns true without acting; drawer taps go to the lambda installed in onCreate.
     */
    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        return true
    }

    override fun onFragmentInteraction(uri: Uri) {
        TODO("Not yet implemented")
    }

    /**
     * Also called by the book-chapter-verse picker through NotifySelectionCompleted. It stores the
     * selection, sets NUM_PAGES for the book, and builds a new adapter with one page per chapter.
     * It jumps to chapter - 1 without animation and, 300 ms later, asks the adapter to scroll that
     * page to verseId. For example, ("Gen", 3, 10) gives 50 pages, page index 2 and verse 10. Any
     * exception is logged under ErrorOnComplete.
     */
    override fun onSelectionComplete(book: String?, chapter: Int?, verse: Int?) {
        try{
        this.bookId = book
        this.chapterId = chapter ?: 1
        if (verse != null) {
            if (verse > 0) {
                this.verseId = verse
            }
        }
        CurrentSelected.book = book
        CurrentSelected.chapter = chapter
        CurrentSelected.verse = verse

        setLimitChapter(book)
        val fragments: ArrayList<Fragment> = getFragments(book!!)



        pagerAdapter = ScreenSlidePagerAdapter(this@Principal.fragmentManager, lifecycle, fragments)
        viewPager.adapter = pagerAdapter
        // The page index comes from CurrentSelected.chapter, which was just assigned from the
        // chapter argument.
        viewPager.setCurrentItem(CurrentSelected.chapter!!-1, false)

        shareViewModel.setTouchVerse(true)

        val handler = Handler(Looper.getMainLooper())

        // The delay gives the new adapter time to create the page before scrolling to the verse.
        handler.postDelayed({

                pagerAdapter.scrollToVerse(viewPager.currentItem, verseId)

        }, 300)

        } catch (e: Exception) {
            val msg = e.message.toString()
            Log.d("ErrorOnComplete",msg)

        }
    }

    /**
     * Returns one VerseFragment per chapter, numbered from 1 and each starting at verse 1. It
     * returns an empty list when NUM_PAGES is 0.
     */
    private fun getFragments(book: String): ArrayList<Fragment> {
        val fragmentArrayList = ArrayList<Fragment>()
        if (NUM_PAGES > 0) {
            for (i in 1..NUM_PAGES) {
                fragmentArrayList.add(VerseFragment(book, i, 1))
            }
        }
        return fragmentArrayList
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        // Always call the superclass so it can restore the view hierarchy
        try {
            // Errors raised while restoring saved view state are logged instead of propagating.
            super.onRestoreInstanceState(savedInstanceState)
        } catch (e: Exception) {
            val msg = e.message.toString()
            Log.d("Error",msg)

        }
    }


    ///////BACK  STACK TO AVOID ERROR OF NULL OBS******************************************************************************************
    private fun changeFragment(fragment: Fragment, needToAddBackstack: Boolean) {
        // Replaces whatever is in the main container with a fade. When the flag is set, the change
        // is added to the back stack so the back key pops it.
        val fragmentTransaction = fragmentManager.beginTransaction()
        fragmentTransaction.replace(R.id.main_container_wrapper, fragment)
        fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
        if (needToAddBackstack) {
            fragmentTransaction.addToBackStack(null)
        }
        fragmentTransaction.commit()
    }

    private fun setAppBarDisplay() {
        // The picker receives this activity as its completion listener, so the chosen book,
        // chapter and verse arrive in onSelectionComplete.
        mBookChapterView.setOnClickListener {
            DialogUtil.showBookChapterVersePicker(this@Principal, BCVDialog.BCV.BOOK, this@Principal)
        }
    }

    private fun setBookChapterText(chapterId: Int) {
        var leyendamensaje: String? = null

        try {

            // The name comes from CurrentSelected.book and the number from the page position, so
            // the title reads, for example, "Genesis 3" for page index 2.
            val nombrelibro =
                bookList.firstOrNull { it.osis == CurrentSelected.book }!!.human //Obtenemos el nombre del libro cargado desde el OSIS
            leyendamensaje = "$nombrelibro $chapterId"
        } catch (e: IOException) {
            e.printStackTrace()
        }

        if (leyendamensaje != null) {
            mBookChapterView.text = leyendamensaje

        } // fin If para el Mensaje
    }

    ///////BACK  STACK TO AVOID ERROR OF NULL OBS
    override fun onBackPressed() {
        // Fragments opened from the menus are popped one at a time before the activity's own back
        // handling runs.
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
        // Handle action bar item clicks here. The action bar will
        // automatically handle clicks on the Home/Up button, so long
        // as you specify a parent activity in AndroidManifest.xml.
        val id = item.itemId

        if (id == R.id.action_buscar) {

            // Search hides the playback card at once, because it passes null.
            showHidePlayButton(null)
            changeFragment(SearchVerseFragment(), true)
            return true
        }

        return super.onOptionsItemSelected(item)
    }

    private fun changeDarkMode() {
        // Header view 0 is the one added in onCreate, so this must run after that addHeaderView
        // call.
        val headerLayout = navigationView.getHeaderView(0)
        val layoutNavHeader =
            headerLayout.findViewById<LinearLayout>(R.id.LayoutNavHeader)
        val darkModeStatus: Boolean = configOptions.darkMode
        if (darkModeStatus) {
            toolbar.setBackgroundColor(
                ContextCompat.getColor(
                    baseContext,
                    R.color.colorPrimaryDarkMode
                )
            )
            layoutNavHeader.setBackgroundColor(
                ContextCompat.getColor(
                    baseContext,
                    R.color.colorDarkerDarkMode
                )
            )
        } else {
            toolbar.setBackgroundColor(ContextCompat.getColor(baseContext, R.color.colorPrimary))
            layoutNavHeader.setBackgroundColor(
                ContextCompat.getColor(
                    baseContext,
                    R.color.colorPrimary
                )
            )
        }
    }

    private fun loadBanner() {
        // The unit id and the computed adaptive size are set before the first loadAd.
        adView.adUnitId = getString(R.string.BannerVerso)
        adView.adSize = adSize

        // Create an ad request.
        val adRequest = AdRequest.Builder().build()

        // Start loading the ad in the background.
        adView.loadAd(adRequest)
    }

    /**
     * Keeps the loaded interstitial in mInterstitialAd, or null if loading fails. showAds requests
     * a new one after each show, since a loaded interstitial is shown only once.
     */
    private fun loadAds() {

        val adRequest = AdRequest.Builder().build()
        InterstitialAd.load(this, resources.getString(R.string.Intersitial), adRequest, object : InterstitialAdLoadCallback() {
            override fun onAdFailedToLoad(adError: LoadAdError) {
                mInterstitialAd = null
            }

            override fun onAdLoaded(interstitialAd: InterstitialAd) {
                mInterstitialAd = interstitialAd
            }
        })
    }

    private fun showAds() {
        if (mInterstitialAd != null) {

                if (mInterstitialAd != null) {
                    mInterstitialAd!!.show(this)
                    loadAds()
                } else {
                    Log.d("ANUNCIO", "Ad don't loaded")
                }

        }
    }

    /**
     * Order matters here. A pending back-stack entry is popped first. Otherwise the first back
     * press sets the flag, shows the toast and clears the flag after 2000 ms, and a second press
     * within that time finishes the activity.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // A fragment opened from the menu is popped first, one per press.
        if (keyCode == KeyEvent.KEYCODE_BACK && fragmentManager.backStackEntryCount > 0) {
            fragmentManager.popBackStack()
            return true
        }
        // if back button pressed twice, application will exit

        if (doubleBackToExitPressedOnce) {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                               finish()
            }
            return super.onKeyDown(keyCode, event)
        }

        if (keyCode == KeyEvent.KEYCODE_BACK) {
            this.doubleBackToExitPressedOnce = true
            Toast.makeText(this, "Please click BACK again to exit", Toast.LENGTH_SHORT).show()

            Handler().postDelayed({ doubleBackToExitPressedOnce = false }, 2000)
        }
        return false
    }

    /**
     * Acts only while the engine is speaking. It sets statusRead to false, so the observer stops
     * the engine, and hides the playback card.
     */
    private fun stopPlaying() {
        if (ConstantBase.mTTS!!.isSpeaking) {
            shareViewModel.setStatusRead(false)
            cvMenuReproduccion.visibility = View.GONE
        }
    }

    @Throws(IOException::class)
    private fun playSound(verse :Int) {
        var initialVerse = verse

        // The chapter's verse count also becomes the progress bar's maximum and the limit that
        // onDone uses to detect the last verse.
        verseCountLimit = pagerAdapter.chapterVerseCount(viewPager.currentItem)

        progresBarReader.max = verseCountLimit
        while (initialVerse < verseCountLimit) {

            val params = HashMap<String, String>()
            params[TextToSpeech.Engine.KEY_PARAM_UTTERANCE_ID] = initialVerse.toString()
            val itemModel = pagerAdapter.verseContent(viewPager.currentItem, initialVerse)!!
            var itemHeader = pagerAdapter.verseHeader(
                viewPager.currentItem,
                itemModel.book!!,
                itemModel.chapter!!,
                itemModel.verse!!
            )
            val currentBook = bookList.firstOrNull { it.osis == itemModel.book }
            val bookName = currentBook?.human

            // Strips "&nbsp;" entities and asterisks so they are not spoken.
            itemModel.contenido = itemModel.contenido?.replace("&nbsp;", "")?.replace("*", "")

            // Index 0 is prefixed with the book name and the chapter title string plus the chapter
            // number. A verse header, when present, is spoken before the verse text.
            val V_Response: String? =
                when {
                    itemHeader != null -> {
                        if (initialVerse == 0) {
                            "$bookName." + getString(R.string.CapituloLecturaTitle) +
                                    "${itemModel.chapter}. ${itemHeader}. ${itemModel.contenido}" }
                        else { "$itemHeader. ${itemModel.contenido}"} }
                    initialVerse < verseCountLimit -> {
                        if (initialVerse == 0) {
                            "$bookName. " + getString(R.string.CapituloLecturaTitle) + "${itemModel.chapter}. ${itemModel.contenido}"
                        } else { itemModel.contenido } }
                    else -> null }


            // The stored speech rate is applied before each verse is queued, so a changed setting
            // takes effect on the next playSound.
            ConstantBase.mTTS!!.setSpeechRate(configOptions.speedAudio)

            // API 21 and later take the four-argument speak, whose utterance id is the map's
            // toString, for example "{utteranceId=5}". Older versions pass the map itself. Square
            // brackets are spoken as parentheses.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) { //check for >= android version 21
                if (initialVerse < verseCountLimit) {
                    if (V_Response == null) {
                        Toast.makeText(this, "Please enter text...", Toast.LENGTH_SHORT).show();
                    } else {
                        val repl = V_Response.replace("[", "(").replace("]", ")")
                        ConstantBase.mTTS!!.speak(repl, TextToSpeech.QUEUE_ADD, null, params.toString())
                    }
                }
            } else { //if Android Version is less than Lollipop then pass different parameter to speak() method
                if (V_Response == null) {
                    Toast.makeText(this, "Please enter text...", Toast.LENGTH_SHORT).show();
                } else {
                    val repl = V_Response.replace("[", "(").replace("]", ")")

                    ConstantBase.mTTS!!.speak(repl, TextToSpeech.QUEUE_ADD, params)

                }
            }

            initialVerse++
        }
    }

    /**
     * The engine calls these methods off the main thread, so the pager and activity changes in
     * onDone are posted with runOnUiThread.
     */
    inner class MyListener : UtteranceProgressListener() {

        /**
         * Reads the verse index from the text after the last "=" and drops the final character.
         * "{utteranceId=5}" gives 5. With no "=" the position stays -1. The index is passed to the
         * adapter as the verse being read.
         */
        override fun onStart(utteranceId: String) {
            var lastEqualsIndex = -1
            var position = lastEqualsIndex
            do {
                lastEqualsIndex = utteranceId.indexOf("=", lastEqualsIndex + 1)
                if (lastEqualsIndex != -1) {
                    position = utteranceId.substring(lastEqualsIndex + 1, utteranceId.length - 1).toInt()
                }
            } while (lastEqualsIndex != -1)

            // Calling the resumeAdapter to Load the Fragment
            pagerAdapter.readerPosition(viewPager.currentItem, position)

        }

        override fun onDone(utteranceId: String) {

            var lastEqualsIndex = -1
            var position = lastEqualsIndex
            do {
                lastEqualsIndex = utteranceId.indexOf("=", lastEqualsIndex + 1)
                if (lastEqualsIndex != -1) {
                    position = utteranceId.substring(lastEqualsIndex + 1, utteranceId.length - 1).toInt()
                }
            } while (lastEqualsIndex != -1)

            pagerAdapter.readerPosition(viewPager.currentItem, position)

            // After the last verse of the last chapter, reading moves to chapter 1 of the book
            // with the next number and restarts after 2000 ms. After the last verse of any other
            // chapter, the page advances and reading restarts after 1500 ms. For example, with 31
            // verses and 50 pages, position 30 on page 49 changes book, while on page 10 it turns
            // to page 11.
            if (position == verseCountLimit - 1 && viewPager.currentItem + 1 == NUM_PAGES) {
                //Move to next book
                ConstantBase.isContinousReading = true
                val bookNumber = try {
                    bookList.firstOrNull { it.osis == this@Principal.bookId }!!.number
                } catch (e: IOException) {
                    e.printStackTrace()
                    0
                }
                if (bookNumber!! > 0) {
                    var nextBook: Book? = null

                    try {
                        nextBook = bookList.firstOrNull { it.number == bookNumber + 1 }
                    } catch (e: IOException) {
                        e.printStackTrace()
                    }
                    if (nextBook != null) {
                        this@Principal.runOnUiThread {
                            onSelectionComplete(nextBook.osis, 1, 1 )
                            object : Thread() {
                                override fun run() {
                                    try {

                                        Thread.sleep(2000)
                                        playSound(0)

                                    } catch (e: Exception) {
                                        e.stackTrace
                                    }

                                }
                            }.start()
                        }
                    }

                }

            } else if (position == verseCountLimit - 1 && viewPager.currentItem + 1 < NUM_PAGES) {
                runOnUiThread {
                    viewPager.currentItem = viewPager.currentItem + 1
                    object : Thread() {
                        override fun run() {
                            try {

                                Thread.sleep(1500)
                                playSound(0)

                            } catch (e: Exception) {
                                e.stackTrace
                            }

                        }
                    }.start()

                }
            }

        }
        /**
         * Errors are only printed; reading is not restarted.
         */
        override fun onError(utteranceId: String) {
            System.out.println("onError")
        }
    }

    companion object

}
