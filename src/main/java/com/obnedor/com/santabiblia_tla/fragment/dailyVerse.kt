/*
 * Shows one verse, received through the constructor, with its reference, a banner ad, share and
 * copy actions, and a button that opens the reading page at that verse. onCreate sets the locale
 * from the current Bible code and observes the view model's category, verse-by-category and book
 * lists, storing each into ConstantBase as it arrives. onCreateView wires the buttons. The
 * continue button runs FindVerse, which looks the verse up by its number, writes its book, chapter
 * and verse into CurrentSelected, and only then starts HomePage. adView is assigned in
 * onCreateView and the lifecycle overrides depend on it.
 */
package com.obnedor.com.santabiblia_tla.fragment

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.view.ContextThemeWrapper
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.sqlite.db.SimpleSQLiteQuery

import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.MobileAds
import com.obnedor.com.santabiblia_tla.DL.BibleListSource
import com.obnedor.com.santabiblia_tla.DL.ConfigOptions
import com.obnedor.com.santabiblia_tla.Entities.CurrentSelected
import com.obnedor.com.santabiblia_tla.Entities.Verses
import com.obnedor.com.santabiblia_tla.HomePage
import com.obnedor.com.santabiblia_tla.R
import com.obnedor.com.santabiblia_tla.ViewModel.VerseViewModel
import com.obnedor.com.santabiblia_tla.utils.CoroutinesAsyncTask
import com.obnedor.com.santabiblia_tla.utils.ConstantBase
import com.obnedor.com.santabiblia_tla.utils.LocaleHelper

class dailyVerse : Fragment {
    /**
     * Verse text, shown in txtContenidoVerso and put at the head of the shared and copied text;
     * null when the empty constructor was used.
     */
    private var Contenido: String? = null
    /**
     * Verse reference shown under the text.
     */
    private var Direccion: String? = null
    /**
     * Verse number that FindVerse matches against the number column of the verses table.
     */
    private var CodigoVerso: Int? = null

    private var adRequest: AdRequest? = null
    //Versos
    private var verseViewModel: VerseViewModel? = null
    /**
     * Assigned only in onCreateView, so onPause, onResume and onDestroy must not run before a view
     * has been created.
     */
    private lateinit var adView: AdView

    constructor() {
        // Required empty public constructor
    }


