package com.obnedor.com.santabiblia_tla.utils.notification

import android.content.Context

import com.fasterxml.jackson.core.type.TypeReference
import com.fasterxml.jackson.databind.ObjectMapper
import com.fasterxml.jackson.module.kotlin.KotlinModule
import com.obnedor.com.santabiblia_tla.Entities.Favorites

import java.nio.charset.StandardCharsets

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

class RandomVerse(private val context: Context) {
    var verseDailyList: List<Favorites>? = null
    private val rgen = RandomGenerator.getInstance()

    /**
     * Picks a random verse among the entries whose code matches bibleCode. The asset is parsed
     * again on every call.
     */
    fun DailyVerseResponse(bibleCode: String): Favorites {
        parseJSON()
        val items = verseDailyList!!.filter {
            it.code == bibleCode
        }
        return items[rgen.nextInt(items.size)]
    }

    /**
     * Throws through !! when no entry has both this code and this verse id.
     */
    fun DailyVerseResponse(bibleCode: String,verseId:Int): Favorites {
        parseJSON()
        return verseDailyList!!.firstOrNull {
            it.code == bibleCode && it.verse_id == verseId
        }!!
    }

    /**
     * runBlocking waits for the launched IO job, so verseDailyList is set before either caller
     * reads it.
     */
    private fun parseJSON() = runBlocking {
        launch(Dispatchers.IO) {
            val `is` = context.assets.open("VersosDiarios.json")
            val buffer = `is`.readBytes()
            `is`.read(buffer)
            `is`.close()
            val json = String(buffer, StandardCharsets.UTF_8)
            val objectMapper = ObjectMapper().registerModule(KotlinModule())
            verseDailyList = objectMapper.readValue(json, object : TypeReference<List<Favorites>>() {})
        }
    }

}
