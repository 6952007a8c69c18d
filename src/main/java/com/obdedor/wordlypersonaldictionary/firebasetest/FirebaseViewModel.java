/*
 * Holds the Firestore data access object for the screen and exposes its streams as LiveData, each
 * getter forwarding straight to the DAO. The nested Factory is needed because the view model takes
 * an Application argument, which the default provider cannot supply. ViewModelProviders keeps one
 * instance per owner, so the DAO outlives configuration changes of the activity.
 */
package com.obdedor.wordlypersonaldictionary.firebasetest;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.obdedor.wordlypersonaldictionary.firebasetest.daos.FirebaseTermDao;
import com.obdedor.wordlypersonaldictionary.firebasetest.models.FirebaseTerm;
import com.obdedor.wordlypersonaldictionary.firebasetest.models.FirebaseTermAndDefinitions;

import java.util.List;

public class FirebaseViewModel extends AndroidViewModel {

    private final FirebaseTermDao mDao;

    public FirebaseViewModel(@NonNull Application application) {
        super(application);
        // One DAO per view model instance, so its lifetime matches the view model's.
        this.mDao = new FirebaseTermDao();
    }

    //Firebase stuff
    public LiveData<List<FirebaseTerm>> getTermModels() {
        return mDao.getAllTerms();
    }

    public LiveData<FirebaseTermAndDefinitions> getTermAndDefinitions(String docId) {
        return mDao.getTermAndDefinitionsById(docId);
    }

    public LiveData<List<FirebaseTermAndDefinitions>> getTermsAndDefinitions() {
        return mDao.getAllTermsAndDefinitions();
    }

    public LiveData<FirebaseTermAndDefinitions> getNotificationWord() {
        return mDao.getNotificationTermAndDefinitions();
    }

    //Helper methods
    public void getTermById(String termId) {
    }

    public static class Factory implements ViewModelProvider.Factory {

        @NonNull
        private final Application app;

        public Factory(@NonNull final Application app) {
            this.app = app;
        }

        @NonNull
        @Override
        public <T extends ViewModel> T create(@NonNull final Class<T> cls) {
            // cls is not consulted: a new FirebaseViewModel with the stored Application is always
            // built and cast to T.
            T t = (T) new FirebaseViewModel(app);
            return t;
        }
    }
}
