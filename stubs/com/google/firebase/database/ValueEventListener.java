// Small working replacement of Firebase Realtime Database (stubs/, not the real library): the
// listener that DatabaseReference.addListenerForSingleValueEvent answers.
package com.google.firebase.database;

public interface ValueEventListener {

    void onDataChange(DataSnapshot dataSnapshot);

    void onCancelled(DatabaseError databaseError);
}
