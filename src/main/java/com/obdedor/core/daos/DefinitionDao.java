/*
 * Generic contract for definition storage: T1 is the entity, T2 its id type, T3 the term id type.
 * Callers write through insert, update and delete, and read by id or by term, either at once or as
 * LiveData.
 */
package com.obdedor.core.daos;

import androidx.lifecycle.LiveData;

import com.obdedor.core.entities.BaseDefinitionEntity;

import java.util.List;

public interface DefinitionDao<T1 extends BaseDefinitionEntity, T2, T3> {

    T2[] insert(BaseDefinitionEntity... entities) throws Exception;
    void update(BaseDefinitionEntity... entities) throws Exception;
    void delete(BaseDefinitionEntity... entities) throws Exception;
    T1 getDefinitionByIdSync(T2 id) throws Exception;

    LiveData<List<T1>> getDefinitionsByTermId(T3 termId);
    LiveData<T1> getPrimaryDefinitionForTerm(T3 termId);
    T1 getPrimaryDefinitionForTermSync(T3 termId) throws Exception;

    int getTermDefinitionCount(T3 termId) throws Exception;

    /**
     * createModel and the two uid converters let callers build entities and carry ids as strings
     * without knowing T2.
     */
    T1 createModel();
    T2 convertStringToUid(String id);
    String convertUidToString(T2 id);
}
