/*
 * Converts Datamuse definitions into the app's definition entities. Each entity is created through
 * the repository instance for the held context and then receives the definition text and speech
 * type. The selection-model variant reuses that path and adds the primary flag the user chose.
 */
package com.obdedor.wordlypersonaldictionary.features.advancedsearch.converters;

import android.content.Context;

import com.obdedor.core.entities.BaseDefinitionEntity;
import com.obdedor.datamusejavaapi.DatamuseDefinition;
import com.obdedor.wordlypersonaldictionary.features.advancedsearch.models.DefinitionSelectionModel;
import com.obdedor.wordlypersonaldictionary.repositories.DefinitionRepository;

public class DefinitionEntityConverter {

	private final Context mContext;

	public DefinitionEntityConverter(Context context){
		mContext = context;
	}

	public BaseDefinitionEntity fromDatamuseDefinition(DatamuseDefinition datamuseDefinition){
		BaseDefinitionEntity definitionEntity = DefinitionRepository.GET_INSTANCE(mContext).createDefinition();
		definitionEntity.setDefinition(datamuseDefinition.definition);
		definitionEntity.setSpeechType(datamuseDefinition.speechType);

		return definitionEntity;
	}

	public BaseDefinitionEntity fromDefinitionSelectionModel(DefinitionSelectionModel model){
		BaseDefinitionEntity definitionEntity = fromDatamuseDefinition(model.getDefinition());
		// The primary flag is the only state taken from the selection model beyond its definition;
		// the selected flag is not copied.
		definitionEntity.setPrimaryDefinition(model.isPrimary());

		return definitionEntity;
	}

}
