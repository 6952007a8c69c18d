/*
 * Concrete Room database that supplies the SQLite open helper, registers the three tables for
 * change tracking, empties them on request and creates one DAO object of each kind on demand.
 * createOpenHelper plugs a RoomOpenHelper delegate into the configured helper factory. The
 * delegate creates the tables, turns on foreign keys at every open, and compares the stored schema
 * with the expected one. Each DAO implementation receives this database, so all DAOs share its
 * connection and transactions.
 */
package com.obdedor.wordlypersonaldictionary;

import android.os.Build;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.obdedor.wordlypersonaldictionary.daos.DefinitionDao;
import com.obdedor.wordlypersonaldictionary.daos.DefinitionDao_Impl;
import com.obdedor.wordlypersonaldictionary.daos.TermCategoryDao;
import com.obdedor.wordlypersonaldictionary.daos.TermCategoryDao_Impl;
import com.obdedor.wordlypersonaldictionary.daos.TermDao;
import com.obdedor.wordlypersonaldictionary.daos.TermDao_Impl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;

@SuppressWarnings({"unchecked", "deprecation"})
public class AppDatabase_Impl extends AppDatabase {
  // Each DAO field is volatile and is filled at most once under the database's lock, so the
  // unlocked read in its getter sees a fully built object.
  private volatile TermDao _termDao;

  private volatile DefinitionDao _definitionDao;

