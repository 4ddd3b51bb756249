// Stand-in for FirebaseUI Database: which reference a FirebaseRecyclerAdapter lists, and as what class.
package com.firebase.ui.database;

import com.google.firebase.database.DatabaseReference;

/**
 * Returns the options even if setQuery was never called; the FirebaseUI builder rejects that.
 */
public class FirebaseRecyclerOptions<T> {
    DatabaseReference query;
    Class<T> modelClass;

    private FirebaseRecyclerOptions() {
    }

    public static class Builder<T> {
        private final FirebaseRecyclerOptions<T> options = new FirebaseRecyclerOptions<>();

        public Builder<T> setQuery(DatabaseReference query, Class<T> modelClass) {
            options.query = query;
            options.modelClass = modelClass;
            return this;
        }

        public FirebaseRecyclerOptions<T> build() {
            return options;
        }
    }
}
