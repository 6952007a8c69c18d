package com.obdedor.core.entities;

import androidx.room.Entity;
import androidx.room.Index;
import androidx.room.PrimaryKey;

/**
 * Because of the unique index, inserting a second row with an existing categoryName violates the
 * constraint.
 */
@Entity(tableName = "termCategories",
		indices = @Index(value = "categoryName", unique = true))
public class RoomTermCategoryEntity extends BaseTermCategoryEntity<Integer> {

	/**
	 * Unique identifier of the model in the database.
	 */
	@PrimaryKey(autoGenerate = true)
	private int uid;

	//region Properties

	@Override
	public Integer getUid() {
		return uid;
	}

	@Override
	public void setUid(Integer uid) {
		this.uid = uid;
	}

	//endregion

	//region Override
	@Override
	public boolean isNew() {
		// The uid is a primitive int, so only 0 or a negative value makes this true.
		return (this.getUid() == null || this.getUid() <= 0);
	}

	@Override
	public void makeNew() {
		this.setUid(0);
	}

	@Override
	public String toString() {
		return this.categoryName;
	}
	//endregion
}
