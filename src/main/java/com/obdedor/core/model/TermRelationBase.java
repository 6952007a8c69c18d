/*
 * Pairs a term with its list of categories and picks out the enabled one.
 */
package com.obdedor.core.model;

import com.obdedor.core.entity.BaseEntity;
import com.obdedor.core.entity.FlaggedEntity;

import java.util.List;

public abstract class TermRelationBase {
    public abstract FlaggedEntity getTerm();
    public abstract List<BaseEntity> getCategories();
    
    public BaseEntity getEnabledCategory() {
        if (this.getCategories() == null || this.getCategories().size() == 0) {
            return null;
        }
        
        // Walks the list in order and returns the first enabled category; a null list, an empty
        // list or no enabled entry all give null.
        for (BaseEntity category : this.getCategories()) {
            if (category.isEnabled()) {
                return category;
            }
        }
        return null;
    }
}
