/*
 * Abstract term with its definitions. Subclasses supply storage. The primary definition is derived
 * here from whatever getDefinitions returns.
 */
package com.obdedor.core.models;

import androidx.annotation.Nullable;

import com.obdedor.core.entities.BaseDefinitionEntity;
import com.obdedor.core.entities.BaseTermEntity;

import java.util.List;

public abstract class TermAndDefinitions {
    @Nullable
    public abstract List<BaseDefinitionEntity> getDefinitions();
    /**
     * Returns the first definition flagged primary in list order, or null when the list is null,
     * empty or has none flagged. getDefinitions is called up to three times, and subclasses that
     * copy on each call build a new list each time.
     */
    public BaseDefinitionEntity getPrimaryDefinition() {
        if (getDefinitions() == null || getDefinitions().size() == 0)
            return null;

        for (BaseDefinitionEntity definition : getDefinitions()) {
            if (definition.isPrimaryDefinition())
                return definition;
        }

        return null;
    }
    public abstract BaseTermEntity getTermEntity();

    public abstract void setDefinitions(@Nullable List<BaseDefinitionEntity> definitions);
    public abstract void setTerm(BaseTermEntity term);

}