    /**
     * Values given here are held only in fields, not in arguments, so a fragment re-created
     * through the empty constructor has all three fields null.
     */
    constructor(contenido: String?, direccion: String?, codigoVerso: Int?) {
        Contenido = contenido
        Direccion = direccion
        CodigoVerso = codigoVerso

    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        adRequest = AdRequest.Builder().build()

        val model = ViewModelProvider(this)
                .get(VerseViewModel::class.java)
        val options = this.context?.let { ConfigOptions(it) }
        val bibleListSource = BibleListSource(this.requireContext())
        // If options or the database code is null, the let yields null and toString passes the
        // text "null" to setLocale.
        LocaleHelper.setLocale(this.context, options?.currentDatabaseCode?.let { bibleListSource.getLocaleCode(it) }.toString())
        // Each observer runs with this fragment as lifecycle owner, so the shared ConstantBase
        // lists are filled only once data is emitted and are replaced on every later emission.
        model.getAllCategory().observe(this) { categories -> ConstantBase.categoryList = categories }
        model.getAllVerseByCategory().observe(this) { verses -> ConstantBase.verseByCategory = verses }
        model.getAllBooks().observe(this) { booksEntity -> ConstantBase.bookList = booksEntity }
        options?.setReaderInd(false)
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?,
            ): View? {

        // Layers MyPopupStyle over the activity's theme, so the inflated views take their styling
        // from that style.
        val themedInflater = inflater.cloneInContext(ContextThemeWrapper(activity, R.style.MyPopupStyle))


        // Inflate the layout for this fragment
        val view = themedInflater.inflate(R.layout.fragment_daily_verse, container, false)

        // Runs on every view creation; the empty lambda ignores the initialization callback, and
        // the ad load below does not wait for it.
        MobileAds.initialize(this.requireContext()) {}
        adView = view.findViewById(R.id.ad_view_daily)
        val adRequest = AdRequest.Builder().build()
        adView.loadAd(adRequest)
        val imgCopy = view.findViewById<ImageView>(R.id.imgCopy)
        val imgShare = view.findViewById<ImageView>(R.id.imgShare)
        val txtContenido = view.findViewById<TextView>(R.id.txtContenidoVerso)
        val txtDireccion = view.findViewById<TextView>(R.id.txtDireccion)
        val btnContinueReading = view.findViewById<Button>(R.id.btnContinueReading)
        //Versos
        verseViewModel = ViewModelProvider(this)
                .get(VerseViewModel::class.java)

        // Gives CurrentSelected a context before FindVerse writes the selected book, chapter and
        // verse into it.
        CurrentSelected.setContext(this.context)

        // set callback for the user buttons
        btnContinueReading.setOnClickListener {
            try {
                val intent = Intent(context, HomePage::class.java)

                // The intent is built here but started only in FindVerse.onPostExecute, after
                // CurrentSelected has been filled; verseViewModel was assigned above, so the !!
                // holds here.
                FindVerse(CodigoVerso, this.verseViewModel!!, context, intent).execute()

                //Move to main page
            } catch (ex: Exception) {
                Toast.makeText(context, ex.message, Toast.LENGTH_LONG).show()
            }
        }

        txtContenido.text = Contenido
        txtDireccion.text = Direccion

        // set callback for the user buttons
        imgShare.setOnClickListener {
            val VersoCompartido = Contenido
            val nombreAplicacion = resources.getString(R.string.nav_header_title)
            val paginaWeb = getString(R.string.paginaweb)

            // The shared text has three lines, for example "verse text", then the app title, then
            // the web page; a null Contenido is written as "null".
            val sendIntent: Intent = Intent().apply {
                action = Intent.ACTION_SEND
                putExtra(
                    Intent.EXTRA_TEXT,
                    VersoCompartido + "\n" +
                            nombreAplicacion + "\n"
                            + paginaWeb
                )
                type = "text/plain"
            }
            startActivity(sendIntent)
        }


        // set callback for the user buttons
        imgCopy.setOnClickListener {
            val VersoCopiado = Contenido
            val nombreAplicacion = resources.getString(R.string.nav_header_title)
            val paginaWeb = getString(R.string.paginaweb)
            val clipboard = requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            // Same three-line text as the share action, under the clip label "verso".
            val clip = ClipData.newPlainText("verso", VersoCopiado +
                    "\n" +
                    nombreAplicacion + "\n"
                    + paginaWeb)
            clipboard.setPrimaryClip(clip)
        }

        // The key listener below only receives keys while the view has focus, so the view is made
        // focusable and given focus first.
        view.isFocusableInTouchMode = true
        view.requestFocus()
        view.setOnKeyListener { _, keyCode, _ ->
            Log.i("Log Back Presed", "keyCode: $keyCode")
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                Log.i("Log Back Presed", "onKey Back listener is working!!!")
                requireFragmentManager().popBackStack()
                true
            } else {
                false
            }
        }


        return view
    }


    /**
     * Called when leaving the activity
     */
    override fun onPause() {
        adView.pause()
        super.onPause()
    }

    /**
     * Called before the activity is destroyed
     */
    override fun onDestroy() {
        adView.destroy()
        super.onDestroy()
    }

    /** Called when returning to the activity  */
    override fun onResume() {
        adView.resume()
        super.onResume()
    }


    /**
     * A nested class rather than an inner one, so it holds no fragment reference and takes
     * everything it needs through its constructor.
     */
    class FindVerse(
        private val verseId: Int?,
        private val verseViewModel: VerseViewModel,
        private val context: Context?,
        private val intent: Intent
    ) : CoroutinesAsyncTask<Void?, Void?, Verses>() {


        /**
         * Background process when it implements doInBackground
         */
        override fun doInBackground(vararg params: Void?): Verses {
            var nullableVerse: Verses? = null
            // The verse number is inserted straight into the SQL text; limit 1 keeps a single row.
            val query = "select * from verses where number= $verseId limit 1"
            val simpleSQLiteQuery = SimpleSQLiteQuery(query)
            nullableVerse = verseViewModel.findVerseByCode(simpleSQLiteQuery)
            return nullableVerse
        }

        /**
         * When finish the background process implements onPostExecute
         */
        override fun onPostExecute(result: Verses) {
            super.onPostExecute(result)
            Log.d("Verso", result.book + result.chapter + result.verse)
            CurrentSelected.book = result.book
            CurrentSelected.chapter = result.chapter
            CurrentSelected.verse = result.verse
            // Requires the context captured at click time to be non-null; a null context throws
            // here.
            context!!.startActivity(intent)
        }
    }
}
