/*
 * Callbacks a search option row uses to report a changed constraint, a deselection, or a request
 * to show its info text.
 */
package com.obdedor.wordlypersonaldictionary.features.advancedsearch.listeners;

import com.obdedor.wordlypersonaldictionary.features.advancedsearch.models.AdvancedSearchItemModel;

public interface AdvancedSearchItemInteractionListener {

	void onConstraintChanged(AdvancedSearchItemModel item);
	void onDeselect(AdvancedSearchItemModel item);
	void onDisplayInfo(AdvancedSearchItemModel item);
}
