/*
 * Holds the state for the category list. It subscribes once to the repository's
 * categories-with-terms stream and republishes each emission through a mediator, deriving a
 * loading flag and a category count along the way. Saving chooses insert or update by whether the
 * category is new, and deleting goes straight to the repository; both report through the caller's
 * callback. Instances come only from the nested factory, which fetches the repository for the
 * given context.
 */
package com.obdedor.wordlypersonaldictionary.viewmodels;

import android.content.Context;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.obdedor.core.entities.BaseTermCategoryEntity;
import com.obdedor.core.models.CategoryAndTerms;
import com.obdedor.wordlypersonaldictionary.callbacks.AsyncTaskCompletedCallback;
import com.obdedor.wordlypersonaldictionary.repositories.TermCategoryRepository;
import com.obdedor.wordlypersonaldictionary.tasks.entities.termcategory.DeleteTermCategoryAsyncTask;

import java.util.List;

public class CategoryListViewModel extends ViewModel {

    private final TermCategoryRepository termCategoryRepository;

    private final MutableLiveData<Boolean> loadingCategories;
    private final MutableLiveData<Boolean> categoriesLoaded;
    private final MediatorLiveData<List<CategoryAndTerms>> categoryAndTermsLiveData;
    /**
     * A value of -1 means no count is known yet. It is set on construction and again whenever a
     * load starts, then replaced by the list size.
     */
    private final MutableLiveData<Integer> categoryCount;


    private CategoryListViewModel(TermCategoryRepository termCategoryRepository){

        this.termCategoryRepository = termCategoryRepository;

        this.loadingCategories = new MutableLiveData<>();
        this.loadingCategories.setValue(false);

        this.categoriesLoaded = new MutableLiveData<>();
        this.categoriesLoaded.setValue(false);

        this.categoryAndTermsLiveData = new MediatorLiveData<>();

        this.categoryCount = new MutableLiveData<>();
        this.categoryCount.setValue(-1);
    }

    /**
     * A null value counts as not loaded.
     */
    private boolean hasBeenLoaded(){ return this.categoriesLoaded.getValue() != null && this.categoriesLoaded.getValue(); }

    public LiveData<Boolean> areCategoriesLoading(){
        return this.loadingCategories;
    }

    public void deleteCategory(BaseTermCategoryEntity categoryEntity,
                               AsyncTaskCompletedCallback<DeleteTermCategoryAsyncTask.DeleteTermCategoryResult> deleteCallback){
        this.termCategoryRepository.deleteTermCategory(categoryEntity, deleteCallback);
    }

    public LiveData<List<CategoryAndTerms>> getCategoriesAndTerms(){ return this.categoryAndTermsLiveData; }

    public LiveData<Integer> getCategoryCount(){ return this.categoryCount; }

    public LiveData<Boolean> haveCategoriesBeenLoaded(){
        return this.categoriesLoaded;
    }

    public void loadCategories(){

        // Loads at most once per view model: later calls return early, so the repository source is
        // added to the mediator only once.
        if(hasBeenLoaded()){ return; }

        Log.d(this.getClass().getSimpleName(), "loading categories...");

        // These use setValue, so loadCategories must run on the main thread.
        this.loadingCategories.setValue(true);
        this.categoryCount.setValue(-1);



        LiveData<List<CategoryAndTerms>> categoryAndTermsLiveData =
                termCategoryRepository.getAllCategoriesAndTerms();


        this.categoryAndTermsLiveData.addSource(categoryAndTermsLiveData, new Observer<List<CategoryAndTerms>>() {
            @Override
            public void onChanged(@Nullable List<CategoryAndTerms> categoryAndTerms) {
                Log.d(this.getClass().getSimpleName(), "categories loaded!");
                loadingCategories.setValue(false);
                // A null list counts as zero categories, so a load that brings no data still ends
                // loading with a count of 0 rather than -1.
                int categoryCount = categoryAndTerms != null ? categoryAndTerms.size() : 0;
                CategoryListViewModel.this.categoryCount.setValue(categoryCount);
                CategoryListViewModel.this.categoryAndTermsLiveData.setValue(categoryAndTerms);
            }
        });

        // Set right after subscribing, before any data arrives; the loading flag shows whether
        // data has actually come.
        this.categoriesLoaded.setValue(true);
    }






    public void saveCategory(BaseTermCategoryEntity category, AsyncTaskCompletedCallback saveCallback){

        // isNew decides the path: new categories are inserted and existing ones updated, and both
        // paths pass on the same callback.
        if(category.isNew()){
            this.termCategoryRepository.insertTermCategory(category, saveCallback);
        }
        else{
            this.termCategoryRepository.updateTermCategory(category, saveCallback);
        }
    }

    public static class Factory implements ViewModelProvider.Factory{

        private Context context;

        public Factory(Context context ){
            this.context = context;
        }


        @NonNull
        @Override
        public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
            // Each create call builds a new view model around the repository that GET_INSTANCE
            // returns for the stored context.
            TermCategoryRepository repository = TermCategoryRepository.GET_INSTANCE(this.context);
            return (T)new CategoryListViewModel(repository);
        }
    }
}
