/*
 * Observable base for a vocabulary term with memorized, focused and notification flags that keep
 * each other consistent. Showing a term in the notification forces it to be focused. Focusing
 * clears memorized, and unfocusing clears the notification flag. Memorizing unfocuses the term.
 * Each setter notifies data-binding listeners through the shared registry.
 */
package com.obdedor.core.entities;

import androidx.databinding.Bindable;

import com.obdedor.core.BR;

import java.util.Objects;

public abstract class BaseTermEntity<T> extends DatabaseEntity<T> {
	//region Properties
	protected boolean memorized;
	protected boolean focused;
	protected boolean displayedInNotification;
	protected String term;
	protected String category;
	@Bindable
	public String getCategory() {
		return category;
	}
	public void setCategory(String category) {
		this.category = category;
		registry.notifyChange(this, BR.category);
	}
	@Bindable
	public String getTerm() {
		return term;
	}
	public void setTerm(String term) {
		this.term = term;
		registry.notifyChange(this, BR.term);
	}
	@Bindable
	public boolean isMemorized() {
		return memorized;
	}
	@Bindable
	public boolean isFocused() {
		return focused;
	}
	@Bindable
	public boolean isDisplayedInNotification() {
		return displayedInNotification;
	}
	public void setDisplayedInNotification(boolean displayInNotification) {
		this.displayedInNotification = displayInNotification;
		registry.notifyChange(this, BR.displayedInNotification);

		// setFocused(true) then calls setMemorized(false), which stops the chain there, so a term
		// shown in the notification is always focused and never memorized.
		if (displayInNotification) {
			this.setFocused(true);
		}
	}
	/**
	 * Chain for false: setDisplayedInNotification(false) changes nothing further. Chain for true:
	 * setMemorized(false) also ends the recursion.
	 */
	public void setFocused(boolean focused) {
		this.focused = focused;
		registry.notifyChange(this, BR.focused);

		if (!this.focused) {
			this.setDisplayedInNotification(false);
		} else {
			this.setMemorized(false);
		}
	}
	public void setMemorized(boolean memorized) {
		this.memorized = memorized;
		registry.notifyChange(this, BR.memorized);

		// Chain for true: setFocused(false), then setDisplayedInNotification(false). Memorizing a
		// term therefore drops both other flags.
		if (this.memorized) {
			this.setFocused(false);
		}
	}
	//endregion

	//region Methods
	public void copyFrom(BaseTermEntity<T> source) {
		// The order of the flag setters matters, because each one can overwrite the others. With a
		// consistent source (focused and shown, not memorized), the last calls reproduce it
		// exactly.
		this.setUid(source.getUid());
		this.setTerm(source.getTerm());
		this.setMemorized(source.isMemorized());
		this.setFocused(source.isFocused());
		this.setDisplayedInNotification(source.isDisplayedInNotification());
		this.setCategory(source.getCategory());
		this.setCreationDate(source.getCreationDate());
		this.setLastUpdatedDate(source.getLastUpdatedDate());
	}
	//endregion

	//region Override
	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		// instanceof is used, so instances of different subclasses can be equal. The uid and dates
		// are ignored, which means two rows holding the same term and flags compare equal.
		if (!(o instanceof BaseTermEntity)) return false;
		BaseTermEntity<?> that = (BaseTermEntity<?>) o;
		return memorized == that.memorized &&
				focused == that.focused &&
				displayedInNotification == that.displayedInNotification &&
				Objects.equals(term, that.term) &&
				Objects.equals(category, that.category);
	}

	@Override
	public int hashCode() {
		// Hashes the same five fields that equals compares.
		return Objects.hash(term, category, memorized, focused, displayedInNotification);
	}

	@Override
	public abstract T getUid();

	@Override
	public abstract void setUid(T uid);
	//endregion


}
