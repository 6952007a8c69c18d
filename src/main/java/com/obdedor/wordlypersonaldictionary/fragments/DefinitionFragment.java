/*
 * Edits one definition entity in a bottom sheet. Arguments read in onCreate give the starting
 * entity, an optional term and a preload flag; onViewCreated wraps the entity with SessionHelper,
 * binds it and sets up suggestions, and onActivityCreated attaches the activity-scoped
 * EntryListViewModel. Save checks that the entity's description and name are non-blank, then hands
 * it to the view model and dismisses, or marks the failing fields. The name field always offers
 * fixed part-of-speech suggestions; the description field offers network suggestions for the term
 * only when preloading is possible, and its listeners are removed in onDestroyView.
 */
package com.obdedor.wordlypersonaldictionary.fragments;

import android.content.res.Resources;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.obdedor.core.entity.BaseEntity;
import com.obdedor.wordlypersonaldictionary.R;
import com.obdedor.wordlypersonaldictionary.SessionHelper;
import com.obdedor.wordlypersonaldictionary.customviews.ManualAutoCompleteTextView;
import com.obdedor.wordlypersonaldictionary.StringUtils;
import com.obdedor.wordlypersonaldictionary.ShareUtils;
import com.obdedor.wordlypersonaldictionary.adapter.SuggestionAdapter;
import com.obdedor.wordlypersonaldictionary.binding.ModifyDefinitionBinding;
import com.obdedor.wordlypersonaldictionary.viewmodel.EntryListViewModel;

import app.dictionary.Definition;

public class DefinitionFragment extends BaseBottomSheetDialogFragment {
    private ModifyDefinitionBinding binding;
    private EntryListViewModel viewModel;

    /**
     * The edited copy built by SessionHelper from initialDefinition in onViewCreated;
     * initialDefinition keeps the argument entity for replaceEntry. Both stay null when no entity
     * was passed.
     */
    private BaseEntity definition;
    private BaseEntity initialDefinition;

    private DropDownTextWatcher dropDownWatcher;

    public static final String ARG_PARCELABLE = "arg_parcelable_definition";
    private static final String ARG_TERM = "arg_definition_term";
    private static final String ARG_PRELOAD = "arg_preload_definition";

    private String presetTerm;
    private boolean preloadDefinition;

    public DefinitionFragment() {}

    /**
     * No term and no preload, so only the fixed part-of-speech suggestions are offered.
     */
    public static DefinitionFragment newInstance(BaseEntity definition) {
        return newInstanceWithPreload(definition, null, false);
    }

    public static DefinitionFragment newInstanceWithPreload(
            BaseEntity definition,
            String term,
            boolean preloadDefinition){

        DefinitionFragment fragment = new DefinitionFragment();

        Bundle args = new Bundle();

        args.putString(ARG_TERM, term);
        args.putParcelable(ARG_PARCELABLE, definition);
        args.putBoolean(ARG_PRELOAD, preloadDefinition);
        fragment.setArguments(args);

        return fragment;
    }

    /**
     * On failure both field errors can be set at once and the sheet stays open; on success it
     * persists and dismisses.
     */
    private void saveDefinition() {
        DefinitionValidationResult validationResult = validateDefinition();

        if(validationResult.isValid()){
            persistDefinition();

            dismiss();
        }
        else{
            if(validationResult.hasFlag(DefinitionValidationResult.INVALID_WORD)){
                binding.wordInput.setError(getString(R.string.error_definition_empty));
            }

            if(validationResult.hasFlag(DefinitionValidationResult.INVALID_SPEECH)){
                binding.suggestionInput.
                        setError(getString(R.string.error_speechType_empty));
            }
        }
    }

    /**
     * The entity's state picks the view-model call; isEnabled is tested first, so an entity that
     * is both enabled and new goes to selectEntry. Only replaceEntry gets the original entity as
     * well as the edited one.
     */
    private void persistDefinition() {
        if(definition.isEnabled()){
            viewModel.selectEntry(definition);
        }
        else if(definition.isNew()){
            viewModel.onEntryClick(definition);
        }
        else {
            viewModel.replaceEntry(definition, initialDefinition, null);
        }
    }

    /**
     * Description and name must both pass StringUtils.isNullOrBlank; for a blank description with
     * the name noun, flags is 0x02, so only the description field shows an error.
     */
    private DefinitionValidationResult validateDefinition() {
        boolean hasDefinition = !StringUtils.isNullOrBlank(definition.getDescription());

        boolean hasSpeech = !StringUtils.isNullOrBlank(definition.getName());

        DefinitionValidationResult validationResult;
        if(!hasDefinition || !hasSpeech){
            int flags = 0;
            if(!hasDefinition){
                flags |= DefinitionValidationResult.INVALID_WORD;
            }

            if(!hasSpeech){
                flags |= DefinitionValidationResult.INVALID_SPEECH;
            }

            validationResult = new DefinitionValidationResult(flags, definition);
        }
        else{
            validationResult = new DefinitionValidationResult(definition);
        }

        return validationResult;
    }

    /**
     * Bit flags, one per invalid field, with 0 meaning valid: flags 0x06 makes hasFlag true for
     * both constants and isValid false.
     */
    private static class DefinitionValidationResult{
        static final int INVALID_WORD = 0x02;
        static final int INVALID_SPEECH = 0x04;

