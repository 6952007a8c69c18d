/*
 * Shows advanced search results in a RecyclerView, kept in order by a SortedList, with each row
 * holding a nested list of that result's definitions. The SortedList sends inserts, removals,
 * moves and changes straight to this adapter through its callback. The callback's compare reads
 * mComparator at call time, so swapping the comparator and re-adding the items re-sorts the rows.
 * setItems replaces the items in one batch, and setComparator swaps the ordering and re-sorts the
 * current items. Row holders share the adapter's listener, and each holder reuses one definitions
 * adapter.
 */
package com.obdedor.wordlypersonaldictionary.features.advancedsearch.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SortedList;
import androidx.recyclerview.widget.SortedListAdapterCallback;

import com.obdedor.datamusejavaapi.DatamuseDefinition;
import com.obdedor.wordlypersonaldictionary.comparators.advancedqueryresult.RelevanceComparatorDescending;
import com.obdedor.wordlypersonaldictionary.databinding.RowAdvancedSearchResultBinding;
import com.obdedor.wordlypersonaldictionary.databinding.RowAdvancedSearchResultDefinitionBinding;
import com.obdedor.wordlypersonaldictionary.features.advancedsearch.models.AdvancedQueryResultModel;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Objects;

public class AdvancedSearchResultsAdapter extends RecyclerView.Adapter<AdvancedSearchResultsAdapter.ViewHolder> {
    public interface ItemInteractionListener{
        void onSave(View caller);
    }
    private final ItemInteractionListener mListener;
    private final SortedList<AdvancedQueryResultModel> mSortedItems;
    /**
     * Not final: setComparator replaces it, and the SortedList callback always reads the current
     * value.
     */
    private Comparator<AdvancedQueryResultModel> mComparator;

    /**
     * Built as a field initializer, so it exists before the constructor creates mSortedItems with
     * it; it holds this adapter so it can notify it of each change.
     */
    private final SortedListAdapterCallback<AdvancedQueryResultModel> mSortedListCallback = new SortedListAdapterCallback<AdvancedQueryResultModel>(this) {
        @Override
        public int compare(AdvancedQueryResultModel item1, AdvancedQueryResultModel item2) {
            return mComparator.compare(item1, item2);
        }

        // Decides whether two entries are the same result, which SortedList uses to choose between
        // updating an entry in place and treating it as a new one; here the decision rests on
        // equal hash codes.
        @Override
        public boolean areItemsTheSame(AdvancedQueryResultModel item1, AdvancedQueryResultModel item2) {
            // TO DO
            // make sure we are actually comparing the value of the items properly
            // instead of just comparing references to the same item
            return item1.hashCode() == item2.hashCode();
        }

        // Once two entries count as the same item, equals decides whether the row gets a change
        // notification and a rebind.
        @Override
        public boolean areContentsTheSame(AdvancedQueryResultModel item1, AdvancedQueryResultModel item2) {
            return Objects.equals(item1, item2);
        }
    };

    public AdvancedSearchResultsAdapter(List<AdvancedQueryResultModel> newItems, ItemInteractionListener itemInteractionListener) {
        // Just call the full constructor. Relevance Descending comparator is the default.
        this(newItems, itemInteractionListener, new RelevanceComparatorDescending());
    }

    public AdvancedSearchResultsAdapter(List<AdvancedQueryResultModel> newItems, ItemInteractionListener itemInteractionListener, Comparator<AdvancedQueryResultModel> comparator) {
        mListener = itemInteractionListener;
        // Must be set before any item is added, because the first setItems call already sorts with
        // it.
        mComparator = comparator;
        int sortedList_size;
        if(newItems == null) sortedList_size = 0;
        else sortedList_size = newItems.size();

        // The size is only the starting capacity; null input gives an empty list with capacity 0.
        mSortedItems = new SortedList<>(AdvancedQueryResultModel.class, mSortedListCallback, sortedList_size);
        if(sortedList_size > 0) {
            setItems(newItems);
        }
    }

    @Override
    public int getItemCount() {
        return mSortedItems.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.bind(mSortedItems.get(position));
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RowAdvancedSearchResultBinding binding = RowAdvancedSearchResultBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new ViewHolder(binding);
    }

