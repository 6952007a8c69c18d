/*
 * Wraps a mutable LabeledEntity field; equality and hash delegate to it, so reassigning it after
 * insertion into a hash set or map breaks lookups.
 */
package com.obdedor.wordlypersonaldictionary.model2;

import com.obdedor.core.entity.LabeledEntity;

import java.util.Objects;

public class DefinitionWrapper {
    public LabeledEntity definitionItem;

    public DefinitionWrapper(LabeledEntity definitionItem) {
        this.definitionItem = definitionItem;
    }

    public boolean equals(Object o) {
        if (this == o) return true;
        // Requires the exact class, so subclasses never compare equal.
        if (o == null || DefinitionWrapper.class != o.getClass()) return false;
        DefinitionWrapper wrapper = (DefinitionWrapper) o;
        return Objects.equals(definitionItem, wrapper.definitionItem);
    }

    public int hashCode() {
        return Objects.hash(definitionItem);
    }
}
