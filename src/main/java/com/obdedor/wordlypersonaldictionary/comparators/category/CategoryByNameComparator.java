/*
 * Orders category entities by name, case-insensitively, with nameless categories placed after
 * named ones. A null entity counts as nameless, and two nameless entries compare equal, so the
 * sort decides their relative order.
 */
package com.obdedor.wordlypersonaldictionary.comparators.category;

import com.obdedor.core.entities.BaseTermCategoryEntity;
import com.obdedor.wordlypersonaldictionary.Extensions;

import java.util.Comparator;

public class CategoryByNameComparator implements Comparator<BaseTermCategoryEntity> {

    @Override
    public int compare(BaseTermCategoryEntity lhs, BaseTermCategoryEntity rhs) {

        // Categories with null names sort last
        if (lhs == rhs)
        {
            return 0;
        }
        else if (lhs == null)
        {
            // A null lhs goes after rhs only when rhs has a name. When both are nameless the
            // result is 0.
            return !Extensions.StringIsNullOrEmpty(rhs.getCategoryName()) ? 1 : 0;
        }
        else if (rhs == null)
        {
            return !Extensions.StringIsNullOrEmpty(lhs.getCategoryName()) ? -1 : 0;
        }
        else if (Extensions.StringIsNullOrEmpty(lhs.getCategoryName()))
        {
            return !Extensions.StringIsNullOrEmpty(rhs.getCategoryName()) ? 1 : 0;
        }
        else if (Extensions.StringIsNullOrEmpty(rhs.getCategoryName()))
        {
            // This branch is reached only after lhs's name passed the check above, so it yields
            // -1.
            return !Extensions.StringIsNullOrEmpty(lhs.getCategoryName()) ? -1 : 0;
        }
        else
        {
            // alphabetical ordering; A, B, C etc.
            return lhs.getCategoryName().toLowerCase().compareTo(rhs.getCategoryName().toLowerCase());
        }
    }
}
