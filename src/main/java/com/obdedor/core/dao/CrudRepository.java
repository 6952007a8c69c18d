/*
 * Contract for stores of LabeledEntity subclasses keyed by an id of type T2: create a blank
 * entity, read all items once or as LiveData, look one up by id or by name, and insert, update or
 * delete several at a time.
 */
package com.obdedor.core.dao;

import androidx.lifecycle.LiveData;

import com.obdedor.core.entity.LabeledEntity;

import java.util.List;

public interface CrudRepository<T1 extends LabeledEntity, T2> {

    T1 newEntity();

    List<T1> getAll() throws Exception;

    LiveData<List<T1>> observeAll();

    T2[] insert(LabeledEntity... items) throws Exception;

    void update(LabeledEntity... items) throws Exception;

    T1 findById(T2 id) throws Exception;

    void delete(LabeledEntity... items) throws Exception;
    
    T1 findByName(String name) throws Exception;
}
