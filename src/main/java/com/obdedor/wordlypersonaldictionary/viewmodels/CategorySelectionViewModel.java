/*
 * Holds the term categories as LiveData, obtained once from TermCategoryRepository when the view
 * model is created. Instances come through Factory because the constructor is private and needs
 * the repository.
 */
package com.obdedor.wordlypersonaldictionary.viewmodels;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.obdedor.core.entities.BaseTermCategoryEntity;
import com.obdedor.wordlypersonaldictionary.repositories.TermCategoryRepository;

import java.util.List;

/**
 * The categories a category selection dialog offers, kept up to date by the repository.
 */
public class CategorySelectionViewModel extends ViewModel {

    public final LiveData<List<BaseTermCategoryEntity>> categoriesLiveData;

    private CategorySelectionViewModel(TermCategoryRepository termCategoryRepository) {
        // The same LiveData object is kept for the life of the view model, so observers added
        // later see the current list.
        this.categoriesLiveData = termCategoryRepository.getAllTermCategories();
    }

    public static class Factory implements ViewModelProvider.Factory {

        private final Context context;

        public Factory(Context context) {
            this.context = context;
        }

        @NonNull
        @Override
        @SuppressWarnings("unchecked")
        public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
            // modelClass is not consulted, so every class requested from this factory gets a
            // CategorySelectionViewModel.
            return (T) new CategorySelectionViewModel(TermCategoryRepository.GET_INSTANCE(this.context));
        }
    }
}
