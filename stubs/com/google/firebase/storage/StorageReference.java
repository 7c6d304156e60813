// Small working replacement of Firebase Storage (stubs/, not the real library): an object path in the
// local bucket folder of FirebaseStorage. Uploads and downloads are file copies done at once.
package com.google.firebase.storage;

import android.net.Uri;

import com.google.android.gms.tasks.TaskCompletionSource;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * Unlike the real library, which transfers in the background, each call copies a local file before
 * returning an already finished task, and fails with an IOException, not a StorageException.
 */
public class StorageReference {

    private final File folder;
    private final String path;

    StorageReference(File folder, String path) {
        this.folder = folder;
        this.path = path;
    }

    public StorageReference child(String pathString) {
        StringBuilder sb = new StringBuilder(path);
        for (String segment : pathString.split("/")) {
            if (segment.isEmpty()) continue;
            if (sb.length() > 0) sb.append('/');
            sb.append(segment);
        }
        return new StorageReference(folder, sb.toString());
    }

    private File objectFile() throws UnsupportedEncodingException {
        return new File(folder, URLEncoder.encode(path, "UTF-8"));
    }

    public UploadTask putFile(Uri fileUri) {
        TaskCompletionSource<UploadTask.TaskSnapshot> source = new TaskCompletionSource<>();
        try {
            folder.mkdirs();
            copy(new File(fileUri.getPath()), objectFile());
            source.setResult(new UploadTask.TaskSnapshot());
        } catch (IOException e) {
            source.setException(e);
        }
        return new UploadTask(source.getTask());
    }

    public FileDownloadTask getFile(File destinationFile) {
        TaskCompletionSource<FileDownloadTask.TaskSnapshot> source = new TaskCompletionSource<>();
        try {
            copy(objectFile(), destinationFile);
            source.setResult(new FileDownloadTask.TaskSnapshot());
        } catch (IOException e) {
            source.setException(e);
        }
        return new FileDownloadTask(source.getTask());
    }

    private static void copy(File from, File to) throws IOException {
        try (InputStream in = new FileInputStream(from); OutputStream out = new FileOutputStream(to)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
        }
    }
}
