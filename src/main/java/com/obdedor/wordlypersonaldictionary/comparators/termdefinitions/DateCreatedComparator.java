/*
 * Orders term-and-definitions entries by creation date, earliest first, through the date's own
 * compareTo. A null entry, null term entity or null date sorts after any dated entry, and two
 * undated entries compare equal. reversed() negates every result, which puts the newest first and
 * moves undated entries to the front.
 */
package com.obdedor.wordlypersonaldictionary.comparators.termdefinitions;

import com.obdedor.core.models.TermAndDefinitions;

import java.util.Comparator;

public class DateCreatedComparator implements Comparator<TermAndDefinitions> {

    @Override
    public int compare(TermAndDefinitions o1, TermAndDefinitions o2) {

        if (o1 == o2) {
            return 0;
        }

        if (o1 == null) {
            return o2.getTermEntity() == null || o2.getTermEntity().getCreationDate() == null ?
                    0 : 1;
        }

        if (o2 == null) {
            return o1.getTermEntity() == null || o1.getTermEntity().getCreationDate() == null ?
                    0 : -1;
        }

        if (o1.getTermEntity() == null) {
            return o2.getTermEntity() == null || o2.getTermEntity().getCreationDate() == null ?
                    0 : 1;
        }

        if (o2.getTermEntity() == null) {
            return o1.getTermEntity().getCreationDate() == null ? 0 : -1;
        }

        if (o1.getTermEntity().getCreationDate() == null) {
            // Both entities exist and o1 is undated, so it goes after a dated o2 and ties with an
            // undated one.
            return o2.getTermEntity().getCreationDate() == null ? 0 : 1;
        }

        if (o2.getTermEntity().getCreationDate() == null) {
            return -1;
        }

        return o1.getTermEntity().getCreationDate().compareTo(o2.getTermEntity().getCreationDate());
    }

    @Override
    public java.util.Comparator<TermAndDefinitions> reversed() {
        return new Comparator<TermAndDefinitions>() {

            @Override
            public int compare(TermAndDefinitions o1, TermAndDefinitions o2) {
                return DateCreatedComparator.this.compare(o1, o2) * -1;
            }
        };
    }
}
