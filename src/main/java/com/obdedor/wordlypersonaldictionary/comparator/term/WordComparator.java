/*
 * Orders terms alphabetically by their word, lower-casing both words unless case-sensitive mode
 * was chosen. Unlike the other term comparators, it sorts missing items, terms or words first, not
 * last, and they tie with each other. reversed negates compare, so those missing words then move
 * to the end.
 */
package com.obdedor.wordlypersonaldictionary.comparator.term;

import com.obdedor.core.model.TermInfoBase;

import java.util.Comparator;

public class WordComparator implements Comparator<TermInfoBase> {

    private final boolean caseSensitive;

    /**
     *
     * Compare words by alphabetical order.
     *
     */
    public WordComparator() {
        this(false);
    }

    /**
     *
     * Compare words by alphabetical order.
     *
     * @param caseSensitive compare words case
     */
    public WordComparator(boolean caseSensitive) {
        this.caseSensitive = caseSensitive;
    }

    @Override public int compare(final TermInfoBase a, final TermInfoBase b) {
        if (a == b) return 0;
        // A null a sorts before a b that has a word, returning -1; against a b with no word it is
        // a tie.
        if (a == null) {
            return b.getTerm() != null && b.getTerm().getTerm() != null ? -1 : 0;
        } else if (b == null) {
            return a.getTerm() != null && a.getTerm().getTerm() != null ? 1 : 0;
        }

        if (a.getTerm() == null) {
            return b.getTerm() != null && b.getTerm().getTerm() != null ? -1 : 0;
        } else if (b.getTerm() == null) {
            return a.getTerm() != null && a.getTerm().getTerm() != null ? 1 : 0;
        }

        if (a.getTerm().getTerm() == null) {
            return b.getTerm().getTerm() != null ? -1 : 0;
        } else if (b.getTerm().getTerm() == null) {
            return a.getTerm().getTerm() != null ? 1 : 0;
        }

        String firstWord = a.getTerm().getTerm();
        String secondWord = b.getTerm().getTerm();

        // Example: "apple" against "Banana" is positive here, because 'a' is 97 and 'B' is 66, but
        // negative after lower-casing.
        if (caseSensitive) {
            return firstWord.compareTo(secondWord);
        } else {
            return firstWord.toLowerCase().compareTo(secondWord.toLowerCase());
        }

    }

    /**
     * String.compareTo returns a character or length difference, so multiplying by -1 cannot
     * overflow.
     */
    @Override public Comparator<TermInfoBase> reversed() {
        return (a, b) -> compare(a, b) * -1;
    }

}
