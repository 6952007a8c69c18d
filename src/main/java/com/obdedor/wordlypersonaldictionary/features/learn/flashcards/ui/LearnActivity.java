/*
 * Hosts a learning session. It loads words into the activity-scoped StudyViewModel from the
 * FilterOptions passed in the launching intent. It then reacts to the model's progress codes by
 * showing the flashcard fragment, a back button when no words came back, an error dialog,
 * snackbars, or the session-complete list with an optional interstitial ad. Whether an
 * interstitial was requested is saved in the instance state, so a recreated activity requests it
 * again instead of reloading the words, which the retained ViewModel still holds.
 */
package com.obdedor.wordlypersonaldictionary.features.learn.flashcards.ui;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.material.snackbar.Snackbar;
import com.obdedor.wordlypersonaldictionary.R;
import com.obdedor.wordlypersonaldictionary.activities.AdSupportActivity;
import com.obdedor.wordlypersonaldictionary.binding.CoordinatorToolbarBinding;
import com.obdedor.wordlypersonaldictionary.model.filter.FilterOptions;
import com.obdedor.wordlypersonaldictionary.ui.viewmodel.StudyViewModel;

public class LearnActivity extends AdSupportActivity
{
    private CoordinatorToolbarBinding binding;
    private StudyViewModel viewModel;
    /**
     * Set once an interstitial load has been requested; onSaveInstanceState stores it under
     * loadInterstital.
     */
    private boolean interstitialRequested = false;
    private InterstitialAd interstitialAd;

    /**
     * Shows the ad only if it has finished loading; otherwise nothing is shown and the session
     * completion goes on without it.
     */
    private boolean showInterstitialIfLoaded()
    {
        if(interstitialAd != null && interstitialAd.isLoaded())
        {
            interstitialAd.show();
            return true;
        }

        return false;
    }

    private void setUpViewModel()
    {
        viewModel = new ViewModelProvider(this).get(StudyViewModel.class);
        binding.setViewModel(viewModel);
    }

    /**
     * Returns null when there is no intent or no extras, and that null is then handed to
     * loadWords. The extra_options key matches the one LearnOptionsFragment puts when navigating
     * here.
     */
    private FilterOptions getOptionsFromIntent(Intent intent)
    {
        if(intent == null)
        {
            return null;
        }

        Bundle extras = intent.getExtras();

        if(extras == null)
        {
            return null;
        }

        return extras.getParcelable("extra_options");
    }

    private void showErrorDialog()
    {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(R.string.error_message_preparing_practice_terms);
        builder.setPositiveButton(R.string.dialog_close, null);

        // The dismiss listener finishes the activity, so closing the dialog in any way, whether by
        // the close button, the back key or an outside tap, ends this screen.
        builder.setOnDismissListener(new DialogInterface.OnDismissListener()
        {
            @Override
            public void onDismiss(DialogInterface dialog)
            {
                finish();
            }
        });

        builder.create().show();
    }

    private void showNoTermsMessage()
    {
        // Only the back button is revealed; no fragment is put in the container.
        binding.contentInclude.backButton.setVisibility(View.VISIBLE);
    }

    private void showCompleteFragment()
    {
        replaceFragment(new TermListFragment2(), true);
    }

    private void loadInterstitialAd()
    {
        // When createInterstitialAd returns null, nothing is loaded and interstitialRequested
        // stays false.
        interstitialAd = createInterstitialAd(R.string.interstital_ad_unit_id_learn_complete);

        if (interstitialAd != null)
        {
            AdRequest.Builder builder = new AdRequest.Builder();
            // The npa extra set to 1 asks AdMob for non-personalized ads when
            // canShowPersonalizedAds returns false.
            if (!canShowPersonalizedAds())
            {
                Bundle extras = new Bundle();
                extras.putString("npa", "1");
                builder.addNetworkExtrasBundle(AdMobAdapter.class, extras);
            }

            interstitialAd.loadAd(builder.build());
            interstitialRequested = true;
        }
    }

    private void showPracticeFragment()
    {
        replaceFragment(new FlashcardFragment(), false);
    }

    /**
     * Only the completion list plays the slide animation; the practice fragment replaces the
     * container without one.
     */
    private void replaceFragment(Fragment fragment, boolean playAnimation)
    {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();

        if(playAnimation)
        {
            transaction.setCustomAnimations(R.anim.enter_from_right, R.anim.exit_to_left);
        }

        transaction.replace(R.id.fragment_container, fragment);
        transaction.commit();
    }

