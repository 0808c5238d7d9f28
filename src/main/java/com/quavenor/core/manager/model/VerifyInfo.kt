package com.quavenor.core.manager.model

import android.os.Parcel
import android.os.Parcelable
import com.quavenor.core.microservices.auth.response.VerifyMethod
import java.io.Serializable

/**
 * A code check of an auth request ([authInfo]): the way the code was sent, the code typed (null
 * until typed) and the token of the request under way.
 */
data class VerifyInfo(
    val authInfo: AuthInfo,
    val method: VerifyMethod,
    val code: String?,
    val stagedToken: String?,
) : Parcelable, Serializable {

    val token: String?
        get() = stagedToken

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeSerializable(this)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<VerifyInfo> {
            override fun createFromParcel(source: Parcel): VerifyInfo = source.readSerializable() as VerifyInfo

            override fun newArray(size: Int): Array<VerifyInfo?> = arrayOfNulls(size)
        }
    }
}
