/*
 * Orders labeled items case-insensitively by label, putting null items and labels that
 * StringUtils.isNullOrBlank rejects after any item with a usable label.
 */
package com.obdedor.wordlypersonaldictionary.comparator.label;

import com.obdedor.core.entity.LabeledEntity;
import com.obdedor.wordlypersonaldictionary.StringUtils;

import java.util.Comparator;

/**
 * Blank safe word comparator for lists with LabeledEntity items.
 */
public class BlankSafeTextComparator implements Comparator<LabeledEntity> {

    public BlankSafeTextComparator() {}

    @Override public int compare(final LabeledEntity a, final LabeledEntity b) {
        if (a == b) return 0;
        if (a == null) {
            // A null item ties with an item whose label is null or blank, but ranks after any item
            // with a usable label.
            return StringUtils.isNullOrBlank(b.getLabel()) ? 0 : 1;
        } else if (b == null) {
            return StringUtils.isNullOrBlank(a.getLabel()) ? 0 : -1;
        } else if (StringUtils.isNullOrBlank(a.getLabel())) {
            return StringUtils.isNullOrBlank(b.getLabel()) ? 0 : 1;
        } else if (StringUtils.isNullOrBlank(b.getLabel())) {
            return StringUtils.isNullOrBlank(a.getLabel()) ? 0 : -1;
        }

        //Both labels have values
        return a.getLabel().toLowerCase().compareTo(b.getLabel().toLowerCase());
    }
}
