/*
 * Singleton repository for dictionary terms that sends each operation to one backing
 * TermRepository, held in dao and replaced only through setSource. createUserSource builds a
 * source from the firebase repository package, and createGuestSource takes the local AppDatabase
 * term DAO. Observable lists come from TermCache, whose mediators give callers one stable LiveData
 * per key. Other calls run off the caller's thread in three styles: AsyncTask subclasses with a
 * Callback, executeTask with a BackgroundTask that wraps failures in a Result, or Play services
 * Tasks. dao must be set before any method that reads it, or the call throws NullPointerException.
 */
package com.obdedor.wordlypersonaldictionary.repository;

import android.content.Context;
import android.os.AsyncTask;

import androidx.arch.core.util.Function;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import com.obdedor.core.AppDatabase;
import com.obdedor.core.dao.TermRepository;
import com.obdedor.core.entity.FlaggedEntity;
import com.obdedor.core.model.TermInfoBase;
import com.obdedor.wordlypersonaldictionary.Result;
import com.obdedor.wordlypersonaldictionary.task.result.list.UpdateTermsTask;
import com.obdedor.wordlypersonaldictionary.task.result.list.DeleteTermsTask;
import com.obdedor.wordlypersonaldictionary.task.result.list.InsertTermsTask;
import com.obdedor.wordlypersonaldictionary.task.result.list.LoadTermTask;
import com.obdedor.wordlypersonaldictionary.task.result.list.LoadTermWithDefinitionsTask;
import com.obdedor.wordlypersonaldictionary.callback.Callback;
import com.obdedor.wordlypersonaldictionary.livecache.LiveDataCache;
import com.obdedor.wordlypersonaldictionary.livecache.TermCache;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class TermRepository2 extends AuthAwareRepository {

    private static TermRepository2 instance;

    /**
     * One cache per instance, so an instance built after reset starts with empty mediators.
     */
    private final TermCache cache = new TermCache();

    private TermRepository dao;

    private TermRepository2(Context context){
        super(context);
    }

    /**
     * Builds the instance on the first call only; the context passed on later calls is ignored
     * until reset clears the instance.
     */
    public static TermRepository2 getInstance(Context context){
        if(instance == null){
            instance = new TermRepository2(context);
        }
        return instance;
    }

    @Override
    void reset() {
        // The next getInstance call builds a fresh repository with its own new TermCache.
        instance = null;
    }

    @Override
    protected LiveDataCache getStore(){
        return cache;
    }

    @Override
    protected Object getSource() {
        return dao;
    }

    @Override
    protected Object createUserSource() {
        return new com.obdedor.wordlypersonaldictionary.firebase.repository.TermRepository(getContext());
    }

    @Override
    protected Object createGuestSource() {
        return AppDatabase.getInstance(getContext()).termDao();
    }

    /**
     * Only the two keys below have a source here; KEY_NOTIFICATION_TERM_SUMMARY,
     * KEY_WORD_OF_THE_DAY and any other key get null.
     */
    @Override
    protected LiveData loadLiveData(String key){
        switch (key){
            case "KEY_ALL_TERMS":
                return dao.observeAll();
            case "KEY_ALL_TERM_SUMMARIES":
                return dao.observeAllSummaries();
            default:
                return null;
        }
    }

    @Override
    void setSource(Object source){
        dao = (TermRepository)source;
    }

    /**
     * Delegates to the current source, so the result can change when the source is replaced.
     */
    public Object parseTermId(String termId) {
        return dao.parseId(termId);
    }

    public String termIdToString(Object termId){
        return dao.idToString(termId);
    }

    public FlaggedEntity getTerm(){
        return dao.newEntity();
    }

    public void loadTermWithDefinitionsAsync(Object term,
                              Callback<LoadTermWithDefinitionsTask.LoadTermWithDefinitionsResult> callback){
        LoadTermWithDefinitionsTask loadTermWithDefinitionsTask = new LoadTermWithDefinitionsTask(dao);
        loadTermWithDefinitionsTask.addListener(callback);
        // THREAD_POOL_EXECUTOR lets this task run in parallel with other tasks, rather than
        // queueing behind them on AsyncTask's default serial executor.
        loadTermWithDefinitionsTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, term);
    }

    public void loadTermAsync(Object termId,
                                     Callback<LoadTermTask.LoadTermResult> callback){
        LoadTermTask loadTermTask = new LoadTermTask(dao);
        loadTermTask.addListener(callback);
        loadTermTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, termId);
    }

    public void deleteTermAsync(FlaggedEntity entity, Callback<DeleteTermsTask.DeleteTermsResult>
            callback){
        DeleteTermsTask task = new DeleteTermsTask(dao);
        task.addListener(callback);
        // Runs on the same parallel pool; the entity is the task's only parameter.
        task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, entity);
    }

    public void loadTermsByCategory(String category,
                                    Callback<Result<List<FlaggedEntity>>> callback){
        executeTask(new BackgroundTask<Result<List<FlaggedEntity>>>() {
            @Override
            public Result<List<FlaggedEntity>> compute() {
                Result.Builder<List<FlaggedEntity>> resultBuilder = new Result.Builder<>();
                try {
                    // Reads the source at compute time, so the query goes to whichever source is
                    // current when the task runs, not when it was queued.
                    TermRepository dao = (TermRepository)getSource();
                    // Copies the returned list; any exception from the query is caught and
                    // delivered as the Result's error instead of being thrown.
                    List<FlaggedEntity> data = new ArrayList<>(dao.findByName(category));
                    resultBuilder.setValue(data);
                } catch (Exception e) {
                    resultBuilder.setError(e);
                }
                return resultBuilder.build();
            }
        }, callback);
    }

    public Task<List<TermInfoBase>> getAllTermSummariesTask(){
        Callable<List<TermInfoBase>> callable = new Callable<List<TermInfoBase>>() {
            @Override
            public List<TermInfoBase> call() throws Exception {
                return dao.getAllSummaries();
            }
        };
        // Each call gets its own single-thread executor; the Task fails with whatever
        // getAllSummaries throws.
        ExecutorService executor = Executors.newSingleThreadExecutor();
        return Tasks.call(executor, callable);
    }

    public LiveData<List<TermInfoBase>> getAllTermSummaries(){
        // The summaries source is attached only once, and later calls reuse the same mediator. Its
        // value stays null until the source first emits, because setSource clears it.
        if(!cache.hasSource("KEY_ALL_TERM_SUMMARIES")){
            LiveData<List<TermInfoBase>> liveData = dao.observeAllSummaries();
            cache.setSource("KEY_ALL_TERM_SUMMARIES", liveData);
        }
        return cache.getLiveData("KEY_ALL_TERM_SUMMARIES");
    }

    public void loadAllTermSummariesAsync(Callback<Result<List<TermInfoBase>>> callback){
        executeTask(new BackgroundTask<Result<List<TermInfoBase>>>() {
            @Override
            public Result<List<TermInfoBase>> compute() {
                Result.Builder<List<TermInfoBase>> resultBuilder = new Result.Builder<>();
                try {
                    TermRepository dao = (TermRepository)getSource();
                    List<TermInfoBase> data = new ArrayList<>(dao.getAllSummaries());
                    resultBuilder.setValue(data);
                } catch (Exception e) {
                    resultBuilder.setError(e);
                }
                return resultBuilder.build();
            }
        }, callback);
    }

    public LiveData<List<FlaggedEntity>> getAllTerms(){
        if (!cache.hasSource("KEY_ALL_TERMS")) {
            LiveData<List<FlaggedEntity>> liveData = dao.observeAll();
            cache.setSource("KEY_ALL_TERMS", liveData);
        }
        return cache.getLiveData("KEY_ALL_TERMS");
    }

    /**
     * Each call returns a new mapped LiveData over the cached all-terms list. A null or empty list
     * maps to an empty list, and the predicate runs on the main thread for every emission.
     */
    public LiveData<List<FlaggedEntity>> filterAllTerms(Function<FlaggedEntity, Boolean> predicate){
        return Transformations.map(getAllTerms(), new Function<List<FlaggedEntity>, List<FlaggedEntity>>() {
            @Override
            public List<FlaggedEntity> apply(List<FlaggedEntity> entities) {
                List<FlaggedEntity> output = new ArrayList<>();
                if(entities != null && entities.size() > 0){
                    for(FlaggedEntity entity : entities){
                        // A predicate returning null throws NullPointerException when the Boolean
                        // is unboxed, and nothing here catches it.
                        if(predicate.apply(entity)){
                            output.add(entity);
                        }
                    }
                }
                return output;
            }
        });
    }

    public void filterTermsAsync(
            Function<FlaggedEntity, Boolean> predicate,
            Callback<Result<List<FlaggedEntity>>> callback) {
        executeTask(new BackgroundTask<Result<List<FlaggedEntity>>>() {
            @Override
            public Result<List<FlaggedEntity>> compute() {
                Result.Builder<List<FlaggedEntity>> resultBuilder = new Result.Builder<>();
                try {
                    TermRepository dao = (TermRepository)getSource();
                    // Unlike filterAllTerms, this reads a one-off snapshot through getAll; a
                    // predicate failure is caught along with query errors and returned as the
                    // Result's error.
                    List<FlaggedEntity> entities = new ArrayList<>(dao.getAll());
                    List<FlaggedEntity> filteredList = new ArrayList<>();
                    for(FlaggedEntity entity : entities){
                        if(predicate.apply(entity)){
                            filteredList.add(entity);
                        }
                    }
                    resultBuilder.setValue(filteredList);
                } catch (Exception e) {
                    resultBuilder.setError(e);
                }
                return resultBuilder.build();
            }
        }, callback);
    }

    public void filterTermSummaries(
            Function<TermInfoBase, Boolean> predicate,
            boolean synchronous,
            Callback<Result<List<TermInfoBase>>> callback){

        Result.Builder<List<TermInfoBase>> resultBuilder = new Result.Builder<>();
        // Synchronous mode reads whatever the cached summaries LiveData holds right now and calls
        // back before returning. If the source has not emitted yet, the value is null and the
        // callback gets an empty list even when terms exist.
        if(synchronous){
            List<TermInfoBase> allValues = getAllTermSummaries().getValue();
            List<TermInfoBase> matches = new ArrayList<>();
            if(allValues != null && allValues.size() > 0) {
                for (TermInfoBase info : allValues) {
                    if (predicate.apply(info)) {
                        matches.add(info);
                    }
                }
            }
            resultBuilder.setValue(matches);
            callback.onResult(resultBuilder.build());
        }
        else{
            // Asynchronous mode loads a fresh snapshot and filters inside the callback. A load
            // failure passes its error through, while a predicate exception is not caught in this
            // callback.
            loadAllTermSummariesAsync(new Callback<Result<List<TermInfoBase>>>() {
                @Override
                public void onResult(Result<List<TermInfoBase>> result) {
                    if(!result.isFailure()) {
                        List<TermInfoBase> allValues = result.value;
                        List<TermInfoBase> matches = new ArrayList<>();
                        if (allValues != null && allValues.size() > 0) {
                            for (TermInfoBase info : allValues) {
                                if (predicate.apply(info)) {
                                    matches.add(info);
                                }
                            }
                        }
                        resultBuilder.setValue(matches);
                    }
                    else{
                        resultBuilder.setError(result.error);
                    }
                    callback.onResult(resultBuilder.build());
                }
            });
        }

    }

    /**
     * Inserts through the termDao argument rather than the current source, so a caller can target
     * a specific store. The value is whatever insert returns, and failures become the Result's
     * error.
     */
    public void insertTermAsync(TermRepository termDao,
                                FlaggedEntity entity,
                                Callback<Result<Object[]>> callback){
        executeTask(new BackgroundTask<Result<Object[]>>() {
            @Override
            public Result<Object[]> compute() {
                Result.Builder<Object[]> resultBuilder = new Result.Builder<>();
                    try {
                        resultBuilder.setValue(termDao.insert(entity));
                    } catch (Exception e) {
                        resultBuilder.setError(e);
                    }
                return resultBuilder.build();
            }
        }, callback);
    }

    public void insertTermAsync(FlaggedEntity entity,
                                Callback<InsertTermsTask.InsertTermsResult> callback){
        // Uses the current source, unlike the overload that takes a termDao.
        InsertTermsTask task = new InsertTermsTask(dao);
        task.addListener(callback);
        task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, entity);
    }

    public Task<Void> deleteTermsAsync(List<FlaggedEntity> terms){
        ExecutorService executor = Executors.newSingleThreadExecutor();
        return Tasks.call(executor, new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                // The list is copied into an array sized to it, so an empty list passes an empty
                // array; the Task fails with any exception delete throws.
                dao.delete(terms.toArray(new FlaggedEntity[0]));
                return null;
            }
        });
    }

    public Task<Void> updateTermsAsync(List<FlaggedEntity> terms){
        ExecutorService executor = Executors.newSingleThreadExecutor();
        return Tasks.call(executor, new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                // Same pattern as deleteTermsAsync, with a new single-thread executor per call and
                // exceptions from update failing the Task.
                dao.update(terms.toArray(new FlaggedEntity[0]));
                return null;
            }
        });
    }

    public void updateTermAsync(FlaggedEntity term,
                               Callback<UpdateTermsTask.UpdateTermsResult> callback){
        // Wraps the single term as a one-element varargs array for the batch update.
        updateTermsAsync(callback, term);
    }

    public void updateTermsAsync(
            Callback<UpdateTermsTask.UpdateTermsResult> callback,
            FlaggedEntity... terms){
        UpdateTermsTask task = new UpdateTermsTask(dao);
        task.addListener(callback);
        // terms is passed as the task's whole parameter array, so zero terms gives an empty array.
        task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, terms);
    }
}
