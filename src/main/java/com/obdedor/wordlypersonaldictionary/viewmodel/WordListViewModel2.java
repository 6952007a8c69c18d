/*
 * Backs the term list screen. loadLists connects the repository's term summaries to a
 * MediatorLiveData once, updating the loading and empty flags on each emission. The other methods
 * turn summaries or a category into FlaggedEntity lists for bulk delete, category change and focus
 * updates. Delete and category change return the repository's Task, while the focus changes report
 * through a callback.
 */
package com.obdedor.wordlypersonaldictionary.viewmodel;

import android.app.Application;

import androidx.databinding.ObservableBoolean;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Observer;

import com.obdedor.core.entity.FlaggedEntity;
import com.obdedor.core.model.TermInfoBase;
import com.obdedor.wordlypersonaldictionary.Result;
import com.obdedor.wordlypersonaldictionary.callback.Callback;
import com.obdedor.wordlypersonaldictionary.repository.TermRepository2;
import com.obdedor.wordlypersonaldictionary.task.result.list.UpdateTermsTask;

import java.util.ArrayList;
import java.util.List;

public class WordListViewModel2 extends AndroidViewModel {

  private final TermRepository2 repository;

  public final ObservableBoolean loading;
  public final ObservableBoolean empty;

  /**
   * Fed only by the repository source added in loadLists; it holds no value until that source
   * emits.
   */
  private final MediatorLiveData<List<TermInfoBase>> lists;
  private boolean loaded = false;

  public WordListViewModel2(Application application) {
      super(application);

      repository = TermRepository2.getInstance(application);

      lists = new MediatorLiveData<List<TermInfoBase>>();
      loading = new ObservableBoolean(false);
      empty = new ObservableBoolean(false);

  }

  public String termIdToString(Object uid) {
      return repository.termIdToString(uid);
  }

  public com.google.android.gms.tasks.Task<Void> deleteTerms(List<TermInfoBase> termInfoList) {
      final List<FlaggedEntity> terms = new ArrayList<FlaggedEntity>(termInfoList.size());

      for(TermInfoBase termInfo: termInfoList)
          terms.add(termInfo.getTerm());

      return repository.deleteTermsAsync(terms);

  }

  public LiveData<List<TermInfoBase>> getLists() {
      return lists;
  }

  /**
   * Guarded by loaded, so the repository source is added at most once per view model however often
   * this is called.
   */
  public void loadLists() {
      if (loaded)
          return;

      loading.set(true);
      lists.addSource(repository.getAllTermSummaries(), new Observer<List<TermInfoBase>>() {

          @Override
          public void onChanged(List<TermInfoBase> termInfoList) {
              loading.set(false);

              // A null list and an empty list both set empty to true; lists still receives the
              // value as given, including null.
              int size = (termInfoList == null) ? 0 : termInfoList.size();
              empty.set((size == 0));
              lists.setValue(termInfoList);

          }

      });

      loaded = true;

  }

  /**
   * Each summary's term is copied into a fresh entity before the category is set, so the
   * summaries' own entities are not modified.
   */
  public com.google.android.gms.tasks.Task<Void> setCategoryOfTerms(List<TermInfoBase> termInfoList, String category) {

      List<FlaggedEntity> terms = new ArrayList<FlaggedEntity>(termInfoList.size());

      for(TermInfoBase termInfo: termInfoList) {
          FlaggedEntity term = repository.getTerm();
          term.copyFrom(termInfo.getTerm());
          term.setCategory(category);
          terms.add(term);
      }

      return repository.updateTermsAsync(terms);

  }

  public void setTermFocused(FlaggedEntity wordEntry, boolean focused,
    Callback<UpdateTermsTask.UpdateTermsResult> callback) {

      // Works on a copy, so the given entry itself is left unchanged.
      FlaggedEntity term = repository.getTerm();
      term.copyFrom(wordEntry);
      term.setFocused(focused);

      repository.updateTermAsync(term, callback);

  }

  /**
   * Loads the category's terms, sets focused on each loaded entity and updates them all in one
   * call. The callback is reached only through that update, so it is never called when the load
   * fails or finds no terms.
   */
  public void setFocusedForCategory(String category, boolean focused,
    Callback<UpdateTermsTask.UpdateTermsResult> callback) {

      repository.loadTermsByCategory(category, new Callback<Result<List<FlaggedEntity>>>() {

          @Override
          public void onResult(Result<List<FlaggedEntity>> termsResult) {
              boolean success = termsResult.isSuccess();

              if (success && termsResult.value != null && termsResult.value.size() > 0) {
                  for(FlaggedEntity term: termsResult.value) {
                      term.setFocused(focused);

                  }

                  final FlaggedEntity[] array = new FlaggedEntity[termsResult.value.size()];
                  termsResult.value.toArray(array);
                  repository.updateTermsAsync(callback, array);

              }

          }

      });

  }

}