  private volatile TermCategoryDao _termCategoryDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The delegate's version 1 matches the @Database version. The first string passed after the
    // delegate is the same value that createAllTables writes into room_master_table, and
    // RoomOpenHelper compares the two when the database opens.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // In terms, category points to termCategories.categoryName. Renaming a category cascades
        // to its terms, and deleting a category sets their category to NULL. The boolean flags are
        // stored as NOT NULL integers.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `terms` (`creationDate` INTEGER, `lastUpdatedDate` INTEGER, `uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `term` TEXT, `category` TEXT, `memorized` INTEGER NOT NULL, `focused` INTEGER NOT NULL, `displayedInNotification` INTEGER NOT NULL, FOREIGN KEY(`category`) REFERENCES `termCategories`(`categoryName`) ON UPDATE CASCADE ON DELETE SET NULL )");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `termCategories` (`creationDate` INTEGER, `lastUpdatedDate` INTEGER, `uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `categoryName` TEXT)");
        // SQLite requires the parent key of a foreign key to be unique, so this index is what
        // allows terms.category to reference categoryName. It also keeps two categories from
        // sharing a name, although SQLite still allows several NULL names.
        _db.execSQL("CREATE UNIQUE INDEX `index_termCategories_categoryName` ON `termCategories` (`categoryName`)");
        // Deleting a term deletes its definitions through ON DELETE CASCADE. A change to a term's
        // uid is not carried over to its definitions.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `definitions` (`creationDate` INTEGER, `lastUpdatedDate` INTEGER, `uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `termId` INTEGER NOT NULL, `definition` TEXT, `speechType` TEXT, `isPrimaryDefinition` INTEGER NOT NULL, FOREIGN KEY(`termId`) REFERENCES `terms`(`uid`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // A single row with the fixed id 42 holds the schema identity, and INSERT OR REPLACE keeps
        // that row the only one.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"a464bf20d269dd2bcf8097582d60d79b\")");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Drops the three entity tables and leaves room_master_table untouched.
        _db.execSQL("DROP TABLE IF EXISTS `terms`");
        _db.execSQL("DROP TABLE IF EXISTS `termCategories`");
        _db.execSQL("DROP TABLE IF EXISTS `definitions`");
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        // Passes the creation event on to each callback registered on the database, if there are
        // any.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        mDatabase = _db;
        _db.execSQL("PRAGMA foreign_keys = ON");
        // Prepares the change tracking for the tables named in createInvalidationTracker on this
        // connection.
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      protected void validateMigration(SupportSQLiteDatabase _db) {
        // For each table, builds the expected description and compares it with TableInfo.read of
        // the actual file, throwing on any difference. Column takes the name, type, not-null flag
        // and primary-key position, so uid has position 1 and every other column has 0. For
        // example, if memorized were missing NOT NULL, the read column would have notNull false,
        // equals would fail, and the exception would print both versions.
        final HashMap<String, TableInfo.Column> _columnsTerms = new HashMap<String, TableInfo.Column>(8);
        _columnsTerms.put("creationDate", new TableInfo.Column("creationDate", "INTEGER", false, 0));
        _columnsTerms.put("lastUpdatedDate", new TableInfo.Column("lastUpdatedDate", "INTEGER", false, 0));
        _columnsTerms.put("uid", new TableInfo.Column("uid", "INTEGER", true, 1));
        _columnsTerms.put("term", new TableInfo.Column("term", "TEXT", false, 0));
        _columnsTerms.put("category", new TableInfo.Column("category", "TEXT", false, 0));
        _columnsTerms.put("memorized", new TableInfo.Column("memorized", "INTEGER", true, 0));
        _columnsTerms.put("focused", new TableInfo.Column("focused", "INTEGER", true, 0));
        _columnsTerms.put("displayedInNotification", new TableInfo.Column("displayedInNotification", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTerms = new HashSet<TableInfo.ForeignKey>(1);
        // The arguments are the referenced table, the on-delete action, the on-update action, the
        // child columns and the parent columns. They mirror the SET NULL and CASCADE clauses of
        // the CREATE statement.
        _foreignKeysTerms.add(new TableInfo.ForeignKey("termCategories", "SET NULL", "CASCADE", Arrays.asList("category"), Arrays.asList("categoryName")));
        final HashSet<TableInfo.Index> _indicesTerms = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTerms = new TableInfo("terms", _columnsTerms, _foreignKeysTerms, _indicesTerms);
        final TableInfo _existingTerms = TableInfo.read(_db, "terms");
        if (! _infoTerms.equals(_existingTerms)) {
          throw new IllegalStateException("Migration didn't properly handle terms(com.obdedor.wordlypersonaldictionary.entities.TermEntity).\n"
                  + " Expected:\n" + _infoTerms + "\n"
                  + " Found:\n" + _existingTerms);
        }
        final HashMap<String, TableInfo.Column> _columnsTermCategories = new HashMap<String, TableInfo.Column>(4);
        _columnsTermCategories.put("creationDate", new TableInfo.Column("creationDate", "INTEGER", false, 0));
        _columnsTermCategories.put("lastUpdatedDate", new TableInfo.Column("lastUpdatedDate", "INTEGER", false, 0));
        _columnsTermCategories.put("uid", new TableInfo.Column("uid", "INTEGER", true, 1));
        _columnsTermCategories.put("categoryName", new TableInfo.Column("categoryName", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTermCategories = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTermCategories = new HashSet<TableInfo.Index>(1);
        // The existing index must match this name, be unique, and cover only categoryName.
        _indicesTermCategories.add(new TableInfo.Index("index_termCategories_categoryName", true, Arrays.asList("categoryName")));
        final TableInfo _infoTermCategories = new TableInfo("termCategories", _columnsTermCategories, _foreignKeysTermCategories, _indicesTermCategories);
        final TableInfo _existingTermCategories = TableInfo.read(_db, "termCategories");
        if (! _infoTermCategories.equals(_existingTermCategories)) {
          throw new IllegalStateException("Migration didn't properly handle termCategories(com.obdedor.wordlypersonaldictionary.entities.TermCategoryEntity).\n"
                  + " Expected:\n" + _infoTermCategories + "\n"
                  + " Found:\n" + _existingTermCategories);
        }
        final HashMap<String, TableInfo.Column> _columnsDefinitions = new HashMap<String, TableInfo.Column>(7);
        _columnsDefinitions.put("creationDate", new TableInfo.Column("creationDate", "INTEGER", false, 0));
        _columnsDefinitions.put("lastUpdatedDate", new TableInfo.Column("lastUpdatedDate", "INTEGER", false, 0));
        _columnsDefinitions.put("uid", new TableInfo.Column("uid", "INTEGER", true, 1));
        _columnsDefinitions.put("termId", new TableInfo.Column("termId", "INTEGER", true, 0));
        _columnsDefinitions.put("definition", new TableInfo.Column("definition", "TEXT", false, 0));
        _columnsDefinitions.put("speechType", new TableInfo.Column("speechType", "TEXT", false, 0));
        _columnsDefinitions.put("isPrimaryDefinition", new TableInfo.Column("isPrimaryDefinition", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDefinitions = new HashSet<TableInfo.ForeignKey>(1);
        // Delete CASCADE and update NO ACTION, in the same order as the terms key above.
        _foreignKeysDefinitions.add(new TableInfo.ForeignKey("terms", "CASCADE", "NO ACTION", Arrays.asList("termId"), Arrays.asList("uid")));
        final HashSet<TableInfo.Index> _indicesDefinitions = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDefinitions = new TableInfo("definitions", _columnsDefinitions, _foreignKeysDefinitions, _indicesDefinitions);
        final TableInfo _existingDefinitions = TableInfo.read(_db, "definitions");
        if (! _infoDefinitions.equals(_existingDefinitions)) {
          throw new IllegalStateException("Migration didn't properly handle definitions(com.obdedor.wordlypersonaldictionary.entities.DefinitionEntity).\n"
                  + " Expected:\n" + _infoDefinitions + "\n"
                  + " Found:\n" + _existingDefinitions);
        }
      }
    }, "a464bf20d269dd2bcf8097582d60d79b", "b4de59dd5dc09d625fdf9a12f2c1db14");
    // The helper gets the database name and the callback above. The factory from the configuration
    // picks the SQLite implementation.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Writes to these three tables notify any observers registered for them.
    return new InvalidationTracker(this, "terms","termCategories","definitions");
  }

  @Override
  public void clearAllTables() {
    // Throws if called on the main thread.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    final boolean _supportsDeferForeignKeys = Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
    try {
      if (!_supportsDeferForeignKeys) {
        _db.execSQL("PRAGMA foreign_keys = FALSE");
      }
      super.beginTransaction();
      if (_supportsDeferForeignKeys) {
        _db.execSQL("PRAGMA defer_foreign_keys = TRUE");
      }
      // Once all three tables are empty at commit, no deferred foreign-key violation remains, even
      // though terms is cleared before definitions.
      _db.execSQL("DELETE FROM `terms`");
      _db.execSQL("DELETE FROM `termCategories`");
      _db.execSQL("DELETE FROM `definitions`");
      super.setTransactionSuccessful();
    } finally {
      // Ending the transaction without setTransactionSuccessful rolls the deletes back. The steps
      // after it restore foreign keys where they were turned off, checkpoint the write-ahead log
      // and shrink the file. VACUUM cannot run inside a transaction, so it is skipped while an
      // outer transaction is still open.
      super.endTransaction();
      if (!_supportsDeferForeignKeys) {
        _db.execSQL("PRAGMA foreign_keys = TRUE");
      }
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public TermDao termDao() {
    // The first check skips the lock once the DAO exists. The second check, inside the lock,
    // ensures that two threads arriving together create only one instance.
    if (_termDao != null) {
      return _termDao;
    } else {
      synchronized(this) {
        if(_termDao == null) {
          _termDao = new TermDao_Impl(this);
        }
        return _termDao;
      }
    }
  }

  @Override
  public DefinitionDao definitionDao() {
    // Same lazy, locked creation as termDao, using its own field.
    if (_definitionDao != null) {
      return _definitionDao;
    } else {
      synchronized(this) {
        if(_definitionDao == null) {
          _definitionDao = new DefinitionDao_Impl(this);
        }
        return _definitionDao;
      }
    }
  }

  @Override
  public TermCategoryDao termCategoryDao() {
    if (_termCategoryDao != null) {
      return _termCategoryDao;
    } else {
      synchronized(this) {
        if(_termCategoryDao == null) {
          _termCategoryDao = new TermCategoryDao_Impl(this);
        }
        return _termCategoryDao;
      }
    }
  }
}
