// Stand-in for Firebase Authentication (stubs/, not the real library): the result of a sign-in.
// The app only checks that the sign-in succeeded, so it holds nothing.
package com.google.firebase.auth;

public class AuthResult {
}
