/*
 * Models one definition of a term and carries it two ways. As a Parcelable it moves between
 * Android components through writeToParcel and the private Parcel constructor. As a Firestore
 * field map it is written by toMap and read back by DefinitionMapper. The document id is kept in
 * documentId and returned by getId; it is parcelled but not put in the map, because the mapper
 * takes it from the document itself.
 */
package com.obdedor.wordlypersonaldictionary.firebase.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.obdedor.core.entity.BaseEntity;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

public class Definition extends BaseEntity<String, String> {

    /**
     * Android needs this public static CREATOR to rebuild a Definition from a Parcel, and it
     * delegates to the private constructor.
     */
    public static final Parcelable.Creator<Definition> CREATOR = new Parcelable.Creator<Definition>() {
        @Override
        public Definition createFromParcel(Parcel source) {
            return new Definition(source);
        }

        @Override
        public Definition[] newArray(int size) {
            return new Definition[size];
        }
    };
    protected String documentId;

    public Definition() {
    }

    @Override
    public boolean isNew() {
        return getId() == null;
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them, so any change must be made to
     * both.
     */
    private Definition(Parcel in) {
        setId(in.readString());
        setSortOrder(in.readString());
        setDescription(in.readString());
        setName(in.readString());
        // The enabled flag travels as an int, 1 for true and 0 for false, matching how
        // writeToParcel writes it.
        setEnabled(in.readInt() == 1);
        setCreatedAt((Date) in.readSerializable());
        setUpdatedAt((Date) in.readSerializable());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void resetId() {
        setId(null);
    }

    @Override
    public boolean equals(Object obj) {

        if (this == obj) {
            return true;
        }

        // The exact class is compared rather than using instanceof, so a subclass instance never
        // equals a Definition. The id is compared only after the base class fields match.
        if (obj == null || Definition.class != obj.getClass()) {
            return false;
        }

        if (!super.equals(obj)) {
            return false;
        }

        Definition other = (Definition) obj;

        return Objects.equals(documentId, other.documentId);

    }

    @Override
    public int hashCode() {
        // Mixes the same parts that equals compares, so equal definitions give equal hashes.
        return Objects.hash(super.hashCode(), documentId);
    }

    @Override
    public String getId() {
        return documentId;
    }

    @Override
    public void setId(String value) {
        documentId = value;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(getId());
        dest.writeString(getSortOrder());
        dest.writeString(getDescription());
        dest.writeString(getName());
        dest.writeInt(isEnabled() ? 1 : 0);
        dest.writeSerializable(getCreatedAt());
        dest.writeSerializable(getUpdatedAt());
    }

    public Map<String, Object> toMap() {

        Map<String, Object> retVal = new HashMap<>();

        retVal.put("definition", getDescription());
        retVal.put("isPrimaryDefinition", isEnabled());
        retVal.put("speechType", getName());
        retVal.put("termId", getSortOrder());
        retVal.put("creationDate", getCreatedAt());
        retVal.put("lastUpdatedDate", getUpdatedAt());

        return retVal;

    }

}
