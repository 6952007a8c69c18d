/*
 * Runs a spelling test as three screens swapped in one fragment container: options, the test
 * session, then the results. Three ViewModels scoped to the activity carry the data forward. The
 * setup model's filtered terms seed the session model, and the session model's items are handed to
 * the results model. Observers on the setup model's start signal and the session model's finished
 * flag move the state forward. That state is saved across recreation so fragments are not added
 * twice. After a completed test, a preloaded interstitial ad is shown when the activity is
 * destroyed for good.
 */
package com.obdedor.wordlypersonaldictionary.features.learn.spellingtest.ui

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.google.ads.mediation.admob.AdMobAdapter
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.InterstitialAd
import com.obdedor.wordlypersonaldictionary.R
import com.obdedor.wordlypersonaldictionary.activities.AdSupportActivity
import com.obdedor.wordlypersonaldictionary.practice.PracticeSessionViewModel
import com.obdedor.wordlypersonaldictionary.practice.PracticeSetupViewModel
import com.obdedor.wordlypersonaldictionary.practice.PracticeViewModel

class SpellingTestActivity : AdSupportActivity() {

    /**
     * Declaration order matters: the start observer compares states with <=, so NONE, OPTIONS and
     * PRACTICE must stay ahead of COMPLETE.
     */
    private enum class SessionState {
        NONE,
        OPTIONS,
        PRACTICE,
        COMPLETE
    }

    private var interstitialAd: InterstitialAd? = null
    /**
     * Stays NONE only until onCreate resolves it, and is saved under the "SESSION_STATE" key.
     */
    private var sessionState = SessionState.NONE

    private lateinit var sessionCompleteViewModel: PracticeViewModel
    private lateinit var learnOptionsViewModel: PracticeSetupViewModel
    private lateinit var learnSessionViewModel: PracticeSessionViewModel

    override fun getAdUnitId(): String = ""

    private fun showOptions() {
        sessionState = SessionState.OPTIONS
        val optionsFragment = SpellingTestLearnOptionsFragment()
        // The options fragment receives the launching intent's extras as its arguments.
        optionsFragment.arguments = intent.extras
        val fragmentTransaction = supportFragmentManager.beginTransaction()
        // Uses add because the container is empty at this point; the later screens use replace.
        fragmentTransaction.add(R.id.fragment_container, optionsFragment)
        fragmentTransaction.commit()
    }

    private fun showPractice() {
        sessionState = SessionState.PRACTICE
        val sessionFragment = SpellingTestSessionFragment()
        val fragmentTransaction = supportFragmentManager.beginTransaction()
        fragmentTransaction.replace(R.id.fragment_container, sessionFragment)
        fragmentTransaction.commit()

        // Skips re-seeding when the session model already holds a running session, such as when
        // LiveData re-delivers the latest start signal to the new observer after recreation;
        // restarting would throw away the progress.
        if (!learnSessionViewModel.isInProgress) {
            // Relies on filteredTerms having a value whenever canStartPractice emits true, because
            // a null value throws here.
            val practiceList = learnOptionsViewModel.filteredTerms.value!!.toTypedArray()
            learnSessionViewModel.setPracticeTerms(practiceList)
            learnSessionViewModel.startSession()
        }
    }

    private fun showComplete() {
        sessionState = SessionState.COMPLETE
        val sessionCompleteFragment = SpellingTestCompleteFragment.newInstance()
        val fragmentTransaction = supportFragmentManager.beginTransaction()
        fragmentTransaction.replace(R.id.fragment_container, sessionCompleteFragment)
        fragmentTransaction.commit()

        // Passes the finished session's items to the shared results model that
        // SpellingTestCompleteFragment observes.
        sessionCompleteViewModel.setPracticeItems(learnSessionViewModel.items)
    }

    private fun observeViewModels() {

        learnOptionsViewModel.canStartPractice().observe(this, object : Observer<Boolean> {
            override fun onChanged(t: Boolean?) {
                if (t == true) {
                    // Don't go back to practice once the session is complete
                    if (sessionState <= SessionState.PRACTICE) {
                        showPractice()
                    }
                }
            }
        })

        learnSessionViewModel.finished.observe(this, object : Observer<Boolean> {
            override fun onChanged(t: Boolean?) {
                if (t == true) {
                    // The finished flag is re-delivered after recreation too, so this call runs
                    // again and replaces the restored results fragment with a new one.
                    showComplete()
                }
            }
        })
    }

    private fun loadInterstitialAd() {

        // Keeps an already created ad instead of building and loading a second one.
        if (interstitialAd != null) {
            return
        }

        if (!adsRemoved()) {
            // createInterstitialAd can return null, which is checked below.
            interstitialAd = createInterstitialAd(getString(R.string.interstitial_ad_unit_id_spelling_test_session_complete))

            if (interstitialAd != null) {
                val adRequestBuilder = AdRequest.Builder()
                if (!canShowPersonalizedAds()) {
                    val extras = Bundle()
                    // The "npa" extra set to "1" asks AdMob for non-personalized ads.
                    extras.putString("npa", "1")
                    adRequestBuilder.addNetworkExtrasBundle(AdMobAdapter::class.java, extras)
                }
                interstitialAd?.loadAd(adRequestBuilder.build())
            }

        }
    }

    private fun initViewModels() {
        learnOptionsViewModel = ViewModelProvider(this).get(PracticeSetupViewModel::class.java)
        learnSessionViewModel = ViewModelProvider(this).get(PracticeSessionViewModel::class.java)
        sessionCompleteViewModel = ViewModelProvider(this).get(PracticeViewModel::class.java)

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_spelling_test)

        loadInterstitialAd()

        if (savedInstanceState != null) {
            // Falls back to OPTIONS when the bundle has no saved state.
            sessionState = SessionState.valueOf(savedInstanceState.getString("SESSION_STATE", SessionState.OPTIONS.name))
        }

        if (sessionState == SessionState.NONE) {
            sessionState = SessionState.OPTIONS
        }

        initViewModels()
        observeViewModels()

        if (findViewById<View>(R.id.fragment_container) != null) {
            // After recreation the fragment manager restores the previous fragment itself, so
            // adding the options fragment again would stack a duplicate.
            if (savedInstanceState != null) {
                return
            }

            showOptions()
        }
    }

    override fun onDestroy() {
        // Rotation also destroys the activity, so the ad is shown only when a completed test is
        // really closing.
        if (sessionState == SessionState.COMPLETE && !isChangingConfigurations) {
            interstitialAd?.let {
                if (it.isLoaded) {
                    it.show()
                }
            }
        }

        super.onDestroy()
    }

    override fun onSaveInstanceState(savedInstanceState: Bundle) {
        super.onSaveInstanceState(savedInstanceState)
        savedInstanceState.putString("SESSION_STATE", sessionState.name)
    }
}
