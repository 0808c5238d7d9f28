/*
 * Carries one limit, a kind and a value, through a Parcel: the kind goes as its enum name, then
 * the value.
 */
package com.quavenor.tpsl

import android.os.Parcel
import android.os.Parcelable
import com.quavenor.core.microservices.trading.response.position.TPSLKind

/** A take profit or stop loss level: its [value], given as [kind] (a price, a percent...). */
data class TpslValues(
    val kind: TPSLKind,
    val value: Double,
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(kind.name)
        parcel.writeDouble(value)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TpslValues> = object : Parcelable.Creator<TpslValues> {
            // Reads in the order writeToParcel wrote; a name that TPSLKind lacks makes valueOf
            // throw.
            override fun createFromParcel(source: Parcel): TpslValues =
                TpslValues(TPSLKind.valueOf(source.readString()!!), source.readDouble())

            override fun newArray(size: Int): Array<TpslValues?> = arrayOfNulls(size)
        }
    }
}
