/*
 * A definition entity stored in Firestore, with the document id kept as its uid. toMap gives the
 * fields written to the document without the id, and the deserializer reads the same keys back.
 * writeToParcel and the private Parcel constructor pack every field into an Android Parcel and
 * restore it.
 */
package com.obdedor.wordlypersonaldictionary.firebasetest.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.obdedor.core.entities.BaseDefinitionEntity;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

public class FirebaseDefinition extends BaseDefinitionEntity<String, String> implements FirebaseModel {
    protected String firebaseId;

    public FirebaseDefinition() {

    }

    /**
     * Two definitions are equal only when their base fields and uid match and both have exactly
     * the same class, so a subclass instance never equals a plain FirebaseDefinition.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (o == null || getClass() != o.getClass())
            return false;
        if (!super.equals(o))
            return false;
        FirebaseDefinition that = (FirebaseDefinition) o;
        return Objects.equals(firebaseId, that.firebaseId);
    }

    @Override
    public String getUid() {
        return firebaseId;
    }

    @Override
    public int hashCode() {
        return Objects.hash(super.hashCode(), firebaseId);
    }

    /**
     * A null uid means new, and because makeNew clears the uid, isNew returns true after it runs.
     */
    @Override
    public boolean isNew() {
        return getUid() == null;
    }

    @Override
    public void makeNew() {
        setUid(null);
    }

    @Override
    public void setUid(String firebaseId) {
        this.firebaseId = firebaseId;
    }

    /**
     * These keys must stay in step with FirebaseDefinitionDeserializer, which reads the same
     * names. The uid is left out because it is the document id.
     */
    @Override
    public Map<String, Object> toMap() {
        Map<String, Object> definitionMap = new HashMap<>();
        definitionMap.put("definition", getDefinition());
        definitionMap.put("isPrimaryDefinition", isPrimaryDefinition());
        definitionMap.put("speechType", getSpeechType());
        definitionMap.put("termId", getTermId());
        definitionMap.put("creationDate", getCreationDate());
        definitionMap.put("lastUpdatedDate", getLastUpdatedDate());
        return definitionMap;
    }

    /** Parcelable stuff goes here **/

    public static final Parcelable.Creator<FirebaseDefinition> CREATOR = new Parcelable.Creator<FirebaseDefinition>() {

        @Override
        public FirebaseDefinition createFromParcel(Parcel in) {
            return new FirebaseDefinition(in);
        }

        @Override
        public FirebaseDefinition[] newArray(int size) {
            return new FirebaseDefinition[size];
        }
    };

    /**
     * Reads fields in exactly the order writeToParcel writes them: uid, term id, definition,
     * speech type, primary flag as an int, then the two dates. Changing one order without the
     * other would mix up the fields.
     */
    private FirebaseDefinition(Parcel in) {
        this.setUid(in.readString());
        this.setTermId(in.readString());
        this.setDefinition(in.readString());
        this.setSpeechType(in.readString());
        boolean isPrimaryDefinition = in.readInt() == 1;
        this.setPrimaryDefinition(isPrimaryDefinition);
        this.setCreationDate((Date) in.readSerializable());
        this.setLastUpdatedDate((Date) in.readSerializable());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.getUid());
        dest.writeString(this.getTermId());
        dest.writeString(this.getDefinition());
        dest.writeString(this.getSpeechType());
        // The flag is written as 1 for true and 0 for false, and the constructor reads it back as
        // true only for 1.
        dest.writeInt(this.isPrimaryDefinition() ? 1 : 0);
        dest.writeSerializable(this.getCreationDate());
        dest.writeSerializable(this.getLastUpdatedDate());
    }
}
