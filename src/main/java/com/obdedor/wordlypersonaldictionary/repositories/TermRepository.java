/*
 * Gives the app one shared repository for dictionary terms, sending every query and write to the
 * TermDao last supplied through setDao; getRoomDao and getFirebaseDao build the Room and Firebase
 * variants. Observable reads return LiveData stored in mTermCache under string keys, and
 * getLiveDataForCacheKey produces fresh DAO LiveData for those same five keys. One-shot operations
 * report to an AsyncTaskCompletedCallback and run either as task classes on
 * AsyncTask.THREAD_POOL_EXECUTOR or as RunnableWithResult bodies given to startActionRequest,
 * which wrap a value or the caught exception in a TaskResult. Filtering by a caller-supplied
 * predicate happens in memory over the full term list, in both a LiveData and a one-shot form.
 */
package com.obdedor.wordlypersonaldictionary.repositories;

import android.content.Context;
import android.os.AsyncTask;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.arch.core.util.Function;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;

import com.obdedor.core.AppDatabase;
import com.obdedor.core.daos.RoomTermDao_Impl;
import com.obdedor.core.daos.TermDao;
import com.obdedor.core.entities.BaseTermEntity;
import com.obdedor.core.models.TermAndDefinitions;
import com.obdedor.core.models.TermSummary;
import com.obdedor.wordlypersonaldictionary.TaskResult;
import com.obdedor.wordlypersonaldictionary.callbacks.AsyncTaskCompletedCallback;
import com.obdedor.wordlypersonaldictionary.firebasetest.daos.FirebaseTermDao;
import com.obdedor.wordlypersonaldictionary.repositories.livedatacache.LiveDataCache;
import com.obdedor.wordlypersonaldictionary.repositories.livedatacache.TermLiveDataCache;
import com.obdedor.wordlypersonaldictionary.tasks.entities.term.ClearNotificationTermAsyncTask;
import com.obdedor.wordlypersonaldictionary.tasks.entities.term.DeleteTermAsyncTask;
import com.obdedor.wordlypersonaldictionary.tasks.entities.term.GetAllTermsAndDefinitionsAsyncTask;
import com.obdedor.wordlypersonaldictionary.tasks.entities.term.GetAllTermsAsyncTask;
import com.obdedor.wordlypersonaldictionary.tasks.entities.term.GetFocusedTermsAsyncTask;
import com.obdedor.wordlypersonaldictionary.tasks.entities.term.GetNotificationTermAsyncTask;
import com.obdedor.wordlypersonaldictionary.tasks.entities.term.GetTermAndDefinitionsAsyncTask;
import com.obdedor.wordlypersonaldictionary.tasks.entities.term.GetTermByIdAsyncTask;
import com.obdedor.wordlypersonaldictionary.tasks.entities.term.GetTermCountAsyncTask;
import com.obdedor.wordlypersonaldictionary.tasks.entities.term.InsertTermAsyncTask;
import com.obdedor.wordlypersonaldictionary.tasks.entities.term.SetNotificationTermAsyncTask;
import com.obdedor.wordlypersonaldictionary.tasks.entities.term.UpdateTermAsyncTask;

import java.util.ArrayList;
import java.util.List;

public class TermRepository extends BaseRepository {


    /**
     * Null until setDao assigns it; task-based methods read it when they are called, while the
     * startActionRequest bodies fetch it through getCurrentDao when they run.
     */
    private TermDao termDao;

    /**
     * Holds the LiveData returned by the five cached getters, keyed by the strings
     * getLiveDataForCacheKey also switches on; exposed to the base class via getCache.
     */
    private final TermLiveDataCache mTermCache = new TermLiveDataCache();

    /**
     * Created lazily by GET_INSTANCE; the private constructor keeps every caller on this one
     * instance, its DAO and its cache.
     */
    private static TermRepository _instance;
    private TermRepository(Context context) {
        super(context.getApplicationContext());
    }

    /**
     * The first caller's context, reduced to its application context, is the one kept; later
     * contexts are ignored.
     */
    public static TermRepository GET_INSTANCE(@NonNull Context context) {
        if (_instance == null) {
            _instance = new TermRepository(context);
        }

        return _instance;
    }

