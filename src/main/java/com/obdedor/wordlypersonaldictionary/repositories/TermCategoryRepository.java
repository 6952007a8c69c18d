/*
 * Gives the app one shared access point for term categories, sending every read and write to
 * whichever TermCategoryDao was last passed to setDao; getRoomDao and getFirebaseDao build the
 * Room and Firebase variants. Observable reads return LiveData kept in mCategoryCache under string
 * keys, and getLiveDataForCacheKey returns fresh DAO LiveData for those same keys. One-shot reads,
 * lookups and writes report to an AsyncTaskCompletedCallback and run either as task classes on
 * AsyncTask.THREAD_POOL_EXECUTOR or as RunnableWithResult bodies handed to startActionRequest.
 * Inserts and updates of a category named EMPTY_CATEGORY_NAME are dropped before any task starts.
 */
package com.obdedor.wordlypersonaldictionary.repositories;

import android.content.Context;
import android.os.AsyncTask;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;

import com.obdedor.core.AppDatabase;
import com.obdedor.core.daos.RoomTermCategoryDao_Impl;
import com.obdedor.core.daos.TermCategoryDao;
import com.obdedor.core.entities.BaseTermCategoryEntity;
import com.obdedor.core.models.CategoryAndTerms;
import com.obdedor.wordlypersonaldictionary.TaskResult;
import com.obdedor.wordlypersonaldictionary.callbacks.AsyncTaskCompletedCallback;
import com.obdedor.wordlypersonaldictionary.firebasetest.daos.FirebaseTermCategoryDao;
import com.obdedor.wordlypersonaldictionary.repositories.livedatacache.CategoryLiveDataCache;
import com.obdedor.wordlypersonaldictionary.repositories.livedatacache.LiveDataCache;
import com.obdedor.wordlypersonaldictionary.tasks.entities.DaoTaskResult;
import com.obdedor.wordlypersonaldictionary.tasks.entities.termcategory.DeleteTermCategoryAsyncTask;
import com.obdedor.wordlypersonaldictionary.tasks.entities.termcategory.GetCategoryAsyncTask;
import com.obdedor.wordlypersonaldictionary.tasks.entities.termcategory.InsertTermCategoryAsyncTask;
import com.obdedor.wordlypersonaldictionary.tasks.entities.termcategory.UpdateTermCategoryAsyncTask;

import java.util.ArrayList;
import java.util.List;

public class TermCategoryRepository extends BaseRepository {

    /**
     * Reserved category name; insertTermCategory and updateTermCategory return at once when an
     * entity's name is exactly this string (case-sensitive equals).
     */
    public static final String EMPTY_CATEGORY_NAME = "None";

    /**
     * Assigned only in setDao and null until then, so every method that dereferences it relies on
     * setDao having run first.
     */
    private TermCategoryDao termCategoryDao;

    /**
     * Holds the LiveData handed out by getAllTermCategories and getAllCategoriesAndTerms under the
     * same key strings that getLiveDataForCacheKey recognises; exposed to the base class through
     * getCache.
     */
    private final CategoryLiveDataCache mCategoryCache = new CategoryLiveDataCache();

    /**
     * Created lazily by GET_INSTANCE; the private constructor means all callers share this one
     * object together with its DAO and cache.
     */
    private static TermCategoryRepository _instance;
    private TermCategoryRepository(@NonNull Context context) {
        super(context.getApplicationContext());
    }

    /**
     * Only the first caller's context matters: the constructor keeps its application context, and
     * contexts passed on later calls are ignored.
     */
    public static TermCategoryRepository GET_INSTANCE(@NonNull Context context) {
        if (_instance == null) {
            _instance = new TermCategoryRepository(context);
        }

        return _instance;
    }

    /**
     * Returns a new DAO query for a known key, so these two strings must match those used in
     * getAllTermCategories and getAllCategoriesAndTerms exactly; any other key yields null.
     */
    @Override
    protected LiveData getLiveDataForCacheKey(@NonNull String cacheKey) {
        switch (cacheKey) {
            case "KEY_ALL_TERM_CATEGORIES":
                return termCategoryDao.getAllTermCategories();
            case "KEY_ALL_CATEGORIES_AND_TERMS":
                return termCategoryDao.getAllCategoriesAndTerms();
        }

        return null;
    }

