/*
 * Runs a one-way, step-by-step copy of the local dictionary into the signed-in user's remote
 * store, updating progress text and showing a dialog at each outcome. onCreate checks sign-in and
 * asks for confirmation. startConversion then loads and inserts categories, and convertTerms loads
 * terms. convertNextTerm walks the terms one at a time, inserting each term and then its
 * definitions before moving on. Each step starts only from the previous step's callback, so the
 * calls are strictly ordered and one chain advances the shared iterator. Any failure shows a
 * message and then calls finishConversion(false). Full success saves a preference flag, refreshes
 * the repositories and returns RESULT_OK.
 */
package com.obdedor.wordlypersonaldictionary.features.databaseconversion;

import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import com.google.firebase.FirebaseApp;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.obdedor.core.entity.CategoryEntity;
import com.obdedor.core.entity.TagEntity;
import com.obdedor.core.model.TermWithCategories;
import com.obdedor.wordlypersonaldictionary.R;
import com.obdedor.wordlypersonaldictionary.Result;
import com.obdedor.wordlypersonaldictionary.activities.ThemedActivity;
import com.obdedor.wordlypersonaldictionary.callback.Callback;
import com.obdedor.wordlypersonaldictionary.repository.RepositoryManager;
import com.obdedor.wordlypersonaldictionary.binding.ConversionProgressBinding;
import com.obdedor.wordlypersonaldictionary.firebase.models.Category;
import com.obdedor.wordlypersonaldictionary.firebase.models.Definition;
import com.obdedor.wordlypersonaldictionary.firebase.models.Term;
import com.obdedor.wordlypersonaldictionary.repository2.FirebaseRepository;

import java.util.Iterator;
import java.util.List;

public class ConvertDatabaseActivity extends ThemedActivity
{
    private ConversionProgressBinding binding;
    /**
     * Set only in onCreate when a user is signed in. Every path that reads it starts from
     * startConversion, which only that branch can reach.
     */
    private ConversionViewModel viewModel;

