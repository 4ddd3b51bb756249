// Stand-in for Firebase Realtime Database: a path into the JSON file named by the "firebase.database" property.
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

public class DatabaseReference {
    private static final Set<ValueEventListener> removed = Collections.newSetFromMap(new WeakHashMap<ValueEventListener, Boolean>());
    private final String path;

    DatabaseReference(String path) {
        this.path = path;
    }

    /** Reference to a child; "a/b" paths walk several levels. */
    public DatabaseReference child(String childPath) {
        return new DatabaseReference(path + "/" + childPath);
    }

    /** A delivery still pending for listener is dropped. */
    public void removeEventListener(ValueEventListener listener) {
        removed.add(listener);
    }

    /** Reads the file now; delivers the snapshot, or why it failed, later on the main looper. */
    public ValueEventListener addValueEventListener(final ValueEventListener listener) {
        String file = System.getProperty("firebase.database", "stubs/firebase-database.json");
        Object node = null;
        String key = null;
        String error = null;
        try {
            node = new JSONObject(new String(Files.readAllBytes(Paths.get(file)), StandardCharsets.UTF_8));
            for (String k : path.split("/")) {
                if (!k.isEmpty()) {
                    node = DataSnapshot.childOf(node, k);
                    key = k;
                }
            }
        } catch (Exception e) {
            error = "Cannot load database file " + file + ": " + e;
        }
        final DataSnapshot snapshot = new DataSnapshot(key, node);
        final String message = error;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (removed.contains(listener)) {
                    return;
                }
                if (message != null) {
                    listener.onCancelled(new DatabaseError(message));
                } else {
                    listener.onDataChange(snapshot);
                }
            }
        });
        return listener;
    }
}
