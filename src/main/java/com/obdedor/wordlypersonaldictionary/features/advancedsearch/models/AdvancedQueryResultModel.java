/*
 * Presents one Datamuse result word with its score and definitions, plus an optional id of a
 * matching entry the user already has. It implements Observable by hand with a
 * PropertyChangeRegistry, so changing the existing id refreshes bound views, including the derived
 * userEntryExists flag.
 */
package com.obdedor.wordlypersonaldictionary.features.advancedsearch.models;

import androidx.databinding.Bindable;
import androidx.databinding.Observable;
import androidx.databinding.PropertyChangeRegistry;

import com.obdedor.datamusejavaapi.DatamuseDefinition;
import com.obdedor.datamusejavaapi.DatamuseQueryResult;

import java.util.ArrayList;
import java.util.List;

public class AdvancedQueryResultModel implements Observable {

	private PropertyChangeRegistry callbacks = new PropertyChangeRegistry();

	public final String term;
	public final int score;
	public final List<DatamuseDefinition> definitions;
	/**
	 * Null means there is no matching user entry; any non-null value counts as existing.
	 */
	private Object existingTermId;

	public AdvancedQueryResultModel(DatamuseQueryResult queryResult){
		term = queryResult.word;
        score = queryResult.score;
        // Copied into a new list so later changes to the result's list don't alter this model.
        definitions = new ArrayList<>(queryResult.definitions);
		setExistingTermId(null);
	}

	@Override
	public void addOnPropertyChangedCallback(OnPropertyChangedCallback callback) {
		callbacks.add(callback);
	}

	private void notifyChange()  {
		callbacks.notifyCallbacks(this, 0, null);
	}

	private void notifyPropertyChanged(int fieldId)  {
		callbacks.notifyCallbacks(this, fieldId, null);
	}


	@Bindable
	public Object getExistingTermId() {
		return existingTermId;
	}

	public void setExistingTermId(Object existingEntryId) {
		existingTermId = existingEntryId;
		notifyPropertyChanged(20);
	}

	/**
	 * Declaring the dependency on existingTermId makes bound views re-read this flag whenever the
	 * id changes, without a separate notification.
	 */
	@Bindable("existingTermId")
	public boolean getUserEntryExists(){
		return getExistingTermId() != null;
	}

	@Override
	public void removeOnPropertyChangedCallback(OnPropertyChangedCallback callback) {
		callbacks.remove(callback);
	}


}
