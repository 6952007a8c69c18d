/*
 * Backs a screen that runs a Datamuse word query, keeps only usable results and lets the user save
 * one as a dictionary term. loadSearchResults fetches and parses the query on an AsyncTask, drops
 * results with no word or no usable first definition, and publishes the rest through
 * queryResultItems while updating the bindable loading, loaded and count fields. saveSearchResult
 * inserts a term first and then its selected definitions under the new id, reporting each outcome
 * as a one-shot ActionArgs through mActionLiveData. Separately, setting the matching-term
 * constraint swaps in a repository query for stored terms whose text equals the constraint,
 * ignoring case.
 */
package com.obdedor.wordlypersonaldictionary.features.advancedsearch.viewmodels;

import android.app.Application;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.arch.core.util.Function;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableInt;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModelProvider;

import com.google.common.base.Strings;
import com.obdedor.actionlivedata.ActionLiveData;
import com.obdedor.core.entities.BaseDefinitionEntity;
import com.obdedor.core.entities.BaseTermEntity;
import com.obdedor.datamusejavaapi.BaseSpeechTypeConverter;
import com.obdedor.datamusejavaapi.DatamuseDefinition;
import com.obdedor.datamusejavaapi.DatamuseJsonParser;
import com.obdedor.datamusejavaapi.DatamuseQuery;
import com.obdedor.datamusejavaapi.DatamuseQueryResult;
import com.obdedor.datamusejavaapi.DatamuseRequestAsyncTask;
import com.obdedor.datamusejavaapi.DatamuseRequestJsonResult;
import com.obdedor.wordlypersonaldictionary.Extensions;
import com.obdedor.wordlypersonaldictionary.callbacks.AsyncTaskCompletedCallback;
import com.obdedor.wordlypersonaldictionary.features.advancedsearch.converters.DefinitionEntityConverter;
import com.obdedor.wordlypersonaldictionary.features.advancedsearch.models.AdvancedQueryResultModel;
import com.obdedor.wordlypersonaldictionary.features.advancedsearch.models.DefinitionSelectionModel;
import com.obdedor.wordlypersonaldictionary.repositories.DefinitionRepository;
import com.obdedor.wordlypersonaldictionary.repositories.TermRepository;
import com.obdedor.wordlypersonaldictionary.tasks.entities.definition.InsertDefinitionAsyncTask;
import com.obdedor.wordlypersonaldictionary.tasks.entities.term.InsertTermAsyncTask;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class AdvancedSearchResultViewModel extends AndroidViewModel {

    /**
     * The term from the advanced search result saved successfully.
     */
    public static final int ACTION_RESULT_SAVED = 1;

    /**
     * A definition was inserted for the term, {@link AdvancedSearchResultViewModel.ActionArgs#actionObject}.
     */
    public static final int ACTION_DEFINITION_INSERTED = 2;

    /**
     * The term from the advanced search result could not be saved.
     */
    @SuppressWarnings("WeakerAccess")
    public static final int ACTION_RESULT_SAVE_ERROR = 3;

    /**
     * Both repositories come from their GET_INSTANCE factories keyed on the application, and every
     * term and definition write below goes through them.
     */
    private final TermRepository mTermRepo;
    private final DefinitionRepository mDefinitionRepo;

    /**
     * Starts as an empty list, is replaced by the filtered models after a successful parse, and is
     * set to null when parsing yields nothing.
     */
    private final MutableLiveData<List<AdvancedQueryResultModel>> queryResultItems;

    /**
     * True from the start of loadSearchResults until its listener finishes, whatever the outcome.
     */
    public final ObservableBoolean loadingSearchResults;
    /**
     * Set to true after the first completed request and never reset to false in this class.
     */
    public final ObservableBoolean resultsLoaded;

    /**
     * Carries one-shot events whose actionId is one of the ACTION_ constants above.
     */
    private final ActionLiveData<ActionArgs> mActionLiveData;

    /**
     * Counts the models kept after filtering, not the raw parsed results.
     */
    public final ObservableInt resultCount;

    /**
     * Holds no value until setMatchingTermConstraint is first called, so matchingTermsLiveData
     * emits nothing before then.
     */
    private MutableLiveData<String> matchingTermConstraint;
    private final LiveData<List<BaseTermEntity>> matchingTermsLiveData;

    public AdvancedSearchResultViewModel(@NonNull Application application) {
        super(application);

        mTermRepo = TermRepository.GET_INSTANCE(application);
        mDefinitionRepo = DefinitionRepository.GET_INSTANCE(application);

        queryResultItems = new MutableLiveData<>();
        queryResultItems.setValue(new ArrayList<>());
        loadingSearchResults = new ObservableBoolean(false);
        resultsLoaded = new ObservableBoolean(false);
        mActionLiveData = new ActionLiveData<>();
        resultCount = new ObservableInt(0);
        matchingTermConstraint = new MutableLiveData<>();
        // Each new constraint value makes switchMap drop the previous repository query and move
        // observers onto a fresh one filtered by the predicate below.
        matchingTermsLiveData = Transformations.switchMap(matchingTermConstraint, new Function<String, LiveData<List<BaseTermEntity>>>() {
            @Override
            public LiveData<List<BaseTermEntity>> apply(final String constraint) {
                return mTermRepo.getMatchingTerms(new Function<BaseTermEntity, Boolean>() {
                    @Override
                    public Boolean apply(BaseTermEntity entity) {
                        // A null entity never matches.
                        if (entity == null) {
                            return false;
                        }

                        // An empty or null constraint matches only terms whose text is itself null
                        // or empty.
                        if (Strings.isNullOrEmpty(constraint)) {
                            return Strings.isNullOrEmpty(entity.getTerm());
                        }

                        // At this point the constraint is non-empty, so a term with null or empty
                        // text is rejected here.
                        if (Strings.isNullOrEmpty(entity.getTerm())) {
                            return Strings.isNullOrEmpty(constraint);
                        }

                        // Compares case-insensitively by upper-casing both sides, so the
                        // constraint "apple" matches a stored "Apple" because both become "APPLE".
                        return Objects.equals(constraint.toUpperCase(), entity.getTerm().toUpperCase());
                    }
                });
            }
        });
    }

    /**
     * Does nothing for a null termId or an empty list; otherwise it converts every selection
     * model, stamps it with termId and inserts them all in one repository call. The
     * sendActionOnComplete flag decides whether ACTION_DEFINITION_INSERTED is sent.
     */
    private void insertDefinitionsForTermInternal(final Object termId, final List<DefinitionSelectionModel> models, final boolean sendActionOnComplete) {
        if (termId == null || models == null || models.size() == 0) {
            return;
        }

        DefinitionEntityConverter converter = new DefinitionEntityConverter(getApplication());
        BaseDefinitionEntity[] entities = new BaseDefinitionEntity[models.size()];

        for (int i=0; i<models.size(); i++) {
            BaseDefinitionEntity entity = converter.fromDefinitionSelectionModel(models.get(i));
            entity.setTermId(termId);
            entities[i] = entity;
        }

        // The callback does not inspect insertDefinitionResult, so the action is sent whenever the
        // callback runs, carrying termId as its actionObject.
        mDefinitionRepo.insertDefinition(new AsyncTaskCompletedCallback<InsertDefinitionAsyncTask.InsertDefinitionResult>() {
            @Override
            public void onComplete(InsertDefinitionAsyncTask.InsertDefinitionResult insertDefinitionResult) {
                if (sendActionOnComplete) {
                    mActionLiveData.sendAction(new ActionArgs(ACTION_DEFINITION_INSERTED, termId));
                }
            }
        },entities);
    }

    /**
     * Only the first definition is checked: an item whose first definition lacks a speech type is
     * dropped even if later definitions are complete.
     */
    private boolean isValidItem(DatamuseQueryResult item) {
        if (Extensions.StringIsNullOrEmpty(item.word) || item.definitions == null || item.definitions.size() == 0) {
            return false;
        }

        DatamuseDefinition def = item.definitions.get(0);

        if (Extensions.StringIsNullOrEmpty(def.definition) || Extensions.StringIsNullOrEmpty(def.speechType)) {
            return false;
        }

        return true;
    }

    /**
     * Delegates to the term repository, whose id type is opaque here.
     */
    public String convertUidToString(Object uid) {
        return mTermRepo.convertUidToString(uid);
    }

    public LiveData<ActionArgs> getActionLiveData() {
        return mActionLiveData;
    }

    public LiveData<List<BaseTermEntity>> getAllTermsLiveData() {
        return mTermRepo.getAllTerms();
    }

    /**
     * Returns null until a constraint has been set.
     */
    public String getMatchingTermConstraint() {
        return matchingTermConstraint.getValue();
    }

    public LiveData<List<BaseTermEntity>> getMatchingTermsLiveData() {
        return matchingTermsLiveData;
    }

    public LiveData<List<AdvancedQueryResultModel>> getQueryResults() {
        return queryResultItems;
    }

    /**
     * Public path that always reports ACTION_DEFINITION_INSERTED with termId when insertion
     * completes.
     */
    public void insertDefinitionsForTerm(Object termId, @NonNull List<DefinitionSelectionModel> models) {
        insertDefinitionsForTermInternal(termId, models, true);
    }

    /**
     * An empty or null URL returns at once without touching the loading flag.
     */
    public void loadSearchResults(String queryUrl) {
        if (Extensions.StringIsNullOrEmpty(queryUrl)) {
            return;
        }

        //set loading flag
        loadingSearchResults.set(true);

        DatamuseRequestAsyncTask task = new DatamuseRequestAsyncTask();
        task.setListener(new DatamuseRequestAsyncTask.DatamuseRequestListener() {
            @Override
            public void onComplete(DatamuseRequestJsonResult jsonResult) {
                // On a request error only a log line is written; the previous results and count
                // stay in place.
                if (jsonResult.errorOccurred()) {
                    //TODO: handle error
                    Log.d(getClass().getSimpleName(), "Error loading search results!: " + jsonResult.exception);
                }
                else {
                    DatamuseJsonParser parser;
                    List<DatamuseQueryResult> queryResults;

                    try {
                        //create json parser
                        parser = new DatamuseJsonParser();

                        //create and set speech type converter
                        parser.setSpeechTypeConverter(new BaseSpeechTypeConverter(getApplication()));

                        //parse result stream
                        queryResults = parser.readJsonStream(jsonResult.jsonResult);

                        //keep only valid results
                        if (queryResults != null && queryResults.size() > 0) {
                            Log.d(getClass().getSimpleName(), "parsed result size: " + queryResults.size());
                            // Capacity is the parsed count, but fewer models may be added: with 10
                            // parsed results of which 3 lack definitions, 7 models are kept and
                            // resultCount becomes 7.
                            List<AdvancedQueryResultModel> models = new ArrayList<>(queryResults.size());

                            for (DatamuseQueryResult item : queryResults) {
                                if (isValidItem(item)) {
                                    models.add(new AdvancedQueryResultModel(item));
                                }
                            }

                            // setValue needs the main thread; the listener is assumed to run
                            // there.
                            queryResultItems.setValue(models);

                            resultCount.set(models.size());
                        }
                        else {
                            Log.d(getClass().getSimpleName(), "parsed results empty!");
                            // Observers receive null rather than an empty list in this case.
                            queryResultItems.setValue(null);
                            resultCount.set(0);
                        }
                    } catch (IOException e) {
                        // A parse failure leaves the previous results and count unchanged.
                        Log.d(getClass().getSimpleName(), "error reading json stream: " + e);
                    }
                }

                // Reached on every path through onComplete, including errors, so the loading flag
                // is always cleared once a request completes.
                loadingSearchResults.set(false);
                resultsLoaded.set(true);
            }
        });

        try {
            // The URL is wrapped in a DatamuseQuery and the request runs asynchronously; the
            // listener above handles the result.
            task.execute(new DatamuseQuery(new URL(queryUrl)));
        } catch (MalformedURLException e) {
            //TODO: handle error
        }
    }

    /**
     * A result with an empty term is ignored. Otherwise a new term entity is built from the
     * repository, given the result's text and inserted; its definitions are added only after the
     * insert succeeds.
     */
    public void saveSearchResult(final AdvancedQueryResultModel model, final List<DefinitionSelectionModel> definitions) {
        if (Extensions.StringIsNullOrEmpty(model.term)) {
            return;
        }

        BaseTermEntity newTerm = mTermRepo.createTerm();
        newTerm.setTerm(model.term);

        mTermRepo.insertTerm(newTerm, new AsyncTaskCompletedCallback<InsertTermAsyncTask.InsertTermResult>() {
            @Override
            public void onComplete(InsertTermAsyncTask.InsertTermResult insertTermResult) {
                if (insertTermResult.wasSuccessful()) {
                    // Only one term is inserted, so the first id returned is the new term's id.
                    Object insertedId = insertTermResult.ids[0];

                    //set saved term id on model
                    model.setExistingTermId(insertedId);

                    // The saved action is sent before the definitions are inserted, and those
                    // definitions are inserted with the flag false so each save produces a single
                    // action.
                    mActionLiveData.sendAction(new ActionArgs(ACTION_RESULT_SAVED, insertedId));
                    insertDefinitionsForTermInternal(insertedId, definitions, false);
                }
                else {
                    // An error action has no actionObject.
                    mActionLiveData.sendAction(new ActionArgs(ACTION_RESULT_SAVE_ERROR));
                }
            }
        });
    }

    /**
     * LiveData.setValue must be called on the main thread; each call re-runs the switchMap query.
     */
    public void setMatchingTermConstraint(String constraint) {
        matchingTermConstraint.setValue(constraint);
    }

    /**
     * Event payload for mActionLiveData; actionObject holds a term id for the saved and
     * definition-inserted actions and is null for the save error.
     */
    public static class ActionArgs {

        public final int actionId;

        @Nullable
        public final Object actionObject;

        public ActionArgs(int actionId) {
            this(actionId, null);
        }

        public ActionArgs(int actionId, @Nullable Object actionObject) {
            this.actionId = actionId;
            this.actionObject = actionObject;
        }
    }

    /**
     * Adds nothing to AndroidViewModelFactory, which creates the view model through its
     * constructor that takes an Application.
     */
    public static class Factory extends ViewModelProvider.AndroidViewModelFactory {

        public Factory(@NonNull Application application) {
            super(application);
        }
    }
}
