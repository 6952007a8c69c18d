/*
 * Runs one flashcard practice session over the activity-scoped StudyViewModel. A tap on the card
 * flips it by rotating its two face views. Each change of the model's answered state animates the
 * progress ring to the current item's streak, fades out the controls, slides the card off to the
 * left and slides the next one in from the right. The animator fields are built once per view and
 * retargeted for each flip, and isFlipped records which face is in front. During the answer
 * sequence the card and both buttons stay unclickable until the new card has finished sliding in.
 */
package com.obdedor.wordlypersonaldictionary.features.learn.flashcards.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import androidx.transition.Fade;
import androidx.transition.Transition;
import androidx.transition.TransitionListenerAdapter;
import androidx.transition.TransitionManager;

import com.obdedor.wordlypersonaldictionary.R;
import com.obdedor.wordlypersonaldictionary.binding.LearnSessionBinding;
import com.obdedor.wordlypersonaldictionary.ui.listener.ItemListener;
import com.obdedor.wordlypersonaldictionary.ui.viewmodel.StudyViewModel;

public class FlashcardFragment extends Fragment
{
    /**
     * Set in onCreateView; every helper below reads views through it, so none may run before the
     * view exists.
     */
    private LearnSessionBinding binding;
    private StudyViewModel viewModel;
    /**
     * Both sets are built with null targets. flipCard assigns the two face views before each
     * start, so whichever face is in front is the one turned away.
     */
    private AnimatorSet showBackSet;
    private AnimatorSet hideFrontSet;
    private ObjectAnimator progressAnimator;
    /**
     * False means bottomBar is the visible face and topBar the hidden one; resetCardState restores
     * this for every new card.
     */
    private boolean isFlipped = false;

    /**
     * Called when a flip ends, fading in the back and next buttons, which are invisible until the
     * first flip.
     */
    private void setCardVisibility(int visibility)
    {
        setViewsVisibility(visibility, binding.backButton, binding.nextButton);
    }

    private void setViewsVisibility(int visibility, View... views)
    {
        // beginDelayedTransition must come before the visibility changes so the transition
        // captures the start state and fades the views instead of switching them at once.
        Fade transition = new Fade();
        TransitionManager.beginDelayedTransition((ViewGroup)binding.getRoot(), transition);

        for(View v: views)
        {
            v.setVisibility(visibility);
        }
    }

    private void applyCameraDistance()
    {
        // Scales the camera distance with screen density; for example, density 2.0 gives 16000
        // pixels. A larger distance keeps the 180-degree rotationY from looking stretched or being
        // clipped at the edges during the flip.
        float scale = getResources().getDisplayMetrics().density;
        float distance = 8000 * scale;
        binding.bottomBar.getRoot().setCameraDistance(distance);
        binding.topBar.getRoot().setCameraDistance(distance);
    }

    private void flipCard()
    {
        // Blocks further taps until hideFrontSet ends and re-enables clicks, so a second flip
        // cannot start halfway through.
        binding.contentFrame.setClickable(false);

        // When not flipped, the bottom face turns out and the top face turns in; when flipped, the
        // roles swap and the card turns back.
        if(!isFlipped)
        {
            hideFrontSet.setTarget(binding.bottomBar.getRoot());
            showBackSet.setTarget(binding.topBar.getRoot());
        }
        else
        {
            hideFrontSet.setTarget(binding.topBar.getRoot());
            showBackSet.setTarget(binding.bottomBar.getRoot());
        }

        // Both sets start together and run 500 ms. Each face switches alpha at 250 ms, when both
        // are edge-on, so only one face shows at a time.
        hideFrontSet.start();
        showBackSet.start();
        isFlipped = !isFlipped;
    }

    private void initAnimators()
    {
        createShowBackSet();
        createHideFrontSet();

        // The single value 0 is replaced with setIntValues in observeCurrentTerm before each run.
        progressAnimator =  ObjectAnimator.ofInt(binding.loadingIndicator, "progress", 0);
        progressAnimator.setDuration(500).setInterpolator(new DecelerateInterpolator());
    }

