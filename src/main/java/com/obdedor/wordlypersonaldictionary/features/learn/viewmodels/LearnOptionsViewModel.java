/*
 * Holds the choices for a learning session as observable flags and a list of chosen category
 * names, and exposes the repository's category list. The names live in a private list that each
 * mutator edits and then republishes through a MutableLiveData. A MediatorLiveData forwards every
 * published list to its observers and copies it into the options holder, so the holder's list
 * changes only after that republish. Instances come from the nested factory, which fetches the
 * category repository from a Context.
 */
package com.obdedor.wordlypersonaldictionary.features.learn.viewmodels;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableBoolean;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.obdedor.core.entities.BaseTermCategoryEntity;
import com.obdedor.wordlypersonaldictionary.repositories.TermCategoryRepository;

import java.util.ArrayList;
import java.util.List;

public class LearnOptionsViewModel extends ViewModel {
    public static class Factory implements ViewModelProvider.Factory {
        private final Context context;

        public Factory(final Context context) {
            this.context = context;
        }

        @NonNull
        @Override
        public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
            TermCategoryRepository categoryRepository = TermCategoryRepository.GET_INSTANCE(context);
            return (T)new LearnOptionsViewModel(categoryRepository);
        }
    }
    /**
     * Groups the options as observable booleans for data binding; the outer class's mediator
     * copies the category names into it.
     */
    public static class OptionsManager {
        public final ObservableBoolean includeBookmarkedTerms;
        public final ObservableBoolean includeNonBookmarkedTerms;
        public final ObservableBoolean includeMemorizedTerms;
        public final ObservableBoolean includeNonmemorizedTerms;
        public final ObservableBoolean includeAllCategories;
        public final ObservableBoolean categoryRequired;
        public final ObservableBoolean answerWithDefinition;
        public final ObservableBoolean answerWithTerm;

        public final List<String> customCategoriesToInclude;

        private OptionsManager() {
            includeBookmarkedTerms = new ObservableBoolean();
            includeNonBookmarkedTerms = new ObservableBoolean();
            includeMemorizedTerms = new ObservableBoolean();
            includeNonmemorizedTerms = new ObservableBoolean();
            includeAllCategories = new ObservableBoolean();
            categoryRequired = new ObservableBoolean();
            answerWithDefinition = new ObservableBoolean();
            answerWithTerm = new ObservableBoolean();

            customCategoriesToInclude = new ArrayList<>();
        }

        /**
         * Defaults turn every term filter and all categories on, require a category, and make the
         * term, not the definition, the answer.
         */
        private void initializeOptions() {
            includeBookmarkedTerms.set(true);
            includeNonBookmarkedTerms.set(true);
            includeMemorizedTerms.set(true);
            includeNonmemorizedTerms.set(true);
            includeAllCategories.set(true);
            categoryRequired.set(true);
            answerWithDefinition.set(false);
            answerWithTerm.set(true);
        }
    }

    public final OptionsManager optionsManager;

    private final TermCategoryRepository categoryRepo;
    private LiveData<List<BaseTermCategoryEntity>> categories;

    private final List<String> customCategoryList = new ArrayList<>();
    private final MutableLiveData<List<String>> customCategories;

    private final MediatorLiveData<List<String>> customCategoryMediator;

    /**
     * The empty private list is published before the mediator is attached, so the mediator
     * receives that value once it becomes active.
     */
    private LearnOptionsViewModel(final TermCategoryRepository categoryRepo) {
        customCategories = new MutableLiveData<>();
        customCategories.setValue(customCategoryList);

        optionsManager = new OptionsManager();
        optionsManager.initializeOptions();

        this.categoryRepo = categoryRepo;
        // The category LiveData is fetched once here and returned unchanged by getTermCategories.
        this.categories = categoryRepo.getAllTermCategories();

        customCategoryMediator = new MediatorLiveData<>();
        // A MediatorLiveData runs this source observer only while the mediator has an active
        // observer, so customCategoriesToInclude is not updated until something observes
        // getCustomCategoriesLiveData.
        customCategoryMediator.addSource(customCategories, new Observer<List<String>>() {
            @Override
            public void onChanged(List<String> strings) {
                customCategoryMediator.setValue(strings);

                // Clear followed by addAll keeps the final field's list instance and replaces only
                // its contents.
                optionsManager.customCategoriesToInclude.clear();
                optionsManager.customCategoriesToInclude.addAll(strings);
            }
        });
    }

    /**
     * Sets the same list object again; setValue still notifies observers, which is how edits to
     * customCategoryList reach the mediator.
     */
    private void invalidateCustomCategories() {
        customCategories.setValue(customCategoryList);
    }

    public void clearCustomCategories() {
        customCategoryList.clear();
        invalidateCustomCategories();
    }

    public LiveData<List<String>> getCustomCategoriesLiveData() {
        return customCategoryMediator;
    }

    public LiveData<List<BaseTermCategoryEntity>> getTermCategories() {
        return categories;
    }

    /**
     * Returns false when the name was not present, but republishes the list either way.
     */
    public boolean removeCustomCategory(@NonNull final String categoryName) {
        boolean removed = customCategoryList.remove(categoryName);
        invalidateCustomCategories();

        return removed;
    }

    /**
     * Copies the given names, so later changes to the caller's list do not reach this one.
     */
    public void setCustomCategories(final List<String> categories) {
        customCategoryList.clear();
        customCategoryList.addAll(categories);

        invalidateCustomCategories();
    }
}
