// Part of the Firebase Storage replacement in stubs/: one bucket for the app.
package com.google.firebase.storage.ktx

import com.google.firebase.ktx.Firebase
import com.google.firebase.storage.FirebaseStorage

private val instance = FirebaseStorage()

val Firebase.storage: FirebaseStorage get() = instance
