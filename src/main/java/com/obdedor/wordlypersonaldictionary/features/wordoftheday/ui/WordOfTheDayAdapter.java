/*
 * Feeds an array of definitions into a RecyclerView: setDefinitions replaces the backing list and
 * triggers a full refresh, onCreateViewHolder inflates one data-bound row per holder, and
 * onBindViewHolder hands the definition at each position to its holder, which sets it as the row
 * binding's item so the layout renders it.
 */
package com.obdedor.wordlypersonaldictionary.features.wordoftheday.ui;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.obdedor.wordlypersonaldictionary.model2.Definition;
import com.obdedor.wordlypersonaldictionary.binding.RowDailyWordDefinitionBinding;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class WordOfTheDayAdapter extends RecyclerView.Adapter<WordOfTheDayAdapter.DefinitionViewHolder> {

    /**
     * Owned by the adapter and changed only inside setDefinitions; getItemCount and
     * onBindViewHolder read from it, so its size bounds every position the RecyclerView can ask
     * for.
     */
    private final List<Definition> definitions;

    public WordOfTheDayAdapter() {
        definitions = new ArrayList<>();
    }

    @NonNull
    @Override
    public DefinitionViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        RowDailyWordDefinitionBinding binding = RowDailyWordDefinitionBinding.inflate(
                inflater, parent, false);

        return new DefinitionViewHolder(binding);
    }

    public final void setDefinitions(Definition[] definitions) {
        this.definitions.clear();
        // A null or empty array leaves the list empty, so no rows are shown; notifyDataSetChanged
        // still runs in every case because clear() has already dropped the old items.
        if (definitions != null && definitions.length != 0) {
            // Copies the array into the list
            Collections.addAll(this.definitions, definitions);
        }
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull DefinitionViewHolder holder, int position) {
        holder.bind(this.definitions.get(position));
    }

    @Override
    public int getItemCount() {
        return definitions.size();
    }

    public static final class DefinitionViewHolder extends RecyclerView.ViewHolder {

        private final RowDailyWordDefinitionBinding binding;

        public DefinitionViewHolder(RowDailyWordDefinitionBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public final void bind(Definition definition) {
            this.binding.setItem(definition);
        }
    }
}
