/*
 * Reads and writes rows of the terms table through Room's runtime, and pairs each term with its
 * rows from the definitions table. Writes use three statement adapters built once in the
 * constructor. Each write runs in its own transaction, so an exception part-way through a batch
 * leaves none of that batch's rows changed. Reads map cursor columns to TermEntity by column name.
 * The relation reads collect term uids first, fill one list per uid in the private fetch helper,
 * then walk the cursor again to pair each term with its list. Two observe methods return LiveData
 * that re-runs the same query when Room reports a write to the watched tables.
 */
package com.obdedor.core.dao;

import android.database.Cursor;

import androidx.collection.LongSparseArray;
import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.obdedor.core.converters.Converters;
import com.obdedor.core.entity.CategoryEntity;
import com.obdedor.core.entity.TermEntity;
import com.obdedor.core.model.TermSummary;
import com.obdedor.core.model.TermWithCategories;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Implements the repository methods against a single RoomDatabase. Every method blocks the calling
 * thread, except the two observe methods, whose callables Room runs when the LiveData is active or
 * invalidated.
 */
public final class TermDaoImpl extends BaseTermRepository {
    /**
     * Shared by every method and by the three adapters built against it in the constructor; every
     * transaction below begins and ends on it.
     */
    private final RoomDatabase database;

    /**
     * Its bind method must fill placeholders in the same order as the column list in its SQL, with
     * uid last so that nullif can act on it.
     */
    private final EntityInsertionAdapter<TermEntity> insertAdapter;

    /**
     * Matches the row by uid only; every other field of the passed entity is ignored.
     */
    private final EntityDeletionOrUpdateAdapter<TermEntity> deleteAdapter;

