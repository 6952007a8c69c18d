/*
 * Keeps the fixed catalogue of advanced-search options and the user's active subset, and turns the
 * active ones into a request URL. The constructor creates both lists, publishes each through its
 * own LiveData, then fills the catalogue. setActive adds or removes options and republishes the
 * same list object. getQueryString sends each non-blank option under its own type, except the
 * start-with and end-with options, whose values are merged into one wildcard pattern.
 * validateSelection and submitOption both pass options through ResultFactory: the first returns
 * failures in an OptionResult, and the second emits an event.
 */
package com.obdedor.wordlypersonaldictionary.viewmodel2;

import android.app.Application;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.dictionary.QueryBuilder;
import app.lifecycle.SingleLiveEvent;

import com.obdedor.wordlypersonaldictionary.R;
import com.obdedor.wordlypersonaldictionary.StringUtils;
import com.obdedor.wordlypersonaldictionary.presentation.advancedsearch.ResultFactory;
import com.obdedor.wordlypersonaldictionary.model.QueryOption;

import java.net.MalformedURLException;
import java.util.ArrayList;
import java.util.List;

public class QueryOptionViewModel extends androidx.lifecycle.AndroidViewModel {

    /**
     * Wraps options for validation and events; the wrapper's isExact decides whether an option
     * passes validateSelection.
     */
    private final ResultFactory resultMapper;

    private final List<QueryOption> allOptions;
    private final MutableLiveData<List<QueryOption>> allOptionsLiveData;

    /**
     * Keeps options in activation order, which is the order getQueryString adds their parameters
     * in.
     */
    private final List<QueryOption> activeOptions;
    private final MutableLiveData<List<QueryOption>> activeOptionsLiveData;

    private final SingleLiveEvent<ResultFactory.ResultWrapper> optionEvents;

    //constructor
    public QueryOptionViewModel(Application app){
        super(app);
        allOptions = new ArrayList<>();
        allOptionsLiveData = new MutableLiveData<>();
        // The LiveData holds the list object itself, not a copy, so later in-place edits show in
        // its value; observers are told of them only when setValue runs again.
        allOptionsLiveData.setValue(allOptions);

        activeOptions = new ArrayList<>();
        activeOptionsLiveData = new MutableLiveData<>();
        activeOptionsLiveData.setValue(activeOptions);

        optionEvents = new SingleLiveEvent<>();

        resultMapper = new ResultFactory();
        // Runs last, after allOptions and its LiveData exist, because initOptions adds to the list
        // and republishes it.
        initOptions();
    }

    private void initOptions(){
        QueryOption startWith = new QueryOption(QueryOption.FULL_ONLY, getApplication().getString(R.string.advanced_query_option_start_with),
                getApplication().getString(R.string.advanced_search_option_model_info_start),
                getApplication().getString(R.string.advanced_search_option_hint_start_with),
                null);
        // Position 0 is how buildQueryString tells start-with from end-with, since both share the
        // FULL_ONLY type.
        startWith.setPosition(0);
        allOptions.add(startWith);

        QueryOption endWith = new QueryOption(QueryOption.FULL_ONLY, getApplication().getString(R.string.advanced_query_option_end_with),
                getApplication().getString(R.string.advanced_search_option_model_info_end),
                getApplication().getString(R.string.advanced_search_option_hint_end_with),
                null);
        endWith.setPosition(1);
        allOptions.add(endWith);

        QueryOption similarMeaning = new QueryOption("ml", getApplication().getString(R.string.advanced_query_option_similar_meaning),
                getApplication().getString(R.string.advanced_search_option_model_info_similar_meaning),
                getApplication().getString(R.string.advanced_search_option_hint_similar_meaning),
                null);
        // Options with their own query type keep position -1; only the two FULL_ONLY options need
        // a position.
        allOptions.add(similarMeaning);

        QueryOption rhyme = new QueryOption("rel_rhy", getApplication().getString(R.string.advanced_query_option_rhyme_with),
                getApplication().getString(R.string.advanced_search_option_model_info_rhyme),
                getApplication().getString(R.string.advanced_search_option_hint_rhyme),
                null);
        allOptions.add(rhyme);

        QueryOption soundLike = new QueryOption("sl", getApplication().getString(R.string.advanced_query_option_sound_like),
                getApplication().getString(R.string.advanced_search_option_model_info_sound_like),
                getApplication().getString(R.string.advanced_search_option_hint_sound_like),
                null);
        allOptions.add(soundLike);

        //relation options
        QueryOption describe = new QueryOption("rel_jjb", getApplication().getString(R.string.advanced_query_option_describe),
                getApplication().getString(R.string.advanced_search_option_model_info_describe),
                getApplication().getString(R.string.advanced_search_option_hint_describe),
                null);
        allOptions.add(describe);

        QueryOption describedBy = new QueryOption("rel_jja", getApplication().getString(R.string.advanced_query_option_described_by),
                getApplication().getString(R.string.advanced_search_option_model_info_described_by),
                getApplication().getString(R.string.advanced_search_option_hint_described_by),
                null);
        allOptions.add(describedBy);

        QueryOption synonym = new QueryOption("rel_syn", getApplication().getString(R.string.advanced_query_option_synonymous_with),
                getApplication().getString(R.string.advanced_search_option_info_synonymous),
                getApplication().getString(R.string.advanced_search_option_hint_synonymous),
                null);
        allOptions.add(synonym);

        QueryOption antonym = new QueryOption("rel_ant", getApplication().getString(R.string.advanced_query_option_antonymous_with),
                getApplication().getString(R.string.advanced_search_option_info_antonymous),
                getApplication().getString(R.string.advanced_search_option_hint_antonymous),
                null);
        allOptions.add(antonym);

        // Republishes the filled list so observers receive all nine options.
        allOptionsLiveData.setValue(allOptions);
    }

