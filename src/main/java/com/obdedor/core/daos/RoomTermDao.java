/*
 * Room DAO for the terms table. It fits the generic TermDao contract, which takes BaseTermEntity
 * arguments and Integer ids, onto the typed BaseRoomDao. Writes cast each argument to
 * RoomTermEntity before delegating, and insert turns the returned row ids into Integers. Most
 * reads come in pairs: a LiveData form that Room re-runs when the table changes, and a Sync form
 * that runs at once on the calling thread. Results take three shapes: the bare entity, a term with
 * its definitions, and a summary that joins in the primary definition.
 */
package com.obdedor.core.daos;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Query;
import androidx.room.Transaction;

import com.obdedor.core.entities.BaseTermEntity;
import com.obdedor.core.entities.RoomTermEntity;
import com.obdedor.core.models.RoomTermAndDefinitions;
import com.obdedor.core.models.RoomTermSummary;

import java.util.List;

/**
 * The Integer type argument is the uid type taken by convertStringToUid and the query parameters,
 * and returned by insert.
 */
@Dao
public abstract class RoomTermDao extends BaseRoomDao<RoomTermEntity> implements TermDao<Integer, RoomTermEntity, RoomTermAndDefinitions,
		RoomTermSummary> {
	//region INSERT
	@Override
	public Integer[] insert(BaseTermEntity... models) {
		// Every argument must really be a RoomTermEntity, because the cast in the loop below
		// throws ClassCastException for any other BaseTermEntity subclass.
		RoomTermEntity[] roomTermModels = new RoomTermEntity[models.length];
		for (int i = 0; i < models.length; i++) {
			roomTermModels[i] = (RoomTermEntity) models[i];
		}

		// The base insert returns row ids as Long, in the same order as the input array.
		Long[] ids = super.insert(roomTermModels);
		Integer[] uids = new Integer[ids.length];
		for (int i = 0; i < ids.length; i++) {
			// intValue narrows each row id to the int range that the entity's uid field holds; for
			// example, row id 42L becomes 42.
			uids[i] = ids[i].intValue();
		}
		return uids;
	}
	//endregion

	//region DELETE
	@Override
	public void delete(BaseTermEntity... models) {
		// Builds the typed array for the same reason as insert: the base delete only accepts
		// RoomTermEntity.
		RoomTermEntity[] roomTermModels = new RoomTermEntity[models.length];
		for (int i = 0; i < models.length; i++) {
			roomTermModels[i] = (RoomTermEntity) models[i];
		}

		super.delete(roomTermModels);
	}
	//endregion

	//region UPDATE
	@Override
	public void update(BaseTermEntity... models) {
		// Builds the typed array for the same reason as insert: the base update only accepts
		// RoomTermEntity.
		RoomTermEntity[] roomTermModels = new RoomTermEntity[models.length];
		for (int i = 0; i < models.length; i++) {
			roomTermModels[i] = (RoomTermEntity) models[i];
		}

		super.update(roomTermModels);
	}
	//endregion

	@Override
	public RoomTermEntity createModel() {
		return new RoomTermEntity();
	}

	@Override
	public Integer convertStringToUid(String uidStr) {
		// A null string maps to a null uid. Any text that is not a base-10 int, such as "abc" or
		// "", makes parseInt throw NumberFormatException.
		return (uidStr == null) ? null : Integer.parseInt(uidStr);
	}

	@Override
	public String convertUidToString(Integer uid) {
		// The uid must be non-null because toString is called on it directly; 7 becomes "7".
		return uid.toString();
	}

	//region Term Queries
	@Override
	@Query("SELECT * FROM terms WHERE uid = :id LIMIT 1")
	public abstract LiveData<RoomTermEntity> getTermById(Integer id);

	@Override
	@Query("SELECT * FROM terms WHERE uid = :id LIMIT 1")
	public abstract RoomTermEntity getTermByIdSync(Integer id);

	/**
	 * If several rows have the notification flag set, LIMIT 1 returns just one of them with no
	 * defined order. If none are set, the LiveData emits null.
	 */
	@Override
	@Query("SELECT * FROM terms WHERE displayedInNotification = 1 LIMIT 1")
	public abstract LiveData<RoomTermEntity> getNotificationTerm();

	/**
	 * Returns null when no row has displayedInNotification = 1.
	 */
	@Override
	@Query("SELECT * FROM terms WHERE displayedInNotification = 1 LIMIT 1")
	public abstract RoomTermEntity getNotificationTermSync();

	@Override
	@Query("SELECT * FROM terms")
	public abstract LiveData<List<RoomTermEntity>> getAllTerms();

	@Override
	@Query("SELECT * FROM terms")
	public abstract List<RoomTermEntity> getAllTermsSync();

	@Override
	@Query("SELECT * FROM terms WHERE focused = 1")
	public abstract LiveData<List<RoomTermEntity>> getAllFocusedTerms();

	@Override
	@Query("SELECT * FROM terms WHERE focused = 1")
	public abstract List<RoomTermEntity> getAllFocusedTermsSync();

	/**
	 * The LiveData form emits a new count whenever the terms table changes.
	 */
	@Override
	@Query("SELECT COUNT(*) FROM terms")
	public abstract LiveData<Integer> getTermCount();

	@Override
	@Query("SELECT COUNT(*) FROM terms")
	public abstract int getTermCountSync();

	@Override
	@Query("SELECT COUNT(*) FROM terms WHERE focused = 1")
	public abstract int getFocusedTermCount();

	/**
	 * Matching uses SQL LIKE, so % and _ in the argument act as wildcards, and SQLite compares
	 * ASCII letters case-insensitively. Passing "Verbs" also matches "verbs".
	 */
	@Override
	@Query("SELECT * FROM terms WHERE category LIKE :category")
	public abstract List<RoomTermEntity> getTermsByCategorySync(String category);

	/**
	 * Finds only rows whose category is SQL NULL; an empty-string category is not matched here.
	 */
	@Override
	@Query("SELECT * FROM terms WHERE category IS NULL")
	public abstract List<RoomTermEntity> getTermsWithoutCategorySync();
	//endregion Term Queries

	//region TermAndDefinition Queries
	@Override
	@Query("SELECT * FROM terms WHERE uid = :id LIMIT 1")
	@Transaction
	public abstract LiveData<RoomTermAndDefinitions> getTermAndDefinitionsById(Integer id);

	@Override
	@Query("SELECT * FROM terms WHERE uid = :id LIMIT 1")
	@Transaction
	public abstract RoomTermAndDefinitions getTermAndDefinitionsSync(Integer id);

	/**
	 * Same flag and LIMIT 1 rule as getNotificationTerm, but each result also carries its
	 * definitions.
	 */
	@Override
	@Query("SELECT * FROM terms WHERE displayedInNotification = 1 LIMIT 1")
	@Transaction
	public abstract LiveData<RoomTermAndDefinitions> getNotificationTermAndDefinitions();

	/**
	 * Room loads the definitions for every term inside the same transaction.
	 */
	@Override
	@Query("SELECT * FROM terms")
	@Transaction
	public abstract LiveData<List<RoomTermAndDefinitions>> getAllTermsAndDefinitions();

	@Override
	@Query("SELECT * FROM terms")
	@Transaction
	public abstract List<RoomTermAndDefinitions> getAllTermsAndDefinitionsSync();
	//endregion TermAndDefinition Queries

	//region TermSummary Queries
	@Override
	@Query("SELECT terms.uid AS term_uid, terms.displayedInNotification AS term_displayedInNotification, terms.lastUpdatedDate AS term_lastUpdatedDate, terms.creationDate AS term_creationDate, terms.term AS term_term, terms.memorized AS term_memorized, terms.category AS term_category, terms.focused AS term_focused, d.uid AS def_uid, d.isPrimaryDefinition AS def_isPrimaryDefinition, d.definition AS def_definition, d.termId AS def_termId, d.creationDate AS def_creationDate, d.lastUpdatedDate AS def_lastUpdatedDate, d.speechType AS def_speechType"
			+ " FROM terms LEFT JOIN definitions d ON (d.termId = terms.uid AND d.isPrimaryDefinition = 1)")
	public abstract LiveData<List<RoomTermSummary>> getAllTermSummaries();

	/**
	 * The LEFT JOIN puts the primary-definition test in the ON clause, so a term with no primary
	 * definition still appears, with all def_ columns null. A term with two primary definitions
	 * appears twice. The term_ and def_ aliases keep apart the uid, creationDate and
	 * lastUpdatedDate columns that both tables share.
	 */
	@Override
	@Query("SELECT terms.uid AS term_uid, terms.displayedInNotification AS term_displayedInNotification, terms.lastUpdatedDate AS term_lastUpdatedDate, terms.creationDate AS term_creationDate, terms.term AS term_term, terms.memorized AS term_memorized, terms.category AS term_category, terms.focused AS term_focused, d.uid AS def_uid, d.isPrimaryDefinition AS def_isPrimaryDefinition, d.definition AS def_definition, d.termId AS def_termId, d.creationDate AS def_creationDate, d.lastUpdatedDate AS def_lastUpdatedDate, d.speechType AS def_speechType"
			+ " FROM terms LEFT JOIN definitions d ON (d.termId = terms.uid AND d.isPrimaryDefinition = 1)")
	public abstract List<RoomTermSummary> getAllTermSummariesSync();

	/**
	 * Uses the same join as getAllTermSummaries, then keeps only the first row whose term is
	 * flagged for the notification, or emits null when none is flagged.
	 */
	@Override
	@Query("SELECT terms.uid AS term_uid, terms.displayedInNotification AS term_displayedInNotification, terms.lastUpdatedDate AS term_lastUpdatedDate, terms.creationDate AS term_creationDate, terms.term AS term_term, terms.memorized AS term_memorized, terms.category AS term_category, terms.focused AS term_focused, d.uid AS def_uid, d.isPrimaryDefinition AS def_isPrimaryDefinition, d.definition AS def_definition, d.termId AS def_termId, d.creationDate AS def_creationDate, d.lastUpdatedDate AS def_lastUpdatedDate, d.speechType AS def_speechType"
			+ " FROM terms LEFT JOIN definitions d ON (d.termId = terms.uid AND d.isPrimaryDefinition = 1) WHERE terms.displayedInNotification = 1 LIMIT 1")
	public abstract LiveData<RoomTermSummary> getNotificationTermSummary();
//endregion
}
