/*
 * Observable, parcelable base for a definition tied to a term. It is generic over its own id type
 * and the term id type. The speechType, isPrimaryDefinition and definition setters notify
 * data-binding listeners through the shared registry; setTermId does not. copyFrom pulls every
 * field, dates included, through these setters. equals and hashCode compare all content fields
 * plus uid and both dates.
 */
package com.obdedor.core.entities;

import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;

import com.obdedor.core.BR;

import java.util.Objects;

/**
 * The subclass must supply getUid, setUid and the Parcelable writeToParcel and describeContents.
 */
public abstract class BaseDefinitionEntity<T1, T2> extends DatabaseEntity<T1> implements Parcelable {
    //region Properties
    protected String speechType;
    protected boolean isPrimaryDefinition;
    protected String definition;
    /**
     * Declared non-null so that a definition always points at a term id.
     */
    @NonNull
    protected T2 termId;

    @Bindable
    public String getSpeechType() {
        return speechType;
    }

    public void setSpeechType(String speechType) {
        this.speechType = speechType;
        registry.notifyChange(this, BR.speechType);
    }

    @Bindable
    public boolean isPrimaryDefinition() {
        return isPrimaryDefinition;
    }

    public void setPrimaryDefinition(boolean primaryDefinition) {
        this.isPrimaryDefinition = primaryDefinition;
        // The notify key is BR.primaryDefinition, taken from the data-binding name of
        // isPrimaryDefinition(), not from the field name.
        registry.notifyChange(this, BR.primaryDefinition);
    }

    @Bindable
    public String getDefinition() {
        return definition;
    }

    public void setDefinition(String definition) {
        this.definition = definition;
        registry.notifyChange(this, BR.definition);
    }

    @NonNull
    public T2 getTermId() {
        return termId;
    }

    @NonNull
    public void setTermId(T2 termId) {
        this.termId = termId;
    }
    //endregion

    //region Methods
    public BaseDefinitionEntity<T1,T2> copyFrom(BaseDefinitionEntity<T1,T2> source) {
        // Because each value goes through its setter, the target notifies listeners for
        // speechType, primaryDefinition and definition even when a value is unchanged. Returns
        // this so calls can be chained.
        this.setPrimaryDefinition(source.isPrimaryDefinition);
        this.setSpeechType(source.getSpeechType());
        this.setDefinition(source.getDefinition());
        this.setTermId(source.getTermId());
        this.setUid(source.getUid());
        this.setLastUpdatedDate(source.getLastUpdatedDate());
        this.setCreationDate(source.getCreationDate());

        return this;
    }
    //endregion

    //region Overrides
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // getClass is compared, so instances of two different subclasses are never equal, even
        // with identical field values.
        if (o == null || getClass() != o.getClass()) return false;

        BaseDefinitionEntity<?,?> that = (BaseDefinitionEntity<?,?>) o;
        return isPrimaryDefinition == that.isPrimaryDefinition &&
                Objects.equals(speechType, that.speechType) &&
                Objects.equals(definition, that.definition) &&
                Objects.equals(termId, that.termId) &&
                Objects.equals(getUid(), that.getUid()) &&
                Objects.equals(getCreationDate(), that.getCreationDate()) &&
                Objects.equals(getLastUpdatedDate(), that.getLastUpdatedDate());
    }

    @Override
    public int hashCode() {
        // Hashes the same seven values that equals compares, so objects that are equal also hash
        // equally.
        return Objects.hash(speechType, definition, isPrimaryDefinition, termId, getUid(), getCreationDate(), getLastUpdatedDate());
    }

    @Override
    abstract public T1 getUid();

    @Override
    abstract public void setUid(T1 uid);
    //endregion

}
