/*
 * Room-backed definition DAO with Integer ids. Its insert, update and delete cast the generic
 * entities to RoomDefinitionEntity and delegate to BaseRoomDao, which stamps the creation and
 * last-updated dates. The annotated queries read the definitions table by uid or by termId.
 */
package com.obdedor.core.daos;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Query;

import com.obdedor.core.entities.BaseDefinitionEntity;
import com.obdedor.core.entities.RoomDefinitionEntity;

import java.util.List;

@Dao
public abstract class RoomDefinitionDao extends BaseRoomDao<RoomDefinitionEntity> implements DefinitionDao<RoomDefinitionEntity, Integer, Integer>{

    @Override
    public void delete(BaseDefinitionEntity... entities) {
        RoomDefinitionEntity[] cloneEntities = new RoomDefinitionEntity[entities.length];

        for (int i = 0; i < entities.length; i++) {
            // Throws ClassCastException if any entity is not a RoomDefinitionEntity. In that case
            // nothing is deleted, because the cast runs before the call.
            cloneEntities[i] = (RoomDefinitionEntity) entities[i];
        }

        super.delete(cloneEntities);
    }

    @Override
    @Query("SELECT * FROM definitions WHERE uid = :id LIMIT 1")
    public abstract RoomDefinitionEntity getDefinitionByIdSync(Integer id);

    @Override
    @Query("SELECT * FROM definitions WHERE termId = :termId")
    public abstract LiveData<List<RoomDefinitionEntity>> getDefinitionsByTermId(Integer termId);

    /**
     * Same query as the sync variant below, but Room re-runs it and updates the LiveData when the
     * table changes. Yields null when the term has no primary definition.
     */
    @Override
    @Query("SELECT * FROM definitions WHERE isPrimaryDefinition = 1 AND termId = :termId LIMIT 1")
    public abstract LiveData<RoomDefinitionEntity> getPrimaryDefinitionForTerm(Integer termId);

    @Override
    @Query("SELECT * FROM definitions WHERE isPrimaryDefinition = 1 AND termId = :termId LIMIT 1")
    public abstract RoomDefinitionEntity getPrimaryDefinitionForTermSync(Integer termId);

    @Override
    @Query("SELECT COUNT(*) FROM definitions WHERE termId = :termId")
    public abstract int getTermDefinitionCount(Integer termId);

    @Override
    public Integer[] insert(BaseDefinitionEntity... entities) {
        RoomDefinitionEntity[] cloneEntities = new RoomDefinitionEntity[entities.length];

        for (int i = 0; i < entities.length; i++) {
            cloneEntities[i] = (RoomDefinitionEntity) entities[i];
        }

        // The dates are set on the caller's objects, since the copied array holds the same
        // references.
        Long[] rowIds = super.insert(cloneEntities);
        Integer[] ids = new Integer[rowIds.length];

        for (int i = 0; i < rowIds.length; i++) {
            // Room returns 64-bit row ids; intValue keeps the low 32 bits to match the Integer uid
            // type.
            ids[i] = rowIds[i].intValue();
        }

        return ids;
    }

    @Override
    public void update(BaseDefinitionEntity... entities) {
        RoomDefinitionEntity[] cloneEntities = new RoomDefinitionEntity[entities.length];

        for (int i = 0; i < entities.length; i++) {
            cloneEntities[i] = (RoomDefinitionEntity) entities[i];
        }

        super.update(cloneEntities);
    }

    @Override
    public RoomDefinitionEntity createModel() {
        return new RoomDefinitionEntity();
    }

    @Override
    public Integer convertStringToUid(String id) {
        // parseInt throws NumberFormatException for null or non-numeric input, for example "12a".
        return Integer.parseInt(id);
    }

    @Override
    public String convertUidToString(Integer id) {
        // A null id throws NullPointerException here.
        return id.toString();
    }
}
