/*
 * Copies the local dictionary into remote repositories. Local categories and terms, with their
 * linked rows, are read on background AsyncTasks. Local entities are mapped to model objects.
 * Inserts go to repository singletons, which are handed the three repositories built in the
 * constructor. Results always come back through a Callback, and a null callback is skipped. The
 * AsyncTask-based methods deliver their callback on the main thread through onPostExecute.
 * ConvertDatabaseActivity calls these methods in a fixed order: load and insert categories, then
 * load terms and insert each term before its definitions. It calls clearUserData when a run fails.
 */
package com.obdedor.wordlypersonaldictionary.features.databaseconversion;

import android.app.Application;
import android.os.AsyncTask;

import androidx.lifecycle.AndroidViewModel;

import com.obdedor.core.AppDatabase;
import com.obdedor.core.entity.CategoryEntity;
import com.obdedor.core.entity.LabeledEntity;
import com.obdedor.core.entity.TagEntity;
import com.obdedor.core.entity.TermEntity;
import com.obdedor.core.model.TermWithCategories;
import com.obdedor.wordlypersonaldictionary.Result;
import com.obdedor.wordlypersonaldictionary.callback.Callback;
import com.obdedor.wordlypersonaldictionary.repository.CategoryRepository;
import com.obdedor.wordlypersonaldictionary.repository2.DefinitionRepository;
import com.obdedor.wordlypersonaldictionary.repository.TermRepository;
import com.obdedor.wordlypersonaldictionary.repository.TermRepository2;
import com.obdedor.wordlypersonaldictionary.firebase.models.Category;
import com.obdedor.wordlypersonaldictionary.firebase.models.Definition;
import com.obdedor.wordlypersonaldictionary.firebase.models.Term;
import com.obdedor.wordlypersonaldictionary.task.result.TaskResult;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class ConversionViewModel extends AndroidViewModel
{
    /**
     * These three repositories are created once per ViewModel. They are passed into the singleton
     * repositories' insert and load calls below, and they are what clearUserData deletes from.
     */
    private final com.obdedor.wordlypersonaldictionary.firebase.repository.TermRepository termRepository;
    private final DefinitionRepository definitionRepository;
    private final com.obdedor.wordlypersonaldictionary.repository2.CategoryRepository categoryRepository;

    public ConversionViewModel(Application application)
    {
        super(application);

        termRepository = new com.obdedor.wordlypersonaldictionary.firebase.repository.TermRepository(application);
        definitionRepository = new DefinitionRepository(application);
        categoryRepository = new com.obdedor.wordlypersonaldictionary.repository2.CategoryRepository(application);
    }

    public void clearUserData(String userId, Callback<Result<Void>> callback)
    {
        AsyncTask<Void, Void, Result<Void>> asyncTask = new AsyncTask<Void, Void, Result<Void>>()
        {
            @Override
            protected Result<Void> doInBackground(Void... voids)
            {
                Result.Builder<Void> builder = new Result.Builder<>();

                // Deletes run as definitions, then terms, then categories. If one throws, the
                // later deletes are skipped and that exception becomes the result's error. For
                // example, a failure at the terms step leaves the categories in place.
                try {
                    definitionRepository.deleteAllDefinitions();
                    termRepository.deleteAllTerms();
                    categoryRepository.deleteAllCategories();
                }
                catch (Exception e)
                {
                    builder.setError(e);
                }

                return builder.build();
            }

            @Override
            protected void onPostExecute(Result<Void> result)
            {
                super.onPostExecute(result);

                // onPostExecute runs on the main thread, so the callback may touch views. A null
                // callback simply drops the result.
                if (callback != null)
                {
                    callback.onResult(result);
                }
            }
        };

        asyncTask.execute();
    }

    /**
     * Copies only the label and the two timestamps from the TagEntity. No id is set on the new
     * Category.
     */
    public Category convertCategory(TagEntity c) 
    {
        Category category = new Category();

        category.setLabel(c.getLabel());
        category.setCreatedAt(c.getCreatedAt());
        category.setUpdatedAt(c.getUpdatedAt());

        return category;
    }

    /**
     * The termId argument replaces the local term link, so each definition points at the term's
     * new Firebase id. No id is set: the insert gives the new document one.
     */
    public Definition convertDefinition(CategoryEntity definitionEntity, String termId)
    {
        Definition definition = new Definition();

        definition.setCreatedAt(definitionEntity.getCreatedAt());
        definition.setUpdatedAt(definitionEntity.getUpdatedAt());
        definition.setDescription(definitionEntity.getDescription());
        definition.setName(definitionEntity.getName());
        definition.setEnabled(definitionEntity.isEnabled());
        definition.setSortOrder(termId);

        return definition;
    }

    /**
     * No id is set: the insert gives the new document one.
     */
    public Term convertTerm(TermEntity t)
    {
        Term term = new Term();

        term.setCreatedAt(t.getCreatedAt());
        term.setFocused(t.isFocused());
        term.setTerm(t.getTerm());
        term.setUpdatedAt(t.getUpdatedAt());
        term.setCategory(t.getCategory());
        term.setMemorized(t.isMemorized());
        term.setDisplayedInNotification(t.isDisplayedInNotification());

        return term;
    }

    /**
     * Delegates to the TermRepository singleton, which receives this ViewModel's
     * DefinitionRepository and reports to the given callback.
     */
    public void insertDefinitions(Callback<Result<Void>> callback, Definition... definition)
    {
        TermRepository.getInstance(getApplication()).insertDefinitions(definitionRepository, callback, definition);
    }

    public void insertCategories(final Callback<Result<Void>> callback, final Category... categories)
    {
        // Inserting is a two-step asynchronous chain. It first loads the categories already held
        // by categoryRepository, and only inside that callback filters and writes.
        CategoryRepository.getInstance(getApplication()).loadCategories(categoryRepository, new Callback<CategoryRepository.CategoriesResult>() {
            @Override
            public void onResult(CategoryRepository.CategoriesResult result)
            {
                if (result.isSuccess()) {
                    // make sure that we don't try to insert categories that are already in the database
                    Set<String> labelSet = new HashSet<>(categories.length);

                    // Only labels are compared, so an incoming category matches a stored one with
                    // the same label whatever its timestamps. labelSet is not updated in the loop
                    // below, so two incoming categories sharing a new label are both kept.
                    // Example: stored labels noun and verb with incoming noun and idiom inserts
                    // only idiom.
                    for (LabeledEntity duplicate : result.toArray()) {
                        labelSet.add(duplicate.getLabel());
                    }

                    // This only sizes the list. It never holds more than categories.length items.
                    int max = Math.max(categories.length, labelSet.size());
                    List<LabeledEntity> unique = new ArrayList<>(max);

                    for (int i = 0; i < categories.length; i++) {
                        LabeledEntity category = categories[i];

                        if (!labelSet.contains(category.getLabel())) {
                            unique.add(category);
                        }
                    }

                    // unique holds only elements taken from categories, so copying into a Category
                    // array succeeds. When every label already exists, the array is empty and is
                    // still passed on.
                    CategoryRepository.getInstance(getApplication()).insertCategories(categoryRepository, callback, unique.toArray(new Category[0]));
                }
                else {
                    // On a load failure nothing is inserted, and the load error is handed on with
                    // a null value.
                    if (callback != null) {
                        callback.onResult(new Result<Void>(null, result.error));
                    }
                }
            }
        });
    }

    public void insertTerm(final Term term, final Callback<Result<String>> callback)
    {
        // The anonymous callback turns the repository's Object[] result into a Result<String> that
        // carries the new term's id.
        TermRepository2.getInstance(getApplication()).insertTermAsync(termRepository, term, new Callback<Result<Object[]>>()
        {
            @Override
            public void onResult(Result<Object[]> result)
            {
                if (callback != null) {

                    Result.Builder<String> builder = new Result.Builder<>();

                    // The error is copied whatever the outcome. The id is set only on success with
                    // a non-null, non-empty array, so a success with an empty array reaches the
                    // caller with a null value. Example: a value of {x, y} yields x.toString().
                    builder.setError(result.error);

                    // the first returned value is the id of the inserted term
                    if (result.isSuccess()) {
                        if (result.value != null && result.value.length > 0) {
                            builder.setValue(result.value[0].toString());
                        }
                    }

                    callback.onResult(builder.build());
                }
            }
        });
    }


    /**
     * Snapshot of a term load. The list is copied in and copied again on every getTerms call, so
     * callers cannot change it. A null or empty input, as after an exception, leaves an empty
     * list, so getTerms never returns null. The constructor is private and is called only by
     * loadTerms.
     */
    public static class TermsResult extends TaskResult
    {
        private final List<TermWithCategories> terms = new ArrayList<>();

        private TermsResult(Exception e, List<TermWithCategories> terms)
        {
            super(e);

            if ((terms != null) && (terms.size() > 0)) {
                this.terms.addAll(terms);
            }
        }

        public List<TermWithCategories> getTerms()
        {
            return new ArrayList<>(terms);
        }
    }

    /**
     * Same copy-in, copy-out rule as TermsResult, for local TagEntity rows. Instances are built
     * only by loadCategories.
     */
    public static class CategoriesResult extends TaskResult
    {
        private final List<TagEntity> categories = new ArrayList<>();

        private CategoriesResult(Exception e, List<TagEntity> categories)
        {
            super(e);

            if ((categories != null) && (categories.size() > 0)) {
                this.categories.addAll(categories);
            }
        }

        public List<TagEntity> getCategories()
        {
            return new ArrayList<>(categories);
        }
    }

    /**
     * Reads every row from the local AppDatabase category DAO on a worker thread. Any exception is
     * caught into the result instead of being thrown, and the result reaches the callback on the
     * main thread.
     */
    public void loadCategories(final Callback<CategoriesResult> callback)
    {
        AsyncTask<Void, Void, CategoriesResult> task = new AsyncTask<Void, Void, CategoriesResult>()
        {
            @Override
            protected CategoriesResult doInBackground(Void... voids)
            {
                List<TagEntity> categories = null;
                Exception error = null;

                try {
                    categories = AppDatabase.getInstance(getApplication().getApplicationContext()).categoryDao().getAll();
                }
                catch (Exception e) {
                    error = e;
                }

                return new CategoriesResult(error, categories);
            }

            @Override
            protected void onPostExecute(CategoriesResult result)
            {
                super.onPostExecute(result);

                if (callback != null) {
                    callback.onResult(result);
                }
            }
        };

        task.execute();
    }

    /**
     * Works like loadCategories but uses getAllRelations, so each term arrives with its linked
     * CategoryEntity rows. The activity later turns those rows into definitions.
     */
    public void loadTerms(final Callback<TermsResult> callback)
    {
        AsyncTask<Void, Void, TermsResult> task = new AsyncTask<Void, Void, TermsResult>()
        {
            @Override
            protected TermsResult doInBackground(Void... voids)
            {
                List<TermWithCategories> terms = null;
                Exception error = null;

                try {
                    terms = AppDatabase.getInstance(getApplication().getApplicationContext()).termDao().getAllRelations();
                }
                catch (Exception e)
                {
                    error = e;
                }

                return new TermsResult(error, terms);
            }

            @Override
            protected void onPostExecute(TermsResult result)
            {
                super.onPostExecute(result);

                if (callback != null) {
                    callback.onResult(result);
                }
            }
        };

        task.execute();
    }

}
