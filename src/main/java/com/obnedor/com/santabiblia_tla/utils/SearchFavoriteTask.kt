/*
 * Fetches the verses for a list of verse numbers and shows them in the favorites and notes lists.
 * `doInBackground` skips zero codes and runs one books-joined query per remaining number through
 * `VerseViewModel.getFavoriteByID`. `onPostExecute` may pad the list with empty entries. It then
 * gives a copy to each adapter that was supplied; either adapter may be null.
 */
package com.obnedor.com.santabiblia_tla.utils

import androidx.sqlite.db.SimpleSQLiteQuery
import com.obnedor.com.santabiblia_tla.Adapter.FavoriteAdapter
import com.obnedor.com.santabiblia_tla.Adapter.NotesAdapter
import com.obnedor.com.santabiblia_tla.Entities.Favorites
import com.obnedor.com.santabiblia_tla.ViewModel.VerseViewModel

 class SearchFavoriteTask (_verseViewModel: VerseViewModel, _favoriteAdapter: FavoriteAdapter?, _notesAdapter: NotesAdapter?, _favCodeList: List<Int>?) : CoroutinesAsyncTask<Void?, Void, List<Favorites>>() {

    private var favoriteCode : List<Int>  ?= null
    private var verseViewModel : VerseViewModel? = null
    private var favoriteAdapter : FavoriteAdapter? = null
    private var notesAdapter : NotesAdapter? = null

    init {
        this.verseViewModel = _verseViewModel
        this.favoriteCode = _favCodeList
        this.favoriteAdapter = _favoriteAdapter
        this.notesAdapter = _notesAdapter
    }



    override fun doInBackground(vararg params: Void?): List<Favorites> {
        var tmpList : MutableList<Favorites> = mutableListOf()


        // With a null code list nothing is queried and the adapters receive an empty list.
        favoriteCode?.forEach { x ->
            if (x == 0) {
                // A code of 0 is skipped
            } else {
                // Example: x = 12 ends the query with "where verses.number=12"; `Libro` joins book
                // name, chapter and verse as "<book> chapter:verse".
                var sql =
                        "select verses.number" +
                                ", verses.contenido" +
                                ", books.human || ' ' || verses.chapter||\":\"|| verses.verse as Libro " +
                                "\nfrom verses " +
                                " inner join books " +
                                " on verses.book=books.osis" +
                                " where verses.number=" + x
                val simpleSQLiteQuery = SimpleSQLiteQuery(sql)

                tmpList.add(verseViewModel!!.getFavoriteByID(simpleSQLiteQuery))
            }
        }

        // Rows keep the order of the input codes, minus the zeros.
        return tmpList
    }

    override fun onPostExecute(result: List<Favorites>) {
        /*If the list has more than 7 elements, two empty elements are appended at the end */
          val mutableList : MutableList<Favorites> = result as MutableList<Favorites>
          // Example: 8 results become 10 items (8 plus two blank `Favorites`), while 7 results
          // stay at 7.
          if(mutableList.size > 7) {
              for (i in 0..1) {
                  mutableList.add(Favorites())
              }
          }

        // `toList` gives each adapter its own copy, so later changes to one do not reach the
        // other.
        notesAdapter?.setColoredVerseList(mutableList.toList())

        favoriteAdapter?.setFavorites(mutableList.toList())

        super.onPostExecute(result)
    }
}
