// Plain stand-in for FirebaseUI's sign-in result: successful unless it carries an error.
package com.firebase.ui.auth

import android.os.Parcel
import android.os.Parcelable

/**
 * This stub carries only an error, unlike FirebaseUI's IdpResponse, which also carries the
 * signed-in user and provider.
 */
class IdpResponse(val error: Exception? = null) : Parcelable {
    val isSuccessful get() = error == null

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.writeSerializable(error)

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<IdpResponse> {
            override fun createFromParcel(parcel: Parcel) = IdpResponse(parcel.readSerializable() as Exception?)

            override fun newArray(size: Int) = arrayOfNulls<IdpResponse>(size)
        }
    }
}
