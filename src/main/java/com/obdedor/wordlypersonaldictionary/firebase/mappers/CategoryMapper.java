/*
 * Turns a Firestore document into a Category, the reverse of Category.toMap: the document id
 * becomes the Category id, and the stored fields fill the label and the two timestamps.
 */
package com.obdedor.wordlypersonaldictionary.firebase.mappers;

import androidx.arch.core.util.Function;

import com.google.firebase.firestore.DocumentSnapshot;
import com.obdedor.wordlypersonaldictionary.firebase.models.Category;

import java.util.Date;

public class CategoryMapper implements Function<DocumentSnapshot, Category> {

    /**
     * Returns null unless userTerm is non-null and exists. The keys read here must
     * match Category.toMap.
     */
    @Override
    public Category apply(DocumentSnapshot userTerm) {
        Category model = null;
        if ((null != userTerm) && userTerm.exists()) {
            model = new Category();
            model.setDocumentId(userTerm.getId());
            // The cast throws ClassCastException if "name" holds a non-string value, and a missing
            // field gives a null label.
            model.setLabel((String) userTerm.get("name"));
            model.setCreatedAt(userTerm.get("creationDate", Date.class));
            model.setUpdatedAt(userTerm.get("lastUpdatedDate", Date.class));

        }
        return model;
    }

}
