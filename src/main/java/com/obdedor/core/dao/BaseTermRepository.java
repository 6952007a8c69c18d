/*
 * Binds the generic term repository contract to TermEntity with Integer ids, and leaves queries
 * such as getAllRelations to subclasses. The insert, update and delete methods narrow their
 * FlaggedEntity arguments to TermEntity and pass the array to the matching bulk method of
 * AbstractCrudDao. Insert also turns the returned Long ids into Integers, keeping their order.
 */
package com.obdedor.core.dao;

import com.obdedor.core.entity.FlaggedEntity;
import com.obdedor.core.entity.TermEntity;
import com.obdedor.core.model.TermSummary;
import com.obdedor.core.model.TermWithCategories;

import java.util.List;

public abstract class BaseTermRepository extends AbstractCrudDao<TermEntity>
        implements TermRepository<Integer, TermEntity, TermWithCategories, TermSummary> {

    public abstract List<TermWithCategories> getAllRelations();

    @Override
    public Integer parseId(String id) {
        // A null string maps to a null id; any other non-numeric text makes Integer.parseInt throw
        // NumberFormatException.
        if (null == id) return null;
        
        return Integer.parseInt(id);
    }

    @Override
    public String idToString(Integer id) {
        // A null id throws NullPointerException here.
        return id.toString();
    }

    @Override
    public TermEntity newEntity() {
        return new TermEntity();
    }

    @Override
    public Integer[] insert(FlaggedEntity ... entities) {
        TermEntity[] termEntities = new TermEntity[entities.length];
        for (int i = 0; i < entities.length; i++) {
            // Every argument must be a TermEntity, or this cast throws ClassCastException before
            // anything reaches the DAO.
            termEntities[i] = (TermEntity)entities[i];
        }
        
        Long[] ids = super.insertAll(termEntities);
        
        Integer[] intIds = new Integer[ids.length];
        for (int i = 0; i < ids.length; i++) {
            // intValue keeps only the low 32 bits, so an id above Integer.MAX_VALUE would come
            // back wrong.
            intIds[i] = ids[i].intValue();
        }
        
        return intIds;
    }

    @Override
    public void update(FlaggedEntity ... entities) {
        TermEntity[] termEntities = new TermEntity[entities.length];
        for (int i = 0; i < entities.length; i++) {
            termEntities[i] = (TermEntity)entities[i];
        }

        super.updateAll(termEntities);
    }

    @Override
    public void delete(FlaggedEntity ... entities) {
        TermEntity[] termEntities = new TermEntity[entities.length];
        for (int i = 0; i < entities.length; i++) {
            termEntities[i] = (TermEntity)entities[i];
        }

        super.deleteAll(termEntities);
    }

}
