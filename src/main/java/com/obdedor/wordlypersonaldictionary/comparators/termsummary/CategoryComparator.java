/*
 * Orders term summaries by the category of their term object, case-insensitively by default, with
 * missing categories placed after present ones. Equal categories, and pairs where both categories
 * are null, are ordered by this package's AlphabeticalComparator with its defaults, so term text
 * decides case-insensitively. A null summary or null term object gets no tie-break and compares 0
 * against another entry without a category. reversed() negates the whole result.
 */
package com.obdedor.wordlypersonaldictionary.comparators.termsummary;

import com.obdedor.core.models.TermSummary;

import java.util.Comparator;

public class CategoryComparator implements Comparator<TermSummary> {

    private final boolean caseSensitive;

    public CategoryComparator(
    ) {
        this(false);
    }

    public CategoryComparator(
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
            return o2.getTerm() == null || o2.getTerm().getCategory() == null ? 0 : 1;
        }

        if (o2 == null) {
            return o1.getTerm() == null || o1.getTerm().getCategory() == null ? 0 : -1;
        }

        if (o1.getTerm() == null) {
            return o2.getTerm() == null || o2.getTerm().getCategory() == null ? 0 : 1;
        }

        if (o2.getTerm() == null) {
            return o1.getTerm().getCategory() == null ? 0 : -1;
        }

        if (o1.getTerm().getCategory() == null) {
            // Both term objects exist with null categories, so term text decides.
            return o2.getTerm().getCategory() == null ?
                    new AlphabeticalComparator().compare(o1, o2) : 1;
        }

        if (o2.getTerm().getCategory() == null) {
            return -1;
        }

        String o1Data = o1.getTerm().getCategory();
        String o2Data = o2.getTerm().getCategory();

        if (!caseSensitive) {
            o1Data = o1Data.toLowerCase();
            o2Data = o2Data.toLowerCase();
        }

        int result = o1Data.compareTo(o2Data);

        if (result == 0) {
            // For example, "Noun" and "noun" with caseSensitive false give a result of 0 here, and
            // the entries are then ordered by term text.
            return new AlphabeticalComparator().compare(o1, o2);
        } else {
            return result;
        }
    }

    @Override
    public java.util.Comparator<TermSummary> reversed() {
        return new Comparator<TermSummary>() {

            @Override
            public int compare(TermSummary o1, TermSummary o2) {
                return CategoryComparator.this.compare(o1, o2) * -1;
            }
        };
    }
}
