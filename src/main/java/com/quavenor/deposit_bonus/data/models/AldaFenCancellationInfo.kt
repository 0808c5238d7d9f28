package com.quavenor.deposit_bonus.data.models

import android.os.Parcel
import android.os.Parcelable

/** What cancelling the running deposit bonus means: the bonus that would be lost. */
data class AldaFenCancellationInfo(
    val bonusName: String
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(bonusName)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<AldaFenCancellationInfo> {
            override fun createFromParcel(source: Parcel) = AldaFenCancellationInfo(source.readString()!!)

            override fun newArray(size: Int): Array<AldaFenCancellationInfo?> = arrayOfNulls(size)
        }
    }
}
