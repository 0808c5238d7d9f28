package com.quavenor.popups_api

import android.annotation.SuppressLint
import com.quavenor.core.data.model.InstrumentType
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.RawValue

/** Tells that the swaps of [instrumentType] have changed. */
@Parcelize
@SuppressLint("ParcelCreator")
data class SwapChangePopup(
    val instrumentType: InstrumentType,
    val args: @RawValue List<*>
) : LocalPopup() {
    /** The changed swaps among [args]. */
    val swaps: List<SwapChange>
        get() = args.filterIsInstance<SwapChange>()
}