    private void createShowBackSet()
    {
        showBackSet = new AnimatorSet();

        // The zero-duration fade hides the incoming face at once while it starts at -180 degrees,
        // turned away from the viewer.
        ObjectAnimator hideAtStart = ObjectAnimator.ofFloat(null, "alpha", 1, 0);
        hideAtStart.setDuration(0);

        ObjectAnimator showAtMidpoint = ObjectAnimator.ofFloat(null, "alpha", 0, 1);
        showAtMidpoint.setDuration(0);
        // At 250 ms the incoming face reaches -90 degrees, edge-on, and becomes fully opaque while
        // it turns the rest of the way to 0.
        showAtMidpoint.setStartDelay(250);

        ObjectAnimator turnIn = ObjectAnimator.ofFloat(null, "rotationY", -180, 0);
        turnIn.setDuration(500);

        showBackSet.playTogether(hideAtStart, showAtMidpoint, turnIn);
    }

    private void createHideFrontSet()
    {
        hideFrontSet = new AnimatorSet();
        // Mirrors showAtMidpoint: the outgoing face vanishes at 250 ms, at 90 degrees, just as the
        // incoming face appears.
        ObjectAnimator hideAtMidpoint = ObjectAnimator.ofFloat(null, "alpha", 1, 0);
        hideAtMidpoint.setDuration(0);
        hideAtMidpoint.setStartDelay(250);

        ObjectAnimator turnOut = ObjectAnimator.ofFloat(null, "rotationY", 0, 180);
        turnOut.setDuration(500);

        hideFrontSet.playTogether(hideAtMidpoint, turnOut);
        // The listener sits only on hideFrontSet, which ends together with showBackSet since both
        // last 500 ms, so clicks return once the whole flip is done.
        hideFrontSet.addListener(new AnimatorListenerAdapter()
        {
            @Override
            public void onAnimationEnd(Animator animation)
            {
                binding.contentFrame.setClickable(true);
                setCardVisibility(View.VISIBLE);
            }
        });
    }

    private void resetCardState()
    {
        // Puts the card back face-up with no rotation, matching isFlipped false, so the next flip
        // again starts from bottomBar.
        binding.bottomBar.getRoot().setAlpha(1);
        binding.topBar.getRoot().setAlpha(0);
        binding.bottomBar.getRoot().setRotationY(0);
        binding.topBar.getRoot().setRotationY(0);

        isFlipped = false;
    }

    private void setButtonsClickable(boolean value)
    {
        binding.backButton.setClickable(value);
        binding.nextButton.setClickable(value);
    }

    private void observeCurrentTerm(StudyViewModel viewModel)
    {
        // The Boolean itself is not read. Every emission, whatever its value, starts the progress,
        // fade and slide sequence for the current item.
        viewModel.getAnswered().observe(getViewLifecycleOwner(), new Observer<Boolean>()
        {
            @Override
            public void onChanged(Boolean answered)
            {
                // Card and buttons stay unclickable until slideInAnimation ends, so no second
                // answer or flip can start during the sequence.
                binding.contentFrame.setClickable(false);
                setButtonsClickable(false);

                StudyViewModel.WordItem wordItem = FlashcardFragment.this.viewModel.session.current.get();

                if(wordItem != null)
                {
                    // The ring animates from its current progress to streak times 100; for
                    // example, a streak of 2 moves it to 200.
                    int progress = wordItem.streak.get() * 100;
                    progressAnimator.setIntValues(binding.loadingIndicator.getProgress(), progress);

                    // progressAnimator is reused for every answer, so old listeners are removed
                    // first. Otherwise each earlier listener would also fire and run
                    // slideToNextCard once per past answer.
                    progressAnimator.removeAllListeners();

                    progressAnimator.addListener(new AnimatorListenerAdapter()
                    {
                        @Override
                        public void onAnimationEnd(Animator animation)
                        {
                            Transition mTransition = new Fade(Fade.OUT);
                            mTransition.addListener(new TransitionListenerAdapter()
                            {
                                @Override
                                public void onTransitionEnd(Transition transition)
                                {
                                    slideToNextCard();
                                }
                            });

                            // The transition begins before the four views are hidden so they fade
                            // out; its end then triggers slideToNextCard.
                            TransitionManager.beginDelayedTransition((ViewGroup)binding.getRoot(), mTransition);

                            binding.loadingIndicator.setVisibility(View.INVISIBLE);
                            binding.counterText.setVisibility(View.INVISIBLE);
                            binding.backButton.setVisibility(View.INVISIBLE);
                            binding.nextButton.setVisibility(View.INVISIBLE);
                        }

                    });

                    AnimatorSet animatorSet = new AnimatorSet();
                    animatorSet.play(progressAnimator);
                    animatorSet.start();
                }
            }
        });
    }

