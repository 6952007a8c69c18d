/*
 * Base for terms that carry a category name and three flags, memorized, focused and
 * displayedInNotification, each of which notifies data-binding listeners when it changes.
 * Subclasses supply the uid type and its storage through getUid and setUid. Equality looks only at
 * content, while copyFrom also carries over the uid and timestamps, so a copy keeps the identity
 * of its source.
 */
package com.obdedor.core.entity;

import com.obdedor.core.BR;

import java.util.Objects;

public abstract class FlaggedEntity<T> extends ObservableEntity<T>{
    protected String term;
    protected String category;
    protected boolean memorized;
    protected boolean focused;
    protected boolean displayedInNotification;

    // region Methods
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // instanceof lets instances of different subclasses compare equal, and uid and timestamps
        // are left out. Two rows with the same term, category and flags are therefore equal even
        // with different ids; hashCode uses the same five fields.
        if (!(o instanceof FlaggedEntity)) return false;
        FlaggedEntity<T> that = (FlaggedEntity<T>) o;
        return this.memorized == that.memorized &&
               this.focused == that.focused &&
                this.displayedInNotification == that.displayedInNotification &&
               Objects.equals(this.term, that.term) &&
               Objects.equals(this.category, that.category);
    }

    @Override
    public int hashCode() {
        return Objects.hash(term, category, memorized, focused, displayedInNotification);
    }
    // endregion

    // region Methods
    public void copyFrom(FlaggedEntity<T> entity) {
        // The uid and timestamps are set through setters that send no change notification; the
        // term, flag and category setters each notify once.
        this.setUid(entity.getUid());
        this.setTerm(entity.getTerm());
        this.setMemorized(entity.isMemorized());
        this.setFocused(entity.isFocused());
        this.setDisplayedInNotification(entity.isDisplayedInNotification()); 
        this.setCategory(entity.getCategory());
        this.setCreatedAt(entity.getCreatedAt());
        this.setUpdatedAt(entity.getUpdatedAt());
    }
    // endregion

    // region Getters / Setters
    public String getCategory() {
        return category;
    }

    public String getTerm() {
        return term;
    }
    
    public abstract T getUid();

    public boolean isDisplayedInNotification() {
        return displayedInNotification;
    }

    public boolean isFocused() {
        return focused;
    }

    public boolean isMemorized() {
        return memorized;
    }

    public void setCategory(String category) {
        this.category = category;
        this.changeRegistry.notifyChange(this, BR.category);
    }

    public void setDisplayedInNotification(boolean displayedInNotification) {
        this.displayedInNotification = displayedInNotification;
        this.changeRegistry.notifyChange(this, BR.displayedInNotification);
    }

    public void setFocused(boolean focused) {
        this.focused = focused;
        this.changeRegistry.notifyChange(this, BR.focused);
    }

    public void setMemorized(boolean memorized) {
        this.memorized = memorized;
        this.changeRegistry.notifyChange(this, BR.memorized);
    }

    public void setTerm(String term) {
        this.term = term;
        this.changeRegistry.notifyChange(this, BR.term);
    }
    
    public abstract void setUid(T uid);
    // endregion
}
