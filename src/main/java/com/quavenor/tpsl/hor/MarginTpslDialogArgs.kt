package com.quavenor.tpsl.hor

import android.os.Parcelable
import com.quavenor.core.data.model.InstrumentType

/**
 * Inputs common to both dialog modes; subclasses write and read their own parcel layout.
 */
abstract class MarginTpslDialogArgs(
    open val isLong: Boolean,
    open val quantity: Double,
    open val instrumentType: InstrumentType
) : Parcelable {
    /** The asset of the deal; -1 where the arguments name none (a new deal). */
    open val assetId: Int
        get() = -1
}
