/*
 * Hosts a learn session: it reads LearnOptionsParcelable from the launching intent, asks
 * LearnViewModel to load practice terms, and reacts to the integer action codes the view model
 * posts. Code 100 either reveals a back button when there is nothing to practise or starts the
 * session fragment, first requesting a banner and preloading an interstitial unless ads were
 * removed. Code 200 tries to show that interstitial and swaps in the completion fragment with a
 * slide; 300 and 400 show snackbars. Whether an interstitial was requested survives recreation
 * through saved state, so it can be requested again.
 */
package com.obdedor.wordlypersonaldictionary.features.learn.ui;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.material.snackbar.Snackbar;
import com.obdedor.wordlypersonaldictionary.R;
import com.obdedor.wordlypersonaldictionary.activities.AdActivity;
import com.obdedor.wordlypersonaldictionary.databinding.ActivityLearnBinding;
import com.obdedor.wordlypersonaldictionary.features.learn.models.LearnOptionsParcelable;
import com.obdedor.wordlypersonaldictionary.features.learn.viewmodels.LearnViewModel;

public class LearnActivity extends AdActivity
{
    public static final String EXTRA_OPTIONS = "extra_options";

    private static final String STATE_LOAD_INTERSTITAL = "loadInterstital";

    private ActivityLearnBinding binding;
    private LearnViewModel mLearnViewModel;

    /**
     * True once an interstitial load has started; saved with the instance state so a recreated
     * activity knows to request one again.
     */
    private boolean interstitalLoaded = false;
    private InterstitialAd mInterstitalAd;

    /**
     * Shows the interstitial only if one was requested and has finished loading; false covers both
     * "never requested" and "still loading".
     */
    private boolean attemptInterstitalDisplay()
    {
        if(mInterstitalAd != null)
        {
            if(mInterstitalAd.isLoaded())
            {
                Log.d(getClass().getSimpleName(), "interstital loaded -- displaying");
                mInterstitalAd.show();
                return true;
            }
            else
            {
                Log.d(getClass().getSimpleName(), "interstital not done loading!");
            }
        }
        else
        {
            Log.d(getClass().getSimpleName(), "interstital null!");

        }

        return false;
    }

    private void createViewModel()
    {
        LearnViewModel.Factory factory = new LearnViewModel.Factory(this);
        // ViewModelProviders keeps the same LearnViewModel across configuration changes, so loaded
        // terms and session state outlive the activity instance.
        mLearnViewModel = ViewModelProviders.of(this, factory).get(LearnViewModel.class);

        binding.setViewModel(mLearnViewModel);
    }

    @Override
    protected String getBannerAdUnitId()
    {
        return getString(R.string.banner_ad_unit_id_learn);
    }

    private LearnOptionsParcelable getLearnOptions(Intent intent)
    {
        if (intent == null)
        {
            // Returns null when started without an intent or extras; that null goes on to
            // loadPracticeTerms.
            return null;
        }

        Bundle bundle = intent.getExtras();

        if (bundle == null)
        {
            return null;
        }

        LearnOptionsParcelable options = bundle.getParcelable(EXTRA_OPTIONS);

        return options;
    }

    private void handleNoPracticeTerms()
    {
        binding.content.buttonBack.setVisibility(View.VISIBLE);
    }

    private void loadCompletedSessionFragment()
    {
        Fragment fragment = new LearnSessionCompleteFragment();
        setNewFragment(fragment, true);
    }

    private void loadSessionCompleteInterstital()
    {
        // requestInterstital may return null, in which case nothing loads and interstitalLoaded
        // stays false.
        mInterstitalAd = requestInterstital(R.string.interstital_ad_unit_id_learn_complete);

        if(mInterstitalAd != null)
        {
            AdRequest.Builder builder = new AdRequest.Builder();

            if(!shouldDisplayPersonalizedAds())
            {
                //ads should be non personalized
                Bundle extras = new Bundle();
                // The npa value of 1 is the AdMob network extra that requests non-personalized
                // ads.
                extras.putString("npa", "1");
                builder.addNetworkExtrasBundle(AdMobAdapter.class, extras);
            }

            mInterstitalAd.loadAd(builder.build());
            // Set when the load is started, not when it finishes.
            interstitalLoaded = true;
        }
    }

    private void loadSessionFragment()
    {
        Fragment fragment = new LearnSessionFragment();
        setNewFragment(fragment, false);
    }

