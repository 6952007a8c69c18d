/*
 * Wraps term info for data binding and gives bound views an ObservableBoolean they can observe.
 */
package com.obdedor.wordlypersonaldictionary.model2;

import androidx.databinding.ObservableBoolean;

import com.obdedor.core.model.TermInfoBase;

import java.util.Objects;

public class WordItem {
    public final ObservableBoolean changeNotifier;
    public TermInfoBase word;

    public WordItem(TermInfoBase word) {
        this.word = word;
        changeNotifier = new ObservableBoolean();
    }

    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || WordItem.class != o.getClass()) return false;
        WordItem wordItem = (WordItem) o;
        // Compares the word and the notifier together, and hashCode hashes the same two fields, so
        // the equals and hashCode contract holds.
        return Objects.equals(word, wordItem.word) &&
                Objects.equals(changeNotifier, wordItem.changeNotifier);
    }

    public int hashCode() {
        return Objects.hash(word, changeNotifier);
    }
}
