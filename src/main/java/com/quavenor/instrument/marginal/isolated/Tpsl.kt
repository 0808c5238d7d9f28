/*
 * Holds optional take-profit and stop-loss values, both as percentages and as absolute levels, and
 * makes them parcelable. writeToParcel and TpslCreator share one field order and a presence-flag
 * encoding, so the two must change together.
 */
package com.quavenor.instrument.marginal.isolated

import android.os.Parcel
import android.os.Parcelable

data class Tpsl(
    val takeProfitPercent: Double?,
    val stopLossPercent: Double?,
    val takeProfit: Double?,
    val stopLoss: Double?
) : Parcelable {

    /**
     * Zero: nothing special such as file descriptors is written.
     */
    override fun describeContents(): Int = 0

    /**
     * Each field is written as a flag, 0 for null or 1 for present, followed by the double only
     * when present. For example, Tpsl(null, 5.0, null, null) writes 0, 1, 5.0, 0, 0.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (takeProfitPercent == null) {
            dest!!.writeInt(0)
        } else {
            dest!!.writeInt(1)
            dest.writeDouble(takeProfitPercent)
        }
        if (stopLossPercent == null) {
            dest!!.writeInt(0)
        } else {
            dest!!.writeInt(1)
            dest.writeDouble(stopLossPercent)
        }
        if (takeProfit == null) {
            dest!!.writeInt(0)
        } else {
            dest!!.writeInt(1)
            dest.writeDouble(takeProfit)
        }
        if (stopLoss == null) {
            dest!!.writeInt(0)
        } else {
            dest!!.writeInt(1)
            dest.writeDouble(stopLoss)
        }
    }

    class TpslCreator : Parcelable.Creator<Tpsl> {
        /**
         * Reads the flags and values in exactly the order writeToParcel wrote them; any mismatch
         * shifts every later field.
         */
        override fun createFromParcel(parcel: Parcel): Tpsl {
            return Tpsl(
                takeProfitPercent = if (parcel.readInt() == 0) null else parcel.readDouble(),
                stopLossPercent = if (parcel.readInt() == 0) null else parcel.readDouble(),
                takeProfit = if (parcel.readInt() == 0) null else parcel.readDouble(),
                stopLoss = if (parcel.readInt() == 0) null else parcel.readDouble()
            )
        }

        override fun newArray(size: Int): Array<Tpsl?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Tpsl> = TpslCreator()
    }
}