    private void showSessionComplete()
    {
        ActionBar actionBar = getSupportActionBar();
        actionBar.setTitle(R.string.learn_session_complete);
        actionBar.show();
    }

    private void observeState()
    {
        // Registered with the activity as lifecycle owner, so codes arrive only while the activity
        // is started, and a new observer after recreation receives the latest code again.
        viewModel.getProgress().observe(this, new Observer<Integer>()
        {
            @Override
            public void onChanged(Integer progress)
            {
                // Values other than the five handled codes fall through the switch and change
                // nothing.
                if(progress == null)
                {
                    return;
                }

                switch(progress)
                {
                    case 5:
                    {
                        showErrorDialog();
                    }

                    break;

                    case 200:
                    {
                        // The interstitial is shown, if loaded, before the completion title and
                        // list are put in place behind it.
                        showInterstitialIfLoaded();
                        showSessionComplete();
                        showCompleteFragment();

                        // Besides the title set by showSessionComplete, this also enables the up
                        // arrow, which onOptionsItemSelected handles as home.
                        ActionBar ab = getSupportActionBar();

                        if(ab != null)
                        {
                            ab.setTitle(R.string.learn_session_complete);
                            ab.setDisplayHomeAsUpEnabled(true);
                            ab.setDisplayShowTitleEnabled(true);
                            ab.show();
                        }
                    }

                    break;

                    case 100:
                    {
                        // With an empty word list the practice fragment is never shown. Ads are
                        // set up and the interstitial requested only when there are words and
                        // adsRemoved is false.
                        if(viewModel.words.size() == 0)
                        {
                            showNoTermsMessage();
                        }
                        else
                        {
                            if(!adsRemoved())
                            {
                                setupAds();
                                loadInterstitialAd();
                            }

                            showPracticeFragment();
                        }
                    }

                    break;

                    case 400:
                    {
                        // The snackbar anchor is found by looking up button_memorize_all inside
                        // fragmentContainer.
                        Snackbar.make(binding.contentInclude.fragmentContainer.findViewById(R.id.button_memorize_all), R.string.learn_message_term_memorized, Snackbar.LENGTH_SHORT).show();
                    }

                    break;

                    case 300:
                    {
                        // Uses the same button_memorize_all anchor as the 400 case.
                        Snackbar.make(binding.contentInclude.fragmentContainer.findViewById(R.id.button_memorize_all), R.string.learn_message_memorize_all, Snackbar.LENGTH_SHORT).show();
                    }

                    break;
                }
            }
        });
    }

    @Override
    protected String getAdUnitId()
    {
        // Supplies the banner ad unit string to the base activity.
        return getString(R.string.banner_ad_unit_id_learn);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_learn);
        binding.setLifecycleOwner(this);

        // The toolbar becomes the action bar but is hidden at once; it shows again only on session
        // completion.
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));

        ActionBar ab = getSupportActionBar();
        ab.hide();

        binding.contentInclude.backButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                finish();
            }
        });

        setUpViewModel();
        observeState();

        // When the retained session has already finished, restores the completion title and shows
        // the action bar that was just hidden.
        if(viewModel.session.finished.get())
        {
            showSessionComplete();
        }

        // Words are loaded on first creation, or when a fresh ViewModel holds none and loads none.
        // Otherwise the retained ViewModel already holds them, so only the interstitial request is
        // repeated.
        if(savedInstanceState == null
                || (viewModel.words.isEmpty() && !Boolean.TRUE.equals(viewModel.getLoading().getValue())))
        {
            FilterOptions options = getOptionsFromIntent(getIntent());
            viewModel.loadWords(options);
        }
        else
        {
            // Defaults to false when the key is absent. The ad is requested again only if it was
            // requested before recreation and adsRemoved is still false.
            boolean showInterstitial = savedInstanceState.getBoolean("loadInterstital", false);

            if(showInterstitial && !adsRemoved())
            {
                loadInterstitialAd();
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        switch(item.getItemId())
        {
            case android.R.id.home:
            {
                // The up arrow finishes the activity rather than navigating to a parent.
                finish();

                return true;
            }

            default:
            {
                return super.onOptionsItemSelected(item);
            }
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState)
    {
        // Saved so that onCreate, on recreation, can request the interstitial again without
        // reloading the words.
        outState.putBoolean("loadInterstital", interstitialRequested);
        super.onSaveInstanceState(outState);
    }
}
