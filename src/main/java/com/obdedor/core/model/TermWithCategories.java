/*
 * Term together with its CategoryEntity list, exposed to TermRelationBase as BaseEntity values.
 */
package com.obdedor.core.model;

import com.obdedor.core.entity.BaseEntity;
import com.obdedor.core.entity.CategoryEntity;
import com.obdedor.core.entity.TermEntity;

import java.util.ArrayList;
import java.util.List;

public class TermWithCategories extends TermRelationBase {
    public TermEntity term;
    
    public List<CategoryEntity> categories = new ArrayList<>();

    @Override
    public List<BaseEntity> getCategories() {
        // Returns a fresh copy on each call, so changes to the returned list never reach
        // categories.
        List<BaseEntity> list = new ArrayList<>(categories.size());
        list.addAll(categories);
        return list;
    }

    @Override
    public TermEntity getTerm() {
        return term;
    }
}
