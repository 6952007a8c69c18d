/*
 * Stand-in for com.google.firebase.firestore.DocumentSnapshot (firebase-firestore): a document's
 * data as it was when read. Every getter hands out a copy, so callers cannot change the database
 * through it.
 */
package com.google.firebase.firestore;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.Map;

public class DocumentSnapshot {

    final FirebaseFirestore firestore;
    final String path;
    // Never changed after the snapshot is made; null when the document does not exist.
    final Map<String, Object> data;

    DocumentSnapshot(FirebaseFirestore firestore, String path, Map<String, Object> data) {
        this.firestore = firestore;
        this.path = path;
        this.data = data;
    }

    public boolean exists() {
        return data != null;
    }

    public String getId() {
        return path.substring(path.lastIndexOf('/') + 1);
    }

    public DocumentReference getReference() {
        return new DocumentReference(firestore, path);
    }

    /**
     * Null when the document does not exist.
     */
    public Map<String, Object> getData() {
        return data == null ? null : ValueUtil.copyData(data);
    }

    /**
     * Null when the field or the document is missing.
     */
    public Object get(String field) {
        // The whole string is looked up as one key here; the SDK reads a dotted name such as "a.b"
        // as a path into nested maps.
        return data == null ? null : ValueUtil.copyValue(data.get(field));
    }

    public <T> T get(String field, Class<T> valueType) {
        return ValueUtil.convert(get(field), valueType);
    }

    /**
     * Builds valueType with its no-argument constructor and fills it field by field through
     * public setters (setName for "name") or public fields; fields without either are skipped.
     */
    public <T> T toObject(Class<T> valueType) {
        if (data == null) {
            return null;
        }
        T object;
        try {
            Constructor<T> constructor = valueType.getDeclaredConstructor();
            constructor.setAccessible(true);
            object = constructor.newInstance();
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException("Could not deserialize object. Class " + valueType.getName()
                    + " does not define a usable no-argument constructor", e);
        }
        for (Map.Entry<String, Object> entry : data.entrySet()) {
            setProperty(object, entry.getKey(), ValueUtil.copyValue(entry.getValue()));
        }
        return object;
    }

    private static void setProperty(Object object, String name, Object value) {
        if (name.isEmpty()) {
            return;
        }
        try {
            String setterName = "set" + Character.toUpperCase(name.charAt(0)) + name.substring(1);
            // Setters and fields are matched by name alone here; annotations such as
            // @PropertyName, which the SDK's mapper honours, are not read.
            for (Method method : object.getClass().getMethods()) {
                if (method.getName().equals(setterName) && method.getParameterTypes().length == 1) {
                    Class<?> type = method.getParameterTypes()[0];
                    if (value != null || !type.isPrimitive()) {
                        method.invoke(object, ValueUtil.convert(value, type));
                    }
                    return;
                }
            }
            Field field = object.getClass().getField(name);
            if (!Modifier.isStatic(field.getModifiers()) && !Modifier.isFinal(field.getModifiers())
                    && (value != null || !field.getType().isPrimitive())) {
                field.set(object, ValueUtil.convert(value, field.getType()));
            }
        } catch (NoSuchFieldException e) {
            // Neither a setter nor a public field: the value is not mapped.
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException("Could not set property " + name + " of "
                    + object.getClass().getName(), e);
        }
    }
}
