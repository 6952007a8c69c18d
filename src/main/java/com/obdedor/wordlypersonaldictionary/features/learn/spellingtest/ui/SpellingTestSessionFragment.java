/*
 * Runs the spelling test session screen. It speaks the current practice term aloud through
 * TextToSpeech and lets the user leave the session after confirming. onCreateView inflates the
 * binding and onViewCreated wires the speak and exit buttons. onActivityCreated creates the
 * TextToSpeech engine with this fragment as its init listener, fetches the activity-scoped
 * PracticeSessionViewModel, binds it to the layout and registers observers. The engine reports
 * readiness later through onInit, which enables or disables the speak button. onStop halts speech
 * and onDestroy shuts the engine down, and both need mTts to have been created.
 */
package com.obdedor.wordlypersonaldictionary.features.learn.spellingtest.ui;

import android.content.DialogInterface;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.obdedor.wordlypersonaldictionary.R;
import com.obdedor.wordlypersonaldictionary.binding.FragmentSpellingTestSessionBinding;
import com.obdedor.wordlypersonaldictionary.practice.PracticeSessionViewModel;
import com.obdedor.wordlypersonaldictionary.spellingtest.model.PracticeItem;

import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;
import java.util.Locale;

/**
 * Provides view for spelling test practice session activity.
 */
public final  class SpellingTestSessionFragment extends Fragment implements TextToSpeech.OnInitListener
{

    // ------ Properties ------ //
    private HashMap _$_findViewCache;
    /**
     * Fixed utterance id passed with every speak call, so all requests share one id.
     */
    private final String utteranceId = "CurrentPracticeTermUtterance";
    private FragmentSpellingTestSessionBinding mBinding;
    /**
     * Created in onActivityCreated and released in onDestroy; it can speak only after onInit
     * reports success.
     */
    private TextToSpeech mTts;
    /**
     * Activity-scoped view model that is bound to the layout through setSession and supplies the
     * current practice item.
     */
    private PracticeSessionViewModel mViewModel;

