/*
 * Names a closed position's conversion details by its uid, which is the only state it has:
 * equality, hash and the parcel all use just that uid, and CREATOR rebuilds an instance from it.
 */
package com.quavenor.portfolio.currency_conversion

import android.os.Parcel
import android.os.Parcelable
import com.quavenor.portfolio.position.Position

/** The currency conversion details of a closed position, found by its uid. */
class ClosedPositionParams(val positionUid: String) : CurrencyConversionDetailParams() {

    constructor(position: Position) : this(position.id)

    override fun equals(other: Any?): Boolean =
        this === other || (other is ClosedPositionParams && positionUid == other.positionUid)

    override fun hashCode(): Int = positionUid.hashCode()

    override fun toString(): String = "ClosedPositionParams(positionUid=$positionUid)"

    override fun describeContents(): Int = 0

    /**
     * Writes only the uid, so createFromParcel reads back that one string.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(positionUid)
    }

    class ParamsCreator : Parcelable.Creator<ClosedPositionParams> {
        /**
         * The !! throws if the parcel yields a null string.
         */
        override fun createFromParcel(parcel: Parcel): ClosedPositionParams = ClosedPositionParams(parcel.readString()!!)

        override fun newArray(size: Int): Array<ClosedPositionParams?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ClosedPositionParams> = ParamsCreator()
    }
}
