// Stand-in for Firebase Realtime Database: an immutable copy of one node of the JSON tree.
package com.google.firebase.database;

import org.json.JSONArray;
import org.json.JSONObject;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class DataSnapshot {
    private final String key;
    private final Object node;

    DataSnapshot(String key, Object node) {
        this.key = key;
        this.node = node;
    }

    public String getKey() {
        return key;
    }

    public boolean exists() {
        return node != null;
    }

    /** Children in Firebase key order: integer keys numerically, then the rest as strings. */
    public Iterable<DataSnapshot> getChildren() {
        List<DataSnapshot> children = new ArrayList<>();
        for (String k : keys(node)) {
            children.add(new DataSnapshot(k, childOf(node, k)));
        }
        return children;
    }

    /** String, Long, Double, Boolean, a Map of those for an object, or null if missing. */
    public Object getValue() {
        return toValue(node);
    }

    /** Builds the class with its no-argument constructor and fills same-named fields. */
    public <T> T getValue(Class<T> type) {
        // A leaf node gives null here even when type matches it, unlike Firebase, which returns,
        // for example, a String for getValue(String.class).
        if (!(node instanceof JSONObject || node instanceof JSONArray)) {
            return null;
        }
        try {
            Constructor<T> constructor = type.getDeclaredConstructor();
            constructor.setAccessible(true);
            T object = constructor.newInstance();
            for (Field f : type.getDeclaredFields()) {
                Object v = toValue(childOf(node, f.getName()));
                // Only fields whose type already holds the value are set, private ones included;
                // Firebase instead converts numbers, such as a Long into an int field, and maps
                // only public fields and setters.
                if (f.getType().isInstance(v)) {
                    f.setAccessible(true);
                    f.set(object, v);
                }
            }
            return object;
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
    }

    /** The child node, or null; JSON null counts as missing. */
    static Object childOf(Object parent, String k) {
        Object v = parent instanceof JSONObject ? ((JSONObject) parent).opt(k)
                : parent instanceof JSONArray && asInt(k) != null ? ((JSONArray) parent).opt(asInt(k)) : null;
        return v == JSONObject.NULL ? null : v;
    }

    private static List<String> keys(Object parent) {
        List<String> keys = new ArrayList<>();
        if (parent instanceof JSONObject) {
            for (Iterator<String> it = ((JSONObject) parent).keys(); it.hasNext(); ) {
                keys.add(it.next());
            }
        } else if (parent instanceof JSONArray) {
            for (int i = 0; i < ((JSONArray) parent).length(); i++) {
                keys.add(String.valueOf(i));
            }
        }
        for (Iterator<String> it = keys.iterator(); it.hasNext(); ) {
            if (childOf(parent, it.next()) == null) {
                it.remove();
            }
        }
        Collections.sort(keys, new Comparator<String>() {
            @Override
            public int compare(String a, String b) {
                Integer x = asInt(a);
                Integer y = asInt(b);
                if (x != null && y != null && !x.equals(y)) {
                    return x.compareTo(y);
                }
                return x != null && y == null ? -1 : x == null && y != null ? 1 : a.compareTo(b);
            }
        });
        return keys;
    }

    private static Integer asInt(String s) {
        try {
            return Integer.valueOf(s);
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private static Object toValue(Object n) {
        if (n instanceof JSONObject || n instanceof JSONArray) {
            // Arrays become maps keyed by index here; Firebase returns a List for array-like
            // children.
            Map<String, Object> map = new LinkedHashMap<>();
            for (String k : keys(n)) {
                map.put(k, toValue(childOf(n, k)));
            }
            return map;
        }
        if (n instanceof Integer || n instanceof Long) {
            return ((Number) n).longValue();
        }
        return n instanceof Number ? (Object) ((Number) n).doubleValue() : n;
    }
}
