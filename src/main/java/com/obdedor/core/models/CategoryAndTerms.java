/*
 * Abstract pairing of one category with its terms. Equality and hashing go through the abstract
 * getters, so each subclass decides what is compared by what those getters return.
 */
package com.obdedor.core.models;

import com.obdedor.core.entities.BaseTermCategoryEntity;
import com.obdedor.core.entities.BaseTermEntity;

import java.util.List;
import java.util.Objects;

public abstract class CategoryAndTerms {
    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        // The getClass check means two different subclasses are never equal, even with the same
        // category and terms.
        if (o == null || getClass() != o.getClass())
            return false;
        CategoryAndTerms that = (CategoryAndTerms) o;
        // Objects.equals lets a null category or term list compare equal to null.
        return Objects.equals(getCategory(), that.getCategory()) &&
                Objects.equals(getTerms(), that.getTerms());
    }

    public abstract BaseTermCategoryEntity getCategory();

    public abstract List<BaseTermEntity> getTerms();
    @Override
    public int hashCode() {
        return Objects.hash(getCategory(), getTerms());
    }
    public abstract void setCategory(BaseTermCategoryEntity category);

    public abstract void setTerms(List<BaseTermEntity> terms);
}
