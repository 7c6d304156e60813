// Stand-in for Firebase Authentication (stubs/, not the real library): the local anonymous user.
// The app only checks whether one exists, so it holds nothing.
package com.google.firebase.auth;

public class FirebaseUser {
}
