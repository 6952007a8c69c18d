/*
 * Implements the definition DAO on a RoomDatabase. Three statement adapters handle inserts,
 * updates and deletes, and each call runs inside one database transaction. Each method maps a
 * DefinitionEntity to statement arguments, or a cursor row back to a new DefinitionEntity, using
 * DateTypeConverter for the two date columns. The LiveData queries keep their bound statement for
 * as long as the LiveData exists and run it again whenever the definitions table is invalidated.
 * The synchronous queries bind, read and release their statement within a single call.
 */
package com.obdedor.wordlypersonaldictionary.daos;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.lifecycle.ComputableLiveData;
import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.obdedor.wordlypersonaldictionary.converters.DateTypeConverter;
import com.obdedor.wordlypersonaldictionary.entities.DefinitionEntity;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Set;

@SuppressWarnings("unchecked")
public class DefinitionDao_Impl extends DefinitionDao {
  /**
   * Every query, transaction and invalidation observer in this class goes through this database.
   */
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfDefinitionEntity;

  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfDefinitionEntity;

  private final EntityDeletionOrUpdateAdapter __updateAdapterOfDefinitionEntity;

  public DefinitionDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDefinitionEntity = new EntityInsertionAdapter<DefinitionEntity>(__db) {
      @Override
      public String createQuery() {
        // nullif turns a uid of 0 into NULL, so an entity that has not been saved is not stored
        // with an explicit key of 0. OR ABORT makes a constraint violation throw, which ends the
        // enclosing transaction without marking it successful.
        return "INSERT OR ABORT INTO `definitions`(`creationDate`,`lastUpdatedDate`,`uid`,`termId`,`definition`,`speechType`,`isPrimaryDefinition`) VALUES (?,?,nullif(?, 0),?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DefinitionEntity value) {
        // Placeholders are filled by position, in the column order of the SQL above: 1
        // creationDate, 2 lastUpdatedDate, 3 uid, 4 termId, 5 definition, 6 speechType, 7
        // isPrimaryDefinition. A null date is bound as SQL NULL, not 0.
        final Long _tmp;
        _tmp = DateTypeConverter.toLong(value.getCreationDate());
        if (_tmp == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, _tmp);
        }
        final Long _tmp_1;
        _tmp_1 = DateTypeConverter.toLong(value.getLastUpdatedDate());
        if (_tmp_1 == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, _tmp_1);
        }
        // uid is bound as is; the nullif in the SQL performs the 0-to-NULL swap.
        stmt.bindLong(3, value.getUid());
        stmt.bindLong(4, value.getTermId());
        if (value.getDefinition() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getDefinition());
        }
        if (value.getSpeechType() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getSpeechType());
        }
        // The boolean is stored as an integer, 1 or 0, which is what the isPrimaryDefinition = 1
        // filters in the queries compare against.
        final int _tmp_2;
        _tmp_2 = value.isPrimaryDefinition() ? 1 : 0;
        stmt.bindLong(7, _tmp_2);
      }
    };
    this.__deletionAdapterOfDefinitionEntity = new EntityDeletionOrUpdateAdapter<DefinitionEntity>(__db) {
      @Override
      public String createQuery() {
        // Rows are matched by uid alone.
        return "DELETE FROM `definitions` WHERE `uid` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DefinitionEntity value) {
        stmt.bindLong(1, value.getUid());
      }
    };
    this.__updateAdapterOfDefinitionEntity = new EntityDeletionOrUpdateAdapter<DefinitionEntity>(__db) {
      @Override
      public String createQuery() {
        // Every column is overwritten, and uid appears both in SET and in WHERE, so the row found
        // by the old uid keeps that same uid.
        return "UPDATE OR ABORT `definitions` SET `creationDate` = ?,`lastUpdatedDate` = ?,`uid` = ?,`termId` = ?,`definition` = ?,`speechType` = ?,`isPrimaryDefinition` = ? WHERE `uid` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DefinitionEntity value) {
        final Long _tmp;
        _tmp = DateTypeConverter.toLong(value.getCreationDate());
        if (_tmp == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, _tmp);
        }
        final Long _tmp_1;
        _tmp_1 = DateTypeConverter.toLong(value.getLastUpdatedDate());
        if (_tmp_1 == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, _tmp_1);
        }
        stmt.bindLong(3, value.getUid());
        stmt.bindLong(4, value.getTermId());
        if (value.getDefinition() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getDefinition());
        }
        if (value.getSpeechType() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getSpeechType());
        }
        final int _tmp_2;
        _tmp_2 = value.isPrimaryDefinition() ? 1 : 0;
        stmt.bindLong(7, _tmp_2);
        // The eighth placeholder is the WHERE uid, bound to the same value as placeholder 3.
        stmt.bindLong(8, value.getUid());
      }
    };
  }

  @Override
  long[] insertEntities(final DefinitionEntity... entities) {
    // Wrapping the batch in a transaction makes a multi-entity insert all-or-nothing: an exception
    // skips setTransactionSuccessful, and endTransaction in the finally then rolls everything
    // back.
    __db.beginTransaction();
    try {
      // Returns one row id per entity, in the order the entities were passed.
      long[] _result = __insertionAdapterOfDefinitionEntity.insertAndReturnIdsArray(entities);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  void deleteEntities(final DefinitionEntity... entities) {
    __db.beginTransaction();
    try {
      // Runs the delete statement once per entity. A missing uid simply deletes nothing and is not
      // an error.
      __deletionAdapterOfDefinitionEntity.handleMultiple(entities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  void updateEntities(final DefinitionEntity... entities) {
    __db.beginTransaction();
    try {
      // Same transaction pattern as delete. An entity whose uid matches no row changes nothing.
      __updateAdapterOfDefinitionEntity.handleMultiple(entities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Observes the primary definition of one term. The LiveData value is null when the term has no
   * row flagged primary.
   */
  @Override
  public LiveData<DefinitionEntity> getPrimaryDefinitionForTerm(int termId) {
    final String _sql = "SELECT * FROM definitions WHERE isPrimaryDefinition = 1 AND termId = ? LIMIT 1";
    // The statement is acquired with room for one argument and bound here, once. compute() reuses
    // it every time it runs.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, termId);
    // compute() runs off the main thread while the LiveData is active, and runs again after each
    // invalidate().
    return new ComputableLiveData<DefinitionEntity>() {
      private InvalidationTracker.Observer _observer;

      @Override
      protected DefinitionEntity compute() {
        // The observer is created and registered lazily, on the first compute, so exactly one is
        // registered per LiveData, not one per run.
        if (_observer == null) {
          _observer = new InvalidationTracker.Observer("definitions") {
            @Override
            public void onInvalidated(@NonNull Set<String> tables) {
              invalidate();
            }
          };
          // The tracker holds the observer weakly, so registering it does not keep this LiveData
          // alive. Any change to definitions triggers invalidate(), even for other terms.
          __db.getInvalidationTracker().addWeakObserver(_observer);
        }
        final Cursor _cursor = __db.query(_statement);
        try {
          // getColumnIndexOrThrow fails fast if the table is missing an expected column, rather
          // than reading the wrong index.
          final int _cursorIndexOfCreationDate = _cursor.getColumnIndexOrThrow("creationDate");
          final int _cursorIndexOfLastUpdatedDate = _cursor.getColumnIndexOrThrow("lastUpdatedDate");
          final int _cursorIndexOfUid = _cursor.getColumnIndexOrThrow("uid");
          final int _cursorIndexOfTermId = _cursor.getColumnIndexOrThrow("termId");
          final int _cursorIndexOfDefinition = _cursor.getColumnIndexOrThrow("definition");
          final int _cursorIndexOfSpeechType = _cursor.getColumnIndexOrThrow("speechType");
          final int _cursorIndexOfIsPrimaryDefinition = _cursor.getColumnIndexOrThrow("isPrimaryDefinition");
          final DefinitionEntity _result;
          // An empty cursor yields null rather than an empty entity.
          if(_cursor.moveToFirst()) {
            _result = new DefinitionEntity();
            final Date _tmp;
            final Long _tmp_1;
            // Cursor.getLong cannot signal a missing value, so NULL is checked first. That keeps a
            // stored NULL as a null Date instead of a date built from a number.
            if (_cursor.isNull(_cursorIndexOfCreationDate)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getLong(_cursorIndexOfCreationDate);
            }
            _tmp = DateTypeConverter.toDate(_tmp_1);
            _result.setCreationDate(_tmp);
            final Date _tmp_2;
            final Long _tmp_3;
            if (_cursor.isNull(_cursorIndexOfLastUpdatedDate)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getLong(_cursorIndexOfLastUpdatedDate);
            }
            _tmp_2 = DateTypeConverter.toDate(_tmp_3);
            _result.setLastUpdatedDate(_tmp_2);
            final int _tmpUid;
            _tmpUid = _cursor.getInt(_cursorIndexOfUid);
            _result.setUid(_tmpUid);
            final int _tmpTermId;
            _tmpTermId = _cursor.getInt(_cursorIndexOfTermId);
            _result.setTermId(_tmpTermId);
            final String _tmpDefinition;
            _tmpDefinition = _cursor.getString(_cursorIndexOfDefinition);
            _result.setDefinition(_tmpDefinition);
            final String _tmpSpeechType;
            _tmpSpeechType = _cursor.getString(_cursorIndexOfSpeechType);
            _result.setSpeechType(_tmpSpeechType);
            final boolean _tmpIsPrimaryDefinition;
            final int _tmp_4;
            // Any non-zero stored value reads as true. For example, 1 gives true and 0 gives
            // false.
            _tmp_4 = _cursor.getInt(_cursorIndexOfIsPrimaryDefinition);
            _tmpIsPrimaryDefinition = _tmp_4 != 0;
            _result.setPrimaryDefinition(_tmpIsPrimaryDefinition);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // The cursor is closed on every path, but the statement is not released here because
          // later computes still need it.
          _cursor.close();
        }
      }

      // The shared statement is released only when this object is finalized, since compute may run
      // many times before then.
      @Override
      protected void finalize() {
        _statement.release();
      }
    }.getLiveData();
  }

  /**
   * Observes every definition of a term, rebuilt in full on each change to the definitions table.
   */
  @Override
  public LiveData<List<DefinitionEntity>> getDefinitionsByTermId(int termId) {
    final String _sql = "SELECT * FROM definitions WHERE termId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, termId);
    return new ComputableLiveData<List<DefinitionEntity>>() {
      private InvalidationTracker.Observer _observer;

      @Override
      protected List<DefinitionEntity> compute() {
        if (_observer == null) {
          _observer = new InvalidationTracker.Observer("definitions") {
            @Override
            public void onInvalidated(@NonNull Set<String> tables) {
              invalidate();
            }
          };
          __db.getInvalidationTracker().addWeakObserver(_observer);
        }
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfCreationDate = _cursor.getColumnIndexOrThrow("creationDate");
          final int _cursorIndexOfLastUpdatedDate = _cursor.getColumnIndexOrThrow("lastUpdatedDate");
          final int _cursorIndexOfUid = _cursor.getColumnIndexOrThrow("uid");
          final int _cursorIndexOfTermId = _cursor.getColumnIndexOrThrow("termId");
          final int _cursorIndexOfDefinition = _cursor.getColumnIndexOrThrow("definition");
          final int _cursorIndexOfSpeechType = _cursor.getColumnIndexOrThrow("speechType");
          final int _cursorIndexOfIsPrimaryDefinition = _cursor.getColumnIndexOrThrow("isPrimaryDefinition");
          // The list is presized to the row count. A term with no definitions gives an empty list,
          // never null.
          final List<DefinitionEntity> _result = new ArrayList<DefinitionEntity>(_cursor.getCount());
          // Each row is mapped exactly like the single-row queries above and appended in cursor
          // order; the SQL has no ORDER BY.
          while(_cursor.moveToNext()) {
            final DefinitionEntity _item;
            _item = new DefinitionEntity();
            final Date _tmp;
            final Long _tmp_1;
            if (_cursor.isNull(_cursorIndexOfCreationDate)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getLong(_cursorIndexOfCreationDate);
            }
            _tmp = DateTypeConverter.toDate(_tmp_1);
            _item.setCreationDate(_tmp);
            final Date _tmp_2;
            final Long _tmp_3;
            if (_cursor.isNull(_cursorIndexOfLastUpdatedDate)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getLong(_cursorIndexOfLastUpdatedDate);
            }
            _tmp_2 = DateTypeConverter.toDate(_tmp_3);
            _item.setLastUpdatedDate(_tmp_2);
            final int _tmpUid;
            _tmpUid = _cursor.getInt(_cursorIndexOfUid);
            _item.setUid(_tmpUid);
            final int _tmpTermId;
            _tmpTermId = _cursor.getInt(_cursorIndexOfTermId);
            _item.setTermId(_tmpTermId);
            final String _tmpDefinition;
            _tmpDefinition = _cursor.getString(_cursorIndexOfDefinition);
            _item.setDefinition(_tmpDefinition);
            final String _tmpSpeechType;
            _tmpSpeechType = _cursor.getString(_cursorIndexOfSpeechType);
            _item.setSpeechType(_tmpSpeechType);
            final boolean _tmpIsPrimaryDefinition;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfIsPrimaryDefinition);
            _tmpIsPrimaryDefinition = _tmp_4 != 0;
            _item.setPrimaryDefinition(_tmpIsPrimaryDefinition);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    }.getLiveData();
  }

  /**
   * Runs on the calling thread and returns a detached entity, or null when no row has this uid.
   */
  @Override
  public DefinitionEntity getDefinitionByIdSync(int id) {
    final String _sql = "SELECT * FROM definitions WHERE uid = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    // Unlike the LiveData queries, this sets up no observer, so the result does not follow later
    // changes.
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfCreationDate = _cursor.getColumnIndexOrThrow("creationDate");
      final int _cursorIndexOfLastUpdatedDate = _cursor.getColumnIndexOrThrow("lastUpdatedDate");
      final int _cursorIndexOfUid = _cursor.getColumnIndexOrThrow("uid");
      final int _cursorIndexOfTermId = _cursor.getColumnIndexOrThrow("termId");
      final int _cursorIndexOfDefinition = _cursor.getColumnIndexOrThrow("definition");
      final int _cursorIndexOfSpeechType = _cursor.getColumnIndexOrThrow("speechType");
      final int _cursorIndexOfIsPrimaryDefinition = _cursor.getColumnIndexOrThrow("isPrimaryDefinition");
      final DefinitionEntity _result;
      if(_cursor.moveToFirst()) {
        _result = new DefinitionEntity();
        final Date _tmp;
        final Long _tmp_1;
        if (_cursor.isNull(_cursorIndexOfCreationDate)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getLong(_cursorIndexOfCreationDate);
        }
        _tmp = DateTypeConverter.toDate(_tmp_1);
        _result.setCreationDate(_tmp);
        final Date _tmp_2;
        final Long _tmp_3;
        if (_cursor.isNull(_cursorIndexOfLastUpdatedDate)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getLong(_cursorIndexOfLastUpdatedDate);
        }
        _tmp_2 = DateTypeConverter.toDate(_tmp_3);
        _result.setLastUpdatedDate(_tmp_2);
        final int _tmpUid;
        _tmpUid = _cursor.getInt(_cursorIndexOfUid);
        _result.setUid(_tmpUid);
        final int _tmpTermId;
        _tmpTermId = _cursor.getInt(_cursorIndexOfTermId);
        _result.setTermId(_tmpTermId);
        final String _tmpDefinition;
        _tmpDefinition = _cursor.getString(_cursorIndexOfDefinition);
        _result.setDefinition(_tmpDefinition);
        final String _tmpSpeechType;
        _tmpSpeechType = _cursor.getString(_cursorIndexOfSpeechType);
        _result.setSpeechType(_tmpSpeechType);
        final boolean _tmpIsPrimaryDefinition;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfIsPrimaryDefinition);
        _tmpIsPrimaryDefinition = _tmp_4 != 0;
        _result.setPrimaryDefinition(_tmpIsPrimaryDefinition);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      // The statement is released right after the cursor is closed, because nothing reuses it
      // after this call returns.
      _statement.release();
    }
  }

  /**
   * The synchronous twin of getPrimaryDefinitionForTerm: it runs the same SQL and row mapping,
   * returning null when no primary definition exists.
   */
  @Override
  public DefinitionEntity getPrimaryDefinitionForTermSync(int termId) {
    final String _sql = "SELECT * FROM definitions WHERE isPrimaryDefinition = 1 AND termId = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, termId);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfCreationDate = _cursor.getColumnIndexOrThrow("creationDate");
      final int _cursorIndexOfLastUpdatedDate = _cursor.getColumnIndexOrThrow("lastUpdatedDate");
      final int _cursorIndexOfUid = _cursor.getColumnIndexOrThrow("uid");
      final int _cursorIndexOfTermId = _cursor.getColumnIndexOrThrow("termId");
      final int _cursorIndexOfDefinition = _cursor.getColumnIndexOrThrow("definition");
      final int _cursorIndexOfSpeechType = _cursor.getColumnIndexOrThrow("speechType");
      final int _cursorIndexOfIsPrimaryDefinition = _cursor.getColumnIndexOrThrow("isPrimaryDefinition");
      final DefinitionEntity _result;
      if(_cursor.moveToFirst()) {
        _result = new DefinitionEntity();
        final Date _tmp;
        final Long _tmp_1;
        if (_cursor.isNull(_cursorIndexOfCreationDate)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getLong(_cursorIndexOfCreationDate);
        }
        _tmp = DateTypeConverter.toDate(_tmp_1);
        _result.setCreationDate(_tmp);
        final Date _tmp_2;
        final Long _tmp_3;
        if (_cursor.isNull(_cursorIndexOfLastUpdatedDate)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getLong(_cursorIndexOfLastUpdatedDate);
        }
        _tmp_2 = DateTypeConverter.toDate(_tmp_3);
        _result.setLastUpdatedDate(_tmp_2);
        final int _tmpUid;
        _tmpUid = _cursor.getInt(_cursorIndexOfUid);
        _result.setUid(_tmpUid);
        final int _tmpTermId;
        _tmpTermId = _cursor.getInt(_cursorIndexOfTermId);
        _result.setTermId(_tmpTermId);
        final String _tmpDefinition;
        _tmpDefinition = _cursor.getString(_cursorIndexOfDefinition);
        _result.setDefinition(_tmpDefinition);
        final String _tmpSpeechType;
        _tmpSpeechType = _cursor.getString(_cursorIndexOfSpeechType);
        _result.setSpeechType(_tmpSpeechType);
        final boolean _tmpIsPrimaryDefinition;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfIsPrimaryDefinition);
        _tmpIsPrimaryDefinition = _tmp_4 != 0;
        _result.setPrimaryDefinition(_tmpIsPrimaryDefinition);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Counts all definitions of a term on the calling thread.
   */
  @Override
  public int getTermDefinitionCount(int termId) {
    final String _sql = "SELECT COUNT(*) FROM definitions WHERE termId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, termId);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _result;
      // COUNT(*) returns a single row even when nothing matches, giving 0. The else branch is a
      // fallback that also yields 0.
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
