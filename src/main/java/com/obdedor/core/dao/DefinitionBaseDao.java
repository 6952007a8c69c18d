/*
 * Adapts the generic repository calls to category-entity storage. Each write casts its base
 * entities into a typed array and forwards it to the timestamping methods of the parent, which
 * then call the concrete insert, update or delete.
 */
package com.obdedor.core.dao;

import com.obdedor.core.entity.BaseEntity;
import com.obdedor.core.entity.CategoryEntity;

public abstract class DefinitionBaseDao extends AbstractCrudDao<CategoryEntity>
        implements CrudDao<CategoryEntity, Integer, Integer> {
    @Override
    public CategoryEntity createEntity() {
        return new CategoryEntity();
    }

    @Override
    public Integer[] insert(BaseEntity... baseEntities) {
        // Every element must be a CategoryEntity; any other type throws ClassCastException before
        // anything is written.
        CategoryEntity[] entities = new CategoryEntity[baseEntities.length];

        for (int i = 0; i < baseEntities.length; i++) {
            CategoryEntity entity = (CategoryEntity) baseEntities[i];
            entities[i] = entity;
        }

        Long[] longs = super.insertAll(entities);
        Integer[] ints = new Integer[longs.length];

        for (int i = 0; i < longs.length; i++) {
            // Row ids are narrowed to int, so an id above Integer.MAX_VALUE wraps; for example
            // 2147483648 becomes -2147483648.
            ints[i] = longs[i].intValue();
        }
        return ints;
    }

    @Override
    public void delete(BaseEntity... baseEntities) {
        CategoryEntity[] entities = new CategoryEntity[baseEntities.length];

        for (int i = 0; i < baseEntities.length; i++) {
            CategoryEntity entity = (CategoryEntity) baseEntities[i];
            entities[i] = entity;
        }

        super.deleteAll(entities);
    }

    @Override
    public void replace(BaseEntity first, BaseEntity second) {
        // Only first is written, through update, so its updated timestamp is refreshed and its row
        // is matched by its own id.
        update(first);
    }

    @Override
    public void update(BaseEntity... baseEntities) {
        CategoryEntity[] entities = new CategoryEntity[baseEntities.length];

        for (int i = 0; i < baseEntities.length; i++) {
            CategoryEntity entity = (CategoryEntity) baseEntities[i];
            entities[i] = entity;
        }

        super.updateAll(entities);
    }
}
