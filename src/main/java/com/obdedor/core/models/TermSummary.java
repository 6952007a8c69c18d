/*
 * Abstract view of a term plus its primary definition. hasPrimaryDefinition is true exactly when
 * the subclass returns a non-null definition.
 */
package com.obdedor.core.models;

import com.obdedor.core.entities.BaseDefinitionEntity;
import com.obdedor.core.entities.BaseTermEntity;

public abstract class TermSummary {
    public abstract BaseDefinitionEntity getPrimaryDefinition();
    public abstract BaseTermEntity getTerm();

    public boolean hasPrimaryDefinition() {
        return getPrimaryDefinition() != null;
    }
}
