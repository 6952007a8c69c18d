/*
 * Shows BaseEntity rows in a RecyclerView, each inflated as a RowDefinitionBinding that shares the
 * single DefinitionRowViewModel passed to the constructor. Rows are held in a SortedList whose
 * order and row matching come from the callback given to setCallback, so setCallback must run
 * before the adapter is attached or setItems is called.
 */
package com.obdedor.wordlypersonaldictionary.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SortedList;
import androidx.recyclerview.widget.SortedListAdapterCallback;

import com.obdedor.core.entity.BaseEntity;
import com.obdedor.wordlypersonaldictionary.binding.RowDefinitionBinding;
import com.obdedor.wordlypersonaldictionary.listener.DefinitionRowViewModel;

import java.util.List;

public class ItemListAdapter extends RecyclerView.Adapter<ItemListAdapter.ItemViewHolder>{

    /**
     * Stays null until setCallback runs.
     */
    private SortedList<BaseEntity> items;
    private final DefinitionRowViewModel clickHandler;

    public ItemListAdapter(DefinitionRowViewModel clickHandler) {
        this.clickHandler =clickHandler;

    }

    public BaseEntity getItem(final int pos){
        return items.get(pos);
    }

    /**
     * Each call builds a new, empty SortedList and drops any rows held before. The callback's
     * compare and identity checks decide the order and how replaceAll matches rows.
     */
    public void setCallback(SortedListAdapterCallback<BaseEntity> callback) {this.items = new SortedList<>(BaseEntity.class, callback);}

    @Override
    public void onBindViewHolder(@NonNull ItemViewHolder holder, int position) {
        BaseEntity baseEntity = getItem(position);
        holder.bind(baseEntity);
    }

    @NonNull
    @Override
    public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        RowDefinitionBinding binding = RowDefinitionBinding
                .inflate(inflater, parent, false);
        return new ItemViewHolder(binding);
    }

    /**
     * A null or empty list clears every row in one batch. Otherwise the list replaces the rows
     * shown, so an entry missing from it (deleted) leaves the list.
     */
    public void setItems(@Nullable List<BaseEntity> list) {
        if(list == null || list.size() == 0){
            items.beginBatchedUpdates();
            // Removing from the last index down keeps the indices of the rows still to be removed
            // valid.
            for(int i = items.size()-1; i >= 0; i--){
                items.removeItemAt(i);
            }
            items.endBatchedUpdates();
        }else {
            items.replaceAll(list);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder {

        private final RowDefinitionBinding binding;

        public ItemViewHolder(RowDefinitionBinding binding) {
            super(binding.getRoot());
            // The view model is set once per holder, so every row shares the adapter's handler and
            // only the definition changes on rebind.
            binding.setViewModel(clickHandler);
            this.binding = binding;
        }

        public void bind(BaseEntity baseEntity){
            binding.setDefinition(baseEntity);

            // Applies the new definition at once, so a recycled row does not briefly show the
            // previous entity.
            binding.executePendingBindings();
        }

    }

}
