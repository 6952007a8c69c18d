/*
 * Turns dictionary definitions into repository entities. buildEntry takes a fresh entity from
 * TermRepository and puts the definition text in its description and the part of speech in its
 * name. buildEntryFromItem does the same and then copies the item's flagged state into the
 * entity's enabled state.
 */
package com.obdedor.wordlypersonaldictionary.mapper;

import android.content.Context;

import app.dictionary.Definition;

import com.obdedor.core.entity.BaseEntity;
import com.obdedor.wordlypersonaldictionary.repository.TermRepository;
import com.obdedor.wordlypersonaldictionary.model.SelectableItem;

public class QueryMapper {

    private final Context context;

    public QueryMapper(Context context){
        this.context = context;
    }

    public BaseEntity buildEntry(Definition definition){
        BaseEntity entity = TermRepository.getInstance(context).getTerm();
        entity.setDescription(definition.definition);
        entity.setName(definition.partOfSpeech);
        return entity;
    }

    public BaseEntity buildEntryFromItem(SelectableItem item){
        BaseEntity entity = buildEntry(item.getItem());
        entity.setEnabled(item.isFlagged());
        return entity;
    }
}
