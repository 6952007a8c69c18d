/*
 * Single entry point for reading and writing definition entities through whichever dao
 * BaseRepository has chosen for the current sign-in state. Writes and one-off reads start async
 * tasks on the thread-pool executor and report through callbacks, while observable reads return
 * the dao's LiveData directly. It keeps no LiveData cache, so a dao swap does not re-point
 * LiveData that callers already hold. The dao factories build a Room implementation over
 * AppDatabase or a Firebase one.
 */
package com.obdedor.wordlypersonaldictionary.repositories;

import android.content.Context;
import android.os.AsyncTask;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;

import com.obdedor.core.AppDatabase;
import com.obdedor.core.daos.DefinitionDao;
import com.obdedor.core.daos.RoomDefinitionDao_Impl;
import com.obdedor.core.entities.BaseDefinitionEntity;
import com.obdedor.wordlypersonaldictionary.TaskResult;
import com.obdedor.wordlypersonaldictionary.callbacks.AsyncTaskCompletedCallback;
import com.obdedor.wordlypersonaldictionary.firebasetest.daos.FirebaseDefinitionDao;
import com.obdedor.wordlypersonaldictionary.repositories.livedatacache.LiveDataCache;
import com.obdedor.wordlypersonaldictionary.tasks.entities.definition.DeleteDefinitionAsyncTask;
import com.obdedor.wordlypersonaldictionary.tasks.entities.definition.GetDefinitionAsyncTask;
import com.obdedor.wordlypersonaldictionary.tasks.entities.definition.GetTermPrimaryDefinition;
import com.obdedor.wordlypersonaldictionary.tasks.entities.definition.InsertDefinitionAsyncTask;
import com.obdedor.wordlypersonaldictionary.tasks.entities.definition.UpdateDefinitionAsyncTask;

import java.util.List;

public class DefinitionRepository extends BaseRepository {

    private static DefinitionRepository _instance;

    /**
     * Creates the instance on the first call only; later calls ignore the context passed in.
     */
    public static DefinitionRepository GET_INSTANCE(@NonNull Context context){
        if (_instance == null){
            _instance = new DefinitionRepository(context);
        }

        return _instance;
    }

    /**
     * Set by setDao from the BaseRepository constructor and on auth changes; it has no
     * initializer, so the value set during construction is kept.
     */
    private DefinitionDao definitionDao;

    private DefinitionRepository(@NonNull Context context){
        super(context.getApplicationContext());
    }

    /**
     * The entity comes from the current dao, so its concrete type matches the active backend.
     */
    public BaseDefinitionEntity createDefinition(){
        return this.definitionDao.createModel();
    }

    /** class functions relating to the definition entity **/
    public void deleteDefinition(AsyncTaskCompletedCallback<DeleteDefinitionAsyncTask.DeleteDefinitionResult> callback, BaseDefinitionEntity... definitions){
        // Each task captures the dao in use at call time, so a later swap does not affect a task
        // already started.
        new DeleteDefinitionAsyncTask(this.definitionDao)
                .addCallback(callback)
                .executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, definitions);
    }

    /**
     * Despite the name, this runs on a background executor and delivers the result only through
     * the callback.
     */
    public void getDefinitionSync(Object id, AsyncTaskCompletedCallback<GetDefinitionAsyncTask.GetDefinitionResult> callback){
        new GetDefinitionAsyncTask(this.definitionDao).addCallback(callback).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, id);
    }

    /**
     * Returns LiveData from the dao in use now; after a sign-in change, observers keep the old
     * source until they call again.
     */
    public LiveData<List<BaseDefinitionEntity>> getDefinitionsByTermId(Object id){
        return this.definitionDao.getDefinitionsByTermId(id);
    }

    /** work with primary definition for term **/
    public LiveData<BaseDefinitionEntity> getPrimaryDefinitionForTerm(Object id){
        return this.definitionDao.getPrimaryDefinitionForTerm(id);
    }

    public void getPrimaryDefinitionForTermSync(Object id, AsyncTaskCompletedCallback<GetTermPrimaryDefinition.GetTermPrimaryDefinitionResult> callback){
        new GetTermPrimaryDefinition(this.definitionDao).addCallback(callback).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, id);
    }

    public void insertDefinition(@Nullable AsyncTaskCompletedCallback<InsertDefinitionAsyncTask.InsertDefinitionResult> callback, BaseDefinitionEntity... definitions){
        new InsertDefinitionAsyncTask(this.definitionDao)
                .addCallback(callback)
                .executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, definitions);
    }

    /**
     * Writes through the dao passed in rather than the repository's own, and catches any exception
     * into the TaskResult instead of throwing.
     */
    public void insertDefinitions(@NonNull final DefinitionDao dao, @Nullable AsyncTaskCompletedCallback<TaskResult<Void>> callback, final BaseDefinitionEntity... definitions){
        RunnableWithResult<TaskResult<Void>> runnableWithResult = new RunnableWithResult<TaskResult<Void>>() {
            @Override
            public TaskResult<Void> runForResult() {
                TaskResult.Builder<Void> resultBuilder = new TaskResult.Builder<>();
                try{
                    dao.insert(definitions);
                }catch (Exception e){
                    resultBuilder.withException(e);
                }

                return resultBuilder.build();
            }
        };

        startActionRequest(runnableWithResult, callback);
    }

    public void updateDefinition(AsyncTaskCompletedCallback<UpdateDefinitionAsyncTask.UpdateDefinitionResult> callback, BaseDefinitionEntity... definitions){
        new UpdateDefinitionAsyncTask(this.definitionDao)
                .addCallback(callback)
                .executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, definitions);
    }

    @Nullable
    @Override
    protected LiveDataCache getCache() {
        // With no cache, refreshCacheDataState returns early and destroy skips clearing.
        return null;
    }

    @Override
    protected LiveData getLiveDataForCacheKey(@NonNull String cacheKey) {
        return null;
    }

    @Override
    protected Object getCurrentDao() { return definitionDao; }

    @Override
    protected Object getRoomDao(){
        return new RoomDefinitionDao_Impl(AppDatabase.getInstance(getContext()));
    }

    @Override
    protected Object getFirebaseDao(){
        return new FirebaseDefinitionDao();
    }

    @Override
    void setDao(@NonNull Object daoInstance){
        // The cast needs both factories to return DefinitionDao implementations; any other object
        // throws ClassCastException.
        this.definitionDao = (DefinitionDao) daoInstance;
    }
}
