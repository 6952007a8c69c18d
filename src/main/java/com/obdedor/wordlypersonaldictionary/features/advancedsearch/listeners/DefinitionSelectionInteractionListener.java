/*
 * Callbacks reporting that a definition row's primary or selected flag was toggled.
 */
package com.obdedor.wordlypersonaldictionary.features.advancedsearch.listeners;

public interface DefinitionSelectionInteractionListener {

	void onPrimaryChanged(boolean isPrimary);
	void onSelectedChanged(boolean isSelected);
}
