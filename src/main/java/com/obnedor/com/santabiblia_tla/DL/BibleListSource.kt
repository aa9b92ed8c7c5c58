/*
 * Reads the bundled asset listaBiblia.json into a list of ListaBiblias with Jackson and answers
 * lookups by language code, bible code, language or database name. Every public method first calls
 * parseJSON, which reads and parses the file again and replaces listBible. The list is set before
 * the lookup runs because parseJSON blocks the calling thread until the read finishes. Lookups
 * that find no match return null, except getLocaleCode, which throws.
 */
package com.obnedor.com.santabiblia_tla.DL

import android.content.Context

import com.fasterxml.jackson.core.type.TypeReference
import com.fasterxml.jackson.databind.ObjectMapper
import com.fasterxml.jackson.module.kotlin.KotlinModule
import com.obnedor.com.santabiblia_tla.Entities.ListaBiblias

import java.nio.charset.StandardCharsets

import kotlin.io.readBytes

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

class BibleListSource (private val context: Context) {

    private var listBible: List<ListaBiblias>? = null

    /**
     * When several entries share a langCode, the first entry in the file wins; an unknown code
     * gives null.
     */
    fun getReadSingularVerseTitle(languageCode: String): String? {
        parseJSON()

        return listBible?.firstOrNull { it.langCode == languageCode }?.read_verse
    }

    fun getReadPluralVerseTitle(languageCode: String): String? {
        parseJSON()

        return  listBible?.firstOrNull { it.langCode == languageCode }?.read_verse_plural
    }

    fun getReadSeparator(languageCode: String): String? {
        parseJSON()

        return listBible?.firstOrNull { it.langCode == languageCode }?.read_separator

    }

    fun getReadChapterTitle(languageCode: String): String? {
        parseJSON()

        return listBible?.firstOrNull { it.langCode == languageCode }?.read_chapter

    }

    fun getBibleList(): List<ListaBiblias>? {
        parseJSON()

        return listBible
    }

    fun getBibleDescription(bibleCode: String): String? {
        parseJSON()

        return listBible!!.firstOrNull { it.code == bibleCode }?.description
    }

    fun getBibleLanguage(): List<String>{
        parseJSON()

        // distinct keeps the order of first appearance, e.g. es, en, es becomes es, en.
        return listBible!!.map {it.lang}.distinct()
    }

    fun getBibleByLanguage(language: String):List<ListaBiblias>{
        parseJSON()

        return listBible!!.filter { it.lang == language }
    }

    fun getLocaleCode(databaseCode: String): String{
        parseJSON()

        // Assumes an entry with this code exists; with no match the !! throws a
        // NullPointerException.
        return listBible!!.firstOrNull { it.code == databaseCode }!!.langVisualCode
    }

    fun getBiblebyDatabaseName(databaseName: String): ListaBiblias?{
        parseJSON()

        return listBible!!.firstOrNull { it.database_name == databaseName }
    }

    // Loads the bible list from the bundled JSON asset, blocking until it is read
    private fun parseJSON(): Job = runBlocking {
        // runBlocking returns only after this IO child completes, so listBible is assigned before
        // the calling method reads it.
        launch(Dispatchers.IO){
            val `is` = context.getAssets().open("listaBiblia.json")
            val buffer = `is`.readBytes()
            `is`.read(buffer)
            `is`.close()
            val json = String(buffer, StandardCharsets.UTF_8)
            // KotlinModule lets Jackson build Kotlin classes through their constructors.
            val mapper: ObjectMapper = ObjectMapper()
                .registerModule(KotlinModule())
            // The TypeReference keeps the element type, so the items come back as ListaBiblias and
            // not as generic maps.
            val bibleList = mapper.readValue(json, object : TypeReference<List<ListaBiblias>>() {})
            listBible = bibleList
        }
    }
}
