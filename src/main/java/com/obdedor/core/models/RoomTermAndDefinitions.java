/*
 * Room relation result holding one term and every definition whose termId equals the term's uid.
 * Reads return copies typed as base definitions. Writes cast back to Room entities, so only Room
 * types may be passed in.
 */
package com.obdedor.core.models;

import androidx.annotation.Nullable;
import androidx.room.Embedded;
import androidx.room.Relation;

import com.obdedor.core.entities.BaseDefinitionEntity;
import com.obdedor.core.entities.BaseTermEntity;
import com.obdedor.core.entities.RoomDefinitionEntity;
import com.obdedor.core.entities.RoomTermEntity;

import java.util.ArrayList;
import java.util.List;

public class RoomTermAndDefinitions extends TermAndDefinitions {
    @Embedded
    public RoomTermEntity term;
    @Relation(entity = RoomDefinitionEntity.class, parentColumn = "uid", entityColumn = "termId")
    public List<RoomDefinitionEntity> definitions = new ArrayList<>();

    @Override
    public List<BaseDefinitionEntity> getDefinitions() {
        // A copy sized to the current count, so callers can change it without touching the
        // Room-loaded list.
        List<BaseDefinitionEntity> retList = new ArrayList<>(definitions.size());
        retList.addAll(definitions);

        return retList;
    }

    @Override
    public RoomTermEntity getTermEntity() {
        return term;
    }

    @Override
    public void setDefinitions(@Nullable List<BaseDefinitionEntity> definitions) {
        // Clearing first means a null argument leaves the term with no definitions rather than
        // keeping the old ones.
        this.definitions.clear();
        if (definitions == null)
            return;

        for (BaseDefinitionEntity definition : definitions) {
            // Any definition that is not a RoomDefinitionEntity throws ClassCastException, leaving
            // only the entries added before it.
            this.definitions.add((RoomDefinitionEntity) definition);
        }
    }

    @Override
    public void setTerm(BaseTermEntity term) {
        this.term = (RoomTermEntity) term;
    }
}
