/*
 * Supplies word suggestions with a short definition to an auto-complete dropdown. The filter's
 * performFiltering runs off the main thread and calls findSuggestions, which makes a synchronous
 * Datamuse request when a network connection is reported, parses the JSON and keeps results that
 * have a word and a definition. publishResults then swaps in the new list and notifies the
 * dropdown, and getView renders each entry as the term over "speechType. definition".
 */
package com.obdedor.wordlypersonaldictionary.adapters;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import com.obdedor.datamusejavaapi.BaseSpeechTypeConverter;
import com.obdedor.datamusejavaapi.DatamuseDefinition;
import com.obdedor.datamusejavaapi.DatamuseJsonParser;
import com.obdedor.datamusejavaapi.DatamuseQueryHelper;
import com.obdedor.datamusejavaapi.DatamuseQueryResult;
import com.obdedor.datamusejavaapi.DatamuseRequestJsonResult;
import com.obdedor.wordlypersonaldictionary.Extensions;
import com.obdedor.wordlypersonaldictionary.R;
import com.obdedor.wordlypersonaldictionary.ShareUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class TermSuggestionAutoCompleteAdapter extends BaseAdapter implements Filterable {

    private final Context mContext;
    /**
     * Replaced on each successful publish and cleared on an empty one; it stays null until the
     * first results arrive, which getCount treats as zero.
     */
    private List<TermAndDefinitionSuggestion> mSuggestionList;

    private final Filter suggestionsFilter = new Filter() {

        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            Log.d(getClass().getSimpleName(), "attempting filter: " + constraint);
            FilterResults filterResults = new FilterResults();
            // A null constraint leaves the results at count 0, which publishResults treats as no
            // suggestions.
            if (constraint != null) {
                List<TermAndDefinitionSuggestion> suggestionList = findSuggestions(constraint.toString());
                filterResults.values = suggestionList;
                filterResults.count = suggestionList.size();
            }
            return filterResults;
        }

        @Override
        protected void publishResults(CharSequence contraint, FilterResults results) {

            // Zero results clear the current list and invalidate the dropdown instead of merely
            // refreshing it.
            if (results != null && results.count > 0) {
                mSuggestionList = (List<TermAndDefinitionSuggestion>) results.values;
                notifyDataSetChanged();
            } else {
                if (mSuggestionList != null)
                    mSuggestionList.clear();

                notifyDataSetInvalidated();
            }

        }
    };

    public TermSuggestionAutoCompleteAdapter(Context context) {
        mContext = context;
    }

    /**
     * Returns an empty list when offline, when the request reports an error or when parsing throws
     * IOException, and returns null if any other exception escapes.
     */
    private List<TermAndDefinitionSuggestion> findSuggestions(String text) {
        List<TermAndDefinitionSuggestion> suggestionList = new ArrayList<>();
        try {
            if (ShareUtils.isNetworkConnected(mContext)) {
                DatamuseQueryHelper.DatamuseQueryArgs datamuseQueryArgs =
                        new DatamuseQueryHelper.DatamuseQueryArgs(text, MAX_RESULTS);
                DatamuseRequestJsonResult requestResult =
                        DatamuseQueryHelper.findTermAndDefinitionSuggestionsSync(datamuseQueryArgs);

                if (!requestResult.errorOccurred()) {
                    try {
                        DatamuseJsonParser datamuseJsonParser = new DatamuseJsonParser();
                        datamuseJsonParser.setSpeechTypeConverter(new BaseSpeechTypeConverter(mContext));
                        List<DatamuseQueryResult> results = datamuseJsonParser.readJsonStream(requestResult.jsonResult);

                        if (results.size() > 0) {
                            // The cap applies to raw results before validation, so invalid entries
                            // still use up slots: with 8 results where the second has no
                            // definitions, at most 4 suggestions are kept.
                            int maxIterations = Math.min(results.size(), MAX_RESULTS);

                            for (int i = 0; i < maxIterations; i++) {
                                DatamuseQueryResult result = results.get(i);

                                if (!isValidSuggestion(result))
                                    continue;

                                String suggestion = result.word;
                                // Only the first definition is shown; isValidSuggestion has
                                // already ensured that the list is non-empty.
                                DatamuseDefinition definition = result.definitions.get(0);
                                String definitionPrefix = definition.speechType;
                                String definitionSuffix = definition.definition;

                                suggestionList.add(new TermAndDefinitionSuggestion(suggestion, definitionSuffix, definitionPrefix));
                            }
                        }
                    } catch (IOException e) {
                        Log.d(getClass().getSimpleName(), "Error occurred while parsing results: " + e);
                    }
                }

            }
        } catch (Exception e) {
            suggestionList = null;
        }
        return suggestionList;
    }

    private boolean isValidSuggestion(DatamuseQueryResult result) {
        return result != null &&
                !Extensions.StringIsNullOrEmpty(result.word) &&
                result.definitions != null &&
                result.definitions.size() > 0;
    }

    @Override
    public int getCount() {
        return mSuggestionList == null ? 0 : mSuggestionList.size();
    }

    @Override
    public Filter getFilter() {
        return suggestionsFilter;
    }

    @Override
    public TermAndDefinitionSuggestion getItem(int i) {
        return mSuggestionList.get(i);
    }

    @Override
    public long getItemId(int i) {
        // Ids are just positions, so they do not stay stable when the list is replaced.
        return i;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup viewGroup) {

        // Reuses the recycled row when one is given, and inflates a new one otherwise.
        if (convertView == null)
            convertView = LayoutInflater.from(mContext).inflate(R.layout.simple_dropdown_item_2line, viewGroup, false);

        TermAndDefinitionSuggestion suggestion = mSuggestionList.get(i);
        String termSuggestion = suggestion.term;
        // For speechType "noun" and definition "a pet" this gives "noun. a pet"; an empty
        // speechType gives just the definition, and a missing definition leaves the second line
        // null.
        String definitionSuggestion = suggestion.hasDefinition()
                ? Extensions.StringIsNullOrEmpty(suggestion.speechType)
                ? suggestion.definition
                : suggestion.speechType + ". " + suggestion.definition
                : null;

        TextView termTV = convertView.findViewById(R.id.text1);
        termTV.setText(termSuggestion);
        // Styles are applied on every call, so a reused row always ends up with the same
        // appearance.
        termTV.setTextAppearance(mContext, R.style.PrimaryTextStyle);

        TextView descriptionTV = convertView.findViewById(R.id.text2);
        descriptionTV.setText(definitionSuggestion);
        descriptionTV.setTextAppearance(mContext, R.style.SecondaryTextStyle);

        return convertView;
    }

    public static class TermAndDefinitionSuggestion {
        public final String term;
        public final String definition;
        public final String speechType;

        /**
         * Private, so only this adapter builds suggestions.
         */
        private TermAndDefinitionSuggestion(String term, String definition, String speechType) {
            this.term = term;
            this.definition = definition;
            this.speechType = speechType;
        }

        public boolean hasDefinition() {
            return !Extensions.StringIsNullOrEmpty(definition);
        }
    }

    /**
     * Sent as the request's result limit and also used to cap the parsing loop.
     */
    private static final int MAX_RESULTS = 5;
}
