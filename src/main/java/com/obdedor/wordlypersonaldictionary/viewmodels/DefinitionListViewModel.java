/*
 * Exposes the definitions of one term to the UI as LiveData, together with two ObservableBoolean
 * flags for the loading and empty states. initialize builds a switchMap over the term id, and each
 * id value chooses a manager: an in-memory one when the id is null, or a repository-backed one
 * bound to that id otherwise. The mediator returned by the switchMap forwards that manager's list
 * and updates the flags. Every save, delete and primary-definition call is delegated to whichever
 * manager the latest id produced, so initialize must run and the switchMap result must be observed
 * before those calls. Definitions gathered in memory for an unsaved term are copied to the
 * database by insertTemporaryDefinitionsIntoDatabase once a term id exists.
 */
package com.obdedor.wordlypersonaldictionary.viewmodels;

import android.content.Context;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.arch.core.util.Function;
import androidx.databinding.ObservableBoolean;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.obdedor.core.entities.BaseDefinitionEntity;
import com.obdedor.wordlypersonaldictionary.callbacks.AsyncTaskCompletedCallback;
import com.obdedor.wordlypersonaldictionary.repositories.DefinitionRepository;
import com.obdedor.wordlypersonaldictionary.repositories.TermRepository;
import com.obdedor.wordlypersonaldictionary.tasks.entities.definition.GetTermPrimaryDefinition;
import com.obdedor.wordlypersonaldictionary.tasks.entities.definition.InsertDefinitionAsyncTask;
import com.obdedor.wordlypersonaldictionary.tasks.entities.definition.UpdateDefinitionAsyncTask;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class DefinitionListViewModel extends ViewModel {

    private final DefinitionRepository definitionRepository;

    /**
     * Null until initialize runs; afterwards it is the switchMap result, whose value stays null
     * until it is observed and the current manager emits.
     */
    private LiveData<List<BaseDefinitionEntity>> termDefinitions;

    /**
     * Source of the switchMap, created inside initialize; calling setTermId before initialize
     * dereferences this null field.
     */
    private MutableLiveData<Object> termId;

    /**
     * True from the moment a new term id is applied until the current manager's LiveData first
     * emits.
     */
    public final ObservableBoolean loadingDefinitions;

    /**
     * True when the last list emitted by the manager was null or empty.
     */
    public final ObservableBoolean noDefinitions;

    /**
     * Starts at false so the unboxed check in initialize cannot hit a null value; it is set to
     * true only at the end of initialize.
     */
    private final MutableLiveData<Boolean> initializedLiveData;

    /**
     * Replaced each time the switchMap applies a term id, and null before the first application,
     * so the delegating methods need an observed termDefinitions to work.
     */
    private DefinitionManager definitionManager;

    private final TermRepository termRepository;

    /**
     * Private, so instances come only from Factory.
     */
    private DefinitionListViewModel(DefinitionRepository definitionRepository,
                                    TermRepository termRepository) {

        this.definitionRepository = definitionRepository;
        this.termRepository = termRepository;

        this.loadingDefinitions = new ObservableBoolean(false);
        this.noDefinitions = new ObservableBoolean(false);

        this.initializedLiveData = new MutableLiveData<>();
        this.initializedLiveData.setValue(false);
    }

    /**
     * The identity rule depends on the current manager: uid equality for the database manager,
     * reference equality for the in-memory one.
     */
    public boolean areItemsTheSame(BaseDefinitionEntity definitionEntity1,
                                   BaseDefinitionEntity definitionEntity2){
        return this.definitionManager.areItemsTheSame(definitionEntity1, definitionEntity2);
    }

    /**
     * Clears without a completion callback, so the caller cannot tell when a database update has
     * been requested.
     */
    public void clearTermPrimaryDefinition(){

        this.definitionManager.clearPrimaryDefinition(null);
    }

    public BaseDefinitionEntity createDefinition(){

        return this.definitionRepository.createDefinition();
    }

    public void deleteDefinition(BaseDefinitionEntity definitionEntity,
                                 AsyncTaskCompletedCallback callback){

        this.definitionManager.deleteDefinition(definitionEntity, callback);
    }

    /**
     * Counts the current value of termDefinitions, giving 0 before initialize or before the first
     * emission.
     */
    public int getDefinitionCount(){


        if (termDefinitions==null
                || termDefinitions.getValue() == null) return 0;

        return termDefinitions.getValue().size();
    }

    public LiveData<Boolean> getInitializedLiveData() {
        return initializedLiveData;
    }

    /**
     * A linear scan returns the first definition flagged as primary, or null when the list is
     * empty or none is flagged.
     */
    @Nullable
    public BaseDefinitionEntity getPrimaryDefinition(){

        if (getDefinitionCount() == 0) return null;

        for(BaseDefinitionEntity definition : termDefinitions.getValue()){

            if (definition.isPrimaryDefinition()) return definition;
        }

        return null;
    }

    public LiveData<List<BaseDefinitionEntity>> getTermDefinitions() {
        return termDefinitions;
    }

    public LiveData<Object> getTermId() {
        return termId;
    }

    /**
     * One-time setup; a second call only logs and returns, so later id changes must go through
     * setTermId.
     */
    public void initialize(String termIdAsString){

        if (initializedLiveData.getValue()){
            Log.d(getClass().getSimpleName(), "already initialized. returning.");
            return;
        }

        // termId is created and given its first value before the switchMap is built, so the first
        // observation applies the converted id immediately.
        termId = new MutableLiveData<>();

        setTermId(this.termRepository.convertStringToUid(termIdAsString));

        // When termId changes, switchMap drops the previous mediator, so the old manager's list
        // stops reaching observers.
        termDefinitions = Transformations.switchMap(termId,
                new Function<Object, LiveData<List<BaseDefinitionEntity>>>() {
            @Override
            public LiveData<List<BaseDefinitionEntity>> apply(Object termIdValue) {

                // A null id means the term is not stored yet, so a fresh in-memory manager with an
                // empty list is used. Any later id replaces it, and the definitions it held can
                // then no longer be reached.
                if (termIdValue == null){
                    definitionManager =
                            new TemporaryDefinitionManager();
                }else{
                    definitionManager =
                            new DatabaseDefinitionManager(definitionRepository, termIdValue);
                }

                // Both flags are reset before the new source emits, so the UI shows loading rather
                // than a stale empty state.
                noDefinitions.set(false);
                loadingDefinitions.set(true);
                final MediatorLiveData<List<BaseDefinitionEntity>> mediatorLiveData =
                        new MediatorLiveData<>();

                // For example, an emitted list of 3 clears loading, forwards the list and sets
                // noDefinitions to false, while a null list counts as 0 and sets it to true.
                mediatorLiveData.addSource(definitionManager.getDefinitionLiveData(),
                        new Observer<List<BaseDefinitionEntity>>() {
                    @Override
                    public void onChanged(@Nullable List<BaseDefinitionEntity> definitions) {

                        loadingDefinitions.set(false);
                        mediatorLiveData.setValue(definitions);
                        int definitionCount = definitions == null ? 0 : definitions.size();
                        noDefinitions.set(definitionCount == 0);
                    }
                });

                return mediatorLiveData;
            }
        });

        this.initializedLiveData.setValue(true);
    }

    /**
     * Silently does nothing when the id is null or the current manager is not the in-memory one.
     * Call it before applying the new id through setTermId: while observed, that switch replaces
     * the in-memory manager and its definitions.
     */
    public void insertTemporaryDefinitionsIntoDatabase(Object termId,
                                                       @Nullable AsyncTaskCompletedCallback<InsertDefinitionAsyncTask.InsertDefinitionResult> callback){

        if (termId == null) return;

        if (definitionManager instanceof TemporaryDefinitionManager) {

            //termId of null means this is a new term and all related term definitions are
            //stored only in memory and are not yet persisted. Let's insert them all now.
            TemporaryDefinitionManager tempManager = (TemporaryDefinitionManager)definitionManager;

            tempManager.insertAllIntoDatabase(definitionRepository, termId, callback);
        }
    }

    /**
     * A null entity is ignored, and no completion callback is passed on.
     */
    public void saveDefinition(BaseDefinitionEntity definitionEntity){

        if (definitionEntity==null) return;

        this.definitionManager.saveDefinition(definitionEntity, null);
    }

    public void setTermId(Object termId) {
        this.termId.setValue(termId);
    }

    /**
     * Works in two steps: first the existing primary is cleared, then the callback flags the new
     * definition and saves it. This way at most one definition is marked primary after both steps.
     * Passing null only clears.
     */
    public void setTermPrimaryDefinition(BaseDefinitionEntity newPrimaryDefinition){

        AsyncTaskCompletedCallback callback = new AsyncTaskCompletedCallback() {
            @Override
            public void onComplete(Object result) {

                if (newPrimaryDefinition == null) return;

                newPrimaryDefinition.setPrimaryDefinition(true);

                definitionManager.saveDefinition(newPrimaryDefinition, null);
            }
        };

        this.definitionManager.clearPrimaryDefinition(callback);
    }

    /**
     * Ignores modelClass and always builds a DefinitionListViewModel, taking both repositories
     * from their GET_INSTANCE accessors with the stored context.
     */
    public static class Factory implements ViewModelProvider.Factory {

        private Context context;

        public Factory(Context context){

            this.context = context;
        }

        @NonNull
        @Override
        public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
            DefinitionRepository definitionRepository = DefinitionRepository.GET_INSTANCE(this.context);
            TermRepository termRepository = TermRepository.GET_INSTANCE(this.context);
            return (T)new DefinitionListViewModel(definitionRepository, termRepository);
        }
    }

    /**
     * Bound to one term id for its whole life; a new id produces a new instance through the
     * switchMap.
     */
    private static class DatabaseDefinitionManager extends DefinitionManager {

        private final DefinitionRepository defRepo;

        private final Object termId;

        private DatabaseDefinitionManager(DefinitionRepository definitionRepository,
                                          Object termId){

            this.defRepo = definitionRepository;
            this.termId = termId;
        }

        @Override
        boolean areItemsTheSame(BaseDefinitionEntity definitionEntity1,
                                BaseDefinitionEntity definitionEntity2) {
            // Objects.equals tolerates null uids on either side.
            return Objects.equals(definitionEntity1.getUid(),
                    definitionEntity2.getUid());
        }

        /**
         * Looks up the term's current primary through the repository, unsets and updates it if one
         * exists, then calls completedCallback with null. The update is issued with a null
         * callback, so completedCallback fires once the update has been requested, not once it has
         * finished.
         */
        @Override
        void clearPrimaryDefinition(@Nullable final AsyncTaskCompletedCallback completedCallback){

            AsyncTaskCompletedCallback<GetTermPrimaryDefinition.GetTermPrimaryDefinitionResult>
                    getTermPrimaryDefinitionCallback = new AsyncTaskCompletedCallback<GetTermPrimaryDefinition.GetTermPrimaryDefinitionResult>() {
                @Override

                public void onComplete(GetTermPrimaryDefinition.GetTermPrimaryDefinitionResult result) {

                    if (result.primaryDefinition != null){

                        result.primaryDefinition.setPrimaryDefinition(false);
                        defRepo.updateDefinition(null, result.primaryDefinition);
                    }

                    if (completedCallback != null) completedCallback.onComplete(null);
                }
            };

            defRepo.getPrimaryDefinitionForTermSync(this.termId, getTermPrimaryDefinitionCallback);
        }

        @Override
        void deleteDefinition(BaseDefinitionEntity definitionEntity, AsyncTaskCompletedCallback callback) {

            this.defRepo.deleteDefinition(callback, definitionEntity);
        }

        @Override
        LiveData<List<BaseDefinitionEntity>> getDefinitionLiveData() {

            return this.defRepo.getDefinitionsByTermId(this.termId);
        }

        @Override
        void saveDefinition(final BaseDefinitionEntity definitionEntity,
                            @Nullable final AsyncTaskCompletedCallback completedCallback) {

            // The term id is written onto the entity before both insert and update, so a saved
            // definition always belongs to this manager's term.
            definitionEntity.setTermId(this.termId);

            // isNew chooses between insert and update; both wrappers discard the repository result
            // and report null to completedCallback.
            if (definitionEntity.isNew()){

                AsyncTaskCompletedCallback<InsertDefinitionAsyncTask.InsertDefinitionResult> callback =
                        new AsyncTaskCompletedCallback<InsertDefinitionAsyncTask.InsertDefinitionResult>() {

                            @Override
                            public void onComplete(InsertDefinitionAsyncTask.InsertDefinitionResult result) {

                                if (completedCallback != null) completedCallback.onComplete(null);
                            }
                        };

                this.defRepo.insertDefinition(callback, definitionEntity);
            }else{

                AsyncTaskCompletedCallback<UpdateDefinitionAsyncTask.UpdateDefinitionResult> callback =
                        new AsyncTaskCompletedCallback<UpdateDefinitionAsyncTask.UpdateDefinitionResult>() {

                            @Override
                            public void onComplete(UpdateDefinitionAsyncTask.UpdateDefinitionResult result) {

                                if (completedCallback != null) completedCallback.onComplete(null);
                            }
                        };

                this.defRepo.updateDefinition(callback, definitionEntity);
            }
        }
    }

    /**
     * The operations the view model delegates, so the same calls work whether or not the term is
     * stored yet.
     */
    private static abstract class DefinitionManager {

        abstract boolean areItemsTheSame(BaseDefinitionEntity definitionEntity1,
                                         BaseDefinitionEntity definitionEntity2);

        abstract void clearPrimaryDefinition(@Nullable final AsyncTaskCompletedCallback completedCallback);

        abstract void deleteDefinition(BaseDefinitionEntity definitionEntity,
                                       AsyncTaskCompletedCallback callback);

        abstract LiveData<List<BaseDefinitionEntity>>
        getDefinitionLiveData();

        abstract void saveDefinition(final BaseDefinitionEntity definitionEntity,
                                     @Nullable final AsyncTaskCompletedCallback completedCallback);
    }

    /**
     * Keeps definitions in a MutableLiveData list held only in memory. Each change mutates the
     * same list instance and sets it again, so observers are notified.
     */
    private static class TemporaryDefinitionManager extends DefinitionManager {

        private final MutableLiveData<List<BaseDefinitionEntity>>
                temporaryDefinitions = new MutableLiveData<>();

        private TemporaryDefinitionManager(){

            super();
            // Starting with an empty list makes the first emission report zero definitions, so
            // noDefinitions becomes true.
            this.temporaryDefinitions.setValue(new ArrayList<BaseDefinitionEntity>());
        }

        @Override
        boolean areItemsTheSame(BaseDefinitionEntity definitionEntity1,
                                BaseDefinitionEntity definitionEntity2) {
            // Reference equality, so two distinct objects with identical content count as
            // different items.
            return definitionEntity1 == definitionEntity2;
        }

        /**
         * Unsets only the first primary found, then calls completedCallback synchronously, even
         * when the list is empty.
         */
        @Override
        void clearPrimaryDefinition(@Nullable AsyncTaskCompletedCallback completedCallback) {

            List<BaseDefinitionEntity> definitions = getDefinitionList();

            BaseDefinitionEntity definition;

            if (definitions != null && definitions.size() > 0) {

                for (int i = 0; i < definitions.size(); i++){

                    definition = definitions.get(i);

                    if (definition.isPrimaryDefinition()){

                        definition.setPrimaryDefinition(false);
                        // updateDefinition sets the list again so observers see the cleared flag.
                        updateDefinition(definition);
                        break;
                    }
                }
            }

            if (completedCallback != null) completedCallback.onComplete(null);
        }

        /**
         * The callback is invoked unconditionally, even when the entity is not found, and without
         * a null check.
         */
        @Override
        void deleteDefinition(BaseDefinitionEntity definitionEntity, AsyncTaskCompletedCallback callback) {

            List<BaseDefinitionEntity> definitions = getDefinitionList();

            int position = getTemporaryDefinitionPosition(definitionEntity);

            if (position >= 0) {
                definitions.remove(position);
                temporaryDefinitions.setValue(definitions);
            }

            callback.onComplete(null);
        }

        /**
         * If the LiveData value is null, an empty list is restored, so callers always receive a
         * mutable list.
         */
        private List<BaseDefinitionEntity> getDefinitionList() {

            if (this.temporaryDefinitions.getValue() == null) {
                this.temporaryDefinitions.setValue(new ArrayList<BaseDefinitionEntity>());
            }

            return this.temporaryDefinitions.getValue();
        }

        @Override
        LiveData<List<BaseDefinitionEntity>>
        getDefinitionLiveData() {

            return this.temporaryDefinitions;
        }

        private int getTemporaryDefinitionPosition(BaseDefinitionEntity definitionEntity){

            return getDefinitionList().indexOf(definitionEntity);
        }

        /**
         * Returns without invoking the callback when the id is null or the list is empty.
         * Otherwise every entity gets the term id, and all of them go to a single insertDefinition
         * call as one array.
         */
        private void insertAllIntoDatabase(DefinitionRepository definitionRepository,
                                           Object termId,
                                           AsyncTaskCompletedCallback<InsertDefinitionAsyncTask.InsertDefinitionResult> callback){

            if (termId == null) return;

            List<BaseDefinitionEntity> definitionList = getDefinitionList();

            if (definitionList==null || definitionList.size()==0) return;

            for (BaseDefinitionEntity definitionEntity : definitionList){

                //set the termId before persisting to database
                definitionEntity.setTermId(termId);
            }

            BaseDefinitionEntity[] definitionArray = new BaseDefinitionEntity[definitionList.size()];
            definitionList.toArray(definitionArray);

            definitionRepository.insertDefinition(callback, definitionArray);
        }

        private void insertDefinition(BaseDefinitionEntity definitionEntity){

            if (definitionEntity==null) return;

            List<BaseDefinitionEntity> definitions = getDefinitionList();

            definitions.add(definitionEntity);

            temporaryDefinitions.setValue(definitions);
        }

        /**
         * List.contains, which uses equals, decides between replacing an element in place and
         * appending a new one. completedCallback then runs synchronously.
         */
        @Override
        void saveDefinition(BaseDefinitionEntity definitionEntity,
                            @Nullable AsyncTaskCompletedCallback completedCallback) {

            List<BaseDefinitionEntity> definitions = getDefinitionList();

            if (definitions.contains(definitionEntity)){

                updateDefinition(definitionEntity);
            }else{

                insertDefinition(definitionEntity);
            }

            if (completedCallback != null) completedCallback.onComplete(null);
        }

        /**
         * Replaces the element at the position where indexOf finds the entity, then sets the list
         * again to notify observers; an entity not in the list changes nothing.
         */
        private void updateDefinition(BaseDefinitionEntity definitionEntity){

            List<BaseDefinitionEntity> definitions = getDefinitionList();

            int position = getTemporaryDefinitionPosition(definitionEntity);

            if (position >= 0) {

                definitions.set(position, definitionEntity);

                temporaryDefinitions.setValue(definitions);
            }
        }
    }
}
