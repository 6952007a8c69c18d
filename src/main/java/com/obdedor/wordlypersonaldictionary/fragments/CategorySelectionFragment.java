/*
 * Shows the LabeledEntity list from WordsViewModel's words stream as a sorted, checkable list of
 * categories in a bottom sheet, in single- or multi-choice mode as set by the factory methods.
 * Arguments read in onCreate fix the mode and starting selection, onViewCreated wires the list and
 * buttons, and onActivityCreated starts observing the list, whose first non-null emission applies
 * the starting checks. Results go to a listener taken from the parent fragment or host activity:
 * in single mode the done button reports the checked category, and in any mode a category created
 * through the child NewCategoryDialog is checked and reported once it appears in the list.
 * Dismissals are reported too.
 */
package com.obdedor.wordlypersonaldictionary.fragments;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.obdedor.core.entity.LabeledEntity;
import com.obdedor.wordlypersonaldictionary.R;
import com.obdedor.wordlypersonaldictionary.customviews.CategoryView;
import com.obdedor.wordlypersonaldictionary.viewmodel.WordsViewModel;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class CategorySelectionFragment extends BaseBottomSheetDialogFragment
        implements NewCategoryDialog.CategoryResultListener {

    private CategoryAdapter adapter;

    /**
     * Parent fragment or host activity, set in onAttach and cleared in onDetach; null checks guard
     * its use in selectCategory and onDismiss.
     */
    private CategorySelectionListener listener;
    private WordsViewModel viewModel;

    /**
     * Label of a category just created in the child dialog, held until an emitted list contains
     * it.
     */
    private String pendingCategory;

    private ListView listView;

    /**
     * Stays 0, ListView.CHOICE_MODE_NONE, when there are no arguments; the done button then does
     * nothing.
     */
    private int choiceMode;

    /**
     * Only the field matching the choice mode is filled from the arguments; the other stays null.
     */
    private String[] selectedCategories;
    private String selectedCategory;

    public static final String ARG_CHOICE_MODE = "arg_choice_mode";
    public static final String ARG_SHOW_BUTTON = "arg_show_add_button";
    public static final String ARG_CATEGORY = "arg_selected_category";
    public static final String ARG_CATEGORIES = "arg_selected_categories";

    public static CategorySelectionFragment newSingleChoiceInstance(String category, boolean showAddBtn){
        Bundle args = new Bundle();
        args.putInt(ARG_CHOICE_MODE, ListView.CHOICE_MODE_SINGLE);
        args.putBoolean(ARG_SHOW_BUTTON, showAddBtn);
        args.putString(ARG_CATEGORY, category);

        CategorySelectionFragment fragment = new CategorySelectionFragment();
        fragment.setArguments(args);

        return fragment;
    }

    public static CategorySelectionFragment newMultiChoiceInstance(String[] categories, boolean showAddBtn){
        Bundle args = new Bundle();
        args.putInt(ARG_CHOICE_MODE, ListView.CHOICE_MODE_MULTIPLE);
        args.putBoolean(ARG_SHOW_BUTTON, showAddBtn);
        args.putStringArray(ARG_CATEGORIES, categories);

        CategorySelectionFragment fragment = new CategorySelectionFragment();
        fragment.setArguments(args);

        return fragment;
    }

    /**
     * Does nothing; only a creation changes the pending selection.
     */
    @Override
    public void onCategoryUpdated(LabeledEntity category) {}

    @Override
    public void onCategoryCreated(LabeledEntity category) {
        // Only recorded here, because the adapter may not hold the new category yet; the
        // categories observer selects it when it arrives.
        this.pendingCategory = category.getLabel();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {

        View view =
                inflater.inflate(R.layout.fragment_category_selection_dialog, container, false);

        return view;
    }

    @Override
    public void onDetach() {
        this.listener = null;

        super.onDetach();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        listView = view.findViewById(R.id.list_categories);
        // adapter must already exist here. It is created in onCreate, not in this method.
        listView.setAdapter(adapter);
        listView.setChoiceMode(choiceMode);

        View menuListEmptyView = view.findViewById(R.id.empty_list_layout);
        listView.setEmptyView(menuListEmptyView);


        View addCategory = view.findViewById(R.id.button_add_category);

        Bundle args = getArguments();
        if(args != null){
            // The button defaults to shown when the flag is absent; with no arguments at all, its
            // layout visibility is kept and no click handler is set.
            if(args.getBoolean(ARG_SHOW_BUTTON, true)){
                addCategory.setVisibility(View.VISIBLE);

                addCategory.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Shown through the child fragment manager, so the dialog's onAttach finds
                        // this fragment as its parent and reports back through onCategoryCreated.
                        NewCategoryDialog.newInstanceForCategory(null)
                                .show(getChildFragmentManager(), "NewCategoryFragment");
                    }
                });
            }
            else{
                addCategory.setVisibility(View.GONE);
            }
        }

        Button doneBtn = view.findViewById(R.id.button_done);

        doneBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(getChoiceMode() == ListView.CHOICE_MODE_SINGLE){
                    // Maps the checked label back to a position; with nothing checked,
                    // getSingleSelectedName returns null and indexOfCategory(null) gives -1, so
                    // the sheet just closes.
                    int position = adapter.indexOfCategory(getSingleSelectedName());
                    if(position >= 0){
                        LabeledEntity entity = adapter.getItem(position);
                        selectCategory(entity);
                    }
                    else{
                        //no category selected, dismiss
                        dismiss();
                    }
                }
                else if(getChoiceMode() == ListView.CHOICE_MODE_MULTIPLE){
                    // Nothing is reported here; onDismiss hands this fragment to the listener,
                    // where getSelectedNames can still read the checked rows.
                    dismiss();
                }
            }
        });
    }

    /**
     * Reports before dismissing, so the listener gets onCategorySelected before
     * onSelectionDismissed.
     */
    private void selectCategory(LabeledEntity category){
        if(listener != null){
            listener.onCategorySelected(category);
        }

        dismiss();
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialogInterface) {
        // Called before super.onDismiss so the listener can still query this fragment's list.
        if(listener != null){
            listener.onSelectionDismissed(this);
        }

        super.onDismiss(dialogInterface);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Scoped to this fragment. Observing starts here because it uses the view lifecycle owner,
        // which exists only after the view has been created.
        viewModel = new ViewModelProvider(this).get(WordsViewModel.class);

        observeCategories();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);

        // The cast throws ClassCastException when the parent fragment, or the activity if there is
        // no parent, does not implement CategorySelectionListener.
        Fragment parentFragment = getParentFragment();

        if(parentFragment != null){
            this.listener = (CategorySelectionListener) parentFragment;
        }
        else{
            this.listener = (CategorySelectionListener) context;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle args = getArguments();
        if(args != null){

            // Defaults to single choice when the mode argument is missing.
            this.choiceMode = args.getInt(ARG_CHOICE_MODE, ListView.CHOICE_MODE_SINGLE);
            if(choiceMode == ListView.CHOICE_MODE_SINGLE){
                this.selectedCategory = args.getString(ARG_CATEGORY);
            }
            else if(choiceMode == ListView.CHOICE_MODE_MULTIPLE){
                this.selectedCategories = args.getStringArray(ARG_CATEGORIES);
            }
        }

        // The resource id -1 is never inflated, because getView builds its own CategoryView rows.
        this.adapter = new CategoryAdapter(requireActivity(), -1);
    }

    /**
     * Once the newly created category is in the list, checks it and reports it straight to the
     * listener without closing the sheet. pendingCategory is then cleared so later emissions don't
     * report it again.
     */
    private void selectPendingCategory() {
        int categoryPosition = adapter.indexOfCategory(pendingCategory);
        if (categoryPosition >= 0) {
            listView.setItemChecked(categoryPosition, true);
            listener.onCategorySelected(adapter.getItem(categoryPosition));
            pendingCategory = null;
        }
    }

    private void observeCategories() {
        // The observer stops with the fragment's view, and every emission replaces the adapter's
        // whole content.
        viewModel.words.observe(getViewLifecycleOwner(), new Observer<List<LabeledEntity>>() {
            boolean initialized = false;

            @Override
            public void onChanged(List<LabeledEntity> categories) {
                adapter.replaceCategories(categories);

                // The starting selection is applied on the first loaded list only (the store first
                // emits null while it loads); later emissions do not reapply it.
                if(!initialized && categories != null){
                    if (selectedCategory != null) {
                        //initialize single selection
                        int selectionIdx = adapter.indexOfCategory(selectedCategory);
                        if (selectionIdx != -1) {
                            listView.setItemChecked(selectionIdx, true);
                        }
                    } else if (selectedCategories != null && selectedCategories.length > 0) {
                        //initialize multiple selections
                        for (String categoryName : selectedCategories) {
                            int selectionIdx = adapter.indexOfCategory(categoryName);
                            if (selectionIdx != -1) {
                                listView.setItemChecked(selectionIdx, true);
                            }
                        }
                    }//otherwise no initialization is needed

                    initialized = true;
                }

                // Retried on each emission until the created label appears, after which the field
                // is cleared.
                if (pendingCategory != null) {
                    selectPendingCategory();
                }
            }
        });
    }

    /**
     * Inner class so rows can read the fragment's listView to find and toggle their position.
     */
    private class CategoryAdapter extends ArrayAdapter<LabeledEntity> {

        CategoryAdapter (Context context, int textViewResourceId){
            super(context, textViewResourceId);
        }

        /**
         * Linear search for the first exact, case-sensitive label match; for the list Food,
         * Travel, "Travel" gives 1, "travel" gives -1, and a null argument always gives -1.
         */
        int indexOfCategory(final String category){
            for(int i=0; i<getCount(); i++){
                LabeledEntity entity = getItem(i);
                if(entity == null){
                    continue;
                }

                String name = entity.getLabel();
                if(name != null && name.equals(category)){
                    return i;
                }
            }

            return -1;
        }

        /**
         * Sorts the received list in place by String.compareTo, so "Zoo" comes before "apple"; a
         * null entity or label can make the sort throw. A null or empty list leaves the adapter
         * empty, and the list then shows its empty view.
         */
        void replaceCategories(List<LabeledEntity> categories) {
            clear();

            if (categories != null && categories.size() > 0) {
                Collections.sort(categories, new Comparator<LabeledEntity>() {
                    @Override
                    public int compare(LabeledEntity o1, LabeledEntity o2) {
                        return o1.getLabel().compareTo(o2.getLabel());
                    }
                });

                addAll(categories);
            }

            notifyDataSetChanged();
        }

        @NonNull
        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            final CategoryView view;

            // The click handler is attached only when a row is first created; recycled rows keep
            // theirs.
            if(convertView == null){
                view = new CategoryView(parent.getContext());
                final CategoryView newView = view;

                // A click toggles the row's checked state. Only when the row becomes checked is
                // binding.getItem() also called on it.
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v1) {
                        // A recycled row shows another position than the one it was created for.
                        int position = listView.getPositionForView(v1);
                        // In single-choice mode checking a row unchecks the previous one, and
                        // clicking the checked row leaves nothing checked.
                        if(listView.isItemChecked(position)){
                            listView.setItemChecked(position, false);
                        }
                        else{
                            listView.setItemChecked(position, true);

                            newView.binding.getItem();
                        }

                        getChoiceMode();
                    }
                });
            }
            else{
                view = (CategoryView) convertView;
            }

            LabeledEntity category = getItem(position);
            // Rebound on every call, since a recycled row may have shown another category.
            view.setCategoryEntity(category);

            return view;
        }
    }

    public int getChoiceMode(){
        return choiceMode;
    }

    /**
     * Null outside multi-choice mode. The array is sized by the checked count and rows with no
     * entity or label are skipped, so with three rows checked and one unlabeled, the result has
     * length 3 and ends with a null.
     */
    public String[] getSelectedNames(){
        if(getChoiceMode() != ListView.CHOICE_MODE_MULTIPLE){
            return null;
        }

        String[] names = new String[listView.getCheckedItemCount()];
        SparseBooleanArray checked = listView.getCheckedItemPositions();

        int index = 0;
        for(int i=0; i<listView.getCount(); i++){
            if(checked.get(i)){
                LabeledEntity entity = adapter.getItem(i);
                if(entity == null || entity.getLabel() == null){
                    continue;
                }

                names[index++] = entity.getLabel();
            }
        }

        return names;
    }

    /**
     * Null outside single-choice mode, when no row is checked, or when the checked row has no
     * entity.
     */
    public String getSingleSelectedName(){
        if(getChoiceMode() != ListView.CHOICE_MODE_SINGLE){
            return null;
        }

        int selected = listView.getCheckedItemPosition();
        if(selected == ListView.INVALID_POSITION){
            return null;
        }

        LabeledEntity entity = adapter.getItem(selected);
        if(entity == null){
            return null;
        }

        return entity.getLabel();
    }

    /**
     * onCategorySelected fires from the done button in single mode and whenever a newly created
     * category appears; onSelectionDismissed fires on every dismissal.
     */
    public interface CategorySelectionListener{
        void onSelectionDismissed(CategorySelectionFragment dialog);

        void onCategorySelected(LabeledEntity category);
    }
}
