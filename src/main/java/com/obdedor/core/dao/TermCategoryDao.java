/*
 * Stores tag entities in the termCategories table, with the label kept in categoryName. The
 * constructor builds insert, delete and update statement adapters over one database, and the write
 * methods, reached through the timestamping parent, run each batch in a single transaction that
 * rolls back on any failure. Reads map columns back by name: getAll, findById and findByName query
 * once on the calling thread, while observeAll returns LiveData sorted by categoryName that
 * re-queries after changes to the table.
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
import com.obdedor.core.entity.TagEntity;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

public final class TermCategoryDao extends TermCategoryBaseDao {
    private final RoomDatabase __db;
    /**
     * Adapters are built once in the constructor and reused for every batch.
     */
    private final EntityInsertionAdapter<TagEntity> __insertionAdapterOfDatabaseEntityTermCategoryEntity;
    private final EntityDeletionOrUpdateAdapter<TagEntity> __deletionAdapterOfDatabaseEntityTermCategoryEntity;
    private final EntityDeletionOrUpdateAdapter<TagEntity> __updateAdapterOfDatabaseEntityTermCategoryEntity;

    public TermCategoryDao(RoomDatabase __db) {
        this.__db = __db;
        __insertionAdapterOfDatabaseEntityTermCategoryEntity = new EntityInsertionAdapter<TagEntity>(__db) {
            @Override
            public String createQuery() {
                // Bind slots 1 to 4 follow this column order; nullif(?, 0) stores NULL instead of
                // an id of 0, so an entity with id 0 does not write uid 0 itself.
                return "INSERT OR ABORT INTO `termCategories` (`creationDate`,`lastUpdatedDate`,`categoryName`,`uid`) VALUES (?,?,?,nullif(?, 0))";
            }

            @Override
            public void bind(SupportSQLiteStatement statement,
                             TagEntity value) {
                final Long _tmp;
                // A timestamp that the converter maps to null binds SQL NULL.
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
                // The label goes into categoryName, the column findByName matches and observeAll
                // sorts on.
                if (value.getLabel() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, value.getLabel());
                }
                statement.bindLong(4, value.getId());
            }
        };
        __deletionAdapterOfDatabaseEntityTermCategoryEntity = new EntityDeletionOrUpdateAdapter<TagEntity>(__db) {
            @Override
            public String createQuery() {
                // Only the id locates the row; the other fields of the entity play no part in a
                // delete.
                return "DELETE FROM `termCategories` WHERE `uid` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement,
                             TagEntity value) {
                statement.bindLong(1, value.getId());
            }
        };
        __updateAdapterOfDatabaseEntityTermCategoryEntity = new EntityDeletionOrUpdateAdapter<TagEntity>(__db) {
            @Override
            public String createQuery() {
                // Slot 4 sets uid and slot 5 matches it, both from getId, so the key stays the
                // same; id 7 binds SET uid = 7 WHERE uid = 7, and an id with no row changes
                // nothing.
                return "UPDATE OR ABORT `termCategories` SET `creationDate` = ?,`lastUpdatedDate` = ?,`categoryName` = ?,`uid` = ? WHERE `uid` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement,
                             TagEntity value) {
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
                if (value.getLabel() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, value.getLabel());
                }
                statement.bindLong(4, value.getId());
                statement.bindLong(5, value.getId());
            }
        };
    }

    @Override
    void deleteEntities(TagEntity... terms) {
        // Asserts that no suspending transaction is active on this thread before starting a
        // blocking one.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // Every delete in the batch shares one transaction; a thrown exception skips
            // setTransactionSuccessful, so endTransaction rolls them all back.
            __deletionAdapterOfDatabaseEntityTermCategoryEntity.handleMultiple(terms);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    void updateEntities(TagEntity... entities) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // Batch updates commit together or not at all, with OR ABORT making a constraint
            // violation throw.
            __updateAdapterOfDatabaseEntityTermCategoryEntity.handleMultiple(entities);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    Long[] insertEntities(TagEntity... entities) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // One boxed row id per entity in argument order; the transaction commits in the
            // finally block before the ids reach the caller.
            final Long[] _result = __insertionAdapterOfDatabaseEntityTermCategoryEntity.insertAndReturnIdsArrayBox(entities);
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public List<TagEntity> getAll() {
        // No ORDER BY, so row order is whatever SQLite returns; observeAll is the sorted variant.
        final String _sql = "SELECT * FROM termCategories";
        // No arguments are bound; the query is released in the finally block after the cursor
        // closes.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, query, false, null);
        try {
            final int _cursorIndexOfCreationDate = CursorUtil.getColumnIndexOrThrow(_cursor, "creationDate");
            final int _cursorIndexOfLastUpdatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUpdatedDate");
            final int _cursorIndexOfCategoryName = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryName");
            // Looking columns up by name keeps the mapping independent of SELECT * order; a
            // missing column throws.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
            final List<TagEntity> _result = new ArrayList<TagEntity>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final TagEntity _item;
                _item = new TagEntity();
                final Date _tmp;
                final Long _tmp_1;
                // Checking isNull first hands Converters a null Long instead of reading a number
                // from a NULL column.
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
                _tmp_4 = _cursor.getString(_cursorIndexOfCategoryName);
                _item.setLabel(_tmp_4);
                final int _tmp_5;
                // uid is read as int, matching the int ids that the parent's insert returns.
                _tmp_5 = _cursor.getInt(_cursorIndexOfId);
                _item.setId(_tmp_5);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            query.release();
        }
    }

    @Override
    public TagEntity findById(Integer termIndex) {
        // A null id binds NULL, which uid = NULL never matches, so the result is null.
        final String _sql = "SELECT * FROM termCategories WHERE uid = ? LIMIT 1";
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (termIndex == null) {
            query.bindNull(_argIndex);
        } else {
            query.bindLong(_argIndex, termIndex);
        }
        // Runs on the calling thread and blocks until the cursor is read.
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, query, false, null);
        try {
            final int _cursorIndexOfCreationDate = CursorUtil.getColumnIndexOrThrow(_cursor, "creationDate");
            final int _cursorIndexOfLastUpdatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUpdatedDate");
            final int _cursorIndexOfCategoryName = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryName");
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
            final TagEntity _result;
            // No matching row gives null, not an exception, so callers must check the result.
            if (_cursor.moveToFirst()) {
                _result = new TagEntity();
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
                _tmp_4 = _cursor.getString(_cursorIndexOfCategoryName);
                _result.setLabel(_tmp_4);
                final int _tmp_5;
                _tmp_5 = _cursor.getInt(_cursorIndexOfId);
                _result.setId(_tmp_5);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            // Closing and releasing sit in the finally block, so they also run when a column
            // lookup throws.
            _cursor.close();
            query.release();
        }
    }

    @Override
    public LiveData<List<TagEntity>> observeAll(){
        // Sorted by categoryName; the query is acquired once and re-run by the LiveData after each
        // change to termCategories.
        final String _sql = "SELECT * FROM termCategories ORDER BY categoryName";
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire(_sql, 0);
        // The table list limits invalidation to termCategories, and the false flag keeps each run
        // outside a transaction.
        return __db.getInvalidationTracker().createLiveData(new String[]{"termCategories"}, false, new Callable<List<TagEntity>>() {
            @Override
            public List<TagEntity> call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, query, false, null);
                try {
                    final int _cursorIndexOfCreationDate = CursorUtil.getColumnIndexOrThrow(_cursor, "creationDate");
                    final int _cursorIndexOfLastUpdatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUpdatedDate");
                    final int _cursorIndexOfCategoryName = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryName");
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
                    // Each run builds a new list of new entities, sized from the row count.
                    final List<TagEntity> _result = new ArrayList<TagEntity>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final TagEntity _item;
                        _item = new TagEntity();
                        final Date _tmp;
                        final Long _tmp_1;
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
                        _tmp_4 = _cursor.getString(_cursorIndexOfCategoryName);
                        _item.setLabel(_tmp_4);
                        final int _tmp_5;
                        _tmp_5 = _cursor.getInt(_cursorIndexOfId);
                        _item.setId(_tmp_5);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // Only the cursor is closed per run; the query stays acquired for the next
                    // re-run.
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                // Released when the callable is garbage-collected, after which no re-run can use
                // it.
                query.release();
            }
        });
    }

    @Override
    public TagEntity findByName(String category) {
        // Equality match on categoryName; with LIMIT 1 and no ORDER BY, duplicate names return
        // whichever row SQLite yields first.
        final String _sql = "SELECT * FROM termCategories WHERE categoryName = ? LIMIT 1";
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // A null name binds NULL and finds nothing, because categoryName = NULL is never true.
        if (category == null) {
            query.bindNull(_argIndex);
        } else {
            query.bindString(_argIndex, category);
        }
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, query, false, null);
        try {
            final int _cursorIndexOfCreationDate = CursorUtil.getColumnIndexOrThrow(_cursor, "creationDate");
            final int _cursorIndexOfLastUpdatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUpdatedDate");
            final int _cursorIndexOfCategoryName = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryName");
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
            final TagEntity _result;
            // A name with no row returns null.
            if (_cursor.moveToFirst()) {
                _result = new TagEntity();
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
                _tmp_4 = _cursor.getString(_cursorIndexOfCategoryName);
                _result.setLabel(_tmp_4);
                final int _tmp_5;
                _tmp_5 = _cursor.getInt(_cursorIndexOfId);
                _result.setId(_tmp_5);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            query.release();
        }
    }
}
