/*
 * Converts Firestore definition documents into Definition objects, either one at a time through
 * apply or a whole query result through the function that listMapper returns. That function calls
 * apply for each existing document. The field names here mirror Definition.toMap, so the two must
 * change together.
 */
package com.obdedor.wordlypersonaldictionary.firebase.mappers;

import androidx.arch.core.util.Function;

import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.QuerySnapshot;
import com.obdedor.wordlypersonaldictionary.firebase.models.Definition;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class DefinitionMapper implements Function<DocumentSnapshot, Definition> {

    public DefinitionMapper() {
    }


    @Override
    public Definition apply(DocumentSnapshot definition) {

        // The caller must pass a non-null document. listMapper only passes documents that exist.
        Definition retVal = new Definition();

        retVal.setDescription((String) definition.get("definition"));
        retVal.setId(definition.getId());
        // A missing flag reads as not primary.
        retVal.setEnabled(Boolean.TRUE.equals(definition.get("isPrimaryDefinition")));
        retVal.setName((String) definition.get("speechType"));
        // The stored termId, which links the definition to its term, is kept in the sortOrder
        // property, and toMap writes it back from there.
        retVal.setSortOrder((String) definition.get("termId"));
        retVal.setCreatedAt(definition.get("creationDate", Date.class));
        retVal.setUpdatedAt(definition.get("lastUpdatedDate", Date.class));

        return retVal;


    }

    /**
     * Documents that don't exist are skipped. A null or empty snapshot gives an empty list,
     * never null.
     */
    public Function<QuerySnapshot, List<Definition>> listMapper() {
        return new Function<QuerySnapshot, List<Definition>>() {
            @Override
            public List<Definition> apply(QuerySnapshot snapshot) {

                List<Definition> listTemp = new ArrayList();

                if (null != snapshot && !snapshot.isEmpty()) {

                    Definition modelToAdd;

                    for (DocumentSnapshot document : snapshot) {
                        if (document.exists()) {

                            modelToAdd = DefinitionMapper.this.apply(document);
                            listTemp.add(modelToAdd);

                        } // if .. document exists
                    } // for ... document

                } // if ... snapshot != null

                return listTemp;

            }
        };
    }



}
