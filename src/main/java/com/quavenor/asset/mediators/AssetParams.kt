package com.quavenor.asset.mediators

import android.os.Parcel
import android.os.Parcelable
import com.quavenor.core.data.model.InstrumentType

/**
 * The instrument types an asset list shows together; the expiration the user picks for them is
 * kept under [key].
 */
data class AssetParams(val instrumentTypes: List<InstrumentType>) : Parcelable {

    /** The types' server names, comma separated, as analytics reports them. */
    fun instrumentTypeName(): String = instrumentTypes.joinToString(",") { it.serverValue }

    /** The preferences key of the expiration picked for these types. */
    val key: String
        get() = "AssetExpiration:" + instrumentTypeName()

    fun key(): String = key

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(instrumentTypes.size)
        instrumentTypes.forEach { dest.writeString(it.name) }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AssetParams> = object : Parcelable.Creator<AssetParams> {
            override fun createFromParcel(source: Parcel): AssetParams =
                AssetParams(List(source.readInt()) { InstrumentType.valueOf(source.readString()!!) })

            override fun newArray(size: Int): Array<AssetParams?> = arrayOfNulls(size)
        }
    }
}
