/*
 * Holds the practice items for a screen in a LiveData that outlives configuration changes;
 * setPracticeItems copies an array into a fresh list and publishes it, and observers of
 * getPracticeItems receive each new list.
 */
package com.obdedor.wordlypersonaldictionary.practice;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.obdedor.wordlypersonaldictionary.spellingtest.model.PracticeItem;

import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.List;

public final class PracticeViewModel extends AndroidViewModel {
	/*	vars	*/
	private final MutableLiveData<List<PracticeItem>> practiceItems = new MutableLiveData<>();

	/*	constructor	*/
	public PracticeViewModel(final Application app) {
		super(app);
	}

	/*	getters/setters	*/
	public final LiveData<List<PracticeItem>> getPracticeItems() {
		return practiceItems;
	}

	public final void setPracticeItems(PracticeItem[] items) {
		final List<PracticeItem> list = new ArrayList<>();
		CollectionsKt.addAll(list, items);

		// setValue has to run on the main thread, and each call replaces the whole published list
		// rather than adding to it.
		practiceItems.setValue(list);
	}
}
