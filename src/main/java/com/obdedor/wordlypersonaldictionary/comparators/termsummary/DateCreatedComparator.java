/*
 * Orders term summaries by their term object's creation date, earliest first, using the date's
 * compareTo. A null summary, null term object or null date sorts after any dated entry, and two
 * undated entries compare equal. reversed() negates each result, so the newest come first and
 * undated entries move ahead of dated ones.
 */
package com.obdedor.wordlypersonaldictionary.comparators.termsummary;

import com.obdedor.core.models.TermSummary;

import java.util.Comparator;

public class DateCreatedComparator implements Comparator<TermSummary> {

    @Override
    public int compare(TermSummary o1, TermSummary o2) {

        if (o1 == o2) {
            return 0;
        }

        if (o1 == null) {
            return o2.getTerm() == null || o2.getTerm().getCreationDate() == null ? 0 : 1;
        }

        if (o2 == null) {
            return o1.getTerm() == null || o1.getTerm().getCreationDate() == null ? 0 : -1;
        }

        if (o1.getTerm() == null) {
            return o2.getTerm() == null || o2.getTerm().getCreationDate() == null ? 0 : 1;
        }

        if (o2.getTerm() == null) {
            return o1.getTerm().getCreationDate() == null ? 0 : -1;
        }

        if (o1.getTerm().getCreationDate() == null) {
            // Both term objects exist and o1 has no date, so it follows a dated o2.
            return o2.getTerm().getCreationDate() == null ? 0 : 1;
        }

        if (o2.getTerm().getCreationDate() == null) {
            return -1;
        }

        return o1.getTerm().getCreationDate().compareTo(o2.getTerm().getCreationDate());
    }

    @Override
    public java.util.Comparator<TermSummary> reversed() {
        return new Comparator<TermSummary>() {

            @Override
            public int compare(TermSummary o1, TermSummary o2) {
                return DateCreatedComparator.this.compare(o1, o2) * -1;
            }
        };
    }
}
