/*
 * Orders term-and-definitions entries by category, case-insensitively by default, with entries
 * lacking a category placed after categorised ones. Entries whose categories match, or whose
 * categories are both null, are ordered by a default AlphabeticalComparator on term text. Only
 * null counts as missing. When an entry or its entity is null there is no tie-break, so the result
 * is 0. reversed() negates the whole result, tie-break included.
 */
package com.obdedor.wordlypersonaldictionary.comparators.termdefinitions;

import com.obdedor.core.models.TermAndDefinitions;

import java.util.Comparator;

public class CategoryComparator implements Comparator<TermAndDefinitions> {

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
    public int compare(TermAndDefinitions o1, TermAndDefinitions o2) {

        if (o1 == o2) {
            return 0;
        }

        if (o1 == null) {
            return o2.getTermEntity() == null || o2.getTermEntity().getCategory() == null ? 0 : 1;
        }

        if (o2 == null) {
            return o1.getTermEntity() == null || o1.getTermEntity().getCategory() == null ? 0 : -1;
        }

        if (o1.getTermEntity() == null) {
            return o2.getTermEntity() == null || o2.getTermEntity().getCategory() == null ? 0 : 1;
        }

        if (o2.getTermEntity() == null) {
            return o1.getTermEntity().getCategory() == null ? 0 : -1;
        }

        if (o1.getTermEntity().getCategory() == null) {
            // Both categories are null, so term text decides, as it does for equal categories.
            return o2.getTermEntity().getCategory() == null ?
                    new AlphabeticalComparator().compare(o1, o2) : 1;
        }

        if (o2.getTermEntity().getCategory() == null) {
            return -1;
        }

        String o1Data = o1.getTermEntity().getCategory();
        String o2Data = o2.getTermEntity().getCategory();

        if (!caseSensitive) {
            o1Data = o1Data.toLowerCase();
            o2Data = o2Data.toLowerCase();
        }

        int result = o1Data.compareTo(o2Data);

        if (result == 0) {
            // The tie-break always uses a case-insensitive term compare, whatever caseSensitive is
            // set to. For example, "Verb" and "verb" with caseSensitive false tie here and are
            // then ordered by term.
            return new AlphabeticalComparator().compare(o1, o2);
        } else {
            return result;
        }
    }

    @Override
    public java.util.Comparator<TermAndDefinitions> reversed() {
        return new Comparator<TermAndDefinitions>() {

            @Override
            public int compare(TermAndDefinitions o1, TermAndDefinitions o2) {
                return CategoryComparator.this.compare(o1, o2) * -1;
            }
        };
    }
}
