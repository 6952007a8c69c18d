/*
 * Declares the callbacks a definition row raises for user gestures, each passing the touched view
 * and its definition entity; the long-click callback returns a boolean result.
 */
package com.obdedor.wordlypersonaldictionary.listeners;

import android.view.View;

import com.obdedor.core.entities.BaseDefinitionEntity;

public interface DefinitionRowInteractionListener {
    void onPrimaryStatusToggled(View view, BaseDefinitionEntity definition);
    void onDefinitionClicked(View view, BaseDefinitionEntity definition);
    boolean onDefinitionLongClicked(View view, BaseDefinitionEntity definition);
    void onMoreOptionsClicked(View view, BaseDefinitionEntity definition);
}
