/*
 * Runs word search and tagging. search fetches a URL, parses the response, keeps only results
 * whose word and first definition are usable, and publishes them with a count and loading flags.
 * setQuery feeds a switchMap that filters all stored terms by a case-insensitive match on the
 * query. tagResult stores a result's word as a term, and once its id comes back, writes the chosen
 * definitions with that id as their sort order. Tagging outcomes reach the UI as SearchEvent
 * values.
 */
package com.obdedor.wordlypersonaldictionary.viewmodel2;

import android.app.Application;

import androidx.arch.core.util.Function;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableInt;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import app.dictionary.Definition;
import app.dictionary.FetchResponse;
import app.dictionary.FetchTask;
import app.dictionary.QueryUrl;
import app.dictionary.ResponseParser;
import app.dictionary.SpeechTypeLocalizer;
import app.dictionary.WordResult;
import app.lifecycle.SingleLiveEvent;

import com.google.common.base.Strings;

import com.obdedor.core.entity.BaseEntity;
import com.obdedor.core.entity.FlaggedEntity;
import com.obdedor.wordlypersonaldictionary.StringUtils;
import com.obdedor.wordlypersonaldictionary.callback.Callback;
import com.obdedor.wordlypersonaldictionary.task.result.list.InsertTermsTask;
import com.obdedor.wordlypersonaldictionary.task.result.word.InsertDefinitionsTask;
import com.obdedor.wordlypersonaldictionary.repository.TermRepository;
import com.obdedor.wordlypersonaldictionary.repository.TermRepository2;
import com.obdedor.wordlypersonaldictionary.mapper.QueryMapper;
import com.obdedor.wordlypersonaldictionary.model.SearchResult;
import com.obdedor.wordlypersonaldictionary.model.SelectableItem;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class WordSearchViewModel extends AndroidViewModel {

    /**
     * repository handles terms and the filtered term list; database receives definition entities.
     */
    private final TermRepository2 repository;
    private final TermRepository database;

    /**
     * isLoading is true while a fetch runs; isLoaded becomes true after the first response and
     * nothing here sets it back.
     */
    public final ObservableBoolean isLoading;
    public final ObservableBoolean isLoaded;
    public final ObservableInt resultCount;

    private final MutableLiveData<List<SearchResult>> searchResults;
    private final LiveData<List<FlaggedEntity>> searchAllResults;

    private final SingleLiveEvent<SearchEvent> searchEvents;
    private MutableLiveData<String> queryText;


    public WordSearchViewModel(Application application){
        super(application);
        repository = TermRepository2.getInstance(application);
        database = TermRepository.getInstance(application);
        searchResults = new MutableLiveData<>();
        // Starts as an empty list so observers get no null before the first search; a search with
        // no parsed results does publish null.
        searchResults.setValue(new ArrayList<>());

        isLoading = new ObservableBoolean(false);
        isLoaded = new ObservableBoolean(false);

        searchEvents = new SingleLiveEvent<>();

        resultCount = new ObservableInt(0);

        queryText = new MutableLiveData<>();

        // Each new query value swaps in a fresh filtered LiveData from the repository and drops
        // the previous one.
        searchAllResults = Transformations.switchMap(queryText, new Function<String, LiveData<List<FlaggedEntity>>>() {
            @Override
            public LiveData<List<FlaggedEntity>> apply(String query) {
                return repository.filterAllTerms(new Function<FlaggedEntity, Boolean>() {
                    @Override
                    public Boolean apply(FlaggedEntity entity) {
                        if(entity == null) {
                            return false;
                        }
                        // an empty query only matches entities without a term
                        if (Strings.isNullOrEmpty(query)) {
                            return Strings.isNullOrEmpty(entity.getTerm());
                        }
                        // Reached only with a non-empty query, so an entity without a term never
                        // matches here.
                        if(Strings.isNullOrEmpty(entity.getTerm())){
                            return Strings.isNullOrEmpty(query);
                        }
                        // Example: the query 'cat' matches stored terms 'Cat' and 'CAT', because
                        // both sides are upper-cased.
                        return Objects.equals(query.toUpperCase(), entity.getTerm().toUpperCase());
                    }
                });
            }
        });
    }

    /**
     * Converts a tag to text through the repository.
     */
    public String serialize(Object tag){
        return repository.termIdToString(tag);
    }

    public LiveData<SearchEvent> getSearchEvents(){
        return searchEvents;
    }

    public String getQuery(){
        return queryText.getValue();
    }

    public LiveData<List<FlaggedEntity>> getFilteredResults(){
        return searchAllResults;
    }

    public LiveData<List<SearchResult>> getSearchResults() {
        return searchResults;
    }

    /**
     * Writes the items under the tag and fires TERM_ADDED once the insert reports back.
     */
    public void addTag(Object tag, List<SelectableItem> defs){
        applyTags(tag, defs, true);
    }

    /**
     * Returns without work when the tag is null or there are no items. Every item becomes an
     * entity carrying the tag as its sort order, all go in one insertDefinitions call, and TERM_ADDED
     * fires only when showMessage is set.
     */
    private void applyTags(final Object tag, final List<SelectableItem> defs, final boolean showMessage){
        if(tag == null || defs == null || defs.size() == 0){
            return;
        }

        // pairing words with tag
        final BaseEntity[] entities = new BaseEntity[defs.size()];

        QueryMapper entryMapper = new QueryMapper(getApplication());
        for (int i = 0; i < defs.size(); i++){
            BaseEntity entity = entryMapper.buildEntryFromItem(defs.get(i));
            entity.setSortOrder(tag);
            entities[i] = entity;
        }
        // replace old words with tags
        database.insertDefinitions(new Callback<InsertDefinitionsTask.InsertDefinitionsResult>() {
            @Override
            public void onResult(InsertDefinitionsTask.InsertDefinitionsResult result) {
                if(showMessage) {
                    // The event carries the tag object itself, while TERM_TAGGED sends its string
                    // form.
                    searchEvents.setEvent(new SearchEvent(SearchEvent.TERM_ADDED, tag));
                }
            }
        }, entities);
    }

    /**
     * Checks only the first definition; a result passes when its word and that definition's text
     * and part of speech are all non-blank.
     */
    private boolean isValidResult(WordResult result){
        if(StringUtils.isNullOrBlank(result.word) || result.definitions == null || result.definitions.size() == 0){
            return false;
        }
        Definition def = result.definitions.get(0);
        return !StringUtils.isNullOrBlank(def.definition) && !StringUtils.isNullOrBlank(def.partOfSpeech);
    }

    /**
     * Blank input returns before isLoading changes.
     */
    public void search(String urlString){
        if(StringUtils.isNullOrBlank(urlString)){
            return;
        }
        isLoading.set(true);
        FetchTask task = new FetchTask();
        task.setCallback(new FetchTask.Callback() {
            @Override
            public void onResult(FetchResponse result) {
                // On error, searchResults and resultCount keep their previous values; only the
                // loading flags change below.
                if(result.hasError()){
                    String error = "Error loading search results!: " +  result.error;
                }else{
                    try {
                        ResponseParser parser = new ResponseParser();
                        parser.setLocalizer(new SpeechTypeLocalizer(getApplication()));
                        List<WordResult> parsed = parser.parse(result.body);
                        if(parsed != null && parsed.size() > 0) {
                            getClass().getSimpleName();
                            String message = "parsed result size: " + parsed.size();

                            // Sized to the parsed count; invalid results are dropped, so 5 parsed
                            // results with 2 lacking a definition give a count of 3.
                            List<SearchResult> filteredResults = new ArrayList<>(parsed.size());
                            for (WordResult res : parsed) {
                                if (isValidResult(res)) {
                                    filteredResults.add(new SearchResult(res));
                                }
                            }

                            searchResults.setValue(filteredResults);
                            resultCount.set(filteredResults.size());
                        }else{
                            getClass().getSimpleName();

                            // An empty or null parse publishes null rather than an empty list, and
                            // the count is reset to 0.
                            searchResults.setValue(null);
                            resultCount.set(0);
                        }
                    }catch(IOException e){
                        String error = "error reading json stream: " + e;
                    }
                }
                // Runs after every response, whether it failed, parsed or threw an IOException.
                isLoading.set(false);
                isLoaded.set(true);
            }
        });
        try {
            task.execute(new QueryUrl(new URL(urlString)));
        }catch(MalformedURLException e){
            // an invalid URL starts no request
        }
    }

    /**
     * A blank word does nothing. On success, the first element of result.ids becomes the tag. It
     * is stored on the search result, reported as TERM_TAGGED in string form, and then applied to
     * the items without a TERM_ADDED event.
     */
    public void tagResult(final SearchResult searchResult, final List<SelectableItem> tags){
        if(!StringUtils.isNullOrBlank(searchResult.word)){
            FlaggedEntity entity = repository.getTerm();
            entity.setTerm(searchResult.word);
            repository.insertTermAsync(entity, new Callback<InsertTermsTask.InsertTermsResult>() {
                @Override
                public void onResult(InsertTermsTask.InsertTermsResult result) {
                    if(result.isSuccess()){
                        // Only the first returned id is used, since one entity was inserted.
                        Object tag = result.ids[0];
                        searchResult.setData(tag);
                        searchEvents.setEvent(new SearchEvent(SearchEvent.TERM_TAGGED, tag.toString()));
                        // Passing false for showMessage means this flow emits only TERM_TAGGED,
                        // with no TERM_ADDED after it.
                        applyTags(tag, tags, false);
                    }else{
                        searchEvents.setEvent(new SearchEvent(SearchEvent.TERM_TAGGING_ERROR));
                    }
                }
            });
        }
    }

    /**
     * Each call, even with the same text, sets queryText and makes the switchMap run its filter
     * function again.
     */
    public void setQuery(String query){
        queryText.setValue(query);
    }

    /**
     * Event codes: TERM_TAGGED carries the tag as a string, TERM_ADDED carries the tag object, and
     * TERM_TAGGING_ERROR carries no payload.
     */
    public static class SearchEvent {
        public static final int TERM_ADDED = 2;
        public static final int TERM_TAGGED = 1;
        public static final int TERM_TAGGING_ERROR = 3;

        public final int eventType;
        public final Object payload;

        public SearchEvent(int eventType){
            this(eventType, null);
        }

        public SearchEvent(int eventType, Object payload){
            this.eventType = eventType;
            this.payload = payload;
        }
    }
}
