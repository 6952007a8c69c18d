/*
 * Bottom-sheet form that creates a category or renames an existing one, driven by
 * ModifyCategoryViewModel. onCreate passes the original name from the arguments (null for a new
 * category) to the view model, and onCreateView binds the layout to that view model. Pressing
 * Save, or the keyboard's Done action, asks the view model to validate; the validation observer
 * either shows an error on the text layout or tells the view model to save. The view model then
 * posts an action code, which this fragment forwards to its CategoryActionListener (the parent
 * fragment or the activity) before dismissing, and a save-in-progress flag disables the Save
 * button meanwhile.
 */
package com.obdedor.wordlypersonaldictionary.fragments;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.obdedor.core.entities.BaseTermCategoryEntity;
import com.obdedor.wordlypersonaldictionary.R;
import com.obdedor.wordlypersonaldictionary.databinding.FragmentModifyCategoryBinding;
import com.obdedor.wordlypersonaldictionary.viewmodels.ModifyCategoryViewModel;

public class ModifyCategoryDialogFragment extends RoundedBottomSheetDialogFragment {
    public static final String ARG_CATEGORY = "arg_category";

    /**
     * Set on attach and cleared on cancel and on dismiss, so results are delivered only while the
     * dialog is up; the callers check it for null.
     */
    private CategoryActionListener mCategoryActionListener;
    private FragmentModifyCategoryBinding binding;
    private ModifyCategoryViewModel viewModel;

    private void createViewModel() {
        ModifyCategoryViewModel.Factory mViewModelFactory = new ModifyCategoryViewModel.Factory(requireActivity());
        viewModel = ViewModelProviders.of(this, mViewModelFactory)
                .get(ModifyCategoryViewModel.class);
    }

    /**
     * A null name opens the form for a new category, which is how CategorySelectionDialogFragment
     * uses it.
     */
    public static ModifyCategoryDialogFragment newInstance(String originalCategoryName) {
        Bundle args = new Bundle();
        args.putString(ARG_CATEGORY, originalCategoryName);

        ModifyCategoryDialogFragment fragment = new ModifyCategoryDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // if nested in a fragment, the parent fragment is the listener
        Fragment fragment = getParentFragment();
        // Being shown through a fragment's child manager makes that fragment the listener;
        // otherwise the activity must implement CategoryActionListener, or the cast throws
        // ClassCastException.
        if(fragment != null) {
            mCategoryActionListener = (CategoryActionListener) fragment;
        } else {
            mCategoryActionListener = (CategoryActionListener) context;
        }
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);

        // Cleared on cancel, so no insert or update result reaches the host after the user backs
        // out.
        mCategoryActionListener = null;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);

        mCategoryActionListener = null;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        String originalCategoryName = null;
        if(getArguments() != null) {
            originalCategoryName = getArguments().getString(ARG_CATEGORY);
        }

        createViewModel();
        // The view model is created and initialized here, before any view exists, so
        // binding.setViewModel in onCreateView always gets a ready instance.
        viewModel.initialize(originalCategoryName);
        // Observers owned by the fragment receive values only once the fragment is started, after
        // onCreateView, so the save-progress observer can use binding.
        subscribeToViewModel();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentModifyCategoryBinding.inflate(inflater, container, false);

        binding.textCategoryName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Any edit clears the error shown; a new one appears only on the next validation.
                binding.textLayoutCategory.setError(null);
            }
        });

        binding.buttonSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestCategoryValidation();
            }
        });

        binding.textCategoryName.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the Done action triggers validation and is consumed; other editor actions
                // fall through to default handling.
                if(actionId == EditorInfo.IME_ACTION_DONE) {
                    requestCategoryValidation();
                    return true;
                }
                return false;
            }
        });

        binding.setViewModel(viewModel);
        View view = binding.getRoot();
        return view;
    }

    /**
     * Kept as a single field so requestCategoryValidation registers the same observer instance
     * each time.
     */
    private final Observer<ModifyCategoryViewModel.CategoryValidationResult> categoryValidationResultObserver = new Observer<ModifyCategoryViewModel.CategoryValidationResult>() {
        @Override
        public void onChanged(@Nullable ModifyCategoryViewModel.CategoryValidationResult result) {
            if(result == null) return;

            // -1 means no message, and codes not listed in the switch also leave the current error
            // unchanged.
            int errorStringId = -1;

            // Code 0 passes validation and starts the save; codes 2, 1 and 4 map to the
            // empty-name, name-exists and invalid-name messages.
            switch (result.errorCode) {
                case 0:
                    errorStringId = -1;
                    // Clears any error before saving; the outcome of the save arrives later
                    // through the action and progress LiveData.
                    binding.textLayoutCategory.setError(null);

                    // save the category if it is valid
                    viewModel.saveCategory();
                    break;
                case 2:
                    errorStringId = R.string.error_empty_category_name;
                    break;
                case 1:
                    errorStringId = R.string.error_category_name_exists;
                    break;
                case 4:
                    errorStringId = R.string.error_invalid_category_name;
                    break;
            }
            if(errorStringId != -1) {
                binding.textLayoutCategory.setError(getString(errorStringId));
            }

        }
    };

    private void requestCategoryValidation() {
        // replace any previous observers with the validation observer
        LiveData<ModifyCategoryViewModel.CategoryValidationResult> liveDataValidation = viewModel.getCategoryValidationLiveData();
        // Removes every observer this fragment holds on the validation LiveData before registering
        // the validation observer, so repeated taps never stack observers.
        liveDataValidation.removeObservers(ModifyCategoryDialogFragment.this);
        Log.d(getClass().getSimpleName(), "validation has observers?: " + liveDataValidation.hasObservers());
        liveDataValidation.observe(ModifyCategoryDialogFragment.this, categoryValidationResultObserver);

        // Validation runs only after the observer is in place, so its result reaches this
        // fragment.
        viewModel.validateCategory();
    }

    private void subscribeToViewModel() {
        viewModel.getCategoryActionLiveData().observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(@Nullable Integer actionCode) {
                if(actionCode == null) return;

                // 100: category inserted
                if(actionCode == 100) {
                    // The listener gets the view model's current category before dismiss, since
                    // the dismissal then clears the listener.
                    if(mCategoryActionListener != null) {
                        mCategoryActionListener.onCategoryInserted(viewModel.categoryModel.get());
                    }
                    dismiss();
                }

                // 200: category updated
                if(actionCode == 200) {
                    if(mCategoryActionListener != null) {
                        mCategoryActionListener.onCategoryUpdated(viewModel.categoryModel.get());
                    }
                    dismiss();
                }
            }
        });

        viewModel.getSaveInProgress().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean isProgress) {
                // Save is disabled while a save is running, which keeps a second tap from starting
                // another save.
                boolean enable = !isProgress;
                binding.buttonSave.setEnabled(enable);
            }
        });
    }

    /**
     * Implemented by the parent fragment or the host activity; CategorySelectionDialogFragment
     * uses onCategoryInserted to select the new category.
     */
    public interface CategoryActionListener {
        void onCategoryInserted(BaseTermCategoryEntity baseTermCategoryEntity);
        void onCategoryUpdated(BaseTermCategoryEntity baseTermCategoryEntity);
    }
}
