/*
 * Declares the Room queries for the definitions table, all filtered by a definition uid or by the
 * id of the term a definition belongs to. The LiveData methods query again whenever the
 * definitions table changes. Methods ending in Sync return the row directly on the calling thread.
 */
package com.obdedor.wordlypersonaldictionary.daos;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Query;

import com.obdedor.wordlypersonaldictionary.entities.DefinitionEntity;

import java.util.List;

@Dao
public abstract class DefinitionDao extends BaseDao<DefinitionEntity> {
    @Query("SELECT * FROM definitions WHERE uid = :id LIMIT 1")
    public abstract DefinitionEntity getDefinitionByIdSync(int id);

    @Query("SELECT * FROM definitions WHERE termId = :termId")
    public abstract LiveData<List<DefinitionEntity>> getDefinitionsByTermId(int termId);

    /**
     * If several rows for the term are flagged primary, LIMIT 1 returns just one of them, and the
     * query does not order them. With no flagged row, the LiveData holds null.
     */
    @Query("SELECT * FROM definitions WHERE isPrimaryDefinition = 1 AND termId = :termId LIMIT 1")
    public abstract LiveData<DefinitionEntity> getPrimaryDefinitionForTerm(int termId);

    @Query("SELECT * FROM definitions WHERE isPrimaryDefinition = 1 AND termId = :termId LIMIT 1")
    public abstract DefinitionEntity getPrimaryDefinitionForTermSync(int termId);

    @Query("SELECT COUNT(*) FROM definitions WHERE termId = :termId")
    public abstract int getTermDefinitionCount(int termId);
}
