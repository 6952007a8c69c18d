/*
 * Lets the user mark definitions from a Datamuse request as selected and pick at most one of them
 * as primary. Each definition is wrapped in a selection model that starts unselected and not
 * primary. Row bindings report checked-state changes to a per-holder listener, which calls
 * setItemPrimary with the holder's position. primaryDefinitionPosition records the primary row, or
 * NO_POSITION when there is none, so the old primary can be cleared without scanning the list.
 * getSelectedDefinitions then collects the selected models.
 */
package com.obdedor.wordlypersonaldictionary.features.advancedsearch.adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.obdedor.datamusejavaapi.DatamuseDefinition;
import com.obdedor.wordlypersonaldictionary.databinding.RowAdvancedSearchDefinitionSelectionBinding;
import com.obdedor.wordlypersonaldictionary.features.advancedsearch.listeners.DefinitionSelectionInteractionListener;
import com.obdedor.wordlypersonaldictionary.features.advancedsearch.models.DefinitionSelectionModel;

import java.util.ArrayList;
import java.util.List;

/**
* Domain: Datamuse definitions. Used to select definitions returned from a Datamuse API request.
* */

public class DefinitionSelectionAdapter extends RecyclerView.Adapter<DefinitionSelectionAdapter.ViewHolder> {

    private int primaryDefinitionPosition = RecyclerView.NO_POSITION;

    private final List<DefinitionSelectionModel> mSelectableDefinitions = new ArrayList<>();

    public DefinitionSelectionAdapter(List<DatamuseDefinition> definitions) {
        if(definitions != null && definitions.size() > 0){
            for(DatamuseDefinition definition : definitions){
                mSelectableDefinitions.add(new DefinitionSelectionModel(definition, false, false));
            }
        }
        notifyItemRangeInserted(0, mSelectableDefinitions.size());
    }

    @Override
    public int getItemCount() {
        return mSelectableDefinitions.size();
    }

    // Helper method to get the definitions that are selected
    public List<DefinitionSelectionModel> getSelectedDefinitions(){
        // Returns the adapter's own model objects in list order, in a new list, so changing the
        // list leaves the adapter alone but changing a model does not.
        List<DefinitionSelectionModel> newList = new ArrayList<>();
        for(DefinitionSelectionModel item : mSelectableDefinitions){
            if(item.isSelected()){
                newList.add(item);
            }
        }
        return newList;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.bind(mSelectableDefinitions.get(position));
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RowAdvancedSearchDefinitionSelectionBinding binding = RowAdvancedSearchDefinitionSelectionBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new ViewHolder(binding);
    }

    /**
     * Example: with row 2 primary, setItemPrimary(5, true) clears row 2, makes row 5 primary and
     * selected, and stores 5. A later setItemPrimary(3, false) clears row 3's flag but leaves 5
     * recorded.
     */
    public void setItemPrimary(int position, boolean makePrimary){
        DefinitionSelectionModel definition = mSelectableDefinitions.get(position);
        if(!makePrimary){
            definition.setPrimary(false);
            if(position == primaryDefinitionPosition) primaryDefinitionPosition = RecyclerView.NO_POSITION;
        }else{ // Set this one to primary
            // Start by removing primary of current, then set new position
            if(primaryDefinitionPosition != RecyclerView.NO_POSITION) mSelectableDefinitions.get(primaryDefinitionPosition).setPrimary(false);
            definition.setPrimary(true);
            // Making a row primary also selects it.
            definition.setSelected(true);
            primaryDefinitionPosition = position;
        }
    }

    /**
     * Non-static so its listener can call setItemPrimary and read the adapter's
     * primaryDefinitionPosition.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private final RowAdvancedSearchDefinitionSelectionBinding binding;

        public ViewHolder(RowAdvancedSearchDefinitionSelectionBinding binding) {
            // The mInteractionListener field initializer runs right after this super() call, so it
            // is already set when it is passed to the binding below, even though it is declared
            // further down.
            super(binding.getRoot());
            // Set binding listener
            binding.setInteractionListener(mInteractionListener);
            this.binding = binding;
        }

        private final DefinitionSelectionInteractionListener mInteractionListener = new DefinitionSelectionInteractionListener(){

            @Override
            public void onPrimaryChanged(boolean isChecked) {
                setItemPrimary(getAdapterPosition(), isChecked);
            }

            @Override
            public void onSelectedChanged(boolean isChecked) {
                // Deselecting a row also drops its primary flag.
                if(!isChecked){
                    setItemPrimary(getAdapterPosition(), false);
                    return;
                }
                // The first row selected while no primary exists becomes the primary.
                if(primaryDefinitionPosition == RecyclerView.NO_POSITION){
                    setItemPrimary(getAdapterPosition(), true);
                }
            }
        };

        public void bind(DefinitionSelectionModel itemModel) {
            binding.setModel(itemModel);
            binding.executePendingBindings();
        }
    }
}
