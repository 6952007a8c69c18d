/*
 * Orders term-and-definitions entries by last-updated date, oldest update first, through the
 * date's own compareTo. A null entry, null term entity or null date sorts after any dated entry,
 * and two undated entries compare equal. reversed() negates every result, which puts the most
 * recent update first and moves undated entries to the front.
 */
package com.obdedor.wordlypersonaldictionary.comparators.termdefinitions;

import com.obdedor.core.models.TermAndDefinitions;

import java.util.Comparator;

public class DateUpdatedComparator implements Comparator<TermAndDefinitions> {

    @Override
    public int compare(TermAndDefinitions o1, TermAndDefinitions o2) {

        if (o1 == o2) {
            return 0;
        }

        if (o1 == null) {
            return o2.getTermEntity() == null || o2.getTermEntity().getLastUpdatedDate() == null ?
                    0 : 1;
        }

        if (o2 == null) {
            return o1.getTermEntity() == null || o1.getTermEntity().getLastUpdatedDate() == null ?
                    0 : -1;
        }

        if (o1.getTermEntity() == null) {
            return o2.getTermEntity() == null || o2.getTermEntity().getLastUpdatedDate() == null ?
                    0 : 1;
        }

        if (o2.getTermEntity() == null) {
            return o1.getTermEntity().getLastUpdatedDate() == null ? 0 : -1;
        }

        if (o1.getTermEntity().getLastUpdatedDate() == null) {
            // Both entities exist and o1 has no update date, so it follows a dated o2 and ties
            // with an undated one.
            return o2.getTermEntity().getLastUpdatedDate() == null ? 0 : 1;
        }

        if (o2.getTermEntity().getLastUpdatedDate() == null) {
            return -1;
        }

        return o1.getTermEntity().getLastUpdatedDate().compareTo(o2.getTermEntity().getLastUpdatedDate());
    }

    @Override
    public java.util.Comparator<TermAndDefinitions> reversed() {
        return new Comparator<TermAndDefinitions>() {

            @Override
            public int compare(TermAndDefinitions o1, TermAndDefinitions o2) {
                return DateUpdatedComparator.this.compare(o1, o2) * -1;
            }
        };
    }
}
