/*
 * Exposes the term summary list and per-term actions for a list screen, all through the
 * TermRepository from GET_INSTANCE. loadTerms attaches the repository's summary LiveData once to a
 * MediatorLiveData that the UI reads through getAllTerms, and updates the loadingTerms and noTerms
 * flags on each emission. The remaining methods forward focus and notification changes to the
 * repository and pass results to optional callbacks.
 */
package com.obdedor.wordlypersonaldictionary.viewmodels;

import android.content.Context;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableBoolean;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.obdedor.core.entities.BaseTermEntity;
import com.obdedor.core.models.TermSummary;
import com.obdedor.wordlypersonaldictionary.TaskResult;
import com.obdedor.wordlypersonaldictionary.callbacks.AsyncTaskCompletedCallback;
import com.obdedor.wordlypersonaldictionary.repositories.TermRepository;
import com.obdedor.wordlypersonaldictionary.tasks.entities.DaoTaskResult;
import com.obdedor.wordlypersonaldictionary.tasks.entities.term.ClearNotificationTermAsyncTask;
import com.obdedor.wordlypersonaldictionary.tasks.entities.term.SetNotificationTermAsyncTask;
import com.obdedor.wordlypersonaldictionary.tasks.entities.term.UpdateTermAsyncTask;

import java.util.List;

public class TermListViewModel extends ViewModel
{
    /**
     * noTerms is true when the latest emitted list is null or empty; loadingTerms is true from
     * loadTerms until a list arrives.
     */
    public final ObservableBoolean noTerms;
    public final ObservableBoolean loadingTerms;
    /**
     * Ensures loadTerms attaches the repository source and a new observer only once per view model
     * instance, even when it is called repeatedly.
     */
    private boolean hasBeenLoaded = false;
    private final MediatorLiveData<List<TermSummary>> mTermsLiveData;
    private final TermRepository termRepository;

    private TermListViewModel(TermRepository repository)
    {
        termRepository = repository;
        mTermsLiveData = new MediatorLiveData<>();
        loadingTerms = new ObservableBoolean(false);
        noTerms = new ObservableBoolean(false);
    }

    public String convertUidToString(Object id)
    {
        return termRepository.convertUidToString(id);
    }

    public LiveData<List<TermSummary>> getAllTerms()
    {
        return mTermsLiveData;
    }

    public void loadTerms()
    {
        if (hasBeenLoaded)
        {
            return;
        }

        Log.d(getClass().getSimpleName(), "loading terms...");
        loadingTerms.set(true);

        mTermsLiveData.addSource(termRepository.getAllTermSummaries(), new Observer<List<TermSummary>>()
        {
            @Override
            public void onChanged(@Nullable List<TermSummary> termSummaries)
            {
                loadingTerms.set(false);
                // A null list counts as zero terms, so noTerms is true for both null and empty;
                // e.g. 3 summaries give noTerms false.
                int numTerms = termSummaries == null ? 0 : termSummaries.size();
                noTerms.set(numTerms == 0);
                // The list is forwarded unchanged, including null.
                mTermsLiveData.setValue(termSummaries);
            }
        });

        hasBeenLoaded = true;
    }

    /**
     * Overload that needs no completion result.
     */
    public void setTermDisplayInNotification(BaseTermEntity term, boolean display)
    {
        setTermDisplayInNotification(term, display, null);
    }

    public void setTermDisplayInNotification(BaseTermEntity term, boolean displayInNotification, @Nullable AsyncTaskCompletedCallback<DaoTaskResult> callback)
    {
        // Turning display on makes this term the notification term. Turning it off clears the
        // notification term without using term, so whichever term is currently set is cleared.
        // Either way, the optional callback receives the repository result.
        if (displayInNotification)
        {
            // add to notification
            termRepository.setNotificationTermSync(term, new AsyncTaskCompletedCallback<SetNotificationTermAsyncTask.SetNotificationTermResult>()
            {
                @Override
                public void onComplete(SetNotificationTermAsyncTask.SetNotificationTermResult setNotificationTermResult)
                {
                    if (callback != null)
                    {
                        callback.onComplete(setNotificationTermResult);
                    }
                }
            });
        }
        else
        {
            // remove from notification
            termRepository.clearNotificationTermSync(new AsyncTaskCompletedCallback<ClearNotificationTermAsyncTask.ClearNotificationTermResult>()
            {
                @Override
                public void onComplete(ClearNotificationTermAsyncTask.ClearNotificationTermResult clearNotificationTermResult)
                {
                    if (callback != null)
                    {
                        callback.onComplete(clearNotificationTermResult);
                    }
                }
            });
        }
    }

    public void setTermFocus(BaseTermEntity term, boolean focused, AsyncTaskCompletedCallback<UpdateTermAsyncTask.UpdateTermResult> callback)
    {
        // Updates a copy rather than the caller's entity, so the passed object keeps its old
        // value; e.g. a term with focused false passed with true is stored as true while the
        // caller's object still reads false.
        BaseTermEntity termToUpdate = termRepository.createTerm();
        termToUpdate.copyFrom(term);
        termToUpdate.setFocused(focused);
        termRepository.updateTerm(termToUpdate, callback);
    }

    public void setTermFocusByCategory(@Nullable String category, boolean focused, AsyncTaskCompletedCallback<UpdateTermAsyncTask.UpdateTermResult> callback)
    {
        termRepository.getTermsByCategorySync(category, new AsyncTaskCompletedCallback<TaskResult<List<BaseTermEntity>>>()
        {
            @Override
            public void onComplete(TaskResult<List<BaseTermEntity>> taskResult)
            {
                boolean success = taskResult.executedSuccessfully();
                // When the lookup fails or finds no terms, nothing is updated and callback is
                // never called.
                if (!success || taskResult.result == null || taskResult.result.size() <= 0)
                {
                    return;
                }
                // The fetched entities are changed in place, then written in one batch update.
                for (BaseTermEntity term : taskResult.result)
                {
                    term.setFocused(focused);
                }
                BaseTermEntity[] terms = new BaseTermEntity[taskResult.result.size()];
                taskResult.result.toArray(terms);
                termRepository.updateTerms(callback, terms);
            }
        });
    }

    /**
     * Ignores modelClass and always builds a TermListViewModel with the repository from
     * TermRepository.GET_INSTANCE.
     */
    public static class Factory implements ViewModelProvider.Factory
    {
        private Context context;
        public Factory(Context context)
        {
            this.context = context;
        }

        @Override
        public @NonNull <T extends ViewModel> T create(@NonNull Class<T> modelClass)
        {
            TermRepository repository = TermRepository.GET_INSTANCE(context);
            return (T) new TermListViewModel(repository);
        }
    }
}
