/*
 * Shows a paged introduction whose button steps through the pages and, on the last one, records
 * that the tutorial was shown and opens the home page. During creation it applies the locale for
 * the current database, links the pager to a tab strip and starts a background load of the book
 * list into ConstantBase. If the view model returns no books, the load falls back to a lookup by
 * database version. A zip extractor writes each entry under a destination directory and refuses
 * entries whose resolved path leaves it.
 */
package com.obnedor.com.santabiblia_tla

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.WindowManager
import android.widget.Button
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.sqlite.db.SimpleSQLiteQuery
import androidx.sqlite.db.SupportSQLiteQuery
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.obnedor.com.santabiblia_tla.Adapter.IntroPageAdapter
import com.obnedor.com.santabiblia_tla.DL.BibleListSource
import com.obnedor.com.santabiblia_tla.DL.BookSource
import com.obnedor.com.santabiblia_tla.DL.ConfigOptions
import com.obnedor.com.santabiblia_tla.Entities.Book
import com.obnedor.com.santabiblia_tla.ViewModel.VerseViewModel
import com.obnedor.com.santabiblia_tla.utils.ConstantBase
import com.obnedor.com.santabiblia_tla.utils.CoroutinesAsyncTask
import com.obnedor.com.santabiblia_tla.utils.LocaleHelper
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.util.zip.ZipFile

class Introduction : AppCompatActivity() {
    private val configOptions: ConfigOptions = ConfigOptions(this)

    private lateinit var viewPager: ViewPager2
    private lateinit var adapter: IntroPageAdapter
    private lateinit var button: Button
    private lateinit var verseViewModel: VerseViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_introduction)

        // Looks up the locale code of the stored database code; if no code is stored, null is
        // passed to LocaleHelper.
        changeLanguage()

        viewPager = findViewById(R.id.pagerIntroSlider)
        val tabLayout: TabLayout = findViewById(R.id.tabs)
        button = findViewById(R.id.button)

        adapter = IntroPageAdapter(supportFragmentManager, lifecycle)
        viewPager.adapter = adapter
        // The tabs act only as page indicators, since every tab gets empty text.
        TabLayoutMediator(
            tabLayout,
            viewPager,
            TabLayoutMediator.TabConfigurationStrategy { tab: TabLayout.Tab, position: Int ->
                tab.text = ""
            }).attach()
        verseViewModel = ViewModelProvider(this).get(VerseViewModel::class.java)
        // The book load is started without waiting for it, so the pages are usable while
        // ConstantBase.bookList is still being filled.
        GetAllBooks(verseViewModel, baseContext).execute()

        button.setOnClickListener {
            // With three pages (itemCount 3), pages 0 and 1 move forward one step and page 2 takes
            // the finishing branch.
            if (viewPager.currentItem < adapter.itemCount - 1) {
                viewPager.setCurrentItem(viewPager.currentItem + 1)
            } else {
                // The tutorial flag is saved before this activity finishes and HomePage starts.
                configOptions.tutorialShow = true
                CloseIntro()
                startActivity(
                    Intent(
                        this,
                        HomePage::class.java
                    )
                )
            }
        }

        viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels)
            }

            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // Uses the same last-page test as the click handler, so the label matches what the
                // next click will do.
                if (position == adapter.itemCount - 1) {
                    button.setText(R.string.get_started)
                } else {
                    button.setText(R.string.next)
                }
            }

            override fun onPageScrollStateChanged(state: Int) {
                super.onPageScrollStateChanged(state)
            }
        })
    }

    private fun changeStatusBarColor() {
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.setStatusBarColor(Color.TRANSPARENT)
    }

    private fun CloseIntro() {
        finish()
    }

    /**
     * Being a nested class without inner, it gets the view model and context through its
     * constructor instead of from the activity.
     */
    class GetAllBooks(
        private val verseViewModel: VerseViewModel,
        private val context: Context
    ) : CoroutinesAsyncTask<Void?, Void?, List<Book>?>() {
        val bookSource = BookSource(context)
        val configOptions: ConfigOptions = ConfigOptions(context)

        /**
         * Reads every row of the books table through the view model, off the main thread.
         */
        override fun doInBackground(vararg p0: Void?): List<Book> {
            val query = SimpleSQLiteQuery("select * from books")
            return verseViewModel.getAllBooks(query)
        }

        override fun onPostExecute(result: List<Book>?) {
            try {
                // A null or empty result uses the book source for the current database code
                // instead.
                if (result == null || result.isEmpty()) {
                    ConstantBase.bookList =
                        bookSource.GetAllBooksByVersion(configOptions.currentDatabaseCode)
                } else {
                    ConstantBase.bookList = result
                }
                super.onPostExecute(result)
            } catch (ex: Exception) {
                // An exception from the fallback is only logged, and ConstantBase.bookList keeps
                // its previous value.
                Log.e("ErrorLibros", ex.message.toString())
            }
        }
    }

    private fun changeLanguage() {
        val bibleListSource = BibleListSource(baseContext)
        var value =
            configOptions.currentDatabaseCode?.let { bibleListSource.getLocaleCode(it) }
        LocaleHelper.setLocale(this, value)
    }

    @Throws(IOException::class)
    private fun extractFile(
        `in`: InputStream, outFilePath: String
    ) {
        // Copies in 4096-byte chunks until read returns -1; the input stream is not closed here,
        // because the caller owns it.
        val bufferSize = 4096
        val bos = BufferedOutputStream(FileOutputStream(outFilePath))
        var bytesIn: Int
        val buffer = ByteArray(bufferSize)
        while ((`in`.read(buffer).also { bytesIn = it }) != -1) {
            bos.write(buffer, 0, bytesIn)
        }
        bos.close()
    }


    fun unzip(zipFilePath: File, destDirectory: String): Boolean {
        // Returns false before any extraction if the zip cannot be opened; mkdir creates only the
        // last directory level.
        val zipIn = try {
            val destDir = File(destDirectory)
            if (!destDir.exists()) {
                destDir.mkdir()
            }
            ZipFile(zipFilePath)
        } catch (e: Exception) {
            Log.i("Error", "Error en descomprecion")
            return false
        }
        return try{
            zipIn.use {
                val iterEntries = zipIn.entries().iterator()
                while (iterEntries.hasNext()) {
                    val entry = iterEntries.next()
                    // For example, with destDirectory /data/bible, an entry named ../x resolves to
                    // /data/x and fails the prefix check below.
                    zipIn.getInputStream(entry).use { `in` ->
                        val outFilePath = destDirectory + File.separator + entry.name
                        // reject entries whose path would land outside the destination directory
                        if (!File(outFilePath).canonicalPath.startsWith(File(destDirectory).canonicalPath + File.separator)) {
                            throw IOException("Entry outside destination: " + entry.name)
                        }
                        // The path check above runs for both files and directories before anything
                        // is written.
                        if (!entry.isDirectory) {

                            // if the entry is a file, extracts it
                            extractFile(`in`, outFilePath)
                        } else {
                            // if the entry is a directory, make the directory
                            val dir = File(outFilePath)
                            dir.mkdir()
                        }
                    }
                }
            }
            // True is returned only after every entry has been handled; a failure partway through
            // returns false, and files already written stay on disk.
            true
        }catch (e: Exception) {
            Log.i("Error", "Error en descomprecion")
            false
        }
    }
}
