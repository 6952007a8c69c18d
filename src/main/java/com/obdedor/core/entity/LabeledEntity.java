/*
 * Base for entities identified by a label and an id, where setLabel notifies data-binding
 * listeners.
 */
package com.obdedor.core.entity;

import com.obdedor.core.BR;

import java.util.Objects;

public abstract class LabeledEntity<T> extends ObservableEntity<T> {
    protected String label;

    // region Builtin
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Equality needs the same concrete class, label and id; hashCode hashes label and id to
        // match.
        if (null == o || getClass() != o.getClass()) return false;
        LabeledEntity<T> that = (LabeledEntity<T>) o;
        return Objects.equals(this.label, that.label) &&
               Objects.equals(this.getId(), that.getId());
    }

    @Override
    public int hashCode() {
        return Objects.hash(label, getId());
    }
    // endregion

    // region Getters / Setters
    public String getLabel() {
        return label;
    }
    
    public abstract T getId();

    public void setLabel(String label) {
        this.label = label;
        this.changeRegistry.notifyChange(this, BR.categoryName);
    }
    // endregion

}
