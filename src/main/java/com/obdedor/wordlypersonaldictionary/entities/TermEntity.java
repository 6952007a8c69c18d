/*
 * Stores a dictionary term as a Room row whose category column references a category by name:
 * deleting the category sets it to null, and renaming it cascades here. The setters keep three
 * flags consistent by calling each other: memorizing clears focus, clearing focus clears
 * notification display, focusing clears memorized, and displaying in a notification sets focus.
 * Each setter notifies the inherited registry, even when the value is unchanged. creationDate and
 * lastUpdatedDate from the base class take part in the copy, equals and hashCode, but not in
 * toString.
 */
package com.obdedor.wordlypersonaldictionary.entities;

import androidx.databinding.Bindable;
import androidx.room.Entity;
import androidx.room.ForeignKey;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

@Entity(tableName = "terms",
        foreignKeys = @ForeignKey(
                entity = TermCategoryEntity.class,
                parentColumns = "categoryName",
                childColumns = "category",
                onDelete = ForeignKey.SET_NULL,
                onUpdate = ForeignKey.CASCADE))
public class TermEntity extends BaseObservableDatabaseEntity {
    @PrimaryKey(autoGenerate = true)
    private int uid;
    private String term;
    private String category;
    private boolean memorized;
    private boolean focused;
    private boolean displayedInNotification;

    public TermEntity() {

    }

    /**
     * A null source leaves every field at its default. Because the setters cascade, the flags are
     * copied as displayed, focused, then memorized. Example: a source with displayed and focused
     * true and memorized false runs setDisplayedInNotification(true), then setFocused(true), then
     * setMemorized(false), and ends with the same flags.
     */
    @Ignore
    public TermEntity(TermEntity term) {
        if (term == null) return;

        this.setCategory(term.category);
        this.setDisplayedInNotification(term.displayedInNotification);
        this.setFocused(term.focused);
        this.setMemorized(term.memorized);
        this.setTerm(term.term);
        this.setUid(term.uid);
        this.setCreationDate(term.creationDate);
        this.setLastUpdatedDate(term.lastUpdatedDate);
    }

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    @Bindable
    public String getTerm() {
        return term;
    }

    public void setTerm(String term) {
        this.term = term;
        this.registry.notifyChange(this, 18);
    }

    @Bindable
    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
        this.registry.notifyChange(this, 39);
    }

    @Bindable
    public boolean isMemorized() {
        return memorized;
    }

    /**
     * Setting true cascades through setFocused(false) into setDisplayedInNotification(false).
     * Example: memorizing a focused, displayed term ends with memorized true and both others
     * false, with three notifications fired. The recursion stops because the false branches never
     * call back into setMemorized.
     */
    public void setMemorized(boolean memorized) {
        this.memorized = memorized;
        this.registry.notifyChange(this, 28);
        if (memorized) {
            setFocused(false);
        }
    }

    @Bindable
    public boolean isFocused() {
        return focused;
    }

    /**
     * Unfocusing also hides the term from the notification. Focusing clears memorized, and that
     * call does not cascade further because it passes false.
     */
    public void setFocused(boolean focused) {
        this.focused = focused;
        this.registry.notifyChange(this, 34);
        if (!focused) {
            setDisplayedInNotification(false);
        } else {
            setMemorized(false);
        }


    }

    @Bindable
    public boolean isDisplayedInNotification() {
        return displayedInNotification;
    }

    /**
     * Displaying forces focus, which in turn clears memorized. Hiding changes no other flag.
     */
    public void setDisplayedInNotification(boolean displayedInNotification) {
        this.displayedInNotification = displayedInNotification;
        this.registry.notifyChange(this, 33);
        if (displayedInNotification) {
            setFocused(true);
        }
    }

    @Override
    public String toString() {
        return "TermEntity{" +
                "uid=" + uid +
                ", term='" + term + '\'' +
                ", category='" + category + '\'' +
                ", memorized=" + memorized +
                ", focused=" + focused +
                ", displayedInNotification=" + displayedInNotification +
                '}';
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        TermEntity that = (TermEntity) o;

        if (getUid() != that.getUid()) return false;
        if (isMemorized() != that.isMemorized()) return false;
        if (isFocused() != that.isFocused()) return false;
        if (isDisplayedInNotification() != that.isDisplayedInNotification()) return false;
        if (getTerm() != null ? !getTerm().equals(that.getTerm()) : that.getTerm() != null)
            return false;
        if (lastUpdatedDate != null ? !lastUpdatedDate.equals(that.lastUpdatedDate) : that.lastUpdatedDate != null)
            return false;
        if (creationDate != null ? !creationDate.equals(that.creationDate) : that.creationDate != null)
            return false;
        return getCategory() != null ? getCategory().equals(that.getCategory()) : that.getCategory() == null;
    }

    @Override
    public int hashCode() {
        int result = getUid();
        result = 31 * result + (getTerm() != null ? getTerm().hashCode() : 0);
        result = 31 * result + (getCategory() != null ? getCategory().hashCode() : 0);
        result = 31 * result + (isMemorized() ? 1 : 0);
        result = 31 * result + (isFocused() ? 1 : 0);
        result = 31 * result + (isDisplayedInNotification() ? 1 : 0);
        result = 31 * result + (creationDate != null ? creationDate.hashCode() : 0);
        result = 31 * result + (lastUpdatedDate != null ? lastUpdatedDate.hashCode() : 0);
        return result;
    }
}
