/*
 * Wraps one Datamuse definition with two flags, selected and primary, so a list can let the user
 * pick definitions and mark one as primary. Setters notify data binding; the constructor sets the
 * initial values without notifying.
 */
package com.obdedor.wordlypersonaldictionary.features.advancedsearch.models;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import com.obdedor.datamusejavaapi.DatamuseDefinition;

public class DefinitionSelectionModel extends BaseObservable {

	private DatamuseDefinition definition;
	private boolean isSelected;
	private boolean isPrimary;

	public DefinitionSelectionModel(DatamuseDefinition definition, boolean isSelected, boolean isPrimary){
		this.definition = definition;
		this.isSelected = isSelected;
		this.isPrimary = isPrimary;
	}

	@Bindable
	public DatamuseDefinition getDefinition() {
		return definition;
	}

	@Bindable
	public boolean isPrimary(){
		return isPrimary;
	}

	@Bindable
	public boolean isSelected(){
		return isSelected;
	}

	public void setDefinition(DatamuseDefinition definition) {
		this.definition = definition;

		notifyPropertyChanged(5);
	}

	/**
	 * Only this item's flag changes; keeping a single primary definition across a list is left to
	 * the caller.
	 */
	public void setPrimary(boolean primary) {
		isPrimary = primary;

		notifyPropertyChanged(49);
	}

	public void setSelected(boolean selected) {
		isSelected = selected;

		notifyPropertyChanged(30);
	}
}
