// Stand-in for the Firebase Realtime Database SDK, which no registry here serves.
package com.google.firebase.database;

/** The app only declares fields of this type. */
public interface ValueEventListener {
}
