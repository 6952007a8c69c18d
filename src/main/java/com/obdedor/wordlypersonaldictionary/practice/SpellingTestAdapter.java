/*
 * Shows practice items as RecyclerView rows, each inflated from a data-binding layout and bound to
 * one PracticeItem. setPracticeItems replaces the adapter's own list and redraws every row.
 * onCreateViewHolder wraps a fresh binding in a holder, and onBindViewHolder hands the item at the
 * row's position to that holder, which runs its bindings at once.
 */
package com.obdedor.wordlypersonaldictionary.practice;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.obdedor.wordlypersonaldictionary.binding.RowSpellingTestPracticeItemCompleteBinding;
import com.obdedor.wordlypersonaldictionary.spellingtest.model.PracticeItem;

import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.List;

public final class SpellingTestAdapter extends RecyclerView.Adapter<SpellingTestAdapter.ItemViewHolder> {
    /*	vars	*/
    private final List<PracticeItem> items = new ArrayList<>();
    
    /*	adapter overrides	*/
    @Override
    public int getItemCount() {
        return items.size();
    }
    
    @Override
    public void onBindViewHolder(final ItemViewHolder holder, final int position) {
        // The position stays within the list because the list only changes inside
        // setPracticeItems, and that method calls notifyDataSetChanged right after.
        holder.bindItem(items.get(position));
    }
    
    @Override
    public ItemViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        final LayoutInflater from = LayoutInflater.from(parent.getContext());
        // attachToParent is false because RecyclerView adds the row view to the parent itself.
        final RowSpellingTestPracticeItemCompleteBinding rowBinding = RowSpellingTestPracticeItemCompleteBinding.inflate(from, parent, false);
        return new ItemViewHolder(rowBinding);
    }
    
    /*	methods	*/
    public final void setPracticeItems(final PracticeItem[] practiceItems) {
        // Clearing first turns the append below into a replace; without it, rows from the previous
        // call would stay in the list.
        items.clear();
        CollectionsKt.addAll(items, practiceItems);// this appends to the dest data
        // No per-item difference is computed, so every visible row is rebound.
        notifyDataSetChanged();
    }
    
    /*	nested classes	*/
    public static final class ItemViewHolder extends RecyclerView.ViewHolder {
        /**
         * The binding is kept so that each rebind reuses the views inflated once in
         * onCreateViewHolder.
         */
        private final RowSpellingTestPracticeItemCompleteBinding binding;
    
        public ItemViewHolder(final RowSpellingTestPracticeItemCompleteBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    
        /**
         * The item is set before executePendingBindings is called, so the bindings run against
         * the new item.
         */
        public final void bindItem(PracticeItem practiceItem) {
            binding.setViewModel(practiceItem);
            binding.executePendingBindings();
        }
    }
}
