/*
 * Starts the sign-in flow as soon as the activity is created, offering email, Google and Facebook
 * providers, and opens RecipeActivity once sign-in succeeds.
 */
package com.sollenex.recipetryout.ui

import android.content.Intent
import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

import com.sollenex.recipetryout.intent.StartAuthUI
import com.sollenex.recipetryout.util.ExceptionHandler
import com.firebase.ui.auth.AuthUI

class MainActivity : AppCompatActivity() {
    /**
     * Registered as a property initializer so the launcher exists before the activity is started;
     * an unsuccessful response goes to ExceptionHandler with its error.
     */
    private val startAuthUI = registerForActivityResult(StartAuthUI()) { response ->
        if (response != null) {
            if (response.isSuccessful) {
                startActivity(Intent(this, RecipeActivity::class.java))
            } else {
                ExceptionHandler.handle(
                    MainActivity::class.qualifiedName ?: "MainActivity",
                    "Couldn't authenticate", response.error
                )
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val providers = arrayListOf(
            AuthUI.IdpConfig.EmailBuilder().build(),
            AuthUI.IdpConfig.GoogleBuilder().build(),
            AuthUI.IdpConfig.FacebookBuilder().build()
        )
        // Runs on every onCreate, recreation included, so the sign-in flow is launched again then.
        startAuthUI.launch(providers)
    }
}
