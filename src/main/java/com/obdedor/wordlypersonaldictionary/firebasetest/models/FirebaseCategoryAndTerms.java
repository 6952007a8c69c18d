/*
 * Holds one FirebaseTermCategory together with its list of FirebaseTerm objects behind the shared
 * category-and-terms type. The setters accept base types but cast them to the Firebase subclasses,
 * so passing any other subclass throws ClassCastException.
 */
package com.obdedor.wordlypersonaldictionary.firebasetest.models;

import androidx.annotation.Nullable;

import com.obdedor.core.entities.BaseTermCategoryEntity;
import com.obdedor.core.entities.BaseTermEntity;
import com.obdedor.core.models.CategoryAndTerms;

import java.util.ArrayList;
import java.util.List;

public class FirebaseCategoryAndTerms extends CategoryAndTerms {
    protected FirebaseTermCategory category;
    protected final List<FirebaseTerm> terms = new ArrayList<>();
    public void addTerm(FirebaseTerm term) {
        terms.add(term);
    }

    @Override
    public BaseTermCategoryEntity getCategory() {
        return category;
    }

    /**
     * Returns a new list on each call, so adding to or removing from it leaves this object's terms
     * unchanged.
     */
    @Override
    public List<BaseTermEntity> getTerms() {
        List<BaseTermEntity> baseTermEntities = new ArrayList<>(terms.size());
        baseTermEntities.addAll(terms);
        return baseTermEntities;
    }

    /**
     * Removes the first term that is equal by FirebaseTerm.equals, and that comparison includes
     * the uid.
     */
    public boolean removeTerm(FirebaseTerm term) {
        return terms.remove(term);
    }

    @Override
    public void setCategory(BaseTermCategoryEntity category) {
        this.category = (FirebaseTermCategory) category;
    }

    @Override
    public void setTerms(@Nullable List<BaseTermEntity> terms) {
        this.terms.clear();
        if (terms != null && terms.size() > 0) {
            for (BaseTermEntity term : terms) {
                this.terms.add((FirebaseTerm) term);
            }
        }
    }
}
