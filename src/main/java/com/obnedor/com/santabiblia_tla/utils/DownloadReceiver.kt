/*
 * Handles DownloadManager completion broadcasts by looking up the finished download by its id. On
 * success it copies the downloaded file over the database named by ConfigOptions.currentDatabase
 * and then deletes the download. A failure status or a failed copy shows a "Download Failed"
 * toast. moveFile and writeToOutputStream do the copy in 1 KB chunks.
 */
package com.obnedor.com.santabiblia_tla.utils

import android.app.DownloadManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.Log
import android.widget.Toast
import com.obnedor.com.santabiblia_tla.DL.ConfigOptions
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream

class DownloadReceiver : BroadcastReceiver() {
    private var configOptions: ConfigOptions? = null
    override fun onReceive(context: Context, intent: Intent) {
        configOptions = ConfigOptions(context)
        val currentDatabase: String = configOptions!!.currentDatabase
        if (DownloadManager.ACTION_DOWNLOAD_COMPLETE == intent.action) {
            val bundle = intent.extras
            if (bundle != null) {
                val query = DownloadManager.Query()
                // The filter uses the single download id carried in the extras, so the cursor
                // holds at most one row.
                query.setFilterById(bundle.getLong(DownloadManager.EXTRA_DOWNLOAD_ID))
                val manager = context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
                val cursor = manager.query(query)
                // An empty cursor shows no toast, and the cursor is closed either way.
                if (cursor.moveToFirst()) {
                    val status = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS))
                    Log.d("Estatus", status.toString())
                    if (status == DownloadManager.STATUS_SUCCESSFUL) {
                        // COLUMN_LOCAL_URI holds a file URI string, and its path gives the on-disk
                        // location.
                        val file = cursor.getString(cursor.getColumnIndex(DownloadManager.COLUMN_LOCAL_URI))
                        val downloadFileLocation = File(Uri.parse(file).path)
                        Log.d("FileInfo", (downloadFileLocation.length().toString()))
                        Log.d("FileInfo", (downloadFileLocation.absolutePath))
                        val file1 = context.getDatabasePath(currentDatabase).path
                        // Opening the output stream truncates any database file already at that
                        // path.
                        if (!moveFile(downloadFileLocation, file1)) Toast.makeText(context, "Download Failed", Toast.LENGTH_LONG).show()
                    } else {
                        Toast.makeText(context, "Download Failed", Toast.LENGTH_LONG).show()
                    }
                }
                cursor.close()
            }
        }
    }

    /**
     * Copies source to destPath and deletes source only after the whole copy. It returns false if
     * source is missing or an IOException occurs, and source is then kept.
     */
    fun moveFile(source: File, destPath: String): Boolean {
        if (source.exists()) {
            val copyFile = File(destPath)
            try {
                FileInputStream(source).use { inputStream ->
                    FileOutputStream(copyFile).use { outputStream ->
                        if (!copyFile.exists()) {
                            copyFile.createNewFile()
                        }
                        writeToOutputStream(inputStream, outputStream)
                        source.delete()
                        return true
                    }
                }
            } catch (e: IOException) {
                Log.e("TAG", "Error en movimiento")
            }
        }
        return false
    }

    @Throws(IOException::class)
    private fun writeToOutputStream(inputStream: InputStream?, os: OutputStream) {
        // Each pass reads up to 1024 bytes and writes only the count actually read. read returns
        // -1 at the end, which ends the loop. A null stream writes nothing but is still flushed.
        val data = ByteArray(1024)
        var bytesRead: Int
        inputStream?.apply {
            while (read(data).also { bytesRead = it } > 0) {
                os.write(data, 0, bytesRead)
            }
        }
        os.flush()
    }
}
