// Stands in for com.google.firebase.storage.ListResult (Firebase Cloud Storage), the result of
// StorageReference.listAll().
package com.google.firebase.storage;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds only items; the real ListResult also gives prefixes and a page token.
 */
public final class ListResult {

    private final List<StorageReference> items;

    ListResult(List<StorageReference> items) {
        this.items = items;
    }

    public List<StorageReference> getItems() {
        return new ArrayList<>(items);
    }
}