    /**
     * Change to supply a different comparator.
     * The comparator is then used to sort a new list of items which replaces the current list
     */
    public void setComparator(@NonNull Comparator<AdvancedQueryResultModel> comparator){
        // Don't if it's equal to the current one
        if(mComparator.equals(comparator)){
            return;
        }

        // Assigned before replaceAll so that the sort inside it uses the new ordering.
        mComparator = comparator;
        // Copy the current items, iterating from the end
        final List<AdvancedQueryResultModel> items = new ArrayList<>(mSortedItems.size());
        // Example: rows ordered A, B, C become C, B, A in the copy, and replaceAll then sorts that
        // copy with the new comparator, so the order of the copy does not fix the final order.
        for (int i = mSortedItems.size() - 1; i >= 0; i--) {
            final AdvancedQueryResultModel item = mSortedItems.get(i);
            items.add(item);
        }
        // Add each row in items using mComparator
        mSortedItems.replaceAll(items);
    }

    /**
     * Add the new items and apply the current comparator
     * @param newItems items to show; null or empty clears the list
     */
    public void setItems(List<AdvancedQueryResultModel> newItems){
        // Batching merges the clear or replace notifications into one dispatch to the adapter.
        mSortedItems.beginBatchedUpdates();
        if(newItems == null || newItems.size() == 0) {
            // Clear current data
            mSortedItems.clear();
        }else {
            // Replace with new data
            mSortedItems.replaceAll(newItems);
        }
        mSortedItems.endBatchedUpdates();
    }

    /**
     * Non-static so that each holder can hand the adapter's mListener to its binding.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private final RowAdvancedSearchResultBinding binding;

        public ViewHolder(RowAdvancedSearchResultBinding binding) {
            super(binding.getRoot());
            // Set the binding listener
            binding.setInteractionListener(mListener);
            setupDefinitionsRecyclerViewForBinding(binding);
            this.binding = binding;
        }

        private void setupDefinitionsRecyclerViewForBinding(RowAdvancedSearchResultBinding binding) {
            // Each holder creates its definitions adapter once, here. bind later gets it back by
            // casting getAdapter, so that cast depends on this setup.
            binding.definitionsRecyclerView.setAdapter(new ResultDefinitionsAdapter());
            Context context = binding.getRoot().getContext();
            binding.definitionsRecyclerView.setLayoutManager(new LinearLayoutManager(context));
            // Add divider to RecyclerView
            DividerItemDecoration divider = new DividerItemDecoration(context, DividerItemDecoration.VERTICAL);
            binding.definitionsRecyclerView.addItemDecoration(divider);
        }

        public void bind(AdvancedQueryResultModel itemModel) {
            binding.setResultModel(itemModel);
            // Flushed at once so the row's views show this result before the nested list is
            // refreshed.
            binding.executePendingBindings();
            ResultDefinitionsAdapter definitionsAdapter = (ResultDefinitionsAdapter) (binding.definitionsRecyclerView.getAdapter());
            // Replaces the contents of the reused nested adapter, so a recycled row never keeps
            // the definitions of the result it showed before.
            definitionsAdapter.setItems(itemModel.definitions);
        }
    }

    /**
     * Holds one result's definitions; setItems needs a non-null list and refreshes every row.
     */
    private static class ResultDefinitionsAdapter extends
            RecyclerView.Adapter<ResultDefinitionsAdapter.ViewHolder> {

        final List<DatamuseDefinition> dataItems = new ArrayList<>();

        static class ViewHolder extends RecyclerView.ViewHolder{
            final RowAdvancedSearchResultDefinitionBinding binding;

            public ViewHolder(@NonNull RowAdvancedSearchResultDefinitionBinding binding) {
                super(binding.getRoot());
                this.binding = binding;
            }

            void bind(DatamuseDefinition definitionModel) {
                binding.setModel(definitionModel);
                binding.executePendingBindings();
            }
        }

        @Override
        public int getItemCount() {
            return dataItems.size();
        }

        @Override
        public void onBindViewHolder(@NonNull ResultDefinitionsAdapter.ViewHolder holder, int position) {
            holder.bind(dataItems.get(position));
        }

        @NonNull
        @Override
        public ResultDefinitionsAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            RowAdvancedSearchResultDefinitionBinding binding = RowAdvancedSearchResultDefinitionBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);

            return new ViewHolder(binding);
        }

        void setItems(List<DatamuseDefinition> newItems){
            dataItems.clear();
            dataItems.addAll(newItems);
            notifyDataSetChanged();
        }
    }



}