    // ----- Event Handlers ------ //
    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)     {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        this.mBinding = (FragmentSpellingTestSessionBinding) FragmentSpellingTestSessionBinding.inflate(inflater, container, false);
        FragmentSpellingTestSessionBinding binding = this.mBinding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
        }

        binding.setLifecycleOwner(this.getViewLifecycleOwner());
        binding = this.mBinding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
        }

        return binding.getRoot();
    }

    @Override public void onDestroyView() {
        super.onDestroyView();
        this.clearViewCache();
    }

    @Override public void onDestroy() {
        // shutdown releases the engine for good, so it runs only when the fragment itself is
        // destroyed, not when just its view goes away.
        TextToSpeech tts = this.mTts;
        if (tts == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mTts");
        }

        tts.shutdown();
        super.onDestroy();
    }

    @Override public void onStop() {
        // stop interrupts speech in progress and drops queued utterances, so speaking does not go
        // on after the screen leaves the foreground.
        TextToSpeech tts = this.mTts;
        if (tts == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mTts");
        }

        tts.stop();
        super.onStop();
    }

    public void clearViewCache() {
        if (this._$_findViewCache != null) {
            this._$_findViewCache.clear();
        }

    }

    @Override public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        FragmentSpellingTestSessionBinding binding = this.mBinding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
        }

        binding.btnSpeak.setOnClickListener((View.OnClickListener)(new View.OnClickListener() {
            @Override
            public final void onClick(View clickedView) {
                speakTerm(SpellingTestSessionFragment.this);
            }
        }));
        binding = this.mBinding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
        }

        binding.btnExit.setOnClickListener((View.OnClickListener)(new View.OnClickListener() {
            @Override
            public final void onClick(View clickedView) {
                confirmExitSession(SpellingTestSessionFragment.this);
            }
        }));
    }

    @Override public void onInit(int status) {
        // 0 is TextToSpeech.SUCCESS. Any other status leaves speaking unavailable, so the speak
        // button is disabled.
        if (status == 0) {
            TextToSpeech tts = this.mTts;
            if (tts == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mTts");
            }

            // Uses the device's default locale for every term.
            tts.setLanguage(Locale.getDefault());
            tts = this.mTts;
            if (tts == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mTts");
            }

            // 1.0 is the normal rate, so 0.85 is slightly slower; an utterance of about 2 seconds
            // takes roughly 2.35 seconds.
            tts.setSpeechRate(0.85F);
            FragmentSpellingTestSessionBinding binding = this.mBinding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            }

            ImageButton speakButton = binding.btnSpeak;
            Intrinsics.checkNotNullExpressionValue(speakButton, "mBinding.btnSpeak");
            speakButton.setEnabled(true);
        } else {
            FragmentSpellingTestSessionBinding binding = this.mBinding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            }

            ImageButton speakButton = binding.btnSpeak;
            Intrinsics.checkNotNullExpressionValue(speakButton, "mBinding.btnSpeak");
            speakButton.setEnabled(false);
        }

    }

    @Override public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The constructor returns at once and the engine reports back through onInit later, so the
        // speak button's enabled state is settled there, not here.
        mTts = new TextToSpeech(this.requireActivity(), this);
        // Scoped to the activity, so the session state is shared with other fragments of the same
        // activity.
        ViewModel model = (new ViewModelProvider(this.requireActivity())).get(PracticeSessionViewModel.class);
        Intrinsics.checkNotNullExpressionValue(model, "ViewModelProvider(requir…ionViewModel::class.java)");
        this.mViewModel = (PracticeSessionViewModel)model;
        FragmentSpellingTestSessionBinding binding = this.mBinding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
        }

        PracticeSessionViewModel sessionViewModel = this.mViewModel;
        if (sessionViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
        }

        binding.setSession(sessionViewModel);
        // Observers use getViewLifecycleOwner, which is valid here because the view was created
        // before onActivityCreated.
        this.observeViewModel();
    }

    // ------ Local Methods ------ //
    private void showExitDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this.requireContext());
        builder.setTitle(R.string.spelling_test_session_title_exit_session);
        builder.setMessage(R.string.spelling_test_session_message_exit_session);
        // Confirming finishes the whole host activity rather than popping this fragment, which
        // ends the session screen.
        builder.setPositiveButton(R.string.dialog_yes, (android.content.DialogInterface.OnClickListener)(new android.content.DialogInterface.OnClickListener() {
            @Override
            public final void onClick(DialogInterface dialog, int which) {
                requireActivity().finish();
            }
        }));
        // A null listener makes the No button only dismiss the dialog.
        builder.setNegativeButton(R.string.dialog_no, (android.content.DialogInterface.OnClickListener)null);
        builder.create().show();
    }

    private void observeViewModel() {
        PracticeSessionViewModel model = this.mViewModel;
        if (model == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
        }

        // Each of these four observers ignores its values. Registering them keeps every LiveData
        // actively observed while the view is at least started.
        model.getCurrentItemLiveData().observe(this.getViewLifecycleOwner(), (Observer)TermItemObserver.INSTANCE);
        model = this.mViewModel;
        if (model == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
        }

        model.getFeedbackVisible().observe(this.getViewLifecycleOwner(), (Observer)ShowAnswerObserver.INSTANCE);
        model = this.mViewModel;
        if (model == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
        }

        model.getAwaitingAnswer().observe(this.getViewLifecycleOwner(), (Observer)ShowHintObserver.INSTANCE);
        model = this.mViewModel;
        if (model == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
        }

        model.getLastAnswerCorrect().observe(this.getViewLifecycleOwner(), (Observer)SessionFlagObserver.INSTANCE);
    }

    /**
     * Static bridges called from the button listeners to reach the private exit and speak methods.
     */
    public static final void confirmExitSession(SpellingTestSessionFragment fragment) {
        fragment.showExitDialog();
    }

    public static final void speakTerm(SpellingTestSessionFragment fragment) {
        fragment.speakCurrentTerm();
    }

    private void speakCurrentTerm() {
        PracticeSessionViewModel model = this.mViewModel;
        if (model == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
        }

        // With no current item, or a null term, nothing is spoken and the method returns without
        // effect.
        PracticeItem curItem = model.getCurrentItem();
        if (curItem != null) {
            String term = curItem.getTermSummary().getTerm().getTerm();
            if (term != null) {
                TextToSpeech tts = this.mTts;
                if (tts == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mTts");
                }

                // Queue mode 0 is QUEUE_FLUSH, so a new tap cancels any term still being spoken
                // instead of queuing behind it. null means no extra parameters.
                tts.speak(term, 0, null, this.utteranceId);
                return;
            }
        }

    }
}
