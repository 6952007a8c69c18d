/*
 * Backs a screen that creates or edits a single term. The term being edited lives in the
 * observable termModel, set either directly or by loading it by id, and is then inserted or
 * updated through the term repository. Registered listeners hear about initialization, insert,
 * update and delete. The nested save manager watches termModel and compares it with a snapshot
 * copy taken after loading or after a successful save, so unsaved changes can be detected.
 * isNewTerm, setFocus, toggleFocus, deleteTerm and saveTerm read termModel's value without a null
 * check, so a term must be set first.
 */
package com.obdedor.wordlypersonaldictionary.viewmodels;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.obdedor.core.entities.BaseTermEntity;
import com.obdedor.wordlypersonaldictionary.BaseObservableSaveManager;
import com.obdedor.wordlypersonaldictionary.Extensions;
import com.obdedor.wordlypersonaldictionary.callbacks.AsyncTaskCompletedCallback;
import com.obdedor.wordlypersonaldictionary.repositories.TermRepository;
import com.obdedor.wordlypersonaldictionary.tasks.entities.DaoTaskResult;
import com.obdedor.wordlypersonaldictionary.tasks.entities.term.DeleteTermAsyncTask;
import com.obdedor.wordlypersonaldictionary.tasks.entities.term.GetTermAndDefinitionsAsyncTask;
import com.obdedor.wordlypersonaldictionary.tasks.entities.term.GetTermByIdAsyncTask;
import com.obdedor.wordlypersonaldictionary.tasks.entities.term.InsertTermAsyncTask;
import com.obdedor.wordlypersonaldictionary.tasks.entities.term.UpdateTermAsyncTask;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class ModifyTermViewModel extends ViewModel
{
    /**
     * Events fanned out by ActionListenerManager; onInitializationComplete is also sent at once to
     * a listener added after initialization.
     */
    public interface ActionListener
    {
        void onDelete();
        void onInitializationComplete();
        void onInsert(Object id);
        void onUpdate();
    }

    public class TermSaveManager extends BaseObservableSaveManager<BaseTermEntity>
    {
        private TermSaveManager()
        {
            super();
        }

        /**
         * Snapshot the live term is compared with; each assignment stores an object from
         * createTerm with fields copied from the live term, so later edits to the live term are
         * measured against those copied values.
         */
        private BaseTermEntity initialTerm;

        @Override
        protected boolean canSave(BaseTermEntity term)
        {
            // A term is savable only when it exists and its text is neither null nor empty; e.g. a
            // term whose text is "" cannot be saved.
            return term != null && !Extensions.StringIsNullOrEmpty(term.getTerm());
        }

        public boolean hasUnsavedChanges()
        {
            // Reports changes when the watched term differs from the snapshot by equals, or when
            // it is still new even if equal, so a never-saved term always counts as unsaved.
            return !Objects.equals(initialTerm, getWatchedObservable()) || getWatchedObservable().isNew();
        }
    }

    /**
     * Keeps listeners in registration order and calls each one synchronously on the calling thread
     * for every event.
     */
    private class ActionListenerManager
    {
        private final List<ActionListener> actionListeners = new ArrayList<>();

        private void addListener(ActionListener actionListener)
        {
            // Duplicates are ignored, so a listener registered twice still gets each event once.
            if (actionListeners.contains(actionListener))
            {
                return;
            }
            actionListeners.add(actionListener);
            // Replays the initialization event to a late listener so it does not miss it.
            if (initialized)
            {
                actionListener.onInitializationComplete();
            }
        }

        /**
         * Returns true only if the listener had been registered.
         */
        private boolean removeListener(ActionListener actionListener)
        {
            return actionListeners.remove(actionListener);
        }

        private void sendDeleteAction()
        {
            for (ActionListener actionListener : actionListeners)
            {
                actionListener.onDelete();
            }
        }

        private void sendInitializationCompleteAction()
        {
            for (ActionListener actionListener : actionListeners)
            {
                actionListener.onInitializationComplete();
            }
        }

        private void sendInsertAction(Object id)
        {
            for (ActionListener actionListener : actionListeners)
            {
                actionListener.onInsert(id);
            }
        }

        private void sendUpdateAction()
        {
            for (ActionListener actionListener : actionListeners)
            {
                actionListener.onUpdate();
            }
        }
    }

    /**
     * mSaveManager watches termModel; isSavingTerm is true from the start of saveTerm until its
     * completion callback has run.
     */
    public final TermSaveManager mSaveManager;
    public final ObservableField<BaseTermEntity> termModel;
    public final ObservableBoolean isSavingTerm;

    /**
     * Set only after listeners have been told initialization completed; addListener reads it to
     * decide whether to replay that event.
     */
    private boolean initialized = false;

    private final ActionListenerManager actionListenerManager;
    private final TermRepository termRepository;

    /**
     * Private so instances come only from Factory. The save manager starts watching termModel
     * before any term is set, and isSavingTerm is registered with it as a conditional paired with
     * false.
     */
    private ModifyTermViewModel(TermRepository repository)
    {
        termRepository = repository;
        termModel = new ObservableField<>();
        mSaveManager = new TermSaveManager();
        mSaveManager.beginListeningToObservableField(termModel);
        actionListenerManager = new ActionListenerManager();
        isSavingTerm = new ObservableBoolean(false);
        mSaveManager.addConditional(isSavingTerm, false);
    }

    public void addActionListener(ActionListener actionListener)
    {
        actionListenerManager.addListener(actionListener);
    }

    /**
     * Hands out a blank entity from the repository without placing it in termModel.
     */
    public BaseTermEntity createTerm()
    {
        return termRepository.createTerm();
    }

    /**
     * Deletes the stored term and sends onDelete from the completion callback whatever the result
     * reports; a new term returns early, so listeners get no onDelete.
     */
    public void deleteTerm()
    {
        if (isNewTerm())
        {
            // this is a new term, don't delete it.
            return;
        }
        termRepository.deleteTerm(termModel.get(), new AsyncTaskCompletedCallback<DeleteTermAsyncTask.DeleteTermResult>()
        {
            @Override
            public void onComplete(DeleteTermAsyncTask.DeleteTermResult deleteTermResult)
            {
                actionListenerManager.sendDeleteAction();
            }
        });
    }

    public void getTermAndDefinitionDatabaseEntry(AsyncTaskCompletedCallback<GetTermAndDefinitionsAsyncTask.Result> callback)
    {
        // When termModel is empty or holds a new term, no query is made and the callback is never
        // called.
        if (termModel.get() != null && !termModel.get().isNew())
        {
            Object id = termModel.get().getUid();
            termRepository.getTermAndDefinitionsSync(id, callback);
        }
    }

    public String getUidAsString(Object id)
    {
        return termRepository.convertUidToString(id);
    }

    /**
     * Copies six fields of the given term into a blank entity as the snapshot (a null term leaves
     * it blank), but publishes the term itself to termModel. Edits therefore go to the caller's
     * object while the snapshot stays fixed. Listeners are notified before initialized becomes
     * true.
     */
    public void initializeWithTerm(@Nullable BaseTermEntity term)
    {
        BaseTermEntity initialTerm = termRepository.createTerm();
        if (term != null)
        {
            initialTerm.setCategory(term.getCategory());
            initialTerm.setDisplayedInNotification(term.isDisplayedInNotification());
            initialTerm.setFocused(term.isFocused());
            initialTerm.setMemorized(term.isMemorized());
            initialTerm.setTerm(term.getTerm());
            initialTerm.setUid(term.getUid());
        }
        mSaveManager.initialTerm = initialTerm;
        termModel.set(term);
        actionListenerManager.sendInitializationCompleteAction();
        initialized = true;
    }

    public void initializeWithTermId(String id)
    {
        // A blank placeholder is set first so termModel is non-null while the lookup runs.
        BaseTermEntity newTerm = termRepository.createTerm();
        termModel.set(newTerm);
        if (id != null)
        {
            Object termId = termRepository.convertStringToUid(id);
            newTerm.setUid(termId);
            termRepository.getTermByIdSync(termId, new AsyncTaskCompletedCallback<GetTermByIdAsyncTask.GetTermByIdResult>()
            {
                @Override
                public void onComplete(GetTermByIdAsyncTask.GetTermByIdResult getTermByIdResult)
                {
                    // If no term was found, the placeholder carrying only the uid stays in
                    // termModel and the snapshot is not updated, yet listeners are still told
                    // initialization completed.
                    if (getTermByIdResult.term != null)
                    {
                        termModel.set(getTermByIdResult.term);
                        BaseTermEntity initialTerm = termModel.get();
                        BaseTermEntity copy = termRepository.createTerm();
                        copy.setCategory(initialTerm.getCategory());
                        copy.setDisplayedInNotification(initialTerm.isDisplayedInNotification());
                        copy.setFocused(initialTerm.isFocused());
                        copy.setMemorized(initialTerm.isMemorized());
                        copy.setTerm(initialTerm.getTerm());
                        copy.setUid(initialTerm.getUid());
                        mSaveManager.initialTerm = copy;
                    }

                    actionListenerManager.sendInitializationCompleteAction();
                    initialized = true;
                }
            });
        }
        else
        {
            // Without an id, the blank placeholder goes through the same path as a directly
            // supplied term.
            initializeWithTerm(newTerm);
        }
    }

    public boolean isNewTerm()
    {
        return termModel.get().isNew();
    }

    public boolean removeActionListener(ActionListener actionListener)
    {
        return actionListenerManager.removeListener(actionListener);
    }

    /**
     * Marks a save in progress, then inserts a new term or updates an existing one. Each callback
     * refreshes the snapshot and notifies listeners on success, then calls the caller's callback,
     * then clears isSavingTerm, so the caller still sees the flag as true. Listeners are notified
     * before the snapshot is refreshed, so hasUnsavedChanges called from a listener still compares
     * with the old snapshot. On failure only the caller's callback runs and the flag is cleared.
     */
    public void saveTerm(@Nullable AsyncTaskCompletedCallback<DaoTaskResult> completedCallback)
    {
        isSavingTerm.set(true);
        if (isNewTerm())
        {
            AsyncTaskCompletedCallback<InsertTermAsyncTask.InsertTermResult> callback = new AsyncTaskCompletedCallback<InsertTermAsyncTask.InsertTermResult>()
            {
                @Override
                public void onComplete(InsertTermAsyncTask.InsertTermResult result)
                {
                    if (result.wasSuccessful())
                    {
                        // Only one term was inserted, so the first returned id is taken as its
                        // uid.
                        Object id = result.ids[0];
                        termModel.get().setUid(id);
                        actionListenerManager.sendInsertAction(id);
                        BaseTermEntity initialTerm = termModel.get();
                        BaseTermEntity copy = termRepository.createTerm();
                        copy.setCategory(initialTerm.getCategory());
                        copy.setDisplayedInNotification(initialTerm.isDisplayedInNotification());
                        copy.setFocused(initialTerm.isFocused());
                        copy.setMemorized(initialTerm.isMemorized());
                        copy.setTerm(initialTerm.getTerm());
                        copy.setUid(initialTerm.getUid());
                        mSaveManager.initialTerm = copy;
                    }
                    if (completedCallback != null)
                    {
                        completedCallback.onComplete(result);
                    }
                    isSavingTerm.set(false);
                }
            };
            termRepository.insertTerm(termModel.get(), callback);
        }
        else
        {
            termRepository.updateTerm(termModel.get(), new AsyncTaskCompletedCallback<UpdateTermAsyncTask.UpdateTermResult>()
            {
                @Override
                public void onComplete(UpdateTermAsyncTask.UpdateTermResult updateTermResult)
                {
                    if (updateTermResult.wasSuccessful())
                    {
                        actionListenerManager.sendUpdateAction();
                        BaseTermEntity initialTerm = termModel.get();
                        BaseTermEntity copy = termRepository.createTerm();
                        copy.copyFrom(initialTerm);
                        mSaveManager.initialTerm = copy;
                    }
                    if (completedCallback != null)
                    {
                        completedCallback.onComplete(updateTermResult);
                    }
                    isSavingTerm.set(false);
                }
            });
        }
    }

    public void setFocus(boolean focused)
    {
        // Changes only the in-memory term; nothing is written until saveTerm.
        termModel.get().setFocused(focused);
    }

    public void setTerm(BaseTermEntity term)
    {
        // Replaces the watched term without touching the snapshot, so the new value is compared
        // against the term captured earlier.
        termModel.set(term);
    }

    public void toggleFocus()
    {
        setFocus(!termModel.get().isFocused());
    }

    /**
     * Ignores modelClass and always builds a ModifyTermViewModel with the repository from
     * TermRepository.GET_INSTANCE, so callers must request this class.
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
            return (T) new ModifyTermViewModel(repository);
        }
    }
}
