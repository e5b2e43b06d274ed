// Plain stand-in for FirebaseUI Auth (its Firebase dependencies are not served here): the sign-in
// intent opens SignInActivity, which signs a local user in whatever the providers.
package com.firebase.ui.auth

import android.content.Intent
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.ktx.Firebase

class AuthUI private constructor() {
    val auth = FirebaseAuth()

    fun createSignInIntentBuilder() = SignInIntentBuilder()

    class SignInIntentBuilder internal constructor() {
        fun setAvailableProviders(providers: List<IdpConfig>) = this

        fun build() = Intent(Firebase.context, SignInActivity::class.java)
    }

    class IdpConfig private constructor() {
        class EmailBuilder {
            fun build() = IdpConfig()
        }

        class GoogleBuilder {
            fun build() = IdpConfig()
        }

        class FacebookBuilder {
            fun build() = IdpConfig()
        }
    }

    companion object {
        private val instance = AuthUI()

        @JvmStatic
        fun getInstance() = instance
    }
}
