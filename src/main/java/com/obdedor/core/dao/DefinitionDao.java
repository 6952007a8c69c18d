/*
 * Stores category entities in the definitions table through Room statement adapters and cursor
 * reads. The constructor builds one insert, one delete and one update adapter over the shared
 * database, and the package-private write methods, reached through the timestamping parent, run
 * each batch in its own transaction. Reads map columns back by name: getByTermId returns LiveData
 * that re-queries when the definitions table changes, while getPrimaryByTermId runs once on the
 * calling thread and returns one row or null. Fields map as name to speechType, description to
 * definition, enabled to isPrimaryDefinition and sortOrder to termId.
 */
package com.obdedor.core.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.obdedor.core.converters.Converters;
import com.obdedor.core.entity.CategoryEntity;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

public final class DefinitionDao extends DefinitionBaseDao {
    private final RoomDatabase __db;
    /**
     * The three adapters are created once in the constructor and reused for every batch; each
     * takes its SQL from createQuery and binds one entity per execution.
     */
    private final EntityInsertionAdapter<CategoryEntity> __insertionAdapterOfDatabaseEntityDefinitionEntity;
    private final EntityDeletionOrUpdateAdapter<CategoryEntity> __deletionAdapterOfDatabaseEntityDefinitionEntity;
    private final EntityDeletionOrUpdateAdapter<CategoryEntity> __updateAdapterOfDatabaseEntityDefinitionEntity;

