/*
 * Drives a list of entries that either lives only in memory or is read from and written to a
 * TermRepository for one term. applyFilter parses a term id once, and the parsed value picks an
 * EntrySource: null gives LocalEntrySource with an in-memory list, anything else gives
 * RemoteEntrySource bound to that value. entries is a switchMap over the filter, so each new
 * filter value builds a fresh source and rewires the list and the loading and empty flags. The
 * select, save, delete, replace and tag methods forward to whichever source is current, so they
 * need applyFilter to have run and entries to be observed first.
 */
package com.obdedor.wordlypersonaldictionary.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.arch.core.util.Function;
import androidx.databinding.ObservableBoolean;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.Transformations;

import com.google.android.gms.tasks.OnSuccessListener;
import com.obdedor.core.entity.BaseEntity;
import com.obdedor.wordlypersonaldictionary.callback.Callback;
import com.obdedor.wordlypersonaldictionary.task.result.word.UpdateDefinitionsTask;
import com.obdedor.wordlypersonaldictionary.task.result.word.LoadWordTask;
import com.obdedor.wordlypersonaldictionary.task.result.word.InsertDefinitionsTask;
import com.obdedor.wordlypersonaldictionary.repository.TermRepository2;
import com.obdedor.wordlypersonaldictionary.repository.TermRepository;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class EntryListViewModel extends AndroidViewModel {
    /**
     * Does every read and write of entries; termRepository below is used only to parse the term id
     * in applyFilter.
     */
    private final TermRepository entryRepository;
    private final TermRepository2 termRepository;

    /**
     * loading is true from the moment a source is chosen until its first list arrives; empty is
     * true when that list is null or has no items.
     */
    public final ObservableBoolean loading;
    public final ObservableBoolean empty;

    /**
     * Starts false and becomes true at the end of applyFilter, so the filter and switchMap are
     * built only once.
     */
    private final MutableLiveData<Boolean> filterApplied;
    /**
     * Created in applyFilter; until then it is null, so setFilter must not be called before
     * applyFilter.
     */
    private MutableLiveData<Object> filter;
    /**
     * Assigned inside the switchMap function, so it stays null until entries has an active
     * observer and the filter holds a value.
     */
    private EntrySource source;

    private LiveData<List<BaseEntity>> entries;

    public EntryListViewModel(@NonNull Application application) {
        super(application);

        entryRepository = TermRepository.getInstance(application);
        termRepository  = TermRepository2.getInstance(application);

        loading = new ObservableBoolean(false);
        empty = new ObservableBoolean(false);

        filterApplied = new MutableLiveData<>();
        filterApplied.setValue(false);
    }

    public boolean isSameEntry(BaseEntity a, BaseEntity b) {
        return source.isSameEntry(a, b);
    }

    public BaseEntity newEntry() {
        return entryRepository.getTerm();
    }

    public void deleteEntry(BaseEntity entry, Callback callback) {
        source.delete(entry, callback);
    }

    /**
     * Reads the current value without observing it; returns 0 before applyFilter, before the first
     * emission, or when the source emitted null.
     */
    public int getEntryCount() {
        if (entries == null || entries.getValue() == null) return 0;
        return entries.getValue().size();
    }

    /**
     * The enabled flag marks the selection: the first enabled entry in list order is returned, or
     * null when none is enabled.
     */
    public BaseEntity getSelectedEntry() {
        int count = getEntryCount();
        if (count == 0) return null;

        for (BaseEntity entry : entries.getValue()) {
            if (entry.isEnabled()) {
                return entry;
            }
        }
        return null;
    }

    public LiveData<List<BaseEntity>> getEntries() {
        return entries;
    }

    /**
     * Only the first call takes effect; later calls return at once, even with a different termId,
     * because filterApplied never goes back to false.
     */
    public void applyFilter(String termId) {
        if (filterApplied.getValue()) {
            return;
        }
        filter = new MutableLiveData<>();

        // The value is stored before the switchMap exists; switchMap reads it once entries gains
        // an observer, so the first source is built then, not here.
        setFilter(termRepository.parseTermId(termId));

        entries = Transformations.switchMap(filter, new Function<Object, LiveData<List<BaseEntity>>>() {
            @Override
            public LiveData<List<BaseEntity>> apply(Object filter) {
                // Each filter value makes a new source, so a LocalEntrySource's in-memory list
                // starts empty again after every change of filter.
                if (filter == null) {
                    source = new LocalEntrySource();
                }
                else {
                    source = new RemoteEntrySource(entryRepository, filter);
                }
                // Reset before the new source reports, so the screen shows loading rather than a
                // stale empty state.
                empty.set(false);
                loading.set(true);

                final MediatorLiveData<List<BaseEntity>> result = new MediatorLiveData<>();
                result.addSource(source.getEntries(), new Observer<List<BaseEntity>>() {
                    @Override
                    public void onChanged(@Nullable List<BaseEntity> baseEntities) {
                        loading.set(false);
                        result.setValue(baseEntities);
                        // Example: a source emitting null or an empty list sets empty to true; a
                        // list of 3 sets it false. loading is cleared on every emission.
                        int size = baseEntities == null ? 0 : baseEntities.size();
                        empty.set(size == 0);
                    }
                });
                return result;
            }
        });

        filterApplied.setValue(true);
    }

    /**
     * Only a local source can tag; with a remote source, or a null tag, nothing happens and
     * callback is never called.
     */
    public void assignTag(Object tag, Callback<InsertDefinitionsTask.InsertDefinitionsResult> callback) {
        if (tag == null) return;

        if (source instanceof LocalEntrySource) {
            ((LocalEntrySource)source).assignTagToAll(entryRepository, tag, callback);
        }
    }

    /**
     * A disabled entry is saved as it is (added or updated locally, inserted or updated remotely);
     * an enabled one goes through selectEntry.
     */
    public void onEntryClick(BaseEntity entry) {
        if (entry == null) return;

        if (!entry.isEnabled()) {
            source.save(entry, null);
        }
        else {
            selectEntry(entry);
        }
    }

    public void setFilter(Object value) {
        filter.setValue(value);
    }

    /**
     * Enabling and saving entry happen only inside the clearSelection callback, after the previous
     * selection has been cleared; with the remote source that callback does not run if replaceTerm
     * fails.
     */
    public void selectEntry(final BaseEntity entry) {
        source.clearSelection(new Callback() {
            @Override
            public void onResult(Object result) {
                // A null entry still clears the old selection and only skips the enabling step.
                if (entry == null) {
                    return;
                }
                entry.setEnabled(true);
                source.save(entry, null);
            }
        });
    }

    public void replaceEntry(BaseEntity original, BaseEntity updated, Callback callback) {
        source.replace(original, updated, callback);
    }

    private interface EntrySource {
        void delete(BaseEntity entry, Callback callback);
        LiveData<List<BaseEntity>> getEntries();
        void replace(BaseEntity entry, BaseEntity updated, Callback callback);
        boolean isSameEntry(BaseEntity entry1, BaseEntity entry2);
        void save(BaseEntity entry, Callback callback);
        void clearSelection(Callback callback);
    }

    /**
     * Reads and writes entries through TermRepository for one filter value, used both as the query
     * key and as each saved entry's sort order.
     */
    private static class RemoteEntrySource implements EntrySource {
        private final TermRepository entryRepository;
        private final Object filterValue;

        private RemoteEntrySource(TermRepository entryRepository, Object filterValue) {
            this.entryRepository = entryRepository;
            this.filterValue = filterValue;
        }
        @Override
        public void delete(BaseEntity entry, Callback callback) {
            // callback goes straight to the repository, so its result is whatever
            // deleteDefinitions delivers.
            entryRepository.deleteDefinitions(callback, entry);
        }

        @Override
        public LiveData<List<BaseEntity>> getEntries() {
            return entryRepository.observeTerms(filterValue);
        }

        @Override
        public void replace(BaseEntity original, BaseEntity updated, final Callback callback) {
            // callback runs only on success; a failed task leaves it uncalled.
            entryRepository.replaceTerm(original, updated).addOnSuccessListener(new OnSuccessListener<Void>() {
                @Override
                public void onSuccess(Void unused) {
                    if (callback != null) callback.onResult(null);
                }
            });
        }

        @Override
        public boolean isSameEntry(BaseEntity one, BaseEntity other) {
            return Objects.equals(one.getId(), other.getId());
        }

        @Override
        public void save(BaseEntity entry, Callback callback) {
            // Stamped before either write, so inserted and updated entries both carry the filter
            // value; the typed task results are dropped and callback receives null.
            entry.setSortOrder(filterValue);
            if (entry.isNew()) {
                entryRepository.insertDefinitions(new Callback<InsertDefinitionsTask.InsertDefinitionsResult>() {
                    @Override
                    public void onResult(InsertDefinitionsTask.InsertDefinitionsResult result) {
                        if (callback != null) callback.onResult(null);
                    }
                }, entry);
            }
            else {
                entryRepository.updateDefinitions(new Callback<UpdateDefinitionsTask.UpdateDefinitionsResult>() {
                    @Override
                    public void onResult(UpdateDefinitionsTask.UpdateDefinitionsResult result) {
                        if (callback != null) callback.onResult(null);
                    }
                }, entry);
            }
        }

        @Override
        public void clearSelection(final Callback callback) {
            // When no word is found callback runs at once; otherwise a copy of the word with
            // enabled set to false is passed first to replaceTerm with the loaded word second, and
            // callback waits for that task's success.
            entryRepository.findTerm(filterValue, new Callback<LoadWordTask.LoadWordResult>() {
                @Override
                public void onResult(LoadWordTask.LoadWordResult result) {
                    if (result.word == null) {
                        if (callback != null) callback.onResult(null);
                    } else {
                        BaseEntity selected = entryRepository.getTerm();
                        selected.copyFrom(result.word);
                        selected.setEnabled(false);

                        entryRepository.replaceTerm(selected, result.word).addOnSuccessListener(new OnSuccessListener<Void>() {
                            @Override
                            public void onSuccess(Void unused) {
                                if (callback != null) callback.onResult(null);
                            }
                        });
                    }
                }
            });
        }
    }

    /**
     * Keeps entries only in memory, in one ArrayList inside a MutableLiveData; each change mutates
     * that list in place and sets it again so observers are notified.
     */
    private static class LocalEntrySource implements EntrySource {
        private final MutableLiveData<List<BaseEntity>> entries;
        private int nextId;

        private LocalEntrySource() {
            entries = new MutableLiveData<>();
            entries.setValue(new ArrayList<>());
            nextId = 0;
        }

        /**
         * Pre-increment: the first id handed out is 1, then 2, 3 and so on; ids are not reused
         * after a delete.
         */
        private int allocateId() {
            nextId++;
            return nextId;
        }

        @Override
        public LiveData<List<BaseEntity>> getEntries() {
            return entries;
        }

        @Override
        public void replace(BaseEntity original, BaseEntity updated, Callback callback) {
            save(original, callback);
        }

        @Override
        public boolean isSameEntry(BaseEntity one, BaseEntity other) {
            return Objects.equals(one.getId(), other.getId());
        }

        /**
         * Disables only the first enabled entry found, then calls back synchronously, also when
         * the list is empty.
         */
        @Override
        public void clearSelection(Callback callback) {
            List<BaseEntity> list = currentList();
            if (list != null && list.size() > 0) {
                for (int i = 0; i < list.size(); i++) {
                    BaseEntity entry = list.get(i);
                    if (entry.isEnabled()) {
                        entry.setEnabled(false);
                        updateEntry(entry);
                        break;
                    }
                }
            }
            if (callback != null) callback.onResult(null);
        }

        @Override
        public void save(BaseEntity entry, Callback callback) {
            // Membership is by id, so an entry already given an id by addEntry is replaced in
            // place and one whose id matches none is appended with a new id.
            if (containsEntry(entry)) {
                updateEntry(entry);
            }
            else {
                addEntry(entry);
            }
            if (callback != null) callback.onResult(null);
        }

        /**
         * A null value is replaced with an empty list, so callers can always mutate the result.
         */
        private List<BaseEntity> currentList() {
            if (entries.getValue() == null) {
                entries.setValue(new ArrayList<BaseEntity>());
            }
            return entries.getValue();
        }

        private void addEntry(BaseEntity entry) {
            if (entry == null) return;
            List<BaseEntity> list = currentList();
            assignId(entry);
            list.add(entry);
            // The same list object is set again; setValue still notifies observers, and like every
            // setValue it must run on the main thread.
            entries.setValue(list);
        }

        private boolean containsEntry(BaseEntity entry) {
            List<BaseEntity> list = currentList();
            for (BaseEntity e : list) {
                if (isSameEntry(e, entry)) {
                    return true;
                }
            }
            return false;
        }

        /**
         * Example: with nextId at 2 the entry gets 3; if setId(3) throws, it gets the string "3"
         * instead.
         */
        private void assignId(BaseEntity entry) {
            int id = allocateId();
            try {
                entry.setId(id);
            } catch (Exception ex) {
                entry.setId(String.valueOf(id));
            }
        }

        /**
         * Linear scan by id; -1 when nothing matches, which updateEntry and delete treat as
         * nothing to do.
         */
        private int indexOf(BaseEntity entry) {
            List<BaseEntity> list = currentList();
            for (int i=0; i<list.size(); i++) {
                if (isSameEntry(list.get(i), entry)) {
                    return i;
                }
            }
            return -1;
        }

        private void updateEntry(BaseEntity entry) {
            List<BaseEntity> list = currentList();
            int i = indexOf(entry);
            if (i >= 0) {
                list.set(i, entry);
                entries.setValue(list);
            }
        }

        /**
         * Each entry loses its id and takes tag as sort order, then all go to the repository in
         * one insertDefinitions call; the in-memory list is changed in place without setting
         * entries again.
         */
        private void assignTagToAll(TermRepository repository, Object tag, Callback<InsertDefinitionsTask.InsertDefinitionsResult> callback) {
            if (tag == null) return;

            List<BaseEntity> list = currentList();

            // An empty list returns without calling callback.
            if (list == null || list.size() == 0) return;

            for (BaseEntity e : list) {
                e.resetId();
                e.setSortOrder(tag);
            }
            BaseEntity[] entries = new BaseEntity[list.size()];
            list.toArray(entries);
            repository.insertDefinitions(callback, entries);
        }

        @Override
        public void delete(BaseEntity entry, Callback callback) {
            List<BaseEntity> list = currentList();
            int i = indexOf(entry);
            if (i >= 0) {
                list.remove(i);
                entries.setValue(list);
            }
            callback.onResult(null);
        }
    }
}
