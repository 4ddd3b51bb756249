// Stand-in for Firebase Realtime Database: a path into the JSON file named by the "firebase.database" property.
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

public class DatabaseReference {
    private final String path;

    DatabaseReference(String path) {
        this.path = path;
    }

    /** Reference to a child; "a/b" paths walk several levels. */
    public DatabaseReference child(String childPath) {
        return new DatabaseReference(path + "/" + childPath);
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
