/*
 * Runs the screen for creating or editing one term and its definitions. onCreate binds the layout
 * and wires the billing manager, bottom sheet, definition list, text-to-speech and two view
 * models. It then either loads a term whose id came in the intent, or builds a new term prefilled
 * from extras and, when online, attaches term suggestions. Save, update and delete events from
 * termViewModel arrive in TermSaveListener, which links definitions to a newly inserted term, sets
 * the activity result and reveals the menu and images fragment. The isPremium flag, written by
 * billing callbacks, decides what the premium button does, and onClick routes every button by view
 * id.
 */
package com.obdedor.wordlypersonaldictionary.activities;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.InsetDrawable;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.PopupMenu;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SortedListAdapterCallback;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.google.common.base.Strings;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.FirebaseApp;
import com.google.firebase.storage.StorageReference;
import com.obdedor.core.entity.BaseEntity;
import com.obdedor.core.entity.FlaggedEntity;
import com.obdedor.core.entity.LabeledEntity;
import com.obdedor.wordlypersonaldictionary.R;
import com.obdedor.wordlypersonaldictionary.ShareUtils;
import com.obdedor.wordlypersonaldictionary.StringUtils;
import com.obdedor.wordlypersonaldictionary.adapter.ItemListAdapter;
import com.obdedor.wordlypersonaldictionary.adapter.TermSuggestionAdapter;
import com.obdedor.wordlypersonaldictionary.billing.BillingManager;
import com.obdedor.wordlypersonaldictionary.billing.PremiumRequiredDialog;
import com.obdedor.wordlypersonaldictionary.binding.FragmentModifyTermBinding;
import com.obdedor.wordlypersonaldictionary.callback.Callback;
import com.obdedor.wordlypersonaldictionary.task.result.TaskResult;
import com.obdedor.wordlypersonaldictionary.task.result.word.InsertDefinitionsTask;
import com.obdedor.wordlypersonaldictionary.task.result.list.LoadTermWithDefinitionsTask;
import com.obdedor.wordlypersonaldictionary.fragments.CategorySelectionFragment;
import com.obdedor.wordlypersonaldictionary.fragments.DefinitionFragment;
import com.obdedor.wordlypersonaldictionary.listener.DefinitionRowViewModel;
import com.obdedor.wordlypersonaldictionary.repository2.FirebaseRepository;
import com.obdedor.wordlypersonaldictionary.termimages.TermImagesFragment;
import com.obdedor.wordlypersonaldictionary.termimages.TermImagesFullScreenActivity;
import com.obdedor.wordlypersonaldictionary.viewmodel.EntryListViewModel;
import com.obdedor.wordlypersonaldictionary.viewmodel.WordEditViewModel2;

import java.util.List;
import java.util.Locale;
import java.util.Objects;

public class ModifyTermActivity extends AdSupportActivity implements CategorySelectionFragment.CategorySelectionListener, TermImagesFragment.ImageListListener, PremiumRequiredDialog.PremiumRequiredListener, View.OnClickListener {

    /**
     * The same tag is used when showTermImagesFragment adds the fragment and when
     * refreshTermImages looks it up, so the two must stay equal.
     */
    private static final String TERM_IMAGES_FRAGMENT_TAG = "TermImagesFragment";

    /**
     * Assigned only in setupTermSuggestions, so it stays null when a term id was passed in or the
     * device was offline at creation.
     */
    private TermSuggestionAdapter termSuggestionAdapter;

    /**
     * Does nothing; the chosen category is stored in onSelectionDismissed instead.
     */
    @Override
    public void onCategorySelected(LabeledEntity category){
    }

    /**
     * Dismisses the dialog when one is given, then starts the purchase flow for the monthly
     * subscription as product type "subs". onPurchasesUpdated looks for the same SKU string, so
     * both must change together.
     */
    @Override
    public void onPremiumUpgradeRequested(PremiumRequiredDialog dialog) {
        if(dialog != null){
            dialog.dismissDialog();
        }
        billingManager.launchPurchase("wordly.premium_subscription_1month", "subs");
    }

