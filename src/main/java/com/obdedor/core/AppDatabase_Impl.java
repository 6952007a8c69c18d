/*
 * Builds the Room database for three tables (terms, termCategories and definitions) and hands out
 * one lazily created DAO per table. createOpenHelper wraps a RoomOpenHelper delegate that creates,
 * drops, opens and validates the version 2 schema, then passes it to the configured SQLite helper
 * factory. createInvalidationTracker watches the same three tables so that observers learn of
 * changes. Each DAO getter passes this instance to its DAO and uses double-checked locking on a
 * volatile field, so each DAO is built at most once. clearAllTables must run off the main thread
 * and deletes child rows before parent rows inside one transaction.
 */
package com.obdedor.core;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.obdedor.core.dao.BaseTermRepository;
import com.obdedor.core.dao.DefinitionBaseDao;
import com.obdedor.core.dao.DefinitionDao;
import com.obdedor.core.dao.TermCategoryBaseDao;
import com.obdedor.core.dao.TermCategoryDao;
import com.obdedor.core.dao.TermDaoImpl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

public final class AppDatabase_Impl extends AppDatabase {
  /**
   * Null until first requested, and volatile so that the unlocked read in getDefinitionDao sees a
   * fully built instance; the next two fields work the same way.
   */
  private volatile DefinitionBaseDao definitionDao;

  private volatile TermCategoryBaseDao termCategoryDao;

