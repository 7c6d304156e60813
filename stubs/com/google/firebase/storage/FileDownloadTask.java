// Part of the small working replacement of Firebase Storage (stubs/, not the real library): the
// Task of StorageReference.getFile (the stored object copied out of the local bucket folder).
package com.google.firebase.storage;

import com.google.android.gms.tasks.Task;

public class FileDownloadTask extends DelegatingTask<FileDownloadTask.TaskSnapshot> {

    FileDownloadTask(Task<TaskSnapshot> task) {
        super(task);
    }

    public static class TaskSnapshot {
    }
}
