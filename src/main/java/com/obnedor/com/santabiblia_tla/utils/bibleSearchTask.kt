/*
 * Searches verse text for comma-separated terms and shows the matches with those terms.
 * `doInBackground` removes single quotes and trims the search string, then splits it on commas. It
 * builds LIKE conditions on the lowercased verse text, joined to books for the reference label.
 * The `Indicador` value picks the mode: "exacta" accepts a single term, "todas" ANDs every term
 * and "cualquiera" ORs them. `onPostExecute` passes the result list, which may be null, and the
 * term list to the adapter.
 */
package com.obnedor.com.santabiblia_tla.utils

import androidx.sqlite.db.SimpleSQLiteQuery
import com.obnedor.com.santabiblia_tla.Adapter.SearchVerseContentAdapter
import com.obnedor.com.santabiblia_tla.Entities.SearchResult
import com.obnedor.com.santabiblia_tla.ViewModel.VerseViewModel

 class bibleSearchTask (_adapter: SearchVerseContentAdapter, _SeachString:String,_Indicador:String,
                     _verseViewModel: VerseViewModel) : CoroutinesSearchAsyncTask<Void?, String, List<SearchResult>?>() {

    private val adapter: SearchVerseContentAdapter = _adapter
    private var SearchString:String  = _SeachString
    private val Indicador:String = _Indicador

    /**
     * Filled in `doInBackground` and read again in `onPostExecute`, so the adapter gets the same
     * terms the query used.
     */
    private var ListaPalabras: List<String> = ArrayList()
    var verseViewModel: VerseViewModel

    init {
        this.verseViewModel = _verseViewModel
    }

    override fun doInBackground(vararg params: Void?): List<SearchResult>? {
        val sql = StringBuilder()

        // Removes single quotes.
        SearchString = SearchString.replace("'", "")

        // Strips leading and trailing characters at or below the space character, which covers
        // spaces, tabs and line breaks.
        SearchString = SearchString.trim({ it <= ' ' })
        // Example: "amor , paz" gives ["amor", "paz"]. "amor de Dios" has no comma, so it stays
        // one term and is matched as a phrase.
        ListaPalabras = listOf(*SearchString.split("\\s*,\\s*".toRegex()).toTypedArray())

        sql.append("select verses.number")
        sql.append(", verses.contenido")
        sql.append(", books.human || ' ' || verses.chapter||\":\"|| verses.verse as Libro ")
        sql.append("\nfrom verses ")
        sql.append(" inner join books ")
        sql.append(" on verses.book=books.osis")
        // The pattern is left open after '%; each branch appends the first term and the closing
        // "%' ".
        sql.append(" where lower(verses.contenido)  COLLATE SQL_Latin1_General_CP1_CI_AS LIKE '%")

        // Stays null when `Indicador` is none of the three modes, or when "exacta" gets more than
        // one term.
        var ListaResultados: List<SearchResult>? =null


        // "exacta" with two or more terms matches no branch and returns null.
        if (Indicador == "exacta" && ListaPalabras.size == 1) {

            // Runs exactly once, because this branch requires a single term.
            for (Palabras in ListaPalabras){
                sql.append(Palabras).append("%' ")
            }

            val simpleSQLiteQuery = SimpleSQLiteQuery(sql.toString())

            ListaResultados = verseViewModel.findVerse(simpleSQLiteQuery)

            return ListaResultados

        } else if (Indicador == "todas") {

            //Combina todos los términos de búsqueda con el operador booleano AND
            if (ListaPalabras.isNotEmpty()) {

                // Example: ["amor", "paz"] gives "LIKE '%amor%' AND lower(verses.contenido) ...
                // LIKE '%paz%'".
                for ((i, x) in ListaPalabras.withIndex()) {

                    if (i == 0) {
                        sql.append("" + x + "%' ")
                    } else {
                        sql.append(" AND lower(verses.contenido)  COLLATE SQL_Latin1_General_CP1_CI_AS LIKE  '%" + x + "%' ")
                    }
                }


                val simpleSQLiteQuery = SimpleSQLiteQuery(sql.toString())

                ListaResultados = verseViewModel.findVerse(simpleSQLiteQuery)

                return ListaResultados


            }else return null

        } else if (Indicador == "cualquiera" ) {

            //Combina todos los términos de búsqueda con el operador booleano OR
            if (ListaPalabras.isNotEmpty()) {
                // Same layout as "todas" but with OR, so ["amor", "paz"] matches verses that
                // contain either term.
                for ((i, x) in ListaPalabras.withIndex()) {
                    if (i == 0) {
                        sql.append("" + x + "%' ")
                    } else {
                        sql.append(" OR lower(verses.contenido)  COLLATE SQL_Latin1_General_CP1_CI_AS LIKE  '%" + x + "%' ")
                    }
                }
                val simpleSQLiteQuery = SimpleSQLiteQuery(sql.toString())

                ListaResultados = verseViewModel.findVerse(simpleSQLiteQuery)

            }
        }

        // Reached after the "cualquiera" branch or when no branch ran.
        return ListaResultados
    }

    override fun onPostExecute(result: List<SearchResult>?) {
        // The adapter gets the term list alongside the results even when the results are null.
        adapter.setResults(result,ListaPalabras)

        super.onPostExecute(result)
    }
}
