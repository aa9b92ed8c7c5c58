package com.obnedor.com.santabiblia_tla

import android.Manifest
import android.app.AlarmManager
import android.app.DownloadManager
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.ProgressBar
import android.widget.Spinner
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.navigation.NavigationView
import com.obnedor.com.santabiblia_tla.Adapter.BibleListAdapter
import com.obnedor.com.santabiblia_tla.Adapter.BibleSectionedAdapter
import com.obnedor.com.santabiblia_tla.DL.BibleListSource
import com.obnedor.com.santabiblia_tla.DL.ConfigOptions
import com.obnedor.com.santabiblia_tla.Entities.ListaBiblias
import com.obnedor.com.santabiblia_tla.utils.DatabaseValidator
import com.obnedor.com.santabiblia_tla.utils.DownloadReceiver
import com.sun.net.httpserver.HttpServer
import org.junit.After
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
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.net.InetSocketAddress
import java.security.Permission

@RunWith(RobolectricTestRunner::class)
class DownloadTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Stays null unless serveStubs ran, which is why tearDown uses a safe call.
     */
    private var server: HttpServer? = null

    @Before
    fun setUp() {
        freshProcess()
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
    }

    /**
     * stop(0) closes the server without waiting for open exchanges; the elvis gives Unit when no
     * server was started.
     */
    @After
    fun tearDown() = server?.stop(0) ?: Unit

    /** The README's server: the files of stubs/ on 127.0.0.1:8765. */
    private fun serveStubs() {
        // A backlog of 0 leaves the connection queue length to the system default.
        server = HttpServer.create(InetSocketAddress("127.0.0.1", 8765), 0).apply {
            createContext("/") { exchange ->
                val file = File("stubs", exchange.requestURI.path.removePrefix("/"))
                if (file.isFile) {
                    // The exact length is sent in the header before the bytes are written; a
                    // missing file gets 404 with -1, meaning no body.
                    exchange.sendResponseHeaders(200, file.length())
                    exchange.responseBody.use { it.write(file.readBytes()) }
                } else exchange.sendResponseHeaders(404, -1)
                exchange.close()
            }
            start()
        }
    }

    private fun openSelector(): SelectorDescarga {
        returningEnglishReader()
        val reader = startReader()
        // The drawer's nav_bible_version item starts SelectorDescarga, which startedActivity then
        // takes from the shadow's queue.
        reader.findViewById<NavigationView>(R.id.nav_view_share_image).menu.performIdentifierAction(R.id.nav_bible_version, 0)
        val selector = startedActivity() as SelectorDescarga
        idleUntil(300) { false }
        return selector
    }

    /** The rows of the selector: each section's label, then its Bibles' titles. */
    private fun shown(selector: SelectorDescarga): List<String> {
        val sections = laidOut(selector.findViewById(R.id.lbrecyclerview))
        // For each section, its label comes first and then each Bible title, so a section with one
        // Bible gives two entries, such as "English" and "English sample Bible".
        return (0 until sections.adapter!!.itemCount).flatMap { s ->
            val section = sections.findViewHolderForAdapterPosition(s)!!.itemView
            val bibles = laidOut(section.findViewById(R.id.item_recycler_view))
            listOf(section.findViewById<TextView>(R.id.section_label).text.toString()) +
                (0 until bibles.adapter!!.itemCount).map { bibles.findViewHolderForAdapterPosition(it)!!.itemView.findViewById<TextView>(R.id.txtNombre).text.toString() }
        }
    }

    private fun choose(selector: SelectorDescarga, language: Int) {
        selector.findViewById<Spinner>(R.id.langSpinner).setSelection(language)
        idleUntil(300) { false }
    }

    private fun tapFirstBible(selector: SelectorDescarga) {
        val section = laidOut(selector.findViewById(R.id.lbrecyclerview)).findViewHolderForAdapterPosition(0)!!.itemView
        // Tapping a Bible opens an AlertDialog, and its positive button confirms the download.
        laidOut(section.findViewById(R.id.item_recycler_view)).findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
    }

    @Test
    fun aBibleIsDownloadedUnzippedAndTheRestartOpensIt() {
        serveStubs()
        val selector = openSelector()
        val spinner = selector.findViewById<Spinner>(R.id.langSpinner)
        // Spinner position 4 is Portuguese. Building its row checks both the label and that the
        // flag has a background.
        val portuguese = spinner.adapter.getView(4, null, spinner)
        assertEquals("Português", portuguese.findViewById<TextView>(R.id.textLanguage).text.toString())
        assertNotNull(portuguese.findViewById<View>(R.id.imgFlag).background)
        // Before any choice, only the reader's own language (English) is listed.
        assertEquals(listOf("English", "English sample Bible"), shown(selector))
        choose(selector, 0)
        // Position 0 lists every section. Dropping entries that contain a space leaves only the
        // section labels, because each Bible title here has a space.
        assertEquals(listOf("Español", "English", "Français", "Português", "Română"), shown(selector).filter { !it.contains(" ") })
        choose(selector, 4)
        assertEquals(listOf("Português", "Bíblia de exemplo em português"), shown(selector))

        tapFirstBible(selector)
        val pass = selector.findViewById<View>(R.id.btnPassToBible)
        // The pass button turns enabled once the download has been unzipped, so waiting on it
        // orders the file checks after it.
        idleUntil { pass.isEnabled }
        assertTrue(app.getDatabasePath("portugues.sqlite3").length() > 4096)
        val options = ConfigOptions(app)
        // The download also switches the current database and its code to the new Bible.
        assertEquals(listOf("portugues.sqlite3", "por"), listOf(options.currentDatabase, options.currentDatabaseCode))

        val previous = System.getSecurityManager()
        // While the click runs, a temporary SecurityManager turns any System.exit call into a
        // SecurityException instead of ending the JVM. checkPermission allows everything else, and
        // the finally restores the previous manager.
        System.setSecurityManager(object : SecurityManager() {
            override fun checkPermission(perm: Permission) {}
            override fun checkExit(status: Int) = throw SecurityException("the device ends the process")
        })
        try {
            pass.performClick()
        } finally {
            System.setSecurityManager(previous)
        }
        // The click leaves exactly one RTC alarm, whose PendingIntent starts SplashScreen again;
        // that alarm is the relaunch.
        val relaunch = shadowOf(app.getSystemService(Context.ALARM_SERVICE) as AlarmManager).scheduledAlarms
            .single { it.type == AlarmManager.RTC }
        assertEquals(SplashScreen::class.java.name, shadowOf(relaunch.operation).savedIntent.component!!.className)

        // freshProcess stands for the new process, and the reader must then open the downloaded
        // Portuguese Bible at Genesis 1.
        freshProcess()
        val reader = startReader()
        assertEquals("Gênesis 1", reader.findViewById<TextView>(R.id.selected_book).text.toString())
        assertEquals("por", reader.findViewById<TextView>(R.id.txtBibleCode).text.toString())
        assertTrue(verseRow(reader, 0).findViewById<TextView>(R.id.txtContenidoVerso).text.startsWith("No princípio Deus fez"))
    }

    @Test
    fun anUnreachableServerLeavesTheBibleUndownloaded() {
        // No server is started, so nothing answers on port 8765.
        val selector = openSelector()
        choose(selector, 4)
        tapFirstBible(selector)
        // The condition is always false, so this only waits up to 2000 for the failed download to
        // settle.
        idleUntil(2_000) { false }
        assertFalse(selector.findViewById<View>(R.id.btnPassToBible).isEnabled)
        assertFalse(app.getDatabasePath("portugues.sqlite3").exists())
        assertEquals("Error", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun aDatabaseCountsAsPresentOnlyAboveFourKilobytes() {
        val file = app.getDatabasePath("portugues.sqlite3").apply { parentFile!!.mkdirs() }
        // DatabaseValidated gives true for 4096 bytes and false for 4097, so the boundary sits
        // exactly at 4096.
        file.writeBytes(ByteArray(4096))
        assertTrue(DatabaseValidator().DatabaseValidated(app, "portugues.sqlite3"))
        file.writeBytes(ByteArray(4097))
        assertFalse(DatabaseValidator().DatabaseValidated(app, "portugues.sqlite3"))
    }

    @Test
    fun aRecycledRowShowsOnlyItsOwnBible() {
        val options = returningEnglishReader()
        val english = BibleListSource(app).getBiblebyDatabaseName("english.sqlite3")!!
        val french = BibleListSource(app).getBiblebyDatabaseName("france.sqlite3")!!
        // An 8192-byte file gives English a database on disk, above the 4096-byte boundary checked
        // in the previous test.
        app.getDatabasePath("english.sqlite3").apply { parentFile!!.mkdirs() }.writeBytes(ByteArray(8192))
        assertEquals("eng", options.currentDatabaseCode)
        val reported = mutableListOf<String>()
        // The listener records the code of every Bible the adapter reports as clicked.
        val adapter = BibleListAdapter(app, object : BibleListAdapter.OnItemClickListener {
            override fun onItemClick(bibleSelected: ListaBiblias, position: Int) { reported += bibleSelected.code }
        })
        val parent = RecyclerView(app).apply { layoutManager = androidx.recyclerview.widget.LinearLayoutManager(app) }
        // One holder is bound to French and then rebound to English, the current Bible. Binding
        // alone must report no click.
        adapter.setValues(listOf(french))
        val row = adapter.onCreateViewHolder(parent, 0)
        adapter.onBindViewHolder(row, 0)
        adapter.setValues(listOf(english))
        adapter.onBindViewHolder(row, 0)
        assertTrue(reported.isEmpty())

        // A checked switch and 40 % progress on position 0 must both be reset when the same holder
        // is rebound to position 1, French: the switch off and the progress at 0.
        row.switchSelector.isChecked = true
        adapter.setProgress(40.0, 0)
        adapter.setValues(listOf(english, french))
        adapter.onBindViewHolder(row, 1)
        assertFalse(row.switchSelector.isChecked)
        assertEquals(0, row.progressBar.progress)
    }

    @Test
    fun aDownloadsProgressShowsInTheSectionOfTheTappedBible() {
        val selector = openSelector()
        choose(selector, 0)
        tapFirstBible(selector)
        val sections = laidOut(selector.findViewById(R.id.lbrecyclerview))
        (sections.adapter as BibleSectionedAdapter).setProgress(40.0, 0)
        idleUntil(300) { false }
        // Reads the first Bible's progress in each section. filterNotNull drops sections whose row
        // is not laid out, and only the tapped Bible's section shows 40.
        val progress = (0 until sections.adapter!!.itemCount).map { s ->
            val bibles = laidOut(sections.findViewHolderForAdapterPosition(s)!!.itemView.findViewById(R.id.item_recycler_view))
            bibles.findViewHolderForAdapterPosition(0)?.itemView?.findViewById<ProgressBar>(R.id.progressBar2)?.progress
        }
        assertEquals(listOf(40, 0, 0, 0), progress.filterNotNull())
    }

    @Test
    fun theDownloadReceiverCopiesACompletedDownloadOverTheCurrentDatabase() {
        val options = returningEnglishReader()
        val manager = app.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
        // 5000 bytes whose values cycle through 0 to 255, larger than the 4096-byte boundary.
        val downloaded = File(app.cacheDir, "download.sqlite3").apply { writeBytes(ByteArray(5000) { it.toByte() }) }
        val id = manager.enqueue(DownloadManager.Request(Uri.parse("http://127.0.0.1:8765/english.zip")).setDestinationUri(Uri.fromFile(downloaded)))
        // Marking the shadowed request successful lets the receiver treat download id as complete.
        shadowOf(shadowOf(manager).getRequest(id)).status = DownloadManager.STATUS_SUCCESSFUL
        // The databases directory must exist for the copy target.
        app.getDatabasePath(options.currentDatabase).parentFile!!.mkdirs()
        DownloadReceiver().onReceive(app, Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id))
        // The completed file replaces the current database byte for byte, and the downloaded copy
        // is deleted.
        assertEquals(5000L, app.getDatabasePath("english.sqlite3").length())
        assertFalse(downloaded.exists())
    }
}