    /**
     * Step one's result handler. It maps each local TagEntity to a Category in list order and
     * inserts them. The term step starts only after the insert succeeds, and with no local
     * categories it skips straight to terms. A load or insert failure shows its own message, and
     * dismissing that dialog ends the run as failed.
     */
    private final Callback<ConversionViewModel.CategoriesResult> categoriesCallback = new Callback<ConversionViewModel.CategoriesResult>()
    {
        @Override
        public void onResult(ConversionViewModel.CategoriesResult result)
        {
            if (result.isSuccess()) {
                if (result.getCategories().size() > 0) {
                    List<TagEntity> rawCategories = result.getCategories();

                    Category[] categories = new Category[rawCategories.size()];

                    for (int i = 0; i < rawCategories.size(); i++) {
                        TagEntity rawCategory = rawCategories.get(i);

                        categories[i] = viewModel.convertCategory(rawCategory);
                    }

                    viewModel.insertCategories(new Callback<Result<Void>>() {
                        @Override
                        public void onResult(Result<Void> result) {

                            if (result.isSuccess()) {
                                convertTerms();
                            }
                            else {
                                AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(ConvertDatabaseActivity.this);
                                dialogBuilder.setMessage(R.string.activity_conv_db_error_category_insertion);
                                dialogBuilder.setPositiveButton(R.string.dialog_ok, null);
                                dialogBuilder.setOnDismissListener(new DialogInterface.OnDismissListener() {
                                    @Override
                                    public void onDismiss(DialogInterface dialog) {
                                        finishConversion(false);
                                    }
                                });
                                dialogBuilder.create().show();
                            }

                        }
                    }, categories);

                }
                else {
                    convertTerms();
                }

            } else  {
                AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(ConvertDatabaseActivity.this);
                dialogBuilder.setMessage(R.string.activity_conv_db_error_categories);
                dialogBuilder.setPositiveButton(R.string.dialog_ok, null);
                dialogBuilder.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        finishConversion(false);
                    }
                });
                dialogBuilder.create().show();
            }
        }
    };

    /**
     * Handles one term's insert result. It carries the shared iterator so the chain can resume at
     * the next term. convertNextTerm creates a new instance for each term.
     */
    private class TermInsertCallback implements Callback<Result<String>>
    {
        private final Iterator iterator;
        private final TermWithCategories termWithCategories;

        private TermInsertCallback(TermWithCategories termWithCategories, Iterator iterator)
        {
            this.termWithCategories = termWithCategories;
            this.iterator = iterator;
        }

        /**
         * Resumes the term loop only after this term's definitions are stored. insertDefinitions
         * invokes it only on success.
         */
        private class DefinitionsDoneCallback implements Callback<Void>
        {
            @Override
            public void onResult(Void result) {
                convertNextTerm(iterator);
            }
        }

        private class ErrorDismissListener implements DialogInterface.OnDismissListener
        {
            @Override
            public void onDismiss(DialogInterface dialog)
            {
                finishConversion(false);
            }
        }

        @Override
        public void onResult(Result<String> result)
        {
            if (result.isSuccess()) {
                String termId = result.value;

                // Each linked CategoryEntity becomes a definition that receives the id just
                // returned. A term with no links moves on at once. A null id reported with success
                // is passed along unchanged.
                if (termWithCategories.categories.size() > 0) {
                    CategoryEntity[] categories = new CategoryEntity[termWithCategories.categories.size()];
                    termWithCategories.categories.toArray(categories);

                    insertDefinitions(categories, termId, new DefinitionsDoneCallback());
                }
                else {
                    convertNextTerm(iterator);
                }
            }
            else  {
                // On failure the iterator is abandoned, so later terms are never inserted.
                AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(ConvertDatabaseActivity.this);
                dialogBuilder.setMessage(R.string.activity_conv_db_error_term_insertion);
                dialogBuilder.setPositiveButton(R.string.dialog_ok, null);
                dialogBuilder.setOnDismissListener(new ErrorDismissListener());
                dialogBuilder.create().show();
            }
        }
    }

    /**
     * Converts the term's linked rows in array order and inserts them in one call. The callback
     * fires, with null, only on success. On failure the error dialog ends the run without calling
     * it, which stops the term loop.
     */
    final void insertDefinitions(CategoryEntity[] categories, String termId, Callback<Void> callback)
    {
        Definition[] definitions = new Definition[categories.length];

        for (int i = 0; i < categories.length; i++) {
            definitions[i] = viewModel.convertDefinition(categories[i], termId);
        }

        viewModel.insertDefinitions(new Callback<Result<Void>>() {
            @Override
            public void onResult(Result<Void> result) {
                if (result.isSuccess()) {
                    if (callback != null) {
                        callback.onResult(null);
                    }
                }
                else {
                    AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(ConvertDatabaseActivity.this);
                    dialogBuilder.setMessage(R.string.activity_conv_db_error_definition_insertion);
                    dialogBuilder.setPositiveButton(R.string.dialog_ok, null);
                    dialogBuilder.setOnDismissListener(new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialog) {
                            finishConversion(false);
                        }
                    });
                    dialogBuilder.create().show();
                }
            }
        }, definitions);
    }

    /**
     * Step two loads every local term with its links. This branch tests hasError, while the
     * categories step tests isSuccess. An empty list counts as success, so a dictionary without
     * terms finishes right after the category step.
     */
    private void convertTerms()
    {
        binding.progressText.setText(R.string.activity_conv_db_step_terms);

        viewModel.loadTerms(new Callback<ConversionViewModel.TermsResult>() {
            @Override
            public void onResult(ConversionViewModel.TermsResult result) {
                if (result.hasError()) {
                    AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(ConvertDatabaseActivity.this);
                    dialogBuilder.setMessage(R.string.activity_conv_db_error_terms);
                    dialogBuilder.setPositiveButton(R.string.dialog_ok, null);
                    dialogBuilder.setOnDismissListener(new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialog) {
                            finishConversion(false);
                        }
                    });
                    dialogBuilder.create().show();
                }
                else {
                    List<TermWithCategories> terms = result.getTerms();

                    if (terms.size() > 0) {
                        Iterator<TermWithCategories> iterator = terms.iterator();

                        convertNextTerm(iterator);
                    }
                    else {
                        finishConversion(true);
                    }
                }
            }
        });
    }



    /**
     * With success false, the run is undone by asking the ViewModel to clear the remote
     * definitions, terms and categories, provided someone is signed in; otherwise only the failure
     * dialog appears. With success true, the run is recorded as complete.
     */
    final void finishConversion(boolean success)
    {
        if (!success) {
            FirebaseAuth firebaseAuth = FirebaseAuth.getInstance(FirebaseApp.getInstance(FirebaseRepository.getDefaultAppName()));
            FirebaseUser currentUser = firebaseAuth.getCurrentUser();

            if (currentUser != null) {
                binding.progressText.setText(R.string.activity_conv_db_conversion_failed_clearing_data);

                viewModel.clearUserData(currentUser.getUid(), new Callback<Result<Void>>() {
                    @Override
                    public void onResult(Result<Void> result) {

                        // The clear result is not checked. The same failure message shows either
                        // way, and dismissing it closes the activity.
                        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(ConvertDatabaseActivity.this);
                        dialogBuilder.setTitle(R.string.activity_conv_db_conversion_failed_title);
                        dialogBuilder.setMessage(R.string.activity_conv_db_conversion_failed);
                        dialogBuilder.setPositiveButton(R.string.dialog_finish, null);
                        dialogBuilder.setOnDismissListener(new DialogInterface.OnDismissListener() {
                            @Override
                            public void onDismiss(DialogInterface dialog) {
                                finish();
                            }
                        });
                        dialogBuilder.create().show();
                    }
                });
            }
            else {
                AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
                dialogBuilder.setTitle(R.string.activity_conv_db_conversion_failed_title);
                dialogBuilder.setMessage(R.string.activity_conv_db_conversion_failed);
                dialogBuilder.setPositiveButton(R.string.dialog_finish, null);
                dialogBuilder.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        finish();
                    }
                });
                dialogBuilder.create().show();
            }

        }
        else {

            // The progress group is hidden only here. setResult comes before the dialog's finish
            // call, so the caller receives RESULT_OK.
            binding.progressGroup.setVisibility(View.GONE);

            setResult(RESULT_OK);

            SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
            // The flag records the finished conversion. apply writes it in the background without
            // blocking the main thread.
            prefs.edit().putBoolean(getString(R.string.pref_key_database_converted), true).apply();

            RepositoryManager.refreshAll(ConvertDatabaseActivity.this);

            AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
            dialogBuilder.setMessage(R.string.activity_conv_db_conversion_complete);
            dialogBuilder.setPositiveButton(R.string.dialog_ok, null);
            dialogBuilder.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    finish();
                }
            });
            dialogBuilder.create().show();
        }
    }

    /**
     * Looks up the current user on the same named FirebaseApp that finishConversion uses, so both
     * agree on who is signed in.
     */
    private boolean isUserSignedIn(){
        FirebaseAuth firebaseAuth = FirebaseAuth.getInstance(FirebaseApp.getInstance(FirebaseRepository.getDefaultAppName()));
        FirebaseUser currentUser = firebaseAuth.getCurrentUser();

        return (currentUser != null);
    }

    /**
     * Takes one term from the shared iterator and inserts it. The next call comes only from
     * TermInsertCallback once that term and its definitions are stored, so one term is in flight
     * at a time. Example with terms A and B: insert A, then A's definitions, then B, then the
     * iterator is empty and the run finishes as a success.
     */
    final void convertNextTerm(Iterator<TermWithCategories> iterator)
    {
        if (iterator.hasNext()) {

            TermWithCategories termWithCategories = iterator.next();
            // convertTerm copies fields only. Definitions are tied to the term through the id that
            // the insert returns.
            Term term = viewModel.convertTerm(termWithCategories.term);

            viewModel.insertTerm(term, new TermInsertCallback(termWithCategories, iterator));
        }
        else {
            finishConversion(true);
        }
    }

    /**
     * Progress becomes visible before the first load and stays visible on every failure path.
     */
    private void startConversion()
    {
        binding.progressGroup.setVisibility(View.VISIBLE);
        binding.progressText.setText(R.string.activity_conv_db_step_categories);

        viewModel.loadCategories(categoriesCallback);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_convert_database);

        // Without a signed-in user no ViewModel is created, so conversion cannot start and the
        // dialog only offers to close.
        if (isUserSignedIn()) {
            viewModel = new ViewModelProvider(this).get(ConversionViewModel.class);

            AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
            dialogBuilder.setTitle(R.string.activity_conv_db_corruption_warning_title);
            dialogBuilder.setMessage(R.string.activity_conv_db_corruption_warning_msg);
            // Conversion starts only from the OK button. Cancel closes the activity without
            // touching any data.
            dialogBuilder.setPositiveButton(R.string.dialog_ok, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    startConversion();
                }
            });
            dialogBuilder.setNegativeButton(R.string.dialog_cancel, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    finish();
                }
            });
            dialogBuilder.create().show();

        } else {
            AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
            dialogBuilder.setMessage(R.string.activity_conv_db_invalid_state_msg);
            dialogBuilder.setPositiveButton(R.string.dialog_ok, null);
            dialogBuilder.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    finish();
                }
            });
            dialogBuilder.create().show();

        }
    }

    @Override
    public void onBackPressed()
    {
        // disabled
    }

}
