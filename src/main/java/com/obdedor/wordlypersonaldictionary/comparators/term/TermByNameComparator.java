/*
 * Orders term-and-definitions entries by term text, case-sensitively. Entries whose term is null
 * or empty, or that have no entity, or that are null, go after entries with text. Two such entries
 * compare equal.
 */
package com.obdedor.wordlypersonaldictionary.comparators.term;

import com.google.common.base.Strings;
import com.obdedor.core.models.TermAndDefinitions;

import java.util.Comparator;

public class TermByNameComparator implements Comparator<TermAndDefinitions> {

    @Override
    public int compare(TermAndDefinitions lhs, TermAndDefinitions rhs) {

        if (lhs == rhs)
        {
            return 0;
        }
        else if (lhs == null || lhs.getTermEntity() == null || Strings.isNullOrEmpty(lhs.getTermEntity().getTerm()))
        {
            return rhs != null && rhs.getTermEntity() != null && !Strings.isNullOrEmpty(rhs.getTermEntity().getTerm()) ? 1 : 0;
        }
        else if (rhs == null || rhs.getTermEntity() == null || Strings.isNullOrEmpty(rhs.getTermEntity().getTerm()))
        {
            // lhs is known to have a term at this point, so the condition holds and the result is
            // -1.
            return lhs != null && lhs.getTermEntity() != null && !Strings.isNullOrEmpty(lhs.getTermEntity().getTerm()) ? -1 : 0;
        }
        else
        {
            // alphabetical ordering; A, B, C etc.
            return lhs.getTermEntity().getTerm().compareTo(rhs.getTermEntity().getTerm());
        }
    }
}
