/*
 * Applies destroy, or a fresh dao check, to the term, term-category and definition repositories in
 * turn, creating each singleton first if none exists yet.
 */
package com.obdedor.wordlypersonaldictionary.repositories;

import android.content.Context;

import androidx.annotation.NonNull;

public abstract class RepositoryHelper {

    public static void destroyAll(@NonNull Context context){
        TermRepository.GET_INSTANCE(context).destroy();
        TermCategoryRepository.GET_INSTANCE(context).destroy();
        DefinitionRepository.GET_INSTANCE(context).destroy();
    }

    /**
     * Forces each repository to re-check the sign-in state without waiting for an auth callback.
     */
    public static void triggerStateChange(@NonNull Context context){
        TermRepository.GET_INSTANCE(context).invalidateDaoState();
        TermCategoryRepository.GET_INSTANCE(context).invalidateDaoState();
        DefinitionRepository.GET_INSTANCE(context).invalidateDaoState();
    }
}
