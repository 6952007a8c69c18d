/*
 * Loads dictionary terms that pass a FilterOptions into a list of WordItems and runs a
 * repeat-until-learned quiz over them. loadWords fills words from a background repository read;
 * shuffleWords then reorders that list and starts the StudySession, which copies it into a queue.
 * The UI answers the current item with markCorrect or markWrong and then calls next. Items come
 * back later in the queue until they have getMaxRepeats correct answers in a row, and an empty
 * queue ends the session. Outcomes reach observers as numeric codes on progress and as true or
 * false on answered.
 */
package com.obdedor.wordlypersonaldictionary.ui.viewmodel;

import android.app.Application;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.arch.core.util.Function;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.common.base.Strings;
import com.obdedor.actionlivedata.ActionLiveData;
import com.obdedor.core.entity.FlaggedEntity;
import com.obdedor.core.model.TermInfoBase;
import com.obdedor.wordlypersonaldictionary.Result;
import com.obdedor.wordlypersonaldictionary.callback.Callback;
import com.obdedor.wordlypersonaldictionary.task.result.list.UpdateTermsTask;
import com.obdedor.wordlypersonaldictionary.repository.TermRepository2;
import com.obdedor.wordlypersonaldictionary.model.filter.FilterOptions;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.Random;

public class StudyViewModel extends AndroidViewModel {

    private final TermRepository2 wordRepository;
    private final MutableLiveData<Boolean> loading;

    public final StudySession session;
    /**
     * Filled only by the loadWords callback, which appends without clearing, and reordered in
     * place by shuffleWords.
     */
    public final List<WordItem> words;

    /**
     * Numeric codes by sender: 100 after a load or a null options, 5 on a failed load, 200 at
     * session end, 300 after markWordsShown saves, 400 from markSeen.
     */
    private final ActionLiveData<Integer> progress;
    /**
     * True after markCorrect, false after markWrong.
     */
    private final ActionLiveData<Boolean> answered;

    public StudyViewModel(Application application) {
        super(application);
        wordRepository = TermRepository2.getInstance(application);
        this.words = new ArrayList<>();
        this.loading = new MutableLiveData<>();
        this.loading.setValue(Boolean.FALSE);
        progress = new ActionLiveData<>();
        answered = new ActionLiveData<>();
        session = new StudySession();
    }

    public static class WordItem {

        public final ObservableInt correctCount;
        public final ObservableInt wrongCount;
        /**
         * Wrong answers since the last correct one; markCorrect sets it back to 0.
         */
        public final ObservableInt skipCount;
        public final ObservableInt streak; // correct answers in a row

        public final TermInfoBase entry;
        // either the term or its definition, depending on the filter options
        private String word;
        private String translation; // the other side of the card

        private WordItem(TermInfoBase entry) {
            this.entry = entry;
            this.correctCount = new ObservableInt(0);
            this.wrongCount = new ObservableInt(0);
            this.streak = new ObservableInt(0);
            this.skipCount = new ObservableInt(0);
        }

        public String getTranslation() {
            return translation;
        }

        public String getWord() {
            return word;
        }

        public void setTranslation(String translation) {
            this.translation = translation;
        }

        public void setWord(String word) {
            this.word = word;
        }

