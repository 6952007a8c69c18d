/*
 * Maps RoomDefinitionEntity objects to and from rows of the definitions table on the RoomDatabase
 * passed to the constructor. Writes go through three statement adapters built once in the
 * constructor. Each batch write runs inside a single transaction, so a failure partway through
 * rolls back the whole batch. Reads bind an id to a pooled RoomSQLiteQuery and copy each cursor
 * row into a new entity, turning stored longs back into dates through DateTypeConverter and the
 * 0/1 flag back into a boolean. Two reads return LiveData that runs its query again whenever the
 * definitions table changes.
 */
package com.obdedor.core.daos;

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

import com.obdedor.core.converters.DateTypeConverter;
import com.obdedor.core.entities.RoomDefinitionEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

@SuppressWarnings("unchecked")
public class RoomDefinitionDao_Impl extends RoomDefinitionDao {
  /**
   * Shared by every adapter and query in this class; the adapters compile their statements against
   * it and every transaction is opened on it.
   */
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfRoomDefinitionEntity;

  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfRoomDefinitionEntity;

  private final EntityDeletionOrUpdateAdapter __updateAdapterOfRoomDefinitionEntity;

  public RoomDefinitionDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // The column order in the INSERT fixes the bind indexes 1 to 7 used below, so a column added
    // to or moved in the SQL needs the same change in bind. OR ABORT makes a conflict, such as a
    // duplicate uid, throw, which then rolls back the enclosing transaction in insertEntities.
    this.__insertionAdapterOfRoomDefinitionEntity = new EntityInsertionAdapter<RoomDefinitionEntity>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) sends a uid of 0 as NULL, so an entity whose uid was never set is not
        // stored under the literal key 0 and key assignment is left to the table; any other uid,
        // say 12, is inserted as given.
        return "INSERT OR ABORT INTO `definitions`(`creationDate`,`lastUpdatedDate`,`speechType`,`definition`,`isPrimaryDefinition`,`termId`,`uid`) VALUES (?,?,?,?,?,?,nullif(?, 0))";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RoomDefinitionEntity value) {
        final Long _tmp;
        // Dates are stored as longs; when the converter gives null, the column gets NULL instead
        // of a number.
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
        if (value.getSpeechType() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getSpeechType());
        }
        if (value.getDefinition() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getDefinition());
        }
        final int _tmp_2;
        // The boolean is stored as 1 for true and 0 for false; the readers below treat any nonzero
        // value as true.
        _tmp_2 = value.isPrimaryDefinition() ? 1 : 0;
        stmt.bindLong(5, _tmp_2);
        // termId is nullable, so a definition can be stored without a term; such rows never match
        // the termId = ? queries below, since NULL equals nothing in SQL.
        if (value.getTermId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getTermId());
        }
        // uid is a primitive here, so it is always bound as a number and the nullif in the SQL
        // decides whether it becomes NULL.
        stmt.bindLong(7, value.getUid());
      }
    };
    // Deletes match on uid alone; the other fields of the passed entity are not read, and an
    // entity whose uid is in no row deletes nothing without raising an error.
    this.__deletionAdapterOfRoomDefinitionEntity = new EntityDeletionOrUpdateAdapter<RoomDefinitionEntity>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `definitions` WHERE `uid` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RoomDefinitionEntity value) {
        stmt.bindLong(1, value.getUid());
      }
    };
    // The same uid is bound twice, at index 7 in SET and index 8 in WHERE, so the row keeps its
    // key while every other column is overwritten from the entity, including NULL for null fields.
    // OR ABORT makes a constraint conflict throw.
    this.__updateAdapterOfRoomDefinitionEntity = new EntityDeletionOrUpdateAdapter<RoomDefinitionEntity>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `definitions` SET `creationDate` = ?,`lastUpdatedDate` = ?,`speechType` = ?,`definition` = ?,`isPrimaryDefinition` = ?,`termId` = ?,`uid` = ? WHERE `uid` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RoomDefinitionEntity value) {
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
        if (value.getSpeechType() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getSpeechType());
        }
        if (value.getDefinition() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getDefinition());
        }
        final int _tmp_2;
        _tmp_2 = value.isPrimaryDefinition() ? 1 : 0;
        stmt.bindLong(5, _tmp_2);
        if (value.getTermId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getTermId());
        }
        stmt.bindLong(7, value.getUid());
        stmt.bindLong(8, value.getUid());
      }
    };
  }

  /**
   * Inserts the whole array in one transaction and returns the new row ids in the same order as
   * the entities. If any insert throws, setTransactionSuccessful is skipped, endTransaction rolls
   * back the earlier rows, and the exception propagates.
   */
  @Override
  Long[] insertEntities(RoomDefinitionEntity... entities) {
    __db.beginTransaction();
    try {
      Long[] _result = __insertionAdapterOfRoomDefinitionEntity.insertAndReturnIdsArrayBox(entities);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Runs the delete statement once per entity in one transaction, so either every delete is kept
   * or, on an exception, none is.
   */
  @Override
  void deleteEntities(RoomDefinitionEntity... entities) {
    __db.beginTransaction();
    try {
      __deletionAdapterOfRoomDefinitionEntity.handleMultiple(entities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Same transaction pattern as deleteEntities, running the update statement once per entity; an
   * entity whose uid matches no row changes nothing.
   */
  @Override
  void updateEntities(RoomDefinitionEntity... entities) {
    __db.beginTransaction();
    try {
      __updateAdapterOfRoomDefinitionEntity.handleMultiple(entities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Runs on the calling thread. A null id is bound as NULL, and uid = NULL is never true, so the
   * method returns null, just as it does for an id with no row. The cursor is closed and the
   * statement released in finally on every path.
   */
  @Override
  public RoomDefinitionEntity getDefinitionByIdSync(Integer id) {
    final String _sql = "SELECT * FROM definitions WHERE uid = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    if (id == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindLong(1, id);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      // getColumnIndexOrThrow throws IllegalArgumentException if the result lacks a column, so a
      // schema mismatch fails at once instead of leaving a field silently empty.
      final int _cursorIndexOfCreationDate = _cursor.getColumnIndexOrThrow("creationDate");
      final int _cursorIndexOfLastUpdatedDate = _cursor.getColumnIndexOrThrow("lastUpdatedDate");
      final int _cursorIndexOfSpeechType = _cursor.getColumnIndexOrThrow("speechType");
      final int _cursorIndexOfDefinition = _cursor.getColumnIndexOrThrow("definition");
      final int _cursorIndexOfPrimaryDefinition = _cursor.getColumnIndexOrThrow("isPrimaryDefinition");
      final int _cursorIndexOfTermId = _cursor.getColumnIndexOrThrow("termId");
      final int _cursorIndexOfUid = _cursor.getColumnIndexOrThrow("uid");
      final RoomDefinitionEntity _result;
      if (_cursor.moveToFirst()) {
        _result = new RoomDefinitionEntity();
        final Long _tmp;
        if (_cursor.isNull(_cursorIndexOfCreationDate)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfCreationDate);
        }
        _result.setCreationDate(DateTypeConverter.toDate(_tmp));
        final Long _tmp_1;
        if (_cursor.isNull(_cursorIndexOfLastUpdatedDate)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getLong(_cursorIndexOfLastUpdatedDate);
        }
        _result.setLastUpdatedDate(DateTypeConverter.toDate(_tmp_1));
        // getString returns null for a NULL column, so speechType and definition can come back
        // null.
        _result.setSpeechType(_cursor.getString(_cursorIndexOfSpeechType));
        _result.setDefinition(_cursor.getString(_cursorIndexOfDefinition));
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfPrimaryDefinition);
        _result.setPrimaryDefinition(_tmp_2 != 0);
        final Integer _tmp_3;
        if (_cursor.isNull(_cursorIndexOfTermId)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getInt(_cursorIndexOfTermId);
        }
        _result.setTermId(_tmp_3);
        // uid is read with getInt, so it comes back as a 32-bit value even though insertEntities
        // reports ids as Long.
        _result.setUid(_cursor.getInt(_cursorIndexOfUid));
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
   * The statement is bound once here and reused by every later recompute, so the termId stays
   * fixed for the life of the returned LiveData. A null termId always yields an empty list.
   */
  @Override
  public LiveData<List<RoomDefinitionEntity>> getDefinitionsByTermId(Integer termId) {
    final String _sql = "SELECT * FROM definitions WHERE termId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    if (termId == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindLong(1, termId);
    }
    return new ComputableLiveData<List<RoomDefinitionEntity>>() {
      private InvalidationTracker.Observer _observer;

      @Override
      protected List<RoomDefinitionEntity> compute() {
        // The observer is created on the first compute and kept in this field, so later recomputes
        // do not register it again. It is added as a weak observer, so the tracker does not keep
        // this LiveData alive. Any write to the definitions table calls invalidate, and the query
        // runs again.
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
          final int _cursorIndexOfSpeechType = _cursor.getColumnIndexOrThrow("speechType");
          final int _cursorIndexOfDefinition = _cursor.getColumnIndexOrThrow("definition");
          final int _cursorIndexOfPrimaryDefinition = _cursor.getColumnIndexOrThrow("isPrimaryDefinition");
          final int _cursorIndexOfTermId = _cursor.getColumnIndexOrThrow("termId");
          final int _cursorIndexOfUid = _cursor.getColumnIndexOrThrow("uid");
          // getCount sizes the list up front. Rows are then added in cursor order, which the query
          // leaves unspecified because it has no ORDER BY.
          final List<RoomDefinitionEntity> _result = new ArrayList<RoomDefinitionEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final RoomDefinitionEntity _item;
            _item = new RoomDefinitionEntity();
            final Long _tmp;
            if (_cursor.isNull(_cursorIndexOfCreationDate)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getLong(_cursorIndexOfCreationDate);
            }
            _item.setCreationDate(DateTypeConverter.toDate(_tmp));
            final Long _tmp_1;
            if (_cursor.isNull(_cursorIndexOfLastUpdatedDate)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getLong(_cursorIndexOfLastUpdatedDate);
            }
            _item.setLastUpdatedDate(DateTypeConverter.toDate(_tmp_1));
            _item.setSpeechType(_cursor.getString(_cursorIndexOfSpeechType));
            _item.setDefinition(_cursor.getString(_cursorIndexOfDefinition));
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfPrimaryDefinition);
            _item.setPrimaryDefinition(_tmp_2 != 0);
            final Integer _tmp_3;
            if (_cursor.isNull(_cursorIndexOfTermId)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getInt(_cursorIndexOfTermId);
            }
            _item.setTermId(_tmp_3);
            _item.setUid(_cursor.getInt(_cursorIndexOfUid));
            _result.add(_item);
          }
          return _result;
        } finally {
          // Only the cursor is closed here; the statement must outlive each compute because the
          // query may run many times.
          _cursor.close();
        }
      }

      // The pooled statement is released only when this object is garbage collected, the one point
      // at which no further recompute can use it.
      @Override
      protected void finalize() {
        _statement.release();
      }
    }.getLiveData();
  }

  /**
   * Same LiveData pattern as getDefinitionsByTermId, but it emits a single entity or null. If
   * several rows of a term have the flag set, LIMIT 1 without ORDER BY picks one of them with no
   * fixed rule.
   */
  @Override
  public LiveData<RoomDefinitionEntity> getPrimaryDefinitionForTerm(Integer termId) {
    final String _sql = "SELECT * FROM definitions WHERE isPrimaryDefinition = 1 AND termId = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    if (termId == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindLong(1, termId);
    }
    return new ComputableLiveData<RoomDefinitionEntity>() {
      private InvalidationTracker.Observer _observer;

      @Override
      protected RoomDefinitionEntity compute() {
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
          final int _cursorIndexOfSpeechType = _cursor.getColumnIndexOrThrow("speechType");
          final int _cursorIndexOfDefinition = _cursor.getColumnIndexOrThrow("definition");
          final int _cursorIndexOfPrimaryDefinition = _cursor.getColumnIndexOrThrow("isPrimaryDefinition");
          final int _cursorIndexOfTermId = _cursor.getColumnIndexOrThrow("termId");
          final int _cursorIndexOfUid = _cursor.getColumnIndexOrThrow("uid");
          final RoomDefinitionEntity _result;
          if(_cursor.moveToFirst()) {
            _result = new RoomDefinitionEntity();
            final Long _tmp;
            if (_cursor.isNull(_cursorIndexOfCreationDate)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getLong(_cursorIndexOfCreationDate);
            }
            _result.setCreationDate(DateTypeConverter.toDate(_tmp));
            final Long _tmp_1;
            if (_cursor.isNull(_cursorIndexOfLastUpdatedDate)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getLong(_cursorIndexOfLastUpdatedDate);
            }
            _result.setLastUpdatedDate(DateTypeConverter.toDate(_tmp_1));
            _result.setSpeechType(_cursor.getString(_cursorIndexOfSpeechType));
            _result.setDefinition(_cursor.getString(_cursorIndexOfDefinition));
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfPrimaryDefinition);
            _result.setPrimaryDefinition(_tmp_2 != 0);
            final Integer _tmp_3;
            if (_cursor.isNull(_cursorIndexOfTermId)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getInt(_cursorIndexOfTermId);
            }
            _result.setTermId(_tmp_3);
            _result.setUid(_cursor.getInt(_cursorIndexOfUid));
          } else {
            _result = null;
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
   * Blocking form of getPrimaryDefinitionForTerm with the same query and row mapping. The
   * statement is released in finally after one run, and the method returns null when no primary
   * definition exists or termId is null.
   */
  @Override
  public RoomDefinitionEntity getPrimaryDefinitionForTermSync(Integer termId) {
    final String _sql = "SELECT * FROM definitions WHERE isPrimaryDefinition = 1 AND termId = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    if (termId == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindLong(1, termId);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfCreationDate = _cursor.getColumnIndexOrThrow("creationDate");
      final int _cursorIndexOfLastUpdatedDate = _cursor.getColumnIndexOrThrow("lastUpdatedDate");
      final int _cursorIndexOfSpeechType = _cursor.getColumnIndexOrThrow("speechType");
      final int _cursorIndexOfDefinition = _cursor.getColumnIndexOrThrow("definition");
      final int _cursorIndexOfPrimaryDefinition = _cursor.getColumnIndexOrThrow("isPrimaryDefinition");
      final int _cursorIndexOfTermId = _cursor.getColumnIndexOrThrow("termId");
      final int _cursorIndexOfUid = _cursor.getColumnIndexOrThrow("uid");
      final RoomDefinitionEntity _result;
      if (_cursor.moveToFirst()) {
        _result = new RoomDefinitionEntity();
        final Long _tmp;
        if (_cursor.isNull(_cursorIndexOfCreationDate)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfCreationDate);
        }
        _result.setCreationDate(DateTypeConverter.toDate(_tmp));
        final Long _tmp_1;
        if (_cursor.isNull(_cursorIndexOfLastUpdatedDate)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getLong(_cursorIndexOfLastUpdatedDate);
        }
        _result.setLastUpdatedDate(DateTypeConverter.toDate(_tmp_1));
        _result.setSpeechType(_cursor.getString(_cursorIndexOfSpeechType));
        _result.setDefinition(_cursor.getString(_cursorIndexOfDefinition));
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfPrimaryDefinition);
        _result.setPrimaryDefinition(_tmp_2 != 0);
        final Integer _tmp_3;
        if (_cursor.isNull(_cursorIndexOfTermId)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getInt(_cursorIndexOfTermId);
        }
        _result.setTermId(_tmp_3);
        _result.setUid(_cursor.getInt(_cursorIndexOfUid));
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
   * COUNT(*) always yields exactly one row, so the moveToFirst check is a guard and the 0 in the
   * else branch is a fallback. A null termId counts 0 rows because termId = NULL matches none.
   */
  @Override
  public int getTermDefinitionCount(Integer termId) {
    final String _sql = "SELECT COUNT(*) FROM definitions WHERE termId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    if (termId == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindLong(1, termId);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _result;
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
