/*
 * Holds the TP/SL dialog arguments for a deal not yet opened, including an optional pending price
 * and previous TP and SL values, and round-trips them through a Parcel. The secondary constructor
 * must read fields in exactly the order writeToParcel writes them.
 */
package com.quavenor.tpsl.hor

import android.os.Parcel
import android.os.Parcelable
import com.quavenor.core.data.model.InstrumentType
import com.quavenor.tpsl.TpslValues

data class NewDealTpslDialogArgs(
    override val isLong: Boolean,
    override val quantity: Double,
    override val instrumentType: InstrumentType,
    val pendingPrice: Double?,
    val prevTp: TpslValues?,
    val prevSl: TpslValues?
) : MarginTpslDialogArgs(isLong, quantity, instrumentType) {

    /**
     * The boolean is read as an int, nonzero meaning true. Each nullable field is read as a flag,
     * followed by a value only when the flag is nonzero. For example, a pendingPrice of 1.25 is
     * written as 1 and then 1.25, while null is written as a single 0.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt() != 0,
        parcel.readDouble(),
        parcel.readParcelable<InstrumentType>(NewDealTpslDialogArgs::class.java.classLoader)!!,
        if (parcel.readInt() == 0) null else parcel.readDouble(),
        if (parcel.readInt() == 0) null else TpslValues.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else TpslValues.CREATOR.createFromParcel(parcel)
    )

    public override fun describeContents(): Int {
        return 0
    }

    public override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (isLong) 1 else 0)
        parcel.writeDouble(quantity)
        parcel.writeParcelable(instrumentType, flags)
        if (pendingPrice == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(pendingPrice)
        }
        if (prevTp == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // prevTp is written inline through its own writeToParcel without a class name, which
            // is why the constructor reads it back through TpslValues.CREATOR.
            prevTp.writeToParcel(parcel, flags)
        }
        if (prevSl == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            prevSl.writeToParcel(parcel, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<NewDealTpslDialogArgs> {

        override fun createFromParcel(parcel: Parcel): NewDealTpslDialogArgs {
            return NewDealTpslDialogArgs(parcel)
        }

        override fun newArray(size: Int): Array<NewDealTpslDialogArgs?> {
            return arrayOfNulls(size)
        }
    }
}
