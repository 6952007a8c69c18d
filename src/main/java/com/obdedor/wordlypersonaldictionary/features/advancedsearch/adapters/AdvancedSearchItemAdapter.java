package com.obdedor.wordlypersonaldictionary.features.advancedsearch.adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.obdedor.wordlypersonaldictionary.databinding.RowAdvancedSearchQueryBinding;
import com.obdedor.wordlypersonaldictionary.features.advancedsearch.listeners.AdvancedSearchItemInteractionListener;
import com.obdedor.wordlypersonaldictionary.features.advancedsearch.models.AdvancedSearchItemModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Implementation of a Data Binding Adapter used to populate a {@link RecyclerView}
 * with {@link AdvancedSearchItemModel} items. This adaptor is designed specifically to be used for
 * populating a RecyclerView within the Advanced Search Screen.
 * <p>
 * When submitting a new list to this adapter, it uses {@code DiffUtil} to compute the
 * changes between the current items and the new list and dispatches them to the adapter.
 */
public class AdvancedSearchItemAdapter extends RecyclerView.Adapter<AdvancedSearchItemAdapter.QueryItemViewHolder> {

    /**
     * Never null: it is created in the constructor and only ever cleared and refilled. setItems
     * copies the caller's elements into it, so later changes to the caller's list do not reach the
     * adapter.
     */
    private final List<AdvancedSearchItemModel> dataItems;
    private final AdvancedSearchItemInteractionListener mListener;

    public AdvancedSearchItemAdapter(AdvancedSearchItemInteractionListener listener) {
        this(null, listener);
    }

    /**
     * A null or empty list leaves the adapter empty. No observer is registered yet, so the
     * dispatch from setItems reaches nothing.
     */
    public AdvancedSearchItemAdapter(List<AdvancedSearchItemModel> data, AdvancedSearchItemInteractionListener listener){
        mListener = listener;
        dataItems = new ArrayList<>();
        if(data != null && data.size() > 0){
            setItems(data);
        }
    }


    @Override
    public int getItemCount() {
        return dataItems == null ? 0 : dataItems.size();
    }


    /**
     * @param position of the AdvancedSearchItem used to bind data.
     */
    @Override
    public void onBindViewHolder(@NonNull QueryItemViewHolder holder, int position) {
        holder.bind(getItemAt(position));
    }

    @NonNull
    @Override
    public QueryItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RowAdvancedSearchQueryBinding binding = RowAdvancedSearchQueryBinding
                .inflate(LayoutInflater.from(parent.getContext()), parent, false);

        return new QueryItemViewHolder(binding, mListener);
    }

    /**
     * Sets the list of items and calculates the difference between the items currently assigned to the
     * adapter and the new list passed to this method.
     * @param newItems list of {@link AdvancedSearchItemModel}s
     * */
    public void setItems(final List<AdvancedSearchItemModel> newItems) {
        // The diff must be computed before dataItems is cleared. DiffCallback holds this same list
        // object as its old list, so clearing first would diff against an empty list.
        final DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(new DiffCallback(dataItems, newItems));
        // Clear current data
        dataItems.clear();
        if(newItems != null && newItems.size() > 0) {
            // Replace with new data
            dataItems.addAll(newItems);
        }
        // Dispatch only after dataItems holds the new items, so the notifications agree with
        // getItemCount.
        diffResult.dispatchUpdatesTo(this);
    }

    /**
     * Throws IndexOutOfBoundsException for a position outside 0..getItemCount()-1.
     */
    public AdvancedSearchItemModel getItemAt(int position) {
        return dataItems.get(position);
    }


    public static class QueryItemViewHolder extends RecyclerView.ViewHolder {
        private final RowAdvancedSearchQueryBinding binding;

        /**
         * The listener is attached once per view holder. Only the model changes on each bind.
         */
        public QueryItemViewHolder(RowAdvancedSearchQueryBinding binding, AdvancedSearchItemInteractionListener listener) {
            super(binding.getRoot());
            binding.setQueryItemInteractionListener(listener);
            this.binding = binding;
        }

        public void bind(AdvancedSearchItemModel itemModel) {
            binding.setSearchItemModel(itemModel);
        }
    }


    /**
     * calculateDiff reads both lists only while it runs, so the old list may be mutated once
     * setItems has the result.
     */
    private static class DiffCallback extends DiffUtil.Callback {
        private final List<AdvancedSearchItemModel> oldItems;
        private final List<AdvancedSearchItemModel> newItems;

        DiffCallback(List<AdvancedSearchItemModel> oldItems, List<AdvancedSearchItemModel> newItems) {
            this.oldItems = oldItems;
            this.newItems = newItems;
        }

        @Override
        public int getOldListSize() {
            return oldItems.size();
        }

        @Override
        public int getNewListSize() {
            // A null list clears the adapter
            return newItems == null ? 0 : newItems.size();
        }

        @Override
        public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
            // Identity rests on the model's equals. Because contents use the same test, an edited
            // item shows up as a removal plus an insertion, not a change.
            return Objects.equals(oldItems.get(oldItemPosition), newItems.get(newItemPosition));
        }

        @Override
        public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
            return areItemsTheSame(oldItemPosition, newItemPosition);
        }
    }


}
