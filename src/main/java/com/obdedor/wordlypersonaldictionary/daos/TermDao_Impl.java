/*
 * Maps the `terms` table to TermEntity objects and back, and joins each term with its rows from
 * `definitions` to build TermAndDefinitions results. Inserts, deletes and updates go through three
 * adapters built once in the constructor, and each batch runs inside its own transaction. Read
 * methods come in two forms. LiveData versions wrap one prepared statement in a ComputableLiveData
 * that registers a table observer on first compute and re-runs the query when a watched table
 * changes. Sync versions query once on the calling thread and release the statement before
 * returning. Relation reads first collect term uids into a map of empty lists, then fill those
 * lists in place from one batched `definitions` query inside the same transaction.
 */
package com.obdedor.wordlypersonaldictionary.daos;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.collection.ArrayMap;
import androidx.lifecycle.ComputableLiveData;
import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.InvalidationTracker.Observer;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.obdedor.wordlypersonaldictionary.converters.DateTypeConverter;
import com.obdedor.wordlypersonaldictionary.entities.DefinitionEntity;
import com.obdedor.wordlypersonaldictionary.entities.TermEntity;
import com.obdedor.wordlypersonaldictionary.models.TermAndDefinitions;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Set;

/**
 * Keeps unchecked and deprecation warnings quiet, since the three adapter fields below use raw
 * types. All instance state is the database handle and the adapters, and all of it is fixed at
 * construction, so one instance serves every call made against that database.
 */
@SuppressWarnings({"unchecked","deprecation"})
public class TermDao_Impl extends TermDao {
    // Database that every query, transaction and invalidation observer in this class goes through;
    // the three adapters are built against the same instance.
    private final RoomDatabase __db;

    // Writes new rows; only insertEntities uses it, and it returns the row id of each insert.
    private final EntityInsertionAdapter __insertionAdapterOfTermEntity;

    // Removes rows by uid alone; only deleteEntities uses it.
    private final EntityDeletionOrUpdateAdapter __deletionAdapterOfTermEntity;

    // Rewrites every column of the row whose uid matches the entity; only updateEntities uses it.
    private final EntityDeletionOrUpdateAdapter __updateAdapterOfTermEntity;

