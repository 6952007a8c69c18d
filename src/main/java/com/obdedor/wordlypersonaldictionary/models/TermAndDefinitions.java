/*
 * Room result type that joins a term row with the definition rows whose termId equals the term's
 * uid. It adds a lookup of the definition flagged as primary and null-aware value equality.
 */
package com.obdedor.wordlypersonaldictionary.models;

import androidx.room.Embedded;
import androidx.room.Relation;

import com.obdedor.wordlypersonaldictionary.entities.DefinitionEntity;
import com.obdedor.wordlypersonaldictionary.entities.TermEntity;

import java.util.List;

public class TermAndDefinitions {

    @Embedded
    public TermEntity term;

    @Relation(parentColumn = "uid", entityColumn = "termId")
    public List<DefinitionEntity> definitions;

    public DefinitionEntity getPrimaryDefinition() {
        // A null or empty list gives null, the same result as a list with no primary definition.
        if (definitions == null || definitions.size() == 0) return null;
        // If several definitions are flagged, the first in list order wins.
        for (DefinitionEntity d : definitions)
            if (d.isPrimaryDefinition()) return d;

        return null;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj == null || getClass() != obj.getClass()) return false;

        TermAndDefinitions that = (TermAndDefinitions) obj;

        // Null-aware comparison: two null terms count as equal, while a null and a non-null term
        // do not.
        if (term != null ? !term.equals(that.term) : that.term != null) return false;
        return definitions != null ? definitions.equals(that.definitions) : that.definitions == null;
    }

    @Override
    public int hashCode() {
        int result = term != null ? term.hashCode() : 0;
        // A null part contributes 0. For example, with term hash 5 and definitions hash 7, the
        // result is 31 * 5 + 7 = 162.
        result = 31 * result + (definitions != null ? definitions.hashCode() : 0);
        return result;
    }
}