    private void slideToNextCard()
    {
        // Moves the card left by the root's full width, fully off screen, in 250 ms.
        ObjectAnimator slideOutAnimation = ObjectAnimator.ofFloat(binding.contentFrame, "translationX", 0, -binding.getRoot().getWidth());
        slideOutAnimation.setDuration(250);
        slideOutAnimation.addListener(new AnimatorListenerAdapter()
        {
            @Override
            public void onAnimationEnd(Animator animation)
            {
                binding.contentFrame.setVisibility(View.INVISIBLE);
                viewModel.session.next();
                StudyViewModel.WordItem wordItem = viewModel.session.current.get();

                // When the session has no current item after next, nothing slides in: the frame
                // stays invisible and the buttons stay unclickable.
                if(wordItem != null)
                {
                    resetCardState();

                    // Starts one root width to the right and slides to 0 after a 125 ms pause.
                    ObjectAnimator slideInAnimation = ObjectAnimator.ofFloat(binding.contentFrame, "translationX", binding.getRoot().getWidth(), 0);
                    slideInAnimation.setStartDelay(125);
                    slideInAnimation.setDuration(500);
                    slideInAnimation.addListener(new AnimatorListenerAdapter()
                    {
                        @Override
                        public void onAnimationStart(Animator animation)
                        {
                            binding.contentFrame.setVisibility(View.VISIBLE);

                            viewModel.session.next();
                            // Sets the ring directly to the new item's streak times 100 without
                            // animating, so the card starts at its stored value.
                            binding.loadingIndicator.setProgress(viewModel.session.current.get().streak.get() * 100);
                        }

                        @Override
                        public void onAnimationEnd(Animator animation)
                        {
                            // Clicks come back only after the card has fully arrived.
                            setButtonsClickable(true);
                            binding.contentFrame.setClickable(true);

                            Transition mTransition = new Fade(Fade.IN);
                            TransitionManager.beginDelayedTransition((ViewGroup)binding.getRoot(), mTransition);

                            // Brings back the indicator and counter hidden in the fade-out; the
                            // back and next buttons stay hidden until the card is flipped.
                            binding.loadingIndicator.setVisibility(View.VISIBLE);
                            binding.counterText.setVisibility(View.VISIBLE);
                        }
                    });

                    slideInAnimation.start();
                }
            }
        });

        slideOutAnimation.start();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        binding = LearnSessionBinding.inflate(inflater, container, false);

        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);

        initAnimators();
        applyCameraDistance();

        // mutate gives this indicator its own copy of the drawable state, so its progress level
        // changes do not show up wherever else the circular drawable is used.
        binding.loadingIndicator.setProgressDrawable(requireActivity().getDrawable(R.drawable.circular).mutate());
        // Hides the back face at start, matching isFlipped false.
        binding.topBar.getRoot().setAlpha(0);

        binding.contentFrame.setVisibility(View.VISIBLE);
        binding.nextButton.setVisibility(View.INVISIBLE);
        binding.backButton.setVisibility(View.INVISIBLE);

        // A tap on the card flips it; a long press finishes the hosting activity and so ends the
        // session.
        ItemListener itemListener = new ItemListener()
        {
            @Override
            public void onItemClick(View view)
            {
                flipCard();
            }

            @Override
            public void onItemLongClick(View View)
            {
                requireActivity().finish();
            }
        };

        binding.setViewModel(itemListener);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState)
    {
        super.onActivityCreated(savedInstanceState);

        // Scoped to the activity, so this fragment shares the StudyViewModel with LearnActivity
        // and the completion list.
        viewModel = new ViewModelProvider(requireActivity()).get(StudyViewModel.class);
        binding.setSessionState(viewModel);
        observeCurrentTerm(viewModel);
        viewModel.shuffleWords();
    }
}
