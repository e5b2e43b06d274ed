// Stand-in for firebase-common-ktx (not served here): the entry point that the ktx packages of the
// stand-ins in stubs/ extend with firestore, storage and analytics.
package com.google.firebase.ktx

import android.app.ActivityThread
import android.content.Context

object Firebase {
    /** The running application, which the real SDK gets from its init provider. */
    internal val context: Context get() = ActivityThread.currentApplication()
}