    // Only builds the adapters; nothing touches the database until a DAO method runs. Each adapter
    // pairs a SQL string from createQuery with a bind method, and the placeholder positions in the
    // two must stay in step.
    public TermDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfTermEntity = new EntityInsertionAdapter<TermEntity>(__db) {
            @Override
            public String createQuery() {
                // The eight columns are bound by position, and bind below must fill them in
                // exactly this order. nullif(?, 0) stores a uid of 0 as NULL and any other uid,
                // such as 42, as given. OR ABORT makes a constraint clash fail the statement with
                // an exception instead of skipping the row.
                return "INSERT OR ABORT INTO `terms`(`creationDate`,`lastUpdatedDate`,`uid`,`term`,`category`,`memorized`,`focused`,`displayedInNotification`) VALUES (?,?,nullif(?, 0),?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, TermEntity value) {
                final Long _tmp;
                // Dates are stored as Long values through DateTypeConverter. A null result is
                // bound as SQL NULL, because unboxing it into bindLong would throw a
                // NullPointerException.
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
                // The uid is a primitive int, so it is always bound. Position 3 is the one wrapped
                // by nullif, so a value of 0 becomes NULL in the table.
                stmt.bindLong(3, value.getUid());
                // Android's bindString rejects null, so a missing term or category takes the
                // bindNull branch and is stored as SQL NULL.
                if (value.getTerm() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getTerm());
                }
                if (value.getCategory() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getCategory());
                }
                final int _tmp_2;
                // Booleans are stored as 1 or 0. The read paths treat any nonzero value as true,
                // so a stored 1 reads back as true.
                _tmp_2 = value.isMemorized() ? 1 : 0;
                stmt.bindLong(6, _tmp_2);
                final int _tmp_3;
                _tmp_3 = value.isFocused() ? 1 : 0;
                stmt.bindLong(7, _tmp_3);
                final int _tmp_4;
                _tmp_4 = value.isDisplayedInNotification() ? 1 : 0;
                stmt.bindLong(8, _tmp_4);
            }
        };
        this.__deletionAdapterOfTermEntity = new EntityDeletionOrUpdateAdapter<TermEntity>(__db) {
            @Override
            public String createQuery() {
                // Only the uid reaches the statement. An entity whose uid matches no row deletes
                // nothing and raises no error.
                return "DELETE FROM `terms` WHERE `uid` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, TermEntity value) {
                // Binds the single placeholder with the entity's uid. The other fields of the
                // entity play no part in the delete.
                stmt.bindLong(1, value.getUid());
            }
        };
        this.__updateAdapterOfTermEntity = new EntityDeletionOrUpdateAdapter<TermEntity>(__db) {
            @Override
            public String createQuery() {
                // Uses nine placeholders. The first eight follow the same column order as the
                // insert, and the ninth is the uid in the WHERE clause. OR ABORT fails the
                // statement with an exception on a constraint clash.
                return "UPDATE OR ABORT `terms` SET `creationDate` = ?,`lastUpdatedDate` = ?,`uid` = ?,`term` = ?,`category` = ?,`memorized` = ?,`focused` = ?,`displayedInNotification` = ? WHERE `uid` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, TermEntity value) {
                // Positions 1 to 8 are filled exactly as in the insert binder, including NULL for
                // null dates, terms and categories.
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
                // Sets the uid column to the same value bound at position 9 for the WHERE clause,
                // so this update leaves a row's key as it was.
                stmt.bindLong(3, value.getUid());
                if (value.getTerm() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getTerm());
                }
                if (value.getCategory() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getCategory());
                }
                final int _tmp_2;
                _tmp_2 = value.isMemorized() ? 1 : 0;
                stmt.bindLong(6, _tmp_2);
                final int _tmp_3;
                _tmp_3 = value.isFocused() ? 1 : 0;
                stmt.bindLong(7, _tmp_3);
                final int _tmp_4;
                _tmp_4 = value.isDisplayedInNotification() ? 1 : 0;
                stmt.bindLong(8, _tmp_4);
                // Ninth placeholder: selects the row to rewrite. An entity with no matching uid
                // updates nothing and raises no error.
                stmt.bindLong(9, value.getUid());
            }
        };
    }

    // Inserts every given entity and returns one row id per entity, in input order. For example,
    // three terms give an array of length 3.
    @Override
    long[] insertEntities(TermEntity... terms) {
        // One transaction covers the whole batch. If the third of five inserts aborts, the
        // exception skips setTransactionSuccessful, and endTransaction rolls back the first two as
        // well.
        __db.beginTransaction();
        try {
            long[] _result = __insertionAdapterOfTermEntity.insertAndReturnIdsArray(terms);
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            // Runs on both success and failure. It commits only when setTransactionSuccessful ran
            // before it, and otherwise rolls back.
            __db.endTransaction();
        }
    }

    // Deletes each entity by uid and reports nothing back. A uid with no matching row is simply
    // passed over.
    @Override
    void deleteEntities(TermEntity... terms) {
        __db.beginTransaction();
        try {
            // handleMultiple binds and runs the DELETE once per element of the array.
            __deletionAdapterOfTermEntity.handleMultiple(terms);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    // Rewrites each entity's row in one transaction. An abort on any element undoes the updates
    // already made in this call.
    @Override
    void updateEntities(TermEntity... terms) {
        __db.beginTransaction();
        try {
            __updateAdapterOfTermEntity.handleMultiple(terms);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    // Emits every term together with its definitions, and emits again whenever `terms` or
    // `definitions` changes.
    @Override
    public LiveData<List<TermAndDefinitions>> getAllTermsAndDefinitions() {
        final String _sql = "SELECT * FROM terms";
        // Acquired from Room's statement pool with zero arguments. The LiveData owns the statement
        // and reuses it for every recompute, so it is released in finalize and not after each
        // compute.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        return new ComputableLiveData<List<TermAndDefinitions>>() {
            // Holds the observer strongly. addWeakObserver keeps only a weak reference, so without
            // this field the observer could be garbage collected and updates would stop.
            private Observer _observer;

            @Override
            protected List<TermAndDefinitions> compute() {
                // Registers the observer lazily on the first compute. Every later compute finds it
                // set and skips this step, so each LiveData registers once.
                if (_observer == null) {
                    // Watches both tables. An edit that touches only `definitions` still triggers
                    // a re-run, even though the main SQL reads only `terms`.
                    _observer = new Observer("definitions","terms") {
                        @Override
                        public void onInvalidated(@NonNull Set<String> tables) {
                            // Marks the current value stale and schedules compute to run again.
                            invalidate();
                        }
                    };
                    __db.getInvalidationTracker().addWeakObserver(_observer);
                }
                // The terms read and the definitions read at the fetch call share this
                // transaction. A write landing between them therefore cannot pair terms with
                // definitions from a different state of the database.
                __db.beginTransaction();
                try {
                    final Cursor _cursor = __db.query(_statement);
                    try {
                        // Maps each term's uid to the list that will hold its definitions. Empty
                        // lists are added while the cursor is walked, and the fetch after the loop
                        // fills them.
                        final ArrayMap<Long, ArrayList<DefinitionEntity>> _collectionDefinitions = new ArrayMap<>();
                        // Column positions are looked up by name once per compute.
                        // getColumnIndexOrThrow throws IllegalArgumentException if a column is
                        // missing, so a renamed column fails here instead of giving misread data.
                        final int _cursorIndexOfCreationDate = _cursor.getColumnIndexOrThrow("creationDate");
                        final int _cursorIndexOfLastUpdatedDate = _cursor.getColumnIndexOrThrow("lastUpdatedDate");
                        final int _cursorIndexOfUid = _cursor.getColumnIndexOrThrow("uid");
                        final int _cursorIndexOfTerm = _cursor.getColumnIndexOrThrow("term");
                        final int _cursorIndexOfCategory = _cursor.getColumnIndexOrThrow("category");
                        final int _cursorIndexOfMemorized = _cursor.getColumnIndexOrThrow("memorized");
                        final int _cursorIndexOfFocused = _cursor.getColumnIndexOrThrow("focused");
                        final int _cursorIndexOfDisplayedInNotification = _cursor.getColumnIndexOrThrow("displayedInNotification");
                        // Presized to the row count, so a cursor of 50 rows needs no growth while
                        // adding.
                        final List<TermAndDefinitions> _result = new ArrayList<TermAndDefinitions>(_cursor.getCount());
                        while (_cursor.moveToNext()) {
                            final TermEntity _item_1;
                            // A TermEntity is built only if at least one column holds a value. A
                            // row where all eight columns are NULL gives a TermAndDefinitions
                            // whose term is null.
                            final boolean _isNotNull = !_cursor.isNull(_cursorIndexOfCreationDate)
                                || !_cursor.isNull(_cursorIndexOfLastUpdatedDate)
                                || !_cursor.isNull(_cursorIndexOfUid)
                                || !_cursor.isNull(_cursorIndexOfTerm)
                                || !_cursor.isNull(_cursorIndexOfCategory)
                                || !_cursor.isNull(_cursorIndexOfMemorized)
                                || !_cursor.isNull(_cursorIndexOfFocused)
                                || !_cursor.isNull(_cursorIndexOfDisplayedInNotification);
                            if (_isNotNull) {
                                _item_1 = new TermEntity();
                                final Date _tmpCreationDate;
                                final Long _tmp;
                                // A NULL date column passes null to the converter instead of
                                // letting getLong read it as 0.
                                if (_cursor.isNull(_cursorIndexOfCreationDate)) {
                                    _tmp = null;
                                } else {
                                    _tmp = _cursor.getLong(_cursorIndexOfCreationDate);
                                }
                                _tmpCreationDate = DateTypeConverter.toDate(_tmp);
                                _item_1.setCreationDate(_tmpCreationDate);
                                final Date _tmpLastUpdatedDate;
                                final Long _tmp_1;
                                if (_cursor.isNull(_cursorIndexOfLastUpdatedDate)) {
                                    _tmp_1 = null;
                                } else {
                                    _tmp_1 = _cursor.getLong(_cursorIndexOfLastUpdatedDate);
                                }
                                _tmpLastUpdatedDate = DateTypeConverter.toDate(_tmp_1);
                                _item_1.setLastUpdatedDate(_tmpLastUpdatedDate);
                                final int _tmpUid;
                                // Read as int to match setUid. The map key below reads the same
                                // column again as a long.
                                _tmpUid = _cursor.getInt(_cursorIndexOfUid);
                                _item_1.setUid(_tmpUid);
                                final String _tmpTerm;
                                // A NULL term column yields a null string here, since SQLite
                                // cursors return null from getString for NULL.
                                _tmpTerm = _cursor.getString(_cursorIndexOfTerm);
                                _item_1.setTerm(_tmpTerm);
                                final String _tmpCategory;
                                _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
                                _item_1.setCategory(_tmpCategory);
                                final boolean _tmpMemorized;
                                final int _tmp_2;
                                _tmp_2 = _cursor.getInt(_cursorIndexOfMemorized);
                                // Any nonzero value counts as true, so a stored 1 becomes true and
                                // a 0 becomes false.
                                _tmpMemorized = _tmp_2 != 0;
                                _item_1.setMemorized(_tmpMemorized);
                                final boolean _tmpFocused;
                                final int _tmp_3;
                                _tmp_3 = _cursor.getInt(_cursorIndexOfFocused);
                                _tmpFocused = _tmp_3 != 0;
                                _item_1.setFocused(_tmpFocused);
                                final boolean _tmpDisplayedInNotification;
                                final int _tmp_4;
                                _tmp_4 = _cursor.getInt(_cursorIndexOfDisplayedInNotification);
                                _tmpDisplayedInNotification = _tmp_4 != 0;
                                _item_1.setDisplayedInNotification(_tmpDisplayedInNotification);
                            }  else  {
                                // Reached only when every column is NULL; the TermAndDefinitions
                                // below is still created and added.
                                _item_1 = null;
                            }
                            final TermAndDefinitions _item;
                            _item = new TermAndDefinitions();
                            // Only rows with a non-NULL uid get a definitions list. Rows that
                            // share a uid receive the same list object, because get returns the
                            // list that is already in the map.
                            if (!_cursor.isNull(_cursorIndexOfUid)) {
                                // A boxed Long key, so lookups in the map compare by value and not
                                // by reference.
                                final Long _key = _cursor.getLong(_cursorIndexOfUid);
                                ArrayList<DefinitionEntity>  _tmpDefinitionsCollection = _collectionDefinitions.get(_key);
                                if (_tmpDefinitionsCollection == null) {
                                    _tmpDefinitionsCollection = new ArrayList<DefinitionEntity>();
                                    _collectionDefinitions.put(_key, _tmpDefinitionsCollection);
                                }
                                // The list is still empty at this point. The fetch later adds to
                                // this same object, so the item sees its definitions without being
                                // revisited.
                                _item.definitions = _tmpDefinitionsCollection;
                            }
                            _item.term = _item_1;
                            _result.add(_item);
                        }
                        // Must run after the loop, because it needs every uid in the map to build
                        // a single IN query. It appends to the lists in place, which fills the
                        // items already added to the result.
                        fetchRelationshipDefinitionsAsDefinitionEntity(_collectionDefinitions);
                        // Runs only after both reads have finished. endTransaction then commits,
                        // which for these reads changes no rows.
                        __db.setTransactionSuccessful();
                        return _result;
                    } finally {
                        // The cursor is closed even if mapping throws, and before the enclosing
                        // transaction ends.
                        _cursor.close();
                    }
                } finally {
                    __db.endTransaction();
                }
            }

            @Override
            protected void finalize() {
                // Hands the statement back to Room's pool once this ComputableLiveData is garbage
                // collected, because recomputes keep using it until then.
                _statement.release();
            }
        }.getLiveData();
    }

    // Emits every term without definitions. It watches only `terms`, so edits to definitions do
    // not trigger it.
    @Override
    public LiveData<List<TermEntity>> getAllTerms() {
        final String _sql = "SELECT * FROM terms";
        // Owned by the LiveData and reused on every recompute until finalize releases it.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        return new ComputableLiveData<List<TermEntity>>() {
            private Observer _observer;

            @Override
            protected List<TermEntity> compute() {
                if (_observer == null) {
                    _observer = new Observer("terms") {
                        @Override
                        public void onInvalidated(@NonNull Set<String> tables) {
                            invalidate();
                        }
                    };
                    // Registers the observer once per LiveData, the first time compute runs.
                    __db.getInvalidationTracker().addWeakObserver(_observer);
                }
                // Runs outside a transaction because this compute reads a single table in a single
                // query, so there is no second read to keep consistent.
                final Cursor _cursor = __db.query(_statement);
                try {
                    final int _cursorIndexOfCreationDate = _cursor.getColumnIndexOrThrow("creationDate");
                    final int _cursorIndexOfLastUpdatedDate = _cursor.getColumnIndexOrThrow("lastUpdatedDate");
                    final int _cursorIndexOfUid = _cursor.getColumnIndexOrThrow("uid");
                    final int _cursorIndexOfTerm = _cursor.getColumnIndexOrThrow("term");
                    final int _cursorIndexOfCategory = _cursor.getColumnIndexOrThrow("category");
                    final int _cursorIndexOfMemorized = _cursor.getColumnIndexOrThrow("memorized");
                    final int _cursorIndexOfFocused = _cursor.getColumnIndexOrThrow("focused");
                    final int _cursorIndexOfDisplayedInNotification = _cursor.getColumnIndexOrThrow("displayedInNotification");
                    // The list keeps cursor order. The SQL has no ORDER BY, so that order is
                    // whatever SQLite returns.
                    final List<TermEntity> _result = new ArrayList<TermEntity>(_cursor.getCount());
                    while(_cursor.moveToNext()) {
                        final TermEntity _item;
                        // Every row gets a TermEntity here. This path does not have the all-NULL
                        // check used by the relation queries.
                        _item = new TermEntity();
                        final Date _tmpCreationDate;
                        final Long _tmp;
                        if (_cursor.isNull(_cursorIndexOfCreationDate)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getLong(_cursorIndexOfCreationDate);
                        }
                        _tmpCreationDate = DateTypeConverter.toDate(_tmp);
                        _item.setCreationDate(_tmpCreationDate);
                        final Date _tmpLastUpdatedDate;
                        final Long _tmp_1;
                        if (_cursor.isNull(_cursorIndexOfLastUpdatedDate)) {
                            _tmp_1 = null;
                        } else {
                            _tmp_1 = _cursor.getLong(_cursorIndexOfLastUpdatedDate);
                        }
                        _tmpLastUpdatedDate = DateTypeConverter.toDate(_tmp_1);
                        _item.setLastUpdatedDate(_tmpLastUpdatedDate);
                        final int _tmpUid;
                        // Read as int and passed to setUid, the same way the relation path reads
                        // the column.
                        _tmpUid = _cursor.getInt(_cursorIndexOfUid);
                        _item.setUid(_tmpUid);
                        final String _tmpTerm;
                        _tmpTerm = _cursor.getString(_cursorIndexOfTerm);
                        _item.setTerm(_tmpTerm);
                        final String _tmpCategory;
                        _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
                        _item.setCategory(_tmpCategory);
                        final boolean _tmpMemorized;
                        final int _tmp_2;
                        _tmp_2 = _cursor.getInt(_cursorIndexOfMemorized);
                        _tmpMemorized = _tmp_2 != 0;
                        _item.setMemorized(_tmpMemorized);
                        final boolean _tmpFocused;
                        final int _tmp_3;
                        _tmp_3 = _cursor.getInt(_cursorIndexOfFocused);
                        _tmpFocused = _tmp_3 != 0;
                        _item.setFocused(_tmpFocused);
                        final boolean _tmpDisplayedInNotification;
                        final int _tmp_4;
                        _tmp_4 = _cursor.getInt(_cursorIndexOfDisplayedInNotification);
                        _tmpDisplayedInNotification = _tmp_4 != 0;
                        _item.setDisplayedInNotification(_tmpDisplayedInNotification);
                        _result.add(_item);
                    }
                    // An empty table gives an empty list, not null.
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

    // Emits the term with the given uid together with its definitions, or null when no term has
    // that uid.
    @Override
    public LiveData<TermAndDefinitions> getTermAndDefinitionsById(int uid) {
        final String _sql = "SELECT * FROM terms WHERE uid = ? LIMIT 1";
        // Acquired with one argument slot. The uid bound next stays in the statement, so every
        // recompute looks up the same uid.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // Room's query arguments are 1-based, so the single placeholder is index 1.
        _statement.bindLong(_argIndex, uid);
        return new ComputableLiveData<TermAndDefinitions>() {
            private Observer _observer;

            @Override
            protected TermAndDefinitions compute() {
                if (_observer == null) {
                    // Watches `definitions` as well, so adding a definition to this term triggers
                    // a fresh emit.
                    _observer = new Observer("definitions","terms") {
                        @Override
                        public void onInvalidated(@NonNull Set<String> tables) {
                            invalidate();
                        }
                    };
                    __db.getInvalidationTracker().addWeakObserver(_observer);
                }
                // The transaction keeps the term row and its definitions consistent with each
                // other.
                __db.beginTransaction();
                try {
                    final Cursor _cursor = __db.query(_statement);
                    try {
                        // Holds at most one key, because LIMIT 1 yields at most one row.
                        final ArrayMap<Long, ArrayList<DefinitionEntity>> _collectionDefinitions = new ArrayMap<>();
                        final int _cursorIndexOfCreationDate = _cursor.getColumnIndexOrThrow("creationDate");
                        final int _cursorIndexOfLastUpdatedDate = _cursor.getColumnIndexOrThrow("lastUpdatedDate");
                        final int _cursorIndexOfUid = _cursor.getColumnIndexOrThrow("uid");
                        final int _cursorIndexOfTerm = _cursor.getColumnIndexOrThrow("term");
                        final int _cursorIndexOfCategory = _cursor.getColumnIndexOrThrow("category");
                        final int _cursorIndexOfMemorized = _cursor.getColumnIndexOrThrow("memorized");
                        final int _cursorIndexOfFocused = _cursor.getColumnIndexOrThrow("focused");
                        final int _cursorIndexOfDisplayedInNotification = _cursor.getColumnIndexOrThrow("displayedInNotification");
                        final TermAndDefinitions _result;
                        // Returns false when no row has the uid. The result is then null, and the
                        // map stays empty.
                        if(_cursor.moveToFirst()) {
                            final TermEntity _item;
                            // Guards the same all-NULL case as the list version; if it holds, the
                            // result's term stays null.
                            final boolean _isNotNull = !_cursor.isNull(_cursorIndexOfCreationDate)
                                || !_cursor.isNull(_cursorIndexOfLastUpdatedDate)
                                || !_cursor.isNull(_cursorIndexOfUid)
                                || !_cursor.isNull(_cursorIndexOfTerm)
                                || !_cursor.isNull(_cursorIndexOfCategory)
                                || !_cursor.isNull(_cursorIndexOfMemorized)
                                || !_cursor.isNull(_cursorIndexOfFocused)
                                || !_cursor.isNull(_cursorIndexOfDisplayedInNotification);
                            if (_isNotNull) {
                                _item = new TermEntity();
                                final Date _tmpCreationDate;
                                final Long _tmp;
                                if (_cursor.isNull(_cursorIndexOfCreationDate)) {
                                    _tmp = null;
                                } else {
                                    _tmp = _cursor.getLong(_cursorIndexOfCreationDate);
                                }
                                _tmpCreationDate = DateTypeConverter.toDate(_tmp);
                                _item.setCreationDate(_tmpCreationDate);
                                final Date _tmpLastUpdatedDate;
                                final Long _tmp_1;
                                if (_cursor.isNull(_cursorIndexOfLastUpdatedDate)) {
                                    _tmp_1 = null;
                                } else {
                                    _tmp_1 = _cursor.getLong(_cursorIndexOfLastUpdatedDate);
                                }
                                _tmpLastUpdatedDate = DateTypeConverter.toDate(_tmp_1);
                                _item.setLastUpdatedDate(_tmpLastUpdatedDate);
                                final int _tmpUid;
                                _tmpUid = _cursor.getInt(_cursorIndexOfUid);
                                _item.setUid(_tmpUid);
                                final String _tmpTerm;
                                _tmpTerm = _cursor.getString(_cursorIndexOfTerm);
                                _item.setTerm(_tmpTerm);
                                final String _tmpCategory;
                                _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
                                _item.setCategory(_tmpCategory);
                                final boolean _tmpMemorized;
                                final int _tmp_2;
                                _tmp_2 = _cursor.getInt(_cursorIndexOfMemorized);
                                _tmpMemorized = _tmp_2 != 0;
                                _item.setMemorized(_tmpMemorized);
                                final boolean _tmpFocused;
                                final int _tmp_3;
                                _tmp_3 = _cursor.getInt(_cursorIndexOfFocused);
                                _tmpFocused = _tmp_3 != 0;
                                _item.setFocused(_tmpFocused);
                                final boolean _tmpDisplayedInNotification;
                                final int _tmp_4;
                                _tmp_4 = _cursor.getInt(_cursorIndexOfDisplayedInNotification);
                                _tmpDisplayedInNotification = _tmp_4 != 0;
                                _item.setDisplayedInNotification(_tmpDisplayedInNotification);
                            }  else  {
                                _item = null;
                            }
                            _result = new TermAndDefinitions();
                            // A term with a uid always gets a list, even if it has no definitions,
                            // so a term with none ends up with an empty list after the fetch.
                            if (!_cursor.isNull(_cursorIndexOfUid)) {
                                final Long _key = _cursor.getLong(_cursorIndexOfUid);
                                ArrayList<DefinitionEntity>  _tmpDefinitionsCollection = _collectionDefinitions.get(_key);
                                if (_tmpDefinitionsCollection == null) {
                                    _tmpDefinitionsCollection = new ArrayList<DefinitionEntity>();
                                    _collectionDefinitions.put(_key, _tmpDefinitionsCollection);
                                }
                                _result.definitions = _tmpDefinitionsCollection;
                            }
                            _result.term = _item;
                        } else  {
                            _result = null;
                        }
                        // Also runs when the result is null. In that case the map is empty, and
                        // the fetch returns at its isEmpty check without querying.
                        fetchRelationshipDefinitionsAsDefinitionEntity(_collectionDefinitions);
                        __db.setTransactionSuccessful();
                        // The definitions list already holds the fetched rows, because the fetch
                        // appended to the same object.
                        return _result;
                    } finally {
                        _cursor.close();
                    }
                } finally {
                    __db.endTransaction();
                }
            }

            @Override
            protected void finalize() {
                // Releases the pooled statement, along with its bound uid, when this LiveData is
                // collected.
                _statement.release();
            }
        }.getLiveData();
    }

    // Emits the bare term with the given uid, or null when there is none. Changes to definitions
    // do not trigger it, because only `terms` is watched.
    @Override
    public LiveData<TermEntity> getTermById(int uid) {
        final String _sql = "SELECT * FROM terms WHERE uid = ? LIMIT 1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // Bound once when the LiveData is created. Looking up another uid needs another call to
        // this method.
        _statement.bindLong(_argIndex, uid);
        return new ComputableLiveData<TermEntity>() {
            private Observer _observer;

            @Override
            protected TermEntity compute() {
                if (_observer == null) {
                    _observer = new Observer("terms") {
                        @Override
                        public void onInvalidated(@NonNull Set<String> tables) {
                            invalidate();
                        }
                    };
                    __db.getInvalidationTracker().addWeakObserver(_observer);
                }
                // A single read with no transaction, because no second table is queried.
                final Cursor _cursor = __db.query(_statement);
                try {
                    final int _cursorIndexOfCreationDate = _cursor.getColumnIndexOrThrow("creationDate");
                    final int _cursorIndexOfLastUpdatedDate = _cursor.getColumnIndexOrThrow("lastUpdatedDate");
                    final int _cursorIndexOfUid = _cursor.getColumnIndexOrThrow("uid");
                    final int _cursorIndexOfTerm = _cursor.getColumnIndexOrThrow("term");
                    final int _cursorIndexOfCategory = _cursor.getColumnIndexOrThrow("category");
                    final int _cursorIndexOfMemorized = _cursor.getColumnIndexOrThrow("memorized");
                    final int _cursorIndexOfFocused = _cursor.getColumnIndexOrThrow("focused");
                    final int _cursorIndexOfDisplayedInNotification = _cursor.getColumnIndexOrThrow("displayedInNotification");
                    final TermEntity _result;
                    // Only the first row is read. The uid is matched with LIMIT 1, so at most one
                    // row comes back anyway.
                    if(_cursor.moveToFirst()) {
                        _result = new TermEntity();
                        final Date _tmpCreationDate;
                        final Long _tmp;
                        if (_cursor.isNull(_cursorIndexOfCreationDate)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getLong(_cursorIndexOfCreationDate);
                        }
                        _tmpCreationDate = DateTypeConverter.toDate(_tmp);
                        _result.setCreationDate(_tmpCreationDate);
                        final Date _tmpLastUpdatedDate;
                        final Long _tmp_1;
                        if (_cursor.isNull(_cursorIndexOfLastUpdatedDate)) {
                            _tmp_1 = null;
                        } else {
                            _tmp_1 = _cursor.getLong(_cursorIndexOfLastUpdatedDate);
                        }
                        _tmpLastUpdatedDate = DateTypeConverter.toDate(_tmp_1);
                        _result.setLastUpdatedDate(_tmpLastUpdatedDate);
                        final int _tmpUid;
                        _tmpUid = _cursor.getInt(_cursorIndexOfUid);
                        _result.setUid(_tmpUid);
                        final String _tmpTerm;
                        _tmpTerm = _cursor.getString(_cursorIndexOfTerm);
                        _result.setTerm(_tmpTerm);
                        final String _tmpCategory;
                        _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
                        _result.setCategory(_tmpCategory);
                        final boolean _tmpMemorized;
                        final int _tmp_2;
                        _tmp_2 = _cursor.getInt(_cursorIndexOfMemorized);
                        _tmpMemorized = _tmp_2 != 0;
                        _result.setMemorized(_tmpMemorized);
                        final boolean _tmpFocused;
                        final int _tmp_3;
                        _tmp_3 = _cursor.getInt(_cursorIndexOfFocused);
                        _tmpFocused = _tmp_3 != 0;
                        _result.setFocused(_tmpFocused);
                        final boolean _tmpDisplayedInNotification;
                        final int _tmp_4;
                        _tmp_4 = _cursor.getInt(_cursorIndexOfDisplayedInNotification);
                        _tmpDisplayedInNotification = _tmp_4 != 0;
                        _result.setDisplayedInNotification(_tmpDisplayedInNotification);
                    }  else  {
                        // A null value here tells observers that the uid currently matches no
                        // term, for example after the row is deleted.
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

    // Emits the first term whose displayedInNotification flag is set, or null when none is
    // flagged. With no ORDER BY, SQLite picks the row when several are flagged.
    @Override
    public LiveData<TermEntity> getNotificationTerm() {
        // The binders store the flag as 1 for true, so `= 1` matches entities written with the
        // flag on.
        final String _sql = "SELECT * FROM terms WHERE displayedInNotification = 1 LIMIT 1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        return new ComputableLiveData<TermEntity>() {
            private Observer _observer;

            @Override
            protected TermEntity compute() {
                if (_observer == null) {
                    // Watches `terms` only. Flipping a term's flag through updateEntities triggers
                    // a re-run.
                    _observer = new Observer("terms") {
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
                    final int _cursorIndexOfTerm = _cursor.getColumnIndexOrThrow("term");
                    final int _cursorIndexOfCategory = _cursor.getColumnIndexOrThrow("category");
                    final int _cursorIndexOfMemorized = _cursor.getColumnIndexOrThrow("memorized");
                    final int _cursorIndexOfFocused = _cursor.getColumnIndexOrThrow("focused");
                    final int _cursorIndexOfDisplayedInNotification = _cursor.getColumnIndexOrThrow("displayedInNotification");
                    final TermEntity _result;
                    // moveToFirst returns false when no term is flagged, which leads to the null
                    // branch.
                    if(_cursor.moveToFirst()) {
                        _result = new TermEntity();
                        final Date _tmpCreationDate;
                        final Long _tmp;
                        if (_cursor.isNull(_cursorIndexOfCreationDate)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getLong(_cursorIndexOfCreationDate);
                        }
                        _tmpCreationDate = DateTypeConverter.toDate(_tmp);
                        _result.setCreationDate(_tmpCreationDate);
                        final Date _tmpLastUpdatedDate;
                        final Long _tmp_1;
                        if (_cursor.isNull(_cursorIndexOfLastUpdatedDate)) {
                            _tmp_1 = null;
                        } else {
                            _tmp_1 = _cursor.getLong(_cursorIndexOfLastUpdatedDate);
                        }
                        _tmpLastUpdatedDate = DateTypeConverter.toDate(_tmp_1);
                        _result.setLastUpdatedDate(_tmpLastUpdatedDate);
                        final int _tmpUid;
                        _tmpUid = _cursor.getInt(_cursorIndexOfUid);
                        _result.setUid(_tmpUid);
                        final String _tmpTerm;
                        _tmpTerm = _cursor.getString(_cursorIndexOfTerm);
                        _result.setTerm(_tmpTerm);
                        final String _tmpCategory;
                        _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
                        _result.setCategory(_tmpCategory);
                        final boolean _tmpMemorized;
                        final int _tmp_2;
                        _tmp_2 = _cursor.getInt(_cursorIndexOfMemorized);
                        _tmpMemorized = _tmp_2 != 0;
                        _result.setMemorized(_tmpMemorized);
                        final boolean _tmpFocused;
                        final int _tmp_3;
                        _tmp_3 = _cursor.getInt(_cursorIndexOfFocused);
                        _tmpFocused = _tmp_3 != 0;
                        _result.setFocused(_tmpFocused);
                        final boolean _tmpDisplayedInNotification;
                        final int _tmp_4;
                        _tmp_4 = _cursor.getInt(_cursorIndexOfDisplayedInNotification);
                        _tmpDisplayedInNotification = _tmp_4 != 0;
                        _result.setDisplayedInNotification(_tmpDisplayedInNotification);
                    }  else  {
                        // Observers receive null when the flagged term is cleared or deleted.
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

    // Emits the flagged term with its definitions, or null when none is flagged. It re-runs when
    // either table changes.
    @Override
    public LiveData<TermAndDefinitions> getNotificationTermAndDefinitions() {
        final String _sql = "SELECT * FROM terms WHERE displayedInNotification = 1 LIMIT 1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        return new ComputableLiveData<TermAndDefinitions>() {
            private Observer _observer;

            @Override
            protected TermAndDefinitions compute() {
                if (_observer == null) {
                    // Both tables are watched because the result depends on rows from each.
                    _observer = new Observer("definitions","terms") {
                        @Override
                        public void onInvalidated(@NonNull Set<String> tables) {
                            invalidate();
                        }
                    };
                    __db.getInvalidationTracker().addWeakObserver(_observer);
                }
                // Covers the flagged-term read and its definitions read with one transaction.
                __db.beginTransaction();
                try {
                    final Cursor _cursor = __db.query(_statement);
                    try {
                        final ArrayMap<Long, ArrayList<DefinitionEntity>> _collectionDefinitions = new ArrayMap<>();
                        final int _cursorIndexOfCreationDate = _cursor.getColumnIndexOrThrow("creationDate");
                        final int _cursorIndexOfLastUpdatedDate = _cursor.getColumnIndexOrThrow("lastUpdatedDate");
                        final int _cursorIndexOfUid = _cursor.getColumnIndexOrThrow("uid");
                        final int _cursorIndexOfTerm = _cursor.getColumnIndexOrThrow("term");
                        final int _cursorIndexOfCategory = _cursor.getColumnIndexOrThrow("category");
                        final int _cursorIndexOfMemorized = _cursor.getColumnIndexOrThrow("memorized");
                        final int _cursorIndexOfFocused = _cursor.getColumnIndexOrThrow("focused");
                        final int _cursorIndexOfDisplayedInNotification = _cursor.getColumnIndexOrThrow("displayedInNotification");
                        final TermAndDefinitions _result;
                        // With no flagged row, the result stays null and the fetch below has no
                        // keys to query.
                        if(_cursor.moveToFirst()) {
                            final TermEntity _item;
                            final boolean _isNotNull = !_cursor.isNull(_cursorIndexOfCreationDate)
                                || !_cursor.isNull(_cursorIndexOfLastUpdatedDate)
                                || !_cursor.isNull(_cursorIndexOfUid)
                                || !_cursor.isNull(_cursorIndexOfTerm)
                                || !_cursor.isNull(_cursorIndexOfCategory)
                                || !_cursor.isNull(_cursorIndexOfMemorized)
                                || !_cursor.isNull(_cursorIndexOfFocused)
                                || !_cursor.isNull(_cursorIndexOfDisplayedInNotification);
                            if (_isNotNull) {
                                _item = new TermEntity();
                                final Date _tmpCreationDate;
                                final Long _tmp;
                                if (_cursor.isNull(_cursorIndexOfCreationDate)) {
                                    _tmp = null;
                                } else {
                                    _tmp = _cursor.getLong(_cursorIndexOfCreationDate);
                                }
                                _tmpCreationDate = DateTypeConverter.toDate(_tmp);
                                _item.setCreationDate(_tmpCreationDate);
                                final Date _tmpLastUpdatedDate;
                                final Long _tmp_1;
                                if (_cursor.isNull(_cursorIndexOfLastUpdatedDate)) {
                                    _tmp_1 = null;
                                } else {
                                    _tmp_1 = _cursor.getLong(_cursorIndexOfLastUpdatedDate);
                                }
                                _tmpLastUpdatedDate = DateTypeConverter.toDate(_tmp_1);
                                _item.setLastUpdatedDate(_tmpLastUpdatedDate);
                                final int _tmpUid;
                                _tmpUid = _cursor.getInt(_cursorIndexOfUid);
                                _item.setUid(_tmpUid);
                                final String _tmpTerm;
                                _tmpTerm = _cursor.getString(_cursorIndexOfTerm);
                                _item.setTerm(_tmpTerm);
                                final String _tmpCategory;
                                _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
                                _item.setCategory(_tmpCategory);
                                final boolean _tmpMemorized;
                                final int _tmp_2;
                                _tmp_2 = _cursor.getInt(_cursorIndexOfMemorized);
                                _tmpMemorized = _tmp_2 != 0;
                                _item.setMemorized(_tmpMemorized);
                                final boolean _tmpFocused;
                                final int _tmp_3;
                                _tmp_3 = _cursor.getInt(_cursorIndexOfFocused);
                                _tmpFocused = _tmp_3 != 0;
                                _item.setFocused(_tmpFocused);
                                final boolean _tmpDisplayedInNotification;
                                final int _tmp_4;
                                _tmp_4 = _cursor.getInt(_cursorIndexOfDisplayedInNotification);
                                _tmpDisplayedInNotification = _tmp_4 != 0;
                                _item.setDisplayedInNotification(_tmpDisplayedInNotification);
                            }  else  {
                                _item = null;
                            }
                            _result = new TermAndDefinitions();
                            // The key comes from the flagged row's uid and is used to gather that
                            // term's definitions.
                            if (!_cursor.isNull(_cursorIndexOfUid)) {
                                final Long _key = _cursor.getLong(_cursorIndexOfUid);
                                ArrayList<DefinitionEntity>  _tmpDefinitionsCollection = _collectionDefinitions.get(_key);
                                if (_tmpDefinitionsCollection == null) {
                                    _tmpDefinitionsCollection = new ArrayList<DefinitionEntity>();
                                    _collectionDefinitions.put(_key, _tmpDefinitionsCollection);
                                }
                                _result.definitions = _tmpDefinitionsCollection;
                            }
                            _result.term = _item;
                        } else  {
                            _result = null;
                        }
                        // Fills the single list created above, or does nothing when no term was
                        // flagged.
                        fetchRelationshipDefinitionsAsDefinitionEntity(_collectionDefinitions);
                        __db.setTransactionSuccessful();
                        return _result;
                    } finally {
                        _cursor.close();
                    }
                } finally {
                    __db.endTransaction();
                }
            }

            @Override
            protected void finalize() {
                _statement.release();
            }
        }.getLiveData();
    }

    // Emits every term whose focused flag is 1, or an empty list when none is.
    @Override
    public LiveData<List<TermEntity>> getAllFocusedTerms() {
        final String _sql = "SELECT * FROM terms WHERE focused = 1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        return new ComputableLiveData<List<TermEntity>>() {
            private Observer _observer;

            @Override
            protected List<TermEntity> compute() {
                if (_observer == null) {
                    _observer = new Observer("terms") {
                        @Override
                        public void onInvalidated(@NonNull Set<String> tables) {
                            invalidate();
                        }
                    };
                    __db.getInvalidationTracker().addWeakObserver(_observer);
                }
                // A single query with no relation, so no transaction is opened.
                final Cursor _cursor = __db.query(_statement);
                try {
                    final int _cursorIndexOfCreationDate = _cursor.getColumnIndexOrThrow("creationDate");
                    final int _cursorIndexOfLastUpdatedDate = _cursor.getColumnIndexOrThrow("lastUpdatedDate");
                    final int _cursorIndexOfUid = _cursor.getColumnIndexOrThrow("uid");
                    final int _cursorIndexOfTerm = _cursor.getColumnIndexOrThrow("term");
                    final int _cursorIndexOfCategory = _cursor.getColumnIndexOrThrow("category");
                    final int _cursorIndexOfMemorized = _cursor.getColumnIndexOrThrow("memorized");
                    final int _cursorIndexOfFocused = _cursor.getColumnIndexOrThrow("focused");
                    final int _cursorIndexOfDisplayedInNotification = _cursor.getColumnIndexOrThrow("displayedInNotification");
                    // Collects one TermEntity per focused row. Here `_list` is the returned list
                    // and `_result` is each row's entity.
                    final List<TermEntity> _list = new ArrayList<TermEntity>(_cursor.getCount());
                    while(_cursor.moveToNext()) {
                        // Each row produces a new entity, and every column is copied from the
                        // cursor.
                        final TermEntity _result = new TermEntity();
                        final Date _tmpCreationDate;
                        final Long _tmp;
                        if (_cursor.isNull(_cursorIndexOfCreationDate)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getLong(_cursorIndexOfCreationDate);
                        }
                        _tmpCreationDate = DateTypeConverter.toDate(_tmp);
                        _result.setCreationDate(_tmpCreationDate);
                        final Date _tmpLastUpdatedDate;
                        final Long _tmp_1;
                        if (_cursor.isNull(_cursorIndexOfLastUpdatedDate)) {
                            _tmp_1 = null;
                        } else {
                            _tmp_1 = _cursor.getLong(_cursorIndexOfLastUpdatedDate);
                        }
                        _tmpLastUpdatedDate = DateTypeConverter.toDate(_tmp_1);
                        _result.setLastUpdatedDate(_tmpLastUpdatedDate);
                        final int _tmpUid;
                        _tmpUid = _cursor.getInt(_cursorIndexOfUid);
                        _result.setUid(_tmpUid);
                        final String _tmpTerm;
                        _tmpTerm = _cursor.getString(_cursorIndexOfTerm);
                        _result.setTerm(_tmpTerm);
                        final String _tmpCategory;
                        _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
                        _result.setCategory(_tmpCategory);
                        final boolean _tmpMemorized;
                        final int _tmp_2;
                        _tmp_2 = _cursor.getInt(_cursorIndexOfMemorized);
                        _tmpMemorized = _tmp_2 != 0;
                        _result.setMemorized(_tmpMemorized);
                        final boolean _tmpFocused;
                        final int _tmp_3;
                        _tmp_3 = _cursor.getInt(_cursorIndexOfFocused);
                        _tmpFocused = _tmp_3 != 0;
                        _result.setFocused(_tmpFocused);
                        final boolean _tmpDisplayedInNotification;
                        final int _tmp_4;
                        _tmp_4 = _cursor.getInt(_cursorIndexOfDisplayedInNotification);
                        _tmpDisplayedInNotification = _tmp_4 != 0;
                        _result.setDisplayedInNotification(_tmpDisplayedInNotification);
                        _list.add(_result);
                    }
                    // Returns an empty list, not null, when no term is focused.
                    return _list;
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

    // Emits the number of rows in `terms` and re-emits after any change to that table.
    @Override
    public LiveData<Integer> getTermCount() {
        final String _sql = "SELECT COUNT(*) FROM terms";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        return new ComputableLiveData<Integer>() {
            private Observer _observer;

            @Override
            protected Integer compute() {
                if (_observer == null) {
                    _observer = new Observer("terms") {
                        @Override
                        public void onInvalidated(@NonNull Set<String> tables) {
                            invalidate();
                        }
                    };
                    __db.getInvalidationTracker().addWeakObserver(_observer);
                }
                // The first call runs the count query right after the observer is registered.
                final Cursor _cursor = __db.query(_statement);
                try {
                    final Integer _result;
                    // COUNT(*) in SQLite always returns exactly one row, so the else branch and
                    // the NULL check are only defensive paths.
                    if(_cursor.moveToFirst()) {
                        final Integer _tmp;
                        // Column 0 is the only column the count query returns.
                        if (_cursor.isNull(0)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getInt(0);
                        }
                        _result = _tmp;
                    }  else  {
                        _result = null;
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                // Returns the count statement to the pool when this LiveData is collected.
                _statement.release();
            }
        }.getLiveData();
    }

    // Looks up one term by uid on the calling thread, blocking until the query finishes. It
    // returns null when no row matches.
    @Override
    public TermEntity getTermByIdSync(int uid) {
        final String _sql = "SELECT * FROM terms WHERE uid = ? LIMIT 1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // Bound before the query runs. Since this statement serves a single call, the bound value
        // is discarded when it is released.
        _statement.bindLong(_argIndex, uid);
        // Runs without a transaction because only `terms` is read.
        final Cursor _cursor = __db.query(_statement);
        try {
            final int _cursorIndexOfCreationDate = _cursor.getColumnIndexOrThrow("creationDate");
            final int _cursorIndexOfLastUpdatedDate = _cursor.getColumnIndexOrThrow("lastUpdatedDate");
            final int _cursorIndexOfUid = _cursor.getColumnIndexOrThrow("uid");
            final int _cursorIndexOfTerm = _cursor.getColumnIndexOrThrow("term");
            final int _cursorIndexOfCategory = _cursor.getColumnIndexOrThrow("category");
            final int _cursorIndexOfMemorized = _cursor.getColumnIndexOrThrow("memorized");
            final int _cursorIndexOfFocused = _cursor.getColumnIndexOrThrow("focused");
            final int _cursorIndexOfDisplayedInNotification = _cursor.getColumnIndexOrThrow("displayedInNotification");
            final TermEntity _result;
            // The only row LIMIT 1 allows. An empty cursor makes the result null.
            if(_cursor.moveToFirst()) {
                _result = new TermEntity();
                final Date _tmpCreationDate;
                final Long _tmp;
                if (_cursor.isNull(_cursorIndexOfCreationDate)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getLong(_cursorIndexOfCreationDate);
                }
                _tmpCreationDate = DateTypeConverter.toDate(_tmp);
                _result.setCreationDate(_tmpCreationDate);
                final Date _tmpLastUpdatedDate;
                final Long _tmp_1;
                if (_cursor.isNull(_cursorIndexOfLastUpdatedDate)) {
                    _tmp_1 = null;
                } else {
                    _tmp_1 = _cursor.getLong(_cursorIndexOfLastUpdatedDate);
                }
                _tmpLastUpdatedDate = DateTypeConverter.toDate(_tmp_1);
                _result.setLastUpdatedDate(_tmpLastUpdatedDate);
                final int _tmpUid;
                _tmpUid = _cursor.getInt(_cursorIndexOfUid);
                _result.setUid(_tmpUid);
                final String _tmpTerm;
                _tmpTerm = _cursor.getString(_cursorIndexOfTerm);
                _result.setTerm(_tmpTerm);
                final String _tmpCategory;
                _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
                _result.setCategory(_tmpCategory);
                final boolean _tmpMemorized;
                final int _tmp_2;
                _tmp_2 = _cursor.getInt(_cursorIndexOfMemorized);
                _tmpMemorized = _tmp_2 != 0;
                _result.setMemorized(_tmpMemorized);
                final boolean _tmpFocused;
                final int _tmp_3;
                _tmp_3 = _cursor.getInt(_cursorIndexOfFocused);
                _tmpFocused = _tmp_3 != 0;
                _result.setFocused(_tmpFocused);
                final boolean _tmpDisplayedInNotification;
                final int _tmp_4;
                _tmp_4 = _cursor.getInt(_cursorIndexOfDisplayedInNotification);
                _tmpDisplayedInNotification = _tmp_4 != 0;
                _result.setDisplayedInNotification(_tmpDisplayedInNotification);
            }  else  {
                _result = null;
            }
            return _result;
        } finally {
            // Closes the cursor first, then returns the statement to the pool. No LiveData holds
            // this statement, so it can be released here.
            _cursor.close();
            _statement.release();
        }
    }

    // Returns terms whose text matches the argument as an SQL LIKE pattern. No wildcards are
    // added, so "app%" matches "apple", while "app" matches only terms equal to it with ASCII case
    // ignored.
    @Override
    public List<TermEntity> getMatchingTermsSync(String term) {
        final String _sql = "SELECT * FROM terms WHERE term LIKE ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // A null argument binds NULL. `term LIKE NULL` evaluates to NULL, so the result is an
        // empty list.
        if (term == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, term);
        }
        // The pattern is passed as a bound value, so its text is never spliced into the SQL
        // string.
        final Cursor _cursor = __db.query(_statement);
        try {
            final int _cursorIndexOfCreationDate = _cursor.getColumnIndexOrThrow("creationDate");
            final int _cursorIndexOfLastUpdatedDate = _cursor.getColumnIndexOrThrow("lastUpdatedDate");
            final int _cursorIndexOfUid = _cursor.getColumnIndexOrThrow("uid");
            final int _cursorIndexOfTerm = _cursor.getColumnIndexOrThrow("term");
            final int _cursorIndexOfCategory = _cursor.getColumnIndexOrThrow("category");
            final int _cursorIndexOfMemorized = _cursor.getColumnIndexOrThrow("memorized");
            final int _cursorIndexOfFocused = _cursor.getColumnIndexOrThrow("focused");
            final int _cursorIndexOfDisplayedInNotification = _cursor.getColumnIndexOrThrow("displayedInNotification");
            final List<TermEntity> _result = new ArrayList<TermEntity>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final TermEntity _item;
                _item = new TermEntity();
                final Date _tmpCreationDate;
                final Long _tmp;
                if (_cursor.isNull(_cursorIndexOfCreationDate)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getLong(_cursorIndexOfCreationDate);
                }
                _tmpCreationDate = DateTypeConverter.toDate(_tmp);
                _item.setCreationDate(_tmpCreationDate);
                final Date _tmpLastUpdatedDate;
                final Long _tmp_1;
                if (_cursor.isNull(_cursorIndexOfLastUpdatedDate)) {
                    _tmp_1 = null;
                } else {
                    _tmp_1 = _cursor.getLong(_cursorIndexOfLastUpdatedDate);
                }
                _tmpLastUpdatedDate = DateTypeConverter.toDate(_tmp_1);
                _item.setLastUpdatedDate(_tmpLastUpdatedDate);
                final int _tmpUid;
                _tmpUid = _cursor.getInt(_cursorIndexOfUid);
                _item.setUid(_tmpUid);
                final String _tmpTerm;
                _tmpTerm = _cursor.getString(_cursorIndexOfTerm);
                _item.setTerm(_tmpTerm);
                final String _tmpCategory;
                _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
                _item.setCategory(_tmpCategory);
                final boolean _tmpMemorized;
                final int _tmp_2;
                _tmp_2 = _cursor.getInt(_cursorIndexOfMemorized);
                _tmpMemorized = _tmp_2 != 0;
                _item.setMemorized(_tmpMemorized);
                final boolean _tmpFocused;
                final int _tmp_3;
                _tmp_3 = _cursor.getInt(_cursorIndexOfFocused);
                _tmpFocused = _tmp_3 != 0;
                _item.setFocused(_tmpFocused);
                final boolean _tmpDisplayedInNotification;
                final int _tmp_4;
                _tmp_4 = _cursor.getInt(_cursorIndexOfDisplayedInNotification);
                _tmpDisplayedInNotification = _tmp_4 != 0;
                _item.setDisplayedInNotification(_tmpDisplayedInNotification);
                _result.add(_item);
            }
            // Returns an empty list when nothing matches. The result is never null.
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    // Returns terms whose category matches the argument as a LIKE pattern. As with
    // getMatchingTermsSync, the caller supplies any % or _ wildcards.
    @Override
    public List<TermEntity> getTermsByCategorySync(String category) {
        final String _sql = "SELECT * FROM terms WHERE category LIKE ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // A null category binds NULL, which matches no rows. getTermsWithoutCategorySync is the
        // query that finds terms without a category.
        if (category == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, category);
        }
        final Cursor _cursor = __db.query(_statement);
        try {
            final int _cursorIndexOfCreationDate = _cursor.getColumnIndexOrThrow("creationDate");
            final int _cursorIndexOfLastUpdatedDate = _cursor.getColumnIndexOrThrow("lastUpdatedDate");
            final int _cursorIndexOfUid = _cursor.getColumnIndexOrThrow("uid");
            final int _cursorIndexOfTerm = _cursor.getColumnIndexOrThrow("term");
            final int _cursorIndexOfCategory = _cursor.getColumnIndexOrThrow("category");
            final int _cursorIndexOfMemorized = _cursor.getColumnIndexOrThrow("memorized");
            final int _cursorIndexOfFocused = _cursor.getColumnIndexOrThrow("focused");
            final int _cursorIndexOfDisplayedInNotification = _cursor.getColumnIndexOrThrow("displayedInNotification");
            final List<TermEntity> _result = new ArrayList<TermEntity>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final TermEntity _item;
                _item = new TermEntity();
                final Date _tmpCreationDate;
                final Long _tmp;
                if (_cursor.isNull(_cursorIndexOfCreationDate)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getLong(_cursorIndexOfCreationDate);
                }
                _tmpCreationDate = DateTypeConverter.toDate(_tmp);
                _item.setCreationDate(_tmpCreationDate);
                final Date _tmpLastUpdatedDate;
                final Long _tmp_1;
                if (_cursor.isNull(_cursorIndexOfLastUpdatedDate)) {
                    _tmp_1 = null;
                } else {
                    _tmp_1 = _cursor.getLong(_cursorIndexOfLastUpdatedDate);
                }
                _tmpLastUpdatedDate = DateTypeConverter.toDate(_tmp_1);
                _item.setLastUpdatedDate(_tmpLastUpdatedDate);
                final int _tmpUid;
                _tmpUid = _cursor.getInt(_cursorIndexOfUid);
                _item.setUid(_tmpUid);
                final String _tmpTerm;
                _tmpTerm = _cursor.getString(_cursorIndexOfTerm);
                _item.setTerm(_tmpTerm);
                final String _tmpCategory;
                _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
                _item.setCategory(_tmpCategory);
                final boolean _tmpMemorized;
                final int _tmp_2;
                _tmp_2 = _cursor.getInt(_cursorIndexOfMemorized);
                _tmpMemorized = _tmp_2 != 0;
                _item.setMemorized(_tmpMemorized);
                final boolean _tmpFocused;
                final int _tmp_3;
                _tmp_3 = _cursor.getInt(_cursorIndexOfFocused);
                _tmpFocused = _tmp_3 != 0;
                _item.setFocused(_tmpFocused);
                final boolean _tmpDisplayedInNotification;
                final int _tmp_4;
                _tmp_4 = _cursor.getInt(_cursorIndexOfDisplayedInNotification);
                _tmpDisplayedInNotification = _tmp_4 != 0;
                _item.setDisplayedInNotification(_tmpDisplayedInNotification);
                _result.add(_item);
            }
            // Rows come back in whatever order SQLite produces, since the SQL has no ORDER BY.
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    // Returns terms whose category column is NULL. It uses IS NULL because `= NULL` and `LIKE
    // NULL` never match.
    @Override
    public List<TermEntity> getTermsWithoutCategorySync() {
        // Matches only SQL NULL. A term stored with an empty-string category is not selected.
        final String _sql = "SELECT * FROM terms WHERE category IS NULL";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // Takes no arguments, so the statement is acquired with zero slots and nothing is bound.
        final Cursor _cursor = __db.query(_statement);
        try {
            final int _cursorIndexOfCreationDate = _cursor.getColumnIndexOrThrow("creationDate");
            final int _cursorIndexOfLastUpdatedDate = _cursor.getColumnIndexOrThrow("lastUpdatedDate");
            final int _cursorIndexOfUid = _cursor.getColumnIndexOrThrow("uid");
            final int _cursorIndexOfTerm = _cursor.getColumnIndexOrThrow("term");
            final int _cursorIndexOfCategory = _cursor.getColumnIndexOrThrow("category");
            final int _cursorIndexOfMemorized = _cursor.getColumnIndexOrThrow("memorized");
            final int _cursorIndexOfFocused = _cursor.getColumnIndexOrThrow("focused");
            final int _cursorIndexOfDisplayedInNotification = _cursor.getColumnIndexOrThrow("displayedInNotification");
            final List<TermEntity> _result = new ArrayList<TermEntity>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final TermEntity _item;
                _item = new TermEntity();
                final Date _tmpCreationDate;
                final Long _tmp;
                if (_cursor.isNull(_cursorIndexOfCreationDate)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getLong(_cursorIndexOfCreationDate);
                }
                _tmpCreationDate = DateTypeConverter.toDate(_tmp);
                _item.setCreationDate(_tmpCreationDate);
                final Date _tmpLastUpdatedDate;
                final Long _tmp_1;
                if (_cursor.isNull(_cursorIndexOfLastUpdatedDate)) {
                    _tmp_1 = null;
                } else {
                    _tmp_1 = _cursor.getLong(_cursorIndexOfLastUpdatedDate);
                }
                _tmpLastUpdatedDate = DateTypeConverter.toDate(_tmp_1);
                _item.setLastUpdatedDate(_tmpLastUpdatedDate);
                final int _tmpUid;
                _tmpUid = _cursor.getInt(_cursorIndexOfUid);
                _item.setUid(_tmpUid);
                final String _tmpTerm;
                _tmpTerm = _cursor.getString(_cursorIndexOfTerm);
                _item.setTerm(_tmpTerm);
                final String _tmpCategory;
                _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
                _item.setCategory(_tmpCategory);
                final boolean _tmpMemorized;
                final int _tmp_2;
                _tmp_2 = _cursor.getInt(_cursorIndexOfMemorized);
                _tmpMemorized = _tmp_2 != 0;
                _item.setMemorized(_tmpMemorized);
                final boolean _tmpFocused;
                final int _tmp_3;
                _tmp_3 = _cursor.getInt(_cursorIndexOfFocused);
                _tmpFocused = _tmp_3 != 0;
                _item.setFocused(_tmpFocused);
                final boolean _tmpDisplayedInNotification;
                final int _tmp_4;
                _tmp_4 = _cursor.getInt(_cursorIndexOfDisplayedInNotification);
                _tmpDisplayedInNotification = _tmp_4 != 0;
                _item.setDisplayedInNotification(_tmpDisplayedInNotification);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    // Blocking counterpart of getAllFocusedTerms: returns every term with focused set to 1 once,
    // or an empty list.
    @Override
    public List<TermEntity> getAllFocusedTermsSync() {
        final String _sql = "SELECT * FROM terms WHERE focused = 1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // Reads on the calling thread, which waits for the result.
        final Cursor _cursor = __db.query(_statement);
        try {
            final int _cursorIndexOfCreationDate = _cursor.getColumnIndexOrThrow("creationDate");
            final int _cursorIndexOfLastUpdatedDate = _cursor.getColumnIndexOrThrow("lastUpdatedDate");
            final int _cursorIndexOfUid = _cursor.getColumnIndexOrThrow("uid");
            final int _cursorIndexOfTerm = _cursor.getColumnIndexOrThrow("term");
            final int _cursorIndexOfCategory = _cursor.getColumnIndexOrThrow("category");
            final int _cursorIndexOfMemorized = _cursor.getColumnIndexOrThrow("memorized");
            final int _cursorIndexOfFocused = _cursor.getColumnIndexOrThrow("focused");
            final int _cursorIndexOfDisplayedInNotification = _cursor.getColumnIndexOrThrow("displayedInNotification");
            final List<TermEntity> _result = new ArrayList<TermEntity>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final TermEntity _item;
                _item = new TermEntity();
                final Date _tmpCreationDate;
                final Long _tmp;
                if (_cursor.isNull(_cursorIndexOfCreationDate)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getLong(_cursorIndexOfCreationDate);
                }
                _tmpCreationDate = DateTypeConverter.toDate(_tmp);
                _item.setCreationDate(_tmpCreationDate);
                final Date _tmpLastUpdatedDate;
                final Long _tmp_1;
                if (_cursor.isNull(_cursorIndexOfLastUpdatedDate)) {
                    _tmp_1 = null;
                } else {
                    _tmp_1 = _cursor.getLong(_cursorIndexOfLastUpdatedDate);
                }
                _tmpLastUpdatedDate = DateTypeConverter.toDate(_tmp_1);
                _item.setLastUpdatedDate(_tmpLastUpdatedDate);
                final int _tmpUid;
                _tmpUid = _cursor.getInt(_cursorIndexOfUid);
                _item.setUid(_tmpUid);
                final String _tmpTerm;
                _tmpTerm = _cursor.getString(_cursorIndexOfTerm);
                _item.setTerm(_tmpTerm);
                final String _tmpCategory;
                _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
                _item.setCategory(_tmpCategory);
                final boolean _tmpMemorized;
                final int _tmp_2;
                _tmp_2 = _cursor.getInt(_cursorIndexOfMemorized);
                _tmpMemorized = _tmp_2 != 0;
                _item.setMemorized(_tmpMemorized);
                final boolean _tmpFocused;
                final int _tmp_3;
                _tmp_3 = _cursor.getInt(_cursorIndexOfFocused);
                _tmpFocused = _tmp_3 != 0;
                _item.setFocused(_tmpFocused);
                final boolean _tmpDisplayedInNotification;
                final int _tmp_4;
                _tmp_4 = _cursor.getInt(_cursorIndexOfDisplayedInNotification);
                _tmpDisplayedInNotification = _tmp_4 != 0;
                _item.setDisplayedInNotification(_tmpDisplayedInNotification);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    // Blocking counterpart of getNotificationTerm: returns one flagged term or null, with the same
    // unordered choice when several are flagged.
    @Override
    public TermEntity getNotificationTermSync() {
        final String _sql = "SELECT * FROM terms WHERE displayedInNotification = 1 LIMIT 1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        final Cursor _cursor = __db.query(_statement);
        try {
            final int _cursorIndexOfCreationDate = _cursor.getColumnIndexOrThrow("creationDate");
            final int _cursorIndexOfLastUpdatedDate = _cursor.getColumnIndexOrThrow("lastUpdatedDate");
            final int _cursorIndexOfUid = _cursor.getColumnIndexOrThrow("uid");
            final int _cursorIndexOfTerm = _cursor.getColumnIndexOrThrow("term");
            final int _cursorIndexOfCategory = _cursor.getColumnIndexOrThrow("category");
            final int _cursorIndexOfMemorized = _cursor.getColumnIndexOrThrow("memorized");
            final int _cursorIndexOfFocused = _cursor.getColumnIndexOrThrow("focused");
            final int _cursorIndexOfDisplayedInNotification = _cursor.getColumnIndexOrThrow("displayedInNotification");
            final TermEntity _result;
            // An empty cursor means no term currently has the flag set.
            if(_cursor.moveToFirst()) {
                _result = new TermEntity();
                final Date _tmpCreationDate;
                final Long _tmp;
                if (_cursor.isNull(_cursorIndexOfCreationDate)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getLong(_cursorIndexOfCreationDate);
                }
                _tmpCreationDate = DateTypeConverter.toDate(_tmp);
                _result.setCreationDate(_tmpCreationDate);
                final Date _tmpLastUpdatedDate;
                final Long _tmp_1;
                if (_cursor.isNull(_cursorIndexOfLastUpdatedDate)) {
                    _tmp_1 = null;
                } else {
                    _tmp_1 = _cursor.getLong(_cursorIndexOfLastUpdatedDate);
                }
                _tmpLastUpdatedDate = DateTypeConverter.toDate(_tmp_1);
                _result.setLastUpdatedDate(_tmpLastUpdatedDate);
                final int _tmpUid;
                _tmpUid = _cursor.getInt(_cursorIndexOfUid);
                _result.setUid(_tmpUid);
                final String _tmpTerm;
                _tmpTerm = _cursor.getString(_cursorIndexOfTerm);
                _result.setTerm(_tmpTerm);
                final String _tmpCategory;
                _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
                _result.setCategory(_tmpCategory);
                final boolean _tmpMemorized;
                final int _tmp_2;
                _tmp_2 = _cursor.getInt(_cursorIndexOfMemorized);
                _tmpMemorized = _tmp_2 != 0;
                _result.setMemorized(_tmpMemorized);
                final boolean _tmpFocused;
                final int _tmp_3;
                _tmp_3 = _cursor.getInt(_cursorIndexOfFocused);
                _tmpFocused = _tmp_3 != 0;
                _result.setFocused(_tmpFocused);
                final boolean _tmpDisplayedInNotification;
                final int _tmp_4;
                _tmp_4 = _cursor.getInt(_cursorIndexOfDisplayedInNotification);
                _tmpDisplayedInNotification = _tmp_4 != 0;
                _result.setDisplayedInNotification(_tmpDisplayedInNotification);
            }  else  {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    // Counts terms with focused set to 1 and returns the count as a plain int.
    @Override
    public int getFocusedTermCount() {
        final String _sql = "SELECT COUNT(*) FROM terms WHERE focused = 1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        final Cursor _cursor = __db.query(_statement);
        try {
            final int _result;
            // Reads column 0 of the single count row. If no row came back, the result falls to 0
            // rather than null, as the primitive return type requires.
            if(_cursor.moveToFirst()) {
                _result = _cursor.getInt(0);
            }  else  {
                _result = 0;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    // Counts all rows in `terms` on the calling thread. Unlike getTermCount, an absent row gives
    // 0.
    @Override
    public int getTermCountSync() {
        final String _sql = "SELECT COUNT(*) FROM terms";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        final Cursor _cursor = __db.query(_statement);
        try {
            final int _result;
            // An empty table still yields one row holding 0, so the result is 0 either way.
            if(_cursor.moveToFirst()) {
                _result = _cursor.getInt(0);
            }  else  {
                _result = 0;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    // Reads every term with its definitions once, using the same steps as
    // getAllTermsAndDefinitions but without observers.
    @Override
    public List<TermAndDefinitions> getAllTermsAndDefinitionsSync() {
        final String _sql = "SELECT * FROM terms";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // The transaction covers both the terms read and the definitions fetch, so they see the
        // same data.
        __db.beginTransaction();
        try {
            final Cursor _cursor = __db.query(_statement);
            try {
                // Starts empty for each call. Each term uid gets a list here before any
                // definitions are fetched.
                final ArrayMap<Long, ArrayList<DefinitionEntity>> _collectionDefinitions = new ArrayMap<>();
                final int _cursorIndexOfCreationDate = _cursor.getColumnIndexOrThrow("creationDate");
                final int _cursorIndexOfLastUpdatedDate = _cursor.getColumnIndexOrThrow("lastUpdatedDate");
                final int _cursorIndexOfUid = _cursor.getColumnIndexOrThrow("uid");
                final int _cursorIndexOfTerm = _cursor.getColumnIndexOrThrow("term");
                final int _cursorIndexOfCategory = _cursor.getColumnIndexOrThrow("category");
                final int _cursorIndexOfMemorized = _cursor.getColumnIndexOrThrow("memorized");
                final int _cursorIndexOfFocused = _cursor.getColumnIndexOrThrow("focused");
                final int _cursorIndexOfDisplayedInNotification = _cursor.getColumnIndexOrThrow("displayedInNotification");
                final List<TermAndDefinitions> _result = new ArrayList<TermAndDefinitions>(_cursor.getCount());
                while (_cursor.moveToNext()) {
                    final TermEntity _item_1;
                    // A row whose columns are all NULL yields a null term in its
                    // TermAndDefinitions.
                    final boolean _isNotNull = !_cursor.isNull(_cursorIndexOfCreationDate)
                        || !_cursor.isNull(_cursorIndexOfLastUpdatedDate)
                        || !_cursor.isNull(_cursorIndexOfUid)
                        || !_cursor.isNull(_cursorIndexOfTerm)
                        || !_cursor.isNull(_cursorIndexOfCategory)
                        || !_cursor.isNull(_cursorIndexOfMemorized)
                        || !_cursor.isNull(_cursorIndexOfFocused)
                        || !_cursor.isNull(_cursorIndexOfDisplayedInNotification);
                    if (_isNotNull) {
                        _item_1 = new TermEntity();
                        final Date _tmpCreationDate;
                        final Long _tmp;
                        if (_cursor.isNull(_cursorIndexOfCreationDate)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getLong(_cursorIndexOfCreationDate);
                        }
                        _tmpCreationDate = DateTypeConverter.toDate(_tmp);
                        _item_1.setCreationDate(_tmpCreationDate);
                        final Date _tmpLastUpdatedDate;
                        final Long _tmp_1;
                        if (_cursor.isNull(_cursorIndexOfLastUpdatedDate)) {
                            _tmp_1 = null;
                        } else {
                            _tmp_1 = _cursor.getLong(_cursorIndexOfLastUpdatedDate);
                        }
                        _tmpLastUpdatedDate = DateTypeConverter.toDate(_tmp_1);
                        _item_1.setLastUpdatedDate(_tmpLastUpdatedDate);
                        final int _tmpUid;
                        _tmpUid = _cursor.getInt(_cursorIndexOfUid);
                        _item_1.setUid(_tmpUid);
                        final String _tmpTerm;
                        _tmpTerm = _cursor.getString(_cursorIndexOfTerm);
                        _item_1.setTerm(_tmpTerm);
                        final String _tmpCategory;
                        _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
                        _item_1.setCategory(_tmpCategory);
                        final boolean _tmpMemorized;
                        final int _tmp_2;
                        _tmp_2 = _cursor.getInt(_cursorIndexOfMemorized);
                        _tmpMemorized = _tmp_2 != 0;
                        _item_1.setMemorized(_tmpMemorized);
                        final boolean _tmpFocused;
                        final int _tmp_3;
                        _tmp_3 = _cursor.getInt(_cursorIndexOfFocused);
                        _tmpFocused = _tmp_3 != 0;
                        _item_1.setFocused(_tmpFocused);
                        final boolean _tmpDisplayedInNotification;
                        final int _tmp_4;
                        _tmp_4 = _cursor.getInt(_cursorIndexOfDisplayedInNotification);
                        _tmpDisplayedInNotification = _tmp_4 != 0;
                        _item_1.setDisplayedInNotification(_tmpDisplayedInNotification);
                    }  else  {
                        _item_1 = null;
                    }
                    final TermAndDefinitions _item;
                    _item = new TermAndDefinitions();
                    // Rows that share a uid share one list, because the map is checked before a
                    // new list is made.
                    if (!_cursor.isNull(_cursorIndexOfUid)) {
                        final Long _key = _cursor.getLong(_cursorIndexOfUid);
                        ArrayList<DefinitionEntity>  _tmpDefinitionsCollection = _collectionDefinitions.get(_key);
                        if (_tmpDefinitionsCollection == null) {
                            _tmpDefinitionsCollection = new ArrayList<DefinitionEntity>();
                            _collectionDefinitions.put(_key, _tmpDefinitionsCollection);
                        }
                        _item.definitions = _tmpDefinitionsCollection;
                    }
                    _item.term = _item_1;
                    _result.add(_item);
                }
                // Runs after the cursor loop so that one batched query can cover every uid.
                fetchRelationshipDefinitionsAsDefinitionEntity(_collectionDefinitions);
                __db.setTransactionSuccessful();
                return _result;
            } finally {
                // The statement is released here, before the transaction ends in the outer
                // finally.
                _cursor.close();
                _statement.release();
            }
        } finally {
            // Ends the transaction after the cursor is closed. It commits if the success flag was
            // set, and otherwise rolls back.
            __db.endTransaction();
        }
    }

    // Reads every term without definitions once, returning an empty list for an empty table.
    @Override
    public List<TermEntity> getAllTermsSync() {
        final String _sql = "SELECT * FROM terms";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        final Cursor _cursor = __db.query(_statement);
        try {
            final int _cursorIndexOfCreationDate = _cursor.getColumnIndexOrThrow("creationDate");
            final int _cursorIndexOfLastUpdatedDate = _cursor.getColumnIndexOrThrow("lastUpdatedDate");
            final int _cursorIndexOfUid = _cursor.getColumnIndexOrThrow("uid");
            final int _cursorIndexOfTerm = _cursor.getColumnIndexOrThrow("term");
            final int _cursorIndexOfCategory = _cursor.getColumnIndexOrThrow("category");
            final int _cursorIndexOfMemorized = _cursor.getColumnIndexOrThrow("memorized");
            final int _cursorIndexOfFocused = _cursor.getColumnIndexOrThrow("focused");
            final int _cursorIndexOfDisplayedInNotification = _cursor.getColumnIndexOrThrow("displayedInNotification");
            // Presized to the cursor's row count.
            final List<TermEntity> _result = new ArrayList<TermEntity>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final TermEntity _item;
                _item = new TermEntity();
                final Date _tmpCreationDate;
                final Long _tmp;
                if (_cursor.isNull(_cursorIndexOfCreationDate)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getLong(_cursorIndexOfCreationDate);
                }
                _tmpCreationDate = DateTypeConverter.toDate(_tmp);
                _item.setCreationDate(_tmpCreationDate);
                final Date _tmpLastUpdatedDate;
                final Long _tmp_1;
                if (_cursor.isNull(_cursorIndexOfLastUpdatedDate)) {
                    _tmp_1 = null;
                } else {
                    _tmp_1 = _cursor.getLong(_cursorIndexOfLastUpdatedDate);
                }
                _tmpLastUpdatedDate = DateTypeConverter.toDate(_tmp_1);
                _item.setLastUpdatedDate(_tmpLastUpdatedDate);
                final int _tmpUid;
                _tmpUid = _cursor.getInt(_cursorIndexOfUid);
                _item.setUid(_tmpUid);
                final String _tmpTerm;
                _tmpTerm = _cursor.getString(_cursorIndexOfTerm);
                _item.setTerm(_tmpTerm);
                final String _tmpCategory;
                _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
                _item.setCategory(_tmpCategory);
                final boolean _tmpMemorized;
                final int _tmp_2;
                _tmp_2 = _cursor.getInt(_cursorIndexOfMemorized);
                _tmpMemorized = _tmp_2 != 0;
                _item.setMemorized(_tmpMemorized);
                final boolean _tmpFocused;
                final int _tmp_3;
                _tmp_3 = _cursor.getInt(_cursorIndexOfFocused);
                _tmpFocused = _tmp_3 != 0;
                _item.setFocused(_tmpFocused);
                final boolean _tmpDisplayedInNotification;
                final int _tmp_4;
                _tmp_4 = _cursor.getInt(_cursorIndexOfDisplayedInNotification);
                _tmpDisplayedInNotification = _tmp_4 != 0;
                _item.setDisplayedInNotification(_tmpDisplayedInNotification);
                _result.add(_item);
            }
            // The list follows SQLite's row order, since the SQL has no ORDER BY.
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    // Reads one term with its definitions once, returning null when no term has the uid.
    @Override
    public TermAndDefinitions getTermAndDefinitionsSync(int uid) {
        final String _sql = "SELECT * FROM terms WHERE uid = ? LIMIT 1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // The single argument binds at index 1 for the WHERE clause.
        _statement.bindLong(_argIndex, uid);
        // Opened before the query so that the definitions fetch reads the same state as the term
        // row.
        __db.beginTransaction();
        try {
            final Cursor _cursor = __db.query(_statement);
            try {
                final ArrayMap<Long, ArrayList<DefinitionEntity>> _collectionDefinitions = new ArrayMap<>();
                final int _cursorIndexOfCreationDate = _cursor.getColumnIndexOrThrow("creationDate");
                final int _cursorIndexOfLastUpdatedDate = _cursor.getColumnIndexOrThrow("lastUpdatedDate");
                final int _cursorIndexOfUid = _cursor.getColumnIndexOrThrow("uid");
                final int _cursorIndexOfTerm = _cursor.getColumnIndexOrThrow("term");
                final int _cursorIndexOfCategory = _cursor.getColumnIndexOrThrow("category");
                final int _cursorIndexOfMemorized = _cursor.getColumnIndexOrThrow("memorized");
                final int _cursorIndexOfFocused = _cursor.getColumnIndexOrThrow("focused");
                final int _cursorIndexOfDisplayedInNotification = _cursor.getColumnIndexOrThrow("displayedInNotification");
                final TermAndDefinitions _result;
                // A missing uid leaves the map empty and the result null.
                if(_cursor.moveToFirst()) {
                    final TermEntity _item;
                    final boolean _isNotNull = !_cursor.isNull(_cursorIndexOfCreationDate)
                        || !_cursor.isNull(_cursorIndexOfLastUpdatedDate)
                        || !_cursor.isNull(_cursorIndexOfUid)
                        || !_cursor.isNull(_cursorIndexOfTerm)
                        || !_cursor.isNull(_cursorIndexOfCategory)
                        || !_cursor.isNull(_cursorIndexOfMemorized)
                        || !_cursor.isNull(_cursorIndexOfFocused)
                        || !_cursor.isNull(_cursorIndexOfDisplayedInNotification);
                    if (_isNotNull) {
                        _item = new TermEntity();
                        final Date _tmpCreationDate;
                        final Long _tmp;
                        if (_cursor.isNull(_cursorIndexOfCreationDate)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getLong(_cursorIndexOfCreationDate);
                        }
                        _tmpCreationDate = DateTypeConverter.toDate(_tmp);
                        _item.setCreationDate(_tmpCreationDate);
                        final Date _tmpLastUpdatedDate;
                        final Long _tmp_1;
                        if (_cursor.isNull(_cursorIndexOfLastUpdatedDate)) {
                            _tmp_1 = null;
                        } else {
                            _tmp_1 = _cursor.getLong(_cursorIndexOfLastUpdatedDate);
                        }
                        _tmpLastUpdatedDate = DateTypeConverter.toDate(_tmp_1);
                        _item.setLastUpdatedDate(_tmpLastUpdatedDate);
                        final int _tmpUid;
                        _tmpUid = _cursor.getInt(_cursorIndexOfUid);
                        _item.setUid(_tmpUid);
                        final String _tmpTerm;
                        _tmpTerm = _cursor.getString(_cursorIndexOfTerm);
                        _item.setTerm(_tmpTerm);
                        final String _tmpCategory;
                        _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
                        _item.setCategory(_tmpCategory);
                        final boolean _tmpMemorized;
                        final int _tmp_2;
                        _tmp_2 = _cursor.getInt(_cursorIndexOfMemorized);
                        _tmpMemorized = _tmp_2 != 0;
                        _item.setMemorized(_tmpMemorized);
                        final boolean _tmpFocused;
                        final int _tmp_3;
                        _tmp_3 = _cursor.getInt(_cursorIndexOfFocused);
                        _tmpFocused = _tmp_3 != 0;
                        _item.setFocused(_tmpFocused);
                        final boolean _tmpDisplayedInNotification;
                        final int _tmp_4;
                        _tmp_4 = _cursor.getInt(_cursorIndexOfDisplayedInNotification);
                        _tmpDisplayedInNotification = _tmp_4 != 0;
                        _item.setDisplayedInNotification(_tmpDisplayedInNotification);
                    }  else  {
                        _item = null;
                    }
                    _result = new TermAndDefinitions();
                    // A term with a uid gets a list. The list stays empty if the term has no
                    // definitions.
                    if (!_cursor.isNull(_cursorIndexOfUid)) {
                        final Long _key = _cursor.getLong(_cursorIndexOfUid);
                        ArrayList<DefinitionEntity>  _tmpDefinitionsCollection = _collectionDefinitions.get(_key);
                        if (_tmpDefinitionsCollection == null) {
                            _tmpDefinitionsCollection = new ArrayList<DefinitionEntity>();
                            _collectionDefinitions.put(_key, _tmpDefinitionsCollection);
                        }
                        _result.definitions = _tmpDefinitionsCollection;
                    }
                    _result.term = _item;
                }  else  {
                    _result = null;
                }
                // Fills the term's list, or returns at once when the map is empty.
                fetchRelationshipDefinitionsAsDefinitionEntity(_collectionDefinitions);
                __db.setTransactionSuccessful();
                return _result;
            } finally {
                _cursor.close();
                _statement.release();
            }
        } finally {
            __db.endTransaction();
        }
    }

    // Fills each list in the map with the `definitions` rows whose termId equals the list's key.
    // It works in place, so callers that already hold the lists see the rows. For more than 999
    // keys it splits the work into chunks and calls itself once per chunk.
    private void fetchRelationshipDefinitionsAsDefinitionEntity(
        final ArrayMap<Long, ArrayList<DefinitionEntity>> _map) {
        final Set<Long> __mapKeySet = _map.keySet();
        // With no keys there is nothing to look up, so no SQL runs. This happens when the parent
        // query returned no rows.
        if (__mapKeySet.isEmpty()) {
            return;
        }
        // Query in batches of at most 999 bound parameters
        if (_map.size() > 999) {
            // Each chunk holds the same list objects as the caller's map, so appending through a
            // chunk fills the caller's lists. For example, 2500 keys run as chunks of 999, 999 and
            // 502.
            ArrayMap<Long, ArrayList<DefinitionEntity>> _tmpInnerMap = new ArrayMap<Long, ArrayList<DefinitionEntity>>(999);
            int _tmpIndex = 0;
            int _mapIndex = 0;
            final int _limit = _map.size();
            while (_mapIndex < _limit) {
                // Walks the map by index, copying each key and its list reference into the current
                // chunk.
                _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
                _mapIndex++;
                _tmpIndex++;
                // A full chunk is handled by a recursive call. Because that call receives exactly
                // 999 keys, it takes the direct query path, and a fresh map is started for the
                // next keys.
                if (_tmpIndex == 999) {
                    fetchRelationshipDefinitionsAsDefinitionEntity(_tmpInnerMap);
                    _tmpInnerMap = new ArrayMap<Long, ArrayList<DefinitionEntity>>(999);
                    _tmpIndex = 0;
                }
            }
            // Sends the final partial chunk, such as the last 502 of 2500 keys. It is skipped when
            // the total is an exact multiple of 999.
            if (_tmpIndex > 0) {
                fetchRelationshipDefinitionsAsDefinitionEntity(_tmpInnerMap);
            }
            // Returns here so that the single query below never runs with more than 999
            // placeholders.
            return;
        }
        StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        // Lists the columns by name, and the index lookups below rely on these names.
        _stringBuilder.append("SELECT `creationDate`,`lastUpdatedDate`,`uid`,`termId`,`definition`,`speechType`,`isPrimaryDefinition` FROM `definitions` WHERE `termId` IN (");
        final int _inputSize = __mapKeySet.size();
        // Appends one placeholder per key, separated by commas, so three keys give "?,?,?" inside
        // the parentheses.
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        // The query has no other parameters, so the argument count equals the number of keys.
        final int _argCount = 0 + _inputSize;
        final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        // Binds the keys in key-set order, starting at index 1.
        for (Long _item : __mapKeySet) {
            // A null key binds NULL, and `termId IN (NULL)` matches no row, so such a key gets no
            // definitions.
            if (_item == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindLong(_argIndex, _item);
            }
            _argIndex++;
        }
        // Runs inside whatever transaction the caller opened. The relation callers in this class
        // all open one first.
        final Cursor _cursor = __db.query(_stmt);
        try {
            // getColumnIndex returns -1 instead of throwing. Without a termId column no row could
            // be matched to a list, so the method returns and the lists stay empty.
            final int _itemKeyIndex = _cursor.getColumnIndex("termId");
            if (_itemKeyIndex == -1) {
                return;
            }
            final int _cursorIndexOfCreationDate = _cursor.getColumnIndexOrThrow("creationDate");
            final int _cursorIndexOfLastUpdatedDate = _cursor.getColumnIndexOrThrow("lastUpdatedDate");
            final int _cursorIndexOfUid = _cursor.getColumnIndexOrThrow("uid");
            final int _cursorIndexOfTermId = _cursor.getColumnIndexOrThrow("termId");
            final int _cursorIndexOfDefinition = _cursor.getColumnIndexOrThrow("definition");
            final int _cursorIndexOfSpeechType = _cursor.getColumnIndexOrThrow("speechType");
            final int _cursorIndexOfPrimaryDefinition = _cursor.getColumnIndexOrThrow("isPrimaryDefinition");
            while(_cursor.moveToNext()) {
                // Rows with a NULL termId belong to no term and are skipped.
                if (!_cursor.isNull(_itemKeyIndex)) {
                    final Long _tmpKey = _cursor.getLong(_itemKeyIndex);
                    // Looked up by Long value. The result is null when the termId is not a key of
                    // this map, and the row is then dropped.
                    final ArrayList<DefinitionEntity> _tmpRelation = _map.get(_tmpKey);
                    if (_tmpRelation != null) {
                        final DefinitionEntity _item_1;
                        // Each matching row becomes a new DefinitionEntity, copied column by
                        // column.
                        _item_1 = new DefinitionEntity();
                        final Date _tmpCreationDate;
                        final Long _tmp;
                        // A NULL date passes null to the converter instead of being read as 0.
                        if (_cursor.isNull(_cursorIndexOfCreationDate)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getLong(_cursorIndexOfCreationDate);
                        }
                        _tmpCreationDate = DateTypeConverter.toDate(_tmp);
                        _item_1.setCreationDate(_tmpCreationDate);
                        final Date _tmpLastUpdatedDate;
                        final Long _tmp_1;
                        if (_cursor.isNull(_cursorIndexOfLastUpdatedDate)) {
                            _tmp_1 = null;
                        } else {
                            _tmp_1 = _cursor.getLong(_cursorIndexOfLastUpdatedDate);
                        }
                        _tmpLastUpdatedDate = DateTypeConverter.toDate(_tmp_1);
                        _item_1.setLastUpdatedDate(_tmpLastUpdatedDate);
                        final int _tmpUid;
                        _tmpUid = _cursor.getInt(_cursorIndexOfUid);
                        _item_1.setUid(_tmpUid);
                        final int _tmpTermId;
                        // Read as int for setTermId, while the lookup key above reads the same
                        // column as a long.
                        _tmpTermId = _cursor.getInt(_cursorIndexOfTermId);
                        _item_1.setTermId(_tmpTermId);
                        final String _tmpDefinition;
                        _tmpDefinition = _cursor.getString(_cursorIndexOfDefinition);
                        _item_1.setDefinition(_tmpDefinition);
                        final String _tmpSpeechType;
                        _tmpSpeechType = _cursor.getString(_cursorIndexOfSpeechType);
                        _item_1.setSpeechType(_tmpSpeechType);
                        final boolean _tmpIsPrimaryDefinition;
                        final int _tmp_2;
                        _tmp_2 = _cursor.getInt(_cursorIndexOfPrimaryDefinition);
                        // Any nonzero stored value makes the definition primary, so 1 gives true
                        // and 0 gives false.
                        _tmpIsPrimaryDefinition = _tmp_2 != 0;
                        _item_1.setPrimaryDefinition(_tmpIsPrimaryDefinition);
                        // Definitions are appended in cursor order. The SQL has no ORDER BY, so
                        // the order within a list is whatever SQLite returns.
                        _tmpRelation.add(_item_1);
                    }
                }
            }
        } finally {
            // Closes the cursor whether the rows mapped normally or mapping threw.
            _cursor.close();
        }
    }
}
