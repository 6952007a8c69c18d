package com.obdedor.core.entities;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.room.Entity;
import androidx.room.ForeignKey;
import androidx.room.PrimaryKey;

import java.util.Date;

/**
 * With CASCADE, deleting a term row also deletes all of its definitions.
 */
@Entity(tableName = "definitions",
		foreignKeys = @ForeignKey(entity = RoomTermEntity.class, parentColumns = "uid", childColumns = "termId", onDelete = ForeignKey.CASCADE))
public class RoomDefinitionEntity extends BaseDefinitionEntity<Integer, Integer> {
	//region Constructors
	public RoomDefinitionEntity(RoomDefinitionEntity source) {
		// Copies the uid and content fields but not the dates, so the new object starts with null
		// creation and last-updated dates.
		this.setPrimaryDefinition(source.isPrimaryDefinition());
		this.setSpeechType(source.getSpeechType());
		this.setDefinition(source.getDefinition());
		this.setTermId(source.getTermId());
		this.setUid(source.getUid());
	}
	public RoomDefinitionEntity() {
		// Gives the non-null termId field the value 0 until a real term id is assigned.
		this.setTermId(0);
	}
	//endregion Constructors

	//region Parcelable
	//region Constructors
	private RoomDefinitionEntity(Parcel in) {
		// The read order must match writeToParcel exactly: uid, termId, definition, speechType,
		// the primary flag as 1/0, then the creation and last-updated dates.
		this.setUid(in.readInt());
		this.setTermId(in.readInt());
		this.setDefinition(in.readString());
		this.setSpeechType(in.readString());
		this.setPrimaryDefinition(in.readInt() == 1);
		// A Date travels as a Serializable, so a null date is written and read back as null.
		this.setCreationDate((Date) in.readSerializable());
		this.setLastUpdatedDate((Date) in.readSerializable());
	}
	//endregion

	//region Properties
	public static final Parcelable.Creator<RoomDefinitionEntity> CREATOR = new Parcelable.Creator<RoomDefinitionEntity>() {
		@Override
		public RoomDefinitionEntity createFromParcel(Parcel in) {
			return new RoomDefinitionEntity(in);
		}

		@Override
		public RoomDefinitionEntity[] newArray(int size) {
			return new RoomDefinitionEntity[size];
		}
	};
	//endregion

	//region Methods
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// The Integer uid and termId are unboxed into ints here.
		dest.writeInt(this.getUid());
		dest.writeInt(this.getTermId());
		dest.writeString(this.getDefinition());
		dest.writeString(this.getSpeechType());
		// The flag is written as 1 or 0 because the parcel constructor recreates it with readInt()
		// == 1.
		dest.writeInt((this.isPrimaryDefinition())? 1 : 0);
		dest.writeSerializable(this.getCreationDate());
		dest.writeSerializable(this.getLastUpdatedDate());
	}


	@Override
	public int describeContents() {
		return 0;
	}
	//endregion
	//endregion Parcelable

	//region Override
	@Override
	public boolean isNew() {
		// Because uid is a primitive int, getUid never returns null here. The value 0, which
		// Room's autoGenerate treats as unset on insert, counts as new.
		return (this.getUid() == null || this.getUid() <= 0);
	}

	@Override
	public void makeNew() {
		this.setUid(0);
	}

	/**
	 * Unique identifier of the model in the database.
	 */
	@PrimaryKey(autoGenerate = true)
	private int uid;
	@Override
	public Integer getUid() {
		return uid;
	}

	@Override
	public void setUid(Integer uid) {
		// The Integer argument is unboxed into the int field, so it must be non-null.
		this.uid = uid;
	}
	//endregion
}