    /**
     * Resetting label and value also fires their bindings, so an option that is activated or
     * removed starts from an empty entry.
     */
    private void clearOption(QueryOption option){
        option.setLabel(null);
        option.setValue(null);
    }

    /**
     * Result of validateSelection: failedOptions is null for SUCCESS and NO_SELECTION_ERROR, and
     * holds each inexact wrapper for SELECTION_ERROR.
     */
    public static class OptionResult {

        public static final int SUCCESS = 0;
        public static final int NO_SELECTION_ERROR = 1;
        public static final int SELECTION_ERROR = 2;

        public final List<ResultFactory.ResultWrapper> failedOptions;
        public final int status;

        private OptionResult(){
            this(null, SUCCESS);
        }

        private OptionResult(List<ResultFactory.ResultWrapper> errors, int status){
            this.failedOptions = errors;
            this.status = status;
        }

        public boolean isSuccess(){
            return status == SUCCESS;
        }
    }

    /**
     * Example: with rhyme 'cat', start-with 'ab' and end-with 'ed' active, the builder gets
     * rel_rhy with cat, then sp with ab*ed, metadata 'd' and a cap of 100 results. Returns null
     * when the built URL is malformed.
     */
    public String getQueryString(){
        QueryBuilder builder = new QueryBuilder();
        for(QueryOption option : activeOptions){
            String value = option.getValue();
            // Skips blank values, and holds FULL_ONLY options back so they are added only once,
            // merged, after the loop.
            if(StringUtils.isNullOrBlank(value) || option.getType().equals(QueryOption.FULL_ONLY)){
                continue;
            }
            builder.addParam(option.getType(), value);
        }
        // start/end options are combined into a single pattern
        String query = buildQueryString();
        if(!StringUtils.isNullOrBlank(query)) {
            builder.addParam(QueryOption.FULL_ONLY, query);
        }
        builder.addMetadata("d");
        builder.withMaxResults(100);
        try{
            return builder.build().url.toString();
        }catch(MalformedURLException e){
            return null;
        }
    }

    /**
     * Returns null when neither value is set; otherwise start alone gives 'ab*', end alone gives
     * '*ed', and both give 'ab*ed'.
     */
    private String buildQueryString(){
        String queryString = null;
        QueryOption startWith = null;
        QueryOption endWith = null;
        for(QueryOption option : activeOptions){
            if(!option.getType().equals(QueryOption.FULL_ONLY)){
                continue;
            }
            int position = option.getPosition();
            // A later option in the same role replaces an earlier one, but the loop stops as soon
            // as both roles are filled.
            if(position == 0){
                startWith = option;
            }else{
                endWith = option;
            }
            if(startWith != null && endWith != null){
                break;
            }
        }
        String startString = null, endString = null;
        if(startWith != null){
            startString = startWith.getValue();
        }
        if(endWith != null){
            endString = endWith.getValue();
        }
        if(!StringUtils.isNullOrBlank(startString)){ // we only check for null or blank
            queryString = startString + "*";
        }
        if(!StringUtils.isNullOrBlank(endString)){
            if(queryString == null) {
                queryString = "*" + endString;
            }else{
                // The start part already ends in '*', so appending leaves exactly one wildcard
                // between the two values.
                queryString += endString;
            }
        }
        return queryString;
    }

    public LiveData<List<QueryOption>> getAllOptions(){
        return allOptionsLiveData;
    }

    public LiveData<List<QueryOption>> getActiveOptions(){
        return activeOptionsLiveData;
    }

    public LiveData<ResultFactory.ResultWrapper> getOptionEvents(){
        return optionEvents;
    }

    /**
     * contains checks identity first and then equals, which compares value and position as well.
     */
    public boolean isActive(QueryOption option){
        return activeOptions.contains(option);
    }

    /**
     * Activating an option already present, or deactivating one that is absent, publishes nothing;
     * deactivating still clears the option's label and value either way.
     */
    public void setActive(QueryOption option, boolean active){
        if(active && !activeOptions.contains(option)){
            clearOption(option);
            activeOptions.add(option);
            activeOptionsLiveData.setValue(activeOptions);
        }else if(!active){
            clearOption(option);
            if(activeOptions.remove(option)){
                activeOptionsLiveData.setValue(activeOptions);
            }
        }
    }

    /**
     * Returns NO_SELECTION_ERROR when nothing is active. Otherwise every active option is wrapped
     * and each inexact wrapper is collected, giving SELECTION_ERROR if any were found and SUCCESS
     * if none were.
     */
    public OptionResult validateSelection(){
        if(activeOptions.size() == 0){
            return new OptionResult(null, OptionResult.NO_SELECTION_ERROR); // error. They didn't select any options yet
        }
        List<ResultFactory.ResultWrapper> errors = new ArrayList<>();
        for(QueryOption option : activeOptions){
            ResultFactory.ResultWrapper result = resultMapper.wrapResult(option);
            if(!result.isExact()){
                errors.add(result); // add errors
            }
        }
        boolean isValid = errors.size() == 0;
        if(!isValid){
            return new OptionResult(errors, OptionResult.SELECTION_ERROR);
        }
        return new OptionResult();
    }

    /**
     * Emits the option's wrapper on optionEvents, which observers read through getOptionEvents;
     * neither option list changes.
     */
    public void submitOption(QueryOption option){
        ResultFactory.ResultWrapper options = resultMapper.wrapResult(option);
        optionEvents.setEvent(options);
    }
}
