/*
 * Category with an int id that can be sent through a Parcel. writeToParcel and the private Parcel
 * constructor must handle the fields in the same order: id, sortOrder, description, name, enabled
 * as 1 or 0, createdAt, updatedAt. Changing one without the other would shift every later read.
 */
package com.obdedor.core.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Date;

public class CategoryEntity extends BaseEntity<Integer, Integer> {
    private int id;

    // region Creator
    public static final Creator<CategoryEntity> CREATOR = new Creator<CategoryEntity>() {
        @Override
        public CategoryEntity createFromParcel(Parcel in) {
            return new CategoryEntity(in);
        }

        @Override
        public CategoryEntity[] newArray(int size) {
            return new CategoryEntity[size];
        }
    };
    // endregion

    // region Constructors
    public CategoryEntity() {
        super();
        // A new category starts with sort order 0 rather than null, which writeToParcel relies on
        // when it unboxes the value.
        this.setSortOrder(0);
    }
    
    private CategoryEntity(Parcel in) {
        this.setId(in.readInt());
        this.setSortOrder(in.readInt());
        this.setDescription(in.readString());
        this.setName(in.readString());
        this.setEnabled(in.readInt() == 1);
        this.setCreatedAt((Date) in.readSerializable());
        this.setUpdatedAt((Date) in.readSerializable());
    }
    // endregion

    // region Implemented ObservableEntity
    @Override
    public boolean isNew() {
        // The id is stored as a primitive int, so getId never returns null; an entity counts as
        // new when its id is 0, as after resetId, or negative.
        return this.getId() == null || this.getId() <= 0;
    }
    // endregion

    // region Implemented Parcelable
    @Override
    public int describeContents() {
        return 0;
    }
    // endregion

    // region Methods
    @Override
    public void resetId() {
        this.setId(0);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.getId());
        dest.writeInt(this.getSortOrder());
        dest.writeString(this.getDescription());
        dest.writeString(this.getName());
        dest.writeInt(this.isEnabled() ? 1 : 0);
        dest.writeSerializable(this.getCreatedAt());
        dest.writeSerializable(this.getUpdatedAt());
    }
    // endregion

    // region Getter / Setter
    @Override
    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        // Unboxing a null Integer here throws NullPointerException.
        this.id = id;
    }
    // endregion
}