    /**
     * Of these callbacks only onPurchasesUpdated does work: it keeps isPremium current, and the
     * premium button branch in onClick reads that flag.
     */
    private class PurchasesListener implements BillingManager.BillingCallbacks {

        @Override
        public void onBillingSetup(){
        }

        @Override
        public void onPurchasesUpdated(List<Purchase> purchases){
            // isPremium is rebuilt from scratch on every update. It starts false and only a
            // purchase whose SKUs include the monthly subscription id sets it back to true, so an
            // update with no matching purchase removes premium.
            isPremium = false;

            for(Purchase purchase : purchases){
                for(String sku : purchase.getSkus()) switch(sku){
                    case "wordly.premium_subscription_1month":
                        isPremium = true;
                        break;
                    default:
                        // SKUs that do not match leave the flag as it is. The break above exits
                        // only the switch, so once the flag is true it stays true for the rest of
                        // the loop.
                        continue;
                }
            }
        }

        @Override
        public void onPurchaseError(Purchase purchase, BillingResult responseCode){

        }

        @Override
        public void onPurchaseAcknowledged(Purchase purchase){

        }
    }

    /**
     * Receives term lifecycle events from termViewModel. It is registered in observeTermChanges
     * and removed in onDestroy.
     */
    private class TermSaveListener implements WordEditViewModel2.EntryListener {

        @Override
        public void onLoaded(){

        }

        /**
         * Runs once a new term has been stored. Definitions added before the save are first linked
         * to the new entry through assignTag, then the list filter is moved to that entry so its
         * definitions show.
         */
        @Override
        public void onInserted(Object entry){
            definitionViewModel.assignTag(entry, new Callback<InsertDefinitionsTask.InsertDefinitionsResult>() {
                @Override
                public void onResult(InsertDefinitionsTask.InsertDefinitionsResult result) {
                    if (result.hasError())
                        Snackbar.make(getSnackbarAnchorView(), R.string.modify_term_save_definition_error, Snackbar.LENGTH_SHORT).show();
                }
            });
            definitionViewModel.setFilter(entry);

            // The premium (images) button is only meaningful for a saved term, matching the isNew
            // check in onClick.
            binding.modifyTermActions.premiumButton.setVisibility(View.VISIBLE);

            // The caller reads the new term's id from "result_extra_term_id" in the returned
            // intent.
            Intent data = new Intent(ModifyTermActivity.this, ModifyTermActivity.class).putExtra("result_extra_term_id", termViewModel.termIdToString(entry));
            setResult(RESULT_OK, data);

            // Either item may still be null if the options menu has not been created;
            // setMenuItemsVisible skips nulls.
            setMenuItemsVisible(true, deleteMenuItem, shareMenuItem);

            View anchor = getSnackbarAnchorView();
            if (anchor != null) {
                Snackbar.make(anchor, R.string.term_created, Snackbar.LENGTH_SHORT).show();
            }

            // show term images fragment
            if (ShareUtils.isUserSignedIn(FirebaseApp.getInstance(FirebaseRepository.getDefaultAppName()))) {
                // The images fragment needs a term id, which exists only after the insert, and it
                // is shown only when a Firebase user is signed in on the app named by
                // FirebaseRepository.
                showTermImagesFragment(entry.toString());
            }
        }

        /**
         * The result carries 1 under "RESULT_KEY_ACTION" instead of a term id, so the caller can
         * tell a deletion from a save, and the screen closes.
         */
        @Override
        public void onDeleted(){

            setMenuItemsVisible(false, shareMenuItem, deleteMenuItem);

            Intent data = new Intent();
            data.putExtra("RESULT_KEY_ACTION", 1);
            setResult(RESULT_OK, data);

            finish();
        }

