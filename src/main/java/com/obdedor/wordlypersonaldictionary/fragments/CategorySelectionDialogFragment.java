/*
 * Shows a bottom-sheet list of categories, sorted by name, in which the user checks one category
 * (single mode) or several (multiple mode). The newInstance overloads put the mode and the
 * preselected names in the arguments bundle. onCreate reads those arguments, builds the adapter
 * and gets the view model. onViewCreated wires up the list, the optional add button and the Done
 * button, then subscribes to the view model's category LiveData; the first list it delivers
 * applies the preselection. The add button opens a nested ModifyCategoryDialogFragment, which
 * reports back through onCategoryInserted, and the next list update checks that new category and
 * reports it to the host (a parent fragment or the activity) through Listener.
 */
package com.obdedor.wordlypersonaldictionary.fragments;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.obdedor.core.entities.BaseTermCategoryEntity;
import com.obdedor.wordlypersonaldictionary.R;
import com.obdedor.wordlypersonaldictionary.customviews.SelectCategoryView;
import com.obdedor.wordlypersonaldictionary.viewmodels.CategorySelectionViewModel;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class CategorySelectionDialogFragment extends RoundedBottomSheetDialogFragment implements ModifyCategoryDialogFragment.CategoryActionListener {
    /**
     * Used when the arguments carry no choice mode, so a missing key means single choice.
     */
    public static final int CHOICE_MODE_DEFAULT = ListView.CHOICE_MODE_SINGLE;
    public static final boolean SHOW_ADD_BUTTON_DEFAULT = true;

    private static final String ARG_CHOICE_MODE = "arg_choice_mode";
    private static final String ARG_SHOW_ADD_BUTTON = "arg_show_add_button";
    private static final String ARG_SELECTED_CATEGORY_NAME = "arg_selected_category";
    private static final String ARG_SELECTED_CATEGORY_NAMES = "arg_selected_categories";

    /**
     * Implemented by the parent fragment or, when there is none, by the host activity; onAttach
     * casts to it, so a host that does not implement it fails with a ClassCastException on attach.
     */
    public interface Listener {
        void onCategorySelected(@Nullable BaseTermCategoryEntity category);
        /**
         * Called from onDismiss on every dismissal while attached, including the dismissal that
         * follows onCategorySelected.
         */
        void onDismissed(CategorySelectionDialogFragment dialogFragment);
    }

    private CategorySelectionViewModel mViewModel;
    private ListView mCategoryList;
    private CategoryAdapter mAdapter;
    /**
     * ListView choice mode read from the arguments; it stays 0, ListView's no-choice mode, if the
     * fragment has no arguments.
     */
    private int mListChoiceMode;

    private Listener mListener;

    /**
     * Preselection from the arguments: the single name is set only in single mode and the array
     * only in multiple mode; the observer applies it once the categories first arrive.
     */
    private String initialSelectedCategoryName;
    private String[] initialSelectedCategoryNames;

    /**
     * Name of a category just created by the nested dialog; it is held until a delivered list
     * contains that name, then cleared by selectNewInsertedCategory.
     */
    private String newInsertedCategoryName;

    /**
     * Reports the choice before dismissing, so onCategorySelected reaches the listener ahead of
     * onDismissed.
     */
    private void dismissWithSelection(@Nullable BaseTermCategoryEntity category) {
        if(mListener != null) {
            mListener.onCategorySelected(category);
        }
        dismiss();
    }

    /***
     * Creates a single choice dialog with the given category preselected.
     */
    public static CategorySelectionDialogFragment newInstance(@Nullable String selectedCategoryName) {
        return newInstance(selectedCategoryName, SHOW_ADD_BUTTON_DEFAULT);
    }

    /***
     * Creates a single choice dialog with the given category preselected.
     */
    public static CategorySelectionDialogFragment newInstance(@Nullable String selectedCategoryName, boolean isAddButtonAvailable) {
        Bundle args = new Bundle();
        // Single mode stores the preselection as one string under ARG_SELECTED_CATEGORY_NAME;
        // onCreate reads only that key for this mode.
        args.putInt(ARG_CHOICE_MODE, ListView.CHOICE_MODE_SINGLE);
        args.putBoolean(ARG_SHOW_ADD_BUTTON, isAddButtonAvailable);
        args.putString(ARG_SELECTED_CATEGORY_NAME, selectedCategoryName);
        CategorySelectionDialogFragment fragment = new CategorySelectionDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public static CategorySelectionDialogFragment newInstance(@Nullable String[] selectedCategoryNames) {
        return newInstance(selectedCategoryNames, SHOW_ADD_BUTTON_DEFAULT);
    }

    public static CategorySelectionDialogFragment newInstance(@Nullable String[] selectedCategoryNames, boolean isAddButtonAvailable) {
        Bundle args = new Bundle();
        // Multiple mode stores the preselection as an array under its own key, which onCreate
        // reads only when the mode is CHOICE_MODE_MULTIPLE.
        args.putInt(ARG_CHOICE_MODE, ListView.CHOICE_MODE_MULTIPLE);
        args.putBoolean(ARG_SHOW_ADD_BUTTON, isAddButtonAvailable);
        args.putStringArray(ARG_SELECTED_CATEGORY_NAMES, selectedCategoryNames);
        CategorySelectionDialogFragment fragment = new CategorySelectionDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle args = getArguments();
        if (args != null) {
            mListChoiceMode = args.getInt(ARG_CHOICE_MODE, CHOICE_MODE_DEFAULT);
            if(mListChoiceMode == ListView.CHOICE_MODE_SINGLE ) {
                initialSelectedCategoryName = args.getString(ARG_SELECTED_CATEGORY_NAME);
            } else if(mListChoiceMode == ListView.CHOICE_MODE_MULTIPLE) {
                initialSelectedCategoryNames = args.getStringArray(ARG_SELECTED_CATEGORY_NAMES);
            }
        }

        // build the adapter
        mAdapter = new CategoryAdapter(requireActivity(), -1);
        mAdapter.selectedCategoryName = initialSelectedCategoryName;

        // Access the ViewModel
        CategorySelectionViewModel.Factory mViewModelFactory = new CategorySelectionViewModel.Factory(requireActivity());
        // The view model is scoped to this fragment, so it lives as long as this dialog and
        // survives configuration changes.
        mViewModel = ViewModelProviders.of(this, mViewModelFactory)
                .get(CategorySelectionViewModel.class);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // A dialog shown from a child fragment manager reports to that parent fragment; otherwise
        // the activity must implement Listener, and the unchecked cast throws ClassCastException
        // if it does not.
        Fragment parentFragment = getParentFragment();
        if(parentFragment != null) {
            mListener = (Listener) parentFragment;
        } else {
            mListener = (Listener) context;
        }
    }

    @Override
    public void onDetach() {
        // Cleared before detaching, so callbacks that come later skip the listener once the host
        // is gone.
        mListener = null;
        super.onDetach();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        if(mListener != null) {
            mListener.onDismissed(CategorySelectionDialogFragment.this);
        }
        super.onDismiss(dialog);
    }

    @Override
    public void onCategoryInserted(BaseTermCategoryEntity categoryEntity) {
        // Only the name is kept because the list may not yet contain the new row; checking that
        // row waits for the next categories update in the observer.
        newInsertedCategoryName = categoryEntity.getCategoryName();
    }

    @Override
    public void onCategoryUpdated(BaseTermCategoryEntity categoryEntity) {

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.fragment_category_selection_dialog, container, false);

        return rootView;
    }
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // initialize the views
        mCategoryList = view.findViewById(R.id.list_categories);
        mCategoryList.setAdapter(mAdapter);
        // The mode from the arguments decides whether the ListView keeps one checked position or
        // several; getCheckedCategory and getSelectedCategories read those positions.
        mCategoryList.setChoiceMode(mListChoiceMode);

        View emptyView = view.findViewById(R.id.empty_list_layout);
        // The ListView shows this view instead of the list while the adapter has no items, for
        // example before the first LiveData delivery.
        mCategoryList.setEmptyView(emptyView);

        View addButton = view.findViewById(R.id.button_add_category);

        Bundle args = getArguments();
        if(args != null) {
            // A missing key means the button is shown; with no arguments at all, the button keeps
            // its layout visibility and gets no click listener.
            if(args.getBoolean(ARG_SHOW_ADD_BUTTON, true)) {
                addButton.setVisibility(View.VISIBLE);
                addButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // A null name asks for a new category; the dialog is shown on the child
                        // manager, so the nested dialog sees this fragment as its parent and calls
                        // onCategoryInserted here.
                        ModifyCategoryDialogFragment.newInstance(null)
                                .show(getChildFragmentManager(), "NewCategoryFragment");
                    }
                });
            } else {
                addButton.setVisibility(View.GONE);
            }
        }

        Button doneButton = view.findViewById(R.id.button_done);
        doneButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // In single mode the checked name is mapped back to a position. With nothing
                // checked, getCheckedCategory returns null and getItemPositionByCategory returns
                // -1, so the dialog closes without calling onCategorySelected.
                if(getChoiceMode() == ListView.CHOICE_MODE_SINGLE) {
                    BaseTermCategoryEntity selectedCategory = null;
                    int position = mAdapter.getItemPositionByCategory(getCheckedCategory());
                    if(position >= 0) {
                        selectedCategory =  mAdapter.getItem(position);
                        dismissWithSelection(selectedCategory);
                    } else {
                        dismiss();
                    }
                } else if(getChoiceMode() == ListView.CHOICE_MODE_MULTIPLE) {
                    // In multiple mode no selection is passed through the listener here.
                    dismiss();
                }
            }
        });

        // Subscribing here, after mCategoryList exists, lets the observer check rows on its first
        // delivery.
        subscribeToViewModel();
    }

    /***
     * Selects the newly inserted category.
     */
    private void selectNewInsertedCategory() {
        // Runs after setItems, so positions refer to the freshly sorted list; if the new name is
        // not there yet, the name is kept for the next update.
        int position = mAdapter.getItemPositionByCategory(newInsertedCategoryName);
        if(position >= 0) {
            mCategoryList.setItemChecked(position, true);

            // Reports the new category right away without dismissing, so the host sees it selected
            // even if the user then closes the sheet another way.
            mListener.onCategorySelected(mAdapter.getItem(position));
            newInsertedCategoryName = null;
        }
    }

    private void subscribeToViewModel() {
        // The anonymous observer keeps its own initialized flag, so the preselection from the
        // arguments is applied only to the first list delivered and later updates do not apply it
        // again.
        mViewModel.categoriesLiveData.observe(this, new Observer<List<BaseTermCategoryEntity>>() {
            boolean initialized = false;
            @Override
            public void onChanged(List<BaseTermCategoryEntity> categoryEntityList) {
                // Replaces the adapter contents with the sorted list before any position lookup
                // below.
                mAdapter.setItems(categoryEntityList);

                if(!initialized) {
                    // The single-mode name is checked first; preselected names that are not in the
                    // list are ignored.
                    if(initialSelectedCategoryName != null) {
                        int i = mAdapter.getItemPositionByCategory(initialSelectedCategoryName);
                        if(i != AdapterView.INVALID_POSITION) {
                            mCategoryList.setItemChecked(i, true);
                        }
                    } else if(initialSelectedCategoryNames != null && initialSelectedCategoryNames.length > 0) {
                        for(String categoryName: initialSelectedCategoryNames) {
                            int i = mAdapter.getItemPositionByCategory(categoryName);
                            if(i != AdapterView.INVALID_POSITION) {
                                mCategoryList.setItemChecked(i, true);
                            }
                        }
                    }
                    initialized = true;
                }

                // Checked on every delivery, so a category inserted through the nested dialog is
                // selected as soon as a list containing it arrives.
                if(newInsertedCategoryName != null) {
                    selectNewInsertedCategory();
                }
            }
        });
    }

    @Nullable
    public String getCheckedCategory() {
        // Returns null outside single mode or when no row is checked.
        if(getChoiceMode() != ListView.CHOICE_MODE_SINGLE) return null;

        int selectedPosition = mCategoryList.getCheckedItemPosition();

        if(selectedPosition == AdapterView.INVALID_POSITION) {
            return null;
        }

        BaseTermCategoryEntity entity = mAdapter.getItem(selectedPosition);
        if(entity == null) return null;

        return entity.getCategoryName();
    }

    public int getChoiceMode() {
        return mListChoiceMode;
    }

    @Nullable
    public String[] getSelectedCategories() {
        if (getChoiceMode() != ListView.CHOICE_MODE_MULTIPLE) return null;

        // The array is sized by the checked count and filled, in list order, with the names of
        // checked rows whose entity and name are non-null.
        String[] selectedCategoryNames = new String[mCategoryList.getCheckedItemCount()];
        int index = 0;
        SparseBooleanArray checkedList = mCategoryList.getCheckedItemPositions();
        for (int i = 0; i < mCategoryList.getCount(); i++) {
            if (checkedList.get(i)) {
                BaseTermCategoryEntity category = ((BaseTermCategoryEntity) mAdapter.getItem(i));
                if(category == null) continue;
                String categoryName = category.getCategoryName();
                if(categoryName != null) {
                    selectedCategoryNames[index] = categoryName;
                    index++;
                }
            }
        }
        return selectedCategoryNames;
    }

    /***
     * List adapter
     */
    private class CategoryAdapter extends ArrayAdapter<BaseTermCategoryEntity> {
        String selectedCategoryName;

        /**
         * getView builds SelectCategoryView rows itself, so the ArrayAdapter's text-view resource
         * id, passed as -1, is not used for rendering.
         */
        CategoryAdapter(Context context, int textViewResourceId) {
            super(context, textViewResourceId);
        }

        /**
         * Returns the position of the category in the list
         * @param categoryName
         * @return the position of the category in the list
         */
        int getItemPositionByCategory(String categoryName) {
            // Linear scan by exact, case-sensitive name. For example, with names [Food, Travel],
            // "Travel" returns 1, while "travel" or null returns -1, the same value as
            // AdapterView.INVALID_POSITION.
            for(int i = 0; i < getCount(); i++) {
                BaseTermCategoryEntity categoryEntity = getItem(i);
                if (categoryEntity != null) {
                    String categoryNameFromList = categoryEntity.getCategoryName();
                    if (categoryNameFromList != null) {
                        if (categoryNameFromList.equals(categoryName)) {
                            return i;
                        }
                    }
                }
            }
            return -1;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            SelectCategoryView categorySelectView;

            // The click listener is attached only when a row view is first created. Recycled views
            // keep it, and because the position is looked up from the view at click time, a view
            // reused at another position still toggles the right row.
            if(convertView == null) {
                categorySelectView = new SelectCategoryView(parent.getContext());

                SelectCategoryView finalCategorySelectView = categorySelectView;
                categorySelectView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int clickedPosition = mCategoryList.getPositionForView(v);
                        // Toggles the checked state by hand; in single mode, ListView's
                        // setItemChecked also unchecks the previously checked row.
                        if(mCategoryList.isItemChecked(clickedPosition)) {
                            mCategoryList.setItemChecked(clickedPosition, false);
                        } else {
                            mCategoryList.setItemChecked(clickedPosition, true);
                            finalCategorySelectView.binding.getCategoryModel();
                        }

                        getChoiceMode();
                    }
                });
            }
            else {
                categorySelectView = (SelectCategoryView) convertView;
            }

            // Rebinds on every call, so a recycled view shows the entity at its current position.
            categorySelectView.setCategoryEntity(getItem(position));
            return categorySelectView;
        }

        void setItems(List<BaseTermCategoryEntity> categoryEntityList) {
            clear();
            if(categoryEntityList != null && categoryEntityList.size() > 0) {
                // Sorts the delivered list in place by String.compareTo on the names, which is
                // case-sensitive, so "Zoo" sorts before "apple".
                Collections.sort(categoryEntityList, new Comparator<BaseTermCategoryEntity>() {
                    @Override
                    public int compare(BaseTermCategoryEntity o1, BaseTermCategoryEntity o2) {
                        return o1.getCategoryName().compareTo(o2.getCategoryName());
                    }
                });
                addAll(categoryEntityList);
            }
            // Refreshes the list even when the new list is null or empty, which leaves the adapter
            // cleared and the empty view shown.
            notifyDataSetChanged();
        }
    }
}
