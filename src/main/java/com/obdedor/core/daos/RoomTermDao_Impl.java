/*
 * Stores and reads terms in SQLite through Room: three write adapters insert, update and delete
 * term rows, and the read methods return plain term entities, summaries that join each term to its
 * primary definition, or terms with all their definitions. Most reads come in two forms: a
 * LiveData form that recomputes when the tables it watches change, and a Sync form that queries
 * once on the calling thread and releases its statement straight away. Definition lists are filled
 * in a second step: the term query puts one empty list per uid into a map, and
 * fetchRelationshipDefinitions then loads the matching definitions into those same lists, inside
 * the caller's transaction. Dates pass through DateTypeConverter as longs, and booleans are stored
 * as 1 or 0.
 */
package com.obdedor.core.daos;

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

import com.obdedor.core.converters.DateTypeConverter;
import com.obdedor.core.entities.RoomDefinitionEntity;
import com.obdedor.core.entities.RoomTermEntity;
import com.obdedor.core.models.RoomTermAndDefinitions;
import com.obdedor.core.models.RoomTermSummary;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * Every query string is a constant inside its method, so a change to the terms or definitions
 * schema must be copied into each string and into each getColumnIndexOrThrow name, or reads throw
 * IllegalArgumentException when they run. The unchecked suppression covers the raw-typed adapter
 * fields below.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public class RoomTermDao_Impl extends RoomTermDao {
  // The one database handle used by all adapters, queries, transactions and invalidation observers
  // in this class; the adapters are built against it in the constructor.
  private final RoomDatabase __db;

  // Holds the INSERT for terms; insertEntities drives it inside a transaction and gets back one
  // row id per entity.
  private final EntityInsertionAdapter __insertionAdapterOfRoomTermEntity;

  // Holds the DELETE keyed on uid; deleteEntities runs it once per entity.
  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfRoomTermEntity;

  // Holds the UPDATE keyed on uid; updateEntities runs it once per entity, rewriting every column.
  private final EntityDeletionOrUpdateAdapter __updateAdapterOfRoomTermEntity;

  // Builds the three write adapters but runs no SQL. Each adapter pairs the statement text from
  // createQuery with a bind method whose 1-based indexes must line up with the ? placeholders in
  // that text.
  public RoomTermDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfRoomTermEntity = new EntityInsertionAdapter<RoomTermEntity>(__db) {
      // Column order here fixes the bind indexes: creationDate 1, lastUpdatedDate 2, term 3,
      // category 4, memorized 5, focused 6, displayedInNotification 7, uid 8. OR ABORT makes a
      // constraint conflict fail the statement with an exception, which insertEntities lets escape
      // before setTransactionSuccessful, so the whole batch rolls back.
      @Override
      public String createQuery() {
        // nullif(?, 0) turns a uid of 0 into NULL and passes any other value through unchanged: an
        // entity whose uid is still 0 is inserted with a NULL uid, leaving the table to assign one
        // if uid is its integer primary key, while uid 7 is written as 7.
        return "INSERT OR ABORT INTO `terms`(`creationDate`,`lastUpdatedDate`,`term`,`category`,`memorized`,`focused`,`displayedInNotification`,`uid`) VALUES (?,?,?,?,?,?,?,nullif(?, 0))";
      }

      // Binds one entity onto the shared insert statement; the adapter calls it once per entity,
      // and it sets all eight indexes each time.
      @Override
      public void bind(SupportSQLiteStatement stmt, RoomTermEntity value) {
        // Dates go through DateTypeConverter.toLong; when that yields null the column gets SQL
        // NULL rather than a number.
        final Long _tmp = DateTypeConverter.toLong(value.getCreationDate());
        if (_tmp == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, _tmp);
        }
        final Long _tmp_1 = DateTypeConverter.toLong(value.getLastUpdatedDate());
        if (_tmp_1 == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, _tmp_1);
        }
        // term and category are nullable text: a null getter value binds NULL, anything else binds
        // the string as given.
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
        // Flags are stored as integers, true as 1 and false as 0; the readers below turn any
        // non-zero value back into true.
        _tmp_2 = value.isMemorized() ? 1 : 0;
        stmt.bindLong(5, _tmp_2);
        final int _tmp_3;
        _tmp_3 = value.isFocused() ? 1 : 0;
        stmt.bindLong(6, _tmp_3);
        final int _tmp_4;
        _tmp_4 = value.isDisplayedInNotification() ? 1 : 0;
        stmt.bindLong(7, _tmp_4);
        // uid is bound as a long here even though the readers use getInt; the nullif in the SQL
        // decides whether it is kept or becomes NULL.
        stmt.bindLong(8, value.getUid());
      }
    };
    this.__deletionAdapterOfRoomTermEntity = new EntityDeletionOrUpdateAdapter<RoomTermEntity>(__db) {
      @Override
      public String createQuery() {
        // Only uid picks the row: the entity's other fields are ignored, and an entity whose uid
        // matches no row deletes nothing and raises no error.
        return "DELETE FROM `terms` WHERE `uid` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RoomTermEntity value) {
        // The single placeholder takes the uid; an entity with uid 5 runs the delete with WHERE
        // uid = 5.
        stmt.bindLong(1, value.getUid());
      }
    };
    this.__updateAdapterOfRoomTermEntity = new EntityDeletionOrUpdateAdapter<RoomTermEntity>(__db) {
      @Override
      public String createQuery() {
        // All eight columns are rewritten, uid included, and the row is found by the value in the
        // trailing WHERE. OR ABORT makes a constraint conflict throw, which through updateEntities
        // rolls back the whole batch.
        return "UPDATE OR ABORT `terms` SET `creationDate` = ?,`lastUpdatedDate` = ?,`term` = ?,`category` = ?,`memorized` = ?,`focused` = ?,`displayedInNotification` = ?,`uid` = ? WHERE `uid` = ?";
      }

      // Binds the same first seven values as the insert adapter, so a field that is null on the
      // entity overwrites the stored value with NULL instead of keeping it.
      @Override
      public void bind(SupportSQLiteStatement stmt, RoomTermEntity value) {
        final Long _tmp = DateTypeConverter.toLong(value.getCreationDate());
        if (_tmp == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, _tmp);
        }
        final Long _tmp_1 = DateTypeConverter.toLong(value.getLastUpdatedDate());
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
        // Index 8 is the value written to uid and index 9 the WHERE key; both come from the same
        // getter, so a row keeps its uid. Example: an entity with uid 12 binds 12 to both and
        // updates row 12 in place.
        stmt.bindLong(8, value.getUid());
        stmt.bindLong(9, value.getUid());
      }
    };
  }

  // Fills the lists held as values of _map with the definitions whose termId equals each key, and
  // returns nothing, since callers keep references to those same lists inside their result
  // objects. Keys are term uids, so each definition lands in the list of the term it points to;
  // definitions whose termId is not a key are skipped. Callers run it inside their open
  // transaction so the definitions read agree with the term rows just read.
  private void fetchRelationshipDefinitions(
      final ArrayMap<Long, ArrayList<RoomDefinitionEntity>> _map) {
    final Set<Long> __mapKeySet = _map.keySet();
    // No keys means no query at all, which is the case when a single-term lookup found no row or
    // the terms table is empty.
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // Split into batches that stay under SQLite's bind parameter limit.
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      // Each batch copies keys and list references into a fresh map and recurses. With Room's
      // limit of 999 and 2,500 keys, the loop sends batches of 999 and 999, and the last 502 go
      // through the check after the loop.
      ArrayMap<Long, ArrayList<RoomDefinitionEntity>> _tmpInnerMap = new ArrayMap<Long, ArrayList<RoomDefinitionEntity>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        // The value put is the same ArrayList the caller holds, not a copy, so filling it in the
        // recursive call fills the caller's list as well.
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          fetchRelationshipDefinitions(_tmpInnerMap);
          // A fresh map per batch, because the recursive call has just used the old one and each
          // batch must hold at most the limit.
          _tmpInnerMap = new ArrayMap<Long, ArrayList<RoomDefinitionEntity>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpIndex = 0;
        }
      }
      // Sends the remainder; _tmpIndex is zero only when the key count is an exact multiple of the
      // limit, and then the loop has already sent every key.
      if(_tmpIndex > 0) {
        fetchRelationshipDefinitions(_tmpInnerMap);
      }
      // Returns without querying at this level, since every key has gone through one of the
      // batches.
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Names each definitions column explicitly; the indexes read further down are looked up by
    // these same names.
    _stringBuilder.append("SELECT `creationDate`,`lastUpdatedDate`,`speechType`,`definition`,`isPrimaryDefinition`,`termId`,`uid` FROM `definitions` WHERE `termId` IN (");
    final int _inputSize = __mapKeySet.size();
    // Appends one placeholder per key, comma separated: three keys give IN (?,?,?).
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // Placeholders and bound values must agree in number; the query has no other parameters, hence
    // 0 plus the key count.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Binds keys in the key set's iteration order starting at index 1; order does not matter for
    // IN, only that every placeholder gets a value.
    for (Long _item : __mapKeySet) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindLong(_argIndex, _item);
      }
      _argIndex ++;
    }
    final Cursor _cursor = __db.query(_stmt);
    try {
      final int _itemKeyIndex = _cursor.getColumnIndex("termId");
      // Without a termId column no row can be matched to a list, so it returns and leaves every
      // list empty; the finally still closes the cursor.
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfCreationDate = _cursor.getColumnIndexOrThrow("creationDate");
      final int _cursorIndexOfLastUpdatedDate = _cursor.getColumnIndexOrThrow("lastUpdatedDate");
      final int _cursorIndexOfSpeechType = _cursor.getColumnIndexOrThrow("speechType");
      final int _cursorIndexOfDefinition = _cursor.getColumnIndexOrThrow("definition");
      final int _cursorIndexOfPrimaryDefinition = _cursor.getColumnIndexOrThrow("isPrimaryDefinition");
      final int _cursorIndexOfTermId = _cursor.getColumnIndexOrThrow("termId");
      final int _cursorIndexOfUid = _cursor.getColumnIndexOrThrow("uid");
      // Each row is matched by termId to its list; a NULL termId, or one with no list in _map, is
      // skipped. Example: with keys 3 and 8, a row with termId 8 is appended to the list for 8 and
      // a row with termId 4 is dropped.
      while(_cursor.moveToNext()) {
        if (!_cursor.isNull(_itemKeyIndex)) {
          final long _tmpKey = _cursor.getLong(_itemKeyIndex);
          ArrayList<RoomDefinitionEntity> _tmpRelation = _map.get(_tmpKey);
          if (_tmpRelation != null) {
            final RoomDefinitionEntity _item_1;
            _item_1 = new RoomDefinitionEntity();
            final Long _tmp;
            if (_cursor.isNull(_cursorIndexOfCreationDate)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getLong(_cursorIndexOfCreationDate);
            }
            _item_1.setCreationDate(DateTypeConverter.toDate(_tmp));
            final Long _tmp_1;
            if (_cursor.isNull(_cursorIndexOfLastUpdatedDate)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getLong(_cursorIndexOfLastUpdatedDate);
            }
            _item_1.setLastUpdatedDate(DateTypeConverter.toDate(_tmp_1));
            _item_1.setSpeechType(_cursor.getString(_cursorIndexOfSpeechType));
            _item_1.setDefinition(_cursor.getString(_cursorIndexOfDefinition));
            final boolean _tmp_2;
            // isPrimaryDefinition is read as an integer, so any non-zero value counts as primary
            // and a NULL reads as 0, so as false.
            _tmp_2 = _cursor.getInt(_cursorIndexOfPrimaryDefinition) != 0;
            _item_1.setPrimaryDefinition(_tmp_2);
            // termId is boxed so that a NULL column stays null on the entity instead of turning
            // into 0.
            final Integer _tmp_3;
            if (_cursor.isNull(_cursorIndexOfTermId)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getInt(_cursorIndexOfTermId);
            }
            _item_1.setTermId(_tmp_3);
            _item_1.setUid(_cursor.getInt(_cursorIndexOfUid));
            _tmpRelation.add(_item_1);
          }
        }
      }
    } finally {
      // Closed in finally so an exception while mapping rows still frees the cursor.
      _cursor.close();
    }
  }

  // Deletes every given entity by uid in one transaction: if any delete throws, endTransaction
  // runs without setTransactionSuccessful and none of the deletes stick. Passing no entities opens
  // and commits an empty transaction.
  @Override
  void deleteEntities(final RoomTermEntity... entities) {
    __db.beginTransaction();
    try {
      __deletionAdapterOfRoomTermEntity.handleMultiple(entities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Live list of terms whose focused flag is 1. The LiveData computes when it first becomes active
  // and again whenever the terms table changes, each time building a new list from a fresh query.
  @Override
  public LiveData<List<RoomTermEntity>> getAllFocusedTerms() {
    final String _sql = "SELECT * FROM terms WHERE focused = 1";
    // Acquired once and reused by every compute(); it has no arguments, so reuse needs no
    // rebinding, and it is released only in finalize().
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return new ComputableLiveData<List<RoomTermEntity>>() {
      // Created lazily on the first compute() and then kept, so the observer is registered with
      // the invalidation tracker only once per LiveData.
      private Observer _observer;

      // Runs the query and maps every row; registering the observer here rather than at
      // construction means nothing is watched until the LiveData is first computed.
      @Override
      protected List<RoomTermEntity> compute() {
        if (_observer == null) {
          _observer = new Observer("terms") {
            @Override
            public void onInvalidated(@NonNull Set<String> tables) {
              // invalidate() marks the current value stale; ComputableLiveData then calls
              // compute() again, which reruns the query and posts the new list.
              invalidate();
            }
          };
          // Registered weakly, so the tracker does not keep this LiveData alive; the _observer
          // field keeps the observer alive for as long as the LiveData itself lives.
          __db.getInvalidationTracker().addWeakObserver(_observer);
        }
        // Each run opens its own cursor and closes it in finally, so no cursor outlives one
        // computation.
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfCreationDate = _cursor.getColumnIndexOrThrow("creationDate");
          final int _cursorIndexOfLastUpdatedDate = _cursor.getColumnIndexOrThrow("lastUpdatedDate");
          final int _cursorIndexOfTerm = _cursor.getColumnIndexOrThrow("term");
          final int _cursorIndexOfCategory = _cursor.getColumnIndexOrThrow("category");
          final int _cursorIndexOfMemorized = _cursor.getColumnIndexOrThrow("memorized");
          final int _cursorIndexOfFocused = _cursor.getColumnIndexOrThrow("focused");
          final int _cursorIndexOfDisplayedInNotification = _cursor.getColumnIndexOrThrow("displayedInNotification");
          final int _cursorIndexOfUid = _cursor.getColumnIndexOrThrow("uid");
          // Sized to the row count so the list does not grow while rows are added; an empty result
          // gives an empty list, never null.
          final List<RoomTermEntity> _result = new ArrayList<RoomTermEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final RoomTermEntity _item;
            _item = new RoomTermEntity();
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
            _item.setTerm(_cursor.getString(_cursorIndexOfTerm));
            _item.setCategory(_cursor.getString(_cursorIndexOfCategory));
            final boolean _tmp_2;
            // A flag reads as true for any non-zero value, so a stored 2 also reads as set, and a
            // NULL reads as false.
            _tmp_2 = _cursor.getInt(_cursorIndexOfMemorized) != 0;
            _item.setMemorized(_tmp_2);
            final boolean _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfFocused) != 0;
            _item.setFocused(_tmp_3);
            final boolean _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfDisplayedInNotification) != 0;
            _item.setDisplayedInNotification(_tmp_4);
            _item.setUid(_cursor.getInt(_cursorIndexOfUid));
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

  // Same query and mapping as getAllFocusedTerms, run once on the calling thread and returning a
  // fresh list; the statement is released as soon as the cursor is closed.
  @Override
  public List<RoomTermEntity> getAllFocusedTermsSync() {
    final String _sql = "SELECT * FROM terms WHERE focused = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfCreationDate = _cursor.getColumnIndexOrThrow("creationDate");
      final int _cursorIndexOfLastUpdatedDate = _cursor.getColumnIndexOrThrow("lastUpdatedDate");
      final int _cursorIndexOfTerm = _cursor.getColumnIndexOrThrow("term");
      final int _cursorIndexOfCategory = _cursor.getColumnIndexOrThrow("category");
      final int _cursorIndexOfMemorized = _cursor.getColumnIndexOrThrow("memorized");
      final int _cursorIndexOfFocused = _cursor.getColumnIndexOrThrow("focused");
      final int _cursorIndexOfDisplayedInNotification = _cursor.getColumnIndexOrThrow("displayedInNotification");
      final int _cursorIndexOfUid = _cursor.getColumnIndexOrThrow("uid");
      final List<RoomTermEntity> _result = new ArrayList<RoomTermEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final RoomTermEntity _item;
        _item = new RoomTermEntity();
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
        _item.setTerm(_cursor.getString(_cursorIndexOfTerm));
        _item.setCategory(_cursor.getString(_cursorIndexOfCategory));
        final boolean _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfMemorized) != 0;
        _item.setMemorized(_tmp_2);
        final boolean _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfFocused) != 0;
        _item.setFocused(_tmp_3);
        final boolean _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfDisplayedInNotification) != 0;
        _item.setDisplayedInNotification(_tmp_4);
        _item.setUid(_cursor.getInt(_cursorIndexOfUid));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // Released after close in the same finally, so the pooled statement goes back even when
      // mapping a row throws.
      _statement.release();
    }
  }

  // Live list with one summary per joined row, pairing each term with its primary definition when
  // one exists; it recomputes when terms or definitions change, since the join reads both.
  @Override
  public LiveData<List<RoomTermSummary>> getAllTermSummaries() {
    // The flag test sits in the ON clause rather than in WHERE, so a term with no primary
    // definition still comes back, its def_ columns all NULL. The term_ and def_ aliases keep the
    // two tables' same-named columns such as uid apart. A term with two definitions flagged
    // primary yields two rows, and so two summaries.
    final String _sql = "SELECT terms.uid AS term_uid, terms.displayedInNotification AS term_displayedInNotification, terms.lastUpdatedDate AS term_lastUpdatedDate, terms.creationDate AS term_creationDate, terms.term AS term_term, terms.memorized AS term_memorized, terms.category AS term_category, terms.focused AS term_focused, d.uid AS def_uid, d.isPrimaryDefinition AS def_isPrimaryDefinition, d.definition AS def_definition, d.termId AS def_termId, d.creationDate AS def_creationDate, d.lastUpdatedDate AS def_lastUpdatedDate, d.speechType AS def_speechType FROM terms LEFT JOIN definitions d ON (d.termId = terms.uid AND d.isPrimaryDefinition = 1)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return new ComputableLiveData<List<RoomTermSummary>>() {
      private Observer _observer;

      @Override
      protected List<RoomTermSummary> compute() {
        if (_observer == null) {
          // Watches both joined tables, because adding or editing a definition changes a summary
          // even when no term row changes.
          _observer = new Observer("terms", "definitions") {
            @Override
            public void onInvalidated(@NonNull Set<String> tables) {
              invalidate();
            }
          };
          __db.getInvalidationTracker().addWeakObserver(_observer);
        }
        final Cursor _cursor = __db.query(_statement);
        try {
          // Indexes are looked up by alias, so the term's uid is term_uid and the definition's uid
          // is def_uid; the plain name uid would not be found.
          final int _cursorIndexOfUid = _cursor.getColumnIndexOrThrow("term_uid");
          final int _cursorIndexOfDisplayedInNotification = _cursor.getColumnIndexOrThrow("term_displayedInNotification");
          final int _cursorIndexOfLastUpdatedDate = _cursor.getColumnIndexOrThrow("term_lastUpdatedDate");
          final int _cursorIndexOfCreationDate = _cursor.getColumnIndexOrThrow("term_creationDate");
          final int _cursorIndexOfTerm = _cursor.getColumnIndexOrThrow("term_term");
          final int _cursorIndexOfMemorized = _cursor.getColumnIndexOrThrow("term_memorized");
          final int _cursorIndexOfCategory = _cursor.getColumnIndexOrThrow("term_category");
          final int _cursorIndexOfFocused = _cursor.getColumnIndexOrThrow("term_focused");
          final int _cursorIndexOfUid_1 = _cursor.getColumnIndexOrThrow("def_uid");
          final int _cursorIndexOfPrimaryDefinition = _cursor.getColumnIndexOrThrow("def_isPrimaryDefinition");
          final int _cursorIndexOfDefinition = _cursor.getColumnIndexOrThrow("def_definition");
          final int _cursorIndexOfTermId = _cursor.getColumnIndexOrThrow("def_termId");
          final int _cursorIndexOfCreationDate_1 = _cursor.getColumnIndexOrThrow("def_creationDate");
          final int _cursorIndexOfLastUpdatedDate_1 = _cursor.getColumnIndexOrThrow("def_lastUpdatedDate");
          final int _cursorIndexOfSpeechType = _cursor.getColumnIndexOrThrow("def_speechType");
          final List<RoomTermSummary> _result = new ArrayList<RoomTermSummary>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final RoomTermEntity _termEntity;
            // The term entity stays null only when all eight term_ columns are NULL; any single
            // non-null column is enough to build it.
            if (! (_cursor.isNull(_cursorIndexOfUid) && _cursor.isNull(_cursorIndexOfDisplayedInNotification) && _cursor.isNull(_cursorIndexOfLastUpdatedDate) && _cursor.isNull(_cursorIndexOfCreationDate) && _cursor.isNull(_cursorIndexOfTerm) && _cursor.isNull(_cursorIndexOfMemorized) && _cursor.isNull(_cursorIndexOfCategory) && _cursor.isNull(_cursorIndexOfFocused))) {
              _termEntity = new RoomTermEntity();
              // uid is read with getInt, so a NULL here would read as 0.
              _termEntity.setUid(_cursor.getInt(_cursorIndexOfUid));
              final boolean _tmp;
              _tmp = _cursor.getInt(_cursorIndexOfDisplayedInNotification) != 0;
              _termEntity.setDisplayedInNotification(_tmp);
              final Long _tmp_1;
              if (_cursor.isNull(_cursorIndexOfLastUpdatedDate)) {
                _tmp_1 = null;
              } else {
                _tmp_1 = _cursor.getLong(_cursorIndexOfLastUpdatedDate);
              }
              _termEntity.setLastUpdatedDate(DateTypeConverter.toDate(_tmp_1));
              final Long _tmp_2;
              if (_cursor.isNull(_cursorIndexOfCreationDate)) {
                _tmp_2 = null;
              } else {
                _tmp_2 = _cursor.getLong(_cursorIndexOfCreationDate);
              }
              _termEntity.setCreationDate(DateTypeConverter.toDate(_tmp_2));
              _termEntity.setTerm(_cursor.getString(_cursorIndexOfTerm));
              final boolean _tmp_3;
              _tmp_3 = _cursor.getInt(_cursorIndexOfMemorized) != 0;
              _termEntity.setMemorized(_tmp_3);
              _termEntity.setCategory(_cursor.getString(_cursorIndexOfCategory));
              final boolean _tmp_4;
              _tmp_4 = _cursor.getInt(_cursorIndexOfFocused) != 0;
              _termEntity.setFocused(_tmp_4);
            }  else  {
              _termEntity = null;
            }
            final RoomDefinitionEntity _createDefinitionEntity;
            // The definition entity is null exactly when all seven def_ columns are NULL, which is
            // the no-match case of the LEFT JOIN. Example: a term with no primary definition gives
            // a summary whose primary definition is null.
            if (! (_cursor.isNull(_cursorIndexOfUid_1) && _cursor.isNull(_cursorIndexOfPrimaryDefinition) && _cursor.isNull(_cursorIndexOfDefinition) && _cursor.isNull(_cursorIndexOfTermId) && _cursor.isNull(_cursorIndexOfCreationDate_1) && _cursor.isNull(_cursorIndexOfLastUpdatedDate_1) && _cursor.isNull(_cursorIndexOfSpeechType))) {
              _createDefinitionEntity = new RoomDefinitionEntity();
              _createDefinitionEntity.setUid(_cursor.getInt(_cursorIndexOfUid_1));
              final boolean _tmp_5;
              _tmp_5 = _cursor.getInt(_cursorIndexOfPrimaryDefinition) != 0;
              _createDefinitionEntity.setPrimaryDefinition(_tmp_5);
              _createDefinitionEntity.setDefinition(_cursor.getString(_cursorIndexOfDefinition));
              final Integer _tmp_6;
              if (_cursor.isNull(_cursorIndexOfTermId)) {
                _tmp_6 = null;
              } else {
                _tmp_6 = _cursor.getInt(_cursorIndexOfTermId);
              }
              _createDefinitionEntity.setTermId(_tmp_6);
              final Long _tmp_7;
              if (_cursor.isNull(_cursorIndexOfCreationDate_1)) {
                _tmp_7 = null;
              } else {
                _tmp_7 = _cursor.getLong(_cursorIndexOfCreationDate_1);
              }
              _createDefinitionEntity.setCreationDate(DateTypeConverter.toDate(_tmp_7));
              final Long _tmp_8;
              if (_cursor.isNull(_cursorIndexOfLastUpdatedDate_1)) {
                _tmp_8 = null;
              } else {
                _tmp_8 = _cursor.getLong(_cursorIndexOfLastUpdatedDate_1);
              }
              _createDefinitionEntity.setLastUpdatedDate(DateTypeConverter.toDate(_tmp_8));
              _createDefinitionEntity.setSpeechType(_cursor.getString(_cursorIndexOfSpeechType));
            }  else  {
              _createDefinitionEntity = null;
            }
            // A summary is added for every joined row, even when both of its parts are null.
            final RoomTermSummary _item = new RoomTermSummary();
            _item.setTerm(_termEntity);
            _item.setPrimaryDefinition(_createDefinitionEntity);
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

  // Runs the summary join once on the calling thread and maps rows exactly as getAllTermSummaries
  // does; a change to the SQL or the column mapping has to be made there too, and in
  // getNotificationTermSummary.
  @Override
  public List<RoomTermSummary> getAllTermSummariesSync() {
    final String _sql = "SELECT terms.uid AS term_uid, terms.displayedInNotification AS term_displayedInNotification, terms.lastUpdatedDate AS term_lastUpdatedDate, terms.creationDate AS term_creationDate, terms.term AS term_term, terms.memorized AS term_memorized, terms.category AS term_category, terms.focused AS term_focused, d.uid AS def_uid, d.isPrimaryDefinition AS def_isPrimaryDefinition, d.definition AS def_definition, d.termId AS def_termId, d.creationDate AS def_creationDate, d.lastUpdatedDate AS def_lastUpdatedDate, d.speechType AS def_speechType FROM terms LEFT JOIN definitions d ON (d.termId = terms.uid AND d.isPrimaryDefinition = 1)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfUid = _cursor.getColumnIndexOrThrow("term_uid");
      final int _cursorIndexOfDisplayedInNotification = _cursor.getColumnIndexOrThrow("term_displayedInNotification");
      final int _cursorIndexOfLastUpdatedDate = _cursor.getColumnIndexOrThrow("term_lastUpdatedDate");
      final int _cursorIndexOfCreationDate = _cursor.getColumnIndexOrThrow("term_creationDate");
      final int _cursorIndexOfTerm = _cursor.getColumnIndexOrThrow("term_term");
      final int _cursorIndexOfMemorized = _cursor.getColumnIndexOrThrow("term_memorized");
      final int _cursorIndexOfCategory = _cursor.getColumnIndexOrThrow("term_category");
      final int _cursorIndexOfFocused = _cursor.getColumnIndexOrThrow("term_focused");
      final int _cursorIndexOfUid_1 = _cursor.getColumnIndexOrThrow("def_uid");
      final int _cursorIndexOfPrimaryDefinition = _cursor.getColumnIndexOrThrow("def_isPrimaryDefinition");
      final int _cursorIndexOfDefinition = _cursor.getColumnIndexOrThrow("def_definition");
      final int _cursorIndexOfTermId = _cursor.getColumnIndexOrThrow("def_termId");
      final int _cursorIndexOfCreationDate_1 = _cursor.getColumnIndexOrThrow("def_creationDate");
      final int _cursorIndexOfLastUpdatedDate_1 = _cursor.getColumnIndexOrThrow("def_lastUpdatedDate");
      final int _cursorIndexOfSpeechType = _cursor.getColumnIndexOrThrow("def_speechType");
      final List<RoomTermSummary> _result = new ArrayList<RoomTermSummary>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final RoomTermEntity _termEntity;
        if (! (_cursor.isNull(_cursorIndexOfUid) && _cursor.isNull(_cursorIndexOfDisplayedInNotification) && _cursor.isNull(_cursorIndexOfLastUpdatedDate) && _cursor.isNull(_cursorIndexOfCreationDate) && _cursor.isNull(_cursorIndexOfTerm) && _cursor.isNull(_cursorIndexOfMemorized) && _cursor.isNull(_cursorIndexOfCategory) && _cursor.isNull(_cursorIndexOfFocused))) {
          _termEntity = new RoomTermEntity();
          _termEntity.setUid(_cursor.getInt(_cursorIndexOfUid));
          final boolean _tmp;
          _tmp = _cursor.getInt(_cursorIndexOfDisplayedInNotification) != 0;
          _termEntity.setDisplayedInNotification(_tmp);
          final Long _tmp_1;
          if (_cursor.isNull(_cursorIndexOfLastUpdatedDate)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _cursor.getLong(_cursorIndexOfLastUpdatedDate);
          }
          _termEntity.setLastUpdatedDate(DateTypeConverter.toDate(_tmp_1));
          final Long _tmp_2;
          if (_cursor.isNull(_cursorIndexOfCreationDate)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = _cursor.getLong(_cursorIndexOfCreationDate);
          }
          _termEntity.setCreationDate(DateTypeConverter.toDate(_tmp_2));
          _termEntity.setTerm(_cursor.getString(_cursorIndexOfTerm));
          final boolean _tmp_3;
          _tmp_3 = _cursor.getInt(_cursorIndexOfMemorized) != 0;
          _termEntity.setMemorized(_tmp_3);
          _termEntity.setCategory(_cursor.getString(_cursorIndexOfCategory));
          final boolean _tmp_4;
          _tmp_4 = _cursor.getInt(_cursorIndexOfFocused) != 0;
          _termEntity.setFocused(_tmp_4);
        }  else  {
          _termEntity = null;
        }
        final RoomDefinitionEntity _createDefinitionEntity;
        if (! (_cursor.isNull(_cursorIndexOfUid_1) && _cursor.isNull(_cursorIndexOfPrimaryDefinition) && _cursor.isNull(_cursorIndexOfDefinition) && _cursor.isNull(_cursorIndexOfTermId) && _cursor.isNull(_cursorIndexOfCreationDate_1) && _cursor.isNull(_cursorIndexOfLastUpdatedDate_1) && _cursor.isNull(_cursorIndexOfSpeechType))) {
          _createDefinitionEntity = new RoomDefinitionEntity();
          _createDefinitionEntity.setUid(_cursor.getInt(_cursorIndexOfUid_1));
          final boolean _tmp_5;
          _tmp_5 = _cursor.getInt(_cursorIndexOfPrimaryDefinition) != 0;
          _createDefinitionEntity.setPrimaryDefinition(_tmp_5);
          _createDefinitionEntity.setDefinition(_cursor.getString(_cursorIndexOfDefinition));
          final Integer _tmp_6;
          if (_cursor.isNull(_cursorIndexOfTermId)) {
            _tmp_6 = null;
          } else {
            _tmp_6 = _cursor.getInt(_cursorIndexOfTermId);
          }
          _createDefinitionEntity.setTermId(_tmp_6);
          final Long _tmp_7;
          if (_cursor.isNull(_cursorIndexOfCreationDate_1)) {
            _tmp_7 = null;
          } else {
            _tmp_7 = _cursor.getLong(_cursorIndexOfCreationDate_1);
          }
          _createDefinitionEntity.setCreationDate(DateTypeConverter.toDate(_tmp_7));
          final Long _tmp_8;
          if (_cursor.isNull(_cursorIndexOfLastUpdatedDate_1)) {
            _tmp_8 = null;
          } else {
            _tmp_8 = _cursor.getLong(_cursorIndexOfLastUpdatedDate_1);
          }
          _createDefinitionEntity.setLastUpdatedDate(DateTypeConverter.toDate(_tmp_8));
          _createDefinitionEntity.setSpeechType(_cursor.getString(_cursorIndexOfSpeechType));
        }  else  {
          _createDefinitionEntity = null;
        }
        final RoomTermSummary _item = new RoomTermSummary();
        _item.setTerm(_termEntity);
        _item.setPrimaryDefinition(_createDefinitionEntity);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Live list of every terms row, recomputed whenever the terms table changes; definitions are not
  // loaded here.
  @Override
  public LiveData<List<RoomTermEntity>> getAllTerms() {
    final String _sql = "SELECT * FROM terms";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return new ComputableLiveData<List<RoomTermEntity>>() {
      private Observer _observer;

      @Override
      protected List<RoomTermEntity> compute() {
        if (_observer == null) {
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
          final int _cursorIndexOfTerm = _cursor.getColumnIndexOrThrow("term");
          final int _cursorIndexOfCategory = _cursor.getColumnIndexOrThrow("category");
          final int _cursorIndexOfMemorized = _cursor.getColumnIndexOrThrow("memorized");
          final int _cursorIndexOfFocused = _cursor.getColumnIndexOrThrow("focused");
          final int _cursorIndexOfDisplayedInNotification = _cursor.getColumnIndexOrThrow("displayedInNotification");
          final int _cursorIndexOfUid = _cursor.getColumnIndexOrThrow("uid");
          final List<RoomTermEntity> _result = new ArrayList<RoomTermEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final RoomTermEntity _item;
            _item = new RoomTermEntity();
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
            _item.setTerm(_cursor.getString(_cursorIndexOfTerm));
            _item.setCategory(_cursor.getString(_cursorIndexOfCategory));
            final boolean _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfMemorized) != 0;
            _item.setMemorized(_tmp_2);
            final boolean _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfFocused) != 0;
            _item.setFocused(_tmp_3);
            final boolean _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfDisplayedInNotification) != 0;
            _item.setDisplayedInNotification(_tmp_4);
            _item.setUid(_cursor.getInt(_cursorIndexOfUid));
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

  // Live list pairing each term with all its definitions, built in two queries: every terms row
  // first, then the definitions for all their uids through fetchRelationshipDefinitions. Both run
  // inside one transaction per compute(), and the LiveData recomputes on changes to either table.
  @Override
  public LiveData<List<RoomTermAndDefinitions>> getAllTermsAndDefinitions() {
    final String _sql = "SELECT * FROM terms";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return new ComputableLiveData<List<RoomTermAndDefinitions>>() {
      private Observer _observer;

      // Each run starts with an empty map, so lists from an earlier computation are never reused
      // or added to.
      @Override
      protected List<RoomTermAndDefinitions> compute() {
        if (_observer == null) {
          _observer = new Observer("definitions","terms") {
            @Override
            public void onInvalidated(@NonNull Set<String> tables) {
              invalidate();
            }
          };
          __db.getInvalidationTracker().addWeakObserver(_observer);
        }
        // The transaction spans both queries, so a write landing between them cannot pair a term
        // with definitions from a different state of the table.
        __db.beginTransaction();
        try {
          final Cursor _cursor = __db.query(_statement);
          try {
            // Maps each term uid to the list its result item holds; the lists start empty and are
            // filled only after the cursor loop, by fetchRelationshipDefinitions.
            final ArrayMap<Long, ArrayList<RoomDefinitionEntity>> _collectionDefinitions = new ArrayMap<Long, ArrayList<RoomDefinitionEntity>>();
            final int _cursorIndexOfCreationDate = _cursor.getColumnIndexOrThrow("creationDate");
            final int _cursorIndexOfLastUpdatedDate = _cursor.getColumnIndexOrThrow("lastUpdatedDate");
            final int _cursorIndexOfTerm = _cursor.getColumnIndexOrThrow("term");
            final int _cursorIndexOfCategory = _cursor.getColumnIndexOrThrow("category");
            final int _cursorIndexOfMemorized = _cursor.getColumnIndexOrThrow("memorized");
            final int _cursorIndexOfFocused = _cursor.getColumnIndexOrThrow("focused");
            final int _cursorIndexOfDisplayedInNotification = _cursor.getColumnIndexOrThrow("displayedInNotification");
            final int _cursorIndexOfUid = _cursor.getColumnIndexOrThrow("uid");
            final List<RoomTermAndDefinitions> _result = new ArrayList<RoomTermAndDefinitions>(_cursor.getCount());
            while(_cursor.moveToNext()) {
              final RoomTermEntity _termEntity;
              // These names are unaliased because SELECT * reads the single terms table, unlike
              // the joined summary queries.
              if (! (_cursor.isNull(_cursorIndexOfCreationDate) && _cursor.isNull(_cursorIndexOfLastUpdatedDate) && _cursor.isNull(_cursorIndexOfTerm) && _cursor.isNull(_cursorIndexOfCategory) && _cursor.isNull(_cursorIndexOfMemorized) && _cursor.isNull(_cursorIndexOfFocused) && _cursor.isNull(_cursorIndexOfDisplayedInNotification) && _cursor.isNull(_cursorIndexOfUid))) {
                _termEntity = new RoomTermEntity();
                final Long _tmp;
                if (_cursor.isNull(_cursorIndexOfCreationDate)) {
                  _tmp = null;
                } else {
                  _tmp = _cursor.getLong(_cursorIndexOfCreationDate);
                }
                _termEntity.setCreationDate(DateTypeConverter.toDate(_tmp));
                final Long _tmp_1;
                if (_cursor.isNull(_cursorIndexOfLastUpdatedDate)) {
                  _tmp_1 = null;
                } else {
                  _tmp_1 = _cursor.getLong(_cursorIndexOfLastUpdatedDate);
                }
                _termEntity.setLastUpdatedDate(DateTypeConverter.toDate(_tmp_1));
                _termEntity.setTerm(_cursor.getString(_cursorIndexOfTerm));
                _termEntity.setCategory(_cursor.getString(_cursorIndexOfCategory));
                final boolean _tmp_2;
                _tmp_2 = _cursor.getInt(_cursorIndexOfMemorized) != 0;
                _termEntity.setMemorized(_tmp_2);
                final boolean _tmp_3;
                _tmp_3 = _cursor.getInt(_cursorIndexOfFocused) != 0;
                _termEntity.setFocused(_tmp_3);
                final boolean _tmp_4;
                _tmp_4 = _cursor.getInt(_cursorIndexOfDisplayedInNotification) != 0;
                _termEntity.setDisplayedInNotification(_tmp_4);
                _termEntity.setUid(_cursor.getInt(_cursorIndexOfUid));
              }  else  {
                _termEntity = null;
              }
              final RoomTermAndDefinitions _item = new RoomTermAndDefinitions();
              // A NULL uid leaves definitions unassigned on that item and adds no key, so no
              // definitions are fetched for it.
              if (!_cursor.isNull(_cursorIndexOfUid)) {
                final Long _tmpKey = _cursor.getLong(_cursorIndexOfUid);
                ArrayList<RoomDefinitionEntity> _tmpDefinitionsCollection = _collectionDefinitions.get(_tmpKey);
                // Rows with the same uid share one list rather than each getting a copy; the key
                // is a boxed Long to match the keys compared in fetchRelationshipDefinitions.
                if (_tmpDefinitionsCollection == null) {
                  _tmpDefinitionsCollection = new ArrayList<RoomDefinitionEntity>();
                  _collectionDefinitions.put(_tmpKey, _tmpDefinitionsCollection);
                }
                _item.definitions = _tmpDefinitionsCollection;
              }
              _item.term = _termEntity;
              _result.add(_item);
            }
            // Must come after the loop, so every uid is in the map, and before return, so the
            // lists are full when the result is published; an empty table skips the query.
            fetchRelationshipDefinitions(_collectionDefinitions);
            // Marks the read successful once every list is complete; the endTransaction in the
            // outer finally then commits.
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
          }
        } finally {
          // Runs whether or not the body threw, so the transaction is never left open after
          // compute().
          __db.endTransaction();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    }.getLiveData();
  }

  // Same two-step load as getAllTermsAndDefinitions, run once on the calling thread; the statement
  // is released in the inner finally and the transaction ends in the outer one.
  @Override
  public List<RoomTermAndDefinitions> getAllTermsAndDefinitionsSync() {
    final String _sql = "SELECT * FROM terms";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The transaction opens before the first query so that the terms read and the definitions
    // fetched see the same data.
    __db.beginTransaction();
    try {
      final Cursor _cursor = __db.query(_statement);
      try {
        final ArrayMap<Long, ArrayList<RoomDefinitionEntity>> _collectionDefinitions = new ArrayMap<Long, ArrayList<RoomDefinitionEntity>>();
        final int _cursorIndexOfCreationDate = _cursor.getColumnIndexOrThrow("creationDate");
        final int _cursorIndexOfLastUpdatedDate = _cursor.getColumnIndexOrThrow("lastUpdatedDate");
        final int _cursorIndexOfTerm = _cursor.getColumnIndexOrThrow("term");
        final int _cursorIndexOfCategory = _cursor.getColumnIndexOrThrow("category");
        final int _cursorIndexOfMemorized = _cursor.getColumnIndexOrThrow("memorized");
        final int _cursorIndexOfFocused = _cursor.getColumnIndexOrThrow("focused");
        final int _cursorIndexOfDisplayedInNotification = _cursor.getColumnIndexOrThrow("displayedInNotification");
        final int _cursorIndexOfUid = _cursor.getColumnIndexOrThrow("uid");
        final List<RoomTermAndDefinitions> _result = new ArrayList<RoomTermAndDefinitions>(_cursor.getCount());
        while(_cursor.moveToNext()) {
          final RoomTermEntity _termEntity;
          if (! (_cursor.isNull(_cursorIndexOfCreationDate) && _cursor.isNull(_cursorIndexOfLastUpdatedDate) && _cursor.isNull(_cursorIndexOfTerm) && _cursor.isNull(_cursorIndexOfCategory) && _cursor.isNull(_cursorIndexOfMemorized) && _cursor.isNull(_cursorIndexOfFocused) && _cursor.isNull(_cursorIndexOfDisplayedInNotification) && _cursor.isNull(_cursorIndexOfUid))) {
            _termEntity = new RoomTermEntity();
            final Long _tmp;
            if (_cursor.isNull(_cursorIndexOfCreationDate)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getLong(_cursorIndexOfCreationDate);
            }
            _termEntity.setCreationDate(DateTypeConverter.toDate(_tmp));
            final Long _tmp_1;
            if (_cursor.isNull(_cursorIndexOfLastUpdatedDate)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getLong(_cursorIndexOfLastUpdatedDate);
            }
            _termEntity.setLastUpdatedDate(DateTypeConverter.toDate(_tmp_1));
            _termEntity.setTerm(_cursor.getString(_cursorIndexOfTerm));
            _termEntity.setCategory(_cursor.getString(_cursorIndexOfCategory));
            final boolean _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfMemorized) != 0;
            _termEntity.setMemorized(_tmp_2);
            final boolean _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfFocused) != 0;
            _termEntity.setFocused(_tmp_3);
            final boolean _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfDisplayedInNotification) != 0;
            _termEntity.setDisplayedInNotification(_tmp_4);
            _termEntity.setUid(_cursor.getInt(_cursorIndexOfUid));
          }  else  {
            _termEntity = null;
          }
          final RoomTermAndDefinitions _item = new RoomTermAndDefinitions();
          if (!_cursor.isNull(_cursorIndexOfUid)) {
            final Long _tmpKey = _cursor.getLong(_cursorIndexOfUid);
            ArrayList<RoomDefinitionEntity> _tmpDefinitionsCollection = _collectionDefinitions.get(_tmpKey);
            if (_tmpDefinitionsCollection == null) {
              _tmpDefinitionsCollection = new ArrayList<RoomDefinitionEntity>();
              _collectionDefinitions.put(_tmpKey, _tmpDefinitionsCollection);
            }
            _item.definitions = _tmpDefinitionsCollection;
          }
          _item.term = _termEntity;
          _result.add(_item);
        }
        fetchRelationshipDefinitions(_collectionDefinitions);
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

  // Reads every terms row once and returns a new list; an empty table gives an empty list.
  @Override
  public List<RoomTermEntity> getAllTermsSync() {
    final String _sql = "SELECT * FROM terms";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfCreationDate = _cursor.getColumnIndexOrThrow("creationDate");
      final int _cursorIndexOfLastUpdatedDate = _cursor.getColumnIndexOrThrow("lastUpdatedDate");
      final int _cursorIndexOfTerm = _cursor.getColumnIndexOrThrow("term");
      final int _cursorIndexOfCategory = _cursor.getColumnIndexOrThrow("category");
      final int _cursorIndexOfMemorized = _cursor.getColumnIndexOrThrow("memorized");
      final int _cursorIndexOfFocused = _cursor.getColumnIndexOrThrow("focused");
      final int _cursorIndexOfDisplayedInNotification = _cursor.getColumnIndexOrThrow("displayedInNotification");
      final int _cursorIndexOfUid = _cursor.getColumnIndexOrThrow("uid");
      final List<RoomTermEntity> _result = new ArrayList<RoomTermEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final RoomTermEntity _item;
        _item = new RoomTermEntity();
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
        _item.setTerm(_cursor.getString(_cursorIndexOfTerm));
        _item.setCategory(_cursor.getString(_cursorIndexOfCategory));
        final boolean _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfMemorized) != 0;
        _item.setMemorized(_tmp_2);
        final boolean _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfFocused) != 0;
        _item.setFocused(_tmp_3);
        final boolean _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfDisplayedInNotification) != 0;
        _item.setDisplayedInNotification(_tmp_4);
        _item.setUid(_cursor.getInt(_cursorIndexOfUid));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Counts focused terms once on the calling thread. COUNT(*) without GROUP BY returns one row
  // even for an empty table, so the else branch is only a fallback that keeps the result at 0.
  @Override
  public int getFocusedTermCount() {
    final String _sql = "SELECT COUNT(*) FROM terms WHERE focused = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _result;
      if (_cursor.moveToFirst()) {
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

  // Live view of a term flagged for notification, or null when none is flagged; recomputes on any
  // change to terms, including the flag moving to another row.
  @Override
  public LiveData<RoomTermEntity> getNotificationTerm() {
    // LIMIT 1 and no ORDER BY: if several terms are flagged, one of them is returned and the query
    // does not fix which.
    final String _sql = "SELECT * FROM terms WHERE displayedInNotification = 1 LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return new ComputableLiveData<RoomTermEntity>() {
      private Observer _observer;

      @Override
      protected RoomTermEntity compute() {
        if (_observer == null) {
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
          final int _cursorIndexOfTerm = _cursor.getColumnIndexOrThrow("term");
          final int _cursorIndexOfCategory = _cursor.getColumnIndexOrThrow("category");
          final int _cursorIndexOfMemorized = _cursor.getColumnIndexOrThrow("memorized");
          final int _cursorIndexOfFocused = _cursor.getColumnIndexOrThrow("focused");
          final int _cursorIndexOfDisplayedInNotification = _cursor.getColumnIndexOrThrow("displayedInNotification");
          final int _cursorIndexOfUid = _cursor.getColumnIndexOrThrow("uid");
          final RoomTermEntity _result;
          // moveToFirst is false for an empty result, and then the LiveData value is null rather
          // than an empty entity.
          if(_cursor.moveToFirst()) {
            _result = new RoomTermEntity();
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
            _result.setTerm(_cursor.getString(_cursorIndexOfTerm));
            _result.setCategory(_cursor.getString(_cursorIndexOfCategory));
            final boolean _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfMemorized) != 0;
            _result.setMemorized(_tmp_2);
            final boolean _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfFocused) != 0;
            _result.setFocused(_tmp_3);
            final boolean _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfDisplayedInNotification) != 0;
            _result.setDisplayedInNotification(_tmp_4);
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

  // Live pair of the notification term and all its definitions, or null when no term is flagged.
  // The single row goes through the same map and fetchRelationshipDefinitions path as the list
  // queries, with at most one key.
  @Override
  public LiveData<RoomTermAndDefinitions> getNotificationTermAndDefinitions() {
    final String _sql = "SELECT * FROM terms WHERE displayedInNotification = 1 LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return new ComputableLiveData<RoomTermAndDefinitions>() {
      private Observer _observer;

      @Override
      protected RoomTermAndDefinitions compute() {
        if (_observer == null) {
          _observer = new Observer("definitions","terms") {
            @Override
            public void onInvalidated(@NonNull Set<String> tables) {
              invalidate();
            }
          };
          __db.getInvalidationTracker().addWeakObserver(_observer);
        }
        __db.beginTransaction();
        try {
          final Cursor _cursor = __db.query(_statement);
          try {
            final ArrayMap<Long, ArrayList<RoomDefinitionEntity>> _collectionDefinitions = new ArrayMap<Long, ArrayList<RoomDefinitionEntity>>();
            final int _cursorIndexOfCreationDate = _cursor.getColumnIndexOrThrow("creationDate");
            final int _cursorIndexOfLastUpdatedDate = _cursor.getColumnIndexOrThrow("lastUpdatedDate");
            final int _cursorIndexOfTerm = _cursor.getColumnIndexOrThrow("term");
            final int _cursorIndexOfCategory = _cursor.getColumnIndexOrThrow("category");
            final int _cursorIndexOfMemorized = _cursor.getColumnIndexOrThrow("memorized");
            final int _cursorIndexOfFocused = _cursor.getColumnIndexOrThrow("focused");
            final int _cursorIndexOfDisplayedInNotification = _cursor.getColumnIndexOrThrow("displayedInNotification");
            final int _cursorIndexOfUid = _cursor.getColumnIndexOrThrow("uid");
            final RoomTermAndDefinitions _result;
            // With no flagged row the map stays empty, so the fetch below returns without a query
            // and the result is null.
            if(_cursor.moveToFirst()) {
              final RoomTermEntity _termEntity;
              if (! (_cursor.isNull(_cursorIndexOfCreationDate) && _cursor.isNull(_cursorIndexOfLastUpdatedDate) && _cursor.isNull(_cursorIndexOfTerm) && _cursor.isNull(_cursorIndexOfCategory) && _cursor.isNull(_cursorIndexOfMemorized) && _cursor.isNull(_cursorIndexOfFocused) && _cursor.isNull(_cursorIndexOfDisplayedInNotification) && _cursor.isNull(_cursorIndexOfUid))) {
                _termEntity = new RoomTermEntity();
                final Long _tmp;
                if (_cursor.isNull(_cursorIndexOfCreationDate)) {
                  _tmp = null;
                } else {
                  _tmp = _cursor.getLong(_cursorIndexOfCreationDate);
                }
                _termEntity.setCreationDate(DateTypeConverter.toDate(_tmp));
                final Long _tmp_1;
                if (_cursor.isNull(_cursorIndexOfLastUpdatedDate)) {
                  _tmp_1 = null;
                } else {
                  _tmp_1 = _cursor.getLong(_cursorIndexOfLastUpdatedDate);
                }
                _termEntity.setLastUpdatedDate(DateTypeConverter.toDate(_tmp_1));
                _termEntity.setTerm(_cursor.getString(_cursorIndexOfTerm));
                _termEntity.setCategory(_cursor.getString(_cursorIndexOfCategory));
                final boolean _tmp_2;
                _tmp_2 = _cursor.getInt(_cursorIndexOfMemorized) != 0;
                _termEntity.setMemorized(_tmp_2);
                final boolean _tmp_3;
                _tmp_3 = _cursor.getInt(_cursorIndexOfFocused) != 0;
                _termEntity.setFocused(_tmp_3);
                final boolean _tmp_4;
                _tmp_4 = _cursor.getInt(_cursorIndexOfDisplayedInNotification) != 0;
                _termEntity.setDisplayedInNotification(_tmp_4);
                _termEntity.setUid(_cursor.getInt(_cursorIndexOfUid));
              }  else  {
                _termEntity = null;
              }
              _result = new RoomTermAndDefinitions();
              if (!_cursor.isNull(_cursorIndexOfUid)) {
                final Long _tmpKey = _cursor.getLong(_cursorIndexOfUid);
                ArrayList<RoomDefinitionEntity> _tmpDefinitionsCollection = _collectionDefinitions.get(_tmpKey);
                if (_tmpDefinitionsCollection == null) {
                  _tmpDefinitionsCollection = new ArrayList<RoomDefinitionEntity>();
                  _collectionDefinitions.put(_tmpKey, _tmpDefinitionsCollection);
                }
                _result.definitions = _tmpDefinitionsCollection;
              }
              _result.term = _termEntity;
            } else {
              _result = null;
            }
            // Called even when _result is null; with an empty map it does nothing, so this order
            // needs no special case.
            fetchRelationshipDefinitions(_collectionDefinitions);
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

  // Live summary of the notification term with its primary definition, or null when no term is
  // flagged. The WHERE filters terms after the LEFT JOIN, so a flagged term with no primary
  // definition still yields a summary with a null definition.
  @Override
  public LiveData<RoomTermSummary> getNotificationTermSummary() {
    final String _sql = "SELECT terms.uid AS term_uid, terms.displayedInNotification AS term_displayedInNotification, terms.lastUpdatedDate AS term_lastUpdatedDate, terms.creationDate AS term_creationDate, terms.term AS term_term, terms.memorized AS term_memorized, terms.category AS term_category, terms.focused AS term_focused, d.uid AS def_uid, d.isPrimaryDefinition AS def_isPrimaryDefinition, d.definition AS def_definition, d.termId AS def_termId, d.creationDate AS def_creationDate, d.lastUpdatedDate AS def_lastUpdatedDate, d.speechType AS def_speechType FROM terms LEFT JOIN definitions d ON (d.termId = terms.uid AND d.isPrimaryDefinition = 1) WHERE terms.displayedInNotification = 1 LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return new ComputableLiveData<RoomTermSummary>() {
      private Observer _observer;

      @Override
      protected RoomTermSummary compute() {
        if (_observer == null) {
          // Watches definitions too, because the summary's primary definition comes from that
          // table.
          _observer = new Observer("terms","definitions") {
            @Override
            public void onInvalidated(@NonNull Set<String> tables) {
              invalidate();
            }
          };
          __db.getInvalidationTracker().addWeakObserver(_observer);
        }
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfUid = _cursor.getColumnIndexOrThrow("term_uid");
          final int _cursorIndexOfDisplayedInNotification = _cursor.getColumnIndexOrThrow("term_displayedInNotification");
          final int _cursorIndexOfLastUpdatedDate = _cursor.getColumnIndexOrThrow("term_lastUpdatedDate");
          final int _cursorIndexOfCreationDate = _cursor.getColumnIndexOrThrow("term_creationDate");
          final int _cursorIndexOfTerm = _cursor.getColumnIndexOrThrow("term_term");
          final int _cursorIndexOfMemorized = _cursor.getColumnIndexOrThrow("term_memorized");
          final int _cursorIndexOfCategory = _cursor.getColumnIndexOrThrow("term_category");
          final int _cursorIndexOfFocused = _cursor.getColumnIndexOrThrow("term_focused");
          final int _cursorIndexOfUid_1 = _cursor.getColumnIndexOrThrow("def_uid");
          final int _cursorIndexOfPrimaryDefinition = _cursor.getColumnIndexOrThrow("def_isPrimaryDefinition");
          final int _cursorIndexOfDefinition = _cursor.getColumnIndexOrThrow("def_definition");
          final int _cursorIndexOfTermId = _cursor.getColumnIndexOrThrow("def_termId");
          final int _cursorIndexOfCreationDate_1 = _cursor.getColumnIndexOrThrow("def_creationDate");
          final int _cursorIndexOfLastUpdatedDate_1 = _cursor.getColumnIndexOrThrow("def_lastUpdatedDate");
          final int _cursorIndexOfSpeechType = _cursor.getColumnIndexOrThrow("def_speechType");
          final RoomTermSummary _result;
          // LIMIT 1 leaves at most one joined row, so only the first is read.
          if(_cursor.moveToFirst()) {
            final RoomTermEntity _termEntity;
            if (! (_cursor.isNull(_cursorIndexOfUid) && _cursor.isNull(_cursorIndexOfDisplayedInNotification) && _cursor.isNull(_cursorIndexOfLastUpdatedDate) && _cursor.isNull(_cursorIndexOfCreationDate) && _cursor.isNull(_cursorIndexOfTerm) && _cursor.isNull(_cursorIndexOfMemorized) && _cursor.isNull(_cursorIndexOfCategory) && _cursor.isNull(_cursorIndexOfFocused))) {
              _termEntity = new RoomTermEntity();
              _termEntity.setUid(_cursor.getInt(_cursorIndexOfUid));
              final boolean _tmp;
              _tmp = _cursor.getInt(_cursorIndexOfDisplayedInNotification) != 0;
              _termEntity.setDisplayedInNotification(_tmp);
              final Long _tmp_1;
              if (_cursor.isNull(_cursorIndexOfLastUpdatedDate)) {
                _tmp_1 = null;
              } else {
                _tmp_1 = _cursor.getLong(_cursorIndexOfLastUpdatedDate);
              }
              _termEntity.setLastUpdatedDate(DateTypeConverter.toDate(_tmp_1));
              final Long _tmp_2;
              if (_cursor.isNull(_cursorIndexOfCreationDate)) {
                _tmp_2 = null;
              } else {
                _tmp_2 = _cursor.getLong(_cursorIndexOfCreationDate);
              }
              _termEntity.setCreationDate(DateTypeConverter.toDate(_tmp_2));
              _termEntity.setTerm(_cursor.getString(_cursorIndexOfTerm));
              final boolean _tmp_3;
              _tmp_3 = _cursor.getInt(_cursorIndexOfMemorized) != 0;
              _termEntity.setMemorized(_tmp_3);
              _termEntity.setCategory(_cursor.getString(_cursorIndexOfCategory));
              final boolean _tmp_4;
              _tmp_4 = _cursor.getInt(_cursorIndexOfFocused) != 0;
              _termEntity.setFocused(_tmp_4);
            }  else  {
              _termEntity = null;
            }
            final RoomDefinitionEntity _createDefinitionEntity;
            if (! (_cursor.isNull(_cursorIndexOfUid_1) && _cursor.isNull(_cursorIndexOfPrimaryDefinition) && _cursor.isNull(_cursorIndexOfDefinition) && _cursor.isNull(_cursorIndexOfTermId) && _cursor.isNull(_cursorIndexOfCreationDate_1) && _cursor.isNull(_cursorIndexOfLastUpdatedDate_1) && _cursor.isNull(_cursorIndexOfSpeechType))) {
              _createDefinitionEntity = new RoomDefinitionEntity();
              _createDefinitionEntity.setUid(_cursor.getInt(_cursorIndexOfUid_1));
              final boolean _tmp_5;
              _tmp_5 = _cursor.getInt(_cursorIndexOfPrimaryDefinition) != 0;
              _createDefinitionEntity.setPrimaryDefinition(_tmp_5);
              _createDefinitionEntity.setDefinition(_cursor.getString(_cursorIndexOfDefinition));
              final Integer _tmp_6;
              if (_cursor.isNull(_cursorIndexOfTermId)) {
                _tmp_6 = null;
              } else {
                _tmp_6 = _cursor.getInt(_cursorIndexOfTermId);
              }
              _createDefinitionEntity.setTermId(_tmp_6);
              final Long _tmp_7;
              if (_cursor.isNull(_cursorIndexOfCreationDate_1)) {
                _tmp_7 = null;
              } else {
                _tmp_7 = _cursor.getLong(_cursorIndexOfCreationDate_1);
              }
              _createDefinitionEntity.setCreationDate(DateTypeConverter.toDate(_tmp_7));
              final Long _tmp_8;
              if (_cursor.isNull(_cursorIndexOfLastUpdatedDate_1)) {
                _tmp_8 = null;
              } else {
                _tmp_8 = _cursor.getLong(_cursorIndexOfLastUpdatedDate_1);
              }
              _createDefinitionEntity.setLastUpdatedDate(DateTypeConverter.toDate(_tmp_8));
              _createDefinitionEntity.setSpeechType(_cursor.getString(_cursorIndexOfSpeechType));
            }  else  {
              _createDefinitionEntity = null;
            }
            _result = new RoomTermSummary();
            _result.setTerm(_termEntity);
            _result.setPrimaryDefinition(_createDefinitionEntity);
          } else {
            // No flagged term gives null, not a summary holding two nulls.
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

  // Returns the notification term once, read on the calling thread, or null if none is flagged; it
  // selects rows by the same rule as getNotificationTerm.
  @Override
  public RoomTermEntity getNotificationTermSync() {
    final String _sql = "SELECT * FROM terms WHERE displayedInNotification = 1 LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfCreationDate = _cursor.getColumnIndexOrThrow("creationDate");
      final int _cursorIndexOfLastUpdatedDate = _cursor.getColumnIndexOrThrow("lastUpdatedDate");
      final int _cursorIndexOfTerm = _cursor.getColumnIndexOrThrow("term");
      final int _cursorIndexOfCategory = _cursor.getColumnIndexOrThrow("category");
      final int _cursorIndexOfMemorized = _cursor.getColumnIndexOrThrow("memorized");
      final int _cursorIndexOfFocused = _cursor.getColumnIndexOrThrow("focused");
      final int _cursorIndexOfDisplayedInNotification = _cursor.getColumnIndexOrThrow("displayedInNotification");
      final int _cursorIndexOfUid = _cursor.getColumnIndexOrThrow("uid");
      final RoomTermEntity _result;
      if(_cursor.moveToFirst()) {
        _result = new RoomTermEntity();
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
        _result.setTerm(_cursor.getString(_cursorIndexOfTerm));
        _result.setCategory(_cursor.getString(_cursorIndexOfCategory));
        final boolean _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfMemorized) != 0;
        _result.setMemorized(_tmp_2);
        final boolean _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfFocused) != 0;
        _result.setFocused(_tmp_3);
        final boolean _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfDisplayedInNotification) != 0;
        _result.setDisplayedInNotification(_tmp_4);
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

  // Live pair of the term with the given uid and all its definitions. The uid is bound once before
  // the LiveData exists, so every recompute reloads that same uid; another uid needs another call.
  @Override
  public LiveData<RoomTermAndDefinitions> getTermAndDefinitionsById(final Integer uid) {
    final String _sql = "SELECT * FROM terms WHERE uid = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null uid binds NULL, and uid = NULL is never true in SQL, so the result is null and no
    // definitions are fetched. Example: null gives null; 4 gives the term with uid 4 if that row
    // exists.
    if (uid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, uid);
    }
    // compute() captures the bound statement and reuses it on each recompute; it is released only
    // in finalize().
    return new ComputableLiveData<RoomTermAndDefinitions>() {
      private Observer _observer;

      @Override
      protected RoomTermAndDefinitions compute() {
        if (_observer == null) {
          _observer = new Observer("definitions","terms") {
            @Override
            public void onInvalidated(@NonNull Set<String> tables) {
              invalidate();
            }
          };
          __db.getInvalidationTracker().addWeakObserver(_observer);
        }
        // The single-term lookup still runs in a transaction so the term row and its definitions
        // come from the same state.
        __db.beginTransaction();
        try {
          final Cursor _cursor = __db.query(_statement);
          try {
            final ArrayMap<Long, ArrayList<RoomDefinitionEntity>> _collectionDefinitions = new ArrayMap<Long, ArrayList<RoomDefinitionEntity>>();
            final int _cursorIndexOfCreationDate = _cursor.getColumnIndexOrThrow("creationDate");
            final int _cursorIndexOfLastUpdatedDate = _cursor.getColumnIndexOrThrow("lastUpdatedDate");
            final int _cursorIndexOfTerm = _cursor.getColumnIndexOrThrow("term");
            final int _cursorIndexOfCategory = _cursor.getColumnIndexOrThrow("category");
            final int _cursorIndexOfMemorized = _cursor.getColumnIndexOrThrow("memorized");
            final int _cursorIndexOfFocused = _cursor.getColumnIndexOrThrow("focused");
            final int _cursorIndexOfDisplayedInNotification = _cursor.getColumnIndexOrThrow("displayedInNotification");
            final int _cursorIndexOfUid = _cursor.getColumnIndexOrThrow("uid");
            final RoomTermAndDefinitions _result;
            if(_cursor.moveToFirst()) {
              final RoomTermEntity _termEntity;
              if (! (_cursor.isNull(_cursorIndexOfCreationDate) && _cursor.isNull(_cursorIndexOfLastUpdatedDate) && _cursor.isNull(_cursorIndexOfTerm) && _cursor.isNull(_cursorIndexOfCategory) && _cursor.isNull(_cursorIndexOfMemorized) && _cursor.isNull(_cursorIndexOfFocused) && _cursor.isNull(_cursorIndexOfDisplayedInNotification) && _cursor.isNull(_cursorIndexOfUid))) {
                _termEntity = new RoomTermEntity();
                final Long _tmp;
                if (_cursor.isNull(_cursorIndexOfCreationDate)) {
                  _tmp = null;
                } else {
                  _tmp = _cursor.getLong(_cursorIndexOfCreationDate);
                }
                _termEntity.setCreationDate(DateTypeConverter.toDate(_tmp));
                final Long _tmp_1;
                if (_cursor.isNull(_cursorIndexOfLastUpdatedDate)) {
                  _tmp_1 = null;
                } else {
                  _tmp_1 = _cursor.getLong(_cursorIndexOfLastUpdatedDate);
                }
                _termEntity.setLastUpdatedDate(DateTypeConverter.toDate(_tmp_1));
                _termEntity.setTerm(_cursor.getString(_cursorIndexOfTerm));
                _termEntity.setCategory(_cursor.getString(_cursorIndexOfCategory));
                final boolean _tmp_2;
                _tmp_2 = _cursor.getInt(_cursorIndexOfMemorized) != 0;
                _termEntity.setMemorized(_tmp_2);
                final boolean _tmp_3;
                _tmp_3 = _cursor.getInt(_cursorIndexOfFocused) != 0;
                _termEntity.setFocused(_tmp_3);
                final boolean _tmp_4;
                _tmp_4 = _cursor.getInt(_cursorIndexOfDisplayedInNotification) != 0;
                _termEntity.setDisplayedInNotification(_tmp_4);
                _termEntity.setUid(_cursor.getInt(_cursorIndexOfUid));
              }  else  {
                _termEntity = null;
              }
              _result = new RoomTermAndDefinitions();
              if (!_cursor.isNull(_cursorIndexOfUid)) {
                final Long _tmpKey = _cursor.getLong(_cursorIndexOfUid);
                ArrayList<RoomDefinitionEntity> _tmpDefinitionsCollection = _collectionDefinitions.get(_tmpKey);
                if (_tmpDefinitionsCollection == null) {
                  _tmpDefinitionsCollection = new ArrayList<RoomDefinitionEntity>();
                  _collectionDefinitions.put(_tmpKey, _tmpDefinitionsCollection);
                }
                _result.definitions = _tmpDefinitionsCollection;
              }
              _result.term = _termEntity;
            } else {
              _result = null;
            }
            // With a term found the map holds one key, so the fetch runs one IN (?) query; without
            // one the map is empty and nothing is queried.
            fetchRelationshipDefinitions(_collectionDefinitions);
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

  // Loads one term and all its definitions once on the calling thread, returning null for a uid
  // that is null or matches no row.
  @Override
  public RoomTermAndDefinitions getTermAndDefinitionsSync(final Integer uid) {
    final String _sql = "SELECT * FROM terms WHERE uid = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (uid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, uid);
    }
    // Binding happens before the transaction; only the two reads have to share it.
    __db.beginTransaction();
    try {
      final Cursor _cursor = __db.query(_statement);
      try {
        final ArrayMap<Long, ArrayList<RoomDefinitionEntity>> _collectionDefinitions = new ArrayMap<Long, ArrayList<RoomDefinitionEntity>>();
        final int _cursorIndexOfCreationDate = _cursor.getColumnIndexOrThrow("creationDate");
        final int _cursorIndexOfLastUpdatedDate = _cursor.getColumnIndexOrThrow("lastUpdatedDate");
        final int _cursorIndexOfTerm = _cursor.getColumnIndexOrThrow("term");
        final int _cursorIndexOfCategory = _cursor.getColumnIndexOrThrow("category");
        final int _cursorIndexOfMemorized = _cursor.getColumnIndexOrThrow("memorized");
        final int _cursorIndexOfFocused = _cursor.getColumnIndexOrThrow("focused");
        final int _cursorIndexOfDisplayedInNotification = _cursor.getColumnIndexOrThrow("displayedInNotification");
        final int _cursorIndexOfUid = _cursor.getColumnIndexOrThrow("uid");
        final RoomTermAndDefinitions _result;
        if(_cursor.moveToFirst()) {
          final RoomTermEntity _termEntity;
          if (! (_cursor.isNull(_cursorIndexOfCreationDate) && _cursor.isNull(_cursorIndexOfLastUpdatedDate) && _cursor.isNull(_cursorIndexOfTerm) && _cursor.isNull(_cursorIndexOfCategory) && _cursor.isNull(_cursorIndexOfMemorized) && _cursor.isNull(_cursorIndexOfFocused) && _cursor.isNull(_cursorIndexOfDisplayedInNotification) && _cursor.isNull(_cursorIndexOfUid))) {
            _termEntity = new RoomTermEntity();
            final Long _tmp;
            if (_cursor.isNull(_cursorIndexOfCreationDate)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getLong(_cursorIndexOfCreationDate);
            }
            _termEntity.setCreationDate(DateTypeConverter.toDate(_tmp));
            final Long _tmp_1;
            if (_cursor.isNull(_cursorIndexOfLastUpdatedDate)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getLong(_cursorIndexOfLastUpdatedDate);
            }
            _termEntity.setLastUpdatedDate(DateTypeConverter.toDate(_tmp_1));
            _termEntity.setTerm(_cursor.getString(_cursorIndexOfTerm));
            _termEntity.setCategory(_cursor.getString(_cursorIndexOfCategory));
            final boolean _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfMemorized) != 0;
            _termEntity.setMemorized(_tmp_2);
            final boolean _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfFocused) != 0;
            _termEntity.setFocused(_tmp_3);
            final boolean _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfDisplayedInNotification) != 0;
            _termEntity.setDisplayedInNotification(_tmp_4);
            _termEntity.setUid(_cursor.getInt(_cursorIndexOfUid));
          }  else  {
            _termEntity = null;
          }
          _result = new RoomTermAndDefinitions();
          if (!_cursor.isNull(_cursorIndexOfUid)) {
            final Long _tmpKey = _cursor.getLong(_cursorIndexOfUid);
            ArrayList<RoomDefinitionEntity> _tmpDefinitionsCollection = _collectionDefinitions.get(_tmpKey);
            if (_tmpDefinitionsCollection == null) {
              _tmpDefinitionsCollection = new ArrayList<RoomDefinitionEntity>();
              _collectionDefinitions.put(_tmpKey, _tmpDefinitionsCollection);
            }
            _result.definitions = _tmpDefinitionsCollection;
          }
          _result.term = _termEntity;
        } else {
          _result = null;
        }
        fetchRelationshipDefinitions(_collectionDefinitions);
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

  // Live single term by uid, bound once for the LiveData's life; recomputes when terms changes and
  // yields null when no row has that uid.
  @Override
  public LiveData<RoomTermEntity> getTermById(final Integer uid) {
    final String _sql = "SELECT * FROM terms WHERE uid = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (uid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, uid);
    }
    return new ComputableLiveData<RoomTermEntity>() {
      private Observer _observer;

      @Override
      protected RoomTermEntity compute() {
        if (_observer == null) {
          // Only terms is watched, since this query reads no definitions.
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
          final int _cursorIndexOfTerm = _cursor.getColumnIndexOrThrow("term");
          final int _cursorIndexOfCategory = _cursor.getColumnIndexOrThrow("category");
          final int _cursorIndexOfMemorized = _cursor.getColumnIndexOrThrow("memorized");
          final int _cursorIndexOfFocused = _cursor.getColumnIndexOrThrow("focused");
          final int _cursorIndexOfDisplayedInNotification = _cursor.getColumnIndexOrThrow("displayedInNotification");
          final int _cursorIndexOfUid = _cursor.getColumnIndexOrThrow("uid");
          final RoomTermEntity _result;
          if(_cursor.moveToFirst()) {
            _result = new RoomTermEntity();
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
            _result.setTerm(_cursor.getString(_cursorIndexOfTerm));
            _result.setCategory(_cursor.getString(_cursorIndexOfCategory));
            final boolean _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfMemorized) != 0;
            _result.setMemorized(_tmp_2);
            final boolean _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfFocused) != 0;
            _result.setFocused(_tmp_3);
            final boolean _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfDisplayedInNotification) != 0;
            _result.setDisplayedInNotification(_tmp_4);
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

  // Reads one term by uid once on the calling thread; a null uid binds NULL, matches no row and
  // returns null.
  @Override
  public RoomTermEntity getTermByIdSync(final Integer uid) {
    final String _sql = "SELECT * FROM terms WHERE uid = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (uid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, uid);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfCreationDate = _cursor.getColumnIndexOrThrow("creationDate");
      final int _cursorIndexOfLastUpdatedDate = _cursor.getColumnIndexOrThrow("lastUpdatedDate");
      final int _cursorIndexOfTerm = _cursor.getColumnIndexOrThrow("term");
      final int _cursorIndexOfCategory = _cursor.getColumnIndexOrThrow("category");
      final int _cursorIndexOfMemorized = _cursor.getColumnIndexOrThrow("memorized");
      final int _cursorIndexOfFocused = _cursor.getColumnIndexOrThrow("focused");
      final int _cursorIndexOfDisplayedInNotification = _cursor.getColumnIndexOrThrow("displayedInNotification");
      final int _cursorIndexOfUid = _cursor.getColumnIndexOrThrow("uid");
      final RoomTermEntity _result;
      if(_cursor.moveToFirst()) {
        _result = new RoomTermEntity();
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
        _result.setTerm(_cursor.getString(_cursorIndexOfTerm));
        _result.setCategory(_cursor.getString(_cursorIndexOfCategory));
        final boolean _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfMemorized) != 0;
        _result.setMemorized(_tmp_2);
        final boolean _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfFocused) != 0;
        _result.setFocused(_tmp_3);
        final boolean _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfDisplayedInNotification) != 0;
        _result.setDisplayedInNotification(_tmp_4);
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

  // Live number of terms, recomputed whenever the terms table changes.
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
        final Cursor _cursor = __db.query(_statement);
        try {
          final Integer _result;
          if (_cursor.moveToFirst()) {
            // The boxed result allows null, taken when the single COUNT row is NULL; otherwise it
            // is the count. Example: an empty table gives 0, not null, because COUNT(*) still
            // returns one row holding 0.
            if (_cursor.isNull(0)) {
              _result = null;
            } else {
              _result = _cursor.getInt(0);
            }
          } else {
            // A result with no row at all also yields null, which callers must tell apart from a
            // count of 0.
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

  // Counts terms once on the calling thread; it returns a primitive, so the no-row fallback is 0
  // rather than the null getTermCount would give.
  @Override
  public int getTermCountSync() {
    final String _sql = "SELECT COUNT(*) FROM terms";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _result;
      if (_cursor.moveToFirst()) {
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

  // Returns terms whose category matches the argument as a LIKE pattern, so % and _ in it act as
  // wildcards, and SQLite's LIKE ignores ASCII letter case by default, so verb also matches Verb.
  // A null argument binds NULL, which matches no row; terms with no category are found by
  // getTermsWithoutCategorySync instead.
  @Override
  public List<RoomTermEntity> getTermsByCategorySync(final String category) {
    final String _sql = "SELECT * FROM terms WHERE category LIKE ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (category == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, category);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfCreationDate = _cursor.getColumnIndexOrThrow("creationDate");
      final int _cursorIndexOfLastUpdatedDate = _cursor.getColumnIndexOrThrow("lastUpdatedDate");
      final int _cursorIndexOfTerm = _cursor.getColumnIndexOrThrow("term");
      final int _cursorIndexOfCategory = _cursor.getColumnIndexOrThrow("category");
      final int _cursorIndexOfMemorized = _cursor.getColumnIndexOrThrow("memorized");
      final int _cursorIndexOfFocused = _cursor.getColumnIndexOrThrow("focused");
      final int _cursorIndexOfDisplayedInNotification = _cursor.getColumnIndexOrThrow("displayedInNotification");
      final int _cursorIndexOfUid = _cursor.getColumnIndexOrThrow("uid");
      final List<RoomTermEntity> _result = new ArrayList<RoomTermEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final RoomTermEntity _item;
        _item = new RoomTermEntity();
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
        _item.setTerm(_cursor.getString(_cursorIndexOfTerm));
        _item.setCategory(_cursor.getString(_cursorIndexOfCategory));
        final boolean _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfMemorized) != 0;
        _item.setMemorized(_tmp_2);
        final boolean _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfFocused) != 0;
        _item.setFocused(_tmp_3);
        final boolean _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfDisplayedInNotification) != 0;
        _item.setDisplayedInNotification(_tmp_4);
        _item.setUid(_cursor.getInt(_cursorIndexOfUid));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns terms whose category is NULL; IS NULL is needed here because a comparison with = NULL
  // matches no row.
  @Override
  public List<RoomTermEntity> getTermsWithoutCategorySync() {
    final String _sql = "SELECT * FROM terms WHERE category IS NULL";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfCreationDate = _cursor.getColumnIndexOrThrow("creationDate");
      final int _cursorIndexOfLastUpdatedDate = _cursor.getColumnIndexOrThrow("lastUpdatedDate");
      final int _cursorIndexOfTerm = _cursor.getColumnIndexOrThrow("term");
      final int _cursorIndexOfCategory = _cursor.getColumnIndexOrThrow("category");
      final int _cursorIndexOfMemorized = _cursor.getColumnIndexOrThrow("memorized");
      final int _cursorIndexOfFocused = _cursor.getColumnIndexOrThrow("focused");
      final int _cursorIndexOfDisplayedInNotification = _cursor.getColumnIndexOrThrow("displayedInNotification");
      final int _cursorIndexOfUid = _cursor.getColumnIndexOrThrow("uid");
      final List<RoomTermEntity> _result = new ArrayList<RoomTermEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final RoomTermEntity _item;
        _item = new RoomTermEntity();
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
        _item.setTerm(_cursor.getString(_cursorIndexOfTerm));
        _item.setCategory(_cursor.getString(_cursorIndexOfCategory));
        final boolean _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfMemorized) != 0;
        _item.setMemorized(_tmp_2);
        final boolean _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfFocused) != 0;
        _item.setFocused(_tmp_3);
        final boolean _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfDisplayedInNotification) != 0;
        _item.setDisplayedInNotification(_tmp_4);
        _item.setUid(_cursor.getInt(_cursorIndexOfUid));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Inserts every entity in one transaction and returns their row ids boxed, in the order given.
  // If any insert throws, setTransactionSuccessful is skipped and endTransaction rolls back the
  // earlier inserts of the same call too. Example: three entities in, an array of three row ids
  // out.
  @Override
  Long[] insertEntities(final RoomTermEntity... entities) {
    __db.beginTransaction();
    try {
      // The adapter binds and runs the insert for each entity and collects each returned row id
      // into a Long array the same length as entities.
      Long[] _result = __insertionAdapterOfRoomTermEntity.insertAndReturnIdsArrayBox(entities);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      // Reached whether the inserts succeed or throw; without a prior setTransactionSuccessful it
      // undoes everything this call inserted.
      __db.endTransaction();
    }
  }

  // Updates every entity by uid in one transaction, all or none: a constraint error thrown by a
  // later entity undoes the earlier updates of the same call. An entity whose uid matches no row
  // changes nothing and raises no error.
  @Override
  void updateEntities(final RoomTermEntity... entities) {
    __db.beginTransaction();
    try {
      // handleMultiple binds and runs the update statement once per entity, in array order.
      __updateAdapterOfRoomTermEntity.handleMultiple(entities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
