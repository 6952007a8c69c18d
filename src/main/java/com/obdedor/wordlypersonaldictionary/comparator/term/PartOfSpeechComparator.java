package com.obdedor.wordlypersonaldictionary.comparator.term;

import com.obdedor.core.model.TermInfoBase;

import java.util.Comparator;

/**
 *
 * Compare words by alphabetical order of their part of speech values.
 * Always blank pos get sorted to the end.
 *
 */
public class PartOfSpeechComparator implements Comparator<TermInfoBase> {

    /**
     * Missing items, terms or parts of speech rank last and tie with each other. Present values
     * use their own compareTo, with no lower-casing and no fallback to the word, so equal values
     * leave items equal.
     */
    @Override public int compare(final TermInfoBase a, final TermInfoBase b) {
        if (a == b) return 0;
        if (a == null) {
            return b.getTerm() != null && b.getTerm().getPartOfSpeech() != null ? 1 : 0;
        } else if (b == null) {
            return a.getTerm() != null && a.getTerm().getPartOfSpeech() != null ? -1 : 0;
        }

        if (a.getTerm() == null) {
            return b.getTerm() != null && b.getTerm().getPartOfSpeech() != null ? 1 : 0;
        } else if (b.getTerm() == null) {
            return a.getTerm() != null && a.getTerm().getPartOfSpeech() != null ? -1 : 0;
        }

        if (a.getTerm().getPartOfSpeech() == null) {
            return b.getTerm().getPartOfSpeech() != null ? 1 : 0;
        } else if (b.getTerm().getPartOfSpeech() == null) {
            return a.getTerm().getPartOfSpeech() != null ? -1 : 1;
        }

        return a.getTerm().getPartOfSpeech().compareTo(b.getTerm().getPartOfSpeech());
    }

    /**
     * Negating also moves missing parts of speech to the front.
     */
    @Override public Comparator<TermInfoBase> reversed() {
        return (a, b) -> compare(a, b) * -1;
    }
}
