/*
 * Sends an error message both to Logcat and to Firebase Crashlytics, and records the exception
 * itself in Crashlytics only when one is given.
 */
package com.sollenex.recipetryout.util

import android.util.Log

import com.google.firebase.crashlytics.FirebaseCrashlytics

object ExceptionHandler {
    private val crashlytics = FirebaseCrashlytics.getInstance()

    fun handle(tag: String, errorMessage: String, exception: Exception? = null) {
        Log.e(tag,errorMessage, exception)
        crashlytics.log(errorMessage)

        if (exception != null) {
            crashlytics.recordException(exception)
        }
    }
}
