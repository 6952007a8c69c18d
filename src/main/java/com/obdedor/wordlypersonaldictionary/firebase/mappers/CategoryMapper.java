package com.obdedor.wordlypersonaldictionary.firebase.mappers;

import b.b.a.c.a_2;

import com.google.firebase.firestore.h;
import com.obdedor.wordlypersonaldictionary.firebase.models.Category;

import java.util.Date;

public class CategoryMapper implements a_2<h, Category> {

    /**
     * Returns null unless userTerm is non-null and passes the g() check. The keys read here must
     * match Category.toMap.
     */
    @Override
    public Category a(h userTerm) {
        Category model = null;
        if ((null != userTerm) && userTerm.g()) {
            model = new Category();
            model.setDocumentId(userTerm.o());
            model.setLabel((String) userTerm.l("name"));
            model.setCreatedAt(userTerm.m("creationDate", Date.class));
            model.setUpdatedAt(userTerm.m("lastUpdatedDate", Date.class));

        }
        return model;
    }

}
