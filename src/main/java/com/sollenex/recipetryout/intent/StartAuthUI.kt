package com.sollenex.recipetryout.intent

import android.content.Context
import android.content.Intent

import androidx.activity.result.contract.ActivityResultContract

import com.firebase.ui.auth.AuthUI
import com.firebase.ui.auth.AuthUI.IdpConfig
import com.firebase.ui.auth.IdpResponse

class StartAuthUI: ActivityResultContract<List<IdpConfig>, IdpResponse?>() {
    override fun createIntent(context: Context, input: List<IdpConfig>): Intent =
        Intent(
            AuthUI.getInstance()
                .createSignInIntentBuilder()
                .setAvailableProviders(input)
                .build()
        )

    /**
     * A cancelled or failed flow with no returned data gives null, and the caller ignores null, so
     * nothing happens then. A failed flow that returns data gives its response, error included,
     * whatever the result code.
     */
    override fun parseResult(resultCode: Int, intent: Intent?): IdpResponse? =
        when {
            intent == null -> null
            else -> intent.getParcelableExtra<IdpResponse>("extra_idp_response")
        }
}
