package com.obdedor.wordlypersonaldictionary.firebase.mappers;

import b.b.a.c.a_2;

import com.google.firebase.firestore.b0;
import com.google.firebase.firestore.h;
import com.obdedor.wordlypersonaldictionary.firebase.models.Definition;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Reads fields by the same keys Definition.toMap writes, so a key renamed on one side must be
 * renamed on the other. The stored termId lands in sortOrder and speechType lands in name.
 */
public class DefinitionMapper implements a_2<h, Definition> {

    public DefinitionMapper() {
    }


    @Override
    public Definition a(h definition) {

        Definition retVal = new Definition();

        retVal.setDescription((String) definition.l("definition"));
        retVal.setId(definition.o());
        retVal.setEnabled((Boolean) definition.l("isPrimaryDefinition"));
        retVal.setName((String) definition.l("speechType"));
        retVal.setSortOrder((String) definition.l("termId"));
        retVal.setCreatedAt(definition.m("creationDate", Date.class));
        retVal.setUpdatedAt(definition.m("lastUpdatedDate", Date.class));

        return retVal;


    }

    /**
     * Documents failing the g() check are skipped. A null or empty snapshot gives an empty list,
     * never null.
     */
    public a_2<b0, List<Definition>> listMapper() {
        return new a_2<b0, List<Definition>>() {
            @Override
            public List<Definition> a(b0 snapshot) {

                List<Definition> listTemp = new ArrayList();

                if (null != snapshot && !snapshot.isEmpty()) {

                    Definition modelToAdd;

                    for (h document : snapshot) {
                        if (document.g()) {

                            modelToAdd = DefinitionMapper.this.a(document);
                            listTemp.add(modelToAdd);

                        } // if .. document exists
                    } // for ... document

                } // if ... snapshot != null

                return listTemp;

            }
        };
    }



}
