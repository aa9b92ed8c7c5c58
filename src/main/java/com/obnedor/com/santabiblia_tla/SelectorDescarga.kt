/*
 * Lets the user pick a bible from per-language sections, download and unzip its database when
 * needed, and then restart the app into it. onCreate builds the sectioned list from
 * BibleListSource and wires the language spinner that narrows that list. It also observes the view
 * model's downloadStatus, which enables the continue button once the chosen database file exists
 * and is larger than 4096 bytes. A tap on a bible goes through onItemClick, which first stores the
 * choice in ConfigOptions and then either starts a DownloadDataBaseFromURL task or sets
 * downloadComplete directly. That nested task writes the zip into filesDir, sends progress to the
 * adapter row on the main dispatcher, and extracts the archive into the databases folder.
 */
package com.obnedor.com.santabiblia_tla

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.AdapterView
import android.widget.ImageView
import android.widget.Spinner
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.obnedor.com.santabiblia_tla.Adapter.BibleListAdapter
import com.obnedor.com.santabiblia_tla.Adapter.BibleSectionedAdapter
import com.obnedor.com.santabiblia_tla.Adapter.CustomDropDownAdapter
import com.obnedor.com.santabiblia_tla.DL.BibleListSource
import com.obnedor.com.santabiblia_tla.DL.ConfigOptions
import com.obnedor.com.santabiblia_tla.Entities.Language
import com.obnedor.com.santabiblia_tla.Entities.ListBibleSectioned
import com.obnedor.com.santabiblia_tla.Entities.ListaBiblias
import com.obnedor.com.santabiblia_tla.ViewModel.ShareViewModel
import com.obnedor.com.santabiblia_tla.utils.CoroutinesDownloadAsyncTask
import com.obnedor.com.santabiblia_tla.utils.DatabaseValidator
import com.obnedor.com.santabiblia_tla.utils.LocaleHelper

import java.io.BufferedInputStream
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLConnection
import java.util.Locale
import java.util.zip.ZipFile

import kotlin.system.exitProcess

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The activity is passed to the sectioned adapter as its item listener, which is how onItemClick
 * is reached with the tapped bible and its position.
 */
