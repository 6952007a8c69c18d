/*
 * Lists LabeledEntity items, each wrapped in a DefinitionWrapper, as category rows of a
 * RecyclerView. The rows sit in a SortedList ordered by BlankSafeTextComparator on the wrapped
 * entity. WordListCallback turns each insert, remove, move or change into the matching
 * RecyclerView notification. Items are matched by the wrapped entity's id and rebound only when
 * the wrappers are unequal. Every row holder sends long clicks to the one WordListener passed in
 * and hands that listener to its binding.
 */
package com.obdedor.wordlypersonaldictionary.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SortedList;

import com.obdedor.core.entity.LabeledEntity;
import com.obdedor.wordlypersonaldictionary.model2.DefinitionWrapper;
import com.obdedor.wordlypersonaldictionary.binding.RowCategoryBinding;
import com.obdedor.wordlypersonaldictionary.comparator.label.BlankSafeTextComparator;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class WordListAdapter  extends RecyclerView.Adapter<WordListAdapter.WordViewHolder> {

    private final SortedList<DefinitionWrapper> words;
    private final WordListener listener;

    public WordListAdapter(WordListener listener) {

        this.listener = listener;
        this.words = new SortedList<>(DefinitionWrapper.class, new WordListCallback());

    }

    /**
     * Wraps the entities in order. Null or empty input gives an empty list, not null.
     */
    private List<DefinitionWrapper> toWordItems(List<LabeledEntity> list){
        List<DefinitionWrapper> wordItems = new ArrayList<>();
        if(list != null && list.size() > 0){
            for(LabeledEntity wrapper : list){
                DefinitionWrapper item = new DefinitionWrapper(wrapper);
                wordItems.add(item);
            }
        }
        return wordItems;
    }

    /**
     * Scans linearly and compares labels with equals, which is case-sensitive. Returns the first
     * matching position, -1 when none matches, and -1 at once for a null category.
     */
    public int indexOfWord(@Nullable String category){
        if(category == null) return  -1;
        for(int i = 0; i < words.size(); i++){
            if(words.get(i).definitionItem.getLabel().equals(category)) return i;
        }
        return -1;
    }

    @Override
    public void onBindViewHolder(@NonNull WordListAdapter.WordViewHolder holder, int position) {
        DefinitionWrapper wordItem = words.get(position);
        holder.bind(wordItem);
    }

    @NonNull
    @Override
    public WordListAdapter.WordViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        RowCategoryBinding binding = RowCategoryBinding
                .inflate(inflater, parent, false);

        return new WordViewHolder(binding);
    }

    /**
     * A null or empty list clears every row. Otherwise the rows are replaced by the new items.
     */
    public void setWords(@Nullable List<LabeledEntity> orig) {
        // Removes from the last index down so the indices still to go stay valid. No batch is
        // opened here, so each removal notifies through the callback on its own.
        if(orig == null || orig.size() == 0){
            for(int i = words.size()-1; i >= 0; i--){
                words.removeItemAt(i);
            }
        }else {

            // replaceAll merges the new wrappers against the old ones by id. Rows whose id and
            // contents match keep their views, unequal contents trigger onChanged, and the batch
            // coalesces the resulting notifications.
            List<DefinitionWrapper> words = toWordItems(orig);
            this.words.beginBatchedUpdates();
            this.words.replaceAll(words);
            this.words.endBatchedUpdates();
        }

    }

    @Override
    public int getItemCount() {
        return words == null ? 0 : words.size();
    }

    public class WordViewHolder extends RecyclerView.ViewHolder {

        private RowCategoryBinding binding;

        public WordViewHolder(RowCategoryBinding binding) {
            super(binding.getRoot());
            // Reads the bound item when the click happens, so the listener follows whatever
            // wrapper the holder holds after recycling.
            binding.getRoot().setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    return listener.onLongClick(binding.getCategoryRowItem());
                }
            });
            // Gives the same WordListener to the binding as its sort options listener.
            binding.setSortOptionsListener(listener);
            this.binding = binding;
        }

        public void bind(DefinitionWrapper item){

            binding.setCategoryRowItem(item);

            binding.executePendingBindings();
        }

    }

    /**
     * Receives the row actions. The boolean from onLongClick is returned to the view as whether
     * the long click was consumed.
     */
    public interface WordListener{
        boolean onLongClick(DefinitionWrapper item);
        void onItemClick(DefinitionWrapper item);
        void onEditClick(DefinitionWrapper item);
        void onDeleteClick(DefinitionWrapper item);
    }

    private class WordListCallback extends SortedList.Callback<DefinitionWrapper> {

        @Override
        public void onInserted(int position, int count) {
            notifyItemRangeInserted(position, count);
        }

        @Override
        public void onRemoved(int position, int count) {
            notifyItemRangeRemoved(position, count);
        }

        @Override
        public void onMoved(int fromPosition, int toPosition) {
            notifyItemMoved(fromPosition, toPosition);
        }

        @Override
        public void onChanged(int position, int count) {
            notifyItemRangeChanged(position, count);
        }

        @Override
        public boolean areContentsTheSame(DefinitionWrapper item1, DefinitionWrapper item2) {
            // Contents are compared with DefinitionWrapper.equals. When that reports a difference
            // for a matching id, replaceAll issues onChanged and the row is rebound.
            return Objects.equals(item1, item2);
        }

        @Override
        public boolean areItemsTheSame(DefinitionWrapper item1, DefinitionWrapper item2) {
            // Identity is the wrapped entity's id, and two null ids also count as the same item.
            return Objects.equals((item1 != null ? item1.definitionItem.getId() : null)
                    , (item2 != null ? item2.definitionItem.getId() : null));
        }

        @Override
        public int compare(DefinitionWrapper item1, DefinitionWrapper item2) {

            // Builds a new comparator for each comparison and orders by the wrapped entities, not
            // the wrappers.
            return new BlankSafeTextComparator().compare(item1.definitionItem,item2.definitionItem);
        }
    }
}
