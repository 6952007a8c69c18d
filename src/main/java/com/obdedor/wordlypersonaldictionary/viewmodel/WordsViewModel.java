/*
 * Holds the repository's word list LiveData in a public field, fetched once when the view model is
 * built, so every observer of this instance shares that same LiveData.
 */
package com.obdedor.wordlypersonaldictionary.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import com.obdedor.core.entity.LabeledEntity;
import com.obdedor.wordlypersonaldictionary.repository.CategoryRepository;

import java.util.List;

public class WordsViewModel extends AndroidViewModel {

    private final CategoryRepository repository;

    public final LiveData<List<LabeledEntity>> words;

    public WordsViewModel(@NonNull Application application) {
        super(application);

        repository = CategoryRepository.getInstance(application);

        words = repository.getCategories();
    }


}
