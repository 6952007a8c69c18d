/*
 * Moves a user's dictionary from the local Room database to stores reached through Firebase-named
 * DAOs, and can empty either side. Room reads happen in AsyncTasks that wrap DAO output and any
 * exception in result objects, and the convertRoom methods copy entities field by field into
 * Firebase models. Writes go through the shared repositories using the three Firebase DAO fields.
 * insertTerm reports the new term's id as a String, the form convertRoomDefinition takes for a
 * definition's termId. Every operation is asynchronous and reports to an optional
 * AsyncTaskCompletedCallback.
 */
package com.obdedor.wordlypersonaldictionary.features.databaseconversion;

import android.app.Application;
import android.os.AsyncTask;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.obdedor.core.AppDatabase;
import com.obdedor.core.daos.RoomTermCategoryDao_Impl;
import com.obdedor.core.daos.RoomTermDao_Impl;
import com.obdedor.core.entities.BaseTermCategoryEntity;
import com.obdedor.core.entities.RoomDefinitionEntity;
import com.obdedor.core.entities.RoomTermCategoryEntity;
import com.obdedor.core.entities.RoomTermEntity;
import com.obdedor.core.models.RoomTermAndDefinitions;
import com.obdedor.wordlypersonaldictionary.TaskResult;
import com.obdedor.wordlypersonaldictionary.callbacks.AsyncTaskCompletedCallback;
import com.obdedor.wordlypersonaldictionary.firebasetest.daos.FirebaseDefinitionDao;
import com.obdedor.wordlypersonaldictionary.firebasetest.daos.FirebaseTermCategoryDao;
import com.obdedor.wordlypersonaldictionary.firebasetest.daos.FirebaseTermDao;
import com.obdedor.wordlypersonaldictionary.firebasetest.models.FirebaseDefinition;
import com.obdedor.wordlypersonaldictionary.firebasetest.models.FirebaseTerm;
import com.obdedor.wordlypersonaldictionary.firebasetest.models.FirebaseTermCategory;
import com.obdedor.wordlypersonaldictionary.repositories.DefinitionRepository;
import com.obdedor.wordlypersonaldictionary.repositories.TermCategoryRepository;
import com.obdedor.wordlypersonaldictionary.repositories.TermRepository;
import com.obdedor.wordlypersonaldictionary.tasks.entities.DaoTaskResult;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class ConvertDatabaseViewModel extends AndroidViewModel {

    /**
     * Ignores the requested class and always builds a ConvertDatabaseViewModel; the nested class
     * can reach the private constructor.
     */
    public static class Factory implements ViewModelProvider.Factory {

        private final Application app;

        public Factory(Application app) {
            this.app = app;
        }

        @Override
        @NonNull
        public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
            // The cast is unchecked, so requesting any other view model class fails only where the
            // result is used.
            return (T) new ConvertDatabaseViewModel(app);
        }

    }

    /**
     * Copies the given list, so a null or empty input yields an empty list rather than null.
     */
    public static class RequestAllCategoriesResult extends DaoTaskResult {

        private final List<RoomTermCategoryEntity> categories;

        private RequestAllCategoriesResult(@Nullable Exception error, List<RoomTermCategoryEntity> categories) {
            super(error);

            this.categories = new ArrayList<>();

            if (categories != null && categories.size() > 0) {
                this.categories.addAll(categories);
            }
        }

        public List<RoomTermCategoryEntity> getCategories() {
            // Returns a new copy on every call, so callers cannot change the stored list.
            return new ArrayList<>(categories);
        }
    }

    /**
     * Same copying rules as RequestAllCategoriesResult, for terms paired with their definitions.
     */
    public static class RequestAllTermsAndDefinitionsResult extends DaoTaskResult {

        private final List<RoomTermAndDefinitions> termAndDefinitions;

        private RequestAllTermsAndDefinitionsResult(@Nullable Exception error, @Nullable List<RoomTermAndDefinitions> termAndDefinitions) {
            super(error);

            this.termAndDefinitions = new ArrayList<>();

            if (termAndDefinitions != null && termAndDefinitions.size() > 0) {
                this.termAndDefinitions.addAll(termAndDefinitions);
            }
        }

        public List<RoomTermAndDefinitions> getResults() {
            return new ArrayList<>(termAndDefinitions);
        }
    }

    /**
     * Created once per view model and shared by all read and write operations below.
     */
    private final FirebaseTermDao firebaseTermDao = new FirebaseTermDao();
    private final FirebaseDefinitionDao firebaseDefinitionDao =new FirebaseDefinitionDao();
    private final FirebaseTermCategoryDao firebaseTermCategoryDao = new FirebaseTermCategoryDao();

    private ConvertDatabaseViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Deletes all cloud definitions, then terms, then categories on a background thread and hands
     * the result to the callback from onPostExecute, which runs on the main thread.
     */
    public void clearUserCloudStorage(@NonNull String uid, AsyncTaskCompletedCallback<TaskResult<Void>> callback) {
        new AsyncTask<Void, Void, TaskResult<Void>>() {
            @Override
            protected TaskResult<Void> doInBackground(Void... voids) {
                TaskResult.Builder<Void> builder = new TaskResult.Builder<>();

                try {
                    // The deletes run in sequence: if one throws, the later ones are skipped and
                    // the exception is recorded in the result.
                    firebaseDefinitionDao.deleteAll();
                    firebaseTermDao.deleteAll();
                    firebaseTermCategoryDao.deleteAll();
                } catch (Exception e) {
                    builder.withException(e);
                }

                return builder.build();
            }

            @Override
            protected void onPostExecute(TaskResult<Void> voidTaskResult) {
                super.onPostExecute(voidTaskResult);
                if (callback != null) {
                    callback.onComplete(voidTaskResult);
                }
            }
        }.execute();
    }

    /**
     * Copies only the name and the two dates.
     */
    public FirebaseTermCategory convertRoomCategory(RoomTermCategoryEntity entity) {
        FirebaseTermCategory category = new FirebaseTermCategory();

        category.setCategoryName(entity.getCategoryName());
        category.setCreationDate(entity.getCreationDate());
        category.setLastUpdatedDate(entity.getLastUpdatedDate());

        return category;
    }

    /**
     * The termId is supplied by the caller rather than read from the Room entity.
     */
    public FirebaseDefinition convertRoomDefinition(RoomDefinitionEntity entity, String termId) {
        FirebaseDefinition firebaseDefinition = new FirebaseDefinition();

        firebaseDefinition.setCreationDate(entity.getCreationDate());
        firebaseDefinition.setDefinition(entity.getDefinition());
        firebaseDefinition.setLastUpdatedDate(entity.getLastUpdatedDate());
        firebaseDefinition.setPrimaryDefinition(entity.isPrimaryDefinition());
        firebaseDefinition.setSpeechType(entity.getSpeechType());
        firebaseDefinition.setTermId(termId);

        return firebaseDefinition;
    }

    public FirebaseTerm convertRoomTerm(RoomTermEntity entity) {
        FirebaseTerm firebaseTerm = new FirebaseTerm();

        firebaseTerm.setCategory(entity.getCategory());
        firebaseTerm.setCreationDate(entity.getCreationDate());
        // Always false for converted terms, whatever the Room entity holds.
        firebaseTerm.setDisplayedInNotification(false);
        firebaseTerm.setFocused(entity.isFocused());
        firebaseTerm.setLastUpdatedDate(entity.getLastUpdatedDate());
        firebaseTerm.setMemorized(entity.isMemorized());
        firebaseTerm.setTerm(entity.getTerm());
        
        return firebaseTerm;
    }

    /**
     * Reads the categories already stored through the Firebase DAO and inserts only incoming
     * categories whose names are not among them. For example, with "Verbs" stored and "Verbs" and
     * "Idioms" passed in, only "Idioms" is inserted. Names are compared only against stored
     * categories, so two incoming categories with the same new name are both passed on.
     */
    public void insertCategories(@Nullable final AsyncTaskCompletedCallback<TaskResult<Void>> callback, final FirebaseTermCategory... categories) {
        TermCategoryRepository.GET_INSTANCE(getApplication()).getAllCategoriesSync(firebaseTermCategoryDao, new AsyncTaskCompletedCallback<TermCategoryRepository.GetAllCategoriesResult>() {
            @Override
            public void onComplete(TermCategoryRepository.GetAllCategoriesResult getAllCategoriesResult) {
                // Only a successful read leads to insertion; the insert's own callback reports the
                // final outcome.
                if (getAllCategoriesResult.wasSuccessful()) {

                    Set<String> currentCategoryNames = new HashSet<>(categories.length);

                    BaseTermCategoryEntity[] entities = getAllCategoriesResult.getCategories();

                    for (BaseTermCategoryEntity entity : entities) {
                        currentCategoryNames.add(entity.getCategoryName());
                    }

                    List<FirebaseTermCategory> newCategories = new ArrayList<>(Math.max(categories.length, currentCategoryNames.size()));

                    for (int i=0; i<categories.length; i++) {
                        FirebaseTermCategory category = categories[i];

                        if (!currentCategoryNames.contains(category.getCategoryName())) {
                            newCategories.add(category);
                        }
                    }

                    //begin inserting new categories
                    TermCategoryRepository.GET_INSTANCE(getApplication()).insertTermCategories(firebaseTermCategoryDao, callback, newCategories.toArray(new FirebaseTermCategory[0]));
                }
                else {
                    // On a failed read the caller receives a result carrying the read error and no
                    // insertion takes place.
                    if (callback != null) {
                        callback.onComplete(new TaskResult<Void>(null, getAllCategoriesResult.error));
                    }
                }
            }
        });
    }

    /**
     * Delegates directly to the definition repository with the Firebase DAO.
     */
    public void insertDefinitions(@Nullable final AsyncTaskCompletedCallback<TaskResult<Void>> callback, final FirebaseDefinition... firebaseDefinitions) {
        DefinitionRepository.GET_INSTANCE(getApplication()).insertDefinitions(firebaseDefinitionDao, callback, firebaseDefinitions);
    }

    /**
     * Adapts the repository's Object[] result to a String id. The error is always copied, and a
     * result is set only on success with at least one id, in which case the first id's toString is
     * used.
     */
    public void insertTerm(@NonNull final FirebaseTerm firebaseTerm, @Nullable final AsyncTaskCompletedCallback<TaskResult<String>> callback) {
        TermRepository.GET_INSTANCE(getApplication()).insertTerm(firebaseTermDao, firebaseTerm, new AsyncTaskCompletedCallback<TaskResult<Object[]>>() {
            @Override
            public void onComplete(TaskResult<Object[]> taskResult) {
                if (callback != null) {
                    TaskResult.Builder<String> builder = new TaskResult.Builder<>();

                    builder.withException(taskResult.error);

                    if (taskResult.executedSuccessfully() && taskResult.result != null && taskResult.result.length > 0) {
                        builder.withResult(taskResult.result[0].toString());
                    }

                    callback.onComplete(builder.build());
                }
            }
        });
    }

    /**
     * Builds the Room DAO implementation directly over the AppDatabase singleton on a background
     * thread. Any exception is captured in the result, and a failed read yields an empty category
     * list.
     */
    public void requestAllRoomCategories(AsyncTaskCompletedCallback<RequestAllCategoriesResult> callback) {
        AsyncTask<Void, Void, RequestAllCategoriesResult> task = new AsyncTask<Void, Void, RequestAllCategoriesResult>() {
            @Override
            protected RequestAllCategoriesResult doInBackground(Void... voids) {
                List<RoomTermCategoryEntity> entities = null;
                Exception error = null;

                try {
                    entities = new RoomTermCategoryDao_Impl(AppDatabase.getInstance(getApplication().getApplicationContext())).getAllTermCategoriesSync();
                } catch (Exception e) {
                    error = e;
                }

                return new RequestAllCategoriesResult(error, entities);
            }

            @Override
            protected void onPostExecute(RequestAllCategoriesResult requestAllCategoriesResult) {
                super.onPostExecute(requestAllCategoriesResult);
                if (callback != null) callback.onComplete(requestAllCategoriesResult);
            }
        };

        task.execute();
    }

    /**
     * Same pattern as requestAllRoomCategories, returning every term paired with its definitions.
     */
    public void requestAllRoomTermsAndDefinitions(AsyncTaskCompletedCallback<RequestAllTermsAndDefinitionsResult> callback) {
       AsyncTask<Void, Void, RequestAllTermsAndDefinitionsResult> task = new AsyncTask<Void, Void, RequestAllTermsAndDefinitionsResult>() {
           @Override
           protected RequestAllTermsAndDefinitionsResult doInBackground(Void... voids) {
               List<RoomTermAndDefinitions> entities = null;
               Exception error = null;

               try {
                   entities = new RoomTermDao_Impl(AppDatabase.getInstance(getApplication().getApplicationContext())).getAllTermsAndDefinitionsSync();
               } catch (Exception e) {
                   error = e;
               }

               return new RequestAllTermsAndDefinitionsResult(error, entities);
           }

           @Override
           protected void onPostExecute(RequestAllTermsAndDefinitionsResult result) {
               super.onPostExecute(result);
               if (callback != null) callback.onComplete(result);
           }
       };

       task.execute();
    }

    /**
     * Room's clearAllTables may not run on the main thread, so it runs inside an AsyncTask, and
     * any exception it throws is returned in the TaskResult instead of propagating.
     */
    public void requestDeleteLocalDatabase(@Nullable AsyncTaskCompletedCallback<TaskResult<Void>> callback) {
        AsyncTask<Void, Void, TaskResult<Void>> task = new AsyncTask<Void, Void, TaskResult<Void>>() {
            @Override
            protected TaskResult<Void> doInBackground(Void... voids) {
                TaskResult.Builder<Void> builder = new TaskResult.Builder<>();

                try {
                    AppDatabase.getInstance(getApplication()).clearAllTables();
                } catch (Exception e) {
                    builder.withException(e);
                }

                return builder.build();
            }

            @Override
            protected void onPostExecute(TaskResult<Void> taskResult) {
                super.onPostExecute(taskResult);
                if (callback != null) callback.onComplete(taskResult);
            }
        };

        task.execute();
    }
}
