/*
 * Singleton repository of category entities whose DAO follows the inherited sign-in switch between
 * a local database DAO and a remote category repository. Reads and writes start AsyncTask
 * subclasses on the thread pool with the caller's callback as listener. The category list LiveData
 * is cached under one key in a CategoryCache, so the inherited populateLiveData can rebind it
 * after an auth change. loadCategories and insertCategories take their DAO as a parameter and run
 * through executeTask, wrapping any exception in their result.
 */
package com.obdedor.wordlypersonaldictionary.repository;

import android.content.Context;
import android.os.AsyncTask;

import androidx.lifecycle.LiveData;

import com.obdedor.core.AppDatabase;
import com.obdedor.core.dao.CrudRepository;
import com.obdedor.core.entity.LabeledEntity;
import com.obdedor.wordlypersonaldictionary.Result;
import com.obdedor.wordlypersonaldictionary.callback.Callback;
import com.obdedor.wordlypersonaldictionary.livecache.CategoryCache;
import com.obdedor.wordlypersonaldictionary.livecache.LiveDataCache;
import com.obdedor.wordlypersonaldictionary.task.AsyncResult;
import com.obdedor.wordlypersonaldictionary.task.result.category.LoadCategoryTask;
import com.obdedor.wordlypersonaldictionary.task.result.category.InsertCategoryTask;
import com.obdedor.wordlypersonaldictionary.task.result.category.DeleteCategoryTask;
import com.obdedor.wordlypersonaldictionary.task.result.category.UpdateCategoryTask;

import java.util.ArrayList;
import java.util.List;

public class CategoryRepository extends AuthAwareRepository {
    /**
     * Set during the superclass constructor through setSource; it has no initializer so that
     * assignment survives.
     */
    private CrudRepository categoryDao;
    private final CategoryCache cache = new CategoryCache();
    private static CategoryRepository instance;

    private CategoryRepository(Context context) {
        super(context);
    }

    /**
     * Builds the instance on first use; after reset has cleared it, the next call builds a new one
     * with a fresh auth listener.
     */
    public static CategoryRepository getInstance(Context context) {
        if (instance == null) {
            instance = new CategoryRepository(context);
        }
        return instance;
    }

    /**
     * Uses the given dao, not the current source. A thrown exception gives a result with the error
     * and an empty list.
     */
    public void loadCategories(CrudRepository dao, Callback<CategoriesResult> callback) {
        executeTask(new BackgroundTask<CategoriesResult>() {
            @Override
            public CategoriesResult compute() {
                List<LabeledEntity> categories;
                Exception error;
                try {
                    categories = dao.getAll();
                    error = null;
                } catch (Exception exception) {
                    error = exception;
                    categories = null;
                }
                return new CategoriesResult(error, categories);
            }
        }, callback);
    }

    public LabeledEntity getCategory() {
        // Returns a new, unsaved entity from whichever source is current.
        return categoryDao.newEntity();
    }

    public void deleteCategory(LabeledEntity category, Callback<DeleteCategoryTask.DeleteCategoryResult> onResultFetched) {
        DeleteCategoryTask deleteCategoryTask = new DeleteCategoryTask(categoryDao);
        deleteCategoryTask.addListener(onResultFetched);
        deleteCategoryTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, category);
    }

    public LiveData<List<LabeledEntity>> getCategories() {
        // Only the first call reads observeAll(); later calls return the cached LiveData, which
        // populateLiveData rebinds after a source swap.
        if (!cache.hasSource("KEY_ALL_TERM_CATEGORIES")) {
            LiveData<List<LabeledEntity>> liveData = categoryDao.observeAll();
            cache.setSource("KEY_ALL_TERM_CATEGORIES", liveData);
        }
        return cache.getLiveData("KEY_ALL_TERM_CATEGORIES");
    }

    public void findCategoryByName(String name, Callback<LoadCategoryTask.LoadCategoryResult> callback) {
        LoadCategoryTask loadCategoryTask = new LoadCategoryTask(categoryDao, 2);
        loadCategoryTask.addListener(callback);
        loadCategoryTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, name);
    }

    public void insertCategories(CrudRepository dao, Callback<Result<Void>> callback, LabeledEntity... categories) {
        executeTask(new BackgroundTask<Result<Void>>() {
            @Override
            public Result<Void> compute() {
                Result.Builder<Void> builder = new Result.Builder<>();
                try {
                    // A failure records the error in the result instead of reaching the callback
                    // as an exception.
                    dao.insert(categories);
                } catch (Exception exception) {
                    builder.setError(exception);
                }
                return builder.build();
            }
        }, callback);
    }

    public void insertCategory(LabeledEntity category, Callback<InsertCategoryTask.InsertCategoryResult> onResultFetched) {
        // The "None" category is never created; the method returns
        // without calling onResultFetched. A null label throws NullPointerException.
        if (category.getLabel().equals("None"))
            return;

        InsertCategoryTask insertCategoryTask = new InsertCategoryTask(categoryDao);
        insertCategoryTask.addListener(onResultFetched);
        insertCategoryTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, category);
    }

    public void updateCategory(LabeledEntity category, Callback<UpdateCategoryTask.UpdateCategoryResult> onResultFetched) {
        // Same "None" guard as insertCategory: returns without calling onResultFetched, and a null
        // label throws.
        if (category.getLabel().equals("None"))
            return;

        UpdateCategoryTask updateCategoryTask = new UpdateCategoryTask(categoryDao);
        updateCategoryTask.addListener(onResultFetched);
        updateCategoryTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new LabeledEntity[]{category});
    }

    @Override
    void reset() {
        // Lets the next getInstance build a new repository after release.
        instance = null;
    }

    @Override
    protected LiveDataCache getStore() {
        return cache;
    }

    @Override
    protected Object getSource() {
        return categoryDao;
    }

    @Override
    protected Object createUserSource() {
        // Fully qualified because the remote repository has the same simple name as this class.
        return new com.obdedor.wordlypersonaldictionary.repository2.CategoryRepository(getContext());
    }

    @Override
    protected LiveData loadLiveData(String key) {
         switch (key.hashCode()) {
             // A key reaches observeAll() only if its hashCode matches this case and it equals
             // KEY_ALL_TERM_CATEGORIES; every other key gets null.
             case 1311562513:
                 if (key.equals("KEY_ALL_TERM_CATEGORIES")) {
                     return categoryDao.observeAll();
                 }

         }
        return null;
    }

    @Override
    protected Object createGuestSource() {
        return AppDatabase.getInstance(getContext()).categoryDao();
    }

    @Override
    void setSource(Object source) {
        // Both possible sources must implement CrudRepository, or this cast throws
        // ClassCastException.
        categoryDao = (CrudRepository) source;
    }


    public static class CategoriesResult extends AsyncResult {
        private final List<LabeledEntity> categories = new ArrayList<>();

        private CategoriesResult(Exception error, List<LabeledEntity> categories) {
            super(error);
            // A null list, as on failure, leaves the result with an empty list.
            if (categories != null) {
                this.categories.addAll(categories);
            }
        }

        public LabeledEntity[] toArray() {
            LabeledEntity[] entities = new LabeledEntity[categories.size()];
            return categories.toArray(entities);
        }
    }
}
