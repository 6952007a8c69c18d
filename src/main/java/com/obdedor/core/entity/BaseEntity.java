/*
 * Base for named, sortable entities that notify data-binding listeners when the name, description
 * or enabled flag changes. It adds those fields to the timestamps of ObservableEntity and leaves
 * the id type and its storage to subclasses through getId and setId. Value equality and copyFrom
 * both cover every field plus the id and timestamps, so a copy made with copyFrom compares equal
 * to its source.
 */
package com.obdedor.core.entity;

import android.os.Parcelable;

import com.obdedor.core.BR;

import java.util.Objects;

public abstract class BaseEntity<T1, T2> extends ObservableEntity<T1> implements Parcelable {
    protected String name;
    protected String description;
    protected boolean enabled;
    protected T2 sortOrder;

    // region Builtin
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The exact-class test means an instance of one subclass never equals an instance of
        // another subclass, even with the same fields; it also makes the unchecked cast below safe
        // to perform.
        if (null == o || getClass() != o.getClass()) return false;
        BaseEntity<T1, T2> that = (BaseEntity<T1, T2>) o;
        return this.enabled == that.enabled &&
               Objects.equals(this.name, that.name) &&
               Objects.equals(this.description, that.description) &&
               Objects.equals(this.sortOrder, that.sortOrder) &&
               Objects.equals(this.getId(), that.getId()) &&
               Objects.equals(this.getCreatedAt(), that.getCreatedAt()) &&
               Objects.equals(this.getUpdatedAt(), that.getUpdatedAt());
    }

    @Override
    public int hashCode() {
        // Hashes the same seven values that equals compares, so equal entities always produce the
        // same hash.
        return Objects.hash(name, description, enabled, sortOrder, this.getId(), this.getCreatedAt(), this.getUpdatedAt());
    }
    // endregion

    // region Methods
    public BaseEntity<T1, T2> copyFrom(BaseEntity<T1, T2> entity) {
        // Copies through the setters rather than the fields, so listeners registered on this
        // entity are notified for name, description and enabled; it returns this so the call can
        // be chained.
        this.setEnabled(entity.enabled);
        this.setName(entity.getName());
        this.setDescription(entity.getDescription());
        this.setSortOrder(entity.getSortOrder());

        this.setId(entity.getId());
        this.setCreatedAt(entity.getCreatedAt());
        this.setUpdatedAt(entity.getUpdatedAt());
        return this;
    }
    // endregion

    // region Getters / Setters
    public String getDescription() {
        return description;
    }

    public String getName() {
        return name;
    }

    public T2 getSortOrder() {
        return sortOrder;
    }
    
    public abstract T1 getId();

    public boolean isEnabled() {
        return enabled;
    }

    public void setDescription(String description) {
        this.description = description;
        this.changeRegistry.notifyChange(this, BR.definition);
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
        this.changeRegistry.notifyChange(this, BR.primaryDefinition);
    }

    public void setName(String name) {
        this.name = name;
        this.changeRegistry.notifyChange(this, BR.speechType);
    }

    public void setSortOrder(T2 sortOrder) {
        this.sortOrder = sortOrder;
    }
    // endregion
    
    // region Abstracts
    public abstract void setId(T1 id);
    // endregion
}
