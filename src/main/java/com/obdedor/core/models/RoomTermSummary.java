/*
 * Single-row query result that flattens a term and one definition side by side. The term_ and def_
 * prefixes keep their columns apart in one row, so the query must alias term columns as term_uid
 * and so on, and definition columns with def_.
 */
package com.obdedor.core.models;

import androidx.room.Embedded;

import com.obdedor.core.entities.RoomDefinitionEntity;
import com.obdedor.core.entities.RoomTermEntity;

public class RoomTermSummary extends TermSummary {
    @Embedded(prefix = "term_")
    private RoomTermEntity term;
    @Embedded(prefix = "def_")
    private RoomDefinitionEntity primaryDefinition;

    @Override
    public RoomDefinitionEntity getPrimaryDefinition() {
        return primaryDefinition;
    }

    @Override
    public RoomTermEntity getTerm() {
        return term;
    }

    public void setPrimaryDefinition(RoomDefinitionEntity primaryDefinition) {
        this.primaryDefinition = primaryDefinition;
    }

    public void setTerm(RoomTermEntity term) {
        this.term = term;
    }
}
