/*
 * Runs a flashcard practice session against the activity-scoped LearnViewModel. Tapping the card
 * flips it in 3D between its front and back faces, and the end of each flip fades in the correct
 * and incorrect buttons. When the view model's correctness LiveData fires, input is switched off
 * and the progress ring animates to consecutiveCorrect × PROGRESS_MULTIPLIER. The controls then
 * fade out and the card slides off to the left while the session manager advances. If a current
 * term remains, the card is reset to its front face and slides in from the right, after which
 * clicks work again.
 */
package com.obdedor.wordlypersonaldictionary.features.learn.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.transition.Fade;
import androidx.transition.Transition;
import androidx.transition.TransitionListenerAdapter;
import androidx.transition.TransitionManager;

import com.obdedor.wordlypersonaldictionary.R;
import com.obdedor.wordlypersonaldictionary.databinding.FragmentLearnSessionBinding;
import com.obdedor.wordlypersonaldictionary.features.learn.LearnItemInteractionListener;
import com.obdedor.wordlypersonaldictionary.features.learn.viewmodels.LearnViewModel;

public class LearnSessionFragment extends Fragment {

    /**
     * The ring's progress is consecutiveCorrect times this value, so 2 consecutive correct answers
     * give 200.
     */
    private static final int PROGRESS_MULTIPLIER = 100;
    private static final long CARD_FLIP_DURATION = 500;
    private static final long CARD_SLIDE_OUT_DURATION = 250;
    private static final long CARD_SLIDE_IN_DURATION = 500;
    private static final long CARD_SLIDE_IN_DELAY = 125;
    private static final long TERM_PROGRESS_UPDATE_DURATION = 500;

    private LearnViewModel mLearnViewModel;
    private FragmentLearnSessionBinding binding;
    private AnimatorSet mAnimatorSetFlipOut;
    private AnimatorSet mAnimatorSetFlipIn;
    private ObjectAnimator mTermProgressAnimator;

    private boolean mCardBackVisible = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        final LearnViewModel.Factory factory = new LearnViewModel.Factory(getActivity());
        mLearnViewModel = ViewModelProviders.of(requireActivity(), factory).get(LearnViewModel.class);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        binding = FragmentLearnSessionBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        loadAnimations();
        changeCameraDistance();

        // mutate() gives this ring its own drawable state, so changing its progress does not alter
        // other drawables loaded from R.drawable.circular.
        binding.termProgress.setProgressDrawable(requireActivity().getDrawable(R.drawable.circular).mutate());

        // The back face starts fully transparent and becomes opaque through the flip-in animation,
        // so the front face shows first.
        binding.flashcardBack.getRoot().setAlpha(0f);
        binding.flashcardContainer.setVisibility(View.VISIBLE);

