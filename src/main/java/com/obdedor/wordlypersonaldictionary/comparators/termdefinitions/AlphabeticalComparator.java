/*
 * Orders term-and-definitions entries by term text, case-insensitively unless the constructor asks
 * otherwise. Unlike the term-package comparators, a missing term, entity or entry sorts before one
 * with text. Only null counts as missing, so an empty term compares normally. reversed() returns a
 * comparator that negates compare(), which moves missing entries to the end as well.
 */
package com.obdedor.wordlypersonaldictionary.comparators.termdefinitions;

import com.obdedor.core.models.TermAndDefinitions;

import java.util.Comparator;

public class AlphabeticalComparator implements Comparator<TermAndDefinitions> {

    /**
     * When false, both terms are lower-cased first, so "apple" vs "Banana" gives a negative
     * result. A case-sensitive compare of the same pair gives a positive result because 'B' (66)
     * precedes 'a' (97).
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
    public int compare(TermAndDefinitions o1, TermAndDefinitions o2) {

        if (o1 == o2) {
            return 0;
        }

        if (o1 == null) {
            return o2.getTermEntity() == null || o2.getTermEntity().getTerm() == null ? 0 : -1;
        }

        if (o2 == null) {
            return o1.getTermEntity() == null || o1.getTermEntity().getTerm() == null ? 0 : 1;
        }

        if (o1.getTermEntity() == null) {
            return o2.getTermEntity() == null || o2.getTermEntity().getTerm() == null ? 0 : -1;
        }

        if (o2.getTermEntity() == null) {
            return o1.getTermEntity().getTerm() == null ? 0 : 1;
        }

        if (o1.getTermEntity().getTerm() == null) {
            return o2.getTermEntity().getTerm() == null ? 0 : -1;
        }

        if (o2.getTermEntity().getTerm() == null) {
            return 1;
        }

        String o1Data = o1.getTermEntity().getTerm();
        String o2Data = o2.getTermEntity().getTerm();

        if (caseSensitive) {
            return o1Data.compareTo(o2Data);
        } else {
            return o1Data.toLowerCase().compareTo(o2Data.toLowerCase());
        }
    }

    @Override
    public Comparator<TermAndDefinitions> reversed() {
        return new Comparator<TermAndDefinitions>() {

            @Override
            public int compare(TermAndDefinitions o1, TermAndDefinitions o2) {
                return AlphabeticalComparator.this.compare(o1, o2) * -1;
            }
        };
    }
}
