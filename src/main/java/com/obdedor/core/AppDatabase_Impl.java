package com.obdedor.core;

import androidx.room.l;
import androidx.room.t.f_2;

import b.r.a.c_2;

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

/**
 * Database over the terms, termCategories and definitions tables. Each DAO getter below creates
 * its DAO at most once per instance.
 */
public final class AppDatabase_Impl extends AppDatabase {
  /**
   * Volatile is required by the double-checked locking in the getters; without it another thread
   * could see a partly built DAO.
   */
  private volatile DefinitionBaseDao termDao;

  private volatile TermCategoryBaseDao termCategoryDao;

  private volatile BaseTermRepository definitionDao;

  @Override
  protected androidx.room.g e() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // These table names must match the tables created in a() and checked in g().
    return new androidx.room.g(this, _shadowTablesMap, _viewTables, "terms","termCategories","definitions");
  }

  @Override
  protected c_2 f(androidx.room.a_2 configuration) {
    // The first string passed after this callback equals the identity_hash inserted in a(); the
    // two must change together.
    final l _openCallback = new l(configuration, new l.a_2(2) {
      // Creates all tables, indices and the schema identity record.
      @Override
      public void a(b.r.a.b_2 _db) {
        // The category foreign key needs the unique index on categoryName, because SQLite rejects
        // writes whose parent key is not unique. Deleting a category sets its terms' category to
        // null, and renaming it cascades to them.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `terms` (`creationDate` INTEGER, `lastUpdatedDate` INTEGER, `term` TEXT, `category` TEXT, `memorized` INTEGER NOT NULL, `focused` INTEGER NOT NULL, `displayedInNotification` INTEGER NOT NULL, `uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, FOREIGN KEY(`category`) REFERENCES `termCategories`(`categoryName`) ON UPDATE CASCADE ON DELETE SET NULL )");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `termCategories` (`creationDate` INTEGER, `lastUpdatedDate` INTEGER, `categoryName` TEXT, `uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_termCategories_categoryName` ON `termCategories` (`categoryName`)");
        // termId is NOT NULL, so every definition belongs to a term. Deleting that term deletes
        // its definitions.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `definitions` (`creationDate` INTEGER, `lastUpdatedDate` INTEGER, `speechType` TEXT, `definition` TEXT, `isPrimaryDefinition` INTEGER NOT NULL, `termId` INTEGER NOT NULL, `uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, FOREIGN KEY(`termId`) REFERENCES `terms`(`uid`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Fixed id 42 with INSERT OR REPLACE keeps this table at a single row.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'a464bf20d269dd2bcf8097582d60d79b')");
      }

      // Drops all tables and notifies the registered callbacks.
      @Override
      public void b(b.r.a.b_2 _db) {
        _db.execSQL("DROP TABLE IF EXISTS `terms`");
        _db.execSQL("DROP TABLE IF EXISTS `termCategories`");
        _db.execSQL("DROP TABLE IF EXISTS `definitions`");
        // The callback list in h may be null. The loop then does nothing.
        if (AppDatabase_Impl.this.h != null) {
          int _size = AppDatabase_Impl.this.h.size();
          for (int _i = 0; _i < _size; _i++) {
            AppDatabase_Impl.this.h.get(_i).b(_db);
          }
        }
      }

      @Override
      protected void c(b.r.a.b_2 _db) {
        if (AppDatabase_Impl.this.h != null) {
          int _size = AppDatabase_Impl.this.h.size();
          for (int _i = 0; _i < _size; _i++) {
            AppDatabase_Impl.this.h.get(_i).a(_db);
          }
        }
      }

      // Called when the database is opened; enables foreign key enforcement.
      @Override
      public void d(b.r.a.b_2 _db) {
        AppDatabase_Impl.this.a = _db;
        // SQLite foreign keys are off by default and set per connection, so this runs on every
        // open. Without it the CASCADE and SET NULL rules are ignored.
        _db.execSQL("PRAGMA foreign_keys = ON");
        AppDatabase_Impl.this.o(_db);
        if (AppDatabase_Impl.this.h != null) {
          int _size = AppDatabase_Impl.this.h.size();
          for (int _i = 0; _i < _size; _i++) {
            AppDatabase_Impl.this.h.get(_i).c(_db);
          }
        }
      }

      @Override
      public void e(b.r.a.b_2 _db) {
      }

      @Override
      public void f(b.r.a.b_2 _db) {
        androidx.room.t.c_2.a(_db);
      }

      // Checks that the existing tables match the expected schema.
      @Override
      protected l.b_2 g(b.r.a.b_2 _db) {
        // Each entry must mirror the CREATE statement in a(). True marks exactly the NOT NULL
        // columns and 1 marks uid as primary key. Any drift fails validation.
        final HashMap<String, f_2.a_2> _columnsTerms = new HashMap<String, f_2.a_2>(8);
        _columnsTerms.put("creationDate", new f_2.a_2("creationDate", "INTEGER", false, 0, null, 1));
        _columnsTerms.put("lastUpdatedDate", new f_2.a_2("lastUpdatedDate", "INTEGER", false, 0, null, 1));
        _columnsTerms.put("term", new f_2.a_2("term", "TEXT", false, 0, null, 1));
        _columnsTerms.put("category", new f_2.a_2("category", "TEXT", false, 0, null, 1));
        _columnsTerms.put("memorized", new f_2.a_2("memorized", "INTEGER", true, 0, null, 1));
        _columnsTerms.put("focused", new f_2.a_2("focused", "INTEGER", true, 0, null, 1));
        _columnsTerms.put("displayedInNotification", new f_2.a_2("displayedInNotification", "INTEGER", true, 0, null, 1));
        _columnsTerms.put("uid", new f_2.a_2("uid", "INTEGER", true, 1, null, 1));
        final HashSet<f_2.b_2> _foreignKeysTerms = new HashSet<f_2.b_2>(1);
        // Actions are given delete first, then update: SET NULL on delete and CASCADE on update,
        // matching a().
        _foreignKeysTerms.add(new f_2.b_2("termCategories", "SET NULL", "CASCADE", Arrays.asList("category"), Arrays.asList("categoryName")));
        final HashSet<f_2.d_2> _indicesTerms = new HashSet<f_2.d_2>(0);
        final f_2 _infoTerms = new f_2("terms", _columnsTerms, _foreignKeysTerms, _indicesTerms);
        final f_2 _existingTerms = f_2.a(_db, "terms");
        // The check stops at the first mismatching table, so later tables are not compared.
        if (! _infoTerms.equals(_existingTerms)) {
          return new l.b_2(false, "terms(com.obdedor.core.entities.RoomTermEntity).\n"
                  + " Expected:\n" + _infoTerms + "\n"
                  + " Found:\n" + _existingTerms);
        }
        final HashMap<String, f_2.a_2> _columnsTermCategories = new HashMap<String, f_2.a_2>(4);
        _columnsTermCategories.put("creationDate", new f_2.a_2("creationDate", "INTEGER", false, 0, null, 1));
        _columnsTermCategories.put("lastUpdatedDate", new f_2.a_2("lastUpdatedDate", "INTEGER", false, 0, null, 1));
        _columnsTermCategories.put("categoryName", new f_2.a_2("categoryName", "TEXT", false, 0, null, 1));
        _columnsTermCategories.put("uid", new f_2.a_2("uid", "INTEGER", true, 1, null, 1));
        final HashSet<f_2.b_2> _foreignKeysTermCategories = new HashSet<f_2.b_2>(0);
        final HashSet<f_2.d_2> _indicesTermCategories = new HashSet<f_2.d_2>(1);
        // True marks the index as unique, as the categoryName foreign key requires.
        _indicesTermCategories.add(new f_2.d_2("index_termCategories_categoryName", true, Arrays.asList("categoryName")));
        final f_2 _infoTermCategories = new f_2("termCategories", _columnsTermCategories, _foreignKeysTermCategories, _indicesTermCategories);
        final f_2 _existingTermCategories = f_2.a(_db, "termCategories");
        if (! _infoTermCategories.equals(_existingTermCategories)) {
          return new l.b_2(false, "termCategories(com.obdedor.core.entities.RoomTermCategoryEntity).\n"
                  + " Expected:\n" + _infoTermCategories + "\n"
                  + " Found:\n" + _existingTermCategories);
        }
        final HashMap<String, f_2.a_2> _columnsDefinitions = new HashMap<String, f_2.a_2>(7);
        _columnsDefinitions.put("creationDate", new f_2.a_2("creationDate", "INTEGER", false, 0, null, 1));
        _columnsDefinitions.put("lastUpdatedDate", new f_2.a_2("lastUpdatedDate", "INTEGER", false, 0, null, 1));
        _columnsDefinitions.put("speechType", new f_2.a_2("speechType", "TEXT", false, 0, null, 1));
        _columnsDefinitions.put("definition", new f_2.a_2("definition", "TEXT", false, 0, null, 1));
        _columnsDefinitions.put("isPrimaryDefinition", new f_2.a_2("isPrimaryDefinition", "INTEGER", true, 0, null, 1));
        _columnsDefinitions.put("termId", new f_2.a_2("termId", "INTEGER", true, 0, null, 1));
        _columnsDefinitions.put("uid", new f_2.a_2("uid", "INTEGER", true, 1, null, 1));
        final HashSet<f_2.b_2> _foreignKeysDefinitions = new HashSet<f_2.b_2>(1);
        // Here delete is CASCADE and update is NO ACTION, the same delete-then-update order as for
        // terms.
        _foreignKeysDefinitions.add(new f_2.b_2("terms", "CASCADE", "NO ACTION", Arrays.asList("termId"), Arrays.asList("uid")));
        final HashSet<f_2.d_2> _indicesDefinitions = new HashSet<f_2.d_2>(0);
        final f_2 _infoDefinitions = new f_2("definitions", _columnsDefinitions, _foreignKeysDefinitions, _indicesDefinitions);
        final f_2 _existingDefinitions = f_2.a(_db, "definitions");
        if (! _infoDefinitions.equals(_existingDefinitions)) {
          return new l.b_2(false, "definitions(com.obdedor.core.entities.RoomDefinitionEntity).\n"
                  + " Expected:\n" + _infoDefinitions + "\n"
                  + " Found:\n" + _existingDefinitions);
        }
        // Reached only when all three tables match.
        return new l.b_2(true, null);
      }
    }, "a464bf20d269dd2bcf8097582d60d79b", "3e721b3463f65f6fcc3dec4b699783ab");
    final c_2.b_2.a_2 _sqliteConfigBuilder = c_2.b_2.a(configuration.b);
    _sqliteConfigBuilder.c(configuration.c);
    _sqliteConfigBuilder.b(_openCallback);
    final c_2.b_2 _sqliteConfig = _sqliteConfigBuilder.a();
    final c_2 _helper = configuration.a.a(_sqliteConfig);
    return _helper;
  }

  @Override
  public DefinitionBaseDao getTermDao() {
    // The fast path reads without locking. The locked re-check makes two racing callers share one
    // DAO.
    if (termDao != null) {
      return termDao;
    } else {
      synchronized(this) {
        if(termDao == null) {
          termDao = new DefinitionDao(this);
        }
        return termDao;
      }
    }
  }

  @Override
  public TermCategoryBaseDao getTermCategoryDao() {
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
  public BaseTermRepository getDefinitionDao() {
    if (definitionDao != null) {
      return definitionDao;
    } else {
      synchronized(this) {
        if(definitionDao == null) {
          definitionDao = new TermDaoImpl(this);
        }
        return definitionDao;
      }
    }
  }
}
