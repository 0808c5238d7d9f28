/*
 * Holds one position uid as parcelable detail parameters; equality, hashing and the parcel layout
 * all depend on that uid alone.
 */
package com.quavenor.portfolio.currency_conversion

import android.os.Parcel
import android.os.Parcelable

class OpenPositionParams(
        val positionUid: String
) : CurrencyConversionDetailParams() {
    override fun equals(other: Any?): Boolean {
        // Two instances with the same uid are equal, and hashCode uses the same uid, so equal
        // instances also hash alike.
        return this === other || (other is OpenPositionParams && positionUid == other.positionUid)
    }

    override fun hashCode(): Int {
        return positionUid.hashCode()
    }

    override fun toString(): String {
        return "OpenPositionParams(positionUid=$positionUid)"
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The parcel holds only the uid, so createFromParcel must read exactly one string back.
        dest.writeString(positionUid)
    }

    class ParamsCreator : Parcelable.Creator<OpenPositionParams> {
        override fun createFromParcel(parcel: Parcel): OpenPositionParams {
            return OpenPositionParams(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<OpenPositionParams?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<OpenPositionParams> = ParamsCreator()
    }
}
