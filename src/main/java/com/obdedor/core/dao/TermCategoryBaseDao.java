/*
 * Adapts generic labeled-entity calls to tag storage. Each write casts its arguments into a
 * TagEntity array and forwards it to the timestamping parent, and newEntity supplies an empty
 * TagEntity.
 */
package com.obdedor.core.dao;

import com.obdedor.core.entity.LabeledEntity;
import com.obdedor.core.entity.TagEntity;

import java.util.List;

public abstract class TermCategoryBaseDao extends AbstractCrudDao<TagEntity>
        implements CrudRepository<TagEntity, Integer> {

    @Override
    public Integer[] insert(LabeledEntity... labeledEntities) {
        TagEntity[] entities = new TagEntity[labeledEntities.length];

        for (int i = 0; i < labeledEntities.length; i++) {
            // A non-TagEntity argument throws ClassCastException before any row is written.
            TagEntity entity = (TagEntity) labeledEntities[i];
            entities[i] = entity;
        }

        Long[] longs = super.insertAll(entities);
        Integer[] ints = new Integer[longs.length];

        for (int i = 0; i < longs.length; i++) {
            // Row ids narrow to int, so 2147483648 would become -2147483648.
            ints[i] = longs[i].intValue();
        }
        return ints;
    }

    @Override
    public TagEntity newEntity() {
        return new TagEntity();
    }

    @Override
    public abstract List<TagEntity> getAll();

    @Override
    public void delete(LabeledEntity... labeledEntities) {
        TagEntity[] entities = new TagEntity[labeledEntities.length];
        LabeledEntity entity;

        for (int i = 0; i < labeledEntities.length; i++) {
            entity = labeledEntities[i];
            entities[i] = (TagEntity) entity;
        }

        // Deletes go through without touching timestamps, unlike insert and update.
        super.deleteAll(entities);
    }

    @Override
    public void update(LabeledEntity... labeledEntities) {
        LabeledEntity entity;
        TagEntity[] entities = new TagEntity[labeledEntities.length];

        for (int i = 0; i < labeledEntities.length; i++) {
            entity = labeledEntities[i];
            entities[i] = (TagEntity) entity;
        }

        super.updateAll(entities);
    }
}
