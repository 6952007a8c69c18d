/*
 * Runs a flashcard-style practice session over dictionary terms. loadPracticeTerms reads all term
 * summaries, keeps those with a primary definition that pass the options filter, and wraps each in
 * a container with a prompt and answer. beginSession shuffles that list and hands it to the
 * session manager, whose queue keeps the current term at its front. setCorrect or setIncorrect
 * updates counters and moves or drops that term, then toNextPracticeTerm shows the new front or
 * ends the session. Results go out through observable fields and two ActionLiveData streams, and
 * the memorize methods write the memorized flag back through the repository.
 */
package com.obdedor.wordlypersonaldictionary.features.learn.viewmodels;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.obdedor.actionlivedata.ActionLiveData;
import com.obdedor.core.entities.BaseDefinitionEntity;
import com.obdedor.core.entities.BaseTermEntity;
import com.obdedor.core.models.TermSummary;
import com.obdedor.wordlypersonaldictionary.TaskResult;
import com.obdedor.wordlypersonaldictionary.callbacks.AsyncTaskCompletedCallback;
import com.obdedor.wordlypersonaldictionary.features.learn.models.LearnOptionsParcelable;
import com.obdedor.wordlypersonaldictionary.repositories.TermRepository;
import com.obdedor.wordlypersonaldictionary.tasks.entities.term.UpdateTermAsyncTask;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.Random;

public class LearnViewModel extends ViewModel {
    public static class Factory implements ViewModelProvider.Factory {
        private final Context context;

        public Factory(final Context context) {
            this.context = context;
        }

