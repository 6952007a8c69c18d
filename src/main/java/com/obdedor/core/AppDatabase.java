/*
 * Room database of the dictionary, kept as one instance for the whole process. getInstance builds
 * it lazily under the class lock, and the DAO getters return Room-implemented accessors bound to
 * it. destroyInstance closes it and clears the shared slot, so a later getInstance reopens the
 * file.
 */
package com.obdedor.core;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.obdedor.core.dao.BaseTermRepository;
import com.obdedor.core.dao.DefinitionBaseDao;
import com.obdedor.core.dao.TermCategoryBaseDao;

/**
 * Local database of terms, definitions and categories. Room finds AppDatabase_Impl by name.
 */
public abstract class AppDatabase extends RoomDatabase {

    // File name of the database in the app's databases directory.
    private static final String DATABASE_NAME = "dictionary-database";

    /**
     * Read and written by getInstance and destroyInstance, both only while holding the AppDatabase
     * class lock.
     */
    private static AppDatabase instance;

    public abstract DefinitionBaseDao getDefinitionDao();

    public abstract TermCategoryBaseDao getTermCategoryDao();

    public abstract BaseTermRepository getTermDao();

    public BaseTermRepository termDao() {
        return getTermDao();
    }

    public TermCategoryBaseDao categoryDao() {
        return getTermCategoryDao();
    }

    // Builds the database on the first call and returns that same object afterwards, so all
    // DAOs share one database.
    public static synchronized AppDatabase getInstance(Context context) {
        if (instance == null) {
            // Using the application context keeps the database from holding on to an activity that
            // was passed in.
            instance = Room.databaseBuilder(context.getApplicationContext(),
                    AppDatabase.class,
                    DATABASE_NAME).build();
        }
        return instance;
    }

    // Closes this database and drops the shared instance, so the next getInstance opens it anew.
    public void destroyInstance() {
        close();
        synchronized (AppDatabase.class) {
            // Another instance may already have replaced this one, so the slot is cleared only
            // when it still points here.
            if (instance == this) {
                instance = null;
            }
        }
    }
}
