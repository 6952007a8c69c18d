package com.obdedor.wordlypersonaldictionary.comparator.term;

import com.obdedor.core.model.TermInfoBase;

import java.util.Comparator;

public class DefinitionComparator implements Comparator<TermInfoBase> {

    private final boolean caseSensitive;

    /**
     *
     * Compare words by alphabetical order of their categories.
     * Always blank categories get sorted to the end.
     *
     */
    public DefinitionComparator() {
        this(false);
    }

    /**
     *
     * Compare words by alphabetical order of their categories.
     * Always blank categories get sorted to the end.
     *
     * @param caseSensitive if category should be compared case sensitive
     */
    public DefinitionComparator(boolean caseSensitive) {
        this.caseSensitive = caseSensitive;
    }

    /**
     * Missing items, terms or categories rank after any item that has a category. Ties fall
     * back to a case-insensitive WordComparator, whatever this comparator's own flag is.
     */
    @Override public int compare(final TermInfoBase a, final TermInfoBase b) {
        if (a == b) return 0;
        if (a == null) {
            return b.getTerm() != null && b.getTerm().getCategory() != null ? 1 : 0;
        } else if (b == null) {
            return a.getTerm() != null && a.getTerm().getCategory() != null ? -1 : 0;
        }

        if (a.getTerm() == null) {
            return b.getTerm() != null && b.getTerm().getCategory() != null ? 1 : 0;
        } else if (b.getTerm() == null) {
            return a.getTerm() != null && a.getTerm().getCategory() != null ? -1 : 0;
        }

        if (a.getTerm().getCategory() == null) {
            // Two missing definitions are ordered by word rather than left equal.
            return b.getTerm().getCategory() == null ? new WordComparator().compare(a,b) : 1;
        } else if (b.getTerm().getCategory() == null) {
            return a.getTerm().getCategory() != null ? -1 : 1;
        }

        String firstDef = a.getTerm().getCategory();
        String secondDef = b.getTerm().getCategory();
        if (!caseSensitive) {
            firstDef = firstDef.toLowerCase();
            secondDef = secondDef.toLowerCase();
        }
        int result = firstDef.compareTo(secondDef);
        // Example: definitions "Run" and "run" tie when case-insensitive, so the words decide.
        if (result == 0) {
            result = new WordComparator().compare(a,b);
        }
        return result;
    }

    /**
     * Negating also moves items with missing categories to the front.
     */
    @Override public Comparator<TermInfoBase> reversed() {
        return (a, b) -> compare(a, b) * -1;
    }
}
