/*
 * Holds one word lookup result for data binding. Word, score and a copy of its definitions are
 * fixed at construction, while a separate data value can be set later, and hasData tells whether
 * it is present. Observable is implemented by hand through a PropertyChangeRegistry, and setData
 * sends BR.data to every registered callback.
 */
package com.obdedor.wordlypersonaldictionary.model;

import androidx.databinding.Observable;
import androidx.databinding.PropertyChangeRegistry;

import app.dictionary.Definition;
import app.dictionary.WordResult;

import com.obdedor.wordlypersonaldictionary.BR;

import java.util.ArrayList;
import java.util.List;

public class SearchResult implements Observable {

    public final String word;
    public final int score;
    public final List<Definition> options;

    private Object data;
    private PropertyChangeRegistry observableFields;

    /**
     * The definitions are copied into a new list, and a null definitions list throws here.
     */
    public SearchResult(WordResult result){
        observableFields = new PropertyChangeRegistry();
        this.word = result.word;
        this.score = result.score;
        this.options = new ArrayList<>(result.definitions);
        // Runs after the registry is created, because setData notifies through it; with no
        // callbacks registered yet, this first notification reaches no one.
        setData(null);
    }

    // generic notify method for layout bindings
    private void notifyChange(int propertyId) {
        observableFields.notifyCallbacks(this, propertyId, null);
    }

    @Override
    public void addOnPropertyChangedCallback(Observable.OnPropertyChangedCallback callback) {
        observableFields.add(callback);
    }

    public Object getData() {
        return data;
    }

    public boolean hasData(){
        return getData() != null;
    }

    public void setData(Object data) {
        this.data = data;
        notifyChange(BR.data);
    }

    @Override
    public void removeOnPropertyChangedCallback(Observable.OnPropertyChangedCallback callback) {
        observableFields.remove(callback);
    }
}
