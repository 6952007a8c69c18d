/*
 * Dialog that edits one dictionary definition. onCreate reads the arguments built by newInstance.
 * onCreateView binds the entity and the activity-wide DefinitionListViewModel to the layout and
 * wires the save button to attemptSave. attemptSave validates through CanSaveResult bit flags,
 * then either hands the entity to the view model and dismisses or marks the empty fields. When
 * preloading is requested for a term and the network is up, the definition field gets a suggestion
 * adapter and one manual filter pass, and its listeners open, close and apply that dropdown.
 */
package com.obdedor.wordlypersonaldictionary.fragments;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListAdapter;

import androidx.annotation.IntDef;
import androidx.lifecycle.ViewModelProviders;

import com.obdedor.core.entities.BaseDefinitionEntity;
import com.obdedor.datamusejavaapi.DatamuseDefinition;
import com.obdedor.wordlypersonaldictionary.EntityHelper;
import com.obdedor.wordlypersonaldictionary.Extensions;
import com.obdedor.wordlypersonaldictionary.R;
import com.obdedor.wordlypersonaldictionary.Utils;
import com.obdedor.wordlypersonaldictionary.adapters.DefinitionByTermAutoCompleteAdapter;
import com.obdedor.wordlypersonaldictionary.customviews.ManualAutoCompleteTextView;
import com.obdedor.wordlypersonaldictionary.databinding.FragmentModifyDefinitionBinding;
import com.obdedor.wordlypersonaldictionary.viewmodels.DefinitionListViewModel;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class ModifyDefinitionDialogFragment extends RoundedBottomSheetDialogFragment {
    /**
     * Outcome of validateSave: the checked entity plus a bit set of reasons, where zero means
     * savable and each set bit marks one empty field.
     */
    private static class CanSaveResult {

        /**
         * The flag values are 2 and 4, so a result with both fields empty carries 2 | 4 = 6.
         */
        @IntDef(flag = true, value = {
                INVALID_REASON_EMPTY_DEFINITION,
                INVALID_REASON_EMPTY_SPEECHTYPE,
        })

        //Enum for CanSave reasons
        @Retention(RetentionPolicy.SOURCE)
        @interface InvalidReasons {
            ;
        }

        static final  int INVALID_REASON_NONE = 0;
        final static int INVALID_REASON_EMPTY_DEFINITION = 1 << 1;

        final static int INVALID_REASON_EMPTY_SPEECHTYPE = 1 << 2;

        final BaseDefinitionEntity checkedDefinition;
        final int invalidReason;

        CanSaveResult(BaseDefinitionEntity _baseDefinitionEntity) {
            this(INVALID_REASON_NONE, _baseDefinitionEntity);
        }
        CanSaveResult(@InvalidReasons int _invalidReason, BaseDefinitionEntity _checkedDefinition) {
            invalidReason = _invalidReason;
            checkedDefinition = _checkedDefinition;
        }

        boolean hasEmptyDefinition() {
            return invalidReasonIncluded(INVALID_REASON_EMPTY_DEFINITION);
        }
        boolean hasEmptySpeechType() {
            return invalidReasonIncluded(INVALID_REASON_EMPTY_SPEECHTYPE);
        }

        /**
         * Tests that every bit of the given flag is set: for reason 6 and flag 2, 6 & 2 = 2 and it
         * returns true; for flag INVALID_REASON_NONE it returns true for any reason, since x & 0
         * is 0.
         */
        boolean invalidReasonIncluded(int _invalidReason) {
            return ((invalidReason & _invalidReason) == _invalidReason);
        }

        boolean isValid() {
            return invalidReason == INVALID_REASON_NONE;
        }
    }
    private static final String ARG_DEFINITION_TERM = "arg_definition_term";
    private static final String ARG_PRELOAD_DEFINITION = "arg_preload_definition";
    private static final String ARG_PARCELABLE_DEFINITION = "arg_parcelable_definition";
    /**
     * Used as the speech type field's threshold, so the list of default speech types drops down
     * once two characters are typed.
     */
    private static final int MAX_CHARACTERS_SPEECHTYPE = 2;

    private FragmentModifyDefinitionBinding binding;
    private BaseDefinitionEntity initialDefinition;
    private String mDefinitionTerm;
    private boolean shouldPreloadDefinition;
    private DefinitionListViewModel definitionListViewModel;

    /**
     * Entity bound to the layout and edited through it; validation and saving both read this
     * field, never initialDefinition.
     */
    private BaseDefinitionEntity modifiedDefinition;

    /**
     * Runs when a filter pass finishes; the dropdown opens only if suggestions arrived and the
     * activity is not finishing, so no popup is shown over a closing activity.
     */
    private final ManualAutoCompleteTextView.FilterCompleteListener definitionSuggestionFilterCompleteListener = new ManualAutoCompleteTextView.FilterCompleteListener() {
        @Override
        public void onFilterComplete(final int count) {
            if (count > 0 && !requireActivity().isFinishing()) {
                binding.textDefinition.showDropDown();
            }
        }
    };

    /**
     * Runs from the save button: a valid entity is saved and the dialog closed; otherwise each
     * empty field gets its own error, both can show at once, and the dialog stays open.
     */
    private void attemptSave() {
        CanSaveResult canSaveResult = validateSave();

        if (canSaveResult.isValid()) {
            saveDefinition();
            dismiss();
        } else {
            if (canSaveResult.hasEmptyDefinition()) {
                binding.textDefinition.setError(getString(R.string.error_definition_empty));
            }
            if (canSaveResult.hasEmptySpeechType()) {
                binding.textSpeechType.setError(getString(R.string.error_speechType_empty));
            }
        }
    }

    /**
     * Reads the bundle built by newInstance; with a null bundle the fields keep their defaults of
     * no term, no initial definition and preloading off.
     */
    private void handleExtras(final Bundle savedInstance) {
        if (savedInstance == null) {
            return;
        }
        mDefinitionTerm = savedInstance.getString(ModifyDefinitionDialogFragment.ARG_DEFINITION_TERM);
        initialDefinition = savedInstance.getParcelable(ModifyDefinitionDialogFragment.ARG_PARCELABLE_DEFINITION);
        shouldPreloadDefinition = savedInstance.getBoolean(ModifyDefinitionDialogFragment.ARG_PRELOAD_DEFINITION);
    }

    /**
     * Attaches suggestions for the term to the definition field: picking one fills both fields,
     * focusing an empty field reopens the list, and typing hides it.
     */
    private void handlePreloadDefinition(String _definitionTerm) {
        DefinitionByTermAutoCompleteAdapter theAdapter = new DefinitionByTermAutoCompleteAdapter(requireActivity(), _definitionTerm);
        binding.textDefinition.setAdapter(theAdapter);
        binding.textDefinition.setOnItemClickListener(new DefinitionItemClickListener());
        binding.textDefinition.setOnFocusChangeListener(new DefinitionFocusChangeListener());
        binding.textDefinition.addTextChangedListener(new DefinitionTextWatcher());
    }

    /**
     * Edit without suggestions: no term and preloading off, so onCreateView takes the no-preload
     * branch.
     */
    public static ModifyDefinitionDialogFragment newInstance(BaseDefinitionEntity _definition) {
        return newInstance(_definition, null, false);
    }

    /**
     * Puts all three values into the arguments bundle, which the framework keeps when it recreates
     * the fragment.
     */
    public static ModifyDefinitionDialogFragment newInstance(BaseDefinitionEntity _initialDefinition, String _definitionTerm, boolean _shouldPreloadDefinition) {

        ModifyDefinitionDialogFragment returnFragment = new ModifyDefinitionDialogFragment();
        Bundle mArgs = new Bundle();
        mArgs.putString(ModifyDefinitionDialogFragment.ARG_DEFINITION_TERM, _definitionTerm);
        mArgs.putParcelable(ModifyDefinitionDialogFragment.ARG_PARCELABLE_DEFINITION, _initialDefinition);
        mArgs.putBoolean(ModifyDefinitionDialogFragment.ARG_PRELOAD_DEFINITION, _shouldPreloadDefinition);
        returnFragment.setArguments(mArgs);
        return returnFragment;
    }

    /**
     * A primary definition goes through setTermPrimaryDefinition, every other one through
     * saveDefinition on the shared view model.
     */
    private void saveDefinition() {
        if (modifiedDefinition.isPrimaryDefinition()) {
            definitionListViewModel.setTermPrimaryDefinition(modifiedDefinition);
        } else {
            definitionListViewModel.saveDefinition(modifiedDefinition);
        }
    }

    /**
     * Checks text and speech type independently and ORs in a flag for each empty one; a definition
     * of "" with speech type "noun" gives reason 0 | 2 = 2, so only the definition error is shown.
     */
    private CanSaveResult validateSave() {
        boolean isDefinitionValid = !Extensions.StringIsNullOrEmpty(modifiedDefinition.getDefinition());
        boolean isSpeechTypeValid = !Extensions.StringIsNullOrEmpty(modifiedDefinition.getSpeechType());

        if (isDefinitionValid && isSpeechTypeValid) {
            return new CanSaveResult(modifiedDefinition);

        } else {
            int reason = CanSaveResult.INVALID_REASON_NONE;

            if (!isDefinitionValid) {
                reason |= CanSaveResult.INVALID_REASON_EMPTY_DEFINITION;
            }
            if (!isSpeechTypeValid) {
                reason |= CanSaveResult.INVALID_REASON_EMPTY_SPEECHTYPE;
            }

            return new CanSaveResult(reason, modifiedDefinition);
        }
    }

    /**
     * Opens the suggestion list when the field gains focus while the bound entity's definition is
     * null or empty.
     */
    public class  DefinitionFocusChangeListener implements  View.OnFocusChangeListener {
        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            if (hasFocus && Extensions.StringIsNullOrEmpty(binding.getDefinitionModel().getDefinition())) {
                binding.textDefinition.showDropDown();
            }
        }
    }

    /**
     * Copies the chosen suggestion's text and speech type into the two fields; the false argument
     * sets the text without running a filter, and the text watcher then closes the definition list
     * because the text is no longer empty.
     */
    public class DefinitionItemClickListener implements AdapterView.OnItemClickListener {

        @Override
        public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
            ListAdapter theAdapter = binding.textDefinition.getAdapter();
            DatamuseDefinition thedef = (DatamuseDefinition) theAdapter.getItem(position);
            if (thedef != null) {
                binding.textDefinition.setText(thedef.definition, false);
                binding.textSpeechType.setText(thedef.speechType, false);
            }
        }
    }

    /**
     * Only onTextChanged acts: any text hides the suggestion list, and clearing the field shows it
     * again.
     */
    public class DefinitionTextWatcher implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (s != null && s.toString().length() > 0) {
                binding.textDefinition.dismissDropDown();
            } else {
                binding.textDefinition.showDropDown();
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are read here so the term, initial definition and preload flag are set before
        // onCreateView uses them.
        handleExtras(getArguments());
        DefinitionListViewModel.Factory factory = new DefinitionListViewModel.Factory(getActivity());
        // Scoped to the activity, so this dialog gets the same view model instance as other
        // fragments of that activity.
        definitionListViewModel = ViewModelProviders.of(requireActivity(), factory).get(DefinitionListViewModel.class);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentModifyDefinitionBinding.inflate(requireActivity().getLayoutInflater());
        if (initialDefinition != null) {
            modifiedDefinition = EntityHelper.createDefinition(requireActivity(), initialDefinition);
        }

        binding.setDefinitionModel(modifiedDefinition);
        binding.setViewModel(definitionListViewModel);
        binding.buttonSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                attemptSave();
            }
        });

        String[] theDefaultSpeechTypeStrings = getResources().getStringArray(R.array.string_array_default_speech_types);
        ArrayAdapter<String> theDefaultSpeechTypes = new ArrayAdapter(requireActivity(), android.R.layout.simple_dropdown_item_1line, theDefaultSpeechTypeStrings);
        binding.textSpeechType.setAdapter(theDefaultSpeechTypes);
        binding.textSpeechType.setThreshold(MAX_CHARACTERS_SPEECHTYPE);

        // A threshold no typed text can reach keeps the field from filtering on its own;
        // suggestions load only through performManualFilter below.
        binding.textDefinition.setThreshold(Integer.MAX_VALUE);
        binding.textDefinition.setLoadingIndicator(binding.pbLoadingIndicator);
        binding.textDefinition.addFilterCompleteListener(definitionSuggestionFilterCompleteListener);

        // Preloading needs the flag, a non-empty term and an active network connection; otherwise
        // no suggestion adapter is attached and the speech type list is closed.
        if (shouldPreloadDefinition && !Extensions.StringIsNullOrEmpty(mDefinitionTerm) && Utils.hasActiveNetworkConnection(requireActivity())) {
            Log.d(getClass().getSimpleName(), "preloading definition...");
            handlePreloadDefinition(mDefinitionTerm);
            binding.textDefinition.performManualFilter();
        } else {
            Log.d(getClass().getSimpleName(), "not preloading definition");
            binding.textSpeechType.dismissDropDown();
        }
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        // Unregisters the completion listener added in onCreateView so the field no longer calls
        // back into this fragment.
        binding.textDefinition.removeFilterCompleteListener(definitionSuggestionFilterCompleteListener);
        super.onDestroy();
    }
}
