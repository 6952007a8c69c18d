/*
 * Contract for term stores with id type T1, entity T2, relation view T3 and summary view T4,
 * covering bulk writes, lookups and LiveData streams of entities and summaries.
 */
package com.obdedor.core.dao;

import androidx.lifecycle.LiveData;

import com.obdedor.core.entity.FlaggedEntity;
import com.obdedor.core.model.TermInfoBase;
import com.obdedor.core.model.TermRelationBase;

import java.util.List;

public interface TermRepository<T1, T2 extends FlaggedEntity, T3 extends TermRelationBase, T4 extends TermInfoBase> {

    T2 newEntity();

    /**
     * parseId and idToString convert ids to and from text, so callers can carry an id as a String.
     */
    T1 parseId(String id);
    
    String idToString(T1 id);

    T2 findById(T1 id) throws Exception;

    T1[] insert(FlaggedEntity ... items) throws Exception;

    void update(FlaggedEntity ... items) throws Exception;

    void delete(FlaggedEntity... items) throws Exception;

    List<T2> getAll() throws Exception;

    LiveData<List<T2>> observeAll();

    /**
     * Unlike CrudRepository.findByName, this returns every match as a list.
     */
    List<T2> findByName(String name) throws Exception;

    List<T4> getAllSummaries() throws Exception;

    LiveData<List<T4>> observeAllSummaries();

    T3 findRelationById(T1 id) throws Exception;
}
