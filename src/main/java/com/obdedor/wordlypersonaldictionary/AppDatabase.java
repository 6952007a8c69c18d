/*
 * Declares the Room database over the term, category and definition tables, with dates stored
 * through DateTypeConverter, and hands out one process-wide instance that is built lazily on first
 * request. Callers reach each table through the DAO getters on the instance that GET_INSTANCE
 * returns. Clearing the static reference through destroyInstance makes the next GET_INSTANCE call
 * build a new database object.
 */
package com.obdedor.wordlypersonaldictionary;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.room.TypeConverters;

import com.obdedor.wordlypersonaldictionary.converters.DateTypeConverter;
import com.obdedor.wordlypersonaldictionary.daos.DefinitionDao;
import com.obdedor.wordlypersonaldictionary.daos.TermCategoryDao;
import com.obdedor.wordlypersonaldictionary.daos.TermDao;
import com.obdedor.wordlypersonaldictionary.entities.DefinitionEntity;
import com.obdedor.wordlypersonaldictionary.entities.TermCategoryEntity;
import com.obdedor.wordlypersonaldictionary.entities.TermEntity;

/**
 * Any change to these three entities changes the schema that Room checks when the database is
 * opened, so the version number here has to change with it.
 */
@Database(entities =
        {
                TermEntity.class,
                TermCategoryEntity.class,
                DefinitionEntity.class
        }, version = 1)
@TypeConverters(DateTypeConverter.class)
public abstract class AppDatabase extends RoomDatabase {

    public abstract TermDao termDao();
    public abstract DefinitionDao definitionDao();
    public abstract TermCategoryDao termCategoryDao();
    private static AppDatabase instance;
    private static final String database_name = "user-database";

    // The database is built on the first call only. Later calls return that same object and ignore
    // the context they pass.
    public static AppDatabase GET_INSTANCE(Context context) {
        if (instance == null) {
            instance = Room.databaseBuilder(context,
                    AppDatabase.class,
                    database_name).build();
        }
        return instance;
    }

    public void destroyInstance() {
        instance = null;
    }

}
