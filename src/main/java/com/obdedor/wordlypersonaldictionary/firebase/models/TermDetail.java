/*
 * Groups one Term with its Definition list and fills the base relation type's slots: getTerm
 * returns the term and getCategories returns the definitions. TermRepository.findTermDetail builds
 * it by calling setTerm and then setDefinitions.
 */
package com.obdedor.wordlypersonaldictionary.firebase.models;

import com.obdedor.core.entity.BaseEntity;
import com.obdedor.core.entity.FlaggedEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class TermDetail extends com.obdedor.core.model.TermRelationBase {

    protected final List<Definition> definitions = new ArrayList();
    protected com.obdedor.wordlypersonaldictionary.firebase.models.Term term;

    public TermDetail() {
        super();
    }

    @Override
    public List<BaseEntity> getCategories() {

        // Returns a fresh list on each call, so changes to it don't reach the stored definitions.
        List<BaseEntity> categories = new ArrayList(definitions.size());
        categories.addAll(definitions);

        return categories;

    }

    @Override
    public Term getTerm() {
        return term;
    }

    public void setDefinitions(List<BaseEntity> categories) {
        definitions.clear();
        if (null != categories) {
            for (BaseEntity category : categories) {
                // Every element must be a Definition, or the cast throws ClassCastException after
                // the earlier elements were already added. A null list leaves the definitions
                // empty.
                definitions.add((Definition) category);
            }
        }
    }

    @Override
    public boolean equals(Object obj) {

        if (this == obj) {
            return true;
        }

        if (obj == null || TermDetail.class != obj.getClass()) {
            return false;
        }

        TermDetail other = (TermDetail) obj;

        return (Objects.equals(term, other.term) && Objects.equals(definitions, other.definitions));

    }

    public void setTerm(FlaggedEntity word) {
        this.term = (com.obdedor.wordlypersonaldictionary.firebase.models.Term) word;
    }

    @Override
    public int hashCode() {
        return Objects.hash(term, definitions);
    }

}
