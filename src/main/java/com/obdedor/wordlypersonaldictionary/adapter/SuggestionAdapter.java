/*
 * Offers up to five dictionary definitions for one word as two-line dropdown rows. The word is
 * fixed at construction. Each filter pass runs fetchSuggestions on the Filter's worker thread,
 * which queries WordSearch over the network, parses the body with ResponseParser and keeps the
 * first result's definitions. publishResults then swaps the list in on the UI thread, and getView
 * renders the part of speech above the definition text.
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

import com.obdedor.wordlypersonaldictionary.R;
import com.obdedor.wordlypersonaldictionary.ShareUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class SuggestionAdapter extends BaseAdapter implements Filterable {

    private List<Definition> suggestions = new ArrayList<>();
    private final String query;
    private Context context;


    public SuggestionAdapter(Context context, String query) {
        this.context = context;
        this.query = query;
    }

    /**
     * Returns an empty list when offline, when the response reports an error, when parsing gives
     * no result, or when parsing throws IOException. Any other exception gives null instead.
     */
    private List<Definition> fetchSuggestions(String query){
        List<Definition> suggestions = new ArrayList<>();
        try{
            if (ShareUtils.isNetworkConnected(context)) {

                WordSearch.SearchQuery searchQuery = new WordSearch.SearchQuery(query);

                FetchResponse response = WordSearch.findWords(searchQuery);
                if (!response.hasError()) {
                    try{
                        ResponseParser parser = new ResponseParser();
                        parser.setLocalizer(new SpeechTypeLocalizer(context));
                        List<WordResult> results = parser.parse(response.body);

                        if(results != null && results.size() > 0){
                            WordResult wordResult = results.get(0);
                            // Caps the list at five. For example, a word with 12 definitions
                            // yields its first 5, and one with 3 yields all 3.
                            int size = Math.min(wordResult.definitions.size(),5);
                            for (int i = 0; i < size; i++){
                                suggestions.add(wordResult.definitions.get(i));
                            }
                        }
                    }catch (IOException e) {
                        String tag = getClass().getSimpleName();
                        String msg = "error reading parse results: " + e;
                    }
                }
            }

        }catch (Exception e) {
            suggestions = null;
        }

        return suggestions;
    }

    @Override
    public Definition getItem(final int index) {
        // Together with getCount, treats a null list as empty.
        return suggestions == null ? null : suggestions.get(index);
    }

    @Override
    public int getCount() {
        return suggestions == null ? 0 : suggestions.size();
    }

    @Override
    public Filter getFilter() {
        return new Filter() {

            @Override
            protected Filter.FilterResults performFiltering(final CharSequence constraint) {
                final Filter.FilterResults filterResults = new Filter.FilterResults();
                // Only the constructor's query is looked up and the constraint is not read, so
                // every filter pass repeats the same fetch.
                if (query != null) {
                    final List<Definition> newResults = fetchSuggestions(query);
                    filterResults.values = newResults;
                    filterResults.count = newResults.size();
                }
                return filterResults;
            }

            @Override
            protected void publishResults(final CharSequence constraint, final Filter.FilterResults results) {
                // A non-empty result replaces suggestions and refreshes the dropdown. An empty one
                // keeps the old list but marks the data invalid.
                if (results != null && results.count > 0) {
                    suggestions = (List<Definition>) results.values;
                    notifyDataSetChanged();
                }
                else {
                    notifyDataSetInvalidated();
                }
            }
        };
    }

    @Override
    public long getItemId(final int position) {
        // The position doubles as the id, so ids are not stable across refreshes.
        return position;
    }

    @Override
    public View getView(final int position, final View convertView, final ViewGroup parent) {
        final View view;
        // Reuses a recycled row when one is offered and inflates only when there is none.
        if (convertView == null) {
            view = LayoutInflater.from(context).inflate(R.layout.simple_dropdown_item_2line, parent, false);
        } else {
            view = convertView;
        }
        Definition definition = getItem(position);
        TextView textView1 = (TextView) view.findViewById(R.id.text1);
        textView1.setTextAppearance(context, R.style.SpeechTypeTextStyle);
        textView1.setText(definition.partOfSpeech);

        TextView textView2 = (TextView) view.findViewById(R.id.text2);
        textView2.setTextAppearance(context, R.style.SecondaryTextStyle);
        textView2.setText(definition.definition);
        return view;
    }

}
