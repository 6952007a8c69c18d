/*
 * Orders term summaries by the text of their contained term object, case-insensitively unless the
 * constructor asks otherwise. A null summary, null term object or null text sorts before any entry
 * with text, and two such entries compare equal. Empty text is not treated as missing. reversed()
 * returns a comparator that negates compare(), so missing entries then sort last.
 */
package com.obdedor.wordlypersonaldictionary.comparators.termsummary;

import com.obdedor.core.models.TermSummary;

import java.util.Comparator;

public class AlphabeticalComparator implements Comparator<TermSummary> {

    /**
     * When false, both strings are lower-cased before compareTo, so "Zebra" and "zebra" compare
     * equal. When true, 'Z' (90) sorts before 'z' (122).
     */
    private final boolean caseSensitive;

    public AlphabeticalComparator(
    ) {
        this(false);
    }

    public AlphabeticalComparator(
            boolean caseSensitive
    ) {
        this.caseSensitive = caseSensitive;
    }

    @Override
    public int compare(TermSummary o1, TermSummary o2) {

        if (o1 == o2) {
            return 0;
        }

        if (o1 == null) {
            return o2.getTerm() == null || o2.getTerm().getTerm() == null ? 0 : -1;
        }

        if (o2 == null) {
            return o1.getTerm() == null || o1.getTerm().getTerm() == null ? 0 : 1;
        }

        if (o1.getTerm() == null) {
            return o2.getTerm() == null || o2.getTerm().getTerm() == null ? 0 : -1;
        }

        if (o2.getTerm() == null) {
            return o1.getTerm().getTerm() == null ? 0 : 1;
        }

        if (o1.getTerm().getTerm() == null) {
            return o2.getTerm().getTerm() == null ? 0 : -1;
        }

        if (o2.getTerm().getTerm() == null) {
            return 1;
        }

        String o1Data = o1.getTerm().getTerm();
        String o2Data = o2.getTerm().getTerm();

        if (caseSensitive) {
            return o1Data.compareTo(o2Data);
        } else {
            return o1Data.toLowerCase().compareTo(o2Data.toLowerCase());
        }
    }

    @Override
    public java.util.Comparator<TermSummary> reversed() {
        return new Comparator<TermSummary>() {

            @Override
            public int compare(TermSummary o1, TermSummary o2) {
                return AlphabeticalComparator.this.compare(o1, o2) * -1;
            }
        };
    }
}
