package com.obdedor.wordlypersonaldictionary.model;

import androidx.databinding.j;
import androidx.databinding.n;

import app.dictionary.Definition;
import app.dictionary.WordResult;

import java.util.ArrayList;
import java.util.List;

public class SearchResult implements j {

    public final String word;
    public final List<Definition> options;

    private Object data;
    private n observableFields;

    /**
     * The definitions are copied into a new list, and a null definitions list throws here; score
     * is read but not kept.
     */
    public SearchResult(WordResult result){
        observableFields = new n();
        this.word = result.word;
        int score = result.score;
        this.options = new ArrayList<>(result.definitions);
        setData(null);
    }

    // generic notify method for layout bindings
    private void notifyChange(int propertyId) {
        observableFields.e(this, propertyId, null);
    }

    @Override
    public void a(j.a_2 callback) {
        observableFields.b(callback);
    }

    public Object getData() {
        return data;
    }

    public boolean hasData(){
        return getData() != null;
    }

    /**
     * Every call goes through notifyChange, even when the value is unchanged.
     */
    public void setData(Object data) {
        this.data = data;
        notifyChange(18);
    }

    @Override
    public void f(j.a_2 callback) {
        observableFields.l(callback);
    }
}