    /**
     * Rewrites every column of the row whose uid matches; the entity's uid is bound both as the
     * new value and as the WHERE key.
     */
    private final EntityDeletionOrUpdateAdapter<TermEntity> updateAdapter;
    /**
     * The adapters are built once per DAO instance, not once per call, and each pairs a SQL string
     * with the bind method that fills its placeholders.
     */
    public TermDaoImpl(RoomDatabase database) {
        this.database = database;
        this.insertAdapter = new EntityInsertionAdapter<TermEntity>(database) {
            @Override
            public String createQuery() {
                // A uid of 0 goes through nullif and is written as NULL, so 0 means "no id yet"
                // and is never stored as a key. OR ABORT makes a constraint conflict throw. Inside
                // insertEntities, that rolls back every row of the batch.
                return "INSERT OR ABORT INTO `terms` (`creationDate`,`lastUpdatedDate`,`term`,`category`,`memorized`,`focused`,`displayedInNotification`,`uid`) VALUES (?,?,?,?,?,?,?,nullif(?, 0))";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, TermEntity value) {
                // Dates pass through Converters.dateToTimestamp, and a null result is bound as SQL
                // NULL, so an entity without a creation date is stored with a NULL creationDate.
                final Long _tmp;
                _tmp = Converters.dateToTimestamp(value.getCreatedAt());
                if (_tmp == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindLong(1, _tmp);
                }
                final Long _tmp_1;
                _tmp_1 = Converters.dateToTimestamp(value.getUpdatedAt());
                if (_tmp_1 == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindLong(2, _tmp_1);
                }
                // A null term or category is written as NULL rather than as an empty string.
                if (value.getTerm() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getTerm());
                }
                if (value.getCategory() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getCategory());
                }
                // Booleans are stored as 1 or 0; the readers below treat any non-zero value as
                // true.
                final int _tmp_2;
                _tmp_2 = value.isMemorized() ? 1 : 0;
                stmt.bindLong(5, _tmp_2);
                final int _tmp_3;
                _tmp_3 = value.isFocused() ? 1 : 0;
                stmt.bindLong(6, _tmp_3);
                final int _tmp_4;
                _tmp_4 = value.isDisplayedInNotification() ? 1 : 0;
                stmt.bindLong(7, _tmp_4);
                // Fills the eighth placeholder, the one wrapped in nullif; a uid of 5, for
                // example, is stored as 5.
                stmt.bindLong(8, value.getUid());
            }
        };
        this.deleteAdapter = new EntityDeletionOrUpdateAdapter<TermEntity>(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM `terms` WHERE `uid` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, TermEntity value) {
                // The uid is the only placeholder; a uid that matches no row deletes nothing and
                // raises no error.
                stmt.bindLong(1, value.getUid());
            }
        };
        this.updateAdapter = new EntityDeletionOrUpdateAdapter<TermEntity>(database) {
            @Override
            public String createQuery() {
                // OR ABORT makes a constraint conflict throw; updateEntities then never reaches
                // setTransactionSuccessful, and the whole batch rolls back.
                return "UPDATE OR ABORT `terms` SET `creationDate` = ?,`lastUpdatedDate` = ?,`term` = ?,`category` = ?,`memorized` = ?,`focused` = ?,`displayedInNotification` = ?,`uid` = ? WHERE `uid` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, TermEntity value) {
                final Long _tmp;
                _tmp = Converters.dateToTimestamp(value.getCreatedAt());
                if (_tmp == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindLong(1, _tmp);
                }
                final Long _tmp_1;
                _tmp_1 = Converters.dateToTimestamp(value.getUpdatedAt());
                if (_tmp_1 == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindLong(2, _tmp_1);
                }
                if (value.getTerm() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getTerm());
                }
                if (value.getCategory() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getCategory());
                }
                final int _tmp_2;
                _tmp_2 = value.isMemorized() ? 1 : 0;
                stmt.bindLong(5, _tmp_2);
                final int _tmp_3;
                _tmp_3 = value.isFocused() ? 1 : 0;
                stmt.bindLong(6, _tmp_3);
                final int _tmp_4;
                _tmp_4 = value.isDisplayedInNotification() ? 1 : 0;
                stmt.bindLong(7, _tmp_4);
                stmt.bindLong(8, value.getUid());
                // Placeholder 8 sets uid and placeholder 9 selects the row, and both come from
                // getUid, so this statement never changes a row's key.
                stmt.bindLong(9, value.getUid());
            }
        };
    }

    /**
     * Inserts all given terms in one transaction and returns one generated row id per entity, in
     * argument order.
     */
    @Override
    Long[] insertEntities(TermEntity... terms) {
        // A Room check that fails at once if the caller is inside a suspending transaction, where
        // this blocking transaction must not be opened; the other methods repeat the same guard.
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            Long[] _result = insertAdapter.insertAndReturnIdsArrayBox(terms);
            // Reached only if every insert succeeded; if one throws, endTransaction in the finally
            // block rolls back the rows already inserted by this call.
            database.setTransactionSuccessful();
            return _result;
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Updates each term by its uid inside one transaction; an entity whose uid matches no row
     * changes nothing, and no row count is returned.
     */
    @Override
    void updateEntities(TermEntity... terms) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            // Runs the shared update statement once per entity, in argument order.
            updateAdapter.handleMultiple(terms);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Returns every term paired with its definition rows, in three steps: collect the distinct
     * uids, fetch all their definition rows in batches, then build one result per term row.
     */
    @Override
    public List<TermWithCategories> getAllRelations() {
        final String _sql = "SELECT * FROM terms";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        database.assertNotSuspendingTransaction();
        // The transaction spans both the terms query here and the definitions queries in the
        // helper, so both reads see the same state of the database.
        database.beginTransaction();
        try {
            // The true flag lets DBUtil copy the cursor into memory when needed; the method
            // depends on rewinding it with moveToPosition(-1) for a second pass.
            final Cursor _cursor = DBUtil.query(database, _statement, true, null);
            try {
                final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "creationDate");
                final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUpdatedDate");
                final int _cursorIndexOfTerm = CursorUtil.getColumnIndexOrThrow(_cursor, "term");
                final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
                final int _cursorIndexOfMemorized = CursorUtil.getColumnIndexOrThrow(_cursor, "memorized");
                final int _cursorIndexOfFocused = CursorUtil.getColumnIndexOrThrow(_cursor, "focused");
                final int _cursorIndexOfDisplayedInNotification = CursorUtil.getColumnIndexOrThrow(_cursor, "displayedInNotification");
                final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
                // Maps each uid to the list that will hold its definitions; LongSparseArray keeps
                // its keys in ascending order and stores them without boxing.
                final LongSparseArray<ArrayList<CategoryEntity>> _collectionDefinitions = new LongSparseArray<ArrayList<CategoryEntity>>();
                // The first pass registers one empty list per distinct uid: a repeated uid reuses
                // its existing list, and a row with a NULL uid gets none.
                while (_cursor.moveToNext()) {
                    if (!_cursor.isNull(_cursorIndexOfUid)) {
                        final long _tmpKey;
                        _tmpKey = _cursor.getLong(_cursorIndexOfUid);
                        ArrayList<CategoryEntity> _tmpDefinitionsCollection = _collectionDefinitions.get(_tmpKey);
                        if (_tmpDefinitionsCollection == null) {
                            _tmpDefinitionsCollection = new ArrayList<CategoryEntity>();
                            _collectionDefinitions.put(_tmpKey, _tmpDefinitionsCollection);
                        }
                    }
                }
                // Moves back to before the first row, so the second loop's moveToNext starts again
                // at row 0.
                _cursor.moveToPosition(-1);
                // Fills the registered lists in place; they are the same list objects that the
                // second pass hands to the results.
                __fetchRelationshipdefinitionsAscomExampleTermlyCoreDatabaseCategoryEntity(_collectionDefinitions);
                // Sized from getCount. An empty terms table gives an empty list, and the helper
                // returns at once on the empty map without running a query.
                final List<TermWithCategories> _result = new ArrayList<TermWithCategories>(_cursor.getCount());
                while(_cursor.moveToNext()) {
                    final TermWithCategories _item;
                    final TermEntity _tmpFirst;
                    // The entity is null only when every column of the row is NULL; a single
                    // non-null column, such as a term with everything else NULL, is enough to
                    // build one.
                    if (! (_cursor.isNull(_cursorIndexOfCreatedAt) && _cursor.isNull(_cursorIndexOfUpdatedAt) && _cursor.isNull(_cursorIndexOfTerm) && _cursor.isNull(_cursorIndexOfCategory) && _cursor.isNull(_cursorIndexOfMemorized) && _cursor.isNull(_cursorIndexOfFocused) && _cursor.isNull(_cursorIndexOfDisplayedInNotification) && _cursor.isNull(_cursorIndexOfUid))) {
                        _tmpFirst = new TermEntity();
                        final Long _tmp;
                        if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getLong(_cursorIndexOfCreatedAt);
                        }
                        _tmpFirst.setCreatedAt(Converters.fromTimestamp(_tmp));
                        final Long _tmp_1;
                        if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
                            _tmp_1 = null;
                        } else {
                            _tmp_1 = _cursor.getLong(_cursorIndexOfUpdatedAt);
                        }
                        _tmpFirst.setUpdatedAt(Converters.fromTimestamp(_tmp_1));
                        final String _tmp_2;
                        _tmp_2 = _cursor.getString(_cursorIndexOfTerm);
                        _tmpFirst.setTerm(_tmp_2);
                        final String _tmp_3;
                        _tmp_3 = _cursor.getString(_cursorIndexOfCategory);
                        _tmpFirst.setCategory(_tmp_3);
                        final boolean _tmp_4;
                        // Turns the stored 1 or 0 back into a boolean; a stored 2 would also read
                        // as true.
                        _tmp_4 = _cursor.getInt(_cursorIndexOfMemorized) != 0;
                        _tmpFirst.setMemorized(_tmp_4);
                        final boolean _tmp_5;
                        _tmp_5 = _cursor.getInt(_cursorIndexOfFocused) != 0;
                        _tmpFirst.setFocused(_tmp_5);
                        final boolean _tmp_6;
                        _tmp_6 = _cursor.getInt(_cursorIndexOfDisplayedInNotification) != 0;
                        _tmpFirst.setDisplayedInNotification(_tmp_6);
                        final Integer _tmp_7;
                        _tmp_7 = _cursor.getInt(_cursorIndexOfUid);
                        _tmpFirst.setUid(_tmp_7);
                    } else {
                        _tmpFirst = null;
                    }
                    ArrayList<CategoryEntity> _tmpSecond;
                    final long _tmpKey_1;
                    // The lookup uses the same long uid as the first pass, so each term receives
                    // the list the helper filled for it.
                    if (!_cursor.isNull(_cursorIndexOfUid)) {
                        _tmpKey_1 = _cursor.getLong(_cursorIndexOfUid);
                        _tmpSecond = _collectionDefinitions.get(_tmpKey_1);
                    } else {
                        _tmpSecond = null;
                    }
                    // categories is never null. A NULL uid, or a uid with no rows, gets a fresh
                    // empty list.
                    if (_tmpSecond == null) {
                        _tmpSecond = new ArrayList<CategoryEntity>();
                    }
                    _item = new TermWithCategories();
                    _item.term = _tmpFirst;
                    _item.categories = _tmpSecond;
                    _result.add(_item);
                }
                // Marked successful only after the whole list is built; the transaction ran only
                // SELECTs, so commit or rollback changes no data.
                database.setTransactionSuccessful();
                return _result;
            } finally {
                // The cursor and the pooled statement are released before the transaction ends,
                // whether or not mapping threw.
                _cursor.close();
                _statement.release();
            }
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Loads every term in one query without a transaction, using the same column rules as
     * getAllRelations but never producing a null entity.
     */
    @Override
    public List<TermEntity> getAll() {
        final String _sql = "SELECT * FROM terms";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        database.assertNotSuspendingTransaction();
        // False because the cursor is read in a single pass and never rewound.
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
            final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "creationDate");
            final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUpdatedDate");
            final int _cursorIndexOfTerm = CursorUtil.getColumnIndexOrThrow(_cursor, "term");
            final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
            final int _cursorIndexOfMemorized = CursorUtil.getColumnIndexOrThrow(_cursor, "memorized");
            final int _cursorIndexOfFocused = CursorUtil.getColumnIndexOrThrow(_cursor, "focused");
            final int _cursorIndexOfDisplayedInNotification = CursorUtil.getColumnIndexOrThrow(_cursor, "displayedInNotification");
            final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
            // An empty table gives an empty list, never null.
            final List<TermEntity> _result = new ArrayList<TermEntity>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final TermEntity _item;
                _item = new TermEntity();
                final Long _tmp;
                if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getLong(_cursorIndexOfCreatedAt);
                }
                _item.setCreatedAt(Converters.fromTimestamp(_tmp));
                final Long _tmp_1;
                if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
                    _tmp_1 = null;
                } else {
                    _tmp_1 = _cursor.getLong(_cursorIndexOfUpdatedAt);
                }
                _item.setUpdatedAt(Converters.fromTimestamp(_tmp_1));
                final String _tmp_2;
                _tmp_2 = _cursor.getString(_cursorIndexOfTerm);
                _item.setTerm(_tmp_2);
                final String _tmp_3;
                _tmp_3 = _cursor.getString(_cursorIndexOfCategory);
                _item.setCategory(_tmp_3);
                final boolean _tmp_4;
                _tmp_4 = _cursor.getInt(_cursorIndexOfMemorized) != 0;
                _item.setMemorized(_tmp_4);
                final boolean _tmp_5;
                _tmp_5 = _cursor.getInt(_cursorIndexOfFocused) != 0;
                _item.setFocused(_tmp_5);
                final boolean _tmp_6;
                _tmp_6 = _cursor.getInt(_cursorIndexOfDisplayedInNotification) != 0;
                _item.setDisplayedInNotification(_tmp_6);
                final Integer _tmp_7;
                _tmp_7 = _cursor.getInt(_cursorIndexOfUid);
                _item.setUid(_tmp_7);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Returns LiveData whose value is recomputed whenever Room's invalidation tracker sees a write
     * to terms; nothing is queried until the LiveData has an active observer.
     */
    @Override
    public LiveData<List<TermEntity>> observeAll() {
        final String _sql = "SELECT * FROM terms";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // The false flag runs each recompute as a plain query without a transaction. The callable
        // may run many times, so the statement it reuses is acquired once here rather than inside
        // call.
        return database.getInvalidationTracker().createLiveData(new String[] {"terms"}, false, new Callable<List<TermEntity>>() {
            @Override
            public List<TermEntity> call() throws Exception {
                // Reuses the same acquired statement on every run; the cursor is closed after each
                // run, but the statement is not released here.
                final Cursor _cursor = DBUtil.query(TermDaoImpl.this.database, _statement, false, null);
                try {
                    final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "creationDate");
                    final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUpdatedDate");
                    final int _cursorIndexOfTerm = CursorUtil.getColumnIndexOrThrow(_cursor, "term");
                    final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
                    final int _cursorIndexOfMemorized = CursorUtil.getColumnIndexOrThrow(_cursor, "memorized");
                    final int _cursorIndexOfFocused = CursorUtil.getColumnIndexOrThrow(_cursor, "focused");
                    final int _cursorIndexOfDisplayedInNotification = CursorUtil.getColumnIndexOrThrow(_cursor, "displayedInNotification");
                    final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
                    final List<TermEntity> _result = new ArrayList<TermEntity>(_cursor.getCount());
                    while(_cursor.moveToNext()) {
                        final TermEntity _item;
                        _item = new TermEntity();
                        final Long _tmp;
                        if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getLong(_cursorIndexOfCreatedAt);
                        }
                        _item.setCreatedAt(Converters.fromTimestamp(_tmp));
                        final Long _tmp_1;
                        if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
                            _tmp_1 = null;
                        } else {
                            _tmp_1 = _cursor.getLong(_cursorIndexOfUpdatedAt);
                        }
                        _item.setUpdatedAt(Converters.fromTimestamp(_tmp_1));
                        final String _tmp_2;
                        _tmp_2 = _cursor.getString(_cursorIndexOfTerm);
                        _item.setTerm(_tmp_2);
                        final String _tmp_3;
                        _tmp_3 = _cursor.getString(_cursorIndexOfCategory);
                        _item.setCategory(_tmp_3);
                        final boolean _tmp_4;
                        _tmp_4 = _cursor.getInt(_cursorIndexOfMemorized) != 0;
                        _item.setMemorized(_tmp_4);
                        final boolean _tmp_5;
                        _tmp_5 = _cursor.getInt(_cursorIndexOfFocused) != 0;
                        _item.setFocused(_tmp_5);
                        final boolean _tmp_6;
                        _tmp_6 = _cursor.getInt(_cursorIndexOfDisplayedInNotification) != 0;
                        _item.setDisplayedInNotification(_tmp_6);
                        final Integer _tmp_7;
                        _tmp_7 = _cursor.getInt(_cursorIndexOfUid);
                        _item.setUid(_tmp_7);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                // The statement goes back to Room's pool only when the callable is
                // garbage-collected, since releasing it earlier would break later recomputes.
                _statement.release();
            }
        });
    }

    /**
     * Deletes each term by uid in one transaction; if any delete throws, every delete of the batch
     * rolls back.
     */
    @Override
    void deleteEntities(TermEntity... terms) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            deleteAdapter.handleMultiple(terms);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Matches the argument against the category column with SQLite LIKE, so the caller can pass %
     * and _ wildcards; for ASCII letters the match ignores case.
     */
    @Override
    public List<TermEntity> findByName(String name) {
        final String _sql = "SELECT * FROM terms WHERE category LIKE ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        // A null argument binds NULL, and LIKE NULL is never true, so the result is then an empty
        // list.
        if (name == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, name);
        }
        database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
            final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "creationDate");
            final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUpdatedDate");
            final int _cursorIndexOfTerm = CursorUtil.getColumnIndexOrThrow(_cursor, "term");
            final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
            final int _cursorIndexOfMemorized = CursorUtil.getColumnIndexOrThrow(_cursor, "memorized");
            final int _cursorIndexOfFocused = CursorUtil.getColumnIndexOrThrow(_cursor, "focused");
            final int _cursorIndexOfDisplayedInNotification = CursorUtil.getColumnIndexOrThrow(_cursor, "displayedInNotification");
            final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
            // No match gives an empty list, never null.
            final List<TermEntity> _result = new ArrayList<TermEntity>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final TermEntity _item;
                _item = new TermEntity();
                final Long _tmp;
                if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getLong(_cursorIndexOfCreatedAt);
                }
                _item.setCreatedAt(Converters.fromTimestamp(_tmp));
                final Long _tmp_1;
                if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
                    _tmp_1 = null;
                } else {
                    _tmp_1 = _cursor.getLong(_cursorIndexOfUpdatedAt);
                }
                _item.setUpdatedAt(Converters.fromTimestamp(_tmp_1));
                final String _tmp_2;
                _tmp_2 = _cursor.getString(_cursorIndexOfTerm);
                _item.setTerm(_tmp_2);
                final String _tmp_3;
                _tmp_3 = _cursor.getString(_cursorIndexOfCategory);
                _item.setCategory(_tmp_3);
                final boolean _tmp_4;
                _tmp_4 = _cursor.getInt(_cursorIndexOfMemorized) != 0;
                _item.setMemorized(_tmp_4);
                final boolean _tmp_5;
                _tmp_5 = _cursor.getInt(_cursorIndexOfFocused) != 0;
                _item.setFocused(_tmp_5);
                final boolean _tmp_6;
                _tmp_6 = _cursor.getInt(_cursorIndexOfDisplayedInNotification) != 0;
                _item.setDisplayedInNotification(_tmp_6);
                final Integer _tmp_7;
                _tmp_7 = _cursor.getInt(_cursorIndexOfUid);
                _item.setUid(_tmp_7);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Returns the term whose uid equals termId, or null when no row matches.
     */
    @Override
    public TermEntity findById(Integer termId) {
        final String _sql = "SELECT * FROM terms WHERE uid = ? LIMIT 1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        // Binding NULL makes uid = NULL never true, so a null termId always yields null.
        if (termId == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindLong(1, termId);
        }
        database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
            final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "creationDate");
            final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUpdatedDate");
            final int _cursorIndexOfTerm = CursorUtil.getColumnIndexOrThrow(_cursor, "term");
            final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
            final int _cursorIndexOfMemorized = CursorUtil.getColumnIndexOrThrow(_cursor, "memorized");
            final int _cursorIndexOfFocused = CursorUtil.getColumnIndexOrThrow(_cursor, "focused");
            final int _cursorIndexOfDisplayedInNotification = CursorUtil.getColumnIndexOrThrow(_cursor, "displayedInNotification");
            final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
            final TermEntity _result;
            // If moveToFirst returns false there is no row, and the method returns null rather
            // than an empty entity.
            if (_cursor.moveToFirst()) {
                _result = new TermEntity();
                final Long _tmp;
                if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getLong(_cursorIndexOfCreatedAt);
                }
                _result.setCreatedAt(Converters.fromTimestamp(_tmp));
                final Long _tmp_1;
                if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
                    _tmp_1 = null;
                } else {
                    _tmp_1 = _cursor.getLong(_cursorIndexOfUpdatedAt);
                }
                _result.setUpdatedAt(Converters.fromTimestamp(_tmp_1));
                final String _tmp_2;
                _tmp_2 = _cursor.getString(_cursorIndexOfTerm);
                _result.setTerm(_tmp_2);
                final String _tmp_3;
                _tmp_3 = _cursor.getString(_cursorIndexOfCategory);
                _result.setCategory(_tmp_3);
                final boolean _tmp_4;
                _tmp_4 = _cursor.getInt(_cursorIndexOfMemorized) != 0;
                _result.setMemorized(_tmp_4);
                final boolean _tmp_5;
                _tmp_5 = _cursor.getInt(_cursorIndexOfFocused) != 0;
                _result.setFocused(_tmp_5);
                final boolean _tmp_6;
                _tmp_6 = _cursor.getInt(_cursorIndexOfDisplayedInNotification) != 0;
                _result.setDisplayedInNotification(_tmp_6);
                final Integer _tmp_7;
                _tmp_7 = _cursor.getInt(_cursorIndexOfUid);
                _result.setUid(_tmp_7);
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
     * A single-term version of getAllRelations, with the same transaction, uid collection and
     * helper call, but at most one row because of LIMIT 1.
     */
    @Override
    public TermWithCategories findRelationById(Integer termId) {
        final String _sql = "SELECT * FROM terms WHERE uid = ? LIMIT 1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        if (termId == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindLong(1, termId);
        }
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            // Same copy flag as in getAllRelations, for the same rewind below.
            final Cursor _cursor = DBUtil.query(database, _statement, true, null);
            try {
                final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "creationDate");
                final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUpdatedDate");
                final int _cursorIndexOfTerm = CursorUtil.getColumnIndexOrThrow(_cursor, "term");
                final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
                final int _cursorIndexOfMemorized = CursorUtil.getColumnIndexOrThrow(_cursor, "memorized");
                final int _cursorIndexOfFocused = CursorUtil.getColumnIndexOrThrow(_cursor, "focused");
                final int _cursorIndexOfDisplayedInNotification = CursorUtil.getColumnIndexOrThrow(_cursor, "displayedInNotification");
                final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
                final LongSparseArray<ArrayList<CategoryEntity>> _collectionDefinitions = new LongSparseArray<ArrayList<CategoryEntity>>();
                // This pass sees at most one row, so the map ends with zero or one key.
                while (_cursor.moveToNext()) {
                    if (!_cursor.isNull(_cursorIndexOfUid)) {
                        final long _tmpKey;
                        _tmpKey = _cursor.getLong(_cursorIndexOfUid);
                        ArrayList<CategoryEntity> _tmpDefinitionsCollection = _collectionDefinitions.get(_tmpKey);
                        if (_tmpDefinitionsCollection == null) {
                            _tmpDefinitionsCollection = new ArrayList<CategoryEntity>();
                            _collectionDefinitions.put(_tmpKey, _tmpDefinitionsCollection);
                        }
                    }
                }
                _cursor.moveToPosition(-1);
                __fetchRelationshipdefinitionsAscomExampleTermlyCoreDatabaseCategoryEntity(_collectionDefinitions);
                final TermWithCategories _result;
                // No matching row gives null, and the transaction is still marked successful; when
                // a row exists, its categories list is never null.
                if (_cursor.moveToFirst()) {
                    final TermEntity _tmpFirst;
                    if (! (_cursor.isNull(_cursorIndexOfCreatedAt) && _cursor.isNull(_cursorIndexOfUpdatedAt) && _cursor.isNull(_cursorIndexOfTerm) && _cursor.isNull(_cursorIndexOfCategory) && _cursor.isNull(_cursorIndexOfMemorized) && _cursor.isNull(_cursorIndexOfFocused) && _cursor.isNull(_cursorIndexOfDisplayedInNotification) && _cursor.isNull(_cursorIndexOfUid))) {
                        _tmpFirst = new TermEntity();
                        final Long _tmp;
                        if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getLong(_cursorIndexOfCreatedAt);
                        }
                        _tmpFirst.setCreatedAt(Converters.fromTimestamp(_tmp));
                        final Long _tmp_1;
                        if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
                            _tmp_1 = null;
                        } else {
                            _tmp_1 = _cursor.getLong(_cursorIndexOfUpdatedAt);
                        }
                        _tmpFirst.setUpdatedAt(Converters.fromTimestamp(_tmp_1));
                        final String _tmp_2;
                        _tmp_2 = _cursor.getString(_cursorIndexOfTerm);
                        _tmpFirst.setTerm(_tmp_2);
                        final String _tmp_3;
                        _tmp_3 = _cursor.getString(_cursorIndexOfCategory);
                        _tmpFirst.setCategory(_tmp_3);
                        final boolean _tmp_4;
                        _tmp_4 = _cursor.getInt(_cursorIndexOfMemorized) != 0;
                        _tmpFirst.setMemorized(_tmp_4);
                        final boolean _tmp_5;
                        _tmp_5 = _cursor.getInt(_cursorIndexOfFocused) != 0;
                        _tmpFirst.setFocused(_tmp_5);
                        final boolean _tmp_6;
                        _tmp_6 = _cursor.getInt(_cursorIndexOfDisplayedInNotification) != 0;
                        _tmpFirst.setDisplayedInNotification(_tmp_6);
                        final Integer _tmp_7;
                        _tmp_7 = _cursor.getInt(_cursorIndexOfUid);
                        _tmpFirst.setUid(_tmp_7);
                    } else {
                        _tmpFirst = null;
                    }
                    ArrayList<CategoryEntity> _tmpSecond;
                    if (!_cursor.isNull(_cursorIndexOfUid)) {
                        final long _tmpKey_1;
                        _tmpKey_1 = _cursor.getLong(_cursorIndexOfUid);
                        _tmpSecond = _collectionDefinitions.get(_tmpKey_1);
                    } else {
                        _tmpSecond = null;
                    }
                    if (_tmpSecond == null) {
                        _tmpSecond = new ArrayList<CategoryEntity>();
                    }
                    _result = new TermWithCategories();
                    _result.term = _tmpFirst;
                    _result.categories = _tmpSecond;
                } else {
                    _result = null;
                }
                // Reached on both the found and the not-found path.
                database.setTransactionSuccessful();
                return _result;
            } finally {
                _cursor.close();
                _statement.release();
            }
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Fills the lists already stored in _map with definitions rows whose termId is one of the
     * map's keys. It adds no keys to the map and skips rows for other keys.
     */
    private void __fetchRelationshipdefinitionsAscomExampleTermlyCoreDatabaseCategoryEntity(
            LongSparseArray<ArrayList<CategoryEntity>> _map) {
        // An empty map means no term row had a uid, so no query is built, and a zero-placeholder
        // IN () never reaches SQLite.
        if (_map.isEmpty()) {
            return;
        }
        // Look up the keys in batches of 999
        if (_map.size() > 999) {
            // Copies keys together with their existing list objects into chunks, so the lists
            // filled by the recursive call are the caller's own lists. For example, 2500 keys give
            // calls with 999, 999 and 502 keys.
            LongSparseArray<ArrayList<CategoryEntity>> _tmpInnerMap = new LongSparseArray<ArrayList<CategoryEntity>>(999);
            int _tmpIndex = 0;
            int _mapIndex = 0;
            final int _limit = _map.size();
            while (_mapIndex < _limit) {
                _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
                _mapIndex++;
                _tmpIndex++;
                // Each full chunk is fetched at once and replaced by a fresh map; the recursion
                // stops because every chunk has at most 999 keys and so skips this branch.
                if (_tmpIndex == 999) {
                    __fetchRelationshipdefinitionsAscomExampleTermlyCoreDatabaseCategoryEntity(_tmpInnerMap);
                    _tmpInnerMap = new LongSparseArray<ArrayList<CategoryEntity>>(999);
                    _tmpIndex = 0;
                }
            }
            // Sends the remainder; with exactly 1998 keys _tmpIndex is 0 here, so no empty call is
            // made.
            if (_tmpIndex > 0) {
                __fetchRelationshipdefinitionsAscomExampleTermlyCoreDatabaseCategoryEntity(_tmpInnerMap);
            }
            // The chunks have already done all the work; falling through would build one statement
            // with more than 999 placeholders.
            return;
        }
        // Builds an IN list with one placeholder per key; three keys give IN (?,?,?).
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("SELECT `creationDate`,`lastUpdatedDate`,`speechType`,`definition`,`isPrimaryDefinition`,`termId`,`uid` FROM `definitions` WHERE `termId` IN (");
        final int _inputSize = _map.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        // The argument count equals the key count, and binding starts at index 1 because SQLite
        // placeholders are numbered from 1.
        final int _argCount = 0 + _inputSize;
        final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        // Keys are bound in the map's ascending key order, which makes no difference to an IN
        // match.
        for (int i = 0; i < _map.size(); i++) {
            final long _item = _map.keyAt(i);
            _stmt.bindLong(_argIndex, _item);
            _argIndex++;
        }
        // Opens no transaction of its own; both callers already hold one around this query.
        final Cursor _cursor = DBUtil.query(database, _stmt, false, null);
        try {
            // getColumnIndex returns -1 instead of throwing; without a termId column no row can be
            // matched, so every list stays empty.
            final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "termId");
            if (_itemKeyIndex == -1) {
                return;
            }
            // Each of these may also be -1. The checks below then leave that field of
            // CategoryEntity unset instead of failing.
            final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndex(_cursor, "creationDate");
            final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndex(_cursor, "lastUpdatedDate");
            final int _cursorIndexOfSpeechType = CursorUtil.getColumnIndex(_cursor, "speechType");
            final int _cursorIndexOfDescription = CursorUtil.getColumnIndex(_cursor, "definition");
            final int _cursorIndexOfEnabled = CursorUtil.getColumnIndex(_cursor, "isPrimaryDefinition");
            final int _cursorIndexOfSortOrder = CursorUtil.getColumnIndex(_cursor, "termId");
            final int _cursorIndexOfId = CursorUtil.getColumnIndex(_cursor, "uid");
            while(_cursor.moveToNext()) {
                final ArrayList<CategoryEntity> _tmpRelation;
                final long _tmpKey;
                // A row with a NULL termId, or with a termId that is not in this map, yields no
                // list and is skipped by the continue below.
                if (!_cursor.isNull(_itemKeyIndex)) {
                    _tmpKey = _cursor.getLong(_itemKeyIndex);
                    _tmpRelation = _map.get(_tmpKey);
                } else {
                    _tmpRelation = null;
                }
                if (_tmpRelation == null) {
                    continue;
                }
                final CategoryEntity _item_1;
                _item_1 = new CategoryEntity();
                // The same NULL-to-null timestamp conversion used for terms.
                if (_cursorIndexOfCreatedAt != -1) {
                    final Long _tmp;
                    if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
                        _tmp = null;
                    } else {
                        _tmp = _cursor.getLong(_cursorIndexOfCreatedAt);
                    }
                    _item_1.setCreatedAt(Converters.fromTimestamp(_tmp));
                }
                if (_cursorIndexOfUpdatedAt != -1) {
                    final Long _tmp_1;
                    if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
                        _tmp_1 = null;
                    } else {
                        _tmp_1 = _cursor.getLong(_cursorIndexOfUpdatedAt);
                    }
                    _item_1.setUpdatedAt(Converters.fromTimestamp(_tmp_1));
                }
                if (_cursorIndexOfSpeechType != -1) {
                    final String _tmp_2;
                    _tmp_2 = _cursor.getString(_cursorIndexOfSpeechType);
                    _item_1.setName(_tmp_2);
                }
                if (_cursorIndexOfDescription != -1) {
                    final String _tmp_3;
                    _tmp_3 = _cursor.getString(_cursorIndexOfDescription);
                    _item_1.setDescription(_tmp_3);
                }
                if (_cursorIndexOfEnabled != -1) {
                    final boolean _tmp_4;
                    _tmp_4 = _cursor.getInt(_cursorIndexOfEnabled) != 0;
                    _item_1.setEnabled(_tmp_4);
                }
                if (_cursorIndexOfSortOrder != -1) {
                    final Integer _tmp_5;
                    if (_cursor.isNull(_cursorIndexOfSortOrder)) {
                        _tmp_5 = null;
                    } else {
                        _tmp_5 = _cursor.getInt(_cursorIndexOfSortOrder);
                    }
                    _item_1.setSortOrder(_tmp_5);
                }
                if (_cursorIndexOfId != -1) {
                    final Integer _tmp_6;
                    _tmp_6 = _cursor.getInt(_cursorIndexOfId);
                    _item_1.setId(_tmp_6);
                }
                // Rows are appended in cursor order; the query has no ORDER BY, so a term's
                // definitions come in whatever order SQLite returns.
                _tmpRelation.add(_item_1);
            }
        } finally {
            _cursor.close();
        }
    }

    /**
     * Returns one summary per row of a LEFT JOIN from terms to the definitions whose
     * isPrimaryDefinition is 1. A term without a primary definition still appears, with null
     * definition columns, and a term with two primary definitions appears twice.
     */
    @Override
    public List<TermSummary> getAllSummaries() {
        // Term columns carry a term_ prefix so that they cannot clash with the definitions columns
        // of the same names, such as uid and creationDate.
        final String _sql = "SELECT terms.uid AS term_uid, terms.displayedInNotification AS term_displayedInNotification, terms.lastUpdatedDate AS term_lastUpdatedDate, terms.creationDate AS term_creationDate, terms.term AS term_term, terms.memorized AS term_memorized, terms.category AS term_category, terms.focused AS term_focused, d.definition AS definition, d.speechType AS speechType FROM terms LEFT JOIN definitions d ON (d.termId = terms.uid AND d.isPrimaryDefinition = 1)";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
            final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "term_uid");
            final int _cursorIndexOfDisplayedInNotification = CursorUtil.getColumnIndexOrThrow(_cursor, "term_displayedInNotification");
            final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "term_lastUpdatedDate");
            final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "term_creationDate");
            final int _cursorIndexOfTerm = CursorUtil.getColumnIndexOrThrow(_cursor, "term_term");
            final int _cursorIndexOfMemorized = CursorUtil.getColumnIndexOrThrow(_cursor, "term_memorized");
            final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "term_category");
            final int _cursorIndexOfFocused = CursorUtil.getColumnIndexOrThrow(_cursor, "term_focused");
            final int _cursorIndexOfDefinition = CursorUtil.getColumnIndexOrThrow(_cursor, "definition");
            final int _cursorIndexOfSpeechType = CursorUtil.getColumnIndexOrThrow(_cursor, "speechType");
            final List<TermSummary> _result = new ArrayList<TermSummary>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final TermSummary _item;
                final TermEntity _tmpEntity;
                // Terms is the left side of the join, so these columns always come from a real
                // terms row; the entity is null only if all eight are NULL.
                if (! (_cursor.isNull(_cursorIndexOfUid) && _cursor.isNull(_cursorIndexOfDisplayedInNotification) && _cursor.isNull(_cursorIndexOfUpdatedAt) && _cursor.isNull(_cursorIndexOfCreatedAt) && _cursor.isNull(_cursorIndexOfTerm) && _cursor.isNull(_cursorIndexOfMemorized) && _cursor.isNull(_cursorIndexOfCategory) && _cursor.isNull(_cursorIndexOfFocused))) {
                    _tmpEntity = new TermEntity();
                    final Integer _tmp;
                    // Columns are read by alias, so the alias list in the SQL and these lookup
                    // names must change together.
                    _tmp = _cursor.getInt(_cursorIndexOfUid);
                    _tmpEntity.setUid(_tmp);
                    final boolean _tmp_1;
                    _tmp_1 = _cursor.getInt(_cursorIndexOfDisplayedInNotification) != 0;
                    _tmpEntity.setDisplayedInNotification(_tmp_1);
                    final Long _tmp_2;
                    if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
                        _tmp_2 = null;
                    } else {
                        _tmp_2 = _cursor.getLong(_cursorIndexOfUpdatedAt);
                    }
                    _tmpEntity.setUpdatedAt(Converters.fromTimestamp(_tmp_2));
                    final Long _tmp_3;
                    if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
                        _tmp_3 = null;
                    } else {
                        _tmp_3 = _cursor.getLong(_cursorIndexOfCreatedAt);
                    }
                    _tmpEntity.setCreatedAt(Converters.fromTimestamp(_tmp_3));
                    final String _tmp_4;
                    _tmp_4 = _cursor.getString(_cursorIndexOfTerm);
                    _tmpEntity.setTerm(_tmp_4);
                    final boolean _tmp_5;
                    _tmp_5 = _cursor.getInt(_cursorIndexOfMemorized) != 0;
                    _tmpEntity.setMemorized(_tmp_5);
                    final String _tmp_6;
                    _tmp_6 = _cursor.getString(_cursorIndexOfCategory);
                    _tmpEntity.setCategory(_tmp_6);
                    final boolean _tmp_7;
                    _tmp_7 = _cursor.getInt(_cursorIndexOfFocused) != 0;
                    _tmpEntity.setFocused(_tmp_7);
                } else {
                    _tmpEntity = null;
                }
                // After the term is mapped, the two joined definition columns are copied onto the
                // summary; both are null when the join found no primary definition.
                _item = new TermSummary();
                final String _tmp_8;
                _tmp_8 = _cursor.getString(_cursorIndexOfDefinition);
                _item.setCategory(_tmp_8);
                final String _tmp_9;
                _tmp_9 = _cursor.getString(_cursorIndexOfSpeechType);
                _item.setDefinition(_tmp_9);
                _item.setTerm(_tmpEntity);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * LiveData version of getAllSummaries that watches both tables, so editing only a definition
     * also triggers a recompute.
     */
    @Override
    public LiveData<List<TermSummary>> observeAllSummaries() {
        final String _sql = "SELECT terms.uid AS term_uid, terms.displayedInNotification AS term_displayedInNotification, terms.lastUpdatedDate AS term_lastUpdatedDate, terms.creationDate AS term_creationDate, terms.term AS term_term, terms.memorized AS term_memorized, terms.category AS term_category, terms.focused AS term_focused, d.definition AS definition, d.speechType AS speechType FROM terms LEFT JOIN definitions d ON (d.termId = terms.uid AND d.isPrimaryDefinition = 1)";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // The table list must name every table in the join; leaving out definitions would keep the
        // summaries stale after a definition changes.
        return database.getInvalidationTracker().createLiveData(new String[] {"terms","definitions"}, false, new Callable<List<TermSummary>>() {
            @Override
            public List<TermSummary> call() throws Exception {
                final Cursor _cursor = DBUtil.query(TermDaoImpl.this.database, _statement, false, null);
                try {
                    final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "term_uid");
                    final int _cursorIndexOfDisplayedInNotification = CursorUtil.getColumnIndexOrThrow(_cursor, "term_displayedInNotification");
                    final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "term_lastUpdatedDate");
                    final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "term_creationDate");
                    final int _cursorIndexOfTerm = CursorUtil.getColumnIndexOrThrow(_cursor, "term_term");
                    final int _cursorIndexOfMemorized = CursorUtil.getColumnIndexOrThrow(_cursor, "term_memorized");
                    final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "term_category");
                    final int _cursorIndexOfFocused = CursorUtil.getColumnIndexOrThrow(_cursor, "term_focused");
                    final int _cursorIndexOfDefinition = CursorUtil.getColumnIndexOrThrow(_cursor, "definition");
                    final int _cursorIndexOfSpeechType = CursorUtil.getColumnIndexOrThrow(_cursor, "speechType");
                    // Same row mapping as getAllSummaries; a change to one must be copied to the
                    // other.
                    final List<TermSummary> _result = new ArrayList<TermSummary>(_cursor.getCount());
                    while(_cursor.moveToNext()) {
                        final TermSummary _item;
                        final TermEntity _tmpEntity;
                        if (! (_cursor.isNull(_cursorIndexOfUid) && _cursor.isNull(_cursorIndexOfDisplayedInNotification) && _cursor.isNull(_cursorIndexOfUpdatedAt) && _cursor.isNull(_cursorIndexOfCreatedAt) && _cursor.isNull(_cursorIndexOfTerm) && _cursor.isNull(_cursorIndexOfMemorized) && _cursor.isNull(_cursorIndexOfCategory) && _cursor.isNull(_cursorIndexOfFocused))) {
                            _tmpEntity = new TermEntity();
                            final Integer _tmp;
                            _tmp = _cursor.getInt(_cursorIndexOfUid);
                            _tmpEntity.setUid(_tmp);
                            final boolean _tmp_1;
                            _tmp_1 = _cursor.getInt(_cursorIndexOfDisplayedInNotification) != 0;
                            _tmpEntity.setDisplayedInNotification(_tmp_1);
                            final Long _tmp_2;
                            if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
                                _tmp_2 = null;
                            } else {
                                _tmp_2 = _cursor.getLong(_cursorIndexOfUpdatedAt);
                            }
                            _tmpEntity.setUpdatedAt(Converters.fromTimestamp(_tmp_2));
                            final Long _tmp_3;
                            if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
                                _tmp_3 = null;
                            } else {
                                _tmp_3 = _cursor.getLong(_cursorIndexOfCreatedAt);
                            }
                            _tmpEntity.setCreatedAt(Converters.fromTimestamp(_tmp_3));
                            final String _tmp_4;
                            _tmp_4 = _cursor.getString(_cursorIndexOfTerm);
                            _tmpEntity.setTerm(_tmp_4);
                            final boolean _tmp_5;
                            _tmp_5 = _cursor.getInt(_cursorIndexOfMemorized) != 0;
                            _tmpEntity.setMemorized(_tmp_5);
                            final String _tmp_6;
                            _tmp_6 = _cursor.getString(_cursorIndexOfCategory);
                            _tmpEntity.setCategory(_tmp_6);
                            final boolean _tmp_7;
                            _tmp_7 = _cursor.getInt(_cursorIndexOfFocused) != 0;
                            _tmpEntity.setFocused(_tmp_7);
                        } else {
                            _tmpEntity = null;
                        }
                        _item = new TermSummary();
                        final String _tmp_8;
                        _tmp_8 = _cursor.getString(_cursorIndexOfDefinition);
                        _item.setCategory(_tmp_8);
                        final String _tmp_9;
                        _tmp_9 = _cursor.getString(_cursorIndexOfSpeechType);
                        _item.setDefinition(_tmp_9);
                        _item.setTerm(_tmpEntity);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            // As in observeAll, the shared statement returns to the pool only when the callable is
            // garbage-collected.
            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }
}
