/*
 * Stores one definition of a term as a Room row. termId references terms.uid, and definitions are
 * deleted along with their term. The definition, speech-type and primary-flag setters notify the
 * inherited registry for data binding. The class is also Parcelable, and the copy constructor,
 * equals/hashCode and parcel format all cover the same five fields.
 */
package com.obdedor.wordlypersonaldictionary.entities;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.databinding.Bindable;
import androidx.room.Entity;
import androidx.room.ForeignKey;
import androidx.room.PrimaryKey;

@Entity(tableName = "definitions",
        foreignKeys = @ForeignKey(
                entity = TermEntity.class,
                parentColumns = "uid",
                childColumns = "termId",
                onDelete = ForeignKey.CASCADE))
public class DefinitionEntity extends BaseObservableDatabaseEntity implements Parcelable {
    /**
     * An uid of 0, the default, is treated by Room as unset, so an id is generated on insert.
     */
    @PrimaryKey(autoGenerate = true)
    private int uid;
    private int termId;
    private String definition;
    private String speechType;
    private boolean isPrimaryDefinition;

    public DefinitionEntity() {

    }

    /**
     * Copies through the setters, so the copy's new, empty registry fires notifications but no
     * callbacks are carried over. A null copy throws NullPointerException.
     */
    public DefinitionEntity(DefinitionEntity copy) {

        this.setPrimaryDefinition(copy.isPrimaryDefinition());
        this.setSpeechType(copy.getSpeechType());
        this.setDefinition(copy.getDefinition());
        this.setTermId(copy.getTermId());
        this.setUid(copy.getUid());

    }

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public int getTermId() {
        return termId;
    }

    public void setTermId(int termId) {
        this.termId = termId;
    }

    @Bindable
    public String getDefinition() {
        return definition;
    }

    public void setDefinition(String definition) {
        this.definition = definition;
        this.registry.notifyChange(this, 17);
    }

    @Bindable
    public String getSpeechType() {
        return speechType;
    }

    public void setSpeechType(String speechType) {
        this.speechType = speechType;
        this.registry.notifyChange(this, 14);
    }

    @Bindable
    public boolean isPrimaryDefinition() {
        return isPrimaryDefinition;
    }

    public void setPrimaryDefinition(boolean primaryDefinition) {
        isPrimaryDefinition = primaryDefinition;
        this.registry.notifyChange(this, 20);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        DefinitionEntity entity = (DefinitionEntity) o;

        if (getUid() != entity.getUid()) return false;
        if (getTermId() != entity.getTermId()) return false;
        if (isPrimaryDefinition != entity.isPrimaryDefinition) return false;
        if (getDefinition() != null ? !getDefinition().equals(entity.getDefinition()) : entity.getDefinition() != null)
            return false;
        return getSpeechType() != null ? getSpeechType().equals(entity.getSpeechType()) : entity.getSpeechType() == null;
    }

    @Override
    public int hashCode() {
        int result = getUid();
        result = 31 * result + getTermId();
        result = 31 * result + (getDefinition() != null ? getDefinition().hashCode() : 0);
        result = 31 * result + (getSpeechType() != null ? getSpeechType().hashCode() : 0);
        result = 31 * result + (isPrimaryDefinition ? 1 : 0);
        return result;
    }

    //region Parcel Implementation
    public static final Creator<DefinitionEntity> CREATOR = new Creator<DefinitionEntity>() {

        @Override
        public DefinitionEntity createFromParcel(Parcel parcel) {
            return new DefinitionEntity(parcel);
        }


        @Override
        public DefinitionEntity[] newArray(int size) {
            return new DefinitionEntity[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(getUid());
        parcel.writeInt(getTermId());
        parcel.writeString(getDefinition());
        parcel.writeString(getSpeechType());
        parcel.writeInt(isPrimaryDefinition ? 1 : 0);
    }

    /**
     * The flag is rebuilt as readInt() == 1, the inverse of the 1/0 written in writeToParcel.
     */
    private DefinitionEntity(Parcel in) {
        this.setUid(in.readInt());
        this.setTermId(in.readInt());
        this.setDefinition(in.readString());
        this.setSpeechType(in.readString());
        this.setPrimaryDefinition(in.readInt() == 1);

    }
    //endregion

}
