/*
 * Checks whether a database file is missing or too small to hold data, and deletes the current
 * database with its SQLite side files. Each method builds a fresh ConfigOptions from the given
 * context to read the current database name.
 */
package com.obnedor.com.santabiblia_tla.utils

import android.content.Context
import com.obnedor.com.santabiblia_tla.DL.ConfigOptions
import java.io.File

class DatabaseValidator {

    private lateinit var  configOption:ConfigOptions

    fun DatabaseValidated(context: Context): Boolean {

        configOption = ConfigOptions(context)

        val dbPath = context.getDatabasePath(configOption.currentDatabase).path

        val file = File(dbPath)

        val dbExpectedSize: Long = file.length()

        // True means unusable: a missing file reports length 0, and any file of 4096 bytes or less
        // is treated as empty.
        return (!file.exists() || dbExpectedSize <= 4096)
    }

    fun DatabaseValidated(context: Context, databaseName: String): Boolean {

        configOption = ConfigOptions(context)
        val dbPath = context.getDatabasePath(databaseName).path

        val file = File(dbPath)

        val dbExpectedSize: Long = file.length()

        return (!file.exists() || dbExpectedSize <= 4096)
    }

    fun DeleteDatabase(context: Context) {
        configOption = ConfigOptions(context)

        val databaseFile = context.getDatabasePath(configOption.currentDatabase)
        // Also removes the write-ahead-log side files SQLite keeps beside the database.
        val databaseFileShm = context.getDatabasePath(configOption.currentDatabase + "-shm")
        val databaseFileWal = context.getDatabasePath(configOption.currentDatabase + "-wal")

        databaseFile.delete()
        databaseFileShm.delete()
        databaseFileWal.delete()

    }
}
