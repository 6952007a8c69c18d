/*
 * Copies the definition text and part-of-speech of a Datamuse API definition into a new
 * DefinitionEntity, leaving every other entity field at its default.
 */
package com.obdedor.wordlypersonaldictionary.features.advancedsearch.converters;

import com.obdedor.datamusejavaapi.DatamuseDefinition;
import com.obdedor.wordlypersonaldictionary.entities.DefinitionEntity;

public class DatamuseDefinitionConverter {

    public static DefinitionEntity fromDatamuseDefinition(DatamuseDefinition datamuseDefinition) {

        DefinitionEntity definition = new DefinitionEntity();
        definition.setDefinition(datamuseDefinition.definition);
        definition.setSpeechType(datamuseDefinition.speechType);

        return definition;
    }
}