        @NonNull
        @Override
        public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
            TermRepository repository = TermRepository.GET_INSTANCE(context);
            return (T)new LearnViewModel(repository);
        }
    }

    /**
     * Pairs a term with its primary definition and the counters one session keeps for it; prompt
     * and answer are set while loading.
     */
    public static class LearnTermContainer {
        public final BaseTermEntity term;
        public final BaseDefinitionEntity primaryDefinition;
        public final ObservableInt correctCount;
        public final ObservableInt incorrectCount;
        public final ObservableInt consecutiveCorrect;
        public final ObservableInt consecutiveIncorrect;

        private String prompt;
        private String answer;

        private LearnTermContainer(final BaseTermEntity term, final BaseDefinitionEntity primaryDefinition) {
            this.term = term;
            this.primaryDefinition = primaryDefinition;
            this.correctCount = new ObservableInt(0);
            this.incorrectCount = new ObservableInt(0);
            this.consecutiveCorrect = new ObservableInt(0);
            this.consecutiveIncorrect = new ObservableInt(0);
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;
            LearnTermContainer that = (LearnTermContainer) o;
            // Equality covers every field, including the counter objects and prompt and answer;
            // List.remove in the session manager finds containers through this method.
            return Objects.equals(term, that.term) && Objects.equals(primaryDefinition, that.primaryDefinition) && Objects.equals(correctCount, that.correctCount) && Objects.equals(incorrectCount, that.incorrectCount) && Objects.equals(consecutiveCorrect, that.consecutiveCorrect) && Objects.equals(consecutiveIncorrect, that.consecutiveIncorrect) && Objects.equals(prompt, that.prompt) && Objects.equals(answer, that.answer);
        }

        public String getAnswer() {
            return answer;
        }

        public String getPrompt() {
            return prompt;
        }

        @Override
        public int hashCode() {
            return Objects.hash(term, primaryDefinition, correctCount, incorrectCount, consecutiveCorrect, consecutiveIncorrect, prompt, answer);
        }

        public void setAnswer(String answer) {
            this.answer = answer;
        }

        public void setPrompt(String prompt) {
            this.prompt = prompt;
        }
    }

    /**
     * Declared as an inner class so it can send on the outer view model's action streams.
     */
    public class LearnSessionManager {
        public final ObservableField<LearnTermContainer> currentTerm;
        public final ObservableBoolean sessionInProgress;
        public final ObservableBoolean sessionComplete;
        public final ObservableInt maxProgress;
        public final ObservableInt currentProgress;

        private List<LearnTermContainer> practiceTerms;

        /**
         * A term leaves the queue after three correct answers in a row, and maxProgress counts
         * three steps per term.
         */
        private static final int CONSECUTIVE_CORRECT_FOR_COMPLETION = 3;
        /**
         * An unfinished term goes back between 60% and 90% of the remaining queue, so it returns
         * after most other terms but before the last few.
         */
        private static final double RANDOM_REINSERT_BEGIN_PERCENTAGE = 0.6;
        private static final double RANDOM_REINSERT_END_PERCENTAGE = 0.90;

        private LearnSessionManager() {
            currentTerm = new ObservableField<>();
            sessionInProgress = new ObservableBoolean(false);
            sessionComplete = new ObservableBoolean(false);
            maxProgress = new ObservableInt(0);
            currentProgress = new ObservableInt(0);
        }

        private void endSession() {
            this.currentTerm.set(null);
            this.sessionInProgress.set(false);
            this.sessionComplete.set(true);

            actionLiveData.sendAction(ACTION_SESSION_COMPLETE);
        }

        /**
         * Zeroes every counter so containers from an earlier session start fresh.
         */
        private void preparePracticeTerms() {
            for(LearnTermContainer container : practiceTerms) {
                container.correctCount.set(0);
                container.incorrectCount.set(0);
                container.consecutiveCorrect.set(0);
                container.consecutiveIncorrect.set(0);
            }
        }

        /**
         * Expects the container to be the front of the queue. With 10 terms left after removal,
         * rangeBegin = (int)(9*0.6) = 5, rangeEnd = (int)(9*0.9) = 8, nextMax = 4, and nextInt(5)
         * + 5 gives an index from 5 to 9. With 3 or fewer left, nextMax is at most 1 and the term
         * is appended.
         */
        private void reinsertContainer(LearnTermContainer container) {
            practiceTerms.remove(container);

            int rangeBegin = (int)((practiceTerms.size() - 1) * RANDOM_REINSERT_BEGIN_PERCENTAGE);
            int rangeEnd = (int)((practiceTerms.size() - 1) * RANDOM_REINSERT_END_PERCENTAGE);

            int nextMax = rangeEnd - rangeBegin + 1;
            if (nextMax <= 1)
                practiceTerms.add(container);
            else {
                Random rand = new Random();
                // The largest index, rangeEnd + 1, never exceeds the list size, and add treats
                // that index as an append.
                int nextIndex = rand.nextInt(nextMax + 1) + rangeBegin;
                practiceTerms.add(nextIndex, container);
            }
        }

        public int getTermConsecutiveCorrectForCompletion() {
            return CONSECUTIVE_CORRECT_FOR_COMPLETION;
        }

        /**
         * A call while a session runs is ignored. The list must hold at least one term, because
         * its first element becomes the current term; copying it lets the queue change without
         * touching termsToPractice.
         */
        private void startSession(List<LearnTermContainer> termsToPractice) {
            if(sessionInProgress.get())
                return;

            practiceTerms = new ArrayList<>(termsToPractice);
            preparePracticeTerms();
            currentProgress.set(0);
            currentTerm.set(termsToPractice.get(0));

            sessionInProgress.set(true);

            maxProgress.set(termsToPractice.size() * getTermConsecutiveCorrectForCompletion());
        }

        /**
         * Call before toNextPracticeTerm: this updates the current term and reorders the queue,
         * and the next call shows the new front.
         */
        public void setCorrect() {
            LearnTermContainer currentTermContainer = currentTerm.get();
            currentTermContainer.correctCount.set(currentTermContainer.correctCount.get() + 1);
            currentTermContainer.consecutiveCorrect.set(currentTermContainer.consecutiveCorrect.get() + 1);
            currentTermContainer.consecutiveIncorrect.set(0);

            currentProgress.set(currentProgress.get() + 1);

            // On the third straight correct answer the term is dropped; before that it is sent
            // back into the queue.
            if(currentTermContainer.consecutiveCorrect.get() < getTermConsecutiveCorrectForCompletion())
                reinsertContainer(currentTermContainer);
            else
                practiceTerms.remove(currentTermContainer);

            termCorrectLiveData.sendAction(true);
        }

        public void setIncorrect() {
            LearnTermContainer currentTermContainer = currentTerm.get();
            currentTermContainer.incorrectCount.set(currentTermContainer.incorrectCount.get() + 1);
            currentTermContainer.consecutiveIncorrect.set(currentTermContainer.consecutiveIncorrect.get() + 1);

            // Takes back the steps this term earned in its current streak, so progress returns to
            // where it stood before the streak. For example, progress 7 with a streak of 2 becomes
            // 5.
            currentProgress.set(currentProgress.get() - currentTermContainer.consecutiveCorrect.get());
            currentTermContainer.consecutiveCorrect.set(0);

            reinsertContainer(currentTermContainer);

            termCorrectLiveData.sendAction(false);
        }

        /**
         * Terms leave the queue only through completed streaks, so an empty queue ends the session
         * and sends ACTION_SESSION_COMPLETE.
         */
        public void toNextPracticeTerm() {
            if(practiceTerms.size() == 0) {
                endSession();
                return;
            }

            currentTerm.set(practiceTerms.get(0));
        }
    }

    /**
     * Codes sent through actionLiveData to tell the screen which step finished.
     */
    public static final int ACTION_PRACTICE_TERMS_LOADED = 100;
    public static final int ACTION_SESSION_COMPLETE = 200;
    public static final int ACTION_TERMS_MEMORIZED = 300;
    public static final int ACTION_SINGLE_TERM_MEMORIZED = 400;

    public final LearnSessionManager mSessionManager;
    /**
     * Filled by loadPracticeTerms, shuffled in place by beginSession, and copied into the session
     * queue.
     */
    public final List<LearnTermContainer> termsToPractice;

    private final MutableLiveData<Boolean> preparingPracticeSession;
    private final ActionLiveData<Integer> actionLiveData;
    private final ActionLiveData<Boolean> termCorrectLiveData;

    private final TermRepository mTermRepository;

    private LearnViewModel(final TermRepository termRepository) {
        this.mTermRepository = termRepository;
        this.termsToPractice = new ArrayList<>();

        preparingPracticeSession = new MutableLiveData<>();
        preparingPracticeSession.setValue(false);

        actionLiveData = new ActionLiveData<>();
        termCorrectLiveData = new ActionLiveData<>();

        mSessionManager = new LearnSessionManager();
    }

    /**
     * Applies two stages. The first is an OR, so a term passes if any enabled flag matches it;
     * with only includeMemorizedTerms set, a non-memorized term fails. In the second stage, a term
     * without a category fails only when categoryRequired is set. A term with a category passes
     * when all categories are included or when the custom list contains its name. With
     * includeAllCategories off and an empty custom list, it fails.
     */
    private boolean termMatchesFilter(final TermSummary termSummary, final LearnOptionsParcelable options) {
        BaseTermEntity term = termSummary.getTerm();

        boolean passesStorageFilter = false;

        if(options.includeBookmarkedTerms && term.isFocused())
            passesStorageFilter = true;

        if(options.includeNonBookmarkedTerms && !term.isFocused())
            passesStorageFilter = true;

        if(options.includeMemorizedTerms && term.isMemorized())
            passesStorageFilter = true;

        if(options.includeNonMemorizedTerms && !term.isMemorized())
            passesStorageFilter = true;

        if(!passesStorageFilter)
            return false;

        if(options.categoryRequired && term.getCategory() == null)
            return false;

        if(term.getCategory() == null)
            return true;

        if(options.includeAllCategories)
            return true;

        if(options.customCategoriesToInclude.size() > 0)
            return options.customCategoriesToInclude.contains(term.getCategory());

        return false;
    }

    public void beginSession() {
        Collections.shuffle(termsToPractice);
        mSessionManager.startSession(termsToPractice);
    }

    public LiveData<Integer> getActionLiveData() {
        return actionLiveData;
    }

    public LiveData<Boolean> getIsPreparingPracticeSession() {
        return preparingPracticeSession;
    }

    public LiveData<Boolean> getTermCorrectLiveData() {
        return termCorrectLiveData;
    }

    /**
     * Null options skip loading but still send ACTION_PRACTICE_TERMS_LOADED, so the observer gets
     * that action in every case. New containers are appended to termsToPractice.
     */
    public void loadPracticeTerms(final LearnOptionsParcelable options) {
        if(options == null) {
            actionLiveData.sendAction(ACTION_PRACTICE_TERMS_LOADED);
            return;
        }

        preparingPracticeSession.setValue(true);

        mTermRepository.getAllTermSummariesSync(new AsyncTaskCompletedCallback<TaskResult<List<TermSummary>>>() {
            @Override
            public void onComplete(TaskResult<List<TermSummary>> result) {
                // A failed or empty read adds nothing, but the code below still clears the
                // preparing flag and sends the loaded action.
                if (result.executedSuccessfully() && result.result != null && result.result.size() > 0) {
                    List<TermSummary> summaries = result.result;
                    for (int i = 0; i < summaries.size(); i++) {
                        TermSummary summary = summaries.get(i);
                        BaseTermEntity term = summary.getTerm();
                        BaseDefinitionEntity primaryDefinition = summary.getPrimaryDefinition();

                        // A term without a primary definition cannot form a prompt and answer, so
                        // it is skipped.
                        if(primaryDefinition == null)
                            continue;

                        if(termMatchesFilter(summary, options)) {
                            LearnTermContainer container = new LearnTermContainer(term, primaryDefinition);
                            String prompt = null, answer = null;
                            // answerWithDefinition wins when both flags are set; when neither is
                            // set, prompt and answer stay null.
                            if(options.answerWithDefinition) {
                                prompt = term.getTerm();
                                answer = primaryDefinition.getDefinition();
                            }
                            else if(options.answerWithTerm) {
                                prompt = primaryDefinition.getDefinition();
                                answer = term.getTerm();
                            }


                            container.setPrompt(prompt);
                            container.setAnswer(answer);
                            termsToPractice.add(container);
                        }
                    }
                }

                preparingPracticeSession.setValue(false);
                actionLiveData.sendAction(ACTION_PRACTICE_TERMS_LOADED);
            }
        });
    }

    /**
     * Marks only terms not yet memorized, setting the flag on the in-memory entities before the
     * batch update. If none need it, no update runs and ACTION_TERMS_MEMORIZED is not sent.
     */
    public void memorizeAllPracticeTerms() {
        List<BaseTermEntity> termsToUpdate = new ArrayList<>(termsToPractice.size());
        for(int i = 0; i < termsToPractice.size(); i++) {
            BaseTermEntity term = termsToPractice.get(i).term;
            if(!term.isMemorized()) {
                term.setMemorized(true);
                termsToUpdate.add(term);
            }
        }

        if(termsToUpdate.size() > 0) {
            BaseTermEntity[] terms = new BaseTermEntity[termsToUpdate.size()];
            termsToUpdate.toArray(terms);
            mTermRepository.updateTerms(new AsyncTaskCompletedCallback<UpdateTermAsyncTask.UpdateTermResult>() {
                @Override
                public void onComplete(UpdateTermAsyncTask.UpdateTermResult result) {
                    actionLiveData.sendAction(ACTION_TERMS_MEMORIZED);
                }
            }, terms);
        }
    }

    /**
     * Sends ACTION_SINGLE_TERM_MEMORIZED as soon as updateTerm returns, because no completion
     * callback is passed.
     */
    public void memorizeTerm(BaseTermEntity term) {
        term.setMemorized(true);
        mTermRepository.updateTerm(term, null);

        actionLiveData.sendAction(ACTION_SINGLE_TERM_MEMORIZED);
    }
}
