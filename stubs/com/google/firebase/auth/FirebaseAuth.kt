// Plain stand-in for Firebase Auth (not served here): holds the user that the stand-in sign-in
// screen, com.firebase.ui.auth.SignInActivity, signed in; null until someone signs in.
package com.google.firebase.auth

class FirebaseAuth internal constructor() {
    var currentUser: FirebaseUser? = null
}

class FirebaseUser(val uid: String)
