/*
 * Loads the word list from CategoryRepository and exposes it together with loading, loaded and
 * count values. loadWords hooks the repository's LiveData into the words mediator, and each
 * emission updates all four values together.
 */
package com.obdedor.wordlypersonaldictionary.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.obdedor.core.entity.LabeledEntity;
import com.obdedor.wordlypersonaldictionary.callback.Callback;
import com.obdedor.wordlypersonaldictionary.task.result.category.DeleteCategoryTask;
import com.obdedor.wordlypersonaldictionary.repository.CategoryRepository;

import java.util.List;

public class WordListViewModel extends AndroidViewModel {
    private final CategoryRepository repository;

    private final MutableLiveData<Boolean> loading;
    private final MutableLiveData<Boolean> loaded;
    private final MediatorLiveData<List<LabeledEntity>> words;
    /**
     * -1 while no list has arrived since loading started; otherwise the size of the last list,
     * with 0 for null.
     */
    private final MutableLiveData<Integer> wordCount;

    public WordListViewModel(@NonNull Application application) {
        super(application);

        repository = CategoryRepository.getInstance(application);

        loading = new MutableLiveData<>();
        loading.setValue(false);
        loaded = new MutableLiveData<>();
        loaded.setValue(false);
        words = new MediatorLiveData<>();
        wordCount = new MutableLiveData<>();
        wordCount.setValue(-1);
    }

    /**
     * A null value is read as not loaded.
     */
    private boolean isLoaded() {
        return loaded.getValue() != null && loaded.getValue();
    }

    public LiveData<Boolean> getLoading() {
        return loading;
    }

    public void deleteCategory(LabeledEntity word, Callback<DeleteCategoryTask.DeleteCategoryResult> callback) {
        repository.deleteCategory(word, callback);
    }

    public LiveData<List<LabeledEntity>> getWords() {
        return words;
    }

    public LiveData<Integer> getWordCount() {
        return wordCount;
    }

    public LiveData<Boolean> getLoaded() {
        return loaded;
    }

    public void loadWords() {
        // loaded turns true only with the first emission, so calls made before then pass this
        // check as well.
        if (isLoaded()) return;
        loading.setValue(true);
        wordCount.setValue(-1);
        LiveData<List<LabeledEntity>> source = repository.getCategories();
        words.addSource(source, new Observer<List<LabeledEntity>>() {
            @Override
            public void onChanged(@Nullable List<LabeledEntity> labeledEntities) {
                loading.setValue(false);
                loaded.setValue(true);
                int count = labeledEntities == null ? 0 : labeledEntities.size();
                wordCount.setValue(count);
                words.setValue(labeledEntities);
            }
        });
    }

}
