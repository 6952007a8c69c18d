/*
 * Part of the stand-in for Cloud Firestore (firebase-firestore); not a class of the real SDK.
 * Copies values the way Firestore stores them (whole numbers as Long, fractions as Double, maps
 * as HashMap, lists as ArrayList, Date and Timestamp kept as given), orders them the way Firestore
 * queries do, and converts them for get(field, Class) and toObject(Class).
 */
package com.google.firebase.firestore;

import com.google.firebase.Timestamp;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

final class ValueUtil {

    private ValueUtil() {
    }

    static Map<String, Object> copyData(Map<?, ?> data) {
        Map<String, Object> copy = new HashMap<>();
        for (Map.Entry<?, ?> entry : data.entrySet()) {
            if (!(entry.getKey() instanceof String)) {
                throw new IllegalArgumentException("Map keys must be strings, found " + entry.getKey());
            }
            copy.put((String) entry.getKey(), copyValue(entry.getValue()));
        }
        return copy;
    }

    static Object copyValue(Object value) {
        if (value == null || value instanceof String || value instanceof Boolean || value instanceof Long
                || value instanceof Double || value instanceof Timestamp) {
            return value;
        }
        if (value instanceof Integer || value instanceof Short || value instanceof Byte) {
            return ((Number) value).longValue();
        }
        if (value instanceof Float) {
            return ((Float) value).doubleValue();
        }
        // Firestore reads a stored Date back as a Timestamp; here the copy stays a Date.
        if (value instanceof Date) {
            return new Date(((Date) value).getTime());
        }
        if (value instanceof Map) {
            return copyData((Map<?, ?>) value);
        }
        if (value instanceof List) {
            List<Object> copy = new ArrayList<>();
            for (Object element : (List<?>) value) {
                copy.add(copyValue(element));
            }
            return copy;
        }
        throw new IllegalArgumentException("Unsupported value type: " + value.getClass().getName());
    }

    /**
     * Values of different kinds never compare equal: null, then booleans, numbers, dates, strings,
     * lists and maps.
     */
    static int typeRank(Object value) {
        if (value == null) {
            return 0;
        }
        if (value instanceof Boolean) {
            return 1;
        }
        if (value instanceof Number) {
            return 2;
        }
        if (value instanceof Date || value instanceof Timestamp) {
            return 3;
        }
        if (value instanceof String) {
            return 4;
        }
        if (value instanceof List) {
            return 5;
        }
        return 6;
    }

    static int compare(Object a, Object b) {
        int rankA = typeRank(a);
        int rankB = typeRank(b);
        if (rankA != rankB) {
            return Integer.compare(rankA, rankB);
        }
        switch (rankA) {
            case 0:
                return 0;
            case 1:
                return Boolean.compare((Boolean) a, (Boolean) b);
            case 2:
                return compareNumbers((Number) a, (Number) b);
            case 3:
                return toTimestamp(a).compareTo(toTimestamp(b));
            case 4:
                return ((String) a).compareTo((String) b);
            case 5:
                return compareLists((List<?>) a, (List<?>) b);
            default:
                return compareMaps((Map<?, ?>) a, (Map<?, ?>) b);
        }
    }

    private static int compareNumbers(Number a, Number b) {
        if (a instanceof Long && b instanceof Long) {
            return Long.compare(a.longValue(), b.longValue());
        }
        // A mixed Long and Double pair compares as doubles here, so a Long above 2^53 can tie with
        // a Double: 9007199254740993L and 9007199254740992.0 compare equal. Firestore compares
        // mixed numbers exactly.
        double x = a.doubleValue();
        double y = b.doubleValue();
        // NaN sorts before every other number.
        if (Double.isNaN(x) || Double.isNaN(y)) {
            return Boolean.compare(!Double.isNaN(x), !Double.isNaN(y));
        }
        return Double.compare(x == 0.0 ? 0.0 : x, y == 0.0 ? 0.0 : y);
    }

    private static Timestamp toTimestamp(Object value) {
        return value instanceof Timestamp ? (Timestamp) value : new Timestamp((Date) value);
    }

    private static int compareLists(List<?> a, List<?> b) {
        for (int i = 0; i < a.size() && i < b.size(); i++) {
            int c = compare(a.get(i), b.get(i));
            if (c != 0) {
                return c;
            }
        }
        return Integer.compare(a.size(), b.size());
    }

    private static int compareMaps(Map<?, ?> a, Map<?, ?> b) {
        Iterator<? extends Map.Entry<?, ?>> left = new TreeMap<>(a).entrySet().iterator();
        Iterator<? extends Map.Entry<?, ?>> right = new TreeMap<>(b).entrySet().iterator();
        while (left.hasNext() && right.hasNext()) {
            Map.Entry<?, ?> l = left.next();
            Map.Entry<?, ?> r = right.next();
            int c = ((String) l.getKey()).compareTo((String) r.getKey());
            if (c == 0) {
                c = compare(l.getValue(), r.getValue());
            }
            if (c != 0) {
                return c;
            }
        }
        return Boolean.compare(left.hasNext(), right.hasNext());
    }

    /**
     * Converts a value read from a document to type: Timestamp and Date into each other, numbers
     * between the number types; anything else must already be of that type.
     */
    @SuppressWarnings("unchecked")
    static <T> T convert(Object value, Class<T> type) {
        if (value == null) {
            return null;
        }
        Class<?> boxed = box(type);
        Object result;
        if (boxed.isInstance(value)) {
            result = value;
        } else if (boxed == Date.class && value instanceof Timestamp) {
            result = ((Timestamp) value).toDate();
        } else if (boxed == Timestamp.class && value instanceof Date) {
            result = new Timestamp((Date) value);
        } else if (value instanceof Number && boxed == Long.class) {
            result = ((Number) value).longValue();
        } else if (value instanceof Number && boxed == Integer.class) {
            // An out-of-range number wraps here, so 2147483648L gives -2147483648; Firestore's
            // mapper throws for a value outside int's range instead.
            result = ((Number) value).intValue();
        } else if (value instanceof Number && boxed == Double.class) {
            result = ((Number) value).doubleValue();
        } else if (value instanceof Number && boxed == Float.class) {
            result = ((Number) value).floatValue();
        } else {
            throw new RuntimeException("Could not deserialize " + value.getClass().getName()
                    + " to " + type.getName());
        }
        return (T) result;
    }

    private static Class<?> box(Class<?> type) {
        if (!type.isPrimitive()) {
            return type;
        }
        if (type == long.class) {
            return Long.class;
        }
        if (type == int.class) {
            return Integer.class;
        }
        if (type == double.class) {
            return Double.class;
        }
        if (type == float.class) {
            return Float.class;
        }
        if (type == boolean.class) {
            return Boolean.class;
        }
        throw new IllegalArgumentException("Unsupported type: " + type.getName());
    }
}
