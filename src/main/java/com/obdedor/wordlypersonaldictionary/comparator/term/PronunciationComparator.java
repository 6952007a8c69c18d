package com.obdedor.wordlypersonaldictionary.comparator.term;

import com.obdedor.core.model.TermInfoBase;

import java.util.Comparator;

/**
 *
 * Compare words by order of their update dates.
 * Always missing dates get sorted to the end.
 *
 */
public class PronunciationComparator implements Comparator<TermInfoBase> {

    /**
     * Missing items, terms or update dates rank last and tie with each other. Present values use
     * their own compareTo, with no lower-casing and no fallback, so equal dates leave the
     * items equal.
     */
    @Override public int compare(final TermInfoBase a, final TermInfoBase b) {
        if (a == b) return 0;
        if (a == null) {
            return b.getTerm() != null && b.getTerm().getUpdatedAt() != null ? 1 : 0;
        } else if (b == null) {
            return a.getTerm() != null && a.getTerm().getUpdatedAt() != null ? -1 : 0;
        }

        if (a.getTerm() == null) {
            return b.getTerm() != null && b.getTerm().getUpdatedAt() != null ? 1 : 0;
        } else if (b.getTerm() == null) {
            return a.getTerm() != null && a.getTerm().getUpdatedAt() != null ? -1 : 0;
        }

        if (a.getTerm().getUpdatedAt() == null) {
            return b.getTerm().getUpdatedAt() != null ? 1 : 0;
        } else if (b.getTerm().getUpdatedAt() == null) {
            return a.getTerm().getUpdatedAt() != null ? -1 : 1;
        }

        return a.getTerm().getUpdatedAt().compareTo(b.getTerm().getUpdatedAt());
    }

    /**
     * Negating also moves missing update dates to the front.
     */
    @Override public Comparator<TermInfoBase> reversed() {
        return (a, b) -> compare(a, b) * -1;
    }
}
