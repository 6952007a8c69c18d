/*
 * Holds a FirebaseTerm together with its primary FirebaseDefinition, with getters narrowed from
 * the shared summary type to the Firebase classes. Both fields stay null until set.
 */
package com.obdedor.wordlypersonaldictionary.firebasetest.models;

import com.obdedor.core.models.TermSummary;

public class FirebaseTermSummary extends TermSummary {
    private FirebaseDefinition mPrimaryDefinition;
    private FirebaseTerm mTerm;

    @Override
    public FirebaseDefinition getPrimaryDefinition() {
        return mPrimaryDefinition;
    }

    @Override
    public FirebaseTerm getTerm() {
        return mTerm;
    }

    public void setPrimaryDefinition(FirebaseDefinition primaryDefinition) {
        this.mPrimaryDefinition = primaryDefinition;
    }

    public void setTerm(FirebaseTerm term) {
        this.mTerm = term;
    }
}
