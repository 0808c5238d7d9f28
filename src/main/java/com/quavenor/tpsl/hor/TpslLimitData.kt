/*
 * Flattens one limit into a Parcel: the level's kind as its enum name, then its value, then the
 * values' own fields inline, with no nested Parcelable header; the creator reads them back in the
 * same order.
 */
package com.quavenor.tpsl.hor

import android.os.Parcel
import android.os.Parcelable
import com.quavenor.core.microservices.trading.response.position.TPSLKind
import com.quavenor.core.microservices.trading.response.position.TPSLLevel
import com.quavenor.tpsl.TpslValues

/** One limit the user set in the TP/SL dialog: the [level] to send and the [values] shown for it. */
data class TpslLimitData(val level: TPSLLevel, val values: TpslValues) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(level.kind.name)
        parcel.writeDouble(level.value)
        values.writeToParcel(parcel, flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TpslLimitData> = object : Parcelable.Creator<TpslLimitData> {
            override fun createFromParcel(source: Parcel): TpslLimitData {
                // valueOf throws on a kind name that no TPSLKind constant has.
                val level = TPSLLevel(TPSLKind.valueOf(source.readString()!!), source.readDouble())
                // TpslValues.CREATOR reads on from the same position, right after the level's two
                // fields.
                return TpslLimitData(level, TpslValues.CREATOR.createFromParcel(source))
            }

            override fun newArray(size: Int): Array<TpslLimitData?> = arrayOfNulls(size)
        }
    }
}
