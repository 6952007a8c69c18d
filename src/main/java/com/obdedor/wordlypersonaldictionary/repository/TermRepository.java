/*
 * Singleton repository of term definitions whose DAO follows the inherited sign-in switch. Most
 * writes and lookups start an AsyncTask subclass on the thread pool with the caller's callback as
 * listener; one insert overload and replaceTerm run through executeTask and a Tasks call instead.
 * No LiveData cache is kept, so after a source swap, LiveData already given out by observeTerms
 * still comes from the old source.
 */
package com.obdedor.wordlypersonaldictionary.repository;

import android.content.Context;
import android.os.AsyncTask;

import androidx.lifecycle.LiveData;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.obdedor.core.AppDatabase;
import com.obdedor.core.dao.CrudDao;
import com.obdedor.core.entity.BaseEntity;
import com.obdedor.wordlypersonaldictionary.Result;
import com.obdedor.wordlypersonaldictionary.callback.Callback;
import com.obdedor.wordlypersonaldictionary.livecache.LiveDataCache;
import com.obdedor.wordlypersonaldictionary.repository2.DefinitionRepository;
import com.obdedor.wordlypersonaldictionary.task.result.word.UpdateDefinitionsTask;
import com.obdedor.wordlypersonaldictionary.task.result.word.LoadWordTask;
import com.obdedor.wordlypersonaldictionary.task.result.word.InsertDefinitionsTask;
import com.obdedor.wordlypersonaldictionary.task.result.word.DeleteDefinitionsTask;

import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.Executors;

/**
 * Singleton for the definitions of terms. termDao is the local definitions DAO, or the Firestore
 * definitions source while a user is signed in.
 */
public class TermRepository extends AuthAwareRepository {
    /**
     * Set during the superclass constructor through setSource; it has no initializer so that
     * assignment survives.
     */
    private CrudDao termDao;

    private static TermRepository instance;

    private TermRepository(Context context) {
        super(context);
    }

    public static TermRepository getInstance(Context context) {
        if (instance == null) {
            instance = new TermRepository(context);
        }
        return instance;
    }

    public BaseEntity getTerm() {
        // Returns a new, unsaved entity from whichever source is current.
        return termDao.createEntity();
    }

    public void deleteDefinitions(Callback<DeleteDefinitionsTask.DeleteDefinitionsResult> onResultFetched, BaseEntity... entities) {
        DeleteDefinitionsTask deleteDefinitionsTask = new DeleteDefinitionsTask(termDao);
        deleteDefinitionsTask.addListener(onResultFetched);
        deleteDefinitionsTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, entities);
    }

    public LiveData<List<BaseEntity>> observeTerms(Object wordId) {
        // Not cached: each call asks the current source for new LiveData.
        return termDao.getByTermId(wordId);
    }

    public void findTerm(Object wordSortOrder, Callback<LoadWordTask.LoadWordResult> onResultFetched) {
        LoadWordTask loadWordTask = new LoadWordTask(termDao);
        loadWordTask.addListener(onResultFetched);
        loadWordTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, wordSortOrder);
    }

    public void insertDefinitions(Callback<InsertDefinitionsTask.InsertDefinitionsResult> onResultFetched, List<BaseEntity> definitions) {
        InsertDefinitionsTask insertDefinitionsTask = new InsertDefinitionsTask(termDao);
        insertDefinitionsTask.addListener(onResultFetched);
        // Copies the list into an array for the task; an empty list passes an empty array.
        insertDefinitionsTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, definitions.toArray(new BaseEntity[0]));
    }

    public void insertDefinitions(Callback<InsertDefinitionsTask.InsertDefinitionsResult> onResultFetched, BaseEntity... entries) {
        InsertDefinitionsTask insertDefinitionsTask = new InsertDefinitionsTask(termDao);
        insertDefinitionsTask.addListener(onResultFetched);
        insertDefinitionsTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, entries);
    }

    /**
     * Uses the given dao, not the current source, and records any exception in the Result instead
     * of throwing.
     */
    public void insertDefinitions(CrudDao dao, Callback<Result<Void>> callback, BaseEntity... entities) {
        executeTask(new BackgroundTask<Result<Void>>() {
            @Override
            public Result<Void> compute() {
                Result.Builder<Void> builder = new Result.Builder<>();
                try {
                    dao.insert(entities);
                } catch (Exception exception) {
                    builder.setError(exception);
                }
                return builder.build();
            }
        }, callback);
    }

    public Task<Void> replaceTerm(BaseEntity oldEntity, BaseEntity newEntity) {
        // Each call starts a new single-thread executor; an exception from replace fails the
        // returned Task.
        return Tasks.call(Executors.newSingleThreadExecutor(), new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                termDao.replace(oldEntity, newEntity);
                return null;
            }
        });
    }

    public void updateDefinitions(Callback<UpdateDefinitionsTask.UpdateDefinitionsResult> onResultFetched, BaseEntity... entries) {
        UpdateDefinitionsTask updateDefinitionsTask = new UpdateDefinitionsTask(termDao);
        updateDefinitionsTask.addListener(onResultFetched);
        updateDefinitionsTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, entries);
    }


    @Override
    void reset() {
        instance = null;
    }

    @Override
    protected LiveDataCache getStore() {
        // Null means populateLiveData and the cache clearing in release both skip this repository.
        return null;
    }

    @Override
    protected Object getSource() {
        return termDao;
    }

    @Override
    protected Object createUserSource() {
        return new DefinitionRepository(getContext());
    }

    @Override
    protected LiveData loadLiveData(String key) {
        // Never called while getStore returns null.
        return null;
    }

    @Override
    protected Object createGuestSource() {
        return AppDatabase.getInstance(getContext()).getDefinitionDao();
    }

    @Override
    void setSource(Object source) {
        // Both possible sources must implement CrudDao, or this cast throws ClassCastException.
        termDao = (CrudDao) source;
    }
}
