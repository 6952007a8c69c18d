package com.obdedor.core.daos;

import androidx.lifecycle.LiveData;

import com.obdedor.core.entities.BaseTermCategoryEntity;
import com.obdedor.core.models.CategoryAndTerms;

import java.util.List;

/**
 * Represents an interface for Data Access Objects responsible for managing {@link com.obdedor.core.entities.BaseTermCategoryEntity}
 *  entities.
 * @param <T1> type of the entity to manage
 * @param <T2> type of the Uid field for the entity
 * @param <T3> type of {@link com.obdedor.core.models.CategoryAndTerms} model related to the managed entity
 */
public interface TermCategoryDao<T1 extends BaseTermCategoryEntity, T2, T3 extends CategoryAndTerms> {
	/** Inserts the given term categories into the database and returns their unique identifiers. */
	T2[] insert(BaseTermCategoryEntity... categories) throws Exception;
	/**
	 * Deletes the given term categories in the database.
	 */
	void delete(BaseTermCategoryEntity... categories) throws Exception;
	/**
	 * Updates the given term categories in the database.
	 */
	void update(BaseTermCategoryEntity... categories) throws Exception;
	/** Instantiates a new {@link BaseTermCategoryEntity} implementation. */
	T1 createModel();
	/** Converts a unique identifier string to the {@code T2} UID type. */
	T2 convertStringToUid(String uidString);
	/** Converts a {@code T2} unique identifier to a String. */
	String convertUidToString(T2 id);
	/**
	 * Gets a {@link BaseTermCategoryEntity} by unique entity ID.
	 * @param id unique identifier
	 */
	LiveData<T1> getTermCategoryById(T2 id);
	/**
	 * Gets a {@link BaseTermCategoryEntity} by category name.
	 * @param name category name
	 */
	LiveData<T1> getTermCategoryByName(String name);
	/**
	 * Gets a {@link BaseTermCategoryEntity} by unique entity ID.
	 * @param id unique identifier
	 */
	T1 getCategoryByIdSync(T2 id) throws Exception;
	/**
	 * Gets a {@link BaseTermCategoryEntity} by category name.
	 * @param name category name
	 */
	T1 getCategoryByNameSync(String name) throws Exception;
	/**
	 * Gets all {@link BaseTermCategoryEntity} entities.
	 */
	LiveData<List<T1>> getAllTermCategories();
	/**
	 * Gets all {@link BaseTermCategoryEntity} entities.
	 */
	List<T1> getAllTermCategoriesSync() throws Exception;
	/**
	 * Gets all {@link com.obdedor.core.models.CategoryAndTerms} models.
	 */
	LiveData<List<T3>> getAllCategoriesAndTerms();
}
