/*
 * Orders term-and-definitions entries by their term entity's category, case-sensitively. Guava's
 * Strings.isNullOrEmpty makes null and empty categories both count as missing. A null entry or a
 * null term entity also counts as missing and sorts after every categorised entry, and two missing
 * entries compare equal.
 */
package com.obdedor.wordlypersonaldictionary.comparators.term;

import com.google.common.base.Strings;
import com.obdedor.core.models.TermAndDefinitions;

import java.util.Comparator;

public class TermByCategoryComparator implements Comparator<TermAndDefinitions> {

    @Override
    public int compare(TermAndDefinitions lhs, TermAndDefinitions rhs) {

        // Terms with no category sort to the bottom
        if (lhs == rhs)
        {
            return 0;
        }
        else if (lhs == null || lhs.getTermEntity() == null || Strings.isNullOrEmpty(lhs.getTermEntity().getCategory()))
        {
            return rhs != null && rhs.getTermEntity() != null && !Strings.isNullOrEmpty(rhs.getTermEntity().getCategory()) ? 1 : 0;
        }
        else if (rhs == null || rhs.getTermEntity() == null || Strings.isNullOrEmpty(rhs.getTermEntity().getCategory()))
        {
            // Here only rhs lacks a category, so lhs goes first.
            return -1;
        }
        else
        {
            // alphabetical ordering; A, B, C etc.
            return lhs.getTermEntity().getCategory().compareTo(rhs.getTermEntity().getCategory());
        }
     }
}
