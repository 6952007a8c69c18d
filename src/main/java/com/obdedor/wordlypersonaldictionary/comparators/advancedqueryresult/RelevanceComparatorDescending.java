/*
 * Orders advanced-search results by score, highest first, and supplies a reversed ordering that
 * puts the lowest scores first.
 */
package com.obdedor.wordlypersonaldictionary.comparators.advancedqueryresult;

import com.obdedor.wordlypersonaldictionary.features.advancedsearch.models.AdvancedQueryResultModel;

import java.util.Comparator;
import java.util.Objects;

public class RelevanceComparatorDescending implements Comparator<AdvancedQueryResultModel>
{
    @Override
    public int compare(AdvancedQueryResultModel lhs, AdvancedQueryResultModel rhs)
    {
        // Let java compare equal references.
        if (lhs == rhs)
        {
            return 0;
        }

        // Let java compare equal value objects.
        if (Objects.equals(lhs, rhs))
        {
            return 0;
        }

        // Higher scores come first.
        if (lhs.score == rhs.score)
        {
            // Results with equal scores compare as ties, whatever their other fields hold.
            return 0;
        }
        else if (lhs.score > rhs.score)
        {
            // For example, a lhs score of 5 against a rhs score of 3 returns -1, so lhs sorts
            // earlier.
            return -1;
        }
        else
        {
            return 1;
        }
    }

    @Override
    public Comparator<AdvancedQueryResultModel> reversed()
    {
        return new Comparator<AdvancedQueryResultModel>()
        {
            @Override
            public int compare(AdvancedQueryResultModel lhs, AdvancedQueryResultModel rhs)
            {
                // Negating the sign turns scores 5 and 3 into 1, so the lower score comes first;
                // ties stay 0.
                return RelevanceComparatorDescending.this.compare(lhs, rhs) * -1;
            }
        };
    }
}