    public void clearNotificationTermSync(AsyncTaskCompletedCallback<ClearNotificationTermAsyncTask.ClearNotificationTermResult> callback) {
        // The task runs with no execute arguments; the DAO alone decides what is cleared.
        ClearNotificationTermAsyncTask task = new ClearNotificationTermAsyncTask(termDao);
        task.addCallback(callback);
        task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * Both id conversions are delegated to the current DAO, so the id format follows whichever DAO
     * setDao installed.
     */
    public Object convertStringToUid(String uidString) {
        return termDao.convertStringToUid(uidString);
    }

    public String convertUidToString(Object id) {
        return termDao.convertUidToString(id);
    }

    @NonNull
    public BaseTermEntity createTerm() {
        return termDao.createModel();
    }

    public void deleteTerm(BaseTermEntity term,
                           AsyncTaskCompletedCallback<DeleteTermAsyncTask.DeleteTermResult> callback) {
        DeleteTermAsyncTask task = new DeleteTermAsyncTask(termDao);
        task.addCallback(callback);
        task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, term);
    }

    public void getAllFocusedTermsSync(AsyncTaskCompletedCallback<GetFocusedTermsAsyncTask.GetFocusedTermsResult> callback) {
        GetFocusedTermsAsyncTask task = new GetFocusedTermsAsyncTask(termDao);
        task.addCallback(callback);
        task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    public LiveData<List<TermSummary>> getAllTermSummaries() {
        // The DAO is queried only the first time; afterwards the cached LiveData for this key is
        // returned.
        if(!mTermCache.containsDataForKey("KEY_ALL_TERM_SUMMARIES")) {
            LiveData<List<TermSummary>> termSummaryLiveData = termDao.getAllTermSummaries();
            mTermCache.putData("KEY_ALL_TERM_SUMMARIES", termSummaryLiveData);
        }

        return mTermCache.getData("KEY_ALL_TERM_SUMMARIES");
    }

    public void getAllTermSummariesSync(AsyncTaskCompletedCallback<TaskResult<List<TermSummary>>> callback) {
        startActionRequest(new RunnableWithResult<TaskResult<List<TermSummary>>>() {
            @Override
            public TaskResult<List<TermSummary>> runForResult() {
                TaskResult.Builder<List<TermSummary>> resultBuilder = new TaskResult.Builder<>();
                try {
                    // Fetched at run time, so a DAO swapped in after scheduling is the one
                    // queried.
                    TermDao dao = (TermDao)getCurrentDao();
                    // Copies the DAO's list into a new ArrayList, so the result holds its own list
                    // object; on an exception only the exception is set on the builder.
                    resultBuilder.withResult(new ArrayList<>(dao.getAllTermSummariesSync()));
                }
                catch (Exception e) {
                    resultBuilder.withException(e);
                }

                return resultBuilder.build();
            }
        }, callback);
    }

    public LiveData<List<BaseTermEntity>> getAllTerms() {
        // getMatchingTerms builds on this cached source, so filtered views observe the same
        // LiveData the cache holds for this key.
        if (!mTermCache.containsDataForKey("KEY_ALL_TERMS")) {
            LiveData<List<BaseTermEntity>> allTermsLiveData = termDao.getAllTerms();
            mTermCache.putData("KEY_ALL_TERMS", allTermsLiveData);
        }

        return mTermCache.getData("KEY_ALL_TERMS");
    }

    public LiveData<List<TermAndDefinitions>> getAllTermsAndDefinitions() {
        // First request stores the DAO's LiveData under this key; repeat requests come from the
        // cache.
        if (!mTermCache.containsDataForKey("KEY_ALL_TERMS_AND_DEFINITIONS")) {
            LiveData<List<TermAndDefinitions>> termsLiveData =
                    termDao.getAllTermsAndDefinitions();
            mTermCache.putData("KEY_ALL_TERMS_AND_DEFINITIONS", termsLiveData);
        }

        return mTermCache.getData("KEY_ALL_TERMS_AND_DEFINITIONS");
    }

    public void getAllTermsAndDefinitionsSync(AsyncTaskCompletedCallback<GetAllTermsAndDefinitionsAsyncTask.Result> callback ) {
        // No execute arguments: the task loads every term together with its definitions from the
        // DAO.
        GetAllTermsAndDefinitionsAsyncTask task = new GetAllTermsAndDefinitionsAsyncTask(termDao);
        task.addCallback(callback);
        task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    public void getAllTermsSync(AsyncTaskCompletedCallback<GetAllTermsAsyncTask.GetAllTermsResult> callback) {
        // Loads all terms once through the task; unlike getAllTerms nothing is cached.
        GetAllTermsAsyncTask task = new GetAllTermsAsyncTask(termDao);
        task.addCallback(callback);
        task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    @Override
    @Nullable
    protected LiveDataCache getCache() {
        return mTermCache;
    }

    @Override
    protected Object getCurrentDao() {
        return termDao;
    }

    @Override
    protected Object getFirebaseDao() {
        return new FirebaseTermDao();
    }

    @Override
    protected LiveData getLiveDataForCacheKey(@NonNull String cacheKey) {
        // These five strings must match the getters' keys exactly; any other key falls through and
        // returns null.
        switch (cacheKey) {
            case "KEY_ALL_TERMS":
                return termDao.getAllTerms();
            case "KEY_ALL_TERM_SUMMARIES":
                return termDao.getAllTermSummaries();
            case "KEY_ALL_TERMS_AND_DEFINITIONS":
                return termDao.getAllTermsAndDefinitions();
            case "KEY_NOTIFICATION_TERM_SUMMARY":
                return termDao.getNotificationTermSummary();
            case "KEY_NOTIFICATION_TERM_AND_DEFINITIONS":
                return termDao.getNotificationTermAndDefinitions();
        }

        return null;
    }

    /**
     * Wraps the cached all-terms LiveData with Transformations.map, so the predicate reruns on
     * every emission of the full list; each call builds a new mapped LiveData that is not cached.
     */
    public LiveData<List<BaseTermEntity>> getMatchingTerms(@NonNull final Function<BaseTermEntity, Boolean> matchingFunc) {
        return Transformations.map(getAllTerms(), new Function<List<BaseTermEntity>, List<BaseTermEntity>>() {
            @Override
            public List<BaseTermEntity> apply(List<BaseTermEntity> input) {
                List<BaseTermEntity> results = new ArrayList<>();
                // A null or empty list maps to an empty list, never null. Example: terms a, b, c
                // with a predicate true only for b give a list holding just b.
                if (input != null && input.size() > 0) {
                    for (BaseTermEntity baseTermEntity : input) {
                        if (matchingFunc.apply(baseTermEntity)) {
                            results.add(baseTermEntity);
                        }
                    }
                }
                return results;
            }
        });
    }

    /**
     * Loads all terms synchronously through the current DAO and filters them in memory; an
     * exception from the predicate is caught along with DAO errors because both run inside the
     * try.
     */
    public void getMatchingTermsSync(final Function<BaseTermEntity, Boolean> matchingFunc, AsyncTaskCompletedCallback<TaskResult<List<BaseTermEntity>>> callback) {
        startActionRequest(new RunnableWithResult<TaskResult<List<BaseTermEntity>>>() {
            @Override
            public TaskResult<List<BaseTermEntity>> runForResult() {
                TaskResult.Builder<List<BaseTermEntity>> resultBuilder = new TaskResult.Builder<>();
                try {
                    TermDao dao = (TermDao)getCurrentDao();
                    // The DAO list is copied before iteration, so the loop walks a list owned by
                    // this method.
                    List<BaseTermEntity> allTerms = new ArrayList<>(dao.getAllTermsSync());
                    List<BaseTermEntity> results = new ArrayList<>();
                    for (BaseTermEntity baseTermEntity : allTerms) {
                        if (matchingFunc.apply(baseTermEntity)) {
                            results.add(baseTermEntity);
                        }
                    }

                    resultBuilder.withResult(results);
                }
                catch (Exception e) {
                    resultBuilder.withException(e);
                }

                return resultBuilder.build();
            }
        }, callback);
    }

    public LiveData<TermAndDefinitions> getNotificationTermAndDefinitions() {
        // Cached like the other getters, under a key distinct from the summary variant so each has
        // its own LiveData.
        if (!mTermCache.containsDataForKey("KEY_NOTIFICATION_TERM_AND_DEFINITIONS")) {
            LiveData<TermAndDefinitions> termAndDefinitionsLiveData =
                    termDao.getNotificationTermAndDefinitions();
            mTermCache.putData("KEY_NOTIFICATION_TERM_AND_DEFINITIONS",
                    termAndDefinitionsLiveData);
        }

        return mTermCache.getData("KEY_NOTIFICATION_TERM_AND_DEFINITIONS");
    }

    public LiveData<TermSummary> getNotificationTermSummary() {
        // First call queries the DAO for the notification term's summary; later calls reuse the
        // cached LiveData.
        if (!mTermCache.containsDataForKey("KEY_NOTIFICATION_TERM_SUMMARY")) {
            LiveData<TermSummary> termSummaryLiveData = termDao.getNotificationTermSummary();
            mTermCache.putData("KEY_NOTIFICATION_TERM_SUMMARY", termSummaryLiveData);
        }

        return mTermCache.getData("KEY_NOTIFICATION_TERM_SUMMARY");
    }

    public void getNotificationTermSync(AsyncTaskCompletedCallback<GetNotificationTermAsyncTask.GetNotificationTermResult> callback) {
        // Task without execute arguments; the DAO determines which term is the notification term.
        GetNotificationTermAsyncTask task = new GetNotificationTermAsyncTask(termDao);
        task.addCallback(callback);
        task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    @Override
    protected Object getRoomDao() {
        // Builds a new Room-backed DAO over the AppDatabase instance for the application context
        // on every call.
        return new RoomTermDao_Impl(AppDatabase.getInstance(getContext()));
    }

    public void getTermAndDefinitionsSync(Object id,
                                          AsyncTaskCompletedCallback<GetTermAndDefinitionsAsyncTask.Result> callback) {

        GetTermAndDefinitionsAsyncTask task = new GetTermAndDefinitionsAsyncTask(termDao);
        task.addCallback(callback);
        // The id is the task's single execute argument.
        task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, id);
    }

    public void getTermByIdSync(Object id, AsyncTaskCompletedCallback<GetTermByIdAsyncTask.GetTermByIdResult> callback) {
        GetTermByIdAsyncTask task = new GetTermByIdAsyncTask(termDao);
        task.addCallback(callback);
        task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, id);
    }

    public void getTermCountSync(AsyncTaskCompletedCallback<GetTermCountAsyncTask.GetTermCountResult> callback) {
        // Counts terms in a background task; nothing is cached.
        GetTermCountAsyncTask task = new GetTermCountAsyncTask(termDao);
        task.addCallback(callback);
        task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * category may be null and is passed unchanged to the DAO; the DAO's list is copied into a new
     * ArrayList for the result.
     */
    public void getTermsByCategorySync(@Nullable final String category, AsyncTaskCompletedCallback<TaskResult<List<BaseTermEntity>>> callback) {
        startActionRequest(new RunnableWithResult<TaskResult<List<BaseTermEntity>>>() {
            @Override
            public TaskResult<List<BaseTermEntity>> runForResult() {
                TaskResult.Builder<List<BaseTermEntity>> resultBuilder = new TaskResult.Builder<>();

                try {
                    TermDao dao = (TermDao) getCurrentDao();
                    resultBuilder.withResult(new ArrayList<>(dao.getTermsByCategorySync(category)));
                }
                catch (Exception e) {
                    resultBuilder.withException(e);
                }

                return resultBuilder.build();

            }
        }, callback);
    }

    /**
     * Runs against the supplied DAO, not the current one; the ids array returned by dao.insert
     * becomes the result value, and callback may be null.
     */
    public void insertTerm(
            @NonNull final TermDao dao, final BaseTermEntity term,
            @Nullable AsyncTaskCompletedCallback<TaskResult<Object[]>> callback) {

        startActionRequest(new RunnableWithResult<TaskResult<Object[]>>() {
            @Override
            public TaskResult<Object[]> runForResult() {
                TaskResult.Builder<Object[]> resultBuilder = new TaskResult.Builder<>();
                try {
                    Object[] ids = dao.insert(term);
                    resultBuilder.withResult(ids);
                }
                catch (Exception e) {
                    resultBuilder.withException(e);
                }
                return resultBuilder.build();
            }
        }, callback);

    }

    public void insertTerm(BaseTermEntity term,
                           AsyncTaskCompletedCallback<InsertTermAsyncTask.InsertTermResult> callback) {
        // Overload that uses the current DAO and reports through the task's own result type
        // instead of TaskResult.
        InsertTermAsyncTask task = new InsertTermAsyncTask(termDao);
        task.addCallback(callback);
        task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, term);
    }

    @Override
    void setDao(Object newDao) {
        // Throws ClassCastException if the object is not a TermDao.
        termDao = (TermDao) newDao;
    }

    public void setNotificationTermSync(BaseTermEntity term,
                                        AsyncTaskCompletedCallback<SetNotificationTermAsyncTask.SetNotificationTermResult> callback) {
        // The term to mark is the task's single execute argument.
        SetNotificationTermAsyncTask task = new SetNotificationTermAsyncTask(termDao);
        task.addCallback(callback);
        task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, term);
    }

    public void updateTerm(BaseTermEntity term,
                           AsyncTaskCompletedCallback<UpdateTermAsyncTask.UpdateTermResult> callback) {
        // Passed on as a one-element varargs array, so single and batch updates share one task
        // type and callback.
        updateTerms(callback, term);
    }

    public void updateTerms(AsyncTaskCompletedCallback<UpdateTermAsyncTask.UpdateTermResult> callback,
                            BaseTermEntity... terms) {
        UpdateTermAsyncTask task = new UpdateTermAsyncTask((termDao));
        task.addCallback(callback);
        // The whole terms array becomes the task's params, so every term is handled by this one
        // task.
        task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, terms);
    }
}
