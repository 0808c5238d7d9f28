package com.quavenor.tpsl.hor

import android.os.Parcel
import android.os.Parcelable
import com.quavenor.core.data.model.InstrumentType
import com.quavenor.portfolio.position.Order
import com.quavenor.portfolio.position.Position

/**
 * Opens the TP/SL dialog for a deal that is already open: the pending order ([isOrder]) or the
 * position with [id], on asset [assetId].
 */
data class ExistedDealTpslDialogArgs(
    override val isLong: Boolean,
    override val quantity: Double,
    override val instrumentType: InstrumentType,
    override val assetId: Int,
    val id: String,
    val isOrder: Boolean,
) : MarginTpslDialogArgs(isLong, quantity, instrumentType) {

    /** The asset of the deal (the same as [assetId]). */
    val activeId: Int get() = assetId

    /** The numeric id of the position; null for an order or an id that isn't a number. */
    val positionId: Long? get() = if (isOrder) null else id.toLongOrNull()

    /** The numeric id of the order; null for a position or an id that isn't a number. */
    val orderId: Long? get() = if (isOrder) id.toLongOrNull() else null

    /** Reads the fields in the order [writeToParcel] writes them. */
    constructor(parcel: Parcel) : this(
        parcel.readInt() != 0,
        parcel.readDouble(),
        parcel.readParcelable<InstrumentType>(ExistedDealTpslDialogArgs::class.java.classLoader)!!,
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readInt() != 0,
    )

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (isLong) 1 else 0)
        parcel.writeDouble(quantity)
        parcel.writeParcelable(instrumentType, flags)
        parcel.writeInt(assetId)
        parcel.writeString(id)
        parcel.writeInt(if (isOrder) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<ExistedDealTpslDialogArgs> {

        override fun createFromParcel(parcel: Parcel): ExistedDealTpslDialogArgs = ExistedDealTpslDialogArgs(parcel)

        override fun newArray(size: Int): Array<ExistedDealTpslDialogArgs?> = arrayOfNulls(size)

        @JvmStatic
        fun fromPosition(position: Position): ExistedDealTpslDialogArgs = ExistedDealTpslDialogArgs(
            position.isLong, position.count, position.instrumentType, position.assetId, position.id, false,
        )

        @JvmStatic
        fun fromOrder(order: Order): ExistedDealTpslDialogArgs = ExistedDealTpslDialogArgs(
            order.isLong, order.count, order.instrumentType, order.assetId, order.id, true,
        )
    }
}
