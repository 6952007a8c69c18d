/*
 * Wraps a Term as a data-binding list row and copies the term's primary definition text and speech
 * type when it is built. Later changes to the term are not seen by the row.
 */
package com.obdedor.wordlypersonaldictionary.firebase.models;

import com.obdedor.core.BR;
import com.obdedor.core.model.TermInfoBase;

public class TermListItem extends TermInfoBase {

    private Term term;
    private String primaryDefinitionText;
    private String primaryDefinitionSpeechType;

    /**
     * The word must be non-null, because its getters are called right away.
     */
    public TermListItem(Term word) {
        setTerm(word);
        setPrimaryDefinitionSpeechType(word.getPrimaryDefinitionSpeechType());
        setPrimaryDefinitionText(word.getPrimaryDefinitionText());
    }

    @Override
    public String getDefinition() {
        return primaryDefinitionSpeechType;
    }

    @Override
    public String getCategory() {
        return primaryDefinitionText;
    }

    @Override
    public Term getTerm() {
        return term;
    }

    public void setPrimaryDefinitionSpeechType(String primaryDefinitionSpeechType) {
        this.primaryDefinitionSpeechType = primaryDefinitionSpeechType;
        // getDefinition returns this field, so the binding is told that the definition property
        // changed.
        notifyPropertyChanged(BR.definition);
    }

    public void setPrimaryDefinitionText(String primaryDefinitionText) {
        this.primaryDefinitionText = primaryDefinitionText;
        notifyPropertyChanged(BR.category);
    }

    public void setTerm(Term term) {
        this.term = term;
    }

}
