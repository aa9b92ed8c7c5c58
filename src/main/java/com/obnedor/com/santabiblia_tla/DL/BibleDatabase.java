package com.obnedor.com.santabiblia_tla.DL;

import android.app.Application;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.obnedor.com.santabiblia_tla.DAO.BookDAO;
import com.obnedor.com.santabiblia_tla.DAO.VerseDAO;
import com.obnedor.com.santabiblia_tla.Entities.Book;
import com.obnedor.com.santabiblia_tla.Entities.FootVerse;
import com.obnedor.com.santabiblia_tla.Entities.FootVerseIndice;
import com.obnedor.com.santabiblia_tla.Entities.Header;
import com.obnedor.com.santabiblia_tla.Entities.Verses;
import com.obnedor.com.santabiblia_tla.verseByCategoryApp.entities.Category;
import com.obnedor.com.santabiblia_tla.verseByCategoryApp.entities.VerseByCategory;

import java.util.HashMap;
import java.util.Map;

/**
 * One Bible: a SQLite file in the app's databases/ folder, opened by its name. The Bibles that
 * ship with the app are copied there from the assets when the file is absent; a downloaded one
 * is unzipped there before it is opened.
 */
@Database(entities = {Book.class, Verses.class, Header.class, FootVerse.class, FootVerseIndice.class,
        Category.class, VerseByCategory.class}, version = 1, exportSchema = false)
public abstract class BibleDatabase extends RoomDatabase {
    private static final String DEFAULT_DATABASE = "tla.sqlite3";
    // The bundled Bibles, one instance in the slot each caller numbers (tla.sqlite3 is 0)
    private static final BibleDatabase[] bundled = new BibleDatabase[3];
    private static final Map<String, BibleDatabase> downloaded = new HashMap<>();

    public abstract BookDAO bookDao();

    public abstract VerseDAO verseDAO();

    public static BibleDatabase getInstance(Application application) {
        return getInstance(application, DEFAULT_DATABASE, 0);
    }

    public static synchronized BibleDatabase getInstance(Application application, String databaseName, int slot) {
        if (bundled[slot] == null) {
            bundled[slot] = Room.databaseBuilder(application, BibleDatabase.class, databaseName)
                    .createFromAsset(databaseName)
                    .build();
        }
        return bundled[slot];
    }

    public static synchronized BibleDatabase getInstance(Application application, String databaseName) {
        BibleDatabase database = downloaded.get(databaseName);
        if (database == null) {
            database = Room.databaseBuilder(application, BibleDatabase.class, databaseName).build();
            downloaded.put(databaseName, database);
        }
        return database;
    }
}
