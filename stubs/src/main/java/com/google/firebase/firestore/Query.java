/*
 * Stand-in for com.google.firebase.firestore.Query (firebase-firestore): equality and
 * greater-than filters, ordering, cursors and a limit over one collection of the in-memory
 * database. As in Firestore, a document lacking a filtered or ordered field is not matched, a
 * greater-than filter only matches values of the same kind, results are ordered by document id
 * unless ordered otherwise, and a greater-than filter without orderBy orders by its field.
 */
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

public class Query {

    public enum Direction {
        ASCENDING,
        DESCENDING
    }

    private static final class Filter {
        final String field;
        final boolean greaterThan;
        final Object value;

        Filter(String field, boolean greaterThan, Object value) {
            this.field = field;
            this.greaterThan = greaterThan;
            this.value = value;
        }

        boolean matches(Map<String, Object> data) {
            if (!data.containsKey(field)) {
                return false;
            }
            Object stored = data.get(field);
            if (ValueUtil.typeRank(stored) != ValueUtil.typeRank(value)) {
                return false;
            }
            int c = ValueUtil.compare(stored, value);
            return greaterThan ? c > 0 : c == 0;
        }
    }

    private static final class OrderBy {
        final String field;
        final boolean descending;

        OrderBy(String field, boolean descending) {
            this.field = field;
            this.descending = descending;
        }
    }

    final FirebaseFirestore firestore;
    final String collectionPath;
    private final List<Filter> filters;
    private final List<OrderBy> orderBys;
    private final long limit;
    private final DocumentSnapshot startAfter;
    private final DocumentSnapshot endBefore;

    Query(FirebaseFirestore firestore, String collectionPath) {
        this(firestore, collectionPath, Collections.<Filter>emptyList(), Collections.<OrderBy>emptyList(),
                -1, null, null);
    }

    private Query(FirebaseFirestore firestore, String collectionPath, List<Filter> filters,
                  List<OrderBy> orderBys, long limit, DocumentSnapshot startAfter, DocumentSnapshot endBefore) {
        this.firestore = firestore;
        this.collectionPath = collectionPath;
        this.filters = filters;
        this.orderBys = orderBys;
        this.limit = limit;
        this.startAfter = startAfter;
        this.endBefore = endBefore;
    }

    public Query whereEqualTo(String field, Object value) {
        return withFilter(new Filter(field, false, ValueUtil.copyValue(value)));
    }

    public Query whereGreaterThan(String field, Object value) {
        // A null value is not rejected here and matches nothing, because a stored null never
        // compares greater than null; Firestore throws IllegalArgumentException for a range filter
        // on null.
        return withFilter(new Filter(field, true, ValueUtil.copyValue(value)));
    }

    public Query orderBy(String field, Direction direction) {
        List<OrderBy> newOrderBys = new ArrayList<>(orderBys);
        newOrderBys.add(new OrderBy(field, direction == Direction.DESCENDING));
        return new Query(firestore, collectionPath, filters, Collections.unmodifiableList(newOrderBys),
                limit, startAfter, endBefore);
    }

    public Query limit(long limit) {
        if (limit <= 0) {
            throw new IllegalArgumentException("Invalid Query. Query limit (" + limit + ") is invalid. Limit must be positive.");
        }
        return new Query(firestore, collectionPath, filters, orderBys, limit, startAfter, endBefore);
    }

    /**
     * Starts after snapshot's place in this query's order (its ordered fields, then its id).
     */
    public Query startAfter(DocumentSnapshot snapshot) {
        checkCursor(snapshot);
        return new Query(firestore, collectionPath, filters, orderBys, limit, snapshot, endBefore);
    }

    public Query endBefore(DocumentSnapshot snapshot) {
        checkCursor(snapshot);
        return new Query(firestore, collectionPath, filters, orderBys, limit, startAfter, snapshot);
    }

    public Task<QuerySnapshot> get() {
        return firestore.getQuery(this);
    }

    public Task<QuerySnapshot> get(Source source) {
        // The source is ignored here; in Firestore, CACHE reads only the local cache and SERVER
        // fails when offline.
        return get();
    }

    public ListenerRegistration addSnapshotListener(EventListener<QuerySnapshot> listener) {
        return firestore.listen(this, null, listener);
    }

    public ListenerRegistration addSnapshotListener(MetadataChanges metadataChanges, EventListener<QuerySnapshot> listener) {
        return addSnapshotListener(listener);
    }

    private static void checkCursor(DocumentSnapshot snapshot) {
        if (!snapshot.exists()) {
            throw new IllegalArgumentException("Can't use a DocumentSnapshot for a document that doesn't exist.");
        }
    }

    private Query withFilter(Filter filter) {
        List<Filter> newFilters = new ArrayList<>(filters);
        newFilters.add(filter);
        return new Query(firestore, collectionPath, Collections.unmodifiableList(newFilters), orderBys,
                limit, startAfter, endBefore);
    }

    /**
     * Runs the query over the collection's documents (id to data, in id order). Called by
     * FirebaseFirestore with its lock held.
     */
    List<QueryDocumentSnapshot> run(Map<String, Map<String, Object>> documents) {
        final List<OrderBy> order = new ArrayList<>(orderBys);
        if (order.isEmpty()) {
            for (Filter filter : filters) {
                if (filter.greaterThan) {
                    order.add(new OrderBy(filter.field, false));
                    break;
                }
            }
        }

        List<QueryDocumentSnapshot> result = new ArrayList<>();
        for (Map.Entry<String, Map<String, Object>> entry : documents.entrySet()) {
            Map<String, Object> data = entry.getValue();
            boolean matches = true;
            for (Filter filter : filters) {
                matches = matches && filter.matches(data);
            }
            for (OrderBy orderBy : order) {
                matches = matches && data.containsKey(orderBy.field);
            }
            if (matches) {
                result.add(new QueryDocumentSnapshot(firestore, collectionPath + "/" + entry.getKey(), data));
            }
        }

        Comparator<DocumentSnapshot> comparator = new Comparator<DocumentSnapshot>() {
            @Override
            public int compare(DocumentSnapshot a, DocumentSnapshot b) {
                for (OrderBy orderBy : order) {
                    int c = ValueUtil.compare(a.data.get(orderBy.field), b.data.get(orderBy.field));
                    if (c != 0) {
                        return orderBy.descending ? -c : c;
                    }
                }
                // Ties go by document id, in the direction of the last ordering.
                int c = a.getId().compareTo(b.getId());
                boolean descending = !order.isEmpty() && order.get(order.size() - 1).descending;
                return descending ? -c : c;
            }
        };
        Collections.sort(result, comparator);

        List<QueryDocumentSnapshot> limited = new ArrayList<>();
        for (QueryDocumentSnapshot document : result) {
            if (startAfter != null && comparator.compare(document, startAfter) <= 0) {
                continue;
            }
            if (endBefore != null && comparator.compare(document, endBefore) >= 0) {
                continue;
            }
            if (limit >= 0 && limited.size() >= limit) {
                break;
            }
            limited.add(document);
        }
        return limited;
    }
}
