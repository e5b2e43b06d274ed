// Plain stand-in for FirebaseUI's sign-in screen: signs a new local user in and finishes with
// RESULT_OK and the IdpResponse under "extra_idp_response".
package com.firebase.ui.auth

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.google.firebase.auth.FirebaseUser
import java.util.UUID

class SignInActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AuthUI.getInstance().auth.currentUser = FirebaseUser(UUID.randomUUID().toString())
        setResult(RESULT_OK, Intent().putExtra("extra_idp_response", IdpResponse()))
        finish()
    }
}
