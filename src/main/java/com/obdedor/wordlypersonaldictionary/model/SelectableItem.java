package com.obdedor.wordlypersonaldictionary.model;

import app.dictionary.Definition;

/**
 * Wraps a Definition with selected and flagged states. The constructor assigns the fields
 * directly; only the setters make the extra h call.
 */
public class SelectableItem extends androidx.databinding.a_2 {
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

    public void setFlagged(boolean flagged) {
        this.flagged = flagged;
        h(38);
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
        h(48);
    }
}
