// Part of the small working replacement of Firebase Storage (stubs/, not the real library): the
// Task of StorageReference.putFile (the file copied into the local bucket folder).
package com.google.firebase.storage;

import com.google.android.gms.tasks.Task;

public class UploadTask extends DelegatingTask<UploadTask.TaskSnapshot> {

    UploadTask(Task<TaskSnapshot> task) {
        super(task);
    }

    public static class TaskSnapshot {
    }
}