    /**
     * Replaces whatever sits in fragment_container; only the completion screen slides in, while
     * the session fragment appears without animation.
     */
    private void setNewFragment(Fragment fragment, boolean animate)
    {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();

        if(animate)
            transaction.setCustomAnimations(R.anim.enter_from_right, R.anim.exit_to_left);

        transaction.replace(R.id.fragment_container, fragment);
        transaction.commit();
    }

    private void showSessionCompleteToolbar()
    {
        getSupportActionBar().setTitle(R.string.learn_session_complete);
        getSupportActionBar().show();
    }

    private void subscribeToViewModel()
    {
        mLearnViewModel.getActionLiveData().observe(this, new Observer<Integer>()
        {
            @Override
            public void onChanged(@Nullable Integer action)
            {
                // A null action carries no event and is ignored.
                if(action == null)
                    return;

                switch(action)
                {
                    //terms loaded
                    case(100):

                        // An empty result leaves the screen showing only the back button, with no
                        // fragment and no ad requests.
                        if(mLearnViewModel.termsToPractice.size() == 0)
                        {
                            handleNoPracticeTerms();
                        }
                        else
                        {
                            // Ads are requested only when a session will actually run and the user
                            // has not bought ad removal.
                            if(!userPurchasedAdRemoval())
                            {
                                requestBannerAd();
                                loadSessionCompleteInterstital();
                            }

                            loadSessionFragment();
                        }

                        break;

                    //session complete
                    case(200):

                        // The result is ignored: the completion screen loads whether or not the ad
                        // appeared.
                        attemptInterstitalDisplay();
                        showSessionCompleteToolbar();
                        loadCompletedSessionFragment();

                        ActionBar actionBar = getSupportActionBar();

                        if(actionBar != null)
                        {
                            actionBar.setTitle(R.string.learn_session_complete);
                            actionBar.setDisplayHomeAsUpEnabled(true);
                            actionBar.setDisplayShowTitleEnabled(true);
                            actionBar.show();
                        }

                        break;

                    //memorize all message
                    case(300):

                        View fragmentContainer = binding.content.fragmentContainer;
                        // The snackbar anchors on the memorize-all button found inside the current
                        // fragment's view.
                        View button = fragmentContainer.findViewById(R.id.button_memorize_all);

                        Snackbar.make(button, R.string.learn_message_memorize_all, Snackbar.LENGTH_SHORT)
                                .show();

                        break;

                    //term memorized message
                    case(400):

                        View container = binding.content.fragmentContainer;
                        // Both snackbar messages anchor on the same memorize-all button.
                        View memorizeButton = container.findViewById(R.id.button_memorize_all);

                        Snackbar.make(memorizeButton, R.string.learn_message_term_memorized, Snackbar.LENGTH_SHORT)
                                .show();

                        break;
                }
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);


        binding = DataBindingUtil.setContentView(this, R.layout.activity_learn);
        binding.setLifecycleOwner(this);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        // The toolbar stays hidden during a session and is shown only on completion.
        getSupportActionBar().hide();

        binding.content.buttonBack.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                LearnActivity.this.finish();
            }
        });



        createViewModel();
        subscribeToViewModel();

        // Reads the retained view model's completion flag so a recreated activity restores the
        // completion title.
        boolean sessionCompleted = mLearnViewModel.mSessionManager.sessionComplete.get();

        if(sessionCompleted)
            showSessionCompleteToolbar();

        // Terms load only on first creation; after recreation the retained view model already has
        // them, and only the interstitial is requested again, because the ad object belonged to
        // the old instance.
        if (savedInstanceState == null)
        {
            LearnOptionsParcelable options = getLearnOptions(getIntent());
            mLearnViewModel.loadPracticeTerms(options);
        }
        else
        {
            boolean loadInterstital = false;

            loadInterstital = savedInstanceState.getBoolean(STATE_LOAD_INTERSTITAL, false);
            // Skipped if ad removal was bought after the state was saved.
            loadInterstital = loadInterstital && !userPurchasedAdRemoval();

            if(loadInterstital)
                loadSessionCompleteInterstital();
        }

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        int id = item.getItemId();

        // The up arrow, enabled on completion, closes the activity.
        if (id == android.R.id.home)
        {
            finish();

            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState)
    {
        // Records whether an interstitial was requested so onCreate can repeat the request after
        // recreation.
        outState.putBoolean(STATE_LOAD_INTERSTITAL, interstitalLoaded);
        super.onSaveInstanceState(outState);
    }
}
