/*
 * Exposes the repository's term summaries to the screen as LiveData, getting the shared
 * TermRepository2 instance once at construction and asking it again on every getCategories call.
 */
package com.obdedor.wordlypersonaldictionary.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import com.obdedor.core.model.TermInfoBase;
import com.obdedor.wordlypersonaldictionary.repository.TermRepository2;

import java.util.List;

public class CategoriesViewModel extends AndroidViewModel {

    private final TermRepository2 repository;

    public CategoriesViewModel(@NonNull Application application) {
        super(application);

        repository = TermRepository2.getInstance(application);
    }

    public LiveData<List<TermInfoBase>> getCategories() {
        // Each call asks the repository anew; whether the same LiveData instance comes back is up
        // to TermRepository2.
        return repository.getAllTermSummaries();
    }

}