        /**
         * Only reports success; an update error is handled by the commit callback in onClick or
         * handleExit.
         */
        @Override
        public void onUpdated(){

            View anchor = getSnackbarAnchorView();
            if (anchor != null) {
                Snackbar.make(anchor, R.string.term_updated, Snackbar.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Row callbacks handed to ItemListAdapter. Click and long-click both open the same edit
     * dialog.
     */
    private final DefinitionRowViewModel definitionListener = new DefinitionRowViewModel() {

        private void showDefinitionDialog(final BaseEntity definition) {

            // Skips the dialog while the activity is closing, because a fragment cannot be shown
            // on a finishing activity.
            if (!isFinishing()) {
                DefinitionFragment dialog = DefinitionFragment.newInstance(definition);
                dialog.show(ModifyTermActivity.this.getSupportFragmentManager(), "ModifyDefinitionFragment");
            }
        }

        @Override
        public void onItemClick(View view, final BaseEntity definition) {
            showDefinitionDialog(definition);
        }

        @Override
        public boolean onItemLongClick(View view, BaseEntity definition) {
            showDefinitionDialog(definition);

            return true;
        }

        // Popup with edit and delete actions anchored to the row's options view. Both ids are
        // tested separately and the handler always reports the click as consumed.
        @Override
        public void onOptionsClick(View view, final BaseEntity definition) {

            PopupMenu popup = new PopupMenu(ModifyTermActivity.this, view);
            popup.setGravity(Gravity.START);
            popup.inflate(R.menu.menu_definition_options);
            popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                @Override
                public boolean onMenuItemClick(MenuItem item) {

                    int id = item.getItemId();
                    if (id == R.id.action_edit) {
                        showDefinitionDialog(definition);
                    }

                    if (id == R.id.action_delete) {

                        // Deletion is asynchronous; the Undo snackbar is shown only after the view
                        // model reports the delete done.
                        definitionViewModel.deleteEntry(definition, new Callback() {
                            @Override
                            public void onResult(Object result) {
                                // The id is cleared on the deleted object, so Undo hands
                                // onEntryClick the entity without its old id and it is added again.
                                definition.resetId();

                                Snackbar snackbar = Snackbar.make(ModifyTermActivity.this.getSnackbarAnchorView(), R.string.message_definition_deleted, Snackbar.LENGTH_LONG);
                                snackbar.setAction(R.string.action_undo, new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {

                                        definitionViewModel.onEntryClick(definition);
                                    }
                                });
                                snackbar.show();
                            }
                        });
                    }

                    return true;
                }
            });

            popup.show();
        }

        // Turning a definition on makes it the selected entry; turning it off passes null, which
        // clears the selection. speakTerm reads this selected entry.
        @Override
        public void onToggleClick(View view, BaseEntity definition) {

            boolean enabled = !definition.isEnabled();

            definitionViewModel.selectEntry(enabled ? definition : null);
        }
    };

    private FragmentModifyTermBinding binding;

    private EntryListViewModel definitionViewModel;

    private BottomSheetBehavior bottomSheetBehavior;

    private MenuItem deleteMenuItem;
    private MenuItem shareMenuItem;

    private TermSaveListener termListener;

    private WordEditViewModel2 termViewModel;

    private ItemListAdapter definitionAdapter;

    private TextToSpeech textToSpeech;

    private BillingManager billingManager;
    private boolean isPremium;

    /**
     * Opens the dialog for a new definition. The definition starts enabled only when the list is
     * empty, so with two existing definitions a third starts disabled.
     */
    private void showAddDefinitionDialog() {

        if (!isFinishing()) {

            String term = termViewModel.entry.get().getTerm();

            int entryCount = definitionViewModel.getEntryCount();

            // preloaded is true when the term text is neither null nor blank, letting the dialog
            // work with that text.
            boolean preloaded = !StringUtils.isNullOrBlank(term);

            BaseEntity entity = definitionViewModel.newEntry();
            entity.setEnabled(entryCount == 0);

            DefinitionFragment dialog = DefinitionFragment.newInstanceWithPreload(entity, term, preloaded);

            dialog.show(this.getSupportFragmentManager(), "ModifyDefinitionFragment");
        }
    }