        // The answer buttons stay hidden until a flip ends and fades them in.
        binding.buttonIncorrect.setVisibility(View.INVISIBLE);
        binding.buttonCorrect.setVisibility(View.INVISIBLE);
        binding.setViewModel(mLearnViewModel);
        binding.setInteractionListener(new LearnItemInteractionListener() {
            @Override
            public void onCardClicked(View v) {

                flipPracticeCard();
            }

            @Override
            public void onExitClicked(View view) {

                requireActivity().finish();
            }
        });
        subscribeToViewModel(mLearnViewModel);
        mLearnViewModel.beginSession();
    }

    private void setCorrectnessClickable(boolean clickable) {

        binding.buttonCorrect.setClickable(clickable);
        binding.buttonIncorrect.setClickable(clickable);
    }

    private void loadAnimations() {

        loadFlipLeftInAnimation();
        loadFlipRightOutAnimation();

        // ofInt with a single value is a placeholder. Each correctness result replaces the start
        // and end with setIntValues before the animator runs again.
        mTermProgressAnimator =  ObjectAnimator.ofInt(binding.termProgress, "progress", 0);
        mTermProgressAnimator.setDuration(TERM_PROGRESS_UPDATE_DURATION).setInterpolator(new DecelerateInterpolator());
    }

    private void subscribeToViewModel(@NonNull final LearnViewModel viewModel) {

        viewModel.getTermCorrectLiveData().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean isCorrect) {

                // The card and answer buttons stay unclickable until the next card's slide-in
                // ends, so no second answer or flip can begin mid-transition. If there is no
                // current term, nothing below runs and clicks stay off.
                binding.flashcardContainer.setClickable(false);
                setCorrectnessClickable(false);

                final LearnViewModel.LearnTermContainer container = mLearnViewModel.mSessionManager.currentTerm.get();

                if(container != null) {

                    int desiredProgressValue = container.consecutiveCorrect.get() * PROGRESS_MULTIPLIER;

                    // The animation runs from the ring's present value to the new target. A term
                    // going from 1 to 2 consecutive correct animates from 100 to 200 over 500 ms,
                    // slowing down toward the end.
                    mTermProgressAnimator.setIntValues(binding.termProgress.getProgress(), desiredProgressValue);
                    // The same animator is reused for every answer, so its old end listeners must
                    // be dropped. Otherwise each earlier listener would also fire and start
                    // transitionToNextCard again.
                    mTermProgressAnimator.removeAllListeners();
                    // Once the progress is updated, fade out the controls and move on to the next card
                    mTermProgressAnimator.addListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {

                            final Fade fadeOut = new Fade(Fade.OUT);

                            fadeOut.addListener(new TransitionListenerAdapter() {
                                @Override
                                public void onTransitionEnd(Transition transition) {

                                    transitionToNextCard();
                                }
                            });
                            // beginDelayedTransition records the current state, so the four
                            // visibility changes below are animated as a fade-out. Its end
                            // listener then starts the card slide.
                            TransitionManager.beginDelayedTransition((ViewGroup) binding.getRoot(), fadeOut);
                            binding.termProgress.setVisibility(View.INVISIBLE);
                            binding.textCorrectCount.setVisibility(View.INVISIBLE);
                            binding.buttonCorrect.setVisibility(View.INVISIBLE);
                            binding.buttonIncorrect.setVisibility(View.INVISIBLE);
                        }
                    });

                    AnimatorSet animatorSet = new AnimatorSet();

                    animatorSet.play(mTermProgressAnimator);
                    animatorSet.start();
                }
            }
        });
    }

    private void transitionToNextCard() {

        // The card slides left by the full root width and leaves the screen; with a
        // 1080-pixel-wide root it moves from 0 to -1080.
        ObjectAnimator slideOutAnim = ObjectAnimator.ofFloat(binding.flashcardContainer, "translationX", 0f, -binding.getRoot().getWidth());
        slideOutAnim.setDuration(CARD_SLIDE_OUT_DURATION);
        slideOutAnim.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {

                // The off-screen card is hidden before the session manager advances, so the next
                // term's content stays unseen until the slide-in starts.
                binding.flashcardContainer.setVisibility(View.INVISIBLE);
                mLearnViewModel.mSessionManager.toNextPracticeTerm();

                // A null current term leaves the card hidden, and no slide-in runs.
                if(mLearnViewModel.mSessionManager.currentTerm.get() != null) {
                    // Whichever face was showing before, the incoming card starts front-up and
                    // unrotated.
                    resetCardFlip();

                    ObjectAnimator slideInAnim = ObjectAnimator.ofFloat(binding.flashcardContainer, "translationX", binding.getRoot().getWidth(), 0);
                    slideInAnim.setStartDelay(CARD_SLIDE_IN_DELAY);
                    slideInAnim.setDuration(CARD_SLIDE_IN_DURATION);
                    slideInAnim.addListener(new AnimatorListenerAdapter() {

                        @Override
                        public void onAnimationStart(Animator animation) {

                            // When the slide-in actually starts, after its delay, the card becomes
                            // visible and the session manager advances again. The ring is then set
                            // directly, without animation, to the current term's
                            // consecutiveCorrect × PROGRESS_MULTIPLIER.
                            binding.flashcardContainer.setVisibility(View.VISIBLE);
                            mLearnViewModel.mSessionManager.toNextPracticeTerm();
                            int updatedProgress = mLearnViewModel.mSessionManager.currentTerm.get().consecutiveCorrect.get() * PROGRESS_MULTIPLIER;

                            binding.termProgress.setProgress(updatedProgress);
                        }

                        @Override
                        public void onAnimationEnd(Animator animation) {

                            // The answer buttons become clickable here but stay invisible until
                            // the next flip fades them in. Only the ring and the count text fade
                            // back now.
                            setCorrectnessClickable(true);
                            binding.flashcardContainer.setClickable(true);

                            final Fade fade = new Fade(Fade.IN);
                            TransitionManager.beginDelayedTransition((ViewGroup) binding.getRoot(), fade);
                            binding.termProgress.setVisibility(View.VISIBLE);
                            binding.textCorrectCount.setVisibility(View.VISIBLE);
                        }
                    });
                    slideInAnim.start();
                }
            }
        });

        slideOutAnim.start();
    }

    // Increase the camera distance so the 3D flip does not get clipped
    private void changeCameraDistance() {

        // The distance is multiplied by screen density so the perspective is the same across
        // screens; a density of 2.0 gives 16000.
        int distance = 8000;
        float scale = getResources().getDisplayMetrics().density * distance;
        binding.flashcardFront.getRoot().setCameraDistance(scale);
        binding.flashcardBack.getRoot().setCameraDistance(scale);
    }

    private void loadFlipLeftInAnimation() {

        mAnimatorSetFlipIn = new AnimatorSet();
        // Targets are null here, and flipPracticeCard sets them with setTarget before each start.
        // This zero-length animator drops the incoming face to alpha 0 as soon as the flip begins.
        ObjectAnimator frontAlpha = ObjectAnimator.ofFloat(null, "alpha", 1.0f, 0);
        frontAlpha.setDuration(0);

        // Make the incoming side visible halfway through the flip
        ObjectAnimator backAlpha = ObjectAnimator.ofFloat(null, "alpha", 0, 1.0f);
        backAlpha.setDuration(0);
        backAlpha.setStartDelay(CARD_FLIP_DURATION / 2);

        // Rotating from -180 to 0 over 500 ms turns the incoming face edge-on at the 250 ms mark,
        // which is when backAlpha makes it opaque.
        ObjectAnimator backDrop = ObjectAnimator.ofFloat(null, "rotationY", -180.0f, 0.0f);
        backDrop.setDuration(CARD_FLIP_DURATION);

        mAnimatorSetFlipIn.playTogether(frontAlpha, backAlpha, backDrop);
    }

    private void loadFlipRightOutAnimation() {

        mAnimatorSetFlipOut = new AnimatorSet();
        // Hide the outgoing side halfway through the flip
        ObjectAnimator frontAlpha = ObjectAnimator.ofFloat(null, "alpha", 1.0f, 0);
        frontAlpha.setDuration(0);
        // At 250 ms the outgoing face has turned 90 degrees and is edge-on, so it vanishes at the
        // same moment the incoming face appears.
        frontAlpha.setStartDelay(CARD_FLIP_DURATION / 2);

        ObjectAnimator frontDrop = ObjectAnimator.ofFloat(null, "rotationY", 0.0f, 180.0f);
        frontDrop.setDuration(CARD_FLIP_DURATION);

        mAnimatorSetFlipOut.playTogether(frontAlpha, frontDrop);

        // Only the flip-out set has an end listener. When it finishes, the card can be tapped
        // again and the answer buttons fade in; if they are already visible, nothing changes on
        // screen.
        mAnimatorSetFlipOut.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {

                binding.flashcardContainer.setClickable(true);
                beginCorrectnessButtonFade(View.VISIBLE);
            }
        });
    }

    private void flipPracticeCard() {

        // Taps are blocked while the flip runs, and the flip-out end listener turns them back on.
        binding.flashcardContainer.setClickable(false);

        // mCardBackVisible decides which face rotates out and which rotates in, so the same two
        // animator sets serve both directions.
        if(!mCardBackVisible) {

            mAnimatorSetFlipOut.setTarget(binding.flashcardFront.getRoot());
            mAnimatorSetFlipIn.setTarget(binding.flashcardBack.getRoot());
        } else {

            mAnimatorSetFlipOut.setTarget(binding.flashcardBack.getRoot());
            mAnimatorSetFlipIn.setTarget(binding.flashcardFront.getRoot());
        }

        mAnimatorSetFlipOut.start();
        mAnimatorSetFlipIn.start();

        // The flag changes as soon as the animations start, not when they end.
        mCardBackVisible = !mCardBackVisible;
    }

    private void resetCardFlip() {

        // This restores the starting pose set up in onViewCreated: front opaque, back transparent,
        // neither face rotated, with the flag cleared to match.
        binding.flashcardFront.getRoot().setAlpha(1.0f);
        binding.flashcardBack.getRoot().setAlpha(0f);
        binding.flashcardFront.getRoot().setRotationY(0.0f);
        binding.flashcardBack.getRoot().setRotationY(0.0f);
        mCardBackVisible = false;
    }

    private void beginCorrectnessButtonFade(int visibility) {

        beginFadeAnim(visibility, binding.buttonCorrect, binding.buttonIncorrect);
    }

    private void beginTermProgressFade(int visibility) {

        beginFadeAnim(visibility, binding.termProgress, binding.textCorrectCount);
    }

    private void beginFadeAnim(int fadeDirection, View... viewsToFade) {

        // A default Fade handles both appearing and disappearing views, so this helper fades in or
        // out depending on the visibility passed.
        final Fade fade = new Fade();

        TransitionManager.beginDelayedTransition((ViewGroup) binding.getRoot(), fade);

        for(View v : viewsToFade) {

            v.setVisibility(fadeDirection);
        }
    }
}
