package com.obdedor.wordlypersonaldictionary.ui.viewmodel;

import android.app.Application;

import androidx.databinding.ObservableBoolean;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.obdedor.core.entity.LabeledEntity;
import com.obdedor.wordlypersonaldictionary.repository.CategoryRepository;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the filter checkboxes and the selected category names for the filter screen.
 */
public class FilterViewModel extends AndroidViewModel {

    private final CategoryRepository repository;
    private LiveData<List<LabeledEntity>> words;

    /**
     * This is the only list that gets edited, and every edit is followed by refresh() so observers
     * hear of it.
     */
    private final List<String> selectedCategories = new ArrayList<>();
    private final MutableLiveData<List<String>> selectedCategoriesLive = new MutableLiveData<>();

    private final MediatorLiveData<List<String>> categoryLabels;

    public final FilterState filters;

    public FilterViewModel(Application application) {
        super(application);
        // The same list object is passed each time, not a snapshot of it.
        selectedCategoriesLive.setValue(selectedCategories);
        filters = new FilterState();
        filters.setDefaults();

        repository = CategoryRepository.getInstance(application);
        words = repository.getCategories();

        categoryLabels = new MediatorLiveData<>();
        // Mirrors each selection into filters.categories, so a FilterOptions built afterwards
        // picks up the names. As a MediatorLiveData source, this runs only while categoryLabels
        // has an active observer.
        categoryLabels.addSource(
                selectedCategoriesLive,
                new Observer<List<String>>() {
                    @Override
                    public void onChanged(List<String> value) {
                        categoryLabels.setValue(value);
                        // Clearing first replaces the old names instead of appending to them.
                        // Duplicates are kept as given.
                        filters.categories.clear();
                        filters.categories.addAll(value);
                    }
                }
        );

    }

    private void refresh() {
        selectedCategoriesLive.setValue(selectedCategories);
    }

    public void clearCategories() {
        selectedCategories.clear();
        refresh();
    }

    public LiveData<List<String>> getCategoryLabels() {
        return categoryLabels;
    }

    public LiveData<List<LabeledEntity>> getWords() {
        return words;
    }

    /**
     * Returns false when the name was not selected, and refreshes observers either way.
     */
    public boolean removeCategory(String category) {
        boolean result = selectedCategories.remove(category);
        refresh();
        return result;
    }

    public void replaceCategories(List<String> categoryNames) {
        selectedCategories.clear();
        selectedCategories.addAll(categoryNames);
        refresh();
    }

    public static class FilterState {

        /* Indicates whether to include focused words. */
        public final ObservableBoolean learned = new ObservableBoolean();

        /* Indicates whether to include words that are not focused. */
        public final ObservableBoolean unlearned = new ObservableBoolean();

        /* Indicates whether to include words the user has memorized. */
        public final ObservableBoolean mastered = new ObservableBoolean();

        /* Indicates whether to include words that are not memorized. */
        public final ObservableBoolean flagged = new ObservableBoolean();

        /* If true then the category filter is skipped. */
        public final ObservableBoolean unfiltered = new ObservableBoolean();

        /* Require the term to have a category. */
        public final ObservableBoolean requireTranslation = new ObservableBoolean();

        /* Show the term as the word of each card. */
        public final ObservableBoolean hasDefinition = new ObservableBoolean();

        /* Otherwise show the term as the translation of each card. */
        public final ObservableBoolean hasTranslation = new ObservableBoolean();

        public final List<String> categories;

        private FilterState() {
            categories = new ArrayList<>();
        }

        /**
         * The defaults include every status and skip the category filter. hasDefinition is off and
         * hasTranslation is on, so cards start with the definition as the word (see
         * StudyViewModel.loadWords).
         */
        private void setDefaults() {
            learned.set(true);
            unlearned.set(true);
            mastered.set(true);
            flagged.set(true);

            unfiltered.set(true);

            requireTranslation.set(true);
            hasDefinition.set(false);
            hasTranslation.set(true);
        }

    }


}
