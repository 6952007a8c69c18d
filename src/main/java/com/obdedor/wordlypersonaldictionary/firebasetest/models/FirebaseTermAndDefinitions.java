/*
 * Pairs one FirebaseTerm with its list of FirebaseDefinition objects for the shared
 * term-and-definitions type, casting incoming base entities to the Firebase subclasses.
 */
package com.obdedor.wordlypersonaldictionary.firebasetest.models;

import androidx.annotation.Nullable;

import com.obdedor.core.entities.BaseDefinitionEntity;
import com.obdedor.core.entities.BaseTermEntity;
import com.obdedor.core.models.TermAndDefinitions;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class FirebaseTermAndDefinitions extends TermAndDefinitions {
    protected FirebaseTerm term;
    protected final List<FirebaseDefinition> definitions = new ArrayList<>();

    /**
     * Equality and hashCode use the term and the definition list. List equality is
     * order-sensitive, so the same definitions in a different order are not equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (o == null || getClass() != o.getClass())
            return false;
        FirebaseTermAndDefinitions that = (FirebaseTermAndDefinitions) o;
        return Objects.equals(term, that.term) &&
                Objects.equals(definitions, that.definitions);
    }

    /**
     * Returns a fresh copy on each call, so edits to the returned list do not change this object.
     */
    @Override
    public List<BaseDefinitionEntity> getDefinitions() {
        List<BaseDefinitionEntity> baseDefinitionEntities = new ArrayList<>(definitions.size());
        baseDefinitionEntities.addAll(definitions);
        return baseDefinitionEntities;
    }

    @Override
    public FirebaseTerm getTermEntity() {
        return term;
    }

    @Override
    public int hashCode() {
        return Objects.hash(term, definitions);
    }

    @Override
    public void setDefinitions(@Nullable List<BaseDefinitionEntity> definitions) {
        // Clears the list first, so null leaves no definitions. A non-Firebase definition throws
        // ClassCastException partway through, after the earlier ones have already been added.
        this.definitions.clear();
        if (definitions != null) {
            for (BaseDefinitionEntity definition : definitions) {
                this.definitions.add((FirebaseDefinition) definition);
            }
        }
    }

    @Override
    public void setTerm(BaseTermEntity term) {
        this.term = (FirebaseTerm) term;
    }
}
