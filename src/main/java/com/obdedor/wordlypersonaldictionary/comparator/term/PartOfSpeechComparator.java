package com.obdedor.wordlypersonaldictionary.comparator.term;

import com.obdedor.core.model.TermInfoBase;

import java.util.Comparator;

/**
 *
 * Compare words by order of their creation dates.
 * Always missing dates get sorted to the end.
 *
 */
public class PartOfSpeechComparator implements Comparator<TermInfoBase> {

    /**
     * Missing items, terms or creation dates rank last and tie with each other. Present values
     * use their own compareTo, with no lower-casing and no fallback to the word, so equal values
     * leave items equal.
     */
    @Override public int compare(final TermInfoBase a, final TermInfoBase b) {
        if (a == b) return 0;
        if (a == null) {
            return b.getTerm() != null && b.getTerm().getCreatedAt() != null ? 1 : 0;
        } else if (b == null) {
            return a.getTerm() != null && a.getTerm().getCreatedAt() != null ? -1 : 0;
        }

        if (a.getTerm() == null) {
            return b.getTerm() != null && b.getTerm().getCreatedAt() != null ? 1 : 0;
        } else if (b.getTerm() == null) {
            return a.getTerm() != null && a.getTerm().getCreatedAt() != null ? -1 : 0;
        }

        if (a.getTerm().getCreatedAt() == null) {
            return b.getTerm().getCreatedAt() != null ? 1 : 0;
        } else if (b.getTerm().getCreatedAt() == null) {
            return a.getTerm().getCreatedAt() != null ? -1 : 1;
        }

        return a.getTerm().getCreatedAt().compareTo(b.getTerm().getCreatedAt());
    }

    /**
     * Negating also moves missing creation dates to the front.
     */
    @Override public Comparator<TermInfoBase> reversed() {
        return (a, b) -> compare(a, b) * -1;
    }
}