    public DefinitionDao(RoomDatabase __db) {
        this.__db = __db;
        __insertionAdapterOfDatabaseEntityDefinitionEntity = new EntityInsertionAdapter<CategoryEntity>(__db) {
            @Override
            public String createQuery() {
                // Column order here fixes bind slots 1 to 7 below; nullif(?, 0) stores NULL
                // instead of an entity id of 0, so an entity with id 0 does not write uid 0
                // itself.
                return "INSERT OR ABORT INTO `definitions` (`creationDate`,`lastUpdatedDate`,`speechType`,`definition`,`isPrimaryDefinition`,`termId`,`uid`) VALUES (?,?,?,?,?,?,nullif(?, 0))";
            }

            @Override
            public void bind(SupportSQLiteStatement statement,
                             CategoryEntity value) {
                final Long _tmp;
                // Timestamps pass through Converters, and a null result binds SQL NULL rather than
                // a number.
                _tmp = Converters.dateToTimestamp(value.getCreatedAt());
                if (_tmp == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindLong(1, _tmp);
                }
                final Long _tmp_1;
                _tmp_1 = Converters.dateToTimestamp(value.getUpdatedAt());
                if (_tmp_1 == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindLong(2, _tmp_1);
                }
                // The entity name is stored in the speechType column and the description in
                // definition; null strings bind NULL.
                if (value.getName() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, value.getName());
                }
                if (value.getDescription() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, value.getDescription());
                }
                final int _tmp_2;
                // The boolean is stored as 1 or 0, and reads turn any nonzero value back into
                // true.
                _tmp_2 = value.isEnabled() ? 1 : 0;
                statement.bindLong(5, _tmp_2);
                // sortOrder is stored in termId, so getByTermId and getPrimaryByTermId filter on
                // this value.
                if (value.getSortOrder() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindLong(6, value.getSortOrder());
                }
                // Bound last to match the uid position in the column list; an id of 0 becomes NULL
                // through the nullif in the SQL.
                statement.bindLong(7, value.getId());
            }
        };
        __deletionAdapterOfDatabaseEntityDefinitionEntity = new EntityDeletionOrUpdateAdapter<CategoryEntity>(__db) {
            @Override
            public String createQuery() {
                // Deletes match on uid alone, so only getId of each entity matters; an id with no
                // row deletes nothing.
                return "DELETE FROM `definitions` WHERE `uid` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement,
                             CategoryEntity value) {
                statement.bindLong(1, value.getId());
            }
        };
        __updateAdapterOfDatabaseEntityDefinitionEntity = new EntityDeletionOrUpdateAdapter<CategoryEntity>(__db) {
            @Override
            public String createQuery() {
                // Uses the insert's field layout for slots 1 to 6, then slot 7 sets uid and slot 8
                // matches it in the WHERE clause.
                return "UPDATE OR ABORT `definitions` SET `creationDate` = ?,`lastUpdatedDate` = ?,`speechType` = ?,`definition` = ?,`isPrimaryDefinition` = ?,`termId` = ?,`uid` = ? WHERE `uid` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement,
                             CategoryEntity value) {
                final Long _tmp;
                _tmp = Converters.dateToTimestamp(value.getCreatedAt());
                if (_tmp == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindLong(1, _tmp);
                }
                final Long _tmp_1;
                _tmp_1 = Converters.dateToTimestamp(value.getUpdatedAt());
                if (_tmp_1 == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindLong(2, _tmp_1);
                }
                if (value.getName() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, value.getName());
                }
                if (value.getDescription() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, value.getDescription());
                }
                final int _tmp_2;
                _tmp_2 = value.isEnabled() ? 1 : 0;
                statement.bindLong(5, _tmp_2);
                if (value.getSortOrder() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindLong(6, value.getSortOrder());
                }
                // Slots 7 and 8 both take the id, so the row key never changes; id 42 binds SET
                // uid = 42 WHERE uid = 42, and an id with no row updates nothing.
                statement.bindLong(7, value.getId());
                statement.bindLong(8, value.getId());
            }
        };
    }

    @Override
    void deleteEntities(CategoryEntity... defs) {
        // Asserts that no suspending transaction is active on this thread before this blocking one
        // begins.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // Runs the delete once per entity inside one transaction; if any statement throws,
            // setTransactionSuccessful is skipped and endTransaction rolls back every delete of
            // the batch.
            __deletionAdapterOfDatabaseEntityDefinitionEntity.handleMultiple(defs);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    void updateEntities(CategoryEntity... entities) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // All updates of the batch commit together or not at all; OR ABORT turns a constraint
            // violation into a thrown exception, which triggers the rollback.
            __updateAdapterOfDatabaseEntityDefinitionEntity.handleMultiple(entities);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    Long[] insertEntities(CategoryEntity... entities) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // Yields one boxed row id per entity in argument order; the finally block ends and
            // commits the transaction before the ids reach the caller, and an aborted insert rolls
            // back the whole batch.
            final Long[] _result = __insertionAdapterOfDatabaseEntityDefinitionEntity.insertAndReturnIdsArrayBox(entities);
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public LiveData<List<CategoryEntity>> getByTermId(Integer termIndex) {
        // The query is bound once here and reused by every re-run of the callable. A null
        // termIndex binds NULL, and termId = NULL matches no rows, giving an empty list.
        final String _sql = "SELECT * FROM definitions WHERE termId = ?";
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (termIndex == null) {
            query.bindNull(_argIndex);
        } else {
            query.bindLong(_argIndex, termIndex);
        }
        // The LiveData watches only the definitions table and runs the callable when observed and
        // again after writes to that table; the false flag keeps each run outside a transaction.
        return __db.getInvalidationTracker().createLiveData(new String[]{"definitions"}, false, new Callable<List<CategoryEntity>>() {
            @Override
            public List<CategoryEntity> call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, query, false, null);
                try {
                    // Columns are found by name, so SELECT * column order does not matter; a
                    // missing column throws.
                    final int _cursorIndexOfCreationDate = CursorUtil.getColumnIndexOrThrow(_cursor, "creationDate");
                    final int _cursorIndexOfLastUpdatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUpdatedDate");
                    final int _cursorIndexOfSpeechType = CursorUtil.getColumnIndexOrThrow(_cursor, "speechType");
                    final int _cursorIndexOfDefinition = CursorUtil.getColumnIndexOrThrow(_cursor, "definition");
                    final int _cursorIndexOfIsPrimaryDefinition = CursorUtil.getColumnIndexOrThrow(_cursor, "isPrimaryDefinition");
                    final int _cursorIndexOfTermId = CursorUtil.getColumnIndexOrThrow(_cursor, "termId");
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
                    // Presized to the row count; each run creates new entities, so lists from
                    // different runs share no objects.
                    final List<CategoryEntity> _result = new ArrayList<CategoryEntity>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final CategoryEntity _item;
                        _item = new CategoryEntity();
                        final Date _tmp;
                        final Long _tmp_1;
                        // Checking isNull first hands Converters a null Long instead of calling
                        // getLong on a NULL column.
                        if (_cursor.isNull(_cursorIndexOfCreationDate)) {
                            _tmp_1 = null;
                        } else {
                            _tmp_1 = _cursor.getLong(_cursorIndexOfCreationDate);
                        }
                        _tmp = Converters.fromTimestamp(_tmp_1);
                        _item.setCreatedAt(_tmp);
                        final Date _tmp_2;
                        final Long _tmp_3;
                        if (_cursor.isNull(_cursorIndexOfLastUpdatedDate)) {
                            _tmp_3 = null;
                        } else {
                            _tmp_3 = _cursor.getLong(_cursorIndexOfLastUpdatedDate);
                        }
                        _tmp_2 = Converters.fromTimestamp(_tmp_3);
                        _item.setUpdatedAt(_tmp_2);
                        final String _tmp_4;
                        _tmp_4 = _cursor.getString(_cursorIndexOfSpeechType);
                        _item.setName(_tmp_4);
                        final String _tmp_5;
                        _tmp_5 = _cursor.getString(_cursorIndexOfDefinition);
                        _item.setDescription(_tmp_5);
                        final boolean _tmp_6;
                        // Any nonzero stored value reads as true, for example 2 as well as 1.
                        _tmp_6 = _cursor.getInt(_cursorIndexOfIsPrimaryDefinition) != 0;
                        _item.setEnabled(_tmp_6);
                        final Integer _tmp_7;
                        // A NULL termId becomes a null sortOrder, mirroring the NULL bind on
                        // insert.
                        if (_cursor.isNull(_cursorIndexOfTermId)) {
                            _tmp_7 = null;
                        } else {
                            _tmp_7 = (_cursor.getInt(_cursorIndexOfTermId));
                        }
                        _item.setSortOrder(_tmp_7);
                        final int _tmp_8;
                        _tmp_8 = _cursor.getInt(_cursorIndexOfId);
                        _item.setId(_tmp_8);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // Only the cursor is closed per run; the query stays acquired because the next
                    // invalidation reuses it.
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                // The query is released only when the callable is garbage-collected, since the
                // LiveData may re-run it at any time before then.
                query.release();
            }
        });
    }

    @Override
    public CategoryEntity getPrimaryByTermId(Integer termIndex) {
        // LIMIT 1 with no ORDER BY: when several primary rows share a termId, which one is
        // returned is left to SQLite.
        final String _sql = "SELECT * FROM definitions WHERE isPrimaryDefinition = 1 AND termId = ? LIMIT 1";
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (termIndex == null) {
            query.bindNull(_argIndex);
        } else {
            query.bindLong(_argIndex, termIndex);
        }
        // Runs synchronously on the calling thread, unlike getByTermId, which defers its query to
        // the LiveData.
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, query, false, null);
        try {
            final int _cursorIndexOfCreationDate = CursorUtil.getColumnIndexOrThrow(_cursor, "creationDate");
            final int _cursorIndexOfLastUpdatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUpdatedDate");
            final int _cursorIndexOfSpeechType = CursorUtil.getColumnIndexOrThrow(_cursor, "speechType");
            final int _cursorIndexOfDefinition = CursorUtil.getColumnIndexOrThrow(_cursor, "definition");
            final int _cursorIndexOfIsPrimaryDefinition = CursorUtil.getColumnIndexOrThrow(_cursor, "isPrimaryDefinition");
            final int _cursorIndexOfTermId = CursorUtil.getColumnIndexOrThrow(_cursor, "termId");
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
            final CategoryEntity _result;
            // An empty result returns null rather than throwing; a null termIndex always lands
            // here because termId = NULL matches nothing.
            if (_cursor.moveToFirst()) {
                _result = new CategoryEntity();
                final Date _tmp;
                final Long _tmp_1;
                if (_cursor.isNull(_cursorIndexOfCreationDate)) {
                    _tmp_1 = null;
                } else {
                    _tmp_1 = _cursor.getLong(_cursorIndexOfCreationDate);
                }
                _tmp = Converters.fromTimestamp(_tmp_1);
                _result.setCreatedAt(_tmp);
                final Date _tmp_2;
                final Long _tmp_3;
                if (_cursor.isNull(_cursorIndexOfLastUpdatedDate)) {
                    _tmp_3 = null;
                } else {
                    _tmp_3 = _cursor.getLong(_cursorIndexOfLastUpdatedDate);
                }
                _tmp_2 = Converters.fromTimestamp(_tmp_3);
                _result.setUpdatedAt(_tmp_2);
                final String _tmp_4;
                _tmp_4 = _cursor.getString(_cursorIndexOfSpeechType);
                _result.setName(_tmp_4);
                final String _tmp_5;
                _tmp_5 = _cursor.getString(_cursorIndexOfDefinition);
                _result.setDescription(_tmp_5);
                final boolean _tmp_6;
                _tmp_6 = _cursor.getInt(_cursorIndexOfIsPrimaryDefinition) != 0;
                _result.setEnabled(_tmp_6);
                final Integer _tmp_7;
                if (_cursor.isNull(_cursorIndexOfTermId)) {
                    _tmp_7 = null;
                } else {
                    _tmp_7 = (_cursor.getInt(_cursorIndexOfTermId));
                }
                _result.setSortOrder(_tmp_7);
                final int _tmp_8;
                _tmp_8 = _cursor.getInt(_cursorIndexOfId);
                _result.setId(_tmp_8);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            // The cursor closes before the query is released, and both happen on success and when
            // a column lookup throws.
            _cursor.close();
            query.release();
        }
    }
}
