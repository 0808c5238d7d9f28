/*
 * Carries the dialog's result through a Parcel, stop loss first and take profit second, each as a
 * nested Parcelable that may be null.
 */
package com.quavenor.tpsl.hor

import android.os.Parcel
import android.os.Parcelable

/** What the TP/SL dialog returns: the stop loss and take profit the user set, null where unset. */
data class TpslData(val stopLoss: TpslLimitData?, val takeProfit: TpslLimitData?) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(stopLoss, flags)
        parcel.writeParcelable(takeProfit, flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TpslData> = object : Parcelable.Creator<TpslData> {
            override fun createFromParcel(source: Parcel): TpslData {
                val loader = TpslLimitData::class.java.classLoader
                // Reads in the order writeToParcel writes; swapping the two reads would swap stop
                // loss and take profit.
                return TpslData(source.readParcelable(loader), source.readParcelable(loader))
            }

            override fun newArray(size: Int): Array<TpslData?> = arrayOfNulls(size)
        }
    }
}
