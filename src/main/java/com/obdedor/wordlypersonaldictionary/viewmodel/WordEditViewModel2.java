/*
 * Holds one dictionary term being edited and uses TermRepository2 to load, insert, update or
 * delete it. The live entry sits in the observable entry field, which selection is tied to.
 * Selection also keeps a separate snapshot copy, refreshed after each load and successful save, so
 * isChanged can tell whether anything was edited. Loading goes through loadEntry or updateEntry,
 * after which registered EntryListeners get onLoaded, and commit picks insert or update from
 * isNew. The loading flag stays set while a commit is in flight, and deleting is exposed as
 * LiveData while a delete runs.
 */
package com.obdedor.wordlypersonaldictionary.viewmodel;

import android.app.Application;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.obdedor.core.entity.FlaggedEntity;
import com.obdedor.wordlypersonaldictionary.ObservableBindingHolder;
import com.obdedor.wordlypersonaldictionary.StringUtils;
import com.obdedor.wordlypersonaldictionary.callback.Callback;
import com.obdedor.wordlypersonaldictionary.repository.TermRepository2;
import com.obdedor.wordlypersonaldictionary.task.result.TaskResult;
import com.obdedor.wordlypersonaldictionary.task.result.list.UpdateTermsTask;
import com.obdedor.wordlypersonaldictionary.task.result.list.DeleteTermsTask;
import com.obdedor.wordlypersonaldictionary.task.result.list.InsertTermsTask;
import com.obdedor.wordlypersonaldictionary.task.result.list.LoadTermTask;
import com.obdedor.wordlypersonaldictionary.task.result.list.LoadTermWithDefinitionsTask;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class WordEditViewModel2 extends AndroidViewModel {

  private final TermRepository2 repository;

  /**
   * True from the start of commit until its repository callback has finished.
   */
  public final ObservableBoolean loading;

  public final ObservableField<FlaggedEntity> entry;
  /**
   * Tied to entry through observeBinding; keeps the saved snapshot that isChanged compares
   * against.
   */
  public final SelectedEntry selection;

  /**
   * True only while a repository delete started by deleteTerm is pending.
   */
  private final MutableLiveData<Boolean> deleting;
  private final EntryListeners listeners;
  /**
   * Set once a load has reported, so listeners added afterwards receive onLoaded immediately.
   */
  private boolean loaded = false;

  public interface EntryListener {

    void onDeleted();

    void onLoaded();

    void onInserted(Object uid);

    void onUpdated();

  }

  /**
   * Listener registry; each notification goes to the listeners in the order they were added.
   */
  private class EntryListeners {

      private final List<EntryListener> listeners;

      public EntryListeners() {
          this.listeners = new ArrayList<EntryListener>();
      }

      /**
       * Adding the same listener twice has no effect, so it is never notified twice for one event.
       */
      private void addEntryListener(EntryListener listener) {
         if (listeners.contains(listener))
             return;
         listeners.add(listener);

         // A listener added after loading is told about the current entry at once
         if (loaded)
           listener.onLoaded();

      }

      private boolean removeEntryListener(EntryListener listener) {
        return listeners.remove(listener);
      }

      private void notifyDeleted() {
          for(EntryListener listener: listeners)
              listener.onDeleted();
      }

      private void notifyLoaded() {
          for(EntryListener listener: listeners)
              listener.onLoaded();
      }

      private void notifyInserted(Object uid) {
          for(EntryListener listener: listeners)
              listener.onInserted(uid);
      }

      private void notifyUpdated() {
          for(EntryListener listener: listeners)
              listener.onUpdated();
      }

  }

  public class SelectedEntry extends ObservableBindingHolder<FlaggedEntity> {

      // Copy of the entry as last loaded or stored, used to detect edits
      private FlaggedEntity entry;

      private SelectedEntry() {

      }

      @Override
      protected boolean isValid(FlaggedEntity entry) {
          // A null entry, or one whose term is null or blank, is invalid.
          return entry != null && !StringUtils.isNullOrBlank(entry.getTerm());
      }

      /**
       * True when the bound entry differs from the snapshot by equals, or when it is still new, so
       * a new term counts as changed even if untouched.
       */
      public boolean isChanged() {
          return !Objects.equals(entry, this.getBinding()) || this.getBinding().isNew();
      }

  }

  public WordEditViewModel2(Application application) {
      super(application);

      // getTerm on this repository also serves throughout as the factory for blank term objects.
      repository = TermRepository2.getInstance(application);

      entry = new ObservableField<FlaggedEntity>();
      selection = new SelectedEntry();
      selection.observeBinding(entry);
      listeners = new EntryListeners();

      loading = new ObservableBoolean(false);

      deleting = new MutableLiveData<Boolean>();
      deleting.setValue(false);

      selection.bindValidityTo(loading, false);
  }

  public void addListener(EntryListener listener) {
      listeners.addEntryListener(listener);

  }

  public boolean removeListener(EntryListener listener) {
      return listeners.removeEntryListener(listener);
  }

  /**
   * Returns a fresh blank term from the repository without binding it.
   */
  public FlaggedEntity newTerm() {
      return repository.getTerm();
  }


  /**
   * Makes source the edited entry without a repository load. The snapshot copies its category,
   * notification, focused, memorized, term and uid fields, so later edits to source show up in
   * isChanged. With a null source the entry becomes null and the snapshot is a blank term.
   */
  public void updateEntry(FlaggedEntity source) {

      FlaggedEntity copy = repository.getTerm();
      if (source != null) {
          copy.setCategory(source.getCategory());
          copy.setDisplayedInNotification(source.isDisplayedInNotification());
          copy.setFocused(source.isFocused());
          copy.setMemorized(source.isMemorized());
          copy.setTerm(source.getTerm());
          copy.setUid(source.getUid());
      }

      selection.entry = copy;

      entry.set(source);

      listeners.notifyLoaded();
      loaded = true;

  }

  public void deleteTerm() {
      // Returns without doing anything for a new entry, so deleting never becomes true for it.
      if (isNew())
          return;

      // When the repository answers, deleting is reset and listeners get onDeleted without any
      // check on whether the delete succeeded.
      deleting.setValue(true);
      repository.deleteTermAsync(entry.get(), new Callback<DeleteTermsTask.DeleteTermsResult>() {

          @Override
          public void onResult(DeleteTermsTask.DeleteTermsResult deleteTermsResult) {
              deleting.setValue(false);
              listeners.notifyDeleted();
          }

      });

  }

  public LiveData<Boolean> getDeleting() {
      return deleting;
  }

  public String termIdToString(Object uid) {
      return repository.termIdToString(uid);
  }

  /**
   * Loads the stored term together with its definitions; for a null or new entry it returns
   * without ever calling the callback.
   */
  public void verify(Callback<LoadTermWithDefinitionsTask.LoadTermWithDefinitionsResult> callback) {
      if (entry.get() == null || entry.get().isNew())
          return;

      final Object uid = entry.get().getUid();
      repository.loadTermWithDefinitionsAsync(uid, callback);
  }

  /**
   * With a word, a blank term carrying the uid parsed from it is bound at once and replaced when
   * the async load returns an item. With null it falls back to updateEntry(null). Listeners get
   * onLoaded even when no item is found; in that case the placeholder and the previous snapshot
   * stay.
   */
  public void loadEntry(final String word) {

      final FlaggedEntity entry = repository.getTerm();
      this.entry.set(entry);

      if (word != null) {
          Object uid = repository.parseTermId(word);
          entry.setUid(uid);
          repository.loadTermAsync(uid, new Callback<LoadTermTask.LoadTermResult>() {

              @Override
              public void onResult(LoadTermTask.LoadTermResult loadTermResult) {

                  // The snapshot is rebuilt from the loaded item, so an unedited stored term
                  // reports no change.
                  if (loadTermResult.item != null) {
                      WordEditViewModel2.this.entry.set(loadTermResult.item);

                      FlaggedEntity item = WordEditViewModel2.this.entry.get();
                      FlaggedEntity copy = repository.getTerm();
                      copy.setCategory(item.getCategory());
                      copy.setDisplayedInNotification(item.isDisplayedInNotification());
                      copy.setFocused(item.isFocused());
                      copy.setMemorized(item.isMemorized());
                      copy.setTerm(item.getTerm());
                      copy.setUid(item.getUid());

                      selection.entry = copy;
                  }

                  listeners.notifyLoaded();
                  loaded = true;

              }

          });

      } else {
          updateEntry(null);

      }

  }

  /**
   * Sets loading, then inserts when isNew is true and updates otherwise. After a successful save
   * the snapshot is refreshed from the entry, and in every outcome the given callback, which may
   * be null, runs before loading is cleared.
   */
  public void commit(Callback<TaskResult> callback) {
      loading.set(true);

      if (isNew()) {
          final Callback<InsertTermsTask.InsertTermsResult> insertTermsResultCallback =
              new Callback<InsertTermsTask.InsertTermsResult>() {

                  @Override
                  public void onResult(InsertTermsTask.InsertTermsResult result) {

                      if (result.isSuccess()) {
                          // The first element of result.ids is used as the uid of the stored
                          // entry.
                          Object uid = result.ids[0];
                          entry.get().setUid(uid);
                          // Listeners hear onInserted with the new uid before the snapshot is
                          // refreshed.
                          listeners.notifyInserted(uid);

                          FlaggedEntity item = WordEditViewModel2.this.entry.get();
                          FlaggedEntity copy = repository.getTerm();
                          copy.setCategory(item.getCategory());
                          copy.setDisplayedInNotification(item.isDisplayedInNotification());
                          copy.setFocused(item.isFocused());
                          copy.setMemorized(item.isMemorized());
                          copy.setTerm(item.getTerm());
                          copy.setUid(item.getUid());

                          selection.entry = copy;

                      }

                      if (callback != null)
                          callback.onResult(result);

                      loading.set(false);

                  }

              };

          repository.insertTermAsync(entry.get(), insertTermsResultCallback);

      } else {
          final Callback<UpdateTermsTask.UpdateTermsResult> updateTermsResultCallback =
              new Callback<UpdateTermsTask.UpdateTermsResult>() {

                  @Override
                  public void onResult(UpdateTermsTask.UpdateTermsResult result) {
                      if (result.isSuccess()) {
                          listeners.notifyUpdated();

                          FlaggedEntity item = WordEditViewModel2.this.entry.get();
                          FlaggedEntity copy = repository.getTerm();
                          // Unlike the load and insert paths, this snapshot is filled through
                          // copyFrom rather than field by field.
                          copy.copyFrom(item);

                          selection.entry = copy;

                      }

                      if (callback != null)
                          callback.onResult(result);

                      loading.set(false);

                  }

              };

          repository.updateTermAsync(entry.get(), updateTermsResultCallback);

      }

  }

  /**
   * A null entry counts as new, so deleteTerm and verify do nothing for it and commit takes the
   * insert path.
   */
  public boolean isNew() {
      return entry.get() == null || entry.get().isNew();
  }

}
