package com.obdedor.wordlypersonaldictionary.activities;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;

import com.obdedor.wordlypersonaldictionary.R;
import com.obdedor.wordlypersonaldictionary.adapter.TermListAdapter;
import com.obdedor.wordlypersonaldictionary.fragments.TermListFragment;
import com.obdedor.wordlypersonaldictionary.viewmodel.WordListViewModel2;

/**
 * A basic activity that only shows search criteria. This also shows a banner ad.
 */
public class SearchTermsActivity extends AdSupportActivity {

    private TermListFragment termListFragment;
    private SearchTextWatcher termWatcher;
    private EditText termInput;
    private EditText categoryInput;

    /**
     * Copies the EXTRA_QUERY_TERM and EXTRA_QUERY_CATEGORY extras into the inputs and into a
     * bundle under ARG_QUERY_* keys. It returns null when the intent has no extras, and an empty
     * bundle when neither key is present. termInput and categoryInput must be assigned before this
     * runs.
     */
    private Bundle readQueryExtras(Intent intent) {
        Bundle args = null;

        if (intent != null && intent.getExtras() != null) {
            args = new Bundle();
            Bundle extras = intent.getExtras();
            if (extras.containsKey("EXTRA_QUERY_TERM")) {
                // A key mapped to null also comes back as "".
                String query = extras.getString("EXTRA_QUERY_TERM", "");
                // This runs before the text watchers are attached, so it triggers no search
                // update; the query reaches the fragment through args instead.
                termInput.setText(query);
                args.putString("ARG_QUERY_TERM", query);
            }
            if (extras.containsKey("EXTRA_QUERY_CATEGORY")) {
                String query = extras.getString("EXTRA_QUERY_CATEGORY", "");
                categoryInput.setText(query);
                args.putString("ARG_QUERY_CATEGORY", query);
            }
        }
        return args;
    }

    private void showTermList(@Nullable Bundle args) {

        // A new fragment is created on every call and is tracked only through this field and the
        // "TermListFragment" tag.
        termListFragment = TermListFragment.newInstance(1);

        // add the passed in bundle arguments to the arguments of that fragment
        if (args != null) {
            if (termListFragment.getArguments() != null) {
                termListFragment.getArguments().putAll(args);
            }
            else {
                termListFragment.setArguments(args);
            }
        }

        // display it
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // This tag must match the findFragmentByTag lookups in onCreate and in the sort button
        // listener.
        transaction.replace(R.id.fragment_container, termListFragment, "TermListFragment");         // now inside the TermListFragment box
        transaction.commit();
    }

    // <editor-fold desc="AdSupport implementations">
    @Override
    protected String getAdUnitId() {
        return getString(R.string.banner_ad_unit_id_search_terms);
    }
    // </editor-fold>

    // <editor-fold desc="Lifecylce">
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_terms);

        Toolbar myToolbar = findViewById(R.id.toolbar);
        setSupportActionBar(myToolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // ads
        setupAds();

        // Grab a reference to the ViewModel
        WordListViewModel2 viewModel = new ViewModelProvider(this).get(WordListViewModel2.class);

        // Find the inputs
        termInput = findViewById(R.id.text_term);
        categoryInput = findViewById(R.id.text_category);
        ImageButton sortButton = findViewById(R.id.button_sort);

        sortButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Fragment fragment = SearchTermsActivity.this.getSupportFragmentManager().findFragmentByTag("TermListFragment");
                if (fragment != null) {
                    ((TermListFragment)fragment).setSheetExpanded(true);
                }
            }
        });

        // If the main container exists and we aren't re-creating this activity (from a screen orientation
        // change or something like that)
        if (findViewById(R.id.fragment_container) != null) {
            if(!isDestroyed() && !isFinishing()) {
                // When the fragment manager already holds the tagged fragment, nothing is re-added
                // and the intent extras are not read again.
                if(getSupportFragmentManager().findFragmentByTag("TermListFragment") == null) {
                    // arguments for the term list come only from the intent
                    Bundle args = readQueryExtras(getIntent());          // get data passed to this activity.
                    showTermList(args);
                } else {
                    termListFragment = (TermListFragment) getSupportFragmentManager().findFragmentByTag("TermListFragment");
                }
            }
        }

        // setup text watchers
        termWatcher = new SearchTextWatcher();
        // Both inputs share one watcher, so a change in either rebuilds the criteria from both
        // fields.
        termInput.addTextChangedListener(termWatcher);
        categoryInput.addTextChangedListener(termWatcher);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();
        // The toolbar's home button closes this activity instead of navigating to a parent.
        if (id == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
    // </editor-fold>

    // <editor-fold desc="Search text watcher">
    private class SearchTextWatcher implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // termListFragment stays null until showTermList has run or the existing fragment
            // is found, so earlier edits are ignored.
            if (termListFragment == null) {
                return; // do nothing if the fragment isn't around yet.
            }
            String term = termInput.getText().toString();
            String category = categoryInput.getText().toString();
            termListFragment.applySearchCriteria(new TermListAdapter.SearchCriteria(term, category));
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    }
    // </editor-fold>
}
