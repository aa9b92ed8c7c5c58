/*
 * Looks up each nonzero verse number in the code list and returns it as a daily verse with its day
 * number. `doInBackground` runs one query per number, joining verses to books, and passes it to
 * `VerseViewModel.getDailyVerse`. A second pass sets each row's `dayNumber` from
 * `DailyVerseSource`. `onPostExecute` then hands the rows, ordered by that day number, to the
 * adapter, if one was given.
 */
package com.obnedor.com.santabiblia_tla.utils

import android.content.Context
import androidx.sqlite.db.SimpleSQLiteQuery
import com.obnedor.com.santabiblia_tla.Adapter.DailyVerseAdapter
import com.obnedor.com.santabiblia_tla.DL.DailyVerseSource
import com.obnedor.com.santabiblia_tla.Entities.Favorites
import com.obnedor.com.santabiblia_tla.ViewModel.VerseViewModel

 class SearchDailyVerseTask (context: Context , _verseViewModel: VerseViewModel, _dailyVerseAdapter: DailyVerseAdapter?, _favCodeList: List<Int>?) : CoroutinesAsyncTask<Void?, Void, List<Favorites>>() {

    private var favoriteCode : List<Int>  ?= null
    private var verseViewModel : VerseViewModel? = null
     private var dailyVerseAdapter : DailyVerseAdapter? = null
     /**
      * Built in `init` from the context; `doInBackground` asks it for the day number of each
      * fetched verse.
      */
     private var dailySource : DailyVerseSource

    init {
        this.verseViewModel = _verseViewModel
        this.favoriteCode = _favCodeList
        this.dailyVerseAdapter = _dailyVerseAdapter
        this.dailySource = DailyVerseSource( context )
    }



    override fun doInBackground(vararg params: Void?): List<Favorites> {
       var tmpList : MutableList<Favorites> = mutableListOf()


        // A null code list runs nothing and yields an empty result; a repeated code adds the same
        // verse twice.
        favoriteCode?.forEach { x ->
            if (x == 0){
                // A code of 0 is skipped
            }else {
                // Example: x = 5 ends the query with "where verses.number=5"; `Libro` is the
                // book's human name, a space, then chapter:verse, such as "<book> 3:16".
                var sql =
                        "select verses.number" +
                                ", verses.contenido" +
                                ", books.human || ' ' || verses.chapter||\":\"|| verses.verse as Libro " +
                                "\nfrom verses " +
                                " inner join books " +
                                " on verses.book=books.osis" +
                                " where verses.number=" + x
                val simpleSQLiteQuery = SimpleSQLiteQuery(sql)

                // `verseViewModel` is set in `init` from a non-null parameter, so the `!!` holds
                // here.
                tmpList.add(verseViewModel!!.getDailyVerse(simpleSQLiteQuery))
            }
        }

        var tmpDailyList : MutableList<Favorites> = mutableListOf()

        // Each row gets its day number in place, so `tmpDailyList` holds the same objects in query
        // order.
        tmpList.forEach(){
            x ->
            x.dayNumber = dailySource.getDayNumber(x.verse_id)
            tmpDailyList.add(x)
        }

        return  tmpDailyList
    }

    override fun onPostExecute(result: List<Favorites>) {
        // `sortedBy` is stable and returns a new list; with no adapter the result is not shown
        // anywhere.
        dailyVerseAdapter?.setFavorites(result.sortedBy { it.dayNumber })
        super.onPostExecute(result)
    }
}