        /**
         * Compares the entry, every counter and both card texts; hashCode uses the same fields, so
         * the two stay consistent.
         */
        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || WordItem.class != o.getClass()) return false;
            WordItem wordItem = (WordItem) o;
            return Objects.equals(entry, wordItem.entry) &&
                    Objects.equals(correctCount, wordItem.correctCount) &&
                    Objects.equals(wrongCount, wordItem.wrongCount) &&
                    Objects.equals(streak, wordItem.streak) &&
                    Objects.equals(skipCount, wordItem.skipCount) &&
                    Objects.equals(word, wordItem.word) &&
                    Objects.equals(translation, wordItem.translation);
        }

        @Override
        public int hashCode() {
            return Objects.hash(entry, correctCount, wrongCount, streak, skipCount, word, translation);
        }
    }

    public class StudySession {

        /**
         * Items still in play; index 0 is what next() shows, and an item leaves only once its
         * streak reaches getMaxRepeats.
         */
        private List<WordItem> queue;

        // The item currently being quizzed.
        public final ObservableField<WordItem> current;
        public final ObservableBoolean started;
        public final ObservableBoolean finished;

        // number of correct answers needed to finish the session.
        public final ObservableInt remaining;

        /**
         * Goes up by one per correct answer and down by the item's streak on a wrong one; start
         * does not reset it.
         */
        public final ObservableInt totalAnswered;

        private StudySession() {
            current = new ObservableField<>();
            started = new ObservableBoolean(false);
            finished = new ObservableBoolean(false);
            remaining = new ObservableInt(0);
            totalAnswered = new ObservableInt(0);
        }

        /**
         * With current cleared, markCorrect or markWrong would dereference null until start runs
         * again; clearing started lets a later shuffleWords start a new session.
         */
        private void finish() {
            current.set(null);
            started.set(false);
            finished.set(true);
            progress.sendAction(200);
        }

        private void resetCounters() {
            for (WordItem item : queue) {
                item.correctCount.set(0);
                item.wrongCount.set(0);
                item.streak.set(0);
                item.skipCount.set(0);
            }
        }

        /**
         * Puts the item back about 60% to 90% of the way down the rest of the queue, so other
         * items come up first. With 10 left after the removal, start = (int)(9*.6) = 5 and end =
         * (int)(9*.9) = 8, so range = 4 and nextInt(5) gives an index from 5 to 9, where 9
         * appends. The largest index is end + 1, at most the size, so add stays in bounds. With 3
         * or fewer left, range is 1 and the item goes to the end; with none left it becomes the
         * only item, so next() shows it again.
         */
        private void requeue(WordItem item) {
            queue.remove(item);
            int startPosition = (int)((queue.size()-1)*.6);
            int endPosition = (int)((queue.size()-1)*.9);
            int range = endPosition - startPosition + 1;
            if (range <= 1) {
                queue.add(item);
            } else {
                Random random = new Random();
                int index = random.nextInt(range + 1) + startPosition;
                queue.add(index, item);
            }
        }


        /**
         * Does nothing while a session runs. words must be non-empty because its first item is
         * read directly, which shuffleWords checks. The queue holds the same WordItem objects as
         * words, so the reset counters show in both.
         */
        private void start(List<WordItem> words) {
            if (started.get()) {
                return;
            }
            queue = new ArrayList<>(words);
            resetCounters();
            current.set(words.get(0));
            started.set(true);
            // For example, 10 words give 30, the fewest correct answers that retire every word.
            remaining.set(words.size() * getMaxRepeats());
        }


        public int getMaxRepeats() {
            return 3;
        }

        /**
         * Only records the answer; the caller must call next() to move on. An item whose streak
         * reaches getMaxRepeats is dropped from the queue for good; otherwise it is requeued.
         */
        public void markCorrect() {
            WordItem item = current.get();
            item.correctCount.set(item.correctCount.get()+1);
            item.streak.set(item.streak.get()+1);
            item.skipCount.set(0);
            totalAnswered.set(totalAnswered.get()+1);
            if (item.streak.get() < getMaxRepeats()) {
                requeue(item);
            } else {
                queue.remove(item);
            }
            answered.sendAction(Boolean.TRUE);
        }

        /**
         * Like markCorrect it does not advance; a wrong item is requeued and never retired.
         */
        public void markWrong() {
            WordItem item = current.get();
            item.wrongCount.set(item.wrongCount.get()+1);
            item.skipCount.set(item.skipCount.get()+1);
            // Must run before the streak is zeroed: it takes back the answers of the broken
            // streak, so totalAnswered 5 with streak 2 becomes 3.
            totalAnswered.set(totalAnswered.get()-item.streak.get());
            item.streak.set(0);
            requeue(item);
            answered.sendAction(Boolean.FALSE);
        }

        public void next() {
            // Items leave the queue only by retiring in markCorrect, so an empty queue means every
            // item is done.
            if (queue.size() == 0) {
                finish();
            } else {
                current.set(queue.get(0));
            }
        }

    }

    /**
     * Shuffles before the empty check, and start is ignored while a session runs, so a call
     * mid-session reorders words but not the queue.
     */
    public void shuffleWords() {
        Collections.shuffle(words);
        if (words.isEmpty()) {
            return;
        }
        session.start(words);
    }
    
    public LiveData<Integer> getProgress() {
        return progress;
    }

    public LiveData<Boolean> getLoading() {
        return loading;
    }

    public LiveData<Boolean> getAnswered() {
        return answered;
    }

    /**
     * A word passes the status check if any enabled flag matches it: learned keeps focused words,
     * unlearned unfocused ones, mastered memorized ones, flagged unmemorized ones, so learned plus
     * unlearned keeps every word. It then needs a category if requireTranslation is set. A word
     * with no category, or any word when unfiltered is set, is kept; otherwise its category must
     * be in options.categories, and an empty set keeps nothing.
     */
    private boolean matches(TermInfoBase wordInfo, FilterOptions options) {


        FlaggedEntity word = wordInfo.getTerm();

        boolean included = false;

        if (options.learned && word.isFocused()) {
            included = true;
        }

        if (!included && options.unlearned && !word.isFocused()) {
            included = true;
        }

        if (!included && options.mastered && word.isMemorized()) {
            included = true;
        }

        // Whether the word has or has not been memorized.
        if (!included && options.flagged && !word.isMemorized()) {
            included = true;
        }

        // If nothing matches then we are done.
        if (!included) {
            return false;
        }


        // If a category is required, filter out any word without one.
        if (options.requireTranslation && word.getCategory() == null) {
            return false;
        }

        // If it doesn't have a category then we don't consider category
        // filters.
        if (word.getCategory() == null) {
            return true;
        } else if (options.unfiltered) {
            return true;
        }

        // If categories of interest has been provided then
        // filter out any words where the category does not match
        // one of the ones provided.
        if (options.categories.size() > 0) {
            return options.categories.contains(word.getCategory());
        } else {
            return false;
        }

    }

    public void loadWords(FilterOptions options) {

        if (options == null) {
            // Nothing is loaded and loading is left alone, yet observers get the same code as a
            // successful load.
            progress.sendAction(100);
            return;
        }

        this.loading.setValue(Boolean.TRUE);

        Function<TermInfoBase, Boolean> filter = new Function<TermInfoBase, Boolean>() {
            @Override
            public Boolean apply(TermInfoBase termInfo) {
                // Guava's isNullOrEmpty rejects terms without a category name here, before matches
                // checks the entity's own category.
                if (Strings.isNullOrEmpty(termInfo.getCategory())) {
                    return Boolean.FALSE;
                }
                return matches(termInfo, options);
            }
        };


        Callback<Result<List<TermInfoBase>>> callback = new Callback<Result<List<TermInfoBase>>>() {
          @Override
          public void onResult(Result<List<TermInfoBase>> result) {
              if (result.isSuccess()) {
                  List<TermInfoBase> terms = result.value;
                  // A successful result with no terms still sends 100 and leaves words unchanged.
                  if (terms != null && terms.size() > 0) {
                      for (TermInfoBase term : terms) {
                          FlaggedEntity word = term.getTerm();
                          String category = term.getCategory();
                          WordItem wordItem = new WordItem(term);
                          String labelTitle = null;
                          String labelText = null;

                          // hasDefinition wins when both are set: the term goes on the word side
                          // and its category on the other. With hasTranslation alone the two are
                          // swapped; with neither, both sides stay null.
                          if (options.hasDefinition) {
                              labelTitle = word.getTerm();
                              labelText = category;
                          } else if (options.hasTranslation) {
                              labelText = word.getTerm();
                              labelTitle = category;
                          }
                          wordItem.setWord(labelTitle);
                          wordItem.setTranslation(labelText);
                          // Added after any items an earlier load left in words.
                          words.add(wordItem);
                      }
                  }
                  progress.sendAction(100);
              } else {
                  progress.sendAction(5);
              }
              // Reset on success and failure alike, after words is filled.
              loading.setValue(Boolean.FALSE);
          }
        };

        // The synchronous path only sees summaries something already observes, so the terms are read
        // in the background; the callback comes back on the main thread.
        this.wordRepository.filterTermSummaries(filter, false, callback);

    }


    /**
     * Marks every term not yet memorized, in memory, and hands only those to updateTermsAsync. 300
     * is sent when that call reports back, and nothing is sent if none were unmemorized.
     */
    public void markWordsShown() {
        List<FlaggedEntity> unseen = new ArrayList<>(words.size());
        for (int i = 0; i < words.size(); i++) {
            FlaggedEntity entry = words.get(i).entry.getTerm();
            if (!entry.isMemorized()) {
                // Set on the entity itself before saving, so the in-memory terms read as memorized
                // before the update reports back.
                entry.setMemorized(true);
                unseen.add(entry);
            }
        }
        if (unseen.size() > 0) {
            FlaggedEntity[] array = new FlaggedEntity[unseen.size()];
            unseen.toArray(array);
            wordRepository.updateTermsAsync(
                    new Callback<UpdateTermsTask.UpdateTermsResult>() {
                        @Override
                        public void onResult(UpdateTermsTask.UpdateTermsResult result) {
                            progress.sendAction(300);
                        }
                    }, array
            );
        }
    }

    /**
     * 400 is sent right away, not after updateTermAsync completes, since no callback is given.
     */
    public void markSeen(FlaggedEntity term) {
        term.setMemorized(true);
        wordRepository.updateTermAsync(term, null);
        progress.sendAction(400);
    }

}
