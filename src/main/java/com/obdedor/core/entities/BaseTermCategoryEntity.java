/*
 * Observable base for a named term category with a subclass-supplied id. setCategoryName notifies
 * data-binding listeners. copyFrom copies the name, uid and both dates. Equality and hashing use
 * only the name and uid.
 */
package com.obdedor.core.entities;

import androidx.databinding.Bindable;

import com.obdedor.core.BR;

import java.util.Objects;

public abstract class BaseTermCategoryEntity<T> extends DatabaseEntity<T> {

	//region Properties
	@Bindable
	public String getCategoryName() {
		return categoryName;
	}

	public void setCategoryName(String categoryName) {
		this.categoryName = categoryName;
		registry.notifyChange(this, BR.categoryName);
	}

	//endregion

	//region Methods
	public void copyFrom(BaseTermCategoryEntity<T> source) {
		// Only the category name raises a change notification; the uid and the dates are set
		// without notifying anyone.
		this.setCategoryName(source.getCategoryName());
		this.setUid(source.getUid());
		this.setCreationDate(source.getCreationDate());
		this.setLastUpdatedDate(source.getLastUpdatedDate());
	}
	//endregion

	//region Override
	protected String categoryName;

	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (o == null || getClass() != o.getClass()) return false;

		BaseTermCategoryEntity<?> that = (BaseTermCategoryEntity<?>) o;
		// The dates are not compared, so copies made at different times still count as equal when
		// the name and uid match.
		return Objects.equals(categoryName, that.categoryName) &&
				Objects.equals(getUid(), that.getUid());
	}

	@Override
	public int hashCode() {
		return Objects.hash(categoryName, getUid());
	}

	@Override
	public abstract T getUid();

	@Override
	public abstract void setUid(T uid);
}
