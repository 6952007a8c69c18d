/*
 * Shows a list of QueryOption rows, each bound through a data-binding layout that also carries the
 * shared ItemListener. The adapter keeps its own list; setItems replaces its contents and uses
 * DiffUtil to send only the inserted and removed rows to the RecyclerView, while getItem and
 * onBindViewHolder read from that same list.
 */
package com.obdedor.wordlypersonaldictionary.presentation.advancedsearch.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.obdedor.wordlypersonaldictionary.binding.RowAdvancedSearchQueryBinding;
import com.obdedor.wordlypersonaldictionary.listener.ItemListener;
import com.obdedor.wordlypersonaldictionary.model.QueryOption;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class ItemListAdapter extends RecyclerView.Adapter<ItemListAdapter.ItemViewHolder> {

    private final ItemListener listener;
    private final List<QueryOption> items;

    public ItemListAdapter(ItemListener listener) {
        this(null, listener);
    }

    public ItemListAdapter(List<QueryOption> items, ItemListener listener) {
        this.listener = listener;
        // The list object is created once and never replaced; setItems only clears and refills it,
        // which the diff step depends on.
        this.items = new ArrayList<>();
        if (items != null && items.size() > 0) {
            setItems(items);
        }
    }

    public QueryOption getItem(int position) {
        return items.get(position);
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        QueryOption item = getItem(position);
        holder.bind(item);
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RowAdvancedSearchQueryBinding binding;
        binding = RowAdvancedSearchQueryBinding.inflate(LayoutInflater.from(parent.getContext()),
                parent, false);
        return new ItemViewHolder(binding, listener);
    }

    public void setItems(List<QueryOption> items) {
        // The diff must run before the clear below: the callback holds a reference to this same
        // list, not a copy, so clearing first would make every old row look absent. A null
        // argument is diffed as an empty list.
        DiffUtil.DiffResult result = DiffUtil.calculateDiff(new ItemDiffCallback(this.items,
                items == null ? new ArrayList<QueryOption>() : items));
        this.items.clear();
        if (items != null && items.size() > 0) {
            this.items.addAll(items);
        }
        // Dispatching after the refill lets the RecyclerView see the new contents when it rebinds.
        // Example: old [A, B] and new [B, C] give one removal for A and one insertion for C, with
        // B kept.
        result.dispatchUpdatesTo(this);
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    public static class ItemViewHolder extends RecyclerView.ViewHolder {

        private final RowAdvancedSearchQueryBinding binding;
        /**
         * The listener is attached once when the holder is created; bind only swaps the view
         * model, so recycled rows keep the same listener.
         */
        public ItemViewHolder(
                RowAdvancedSearchQueryBinding binding,
                ItemListener listener) {
            super(binding.getRoot());
            binding.setListener(listener);
            this.binding = binding;
        }

        public void bind(QueryOption item) {
            binding.setViewModel(item);
        }
    }

    /**
     * Row identity is decided by QueryOption equality through Objects.equals, which also lets two
     * null entries match each other.
     */
    private static class ItemDiffCallback extends DiffUtil.Callback {

        private final List<QueryOption> oldItems;
        private final List<QueryOption> newItems;

        ItemDiffCallback(List<QueryOption> oldItems, List<QueryOption> newItems) {
            this.oldItems = oldItems;
            this.newItems = newItems;
        }

        /**
         * areContentsTheSame and areItemsTheSame always give the same answer. A pair that is not equal is never reported as
         * changed in place; it shows as a removal plus an insertion.
         */
        @Override
        public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
            return areItemsTheSame(oldItemPosition, newItemPosition);
        }

        @Override
        public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
            final QueryOption oldItem = oldItems.get(oldItemPosition);
            final QueryOption newItem = newItems.get(newItemPosition);
            return Objects.equals(oldItem, newItem);
        }

        @Override
        public int getNewListSize() {
            return newItems.size();
        }

        @Override
        public int getOldListSize() {
            return oldItems.size();
        }
    }
}
