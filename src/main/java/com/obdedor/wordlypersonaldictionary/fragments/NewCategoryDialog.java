/*
 * Edits a single category name in a bottom sheet backed by its own WordEditViewModel, which
 * receives the starting name from the arguments. Submitting, by the save button or the keyboard's
 * done action, re-registers an observer on the validation event and asks the view model to
 * validate: a passing result saves, and a failing one shows an error under the field. The view
 * model's message event then reports creation or update to a listener, taken from the parent
 * fragment or host activity, and closes the sheet, while its busy state disables the save button.
 * The listener is dropped on cancel and dismiss.
 */
package com.obdedor.wordlypersonaldictionary.fragments;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.obdedor.core.entity.LabeledEntity;
import com.obdedor.wordlypersonaldictionary.R;
import com.obdedor.wordlypersonaldictionary.binding.CategoryEditorBinding;
import com.obdedor.wordlypersonaldictionary.viewmodel.WordEditViewModel;

public class NewCategoryDialog extends BaseBottomSheetDialogFragment {

    private WordEditViewModel viewModel;
    private CategoryEditorBinding binding;

    private CategoryResultListener listener;

    /**
     * The name goes unchanged to WordEditViewModel.onWordEntered; CategorySelectionFragment passes
     * null.
     */
    public static NewCategoryDialog newInstanceForCategory(String changeCategory){
        Bundle args = new Bundle();
        args.putString("arg_category", changeCategory);

        NewCategoryDialog categoryDialog = new NewCategoryDialog();
        categoryDialog.setArguments(args);

        return categoryDialog;
    }

    private void submitCategory(){
        LiveData<WordEditViewModel.NavigationTarget> validationEvent =
                viewModel.getValidationEvent();

        // Clears observers tied to this fragment's view, then registers validationObserver before
        // navigate(), so the result of this submit is delivered to it.
        validationEvent.removeObservers(getViewLifecycleOwner());

        boolean validationObserved = validationEvent.hasObservers();
        String observedString = "validation has observers?: " + validationObserved;

        validationEvent.observe(getViewLifecycleOwner(), validationObserver);

        // validateCategory returns nothing here; its outcome reaches validationObserver through
        // the validation event.
        viewModel.validateCategory();
    }

    /**
     * Maps the kind code to an action: 0 clears the error and saves; 1, 2 and 4 show the
     * name-exists, empty-name and invalid-name messages; any other code leaves the current error
     * as it is. For kind 2 the field shows error_empty_category_name.
     */
    private final Observer<WordEditViewModel.NavigationTarget> validationObserver =
            new Observer<WordEditViewModel.NavigationTarget>() {
                @Override
                public void onChanged(WordEditViewModel.NavigationTarget navigationTarget) {
                    if(navigationTarget == null){
                        return;
                    }

                    int errorStringId = -1;
                    switch(navigationTarget.kind){
                        case 0:
                            // The old error is cleared before saving so it does not stay up during
                            // the save.
                            binding.nameLayout.setError(null);
                            viewModel.saveWord();
                            break;
                        case 1:
                            errorStringId = R.string.error_category_name_exists;
                            break;
                        case 2:
                            errorStringId = R.string.error_empty_category_name;
                            break;
                        case 4:
                            errorStringId = R.string.error_invalid_category_name;
                            break;
                    }

                    //attach error
                    if(errorStringId != -1){
                        String errorMsg = getString(errorStringId);

                        binding.nameLayout.setError(errorMsg);
                    }
                }
            };

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {

        binding = CategoryEditorBinding.inflate(inflater, container, false);

        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        //post error dismissal
        binding.nameInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Any edit clears the error left by the last validation.
                binding.nameLayout.setError(null);
            }
        });

        //submit category
        binding.saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submitCategory();
            }
        });

        //provide keyboard switch to submission
        binding.nameInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the done action submits; returning false for any other action leaves it to
                // the default handling.
                if(actionId == EditorInfo.IME_ACTION_DONE){
                    submitCategory();
                    return true;
                }

                return false;
            }
        });
    }

    private void observeFormResults() {
        viewModel.getMessageEvent().observe(getViewLifecycleOwner(), new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                if(integer == null){
                    return;
                }

                // 100 reports a created category and 200 an updated one. Each notifies the
                // listener if one is set and then calls dismiss. Other codes are ignored.
                if(integer == 100){
                    if(listener != null) {
                        listener.onCategoryCreated(viewModel.word.get());
                    }
                    dismiss();
                }

                if(integer == 200){
                    if(listener != null){
                        listener.onCategoryUpdated(viewModel.word.get());
                    }
                    dismiss();
                }
            }
        });

        // The save button stays disabled while the view model reports busy, so that button cannot
        // submit again while a save is in progress.
        viewModel.isBusy().observe(getViewLifecycleOwner(), new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                binding.saveButton.setEnabled(!aBoolean);
            }
        });
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        String categoryName = null;
        if(getArguments() != null){
            categoryName = getArguments().getString("arg_category");
        }

        // Scoped to this dialog, so each dialog instance edits its own category state.
        viewModel = new ViewModelProvider(this)
                .get(WordEditViewModel.class);

        // binding is read here, so onCreateView must have set it by the time onActivityCreated runs.
        binding.setViewModel(viewModel);

        // With no arguments the view model receives null.
        viewModel.onWordEntered(categoryName);

        // Registered after the view model and binding are set up; both observers use the view
        // lifecycle owner.
        observeFormResults();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);

        Fragment parentFragment = getParentFragment();

        // The cast throws ClassCastException if the parent fragment, or the activity when there is
        // no parent, does not implement CategoryResultListener; when shown from
        // CategorySelectionFragment, the parent is that fragment.
        if(parentFragment != null){
            this.listener = (CategoryResultListener) parentFragment;
        }
        else{
            this.listener = (CategoryResultListener) context;
        }
    }

    @Override
    public void onCancel(@NonNull DialogInterface dialog) {
        super.onCancel(dialog);

        // After cancel or dismiss, message events no longer reach a listener.
        this.listener = null;
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);

        // Cleared after the superclass has handled the dismissal; a created or updated result is
        // reported before dismiss is called, so it arrives first.
        this.listener = null;
    }

    public interface CategoryResultListener{
        void onCategoryUpdated(LabeledEntity category);

        void onCategoryCreated(LabeledEntity category);
    }
}
