/*
 * Room queries over verses and the tables keyed by book and chapter. The LiveData ones are
 * observed and delivered again when their table changes. Each @RawQuery runs the caller's SQL on
 * the calling thread and fills the return type from the columns that SQL names.
 */
package com.obnedor.com.santabiblia_tla.DAO;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Query;
import androidx.room.RawQuery;
import androidx.sqlite.db.SupportSQLiteQuery;

import com.obnedor.com.santabiblia_tla.Entities.Favorites;
import com.obnedor.com.santabiblia_tla.Entities.FootVerse;
import com.obnedor.com.santabiblia_tla.Entities.FootVerseIndice;
import com.obnedor.com.santabiblia_tla.Entities.Header;
import com.obnedor.com.santabiblia_tla.Entities.SearchResult;
import com.obnedor.com.santabiblia_tla.Entities.Verses;
import com.obnedor.com.santabiblia_tla.verseByCategoryApp.entities.Category;
import com.obnedor.com.santabiblia_tla.verseByCategoryApp.entities.SearchResultVerses;
import com.obnedor.com.santabiblia_tla.verseByCategoryApp.entities.VerseByCategory;

import java.util.List;

/**
 * The text of the open Bible and what goes with it: section headers, footnotes and their markers,
 * and the verses by category. The raw queries run the SQL their callers build.
 */
@Dao
public interface VerseDAO {
    /**
     * DISTINCT collapses a chapter's many verse rows to one number each, in ascending order, and
     * an unknown book gives an empty list.
     */
    @Query("SELECT DISTINCT chapter FROM verses WHERE book = :bookId ORDER BY chapter")
    LiveData<List<Integer>> getAllChapterFromBook(String bookId);

    /**
     * Collapses the rows the same way within one chapter, giving its verse numbers.
     */
    @Query("SELECT DISTINCT verse FROM verses WHERE book = :bookId AND chapter = :chapter ORDER BY verse")
    LiveData<List<Integer>> getAllVerseFromBookChapter(String bookId, int chapter);

    /**
     * Sorted by number, the column that findVerseById and the favourites query use to pick out a
     * single verse.
     */
    @Query("SELECT * FROM verses WHERE book = :bookId AND chapter = :chapter ORDER BY number")
    LiveData<List<Verses>> getAllVerseContentFromChapterBook(String bookId, int chapter);

    @Query("SELECT * FROM verses WHERE number = :verseId")
    LiveData<Verses> findVerseById(int verseId);

    /**
     * Returns the first row the SQL yields, or null when it yields none.
     */
    @RawQuery
    Verses findVerseById(SupportSQLiteQuery query);

    // code and selected are not columns: they come back as Favorites starts them
    @Query("SELECT verses.number, verses.contenido, books.human || ' ' || verses.chapter || ':' || verses.verse AS Libro,"
            + " '' AS code, 0 AS selected FROM verses INNER JOIN books ON verses.book = books.osis"
            + " WHERE verses.number IN (:verseIds)")
    LiveData<List<Favorites>> getAllFavorites(List<Integer> verseIds);

    @RawQuery
    List<SearchResult> findVerse(SupportSQLiteQuery query);

    /**
     * Has the same Favorites shape as getAllFavorites, and which verse comes back depends wholly
     * on the caller's SQL.
     */
    @RawQuery
    Favorites findFavorite(SupportSQLiteQuery query);

    @RawQuery
    Favorites findDailyVerse(SupportSQLiteQuery query);

    @RawQuery
    List<SearchResultVerses> getVerse(SupportSQLiteQuery query);

    @Query("SELECT * FROM categories ORDER BY theme")
    LiveData<List<Category>> getCategoryList();

    @Query("SELECT * FROM verse_by_category ORDER BY number")
    LiveData<List<VerseByCategory>> getVerseByCategoryList();

    /**
     * The table's key is book, chapter and verseid, so each verse has at most one header, listed
     * in verse order.
     */
    @Query("SELECT * FROM headers WHERE bookid = :bookId AND chapterid = :chapter ORDER BY verseid")
    LiveData<List<Header>> getHeaderList(String bookId, Integer chapter);

    /**
     * Keyed the same way as headers, so each verse has at most one footnote.
     */
    @Query("SELECT * FROM footnotes WHERE bookid = :bookId AND chapterid = :chapter ORDER BY verseid")
    LiveData<List<FootVerse>> getFootVerseList(String bookId, Integer chapter);

    /**
     * Sorted by verse, then by pos, so a verse's markers come together in pos order.
     */
    @Query("SELECT * FROM footnote_markers WHERE book = :bookId AND chapter = :chapter ORDER BY verse, pos")
    LiveData<List<FootVerseIndice>> getFootVerseIndiceList(String bookId, Integer chapter);
}
