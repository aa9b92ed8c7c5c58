/*
 * Gives the app one object for querying the Bible database that ConfigOptions marks as current.
 * The constructor reads the saved database name once, opens that database through one of the
 * BibleDatabase.getInstance overloads and keeps its book and verse DAOs. Every other method passes
 * its arguments straight to a single DAO call. Methods returning LiveData deliver their rows to
 * observers, while methods returning plain objects or lists hand the result directly to the
 * calling thread.
 */
package com.obnedor.com.santabiblia_tla.Repository;

import android.app.Application;
import android.database.sqlite.SQLiteException;

import androidx.lifecycle.LiveData;
import androidx.sqlite.db.SupportSQLiteQuery;

import com.obnedor.com.santabiblia_tla.DAO.BookDAO;
import com.obnedor.com.santabiblia_tla.DAO.VerseDAO;
import com.obnedor.com.santabiblia_tla.DL.BibleDatabase;
import com.obnedor.com.santabiblia_tla.DL.ConfigOptions;
import com.obnedor.com.santabiblia_tla.Entities.Book;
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

public class BookRepository {
    /**
     * Both DAOs are fixed at construction. Changing the current database in ConfigOptions later
     * does not affect an existing repository; only a new instance picks up the change.
     */
    private final BookDAO bookDao;
    private final VerseDAO verseDAO;

    public BookRepository(Application application) {
        BibleDatabase db;
        // Falls back to "tla.sqlite3" when no name was saved, which takes the first case below.
        String databaseSelected = new ConfigOptions(application).getCurrentDatabase();
        // Three known names each choose a fixed overload, with "english.sqlite3" and
        // "france.sqlite3" passing 1 and 2 as the third argument. Any other name goes to the
        // two-argument overload together with the name itself.
        switch (databaseSelected) {
            case "tla.sqlite3":
                    db = BibleDatabase.getInstance(application);
                break;
            case "english.sqlite3":
                    db = BibleDatabase.getInstance(application, databaseSelected, 1);
                break;
            case "france.sqlite3":
                    db = BibleDatabase.getInstance(application, databaseSelected, 2);
                break;
            default:
                db = BibleDatabase.getInstance(application, databaseSelected);
                break;
        }
         bookDao = db.bookDao();
         verseDAO = db.verseDAO();
    }

    /**
     * bookNumber goes to the DAO unchanged; which books are returned is decided by the DAO query,
     * not here.
     */
    public LiveData<List<Book>> AllNewTestamentBooks(int  bookNumber) {
        return bookDao.getAllNewTestamentBooks(bookNumber);
    }

    public LiveData<List<Book>> AllAncientTestamentBooks(int  bookNumber) {
        return bookDao.getAllAncientTestamentBooks(bookNumber);
    }

    public LiveData<List<Integer>> AllChapterFromBook(String bookId) {
        return verseDAO.getAllChapterFromBook(bookId);
    }

    public LiveData<List<Integer>> AllVerseFromBookChapter(String bookId, int chapterId) {
        return verseDAO.getAllVerseFromBookChapter(bookId, chapterId);
    }

    public LiveData<List<Verses>> AllVerseContentFromChapterBook(String bookId, int chapterId) {
        return verseDAO.getAllVerseContentFromChapterBook(bookId, chapterId);
    }

    public LiveData<Verses> findVerseById(final int verse_id) {
        return verseDAO.findVerseById(verse_id);
    }

    public LiveData<Book> findBookById(final String book_id) {
        return bookDao.findBookById(book_id);
    }

    public LiveData<List<Favorites>> AllFavorites(List<Integer> ListFavorites) {
        return verseDAO.getAllFavorites(ListFavorites);
    }

    public LiveData<List<Book>> allBooks() {
        return bookDao.allBooks();
    }

    /**
     * Runs a query built by the caller and returns its rows directly instead of through LiveData,
     * so the calling thread waits until the DAO returns.
     */
    public List<Book> getAllBooks(SupportSQLiteQuery queryBooks) {
        return bookDao.getAllBooks(queryBooks);
    }

    public LiveData<Integer> getBookChapterCount(String book_id) {
        return bookDao.getBookChapterCount(book_id);
    }

    /**
     * The query is built by the caller, and an SQLiteException raised while running it propagates
     * to the caller.
     */
    public List<SearchResult> findVerse(SupportSQLiteQuery querySearchResult) throws SQLiteException {
        return verseDAO.findVerse(querySearchResult);

    }

    public Favorites getFavorite(SupportSQLiteQuery queryVerseID) {
        return verseDAO.findFavorite(queryVerseID);
    }
    public Favorites getDailyVerse(SupportSQLiteQuery queryDailyVerse) {
        return verseDAO.findDailyVerse(queryDailyVerse);
    }

    /**
     * Calls a DAO method with the same name as the one used by findVerseById above. This overload
     * takes a prepared query and returns the Verses directly.
     */
    public Verses findVerseByCode(SupportSQLiteQuery querySearchVerse) {
        return verseDAO.findVerseById(querySearchVerse);
    }

    public List<SearchResultVerses> getVerse(SupportSQLiteQuery rawQuery) {
        return verseDAO.getVerse(rawQuery);
    }

    public LiveData<List<Category>> getAllCategory() {
        return verseDAO.getCategoryList();
    }

    public LiveData<List<VerseByCategory>> getAllVerseByCategory() {
        return verseDAO.getVerseByCategoryList();
    }

    /**
     * The chapter arrives as a boxed Integer, unlike the int of AllVerseContentFromChapterBook,
     * and reaches the DAO unchanged, null included.
     */
    public LiveData<List<Header>> getHeaderList(String book, Integer chapter){
        return verseDAO.getHeaderList(book,chapter);
    }
    public LiveData<List<FootVerse>> getFootVerseList(String book, Integer chapter){
        return verseDAO.getFootVerseList(book,chapter);
    }
    public LiveData<List<FootVerseIndice>> getFootVerseIndiceList(String book, Integer chapter){
        return verseDAO.getFootVerseIndiceList(book,chapter);
    }
}
