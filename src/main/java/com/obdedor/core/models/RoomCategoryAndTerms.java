/*
 * Room query result that embeds one category row and loads its terms by matching each term's
 * category column to the category's categoryName. The overridden accessors adapt the Room types to
 * the base-class types. The setters cast, so they accept only Room entities.
 */
package com.obdedor.core.models;

import androidx.room.Embedded;
import androidx.room.Relation;

import com.obdedor.core.entities.BaseTermCategoryEntity;
import com.obdedor.core.entities.BaseTermEntity;
import com.obdedor.core.entities.RoomTermCategoryEntity;
import com.obdedor.core.entities.RoomTermEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class RoomCategoryAndTerms extends CategoryAndTerms {
    @Embedded
    public RoomTermCategoryEntity termCategory;

    @Relation(parentColumn = "categoryName", entityColumn = "category")
    public List<RoomTermEntity> terms;

    /**
     * Compares the raw fields, not getTerms(). A null terms list and an empty one are therefore
     * unequal here, although both give an empty getTerms().
     */
    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (o == null || getClass() != o.getClass())
            return false;
        RoomCategoryAndTerms that = (RoomCategoryAndTerms) o;
        return Objects.equals(termCategory, that.termCategory) &&
                Objects.equals(terms, that.terms);
    }

    @Override
    public BaseTermCategoryEntity getCategory() {
        return termCategory;
    }

    @Override
    public List<BaseTermEntity> getTerms() {
        // Each call returns a new list, so adding to or removing from it never changes terms. A
        // null terms field yields an empty list.
        List<BaseTermEntity> retList = new ArrayList<>();
        if (terms != null)
            retList.addAll(terms);
        return retList;
    }

    @Override
    public int hashCode() {
        return Objects.hash(termCategory, terms);
    }

    @Override
    public void setCategory(BaseTermCategoryEntity category) {
        // Passing a category that is not a RoomTermCategoryEntity throws ClassCastException.
        termCategory = (RoomTermCategoryEntity) category;
    }

    @Override
    public void setTerms(List<BaseTermEntity> terms) {
        // The existing list is reused and cleared rather than replaced. A null argument throws
        // NullPointerException in the loop after the clear. A failing cast leaves only the entries
        // added before it.
        if (this.terms == null) {
            this.terms = new ArrayList<>();
        }
        else {
            this.terms.clear();
        }

        for (BaseTermEntity entity : terms) {
            this.terms.add((RoomTermEntity) entity);
        }
    }
}