class SelectorDescarga : AppCompatActivity(), BibleListAdapter.OnItemClickListener {
    /**
     * Assigned in onCreate; UpdateSectionerAdapter and onItemClick use it, so neither may run
     * before that assignment or lateinit throws.
     */
    internal lateinit var adapterSectioned:BibleSectionedAdapter;
    private var currentDatabaseName:String? = null
    private var currentDatabaseCode:String? = null
    private var currentLangCode:String?=null
    private var currentCountryCode:String?=null
    private var languageCode:String? = null
    private var currentBibleName:String? =null
    private var currentBibleBookNTNumber=40 //Inicio de nuevo te
    /**
     * The download observer reads currentDatabase from this object, so it always checks whichever
     * bible SetBibleSelected stored last.
     */
    private lateinit var configOption:ConfigOptions
    private lateinit var shareViewModel: ShareViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_selector_descarga)
        val dataSource= BibleListSource(baseContext)
        LocaleHelper.setLocale(baseContext,Locale.getDefault().language)
        var ListProcesada= mutableListOf<ListBibleSectioned>()
        val lsLanguage: MutableList<Language> = mutableListOf()
        // Languages with code 0 are dropped, so the placeholder never becomes a section; with the
        // current initList this leaves five sections.
        val lstSelectLang= initList()
        lstSelectLang.forEach {
            if(it.code>0){lsLanguage.add(it)}
        }
        val rvBible = findViewById<RecyclerView>(R.id.lbrecyclerview)
        val btnPassToBible = findViewById<ImageView>(R.id.btnPassToBible)
        val langSpinner = findViewById<Spinner>(R.id.langSpinner)
        // A second list that keeps the placeholder at index 0, so each spinner position equals
        // Language.code; the selection handler and the locale lookup below both depend on this.
        val resultlang = initList()
        val arrayAdapter = CustomDropDownAdapter(this, resultlang)
        langSpinner.adapter = arrayAdapter
        lsLanguage.forEach {
            val lstBible= dataSource.getBibleByLanguage(it.language)
            ListProcesada.add(ListBibleSectioned(it.language,lstBible))
        }
        // Stays disabled until the downloadStatus observer accepts a database file.
        btnPassToBible.isEnabled=false
        shareViewModel =
            ViewModelProvider(this)[ShareViewModel::class.java]
        adapterSectioned= BibleSectionedAdapter(baseContext,ListProcesada,this,shareViewModel)
        rvBible.layoutManager = LinearLayoutManager(this)
        rvBible.adapter = adapterSectioned
        configOption= ConfigOptions(baseContext)
        // The !! calls make each of these stored settings a precondition: a null value throws here
        // and onCreate fails.
        currentDatabaseName=configOption.currentDatabase!!
        currentDatabaseCode=configOption.currentDatabaseCode!!
        currentLangCode=configOption.currentLangCode!!
        currentCountryCode=configOption.currentCountryCode!!
        currentBibleName=configOption.currentBibleName!!
        currentBibleBookNTNumber=configOption.currentBibleBookNTNumber
        // Only usable after the observer enables the button; doRestart then chooses between the
        // introduction screen and a full process restart.
        btnPassToBible.setOnClickListener{
            recreate();
            doRestart(baseContext);
        }
        langSpinner.onItemSelectedListener = object: AdapterView.OnItemSelectedListener{
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // Code 0 is the placeholder row: choosing it rebuilds ListProcesada from the data
                // source with one section per language and hands the whole list back to the
                // adapter.
                if ((langSpinner.selectedItem as Language).code == 0) {
                    ListProcesada.clear()
                    lsLanguage.forEach {
                        val lstBible = dataSource.getBibleByLanguage(it.language)
                        ListProcesada.add(ListBibleSectioned(it.language, lstBible))
                    }
                    adapterSectioned.setData(ListProcesada)
                    UpdateSectionerAdapter()
                } else {
                    val langSelected = langSpinner.selectedItem as Language
                    val lstBible = dataSource.getBibleByLanguage(langSelected.language)
                    val singleList = mutableListOf<ListBibleSectioned>()
                    singleList.add(ListBibleSectioned(langSelected.language, lstBible))
                    adapterSectioned.setData(singleList)
                    UpdateSectionerAdapter()
                    changeLanguage(lstBible[0].langVisualCode)
                }
            }
            override fun onNothingSelected(p0: AdapterView<*>?) {
                TODO("Not yet implemented")
            }
        }
        // Reacts only to true values. The path comes from configOption.currentDatabase, which
        // onItemClick has already set through SetBibleSelected, so the check targets the bible
        // that was tapped.
        shareViewModel.downloadStatus.observe(this){status ->
            if(status){
                val databasePath=applicationContext.getDatabasePath(configOption.currentDatabase).path
                val f = File(databasePath)
                val length: Long = f.length()
                // A file of 4096 bytes or less counts as not downloaded; only a larger file
                // highlights and enables the button, and anything else shows an error toast.
                if (f.exists()&&length>4096) {
                    btnPassToBible.setBackgroundResource(R.color.HighLigthText)
                    btnPassToBible.isEnabled=true
                    UpdateSectionerAdapter()
                }else{Toast.makeText(baseContext,"Error",Toast.LENGTH_LONG).show()}
            }
        }
        // Maps the device's display-language name to a spinner position. On a French device this
        // is "français", which gives 3 and selects Language(3, "ic_fr_flag", "Français"); any
        // other language gives -1 and leaves the spinner on its default first row.
        val valueLanguage:Int = when (Locale.getDefault().displayLanguage) {
            "español" -> 1
            "English" -> 2
            "français" -> 3
            "português" -> 4
            "română" -> 5
            else -> {-1}
        }
        if (valueLanguage>0) {
            // Posting defers the selection until the view's queue runs it, after onCreate returns;
            // the resulting onItemSelected call then filters the list as if the user had chosen
            // that row.
            langSpinner.post {
                langSpinner.setSelection(valueLanguage)
            }
        }
    }

    fun changeLanguage(lang:String){
        LocaleHelper.setLocale(this, lang)
    }
    /**
     * Redraws all rows; it is called after setData replaces the section list and after the
     * download observer accepts a file.
     */
    fun UpdateSectionerAdapter() {
        adapterSectioned.notifyDataSetChanged()
    }

    override fun onItemClick(biblias: ListaBiblias,position:Int) {
        // Runs first so that the downloadStatus observer and any later restart both read this
        // bible from ConfigOptions.
        SetBibleSelected(biblias)

        val databasePath=applicationContext.getDatabasePath(biblias.database_name).path

        // The size is read once, at click time, and the dialog's OK handler reuses it instead of
        // checking again.
        val f = File(databasePath)
        val length: Long = f.length()

        val builder = AlertDialog.Builder(this,R.style.dialog_alert)
        val databaseV= DatabaseValidator()
        // When DatabaseValidated returns true, a confirmation dialog appears. Otherwise there is
        // no dialog: the row is refreshed and downloadComplete is set directly.
        if (databaseV.DatabaseValidated(baseContext)) {
            builder.setTitle(getString(R.string.DownloadDialogTitle))
            builder.setMessage(biblias.title + " "+ getString(R.string.MessageDownloadTitle))
                .setCancelable(false)
                .setPositiveButton("OK") { dialog, which ->
                    if (f.exists()&&length>4096) {
                        shareViewModel.downloadComplete=true
                    } else {
                        // The task receives this row's position so that its progress updates reach
                        // the tapped item.
                        DownloadDataBaseFromURL(adapterSectioned,position,biblias.database_zip_name,biblias.database_name,baseContext,shareViewModel)
                            .execute(biblias.server_url + biblias.database_zip_name)
                    }
                }
                .setNegativeButton("Cancel") { dialog, which ->}
            val alert = builder.create()
            alert.show()
        }
        else{
            adapterSectioned.notifyItemChanged(position)
            shareViewModel.downloadComplete=true
        }
    }
    /**
     * Only persists to ConfigOptions; the activity's own current* fields are not updated by this
     * method.
     */
    private fun SetBibleSelected(biblias:ListaBiblias){
        configOption.currentDatabase=biblias.database_name
        configOption.currentDatabaseCode=biblias.code
        configOption.currentLangCode=biblias.langCode
        configOption.currentCountryCode=biblias.country
        configOption.currentBibleName=biblias.title
        configOption.currentBibleBookNTNumber=biblias.new_testament_number
    }
    /**
     * When tutorialShow is false, the introduction screen is started and the process keeps
     * running. Otherwise the app's launch intent is wrapped in a PendingIntent and scheduled with
     * AlarmManager one millisecond ahead, then exitProcess(0) ends the process so the app starts
     * fresh with the new configuration. A null at any step, or any exception, is only logged and
     * no restart happens.
     */
    fun doRestart(c: Context?) {
        if (configOption.tutorialShow==false) {
            val mainIntent = Intent(baseContext, Introduction::class.java)
            startActivity(mainIntent)
        } else {
            try {
                if (c != null) {
                    val PackageManager = c.packageManager
                    if (PackageManager != null) {
                        val mStartActivity = PackageManager.getLaunchIntentForPackage(c.packageName)
                        if (mStartActivity != null) {
                            mStartActivity.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                            // FLAG_IMMUTABLE is required for PendingIntents on newer Android
                            // releases; FLAG_CANCEL_CURRENT replaces a pending intent that has the
                            // same request code.
                            val mPendingIntent = PendingIntent.getActivity(c, 223344, mStartActivity, PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_IMMUTABLE)
                            val mgr = c.getSystemService(ALARM_SERVICE) as AlarmManager
                            // Kotlin's indexed-assignment convention turns this line into
                            // mgr.set(AlarmManager.RTC, time, mPendingIntent).
                            mgr[AlarmManager.RTC, System.currentTimeMillis() + 1] = mPendingIntent
                            exitProcess(0)
                        } else {
                            Log.e("RestartActivity", "Was not able to restart application, mStartActivity null")
                        }
                    } else {
                        Log.e("RestartActivity", "Was not able to restart application, PM null")
                    }
                } else {
                    Log.e("RestartActivity", "Was not able to restart application, Context null")
                }
            } catch (ex: Exception) {
                Log.e("RestartActivity", "Was not able to restart application")
            }
        }
    }
    /**
     * Builds the spinner entries with each code equal to its list index; the when block in
     * onCreate and the code 0 checks rely on this order.
     */
    private fun initList(): List<Language> {
        val list: MutableList<Language> = mutableListOf()
        list.add(Language(0, "", getString(R.string.selectLanguage)))
        list.add(Language(1, "ic_es_flag", "Español"))
        list.add(Language(2, "ic_en_flag", "English"))
        list.add(Language(3, "ic_fr_flag", "Français"))
        list.add(Language(4, "ic_pt_flag", "Português"))
        list.add(Language(5, "ic_ro_flag", "Română"))
        return list
    }
    /**
     * Holds the adapter, row position and file names for one download; databaseZipName is both the
     * local file under filesDir and the file that onPostExecute unzips.
     */
    class DownloadDataBaseFromURL(private val adapterSectioned:BibleSectionedAdapter,
        private val position:Int,private val databaseZipName:String,
        private val currentDatabaseName:String,
                                  private val context: Context,
                                  private val shareViewModel: ShareViewModel): CoroutinesDownloadAsyncTask<String, String, String>(){

        /**
         * Only f_url[0] is used. A malformed URL or a failed openConnection is logged and returns
         * before any file is written.
         */
        override fun doInBackground(vararg f_url: String) {
            var url: URL? = null
            var conection: URLConnection? = null
            try {
                url = URL(f_url[0])
                conection = url!!.openConnection()
            } catch (e: Exception) {
                Log.e("DownloadError: ", e.message.toString())
                return
            }
            val lenghtOfFile: Int
            // The progress divisor is the text length of a separate full read of the response; if
            // that read throws, 6000 is used instead.
            lenghtOfFile = try {
                var huc = url!!.openConnection() as HttpURLConnection
                huc.connect()
                var input: InputStream = huc.getInputStream()
                input.bufferedReader().use { it.readText() }.length
            } catch (e:Exception) {
                6000
            }
            // Copies the stream to filesDir/databaseZipName in 5120-byte reads, overwriting any
            // earlier file with that name. Progress is integer percent: with a divisor of 6000,
            // after 3000 bytes it is 100*3000/6000 = 50. Errors are only logged, and this method
            // reports no failure to its caller.
            try {
                conection!!.connect()
                val inputStream = BufferedInputStream(url!!.openStream(), 8192)
                var dir = context.filesDir;
                File(dir.path.toString()).mkdir()
                val outputStream = FileOutputStream(dir.path+ "/" + databaseZipName)
                val data = ByteArray(5120)
                var total: Long = 0
                var count: Int = 0
                while (inputStream.read(data).also { count = it } != -1) {
                    total += count.toLong()
                    val progress = 100 * total / lenghtOfFile
                    onProgressUpdate("" + progress)
                    outputStream.write(data, 0, count)
                }
                outputStream.flush()
                outputStream.close()
                inputStream.close()
            } catch (e: Exception) {
                Log.e("DownloadError: ", e.message.toString())
            }
        }

        override fun onPostExecute() {
            // The archive is extracted into dataDir/databases, the folder getDatabasePath resolves
            // to, so the size check on download status can find the file. downloadComplete is set
            // only when unzip returns true; otherwise the user is told that the download failed.
            if (unzip(File(context.getFilesDir().path+ "/" + databaseZipName),context.getApplicationInfo().dataDir.toString() + "/databases")) {
                shareViewModel.downloadComplete=true
            } else {
                Toast.makeText(context, "Error", Toast.LENGTH_LONG).show()
            }
        super.onPostExecute()
        }
        /**
         * Returns false instead of throwing: any exception, such as one from a corrupt or partial
         * archive, is logged and becomes false. destDir.mkdir creates only the last folder. For
         * example, an entry named ../x.db resolves outside destDirectory and is skipped, while
         * x.db is written to destDirectory/x.db.
         */
        @Throws(IOException::class)
        fun unzip(zipFilePath: File, destDirectory: String): Boolean {
            try {
                val destDir = File(destDirectory)
                if (!destDir.exists()) {
                    destDir.mkdir()
                }
                ZipFile(zipFilePath).use { zip ->
                    zip.entries().asSequence().forEach { entry ->
                        zip.getInputStream(entry).use { input ->
                            val filePath = destDirectory + File.separator + entry.name
                            if (!File(filePath).canonicalPath.startsWith(destDir.canonicalPath + File.separator)) {
                                // skip entries that would be written outside the destination directory
                            } else if (!entry.isDirectory) {
                                // if the entry is a file, extract it
                                extractFile(input, filePath)
                            } else {
                                // if the entry is a directory, make the directory
                                val dir = File(filePath)
                                dir.mkdir()
                            }
                        }
                    }
                }
                return true
            } catch (e: Exception) {
                Log.i("Error", "Error en descomprecion")
                return false
            }
        }
        /**
         * Parses the percent string back into a number and applies it to the adapter row on the
         * main dispatcher, because adapter and view updates must run on the UI thread.
         */
        override fun onProgressUpdate(progress: String) {
            try {
                GlobalScope.launch(Dispatchers.Default) {
                    withContext(Dispatchers.Main) {
                        adapterSectioned.setProgress(progress.toDouble(), position)
                    }
                }
            } catch (e: Exception) {
                Log.d("ErrorProgress", e.message.toString())
            }
        }

        /**
         * Overwrites destFilePath in 4096-byte chunks; the input stream stays open here because
         * the caller's use block closes it.
         */
        @Throws(IOException::class)
        private fun extractFile(inputStream: InputStream, destFilePath: String) {
            val bos = BufferedOutputStream(FileOutputStream(destFilePath))
            val bytesIn = ByteArray(4096)
            var read: Int
            while (inputStream.read(bytesIn).also { read = it } != -1) {
                bos.write(bytesIn, 0, read)
            }
            bos.close()
        }

    }
}