    /**
     * Asks the images fragment to pick an image. Nothing happens when the fragment was never
     * added, for example when no user is signed in.
     */
    private void refreshTermImages() {
        Fragment fragment = this.getSupportFragmentManager().findFragmentByTag(TERM_IMAGES_FRAGMENT_TAG);
        if (fragment != null) {
            ((TermImagesFragment) fragment).pickImage();
        }
    }

    /**
     * Opens the full-screen image viewer with the term's uid, cast to String, and the tapped
     * image's storage path as the starting image.
     */
    @Override
    public void onImageSelected(int index, StorageReference reference) {

        Intent intent = new Intent(this, TermImagesFullScreenActivity.class);
        intent.putExtra("termId", (String) termViewModel.entry.get().getUid());
        intent.putExtra("defaultReferencePath", reference.toString());

        startActivity(intent);
    }

    @Override
    public void onImagesLoaded(boolean hasImages, int numImages){

        // The image area shows only when both values agree there are images; hasImages true with
        // numImages 0 still hides it.
        int visibility = hasImages && numImages > 0 ? View.VISIBLE : View.GONE;

        binding.contentModifyTerm.frameLayout.setVisibility(visibility);
    }

    private View getSnackbarAnchorView() {
        return binding.contentModifyTerm.coordinator;
    }

    /**
     * The category picked in the dialog is written straight onto the current term; it is saved
     * with the next commit.
     */
    @Override
    public void onSelectionDismissed(CategorySelectionFragment dialog) {

        termViewModel.entry.get().setCategory(dialog.getSingleSelectedName());
    }

    @Override
    protected String getAdUnitId() {
        return getString(R.string.banner_ad_unit_id_modify_term);
    }

    private void initAnimations() {

        AnimationUtils.loadAnimation(this, R.anim.view_show);

        AnimationUtils.loadAnimation(this, R.anim.view_hide);
    }

    /**
     * Replaces whatever is in the image container. commitAllowingStateLoss lets the transaction
     * run even after the activity state has been saved, accepting that the change may be lost on
     * restore.
     */
    private void showTermImagesFragment(String termId) {

        Fragment fragment = TermImagesFragment.newInstance(termId);

        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.replace(binding.contentModifyTerm.frameLayout.getId(), fragment, TERM_IMAGES_FRAGMENT_TAG);
        fragmentTransaction.commitAllowingStateLoss();
    }

