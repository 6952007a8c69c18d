package com.obdedor.wordlypersonaldictionary.comparator.term;

import com.obdedor.core.model.TermInfoBase;

import java.util.Comparator;

/**
 *
 * Compare words by alphabetical order of their pronunciation values.
 * Always blank pronunciations get sorted to the end.
 *
 */
public class PronunciationComparator implements Comparator<TermInfoBase> {

    /**
     * Missing items, terms or pronunciations rank last and tie with each other. Present values use
     * their own compareTo, with no lower-casing and no fallback, so equal pronunciations leave the
     * items equal.
     */
    @Override public int compare(final TermInfoBase a, final TermInfoBase b) {
        if (a == b) return 0;
        if (a == null) {
            return b.getTerm() != null && b.getTerm().getPronunciation() != null ? 1 : 0;
        } else if (b == null) {
            return a.getTerm() != null && a.getTerm().getPronunciation() != null ? -1 : 0;
        }

        if (a.getTerm() == null) {
            return b.getTerm() != null && b.getTerm().getPronunciation() != null ? 1 : 0;
        } else if (b.getTerm() == null) {
            return a.getTerm() != null && a.getTerm().getPronunciation() != null ? -1 : 0;
        }

        if (a.getTerm().getPronunciation() == null) {
            return b.getTerm().getPronunciation() != null ? 1 : 0;
        } else if (b.getTerm().getPronunciation() == null) {
            return a.getTerm().getPronunciation() != null ? -1 : 1;
        }

        return a.getTerm().getPronunciation().compareTo(b.getTerm().getPronunciation());
    }

    /**
     * Negating also moves missing pronunciations to the front.
     */
    @Override public Comparator<TermInfoBase> reversed() {
        return (a, b) -> compare(a, b) * -1;
    }
}
