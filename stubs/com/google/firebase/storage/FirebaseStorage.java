// Small working replacement of Firebase Storage (stubs/, not the real library): a bucket is the local
// folder <java.io.tmpdir>/firebase-storage/<bucket host> (gs://NAME -> NAME), and each object is one
// file in it, named by its URL-encoded path ("dev/f" -> "dev%2Ff"). Files stay there between runs.
package com.google.firebase.storage;

import android.net.Uri;

import java.io.File;

public class FirebaseStorage {

    private final File folder;

    private FirebaseStorage(File folder) {
        this.folder = folder;
    }

    public static FirebaseStorage getInstance(String bucketUrl) {
        return new FirebaseStorage(new File(System.getProperty("java.io.tmpdir"),
                "firebase-storage/" + Uri.parse(bucketUrl).getHost()));
    }

    public StorageReference getReference() {
        return new StorageReference(folder, "");
    }
}