        final int flags;

        DefinitionValidationResult(int flags, BaseEntity definition){
            this.flags = flags;
        }

        DefinitionValidationResult(BaseEntity definition){
            this(0, definition);
        }

        boolean hasFlag(int flag){
            return (flags & flag) == flag;
        }

        boolean isValid(){
            return flags == 0;
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {

        binding = ModifyDefinitionBinding.inflate(inflater);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        // Detaches the listeners added to the description field, which refer to this fragment's
        // binding.
        binding.wordInput.removeListener(filterListener);
        binding.wordInput.removeTextChangedListener(dropDownWatcher);

        super.onDestroyView();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Rebuilt from the original entity each time the view is created, so a recreated view
        // starts the edit over.
        if(initialDefinition != null) {
            this.definition = SessionHelper.createSession(view.getContext(),
                    initialDefinition);
        }

        binding.setModifyDefinition(definition);
        binding.saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveDefinition();
            }
        });

        //static suggestions
        Resources res = getResources();
        String[] speeches =
                res.getStringArray(R.array.string_array_default_speech_types);

        ArrayAdapter<String> adapter =
                new ArrayAdapter<String>(
                        requireActivity(),
                        android.R.layout.simple_dropdown_item_1line,
                        speeches);

        binding.suggestionInput.setAdapter(adapter);
        // One typed character is enough to list matching parts of speech.
        binding.suggestionInput.setThreshold(1);

        //dynamic suggestions
        binding.wordInput.setThreshold(Integer.MAX_VALUE);
        // A threshold of Integer.MAX_VALUE characters is never reached by typing; description
        // suggestions come from the refreshFilter call below, whose result count reaches
        // filterListener.
        binding.wordInput.setLoadingIndicator(binding.progressBar);
        binding.wordInput.addListener(filterListener);

        // Network suggestions need all three: the preload flag, a non-blank term and a network
        // connection. setupSuggestions runs first so the field has the adapter that refreshFilter
        // filters.
        if(preloadDefinition && !StringUtils.isNullOrBlank(presetTerm) &&
                ShareUtils.isNetworkConnected(view.getContext())){
            setupSuggestions(presetTerm);

            binding.wordInput.refreshFilter();
        }
        else{
            binding.suggestionInput.dismissDropDown();
        }
    }

    private final ManualAutoCompleteTextView.FilterCompleteListener filterListener =
            new ManualAutoCompleteTextView.FilterCompleteListener() {
        @Override
        public void onFilterComplete(int count) {
            // No drop-down for zero results, or once the activity reports it is finishing.
            if (count > 0 && !requireActivity().isFinishing()) {
                binding.wordInput.showDropDown();
            }
        }
    };

    /**
     * The adapter is built for the preset term, and its items are Definition objects, read back in
     * SuggestionClickListener.
     */
    private void setupSuggestions(String term) {
        SuggestionAdapter adapter = new SuggestionAdapter(requireActivity(), term);
        binding.wordInput.setAdapter(adapter);
        binding.wordInput.setOnItemClickListener(new SuggestionClickListener());
        binding.wordInput.setOnFocusChangeListener(new DropDownFocusListener());

        dropDownWatcher = new DropDownTextWatcher();
        binding.wordInput.addTextChangedListener(dropDownWatcher);
    }

    /**
     * Hides suggestions while the description field has text and shows them again when it is
     * emptied: typing "a" closes the list, and deleting back to empty reopens it.
     */
    public class DropDownTextWatcher implements TextWatcher{

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if(s != null && s.toString().length() > 0){
                binding.wordInput.dismissDropDown();
            }
            else{
                binding.wordInput.showDropDown();
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    }

    public class DropDownFocusListener implements View.OnFocusChangeListener{
        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            // Reads the description from the entity bound to the layout, so suggestions reopen on
            // focus only while no description has been entered.
            if(hasFocus &&
                    StringUtils.isNullOrBlank(binding.getModifyDefinition().getDescription()))
            {
                binding.wordInput.showDropDown();
            }
        }
    }

    public class SuggestionClickListener implements AdapterView.OnItemClickListener {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            Definition definition = (Definition) binding.wordInput.getAdapter().getItem(position);
            if(definition != null){
                // Passing false sets the text without starting another round of filtering.
                binding.wordInput.setText(definition.definition, false);
                binding.suggestionInput.setText(definition.partOfSpeech, false);
            }
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Scoped to the activity rather than this fragment, so the EntryListViewModel instance is
        // shared with anything else using that owner.
        viewModel = new ViewModelProvider(requireActivity())
                .get(EntryListViewModel.class);

        // Needs binding from onCreateView, which has run by this point.
        binding.setDefinitionState(viewModel);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        readArguments(getArguments());
    }

    /**
     * Null arguments leave the defaults: no term, no entity and preload off.
     */
    private void readArguments(Bundle args) {
        if(args == null){
            return;
        }

        this.presetTerm = args.getString(ARG_TERM);
        this.initialDefinition = args.getParcelable(ARG_PARCELABLE);
        this.preloadDefinition = args.getBoolean(ARG_PRELOAD);
    }
}