    /**
     * Called last in onCreate, after termViewModel and termListener both exist.
     */
    private void observeTermChanges() {

        termViewModel.addListener(termListener);

        termViewModel.getDeleting().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean value) {

            }
        });
    }

    /**
     * Showing the dropdown popup needs the view attached to a window, so the flag set by
     * setupTermSuggestions is acted on here rather than in onCreate.
     */
    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();

        Intent intent = getIntent();
        if (intent != null) {
            if (intent.getBooleanExtra("EXTRA_BOOL_SHOW_DROPDOWN_IMMEDIATE", false)) {
                binding.contentModifyTerm.searchInput.showDropDown();
            }
        }
    }

    /**
     * setText with false fills in the suggestion without starting a new filter query, so the
     * dropdown does not reopen on the text just chosen.
     */
    private void applySuggestion(TermSuggestionAdapter.TermSuggestion suggestion) {

        binding.contentModifyTerm.searchInput.setText(suggestion.text, false);
        binding.contentModifyTerm.searchInput.dismissDropDown();

        // A suggestion with a definition is added through onEntryClick, the same call Undo uses to
        // add a definition back. It starts enabled only when the list is empty.
        if (suggestion.hasDefinition()) {
            BaseEntity definition = definitionViewModel.newEntry();
            definition.setDescription(suggestion.description);
            definition.setName(suggestion.name);

            if (definitionViewModel.getEntryCount() == 0) {
                definition.setEnabled(true);
            }
            definitionViewModel.onEntryClick(definition);
        }
    }

    @Override
    public void onBackPressed() {

        handleExit();
    }

    /**
     * Null-safe for both the array and each item, since the menu items are null until
     * onCreateOptionsMenu runs.
     */
    private void setMenuItemsVisible(boolean visible, MenuItem... items) {

        if(items == null){
            return;
        }

        for(MenuItem item : items){
            if(item != null) {
                item.setVisible(visible);
            }
        }
    }

    /**
     * Each branch compares against a bound view's id on its own; at most one matches a given
     * click.
     */
    @Override
    public void onClick(View view) {

        int id = view.getId();

        if (id == binding.modifyTermActions.addDefinitionButton.getId()) {
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);

            showAddDefinitionDialog();
        }

        // Three outcomes: not premium shows the upgrade dialog, premium but signed out shows a
        // sign-in message, and premium and signed in starts picking an image.
        if (id == binding.modifyTermActions.premiumButton.getId()) {
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);

            if (!isPremium) {
                new PremiumRequiredDialog().show(ModifyTermActivity.this.getSupportFragmentManager(), "PremiumRequiredFragment");
            } else if (!ShareUtils.isUserSignedIn(FirebaseApp.getInstance(FirebaseRepository.getDefaultAppName()))) {
                AlertDialog.Builder builder = new AlertDialog.Builder(ModifyTermActivity.this);
                builder.setMessage(R.string.message_sign_in_required);

                AlertDialog dialog = builder.create();
                dialog.show();
            } else {
                refreshTermImages();
            }
        }

        // Toggles the action sheet. The premium button is shown only for a term that is already
        // saved.
        if (id == binding.contentModifyTerm.addButton.getId()) {
            if (bottomSheetBehavior.getState() != BottomSheetBehavior.STATE_EXPANDED) {

                if (!termViewModel.isNew()) {
                    binding.modifyTermActions.premiumButton.setVisibility(View.VISIBLE);
                } else {
                    binding.modifyTermActions.premiumButton.setVisibility(View.GONE);
                }
                bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);

            } else {
                bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
            }
        }

        if (id == binding.contentModifyTerm.saveButton.getId()) {

            // Only a failed commit is handled here; success is reported through TermSaveListener.
            termViewModel.commit(new Callback<TaskResult>() {
                @Override
                public void onResult(TaskResult result) {
                    if (result.hasError()) {
                        Snackbar.make(binding.coordinatorLayout, R.string.modify_term_save_error, Snackbar.LENGTH_SHORT).show();
                    }
                }
            });
        }

        // This button starts speech; it becomes enabled only after the text-to-speech engine
        // reports a successful init.
        if (id == binding.contentModifyTerm.closeButton.getId()) {
            speakTerm();
        }

        if (id == binding.contentModifyTerm.imageView.getId()) {
            showCategorySelection();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);

        // The binding must exist before any view is wired below.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_modify_term);
        binding.setLifecycleOwner(this);

        billingManager = new BillingManager(this, new PurchasesListener());

        bottomSheetBehavior = BottomSheetBehavior.from(binding.modifyTermActions.getRoot());
        // The action sheet starts hidden; the add button opens and closes it.
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
        binding.contentModifyTerm.addButton.setOnClickListener(this);

        binding.modifyTermActions.premiumButton.setOnClickListener(this);
        binding.modifyTermActions.addDefinitionButton.setOnClickListener(this);

        setupAds();

        initAnimations();

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        // observe term
        termListener = new TermSaveListener();

        // Must run before the entries observer below, which calls into definitionAdapter.
        setupDefinitionList();

        // Touches on the status text are forwarded to the image view, so tapping the text also
        // opens category selection.
        binding.contentModifyTerm.statusText.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                return binding.contentModifyTerm.imageView.onTouchEvent(event);
            }
        });

        binding.contentModifyTerm.imageView.setOnClickListener(this);

        // Requests the engine package "com.google.android.tts". On success the speak button is
        // enabled and the engine uses the default locale at 0.85 of normal rate; an init error
        // only shows a toast.
        textToSpeech = new TextToSpeech(this, new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int status) {

                if(status == TextToSpeech.SUCCESS){

                    binding.contentModifyTerm.closeButton.setEnabled(true);

                    textToSpeech.setLanguage(Locale.getDefault());
                    textToSpeech.setSpeechRate(0.85f);
                }
                else if(status == TextToSpeech.ERROR){

                    Toast.makeText(ModifyTermActivity.this,R.string.modify_term_text_to_speech_error,Toast.LENGTH_SHORT).show();
                }
            }
        },"com.google.android.tts");

        binding.contentModifyTerm.saveButton.setOnClickListener(this);

        termViewModel = new ViewModelProvider(this).get(WordEditViewModel2.class);
        binding.setViewModel(termViewModel);

        definitionViewModel = new ViewModelProvider(this).get(EntryListViewModel.class);

        binding.contentModifyTerm.setSettingsModel(definitionViewModel);
        binding.contentModifyTerm.closeButton.setOnClickListener(this);

        // The term id is taken from the "termId" string extra first, then from the bundle parsed
        // through ModifyTermArgs.
        String termIdArg = null;
        Intent intent = getIntent();
        if(intent != null){
            termIdArg = intent.getStringExtra("termId");
        }

        if (termIdArg == null && getIntent() != null) {
            Bundle bundleArgs = getIntent().getExtras();
            if (bundleArgs != null) {
                ModifyTermArgs args = ModifyTermArgs.fromBundle(bundleArgs);
                termIdArg = args.getTermId();
            }
        }

        if (termIdArg != null) {
            // assume passed in a term id to load
            termViewModel.loadEntry(termIdArg);
        } else {
            // load term results based on input text if connected to network
            if(ShareUtils.isNetworkConnected(this)){
                setupTermSuggestions();
            }

            // New terms are prefilled from the default-term and default-category extras; either
            // may be null when absent.
            FlaggedEntity term = termViewModel.newTerm();
            if(intent != null) {
                Bundle args = intent.getExtras();
                if (args != null) {
                    String defaultTerm = getIntent().getStringExtra("extra_default_term");
                    String defaultCategory = getIntent().getStringExtra("EXTRA_STRING_DEFAULT_CATEGORY");

                    term.setTerm(defaultTerm);
                    term.setCategory(defaultCategory);
                }
            }

            termViewModel.updateEntry(term);

            // The menu items are still null this early, so this call changes nothing;
            // onCreateOptionsMenu sets their visibility from isNew.
            setMenuItemsVisible(false, deleteMenuItem, shareMenuItem);
        }

        // termIdArg is null for a new term; the filter is moved to the real id in onInserted.
        definitionViewModel.applyFilter(termIdArg);

        definitionViewModel.getEntries().observe(this, new Observer<List<BaseEntity>>() {
            @Override
            public void onChanged(List<BaseEntity> values) {
                definitionAdapter.setItems(values);
            }
        });

        // Existing terms get the images fragment at startup when signed in; new terms get it after
        // their first save.
        if (!Strings.isNullOrEmpty(termIdArg)) {
            if ((ShareUtils.isUserSignedIn(FirebaseApp.getInstance(FirebaseRepository.getDefaultAppName())))) {
                showTermImagesFragment(termIdArg);
            }
        }

        observeTermChanges();
    }

    /**
     * Builds the sorted definition list. compare puts enabled definitions before disabled ones and
     * treats the rest as equal. Identity comes from the view model and content changes from
     * equals.
     */
    private void setupDefinitionList(){

        definitionAdapter = new ItemListAdapter(definitionListener);

        definitionAdapter.setCallback(new SortedListAdapterCallback<BaseEntity>(definitionAdapter){

            @Override
            public int compare(BaseEntity entity1, BaseEntity entity2) {

                if (entity1 == entity2) return 0;

                if (entity1.isEnabled()) return -1;
                if (entity2.isEnabled()) return 1;

                return 0;
            }

            @Override
            public boolean areItemsTheSame(BaseEntity entity1, BaseEntity entity2) {
                return definitionViewModel.isSameEntry(entity1, entity2);
            }

            @Override
            public boolean areContentsTheSame(BaseEntity entity1, BaseEntity entity2) {
                return Objects.equals(entity1, entity2);
            }
        });

        RecyclerView recyclerView = binding.contentModifyTerm.recyclerView;

        // The theme's list divider is inset by divider_margin_medium on the left and right. The
        // TypedArray is recycled once the drawable has been read.
        TypedArray a = obtainStyledAttributes(new int[] { android.R.attr.listDivider });
        Drawable drawable = a.getDrawable(0);
        int dividerMargin = getResources().getDimensionPixelSize(R.dimen.divider_margin_medium);
        drawable = new InsetDrawable(drawable, dividerMargin, 0, dividerMargin, 0);
        a.recycle();

        DividerItemDecoration divider = new DividerItemDecoration(this, RecyclerView.VERTICAL);
        divider.setDrawable(drawable);
        recyclerView.addItemDecoration(divider);

        recyclerView.setAdapter(definitionAdapter);
    }

    /**
     * Suggestions are requested only after 3 typed characters ("ca" gives none, "cat" queries) and
     * a 500 delay after typing, with the progress bar shown while loading.
     */
    private void setupTermSuggestions(){

        binding.contentModifyTerm.searchInput.setLoadingIndicator(binding.contentModifyTerm.progressBar);
        binding.contentModifyTerm.searchInput.setAutoCompleteDelay(500);

        termSuggestionAdapter = new TermSuggestionAdapter(this);

        binding.contentModifyTerm.searchInput.setThreshold(3);
        binding.contentModifyTerm.searchInput.setAdapter(termSuggestionAdapter);
        binding.contentModifyTerm.searchInput.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int i, long l) {

                TermSuggestionAdapter.TermSuggestion item = termSuggestionAdapter.getItem(i);
                applySuggestion(item);
            }
        });

        // auto-show based on term extra
        final Intent intent = getIntent();
        // Sets the flag read in onAttachedToWindow. This method runs in onCreate, before
        // attachment, so the flag is already set when that check happens.
        if (intent != null && intent.hasExtra("extra_default_term")) {
            // flag immediate
            intent.putExtra("EXTRA_BOOL_SHOW_DROPDOWN_IMMEDIATE", true);
        }
    }

    /**
     * Builds a share intent from the loaded term and its definitions. A null intent means nothing
     * can be shared and shows a toast; otherwise a chooser opens.
     */
    private class ShareTermLoader implements Callback<LoadTermWithDefinitionsTask.LoadTermWithDefinitionsResult>{

        @Override
        public void onResult(LoadTermWithDefinitionsTask.LoadTermWithDefinitionsResult result){

            Intent intent = ShareUtils.createTermShareIntent(result.list, ModifyTermActivity.this);
            if(intent == null){

                Toast.makeText(ModifyTermActivity.this, getString(R.string.error_cannot_share_term), Toast.LENGTH_SHORT).show();
            }
            else {
                startActivity(Intent.createChooser(intent, getString(R.string.send_to)));
            }
        }
    }

    /**
     * The share runs from the result that termViewModel.verify passes to ShareTermLoader.
     */
    private void shareTerm(){

        termViewModel.verify(new ShareTermLoader());
    }

    private void showCategorySelection(){

        // The term's current category is passed in as the starting selection; the choice comes
        // back through onSelectionDismissed.
        CategorySelectionFragment categoriesFragment = CategorySelectionFragment.newSingleChoiceInstance(termViewModel.entry.get().getCategory(), true);

        categoriesFragment.show(this.getSupportFragmentManager(), "CategorySelectionFragment");
    }

    private void confirmDeleteTerm(){

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("Delete this term?");

        builder.setPositiveButton(R.string.dialog_delete, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                // The screen is closed by TermSaveListener.onDeleted once the view model reports
                // the delete.
                termViewModel.deleteTerm();
            }
        });
        builder.setNegativeButton(R.string.dialog_cancel, null);

        AlertDialog dialog = builder.create();
        dialog.show();
    }

    /**
     * Stops any current speech so repeated taps restart from the start. The queue is then the
     * term, 250 ms of silence, the selected definition's name, another 250 ms and its description.
     * Empty parts are skipped, and nothing is spoken when the term is empty.
     */
    private void speakTerm() {

        if(textToSpeech != null) {

            textToSpeech.stop();

            String term = termViewModel.entry.get().getTerm();
            if (term != null && !term.isEmpty()) {
                textToSpeech.speak(term, TextToSpeech.QUEUE_ADD, null, null);

                BaseEntity definition = definitionViewModel.getSelectedEntry();
                if (definition != null) {
                    String name = definition.getName();
                    String description = definition.getDescription();

                    if (name != null && !name.isEmpty()) {
                        textToSpeech.playSilentUtterance(250, TextToSpeech.QUEUE_ADD, null);
                        textToSpeech.speak(name, TextToSpeech.QUEUE_ADD, null, null);
                    }

                    if (description != null && !description.isEmpty()) {
                        textToSpeech.playSilentUtterance(250, TextToSpeech.QUEUE_ADD, null);
                        textToSpeech.speak(description, TextToSpeech.QUEUE_ADD, null, null);
                    }
                }
            }
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu){
        getMenuInflater().inflate(R.menu.menu_modify_term, menu);

        deleteMenuItem = menu.findItem(R.id.action_delete);
        shareMenuItem = menu.findItem(R.id.action_share);

        // Delete and share show only for a saved term.
        setMenuItemsVisible(!termViewModel.isNew(), deleteMenuItem, shareMenuItem);

        return true;
    }

    /**
     * The listener is removed because the view model can outlive this activity, for example across
     * rotation. The speech engine is shut down and billing released before the superclass
     * teardown.
     */
    @Override
    protected void onDestroy(){

        termViewModel.removeListener(termListener);

        if(textToSpeech != null){
            textToSpeech.shutdown();
        }

        billingManager.destroy();
        super.onDestroy();
    }

    private void handleExit(){

        // The user is asked only when the selection has changed and is valid (a term that can be
        // saved).
        // Otherwise the activity closes at once.
        if(termViewModel.selection.isChanged() && termViewModel.selection.valid.get()){
            AlertDialog.Builder builder = new AlertDialog.Builder(this);

            builder.setMessage(R.string.modify_term_unsaved_confirmation_message);

            builder.setPositiveButton(R.string.dialog_yes, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {

                    // Yes saves and closes only when the commit succeeds; on error the screen
                    // stays open with a snackbar.
                    termViewModel.commit(new Callback<TaskResult>() {
                        @Override
                        public void onResult(TaskResult result) {
                            if (result.hasError()) {
                                Snackbar.make(binding.coordinatorLayout, R.string.modify_term_save_error, Snackbar.LENGTH_SHORT).show();
                            }
                            else{
                                finish();
                            }
                        }
                    });
                }
            });
            // No discards the changes and closes.
            builder.setNegativeButton(R.string.dialog_no, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {

                    finish();
                }
            });

            AlertDialog dialog = builder.create();
            dialog.show();
        }
        else{
            finish();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item){

        // Share and delete act on the loaded term; the Up button goes through handleExit, the same
        // unsaved-changes check as Back.
        switch(item.getItemId()){

            case R.id.action_share:
                shareTerm();

                return true;

            case R.id.action_delete:
                confirmDeleteTerm();

                return true;

            case android.R.id.home:
                handleExit();

                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Stops speech when the screen leaves the foreground.
     */
    @Override
    protected void onPause() {
        if(textToSpeech != null){
            textToSpeech.stop();
        }

        super.onPause();
    }

    @Override
    protected void onResume(){
        super.onResume();

        // Purchases are queried again on every resume so isPremium can follow subscription
        // changes, but only when billingManager reports connection state 0.
        if(billingManager != null && billingManager.getConnectionState() == 0) {
            billingManager.queryPurchases();
        }
    }
}
