// Small working replacement of Firebase Realtime Database (stubs/, not the real library): a path in
// the local in-memory tree of FirebaseDatabase. Writes complete at once; reads answer on the main thread.
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Unlike the real library, which sends writes to a server and converts objects into maps, this
 * reference stores each value as given in the shared in-memory map, and its write Tasks are
 * already finished when returned.
 */
public class DatabaseReference {

    private final FirebaseDatabase database;
    private final String[] path;

    DatabaseReference(FirebaseDatabase database, String[] path) {
        this.database = database;
        this.path = path;
    }

    /**
     * Segments are not checked for the characters the real library rejects with an exception, such
     * as '.', '#', '$', '[' and ']'.
     */
    public DatabaseReference child(String pathString) {
        List<String> segments = new ArrayList<>(Arrays.asList(path));
        for (String segment : pathString.split("/")) {
            if (!segment.isEmpty()) segments.add(segment);
        }
        return new DatabaseReference(database, segments.toArray(new String[0]));
    }

    @SuppressWarnings("unchecked")
    public Task<Void> setValue(Object value) {
        synchronized (database.root) {
            Map<String, Object> node = database.root;
            for (int i = 0; i < path.length - 1; i++) {
                Object next = node.get(path[i]);
                if (!(next instanceof Map)) {
                    next = new HashMap<String, Object>();
                    node.put(path[i], next);
                }
                node = (Map<String, Object>) next;
            }
            node.put(path[path.length - 1], value);
        }
        return Tasks.forResult(null);
    }

    public Task<Void> removeValue() {
        synchronized (database.root) {
            remove(database.root, 0);
        }
        return Tasks.forResult(null);
    }

    /** Removes the subtree below depth, then the map at depth if that left it empty. */
    @SuppressWarnings("unchecked")
    private void remove(Map<String, Object> node, int depth) {
        if (depth == path.length) {
            node.clear();
            return;
        }
        if (depth == path.length - 1) {
            node.remove(path[depth]);
            return;
        }
        Object next = node.get(path[depth]);
        if (next instanceof Map) {
            remove((Map<String, Object>) next, depth + 1);
            if (((Map<String, Object>) next).isEmpty()) node.remove(path[depth]);
        }
    }

    private Object getValue() {
        Object node = database.root;
        for (String segment : path) {
            if (!(node instanceof Map)) return null;
            node = ((Map<?, ?>) node).get(segment);
        }
        return node;
    }

    public void addListenerForSingleValueEvent(ValueEventListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            Object value;
            synchronized (database.root) {
                value = getValue();
            }
            listener.onDataChange(new DataSnapshot(value));
        });
    }
}