  private volatile BaseTermRepository termDao;

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // No shadow tables or views are registered, so changes are tracked only on the three named
    // tables.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // These table names must match the tables created in createAllTables() and checked in
    // onValidateSchema().
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "terms","termCategories","definitions");
  }

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The first string passed after this callback equals the identity_hash inserted in
    // createAllTables(); the two must change together.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(2) {
      // Creates all tables, indices and the schema identity record.
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Each uid is INTEGER PRIMARY KEY AUTOINCREMENT, so ids are not reused after deletes.
        // Renaming a category cascades into terms.category, and deleting a category sets that
        // column to null rather than deleting its terms.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `terms` (`creationDate` INTEGER, `lastUpdatedDate` INTEGER, `term` TEXT, `category` TEXT, `memorized` INTEGER NOT NULL, `focused` INTEGER NOT NULL, `displayedInNotification` INTEGER NOT NULL, `uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, FOREIGN KEY(`category`) REFERENCES `termCategories`(`categoryName`) ON UPDATE CASCADE ON DELETE SET NULL )");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `termCategories` (`creationDate` INTEGER, `lastUpdatedDate` INTEGER, `categoryName` TEXT, `uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        // The unique index lets categoryName serve as the parent key of the terms foreign key,
        // since SQLite requires a parent key to be a primary key or to have a unique index.
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_termCategories_categoryName` ON `termCategories` (`categoryName`)");
        // Deleting a term deletes its definitions through ON DELETE CASCADE, but only while
        // foreign_keys is ON, which onOpen sets.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `definitions` (`creationDate` INTEGER, `lastUpdatedDate` INTEGER, `speechType` TEXT, `definition` TEXT, `isPrimaryDefinition` INTEGER NOT NULL, `termId` INTEGER NOT NULL, `uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, FOREIGN KEY(`termId`) REFERENCES `terms`(`uid`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Row id 42 holds the single identity record, and INSERT OR REPLACE overwrites it instead
        // of adding a second row.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'a464bf20d269dd2bcf8097582d60d79b')");
      }

      // Drops all tables and notifies the registered callbacks.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `terms`");
        _db.execSQL("DROP TABLE IF EXISTS `termCategories`");
        _db.execSQL("DROP TABLE IF EXISTS `definitions`");
        // The callback list in mCallbacks may be null. The loop then does nothing.
        if (AppDatabase_Impl.this.mCallbacks != null) {
          int _size = AppDatabase_Impl.this.mCallbacks.size();
          for (int _i = 0; _i < _size; _i++) {
            AppDatabase_Impl.this.mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        // Tables already exist at this point, so this step only forwards the event to the
        // registered callbacks.
        if (AppDatabase_Impl.this.mCallbacks != null) {
          int _size = AppDatabase_Impl.this.mCallbacks.size();
          for (int _i = 0; _i < _size; _i++) {
            AppDatabase_Impl.this.mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      // Called when the database is opened; enables foreign key enforcement.
      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        AppDatabase_Impl.this.mDatabase = _db;
        // SQLite leaves foreign key enforcement off for each new connection. Without this line,
        // the cascade and SET NULL actions declared in createAllTables would not fire.
        _db.execSQL("PRAGMA foreign_keys = ON");
        AppDatabase_Impl.this.internalInitInvalidationTracker(_db);
        if (AppDatabase_Impl.this.mCallbacks != null) {
          int _size = AppDatabase_Impl.this.mCallbacks.size();
          for (int _i = 0; _i < _size; _i++) {
            AppDatabase_Impl.this.mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      // Checks that the existing tables match the expected schema.
      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Each entry must mirror the CREATE statement in createAllTables(). True marks exactly the
        // NOT NULL columns and 1 marks uid as primary key. Any drift fails validation.
        final HashMap<String, TableInfo.Column> _columnsTerms = new HashMap<String, TableInfo.Column>(8);
        // The null argument means no DEFAULT clause is expected for the column.
        _columnsTerms.put("creationDate", new TableInfo.Column("creationDate", "INTEGER", false, 0, null, 1));
        _columnsTerms.put("lastUpdatedDate", new TableInfo.Column("lastUpdatedDate", "INTEGER", false, 0, null, 1));
        _columnsTerms.put("term", new TableInfo.Column("term", "TEXT", false, 0, null, 1));
        _columnsTerms.put("category", new TableInfo.Column("category", "TEXT", false, 0, null, 1));
        _columnsTerms.put("memorized", new TableInfo.Column("memorized", "INTEGER", true, 0, null, 1));
        _columnsTerms.put("focused", new TableInfo.Column("focused", "INTEGER", true, 0, null, 1));
        _columnsTerms.put("displayedInNotification", new TableInfo.Column("displayedInNotification", "INTEGER", true, 0, null, 1));
        _columnsTerms.put("uid", new TableInfo.Column("uid", "INTEGER", true, 1, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTerms = new HashSet<TableInfo.ForeignKey>(1);
        // Actions are given delete first, then update: SET NULL on delete and CASCADE on update,
        // matching createAllTables().
        _foreignKeysTerms.add(new TableInfo.ForeignKey("termCategories", "SET NULL", "CASCADE", Arrays.asList("category"), Arrays.asList("categoryName")));
        // No index is declared on terms, so an index added to the live table by any other means
        // would fail validation.
        final HashSet<TableInfo.Index> _indicesTerms = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTerms = new TableInfo("terms", _columnsTerms, _foreignKeysTerms, _indicesTerms);
        // TableInfo.read takes the live schema from the database, and equals compares columns,
        // foreign keys and indices together.
        final TableInfo _existingTerms = TableInfo.read(_db, "terms");
        if (! _infoTerms.equals(_existingTerms)) {
          // The method returns at the first table that does not match, so later tables are not
          // checked. The message names the entity class and shows both the expected and the found
          // schema.
          return new RoomOpenHelper.ValidationResult(false, "terms(com.obdedor.core.entities.RoomTermEntity).\n"
                  + " Expected:\n" + _infoTerms + "\n"
                  + " Found:\n" + _existingTerms);
        }
        final HashMap<String, TableInfo.Column> _columnsTermCategories = new HashMap<String, TableInfo.Column>(4);
        _columnsTermCategories.put("creationDate", new TableInfo.Column("creationDate", "INTEGER", false, 0, null, 1));
        _columnsTermCategories.put("lastUpdatedDate", new TableInfo.Column("lastUpdatedDate", "INTEGER", false, 0, null, 1));
        _columnsTermCategories.put("categoryName", new TableInfo.Column("categoryName", "TEXT", false, 0, null, 1));
        _columnsTermCategories.put("uid", new TableInfo.Column("uid", "INTEGER", true, 1, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTermCategories = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTermCategories = new HashSet<TableInfo.Index>(1);
        // The true marks the index as unique, matching CREATE UNIQUE INDEX.
        _indicesTermCategories.add(new TableInfo.Index("index_termCategories_categoryName", true, Arrays.asList("categoryName")));
        final TableInfo _infoTermCategories = new TableInfo("termCategories", _columnsTermCategories, _foreignKeysTermCategories, _indicesTermCategories);
        final TableInfo _existingTermCategories = TableInfo.read(_db, "termCategories");
        if (! _infoTermCategories.equals(_existingTermCategories)) {
          return new RoomOpenHelper.ValidationResult(false, "termCategories(com.obdedor.core.entities.RoomTermCategoryEntity).\n"
                  + " Expected:\n" + _infoTermCategories + "\n"
                  + " Found:\n" + _existingTermCategories);
        }
        final HashMap<String, TableInfo.Column> _columnsDefinitions = new HashMap<String, TableInfo.Column>(7);
        _columnsDefinitions.put("creationDate", new TableInfo.Column("creationDate", "INTEGER", false, 0, null, 1));
        _columnsDefinitions.put("lastUpdatedDate", new TableInfo.Column("lastUpdatedDate", "INTEGER", false, 0, null, 1));
        _columnsDefinitions.put("speechType", new TableInfo.Column("speechType", "TEXT", false, 0, null, 1));
        _columnsDefinitions.put("definition", new TableInfo.Column("definition", "TEXT", false, 0, null, 1));
        _columnsDefinitions.put("isPrimaryDefinition", new TableInfo.Column("isPrimaryDefinition", "INTEGER", true, 0, null, 1));
        _columnsDefinitions.put("termId", new TableInfo.Column("termId", "INTEGER", true, 0, null, 1));
        _columnsDefinitions.put("uid", new TableInfo.Column("uid", "INTEGER", true, 1, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDefinitions = new HashSet<TableInfo.ForeignKey>(1);
        // Delete is CASCADE and update is NO ACTION, in that order, matching the definitions
        // CREATE statement.
        _foreignKeysDefinitions.add(new TableInfo.ForeignKey("terms", "CASCADE", "NO ACTION", Arrays.asList("termId"), Arrays.asList("uid")));
        final HashSet<TableInfo.Index> _indicesDefinitions = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDefinitions = new TableInfo("definitions", _columnsDefinitions, _foreignKeysDefinitions, _indicesDefinitions);
        final TableInfo _existingDefinitions = TableInfo.read(_db, "definitions");
        if (! _infoDefinitions.equals(_existingDefinitions)) {
          return new RoomOpenHelper.ValidationResult(false, "definitions(com.obdedor.core.entities.RoomDefinitionEntity).\n"
                  + " Expected:\n" + _infoDefinitions + "\n"
                  + " Found:\n" + _existingDefinitions);
        }
        // Success is reported only after all three tables have matched.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "a464bf20d269dd2bcf8097582d60d79b", "3e721b3463f65f6fcc3dec4b699783ab");
    // The helper gets the configuration's context and file name. The callback is what makes it run
    // the create, open and validate steps above.
    final SupportSQLiteOpenHelper.Configuration.Builder _sqliteConfigBuilder = SupportSQLiteOpenHelper.Configuration.builder(configuration.context);
    _sqliteConfigBuilder.name(configuration.name);
    _sqliteConfigBuilder.callback(_openCallback);
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = _sqliteConfigBuilder.build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  // Empties every table in one transaction; foreign keys are checked only at its end.
  @Override
  public void clearAllTables() {
    // This fails on the main thread unless the database allows main-thread queries, because the
    // deletes and VACUUM block.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("PRAGMA defer_foreign_keys = TRUE");
      // Children are deleted before parents: definitions reference terms, and terms reference
      // termCategories. Deleting categories first would make SQLite set terms.category to null on
      // rows that are about to be deleted.
      _db.execSQL("DELETE FROM `definitions`");
      _db.execSQL("DELETE FROM `terms`");
      _db.execSQL("DELETE FROM `termCategories`");
      super.setTransactionSuccessful();
    } finally {
      // This runs even if a delete throws. Without setTransactionSuccessful, ending the
      // transaction rolls back every delete.
      super.endTransaction();
      // A FULL checkpoint copies the write-ahead log into the main file. The cursor is closed at
      // once because only the side effect is needed.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction. If clearAllTables was called within an outer
      // transaction, that transaction is still open here and VACUUM is skipped.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public DefinitionBaseDao getDefinitionDao() {
    // The fast path reads the volatile field without locking. The second null check under the lock
    // stops two threads from each building a DAO.
    if (definitionDao != null) {
      return definitionDao;
    } else {
      synchronized(this) {
        if(definitionDao == null) {
          definitionDao = new DefinitionDao(this);
        }
        return definitionDao;
      }
    }
  }

  @Override
  public TermCategoryBaseDao getTermCategoryDao() {
    // Same double-checked pattern as getDefinitionDao, on termCategoryDao.
    if (termCategoryDao != null) {
      return termCategoryDao;
    } else {
      synchronized(this) {
        if(termCategoryDao == null) {
          termCategoryDao = new TermCategoryDao(this);
        }
        return termCategoryDao;
      }
    }
  }

  @Override
  public BaseTermRepository getTermDao() {
    // Same double-checked pattern, creating a TermDaoImpl on first use.
    if (termDao != null) {
      return termDao;
    } else {
      synchronized(this) {
        if(termDao == null) {
          termDao = new TermDaoImpl(this);
        }
        return termDao;
      }
    }
  }
}
