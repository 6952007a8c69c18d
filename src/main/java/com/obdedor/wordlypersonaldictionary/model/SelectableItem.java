/*
 * Row state for a definition list: bindings read selected and flagged, and WordSearchViewModel
 * turns flagged into an entity's enabled flag through QueryMapper when tagging definitions.
 */
package com.obdedor.wordlypersonaldictionary.model;

import app.dictionary.Definition;

import com.obdedor.wordlypersonaldictionary.BR;

/**
 * Wraps a Definition with selected and flagged states. The constructor assigns the fields
 * directly; only the setters notify.
 */
public class SelectableItem extends androidx.databinding.BaseObservable {
    private Definition item;
    private boolean selected;
    private boolean flagged;

    public SelectableItem(Definition item, boolean selected, boolean flagged) {
        this.item = item;
        this.selected = selected;
        this.flagged = flagged;
    }

    public Definition getItem() {
        return item;
    }

    public boolean isFlagged() {
        return flagged;
    }

    public boolean isSelected() {
        return selected;
    }

    /**
     * Setting the same value again still notifies BR.flagged, since the old state is never
     * compared.
     */
    public void setFlagged(boolean flagged) {
        this.flagged = flagged;
        notifyPropertyChanged(BR.flagged);
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
        notifyPropertyChanged(BR.selected);
    }
}
