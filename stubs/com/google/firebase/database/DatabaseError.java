// Small working replacement of Firebase Realtime Database (stubs/, not the real library): a failed
// read. The local tree never fails, so none is ever made.
package com.google.firebase.database;

public class DatabaseError {
}
