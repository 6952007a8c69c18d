/*
 * Backs a filterable drop-down. Filter runs performFiltering with the typed text on a worker
 * thread, which does a blocking prefix search and keeps up to MAX_RESULTS valid words with their
 * first definition. publishResults then swaps the list in on the main thread. getCount, getItem
 * and getView read the current list and draw each row as the word over its part of speech and
 * definition.
 */
package com.obdedor.wordlypersonaldictionary.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import app.dictionary.Definition;
import app.dictionary.FetchResponse;
import app.dictionary.ResponseParser;
import app.dictionary.SpeechTypeLocalizer;
import app.dictionary.WordResult;
import app.dictionary.WordSearch;

import com.google.common.base.Strings;
import com.obdedor.wordlypersonaldictionary.R;
import com.obdedor.wordlypersonaldictionary.ShareUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Drop-down of words starting with the typed text, each with its first definition, fetched over
 * the network when the filter runs.
 */
public class TermSuggestionAdapter extends BaseAdapter implements Filterable {

    /**
     * Caps both the number of words asked of the search and the number of parsed results that are
     * read.
     */
    private static final int MAX_RESULTS = 5;

    private final Context context;
    /**
     * Null until the first non-empty result arrives; getCount treats null as zero.
     */
    private List<TermSuggestion> suggestions;

    private final Filter suggestionsFilter = new Filter() {

        // Runs on the Filter's worker thread, so the blocking lookup is allowed here. A null
        // constraint leaves count at 0, so the list is cleared.
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            FilterResults filterResults = new FilterResults();
            if (constraint != null) {
                List<TermSuggestion> suggestionList = findSuggestions(constraint.toString());
                filterResults.values = suggestionList;
                // publishResults checks count, so an empty list here also clears the drop-down.
                filterResults.count = suggestionList.size();
            }
            return filterResults;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // No results empties the current list instead of showing stale suggestions.
            if (results != null && results.count > 0) {
                // The filter's list becomes the adapter's own list, replacing the old one rather
                // than being copied into it.
                suggestions = (List<TermSuggestion>) results.values;
                notifyDataSetChanged();
            } else {
                if (suggestions != null) {
                    suggestions.clear();
                }
                notifyDataSetInvalidated();
            }
        }
    };

    public TermSuggestionAdapter(Context context) {
        this.context = context;
    }

    /**
     * Blocking lookup. With no network, a fetch error or a parse failure, it returns what was
     * collected, which may be an empty list.
     */
    private List<TermSuggestion> findSuggestions(String text) {
        List<TermSuggestion> suggestionList = new ArrayList<>();
        try {
            // With no connection the search is not attempted and an empty list is returned.
            if (ShareUtils.isNetworkConnected(context)) {
                WordSearch.SearchQuery query = new WordSearch.SearchQuery(text, MAX_RESULTS);
                FetchResponse response = WordSearch.findWordsByPrefix(query);

                // A response with an error gives no suggestions rather than a partial list.
                if (!response.hasError()) {
                    try {
                        ResponseParser parser = new ResponseParser();
                        parser.setLocalizer(new SpeechTypeLocalizer(context));
                        List<WordResult> results = parser.parse(response.body);

                        // The parser may return more words than were asked for. For example, 8
                        // results give size 5, and 3 results give 3.
                        int size = Math.min(results.size(), MAX_RESULTS);
                        for (int i = 0; i < size; i++) {
                            WordResult result = results.get(i);
                            // Invalid entries are skipped and not replaced, so fewer than five
                            // suggestions can come back even when more results exist.
                            if (!isValidSuggestion(result)) {
                                continue;
                            }
                            // Only the first definition is offered with the word.
                            Definition definition = result.definitions.get(0);
                            suggestionList.add(new TermSuggestion(result.word, definition.partOfSpeech, definition.definition));
                        }
                    } catch (IOException e) {
                        String msg = "error reading parse results: " + e;
                    }
                }
            }
        } catch (Exception e) {
            String msg = "error finding suggestions: " + e;
        }
        return suggestionList;
    }

    /**
     * Guarantees a non-empty word and at least one definition, which findSuggestions relies on
     * when it reads index 0.
     */
    private boolean isValidSuggestion(WordResult result) {
        return result != null
                && !Strings.isNullOrEmpty(result.word)
                && result.definitions != null
                && result.definitions.size() > 0;
    }

    @Override
    public int getCount() {
        return suggestions == null ? 0 : suggestions.size();
    }

    @Override
    public Filter getFilter() {
        return suggestionsFilter;
    }

    @Override
    public TermSuggestion getItem(int i) {
        return suggestions.get(i);
    }

    @Override
    public long getItemId(int i) {
        // Positions double as ids, so an id does not follow a word from one filter run to the
        // next.
        return i;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup parent) {
        // Rows are recycled, but both text lines are set below on every call, so nothing from a
        // previous word carries over.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.simple_dropdown_item_2line, parent, false);
        }

        // The second line is null when there is no definition, and is the definition alone when
        // the part of speech is empty.
        TermSuggestion suggestion = suggestions.get(i);
        // A speech type of "adjective" with definition "bright" displays as "adjective. bright".
        String definitionText = suggestion.hasDefinition()
                ? Strings.isNullOrEmpty(suggestion.name)
                ? suggestion.description
                : suggestion.name + ". " + suggestion.description
                : null;

        TextView termView = convertView.findViewById(R.id.text1);
        termView.setText(suggestion.text);
        // The style is applied on every bind through the Context overload of setTextAppearance, so
        // recycled rows are styled too.
        termView.setTextAppearance(context, R.style.PrimaryTextStyle);

        TextView definitionView = convertView.findViewById(R.id.text2);
        definitionView.setText(definitionText);
        definitionView.setTextAppearance(context, R.style.SecondaryTextStyle);

        return convertView;
    }

    /**
     * A suggested word with its first definition: name is the part of speech and description the
     * definition text.
     */
    public static class TermSuggestion {
        public final String text;
        public final String name;
        public final String description;

        private TermSuggestion(String text, String name, String description) {
            this.text = text;
            this.name = name;
            this.description = description;
        }

        public boolean hasDefinition() {
            // Only the description decides; a missing part of speech still leaves a definition to
            // show.
            return !Strings.isNullOrEmpty(description);
        }
    }
}
