/*
 * Backs a screen that creates, edits or deletes a single term category. The entity being edited
 * lives in categoryModel: it starts as a fresh entity from the repository, and initialize with a
 * non-empty name replaces it asynchronously with the stored category, setting isNewCategory to
 * false. validateCategory and saveCategory are independent calls, since saving does not validate.
 * Validation results arrive on categoryValidationLiveData, while load, insert, update and delete
 * outcomes arrive as integer codes on categoryActionLiveData. saveInProgress keeps overlapping
 * save requests from starting a second repository call.
 */
package com.obdedor.wordlypersonaldictionary.viewmodels;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.obdedor.actionlivedata.ActionLiveData;
import com.obdedor.core.entities.BaseTermCategoryEntity;
import com.obdedor.wordlypersonaldictionary.Extensions;
import com.obdedor.wordlypersonaldictionary.callbacks.AsyncTaskCompletedCallback;
import com.obdedor.wordlypersonaldictionary.repositories.TermCategoryRepository;
import com.obdedor.wordlypersonaldictionary.tasks.entities.termcategory.DeleteTermCategoryAsyncTask;
import com.obdedor.wordlypersonaldictionary.tasks.entities.termcategory.GetCategoryAsyncTask;
import com.obdedor.wordlypersonaldictionary.tasks.entities.termcategory.InsertTermCategoryAsyncTask;
import com.obdedor.wordlypersonaldictionary.tasks.entities.termcategory.UpdateTermCategoryAsyncTask;

public class ModifyCategoryViewModel extends ViewModel {

    /**
     * Carries the ACTION_ codes below to the UI.
     */
    private final ActionLiveData<Integer> categoryActionLiveData;

    /**
     * Stays null for a new category; it is set only when a stored category is loaded by name.
     */
    private String initialCategoryName;

    public final ObservableField<BaseTermCategoryEntity> categoryModel;

    public final ObservableBoolean isNewCategory;

    private final ActionLiveData<CategoryValidationResult> categoryValidationLiveData;

    private final MutableLiveData<Boolean> saveInProgress;

    /**
     * Action codes sent on categoryActionLiveData.
     */
    public final static int ACTION_INSERT = 100;
    public final static int ACTION_UPDATE = 200;
    public final static int ACTION_DELETE = 300;
    public final static int ACTION_CATEGORY_LOADED = 400;

    private final TermCategoryRepository termCategoryRepository;

    private ModifyCategoryViewModel(TermCategoryRepository termCategoryRepository) {

        this.termCategoryRepository = termCategoryRepository;

        this.categoryActionLiveData = new ActionLiveData<>();
        this.categoryModel = new ObservableField<>(this.termCategoryRepository.createCategory());
        this.isNewCategory = new ObservableBoolean(true);
        this.categoryValidationLiveData = new ActionLiveData<>();

        this.saveInProgress = new MutableLiveData<>();
        this.saveInProgress.setValue(false);
    }

    /**
     * When no category matches, nothing changes, so the model remains the fresh new entity.
     */
    private void loadCategoryByName(String categoryName){

        this.termCategoryRepository.getCategoryByNameSync(categoryName,
                new AsyncTaskCompletedCallback<GetCategoryAsyncTask.GetCategoryResult>() {
                    @Override
                    public void onComplete(GetCategoryAsyncTask.GetCategoryResult result) {

                        if (result != null && result.categoryEntity != null){

                            categoryModel.set(result.categoryEntity);
                            initialCategoryName = result.categoryEntity.getCategoryName();
                            // The action is sent after initialCategoryName is set, so an observer
                            // reacting to ACTION_CATEGORY_LOADED can already read it.
                            categoryActionLiveData.sendAction(ACTION_CATEGORY_LOADED);
                            isNewCategory.set(false);
                        }
                    }
                });
    }

    /**
     * Does nothing for a null or not-yet-stored category, because only stored rows can be deleted.
     */
    public void deleteCategory(){

        if (categoryModel.get() == null || categoryModel.get().isNew()) return;

        AsyncTaskCompletedCallback callback = new AsyncTaskCompletedCallback<DeleteTermCategoryAsyncTask.DeleteTermCategoryResult>() {
            @Override
            public void onComplete(DeleteTermCategoryAsyncTask.DeleteTermCategoryResult result) {

                categoryActionLiveData.setValue(ACTION_DELETE);
            }
        };

        this.termCategoryRepository.deleteTermCategory(categoryModel.get(),
                callback);
    }

    public LiveData<Integer> getCategoryActionLiveData() {
        return categoryActionLiveData;
    }

    public LiveData<CategoryValidationResult> getCategoryValidationLiveData() {
        return categoryValidationLiveData;
    }

    public String getInitialCategoryName(){
        return this.initialCategoryName;
    }

    public LiveData<Boolean> getSaveInProgress() {

        return saveInProgress;
    }

    /**
     * A null or empty name leaves the view model in its new-category state.
     */
    public void initialize(String categoryName) {

        if (!Extensions.StringIsNullOrEmpty(categoryName)) {

            //load the existing category from the database by its name.
            loadCategoryByName(categoryName);

        }
    }

