/*
 * Room runs each query on the books table, and the LiveData results are delivered again when the
 * table changes.
 */
package com.obnedor.com.santabiblia_tla.DAO;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Query;
import androidx.room.RawQuery;
import androidx.sqlite.db.SupportSQLiteQuery;

import com.obnedor.com.santabiblia_tla.Entities.Book;

import java.util.List;

/**
 * The books of the open Bible, in their order (number). The New Testament starts at the number
 * given in listaBiblia.json.
 */
@Dao
public interface BookDAO {
    /**
     * With firstNewTestamentBook 40, book 40 comes here (>=) and book 39 comes below (<), so no
     * book is in both lists.
     */
    @Query("SELECT * FROM books WHERE number >= :firstNewTestamentBook ORDER BY number")
    LiveData<List<Book>> getAllNewTestamentBooks(int firstNewTestamentBook);

    @Query("SELECT * FROM books WHERE number < :firstNewTestamentBook ORDER BY number")
    LiveData<List<Book>> getAllAncientTestamentBooks(int firstNewTestamentBook);

    @Query("SELECT * FROM books WHERE osis = :bookId")
    LiveData<Book> findBookById(String bookId);

    @Query("SELECT * FROM books ORDER BY number")
    LiveData<List<Book>> allBooks();

    /**
     * Runs on the caller's thread, and none of the database builders shown allows main-thread
     * queries.
     */
    @RawQuery
    List<Book> getAllBooks(SupportSQLiteQuery query);

    /**
     * An osis that matches no book gives null.
     */
    @Query("SELECT chapters FROM books WHERE osis = :bookId")
    LiveData<Integer> getBookChapterCount(String bookId);
}
