/*
 * Reads the bundled books.json asset, turns it into Book entities with Jackson, and filters them
 * by version. GetAllBooksByVersion calls parseJSON first. That call waits until the IO coroutine
 * has set listBooks, so the filter always sees the loaded list. The asset is read and parsed again
 * on every call.
 */
package com.obnedor.com.santabiblia_tla.DL

import android.content.Context
import com.fasterxml.jackson.core.type.TypeReference
import com.fasterxml.jackson.databind.ObjectMapper
import com.fasterxml.jackson.module.kotlin.KotlinModule
import com.obnedor.com.santabiblia_tla.Entities.Book
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

class BookSource(private val context:Context) {
    internal var listBooks: List<Book>?=null

    // Blocks until the asset has been read and parsed on the IO dispatcher
    private fun  parseJSON(): Job = runBlocking {
        launch(Dispatchers.IO) {
            val inputS = context.getAssets().open("books.json")
            val buffer = inputS.readBytes()
            inputS.read(buffer)
            inputS.close()
            val json = String(buffer, Charsets.UTF_8)
            var ob= ObjectMapper().registerModule(KotlinModule())

            listBooks = ob.readValue<List<Book>>(json, object : TypeReference<List<Book>>() {

            })
        }
    }
    fun GetAllBooksByVersion(bibleCode:String) :List<Book>
    {
         parseJSON()
        // The version must equal bibleCode exactly, so an unknown code gives an empty list.
        return listBooks!!.filter {  it.version==bibleCode }
    }

}