    /**
     * Ignores the request while a save is pending. Otherwise it inserts or updates depending on
     * isNew, and the result type of the callback picks ACTION_INSERT or ACTION_UPDATE.
     */
    public void saveCategory(){

        if (this.saveInProgress.getValue() != null && this.saveInProgress.getValue()){

            //we are already trying to save this category. Just ignore this request.
            return;
        }

        final BaseTermCategoryEntity category = this.categoryModel.get();

        if (category == null) return;

        AsyncTaskCompletedCallback callback = new AsyncTaskCompletedCallback() {
            @Override
            public void onComplete(Object result) {

                // The flag is cleared before the action is sent, so a UI reacting to the action
                // can save again.
                saveInProgress.setValue(false);

                //Send an action to the ui.
                if (result instanceof InsertTermCategoryAsyncTask.InsertTermCategoryResult){

                    categoryActionLiveData.sendAction(ACTION_INSERT);
                }else if (result instanceof UpdateTermCategoryAsyncTask.UpdateTermCategoryResult){

                    categoryActionLiveData.sendAction(ACTION_UPDATE);
                }

                // After either an insert or an update, the category counts as stored.
                isNewCategory.set(false);
            }
        };

        // The flag is set before the repository call, so a second request during the pending save
        // returns early.
        this.saveInProgress.setValue(true);

        if (category.isNew()){

            this.termCategoryRepository.insertTermCategory(categoryModel.get(),
                    callback);
        }else{

            this.termCategoryRepository.updateTermCategory(categoryModel.get(),
                    callback);
        }
    }

    /**
     * Checks in order: null model, empty name, the reserved name "None", then an asynchronous
     * lookup for an existing category with the same name. The first failing check is reported. The
     * reserved-name test uses case-sensitive equals, so "none" passes it and goes on to the
     * lookup.
     */
    public void validateCategory() {

        final BaseTermCategoryEntity category = this.categoryModel.get();

        if (category == null) {

            CategoryValidationResult result =
                    new CategoryValidationResult(category, CategoryValidationResult.ERROR_CATEGORY_NULL);

            this.categoryValidationLiveData.sendAction(result);
        }else if (Extensions.StringIsNullOrEmpty(category.getCategoryName())) {

            CategoryValidationResult result =
                    new CategoryValidationResult(category, CategoryValidationResult.ERROR_NAME_EMPTY);

            this.categoryValidationLiveData.sendAction(result);
        }else if (category.getCategoryName().equals("None")){

            CategoryValidationResult result =
                    new CategoryValidationResult(category, CategoryValidationResult.ERROR_INVALID_NAME);

            this.categoryValidationLiveData.sendAction(result);
        } else {

            this.termCategoryRepository.getCategoryByNameSync(category.getCategoryName(),
                    new AsyncTaskCompletedCallback<GetCategoryAsyncTask.GetCategoryResult>() {

                        @Override
                        public void onComplete(GetCategoryAsyncTask.GetCategoryResult result) {

                            CategoryValidationResult validationResult;

                            // Any stored category with this name counts as a duplicate.
                            boolean isDuplicate = result != null && result.categoryEntity != null;

                            if (isDuplicate) {

                                validationResult =
                                        new CategoryValidationResult(category, CategoryValidationResult.ERROR_NAME_EXISTS);
                            } else {

                                validationResult =
                                        new CategoryValidationResult(category);
                            }

                            categoryValidationLiveData.sendAction(validationResult);
                        }
                    });
        }
    }

    /**
     * Immutable outcome of validateCategory, with one error code per failed check.
     */
    public static class CategoryValidationResult{

        public final static int ERROR_NONE = 0;

        public final static int ERROR_NAME_EXISTS = 1;

        public final static int ERROR_NAME_EMPTY = 2;

        public final static int ERROR_CATEGORY_NULL = 3;

        public final static int ERROR_INVALID_NAME = 4;

        @Nullable
        public final BaseTermCategoryEntity checkedCategory;

        public final int errorCode;

        public final boolean isValid;

        /**
         * Used only for a passing validation: ERROR_NONE with isValid true.
         */
        private CategoryValidationResult(BaseTermCategoryEntity category){

            this(category, ERROR_NONE, true);
        }

        /**
         * isValid is derived from the code; for example ERROR_NAME_EMPTY (2) gives false, and
         * ERROR_NONE (0) gives true.
         */
        private CategoryValidationResult(BaseTermCategoryEntity category, int errorCode){

            this(category, errorCode,
                    errorCode == ERROR_NONE);
        }

        private CategoryValidationResult(@Nullable BaseTermCategoryEntity checkedCategory,
                                         int errorCode, boolean isValid){

            this.checkedCategory = checkedCategory;

            this.errorCode = errorCode;

            this.isValid = isValid;
        }
    }

    /**
     * Ignores modelClass and always builds a ModifyCategoryViewModel from the repository returned
     * by GET_INSTANCE for the stored context.
     */
    public static class Factory implements ViewModelProvider.Factory {

        private final Context context;

        public Factory(Context context){

            this.context = context;
        }

        @NonNull
        @Override
        public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {

            TermCategoryRepository termRepository = TermCategoryRepository.GET_INSTANCE(this.context);

            return (T)new ModifyCategoryViewModel(termRepository);
        }
    }
}
