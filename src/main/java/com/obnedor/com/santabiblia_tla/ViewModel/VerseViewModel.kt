/*
 * Exposes Bible data to the UI by forwarding every call to a single BookRepository built from the
 * application. Reads by book and chapter, and the category and book lists, come back as LiveData,
 * so observers get results when the repository emits them. Methods taking a caller-built
 * SupportSQLiteQuery return their result directly instead of through LiveData, so the caller's
 * thread waits for the query.
 */
package com.obnedor.com.santabiblia_tla.ViewModel

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.sqlite.db.SupportSQLiteQuery

import com.obnedor.com.santabiblia_tla.Entities.Book
import com.obnedor.com.santabiblia_tla.Entities.Favorites
import com.obnedor.com.santabiblia_tla.Entities.FootVerse
import com.obnedor.com.santabiblia_tla.Entities.FootVerseIndice
import com.obnedor.com.santabiblia_tla.Entities.Header
import com.obnedor.com.santabiblia_tla.Entities.SearchResult
import com.obnedor.com.santabiblia_tla.Entities.Verses
import com.obnedor.com.santabiblia_tla.Repository.BookRepository
import com.obnedor.com.santabiblia_tla.verseByCategoryApp.entities.Category
import com.obnedor.com.santabiblia_tla.verseByCategoryApp.entities.SearchResultVerses
import com.obnedor.com.santabiblia_tla.verseByCategoryApp.entities.VerseByCategory

class VerseViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * Created once in init and shared by every method; the view model holds no other state.
     */
    private val repository: BookRepository

    init {
        // The application context outlives activities, so the repository is not bound to a single
        // screen.
        repository = BookRepository(application)
    }

    fun getAllChapterFromBook(bookid: String) : LiveData<List<Int>>{

        return repository.AllChapterFromBook(bookid)
    }

    fun getAllVerseFromChapterBook(bookid: String, chapter: Int) : LiveData<List<Int>>{

        return repository.AllVerseFromBookChapter(bookid, chapter)
    }

    fun getAllVerseContentFromChapterBook(bookid: String, chapter: Int) : LiveData<List<Verses>>{

        return repository.AllVerseContentFromChapterBook(bookid, chapter)
    }

    fun findVerseById(verse_id: Int) : LiveData<Verses>{

        return repository.findVerseById(verse_id)
    }

    fun getAllFavorites(list: List<Int>) = repository.AllFavorites(list)


    /**
     * The caller composes the SQL; result rows must supply the number, contenido and Libro columns
     * that SearchResult maps.
     */
    fun findVerse(query: SupportSQLiteQuery): List<SearchResult> = repository.findVerse(query)

    fun getFavoriteByID(query: SupportSQLiteQuery): Favorites = repository.getFavorite(query)

    fun getDailyVerse(query: SupportSQLiteQuery): Favorites = repository.getDailyVerse(query)

    fun findVerseByCode(query: SupportSQLiteQuery): Verses = repository.findVerseByCode(query)

    fun getVerse(query: SupportSQLiteQuery): List<SearchResultVerses> {
        return repository.getVerse(query)
    }

    fun getAllCategory(): LiveData<List<Category>> {
        return repository.allCategory
    }

    fun getAllVerseByCategory(): LiveData<List<VerseByCategory>> {
        return repository.allVerseByCategory
    }


    /**
     * Header, foot-verse and foot-verse index lists are each looked up by book id string and
     * chapter number and arrive as MutableList inside LiveData.
     */
    fun getHeaderList(bookid: String, chapterid:Int): LiveData<MutableList<Header>>{
        return repository.getHeaderList(bookid, chapterid)
    }


    fun getFootVerseList(bookid: String, chapterid:Int):LiveData<MutableList<FootVerse>>{
        return repository.getFootVerseList(bookid, chapterid)
    }


    fun getFootVerseIndiceList(bookid: String, chapterid:Int):LiveData<MutableList<FootVerseIndice>>{
        return repository.getFootVerseIndiceList(bookid, chapterid)
    }

    fun getAllBooks(): LiveData<List<Book>>{
        return repository.allBooks()
    }

    /**
     * Overload: the no-argument form returns LiveData, while this one hands a caller-built query
     * to repository.getAllBooks and returns its result as is.
     */
    fun getAllBooks(query: SupportSQLiteQuery) = repository.getAllBooks(query)


}