    @Override
    protected Object getRoomDao() {
        // Builds a new Room-backed DAO over the AppDatabase instance for the application context
        // each time it is called.
        return new RoomTermCategoryDao_Impl(AppDatabase.getInstance(getContext()));
    }

    @Override
    protected Object getFirebaseDao() {
        return new FirebaseTermCategoryDao();
    }

    @Override
    protected Object getCurrentDao() {
        return termCategoryDao;
    }

    @Override
    void setDao(Object newDao) {
        // Throws ClassCastException if the object is not a TermCategoryDao.
        termCategoryDao = (TermCategoryDao) newDao;
    }

    public BaseTermCategoryEntity createCategory() {
        // Delegates to the current DAO, so the concrete entity type follows whichever DAO is set.
        return termCategoryDao.createModel();
    }

    public void deleteTermCategory(
            BaseTermCategoryEntity termCategory,
            AsyncTaskCompletedCallback<DeleteTermCategoryAsyncTask.DeleteTermCategoryResult> callback) {
        // A new task is built per call because an AsyncTask instance can be executed only once;
        // THREAD_POOL_EXECUTOR lets it run alongside other tasks instead of on the serial default
        // executor.
        DeleteTermCategoryAsyncTask task = new DeleteTermCategoryAsyncTask(termCategoryDao);
        task.addCallback(callback);
        task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, termCategory);
    }

    public LiveData<List<CategoryAndTerms>> getAllCategoriesAndTerms () {
        // Queries the DAO only when the key is absent; later calls skip the DAO and return what
        // the cache holds for this key.
        if (!mCategoryCache.containsDataForKey("KEY_ALL_CATEGORIES_AND_TERMS")) {
            LiveData<List<CategoryAndTerms>> termsLiveData = termCategoryDao.getAllCategoriesAndTerms();
            mCategoryCache.putData("KEY_ALL_CATEGORIES_AND_TERMS", termsLiveData);
        }

        return mCategoryCache.getData("KEY_ALL_CATEGORIES_AND_TERMS");
    }

    /**
     * Runs against the given dao rather than the current one; an exception from the query is
     * captured into the result instead of thrown, leaving entities null.
     */
    public void getAllCategoriesSync(final TermCategoryDao dao, AsyncTaskCompletedCallback<GetAllCategoriesResult> callback) {

        startActionRequest(new RunnableWithResult<GetAllCategoriesResult>() {
            @Override
            public GetAllCategoriesResult runForResult() {
                List<BaseTermCategoryEntity> entities = null;

                Exception ex = null;
                try {
                    entities = dao.getAllTermCategoriesSync();
                }
                catch (Exception e) {
                    ex = e;
                }

                return new GetAllCategoriesResult(ex, entities);

            }
        }, callback);
    }

    public void getAllCategoriesSync(AsyncTaskCompletedCallback<GetAllCategoriesResult> callback) {

        startActionRequest(new RunnableWithResult<GetAllCategoriesResult>() {
            @Override
            public GetAllCategoriesResult runForResult() {
                List<BaseTermCategoryEntity> entities = null;

                Exception ex = null;
                try {
                    // The field is read when the runnable executes, not when this method is
                    // called, so a setDao in between changes which DAO is queried.
                    entities = termCategoryDao.getAllTermCategoriesSync();
                }
                catch (Exception e) {
                    ex = e;
                }

                return new GetAllCategoriesResult(ex, entities);

            }
        }, callback);
    }

    public LiveData<List<BaseTermCategoryEntity>> getAllTermCategories() {
        if (!mCategoryCache.containsDataForKey("KEY_ALL_TERM_CATEGORIES")) {
            LiveData<List<BaseTermCategoryEntity>> categoriesLiveData = termCategoryDao.getAllTermCategories();
            mCategoryCache.putData("KEY_ALL_TERM_CATEGORIES", categoriesLiveData);
        }

        return mCategoryCache.getData("KEY_ALL_TERM_CATEGORIES");
    }

    @Override
    @Nullable
    protected LiveDataCache getCache() {
        return mCategoryCache;
    }

    public void getCategoryByIdSync(Object categoryId,
                                    AsyncTaskCompletedCallback<GetCategoryAsyncTask.GetCategoryResult> callback) {
        // Lookup mode 1: by id
        GetCategoryAsyncTask task = new GetCategoryAsyncTask(termCategoryDao, 1);
        task.addCallback(callback);
        // The id is the task's single execute argument; the integer given to the task's
        // constructor picks the lookup mode.
        task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, categoryId);
    }

    public void getCategoryByNameSync(String categoryName,
                                      AsyncTaskCompletedCallback<GetCategoryAsyncTask.GetCategoryResult> callback) {
        // Lookup mode 2: by name
        GetCategoryAsyncTask task = new GetCategoryAsyncTask(termCategoryDao, 2);
        task.addCallback(callback);
        task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, categoryName);
    }

    /**
     * Inserts all given categories in one dao.insert call on the supplied DAO; the result carries
     * no value, only an exception if the insert threw, and callback may be null.
     */
    public void insertTermCategories(
            @NonNull TermCategoryDao dao,
            @Nullable AsyncTaskCompletedCallback<TaskResult<Void>> callback,
            BaseTermCategoryEntity... termCategories) {

        startActionRequest(new RunnableWithResult<TaskResult<Void>>() {
            @Override
            public TaskResult<Void> runForResult() {
                TaskResult.Builder<Void> resultBuilder = new TaskResult.Builder<>();
                try {
                    dao.insert(termCategories);
                }
                catch (Exception e) {
                    resultBuilder.withException(e);
                }

                return resultBuilder.build();
            }
        },callback );

    }

    public void insertTermCategory(BaseTermCategoryEntity termCategory,
                                   @Nullable AsyncTaskCompletedCallback<InsertTermCategoryAsyncTask.InsertTermCategoryResult> callback) {
        // Returns without starting a task, so the callback is never invoked for the reserved name.
        if (termCategory.getCategoryName().equals(EMPTY_CATEGORY_NAME)) {
            return;
        }

        InsertTermCategoryAsyncTask task = new InsertTermCategoryAsyncTask(termCategoryDao);
        task.addCallback(callback);
        task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, termCategory);
    }



    public void updateTermCategory(BaseTermCategoryEntity category,
                                   AsyncTaskCompletedCallback<UpdateTermCategoryAsyncTask.UpdateTermCategoryResult> callback) {
        // Same guard as insertTermCategory: a category named EMPTY_CATEGORY_NAME is skipped and
        // its callback never runs.
        if (category.getCategoryName().equals(EMPTY_CATEGORY_NAME)) {
            return;
        }

        UpdateTermCategoryAsyncTask task = new UpdateTermCategoryAsyncTask(termCategoryDao);
        task.addCallback(callback);
        task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, category);
    }

    /**
     * Outcome of a one-shot category load, pairing the loaded entities with any exception passed
     * to DaoTaskResult.
     */
    public static class GetAllCategoriesResult extends DaoTaskResult {
        /**
         * Own copy of the loaded list, filled once in the constructor; a null input leaves it
         * empty, so a failed load yields a zero-length array rather than null.
         */
        private final List<BaseTermCategoryEntity> categoryEntities = new ArrayList<>();
        private GetAllCategoriesResult(@Nullable Exception ex, @Nullable List<BaseTermCategoryEntity> categories) {
            super(ex);
            if (categories != null) {
                categoryEntities.addAll(categories);
            }
        }

        public BaseTermCategoryEntity[] getCategories() {
            // Example: three loaded entities give an array of length 3; since the array passed to
            // toArray already has the list's size, toArray fills and returns that same array.
            BaseTermCategoryEntity[] result = new BaseTermCategoryEntity[categoryEntities.size()];
            return categoryEntities.toArray(result);
        }
    }


}
