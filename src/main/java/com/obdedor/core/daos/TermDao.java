package com.obdedor.core.daos;

import androidx.lifecycle.LiveData;

import com.obdedor.core.entities.BaseTermEntity;
import com.obdedor.core.models.TermAndDefinitions;
import com.obdedor.core.models.TermSummary;

import java.util.List;

/**
 * Represents an interface for Data Access Objects responsible for managing {@link BaseTermEntity} entities.
 * @param <T1> type of the Uid field for the entity
 * @param <T2> type of the entity to manage
 * @param <T3> type of {@link com.obdedor.core.models.TermAndDefinitions} model related to the managed entity
 * @param <T4> type of {@link com.obdedor.core.models.TermSummary} model related to the managed entity
 */
public interface TermDao<T1, T2 extends BaseTermEntity, T3 extends TermAndDefinitions, T4 extends TermSummary> {
	/**
	 * Inserts the given terms into the database and returns their unique identifiers.
	 */
	T1[] insert(BaseTermEntity... terms) throws Exception;
	/**
	 * Deletes the given terms in the database.
	 */
	void delete(BaseTermEntity... terms) throws Exception;
	/**
	 * Updates the given terms in the database.
	 */
	void update(BaseTermEntity... terms) throws Exception;
	/**
	 * Instantiates a new {@link BaseTermEntity} implementation.
	 */
	T2 createModel();
	/**
	 * Converts a unique identifier string to the {@code T1} UID type.
	 */
	T1 convertStringToUid(String uidString);
	/**
	 * Converts a {@code T1} unique identifier to a String.
	 */
	String convertUidToString(T1 id);
	/**
	 * Gets a {@link BaseTermEntity} by unique entity ID.
	 * @param id unique identifier
	 */
	LiveData<T2> getTermById(T1 id);
	/**
	 * Gets a {@link BaseTermEntity} by unique entity ID.
	 * @param id unique identifier
	 */
	T2 getTermByIdSync(T1 id) throws Exception;
	/**
	 * Gets a {@link BaseTermEntity} flagged to display in notification, or null if none are flagged.
	 */
	LiveData<T2> getNotificationTerm();
	/**
	 * Gets a {@link BaseTermEntity} flagged to display in notification, or null if none are flagged.
	 */
	T2 getNotificationTermSync() throws Exception;
	/**
	 * Gets all {@link BaseTermEntity} entities.
	 */
	LiveData<List<T2>> getAllTerms();
	/**
	 * Gets all {@link BaseTermEntity} entities.
	 */
	List<T2> getAllTermsSync() throws Exception;
	/**
	 * Gets all {@link BaseTermEntity} entities set as focused.
	 */
	LiveData<List<T2>> getAllFocusedTerms();
	/**
	 * Gets all {@link BaseTermEntity} entities set as focused.
	 */
	List<T2> getAllFocusedTermsSync() throws Exception;
	/**
	 * Gets a count of {@link BaseTermEntity} entities.
	 */
	LiveData<Integer> getTermCount();
	/**
	 * Gets a count of {@link BaseTermEntity} entities.
	 */
	int getTermCountSync() throws Exception;
	/**
	 * Gets a count of {@link BaseTermEntity} entities set as focused.
	 */
	int getFocusedTermCount() throws Exception;
	/**
	 * Gets all {@link BaseTermEntity} models assigned the given category name.
	 * @param category category name
	 */
	List<T2> getTermsByCategorySync(String category) throws Exception;
	/**
	 * Gets all {@link BaseTermEntity} models without a category.
	 */
	List<T2> getTermsWithoutCategorySync() throws Exception;
	/**
	 * Gets a {@link BaseTermEntity} by unique entity ID and its related {@link com.obdedor.core.entities.BaseDefinitionEntity} entities,
	 * encapsulated in a {@link TermAndDefinitions} model.
	 * @param id unique identifier
	 */
	LiveData<T3> getTermAndDefinitionsById(T1 id);
	/**
	 * Gets a {@link BaseTermEntity} by unique entity ID and its related {@link com.obdedor.core.entities.BaseDefinitionEntity} entities,
	 * encapsulated in a {@link TermAndDefinitions} model.
	 * @param id unique identifier
	 */
	T3 getTermAndDefinitionsSync(T1 id) throws Exception;
	/**
	 * Gets {@link BaseTermEntity} flagged to display in notification along with their
	 * related {@link com.obdedor.core.entities.BaseDefinitionEntity} entities, encapsulated in a {@link TermAndDefinitions} model.
	 */
	LiveData<T3> getNotificationTermAndDefinitions();
	/**
	 * Gets all {@link BaseTermEntity} entities along with their related {@link com.obdedor.core.entities.BaseDefinitionEntity}
	 * entities, encapsulated in a {@link TermAndDefinitions} model.
	 */
	LiveData<List<T3>> getAllTermsAndDefinitions();
	/**
	 * Gets all {@link BaseTermEntity} entities along with their related {@link com.obdedor.core.entities.BaseDefinitionEntity}
	 * entities, encapsulated in a {@link TermAndDefinitions} model.
	 */
	List<T3> getAllTermsAndDefinitionsSync() throws Exception;
	/**
	 * Gets all {@link BaseTermEntity} entities along with their related primary {@link com.obdedor.core.entities.BaseDefinitionEntity}
	 * entity, encapsulated in a {@link TermSummary} model.
	 */
	LiveData<List<T4>> getAllTermSummaries();
	/**
	 * Gets all {@link BaseTermEntity} entities along with their related primary {@link com.obdedor.core.entities.BaseDefinitionEntity}
	 * entity, encapsulated in a {@link TermSummary} model.
	 */
	List<T4> getAllTermSummariesSync() throws Exception;
	/**
	 * Gets the {@link BaseTermEntity} flagged to display in notification along with their related
	 * primary {@link com.obdedor.core.entities.BaseDefinitionEntity} entity, encapsulated in a {@link TermSummary} model,
	 * or null if none are flagged.
	 */
	LiveData<T4> getNotificationTermSummary();
}
