package com.obdedor.wordlypersonaldictionary.comparators.advancedqueryresult;

import com.google.common.base.Strings;
import com.obdedor.wordlypersonaldictionary.features.advancedsearch.models.AdvancedQueryResultModel;

import java.util.Comparator;
import java.util.Objects;

/**
 * Sorts by term using String.compareTo, so case matters: "Zebra" comes before "apple". Null or
 * empty terms sort after all others and tie with each other.
 */
public class AlphabeticalComparatorAscending implements Comparator<AdvancedQueryResultModel>
{
    @Override
    public int compare(AdvancedQueryResultModel queryResultModel1, AdvancedQueryResultModel queryResultModel2)
    {
        // Let java compare equal references.
        if (queryResultModel1 == queryResultModel2)
        {
            return 0;
        }

        // Let java compare equal value objects.
        if (Objects.equals(queryResultModel1, queryResultModel2))
        {
            return 0;
        }

        // Let qr1 evaluate if it's smaller than qr2.
        if(Strings.isNullOrEmpty(queryResultModel1.term))
        {
            // If the first term is empty or null then only the second term can be bigger
            if(!Strings.isNullOrEmpty(queryResultModel2.term))
            {
                // A null or empty first term sorts after a non-empty second one.
                return 1;
            }
        }
        else
        {
            // If the first term isn't empty or null then it can be smaller if the second one isn't
            if(Strings.isNullOrEmpty(queryResultModel2.term))
            {
                return -1;
            }
            else
            {
                return queryResultModel1.term.compareTo(queryResultModel2.term);
            }
        }

        // Both terms are null or empty.
        return 0;
    }

    @Override
    public Comparator<AdvancedQueryResultModel> reversed()
    {
        return new Comparator<AdvancedQueryResultModel>()
        {
            @Override
            public int compare(AdvancedQueryResultModel o1, AdvancedQueryResultModel o2)
            {
                // Negating is safe here because String.compareTo never returns Integer.MIN_VALUE,
                // which would overflow to itself.
                return AlphabeticalComparatorAscending.this.compare(o1, o2) * -1;
            }
        };
    }
}
