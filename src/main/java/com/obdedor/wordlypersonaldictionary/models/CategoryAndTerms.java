/*
 * Room result type that pairs one category row with every term row whose category column equals
 * the category's categoryName. It gives equality and hashing over both parts.
 */
package com.obdedor.wordlypersonaldictionary.models;

import androidx.room.Embedded;
import androidx.room.Relation;

import java.util.Objects;
import com.obdedor.wordlypersonaldictionary.entities.TermCategoryEntity;
import com.obdedor.wordlypersonaldictionary.entities.TermEntity;

import java.util.List;

public class CategoryAndTerms {

    @Embedded
    public TermCategoryEntity termCategory;

    @Relation(parentColumn = "categoryName", entityColumn = "category")
    public List<TermEntity> terms;

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj == null || getClass() != obj.getClass()) return false;

        CategoryAndTerms that = (CategoryAndTerms) obj;

        // Objects.equals tolerates null parts; the term lists must hold equal elements in the same
        // order.
        return Objects.equals(this.termCategory, that.termCategory) && Objects.equals(this.terms, that.terms);
    }

    @Override
    public int hashCode() {
        return Objects.hash(termCategory, terms);
    }
}
