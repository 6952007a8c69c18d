/*
 * Loads, validates and saves one word, held as a LabeledEntity, through CategoryRepository.
 * onWordEntered looks a label up and, when it is found, replaces word and sends message 400;
 * saveWord inserts or updates word and sends 100 or 200 from the repository callback.
 * validateCategory reports a NavigationTarget whose kind tells the screen the outcome of its
 * checks. busy stays true from the start of a save until its callback runs.
 */
package com.obdedor.wordlypersonaldictionary.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.obdedor.actionlivedata.ActionLiveData;
import com.obdedor.core.entity.LabeledEntity;
import com.obdedor.core.entity.ObservableEntity;
import com.obdedor.wordlypersonaldictionary.StringUtils;
import com.obdedor.wordlypersonaldictionary.callback.Callback;
import com.obdedor.wordlypersonaldictionary.task.result.category.LoadCategoryTask;
import com.obdedor.wordlypersonaldictionary.task.result.category.InsertCategoryTask;
import com.obdedor.wordlypersonaldictionary.task.result.category.UpdateCategoryTask;
import com.obdedor.wordlypersonaldictionary.repository.CategoryRepository;

/**
 * Edits one word. messageEvent and validationEvent carry integer codes to the screen, and busy
 * blocks a second save while one is running.
 */
public class WordEditViewModel extends AndroidViewModel {
    private final CategoryRepository repository;
    private final ActionLiveData<Integer> messageEvent;
    private final ActionLiveData<NavigationTarget> validationEvent;
    private final MutableLiveData<Boolean> busy;
    private String currentWord;

    public final ObservableField<LabeledEntity> word;
    public final ObservableBoolean loading;

    public LiveData<Integer> getMessageEvent() {
        return messageEvent;
    }
    public LiveData<NavigationTarget> getValidationEvent() {
        return validationEvent;
    }
    public LiveData<Boolean> isBusy() { return busy; }

    /**
     * kind values set in this file: 0 for a label not yet stored, 1 for one that exists, 2 for a
     * blank label, 3 for no word, 4 for the label "None".
     */
    public static class NavigationTarget {
        public final int kind;

        private NavigationTarget(LabeledEntity word) {
            this(word, 0, true);
        }
        private NavigationTarget(LabeledEntity word, int kind) {
            this(word, kind, kind == 0);
        }
        private NavigationTarget(LabeledEntity word, int kind, boolean isNew) {
            this.kind = kind;
        }
    }

    public WordEditViewModel(@NonNull Application application) {
        super(application);

        repository = CategoryRepository.getInstance(application);
        messageEvent = new ActionLiveData<>();
        // word starts as repository.getCategory(), so saveWord before any lookup inserts or
        // updates depending on that entity's isNew.
        word = new ObservableField<>(repository.getCategory());
        // Starts true and is cleared only when a lookup finds a word or a save callback runs.
        loading = new ObservableBoolean(true);
        validationEvent = new ActionLiveData<>();
        busy = new MutableLiveData<>();
        busy.setValue(false);
    }

    /**
     * Null or blank labels are ignored: no lookup runs and loading stays as it was.
     */
    public void onWordEntered(String label) {
        if (!StringUtils.isNullOrBlank(label)) {
            fetchWord(label);
        }
    }

    private void fetchWord(String label) {
        repository.findCategoryByName(label, new Callback<LoadCategoryTask.LoadCategoryResult>() {
            @Override
            public void onResult(LoadCategoryTask.LoadCategoryResult result) {
                // A null result or category leaves word, currentWord and loading unchanged.
                if (result != null && result.category != null) {
                    word.set(result.category);
                    currentWord = result.category.getLabel();
                    messageEvent.sendAction(400);
                    loading.set(false);
                }
            }
        });
    }

    public void saveWord() {
        // A null busy counts as idle; while busy is true the call returns without any callback or
        // message.
        if (busy.getValue() != null && busy.getValue()) return;

        ObservableEntity entity = word.get();
        if (entity == null) return;

        Callback callback = new Callback() {
            @Override
            public void onResult(Object result) {
                busy.setValue(false);
                if (result instanceof InsertCategoryTask.InsertCategoryResult) {
                    messageEvent.sendAction(100);
                }
                else if (result instanceof UpdateCategoryTask.UpdateCategoryResult) {
                    messageEvent.sendAction(200);
                }
                loading.set(false);
            }
        };
        busy.setValue(true);
        // busy is set before the repository call, so a second saveWord during the task returns
        // early.
        if (entity.isNew()) {
            repository.insertCategory(word.get(), callback);
        }
        else {
            repository.updateCategory(word.get(), callback);
        }
    }

    /**
     * Checks run in order and the first match wins: no word gives 3, a blank label 2, exactly
     * "None" 4 (case-sensitive, so "none" passes); only then is the repository asked, giving 1
     * when a word with that label exists and 0 otherwise.
     */
    public void validateCategory() {
        final LabeledEntity word = this.word.get();
        if (word == null) {
            validationEvent.sendAction(new NavigationTarget(word, 3));
        }
        else if (StringUtils.isNullOrBlank(word.getLabel())) {
            validationEvent.sendAction(new NavigationTarget(word, 2));
        }
        else if (word.getLabel().equals("None")) {
            validationEvent.sendAction(new NavigationTarget(word, 4));
        }
        else {
            repository.findCategoryByName(word.getLabel(), new Callback<LoadCategoryTask.LoadCategoryResult>() {
                @Override
                public void onResult(LoadCategoryTask.LoadCategoryResult result) {
                    NavigationTarget target;
                    if (result != null && result.category != null) {
                        target = new NavigationTarget(word, 1);
                    }
                    else {
                        target = new NavigationTarget(word);
                    }
                    validationEvent.sendAction(target);
                }
            });
        }
    }
}
