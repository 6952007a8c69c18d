/*
 * Declares storage operations for one entity type with id and term-id key types; writes accept any
 * base entity and may throw, while getByTermId returns observable LiveData.
 */
package com.obdedor.core.dao;

import androidx.lifecycle.LiveData;

import com.obdedor.core.entity.BaseEntity;

import java.util.List;

public interface CrudDao<E extends BaseEntity, ID, TermId> {
    E createEntity();
    ID[] insert(BaseEntity... entities) throws Exception;
    void update(BaseEntity... entities) throws Exception;
    void delete(BaseEntity... entities) throws Exception;
    E getPrimaryByTermId(TermId term) throws Exception;
    LiveData<List<E>> getByTermId(TermId term);
    void replace(BaseEntity first, BaseEntity second) throws Exception;
}
