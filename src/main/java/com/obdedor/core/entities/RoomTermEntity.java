package com.obdedor.core.entities;

import androidx.room.Entity;
import androidx.room.ForeignKey;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

@Entity(tableName = "terms",
        foreignKeys = @ForeignKey(entity = RoomTermCategoryEntity.class,
        parentColumns = "categoryName",
        childColumns = "category",
        onUpdate = ForeignKey.CASCADE,
        onDelete = ForeignKey.SET_NULL))
public class RoomTermEntity extends BaseTermEntity<Integer> {
    @PrimaryKey(autoGenerate = true)
    protected int uid;

    public RoomTermEntity() {
    }

    @Ignore
    public RoomTermEntity(RoomTermEntity copyFrom) {
        // A null source leaves a default entity with uid 0, which isNew treats as unsaved.
        if (copyFrom == null)
            return;
        super.copyFrom(copyFrom);
    }

    @Override
    public Integer getUid() {
        return uid;
    }

    @Override
    public boolean isNew() {
        // The int uid is boxed here and is never null, so this reduces to uid <= 0.
        return getUid() == null || getUid() <= 0;
    }

    @Override
    public void makeNew() {
        // Resetting to 0 makes Room's autoGenerate pick a new key on the next insert instead of
        // overwriting the stored row.
        setUid(0);
    }

    @Override
    public void setUid(Integer uid) {
        this.uid = uid;
    }

    @Override
    public String toString() {
        return "RoomTermEntity{" +
                "uid=" + uid +
                ", term='" + term + '\'' +
                ", category='" + category + '\'' +
                ", memorized=" + memorized +
                ", focused=" + focused +
                ", displayedInNotification=" + displayedInNotification +
                '}';
    }
}
