package com.obdedor.core.model;

import com.obdedor.core.BR;
import com.obdedor.core.entity.TermEntity;

/**
 * Term paired with its primary definition, read as TermInfoBase's callers read it: getCategory()
 * gives the definition text and getDefinition() its speech type.
 */
public class TermSummary extends TermInfoBase {
    private TermEntity term;
    private String category;
    private String definition;
    
    // region Implemented TermInfoBase
    @Override
    public String getDefinition() {
        return definition;
    }

    @Override
    public String getCategory() {
        return category;
    }

    @Override
    public TermEntity getTerm() {
        return term;
    }
    // endregion

    // region Getters / Setters
    public void setDefinition(String definition) {
        this.definition = definition;
        // Notifies observers after storing the value.
        this.notifyPropertyChanged(BR.definition);
    }
    
    public void setCategory(String category) {
        this.category = category;
        this.notifyPropertyChanged(BR.category);
    }

    /**
     * Stores the term without sending any change notification.
     */
    public void setTerm(TermEntity term) {
        this.term = term;
    }
    // endregion
}
