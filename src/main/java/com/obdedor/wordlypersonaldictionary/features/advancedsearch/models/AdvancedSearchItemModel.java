/*
 * Describes one advanced-search option row: the query parameter type, the user's constraint, the
 * display, info, hint and error texts, and an order. Extending BaseObservable lets each setter
 * notify data binding so bound views refresh. Equality and hash cover every field except the error
 * text, and the search view model finds selected items with contains and remove, which rely on
 * them.
 */
package com.obdedor.wordlypersonaldictionary.features.advancedsearch.models;

import androidx.annotation.NonNull;
import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import java.util.Objects;

public class AdvancedSearchItemModel extends BaseObservable {

	private String mParameterType;
	private String mConstraint;
	private String mDisplayText;
	private String mInfoText;
	private String mHintText;
	private String mErrorText;
	/**
	 * Stays -1 unless set; the view model gives the two "sp" options 0 and 1 to tell start-with
	 * from end-with.
	 */
	private int mOrder = -1;

	public AdvancedSearchItemModel(){}

	/**
	 * The error text and order are not set here: error stays null and order stays -1 until their
	 * setters run.
	 */
	public AdvancedSearchItemModel(@NonNull String parameterType, String displayText, String infoText, String hintText, String constraint){
		mParameterType = parameterType;
		mConstraint = constraint;
		mInfoText = infoText;
		mDisplayText = displayText;
		mHintText = hintText;
	}

	@Override
	public boolean equals(Object o) {
		if(this == o)
			return true;

		if(o == null || getClass() != o.getClass())
			return false;

		AdvancedSearchItemModel that = (AdvancedSearchItemModel) o;

		// Two distinct objects with the same fields are equal. The error text is ignored, so
		// setting an error does not change equality.
		return mOrder == that.mOrder
				&& Objects.equals(mParameterType, that.mParameterType)
				&& Objects.equals(mConstraint, that.mConstraint)
				&& Objects.equals(mDisplayText, that.mDisplayText)
				&& Objects.equals(mInfoText, that.mInfoText)
				&& Objects.equals(mHintText, that.mHintText);
	}

	@Bindable
	public String getConstraint() {
		return mConstraint;
	}

	@Bindable
	public String getDisplayText() {
		return mDisplayText;
	}

	@Bindable
	public String getErrorText() {
		return mErrorText;
	}

	@Bindable
	public String getHintText() {
		return mHintText;
	}

	@Bindable
	public String getInfoText() {
		return mInfoText;
	}

	@Bindable
	public int getOrder() {
		return mOrder;
	}

	@Bindable
	public String getParameterType() {
		return mParameterType;
	}

	@Override
	public int hashCode() {
		return Objects.hash(mParameterType, mConstraint, mDisplayText, mInfoText, mHintText, mOrder);
	}

	public void setConstraint(String constraint) {
		mConstraint = constraint;

		notifyPropertyChanged(46);
	}

	public void setDisplayText(String displayText) {
		mDisplayText = displayText;

		notifyPropertyChanged(33);
	}

	public void setErrorText(String errorText) {
		mErrorText = errorText;

		notifyPropertyChanged(42);
	}

	public void setHintText(String hintText) {
		mHintText = hintText;

		notifyPropertyChanged(43);
	}

	public void setInfoText(String infoText) {
		mInfoText = infoText;

		notifyPropertyChanged(32);
	}

	public void setOrder(int order) {
		mOrder = order;

		notifyPropertyChanged(31);
	}

	public void setParameterType(String parameterType) {
		mParameterType = parameterType;

		notifyPropertyChanged(34);
	}
}
